package com.meltatec.android.commonsdk.collection.focusManager

data class FocusElement(val hash: Int, val elementID: String)
