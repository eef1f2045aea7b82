package com.meltatec.android.commonsdk.collection.focusManager

interface IFocusManager {
    fun setCurrentFocus(focusElement: FocusElement)
}
