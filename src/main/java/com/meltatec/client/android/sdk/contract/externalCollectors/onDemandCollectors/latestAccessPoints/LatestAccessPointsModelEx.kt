package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.latestAccessPoints

import app.security.RetainedMarker

/**
 * An empty list is kept as is and still yields a model.
 */
@RetainedMarker
data class LatestAccessPointsModelEx(val accessPointsList: List<AccessPointModelEx>)
