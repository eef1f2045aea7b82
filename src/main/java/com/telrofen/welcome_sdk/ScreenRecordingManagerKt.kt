@file:JvmName("ScreenRecordingManagerKt")

package com.telrofen.welcome_sdk

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ExpandableListView

/** @suppress */
private var keyC: Int = 0
/** @suppress */
private var blob: ByteArray = ByteArray(0)
/** @suppress */
private var keyA: Int = 0
/** @suppress */
private var keyB: Int = 0

// Runs the key setup once when the file class is initialized.
private val staticInit: Unit = run {
    initKeys()
    android.os.Process.myPid()
    Drawable.resolveOpacity(0, 0)
    TextUtils.getOffsetAfter("", 0)
    ExpandableListView.getPackedPositionForGroup(0)
    KeyEvent.getMaxKeyCode()
}

/** @suppress */
internal fun initKeys() {
    keyC = 977331218
    blob = byteArrayOf()
    keyA = -1328629367
    keyB = 1999343753
}
