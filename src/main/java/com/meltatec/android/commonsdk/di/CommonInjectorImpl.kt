package com.meltatec.android.commonsdk.di

import com.meltatec.android.commonsdk.collection.DataQueueFactory
import com.meltatec.android.commonsdk.collection.DataQueueRepository
import com.meltatec.android.commonsdk.collection.DataQueueService
import com.meltatec.android.commonsdk.collection.focusManager.FocusManager
import com.meltatec.android.commonsdk.collection.focusManager.IFocusManager
import com.meltatec.android.commonsdk.configuration.ConfigurationRepository
import com.meltatec.android.commonsdk.core.Utils
import com.meltatec.android.commonsdk.core.consent.ConsentRepository
import com.meltatec.android.commonsdk.core.context.ContextIDCacheImpl
import com.meltatec.android.commonsdk.core.context.IContextIDCache
import com.meltatec.android.commonsdk.core.masking.CoordinatesMaskingService
import com.meltatec.android.commonsdk.core.masking.TextMaskingService

/**
 * Each service is made once and shared.
 */
class CommonInjectorImpl : CommonInjector {
    private val configurationRepository by lazy { ConfigurationRepository() }
    private val consentRepository by lazy { ConsentRepository() }
    private val utils by lazy { Utils() }
    private val coordinatesMaskingService by lazy { CoordinatesMaskingService() }
    private val dataQueueService by lazy { DataQueueService(DataQueueFactory(), DataQueueRepository()) }
    private val focusManager by lazy { FocusManager() }
    private val textMaskingService by lazy { TextMaskingService() }

    override fun provideConfigurationRepository() = configurationRepository
    override fun provideConsentRepository() = consentRepository
    override fun provideUtils() = utils
    override fun provideCoordinatesMaskingService() = coordinatesMaskingService
    override fun provideDataQueueService() = dataQueueService
    override fun provideContextIDCache(): IContextIDCache = ContextIDCacheImpl
    override fun provideFocusManager(): IFocusManager = focusManager
    override fun provideTextMaskingService() = textMaskingService
}
