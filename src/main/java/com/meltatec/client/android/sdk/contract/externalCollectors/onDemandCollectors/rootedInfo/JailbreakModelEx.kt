package com.meltatec.client.android.sdk.contract.externalCollectors.onDemandCollectors.rootedInfo

import app.security.RetainedMarker

/**
 * A public model that contains whether device is rooted or not.
 * @param [isRooted] determines if device is rooted.
 * @param [applications] [List] of applications related to a rooted device.
 * @param [paths] [List] of paths related to a rooted device.
 * @param [permissions] permissions flag.
 */
@RetainedMarker
data class JailbreakModelEx(
    val isRooted: Boolean,
    val applications: List<String>,
    val paths: List<String>,
    val permissions: Boolean
)
