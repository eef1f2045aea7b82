/*
 * Names a key's side: unknown, left, right, or not relevant.
 */
package com.meltatec.android.commonsdk.collection.collectors.key

import app.security.Marker4

@Marker4
internal enum class KeyLocationType{
    UNKNOWN,
    LEFT,
    RIGHT,
    NOT_RELEVANT
}
