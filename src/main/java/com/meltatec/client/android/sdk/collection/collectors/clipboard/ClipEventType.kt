/*
 * Classifies a tapped text-menu item as cut, copy or paste by its platform menu id, and falls back
 * to UNKNOWN for any other id.
 */
package com.meltatec.client.android.sdk.collection.collectors.clipboard

import android.view.MenuItem
import app.security.RetainedMarker

@RetainedMarker
enum class ClipEventType {
    /**
     * The declaration order fixes the ordinals: COPY is 0, PASTE 1, CUT 2 and UNKNOWN 3.
     */
    COPY,PASTE,CUT,UNKNOWN;

    @RetainedMarker
    companion object {
        fun getEventType(item: MenuItem): ClipEventType {
            return when (item.itemId) {
                android.R.id.cut -> {
                    CUT
                }
                android.R.id.copy -> {
                    COPY
                }
                android.R.id.paste -> {
                    PASTE
                }
                else -> {
                    UNKNOWN
                }
            }
        }
    }
}
