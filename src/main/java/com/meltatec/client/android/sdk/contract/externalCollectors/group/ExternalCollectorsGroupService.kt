/*
 * Finds the configured groups that the given external collectors do not satisfy.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.group

import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.collectors.Collector

@RetainedMarker
class ExternalCollectorsGroupService(private val groupList: List<BcGroup>) {

    fun getInvalidGroupList(externalCollectors: List<Collector>): List<String> {
        val invalidList = groupList.filter { !it.isGroupExist(externalCollectors) }

        // Returns group type names, so two failing groups of one type repeat a name.
        return  invalidList.map { it.groupType.name }
    }
}
