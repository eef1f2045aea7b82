/*
 * Declares the providers through which SDK code gets shared services: configuration, consent,
 * utilities, coordinate and text masking, the data queue, focus tracking and the context ID cache.
 * getCommonInjector returns the instance to use.
 */
package com.meltatec.android.commonsdk.di

import annotations.Marker
import com.meltatec.android.commonsdk.collection.DataQueueService
import com.meltatec.android.commonsdk.collection.focusManager.IFocusManager
import com.meltatec.android.commonsdk.configuration.ConfigurationRepository
import com.meltatec.android.commonsdk.core.Utils
import com.meltatec.android.commonsdk.core.consent.ConsentRepository
import com.meltatec.android.commonsdk.core.context.IContextIDCache
import com.meltatec.android.commonsdk.core.masking.CoordinatesMaskingService
import com.meltatec.android.commonsdk.core.masking.TextMaskingService

@Marker
interface CommonInjector {
    fun provideConfigurationRepository(): ConfigurationRepository
    fun provideConsentRepository(): ConsentRepository
    fun provideUtils(): Utils
    fun provideCoordinatesMaskingService(): CoordinatesMaskingService
    fun provideDataQueueService(): DataQueueService
    /**
     * The return type is the interface, so callers depend only on get, increment and reset.
     */
    fun provideContextIDCache(): IContextIDCache
    fun provideFocusManager(): IFocusManager
    fun provideTextMaskingService(): TextMaskingService
}
