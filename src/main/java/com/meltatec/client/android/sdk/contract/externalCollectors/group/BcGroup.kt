package com.meltatec.client.android.sdk.contract.externalCollectors.group

import com.meltatec.android.commonsdk.collection.collectors.Collector

/**
 * Collectors that the host must supply all together or not at all, named by their static field names.
 */
abstract class BcGroup(val groupType: GroupType, val collectorsGroup: List<String>) {

    fun isGroupValid(externalCollectors: List<Collector>): Boolean {
        val supplied = externalCollectors.map { it.collectorID.staticFieldName }
        val count = collectorsGroup.count { it in supplied }
        return count == 0 || count == collectorsGroup.size
    }

    abstract fun isGroupExist(externalCollectors: List<Collector>): Boolean
}
