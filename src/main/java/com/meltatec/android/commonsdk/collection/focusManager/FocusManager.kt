package com.meltatec.android.commonsdk.collection.focusManager

/**
 * Remembers the element that has the focus.
 */
class FocusManager : IFocusManager {
    var currentFocus: FocusElement? = null
        private set

    override fun setCurrentFocus(focusElement: FocusElement) {
        currentFocus = focusElement
    }
}
