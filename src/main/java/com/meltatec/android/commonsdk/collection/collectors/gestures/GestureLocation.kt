package com.meltatec.android.commonsdk.collection.collectors.gestures

data class GestureLocation(val x: Float, val y: Float)
