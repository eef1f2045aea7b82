package com.meltatec.client.android.sdk.collection

import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.client.android.sdk.contract.BCCollectorID

/**
 * Public collector IDs have the same names as the internal ones.
 */
internal fun List<BCCollectorID>.mapExternalToInternalCollectorsIds(): List<CollectorID> =
    map { CollectorID.valueOf(it.name) }
