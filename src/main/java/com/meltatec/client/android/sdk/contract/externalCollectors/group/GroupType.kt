/*
 * Group kinds; their names are reported for failing groups.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.group

import app.security.RetainedMarker

@RetainedMarker
enum class GroupType {
    Element
}
