package com.meltatec.android.commonsdk.collection.collectors.touch

data class TouchLocation(val x: Int, val y: Int)
