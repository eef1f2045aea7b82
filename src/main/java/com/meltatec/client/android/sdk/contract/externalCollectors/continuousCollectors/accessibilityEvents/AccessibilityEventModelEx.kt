/*
 * Holds the two accessibility flags that an external collector reports with each accessibility
 * event.
 */
package com.meltatec.client.android.sdk.contract.externalCollectors.continuousCollectors.accessibilityEvents

import annotations.PublicApi

@PublicApi
data class AccessibilityEventModelEx(
        val isAccesibility: Boolean,
        val isTouchExploration: Boolean
)
