/*
 * Exposes a fixed list of five group ID strings covering elements, element events, touch, key and
 * clipboard events.
 */
package com.meltatec.client.android.sdk.core

import app.security.RetainedMarker

@RetainedMarker
public object GroupCollectors {

    public val elementsGroupIds: List<String> = listOf(
        "elements",
        "element_events",
        "touch_events",
        "key_events",
        "clipboard_events"
    )
}
