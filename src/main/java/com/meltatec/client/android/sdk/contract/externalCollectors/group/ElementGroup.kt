/*
 * Group of the Element type whose existence check just delegates to BcGroup's validity check
 * against the given collectors.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.group

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.collectors.Collector

@RetainedMarker
class ElementGroup (
    groupType: GroupType,
    collectorsGroup: List<String>
) : BcGroup(groupType,collectorsGroup){
    override fun isGroupExist(externalCollectors: List<Collector>): Boolean {
        return isGroupValid(externalCollectors)
    }
}
