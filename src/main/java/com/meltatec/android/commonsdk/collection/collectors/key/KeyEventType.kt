/*
 * Lists four key event kinds: up, down, press and combination.
 */
package com.meltatec.android.commonsdk.collection.collectors.key

import app.security.Marker4

@Marker4
internal enum class KeyEventType {
    KEY_UP,
    KEY_DOWN,
    KEY_PRESS,
    KEY_COMBO,
}
