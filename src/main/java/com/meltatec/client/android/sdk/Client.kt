package com.meltatec.client.android.sdk

import android.app.Application
import android.os.Looper
import com.meltatec.android.commonsdk.collection.collectors.Collector
import com.meltatec.client.android.sdk.contract.BCAgentType
import com.meltatec.client.android.sdk.contract.BCProtocolType
import com.meltatec.client.android.sdk.contract.State
import com.meltatec.client.android.sdk.contract.events.IEventListener
import com.meltatec.client.android.sdk.contract.exceptions.IncompleteGroupException
import com.meltatec.client.android.sdk.contract.exceptions.InvalidCustomerIDException
import com.meltatec.client.android.sdk.contract.exceptions.InvalidCustomerSessionIDException
import com.meltatec.client.android.sdk.contract.exceptions.InvalidServerURLFormatException
import com.meltatec.client.android.sdk.contract.exceptions.InvalidStateException
import com.meltatec.client.android.sdk.contract.exceptions.InvalidThreadException
import com.meltatec.client.android.sdk.contract.exceptions.LibraryAlreadyStartedException
import com.meltatec.client.android.sdk.contract.exceptions.LibraryAlreadyStoppedException
import com.meltatec.client.android.sdk.contract.exceptions.LibraryNotInitializedException
import com.meltatec.client.android.sdk.contract.exceptions.OperationFailedException
import com.meltatec.client.android.sdk.contract.externalCollectors.group.ElementGroup
import com.meltatec.client.android.sdk.contract.externalCollectors.group.ExternalCollectorsGroupService
import com.meltatec.client.android.sdk.contract.externalCollectors.group.GroupType
import com.meltatec.client.android.sdk.core.ExtendedOptions
import com.meltatec.client.android.sdk.core.GroupCollectors
import com.meltatec.client.android.sdk.core.SystemBootstrapper
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException
import com.meltatec.client.android.sdk.di.sdkInjector
import com.meltatec.client.android.sdk.techicalServices.mappers.StateMapper
import java.net.MalformedURLException
import java.net.URL
import com.meltatec.client.android.sdk.core.lifecycle.State as LifecycleState

/**
 * The library's entry point. Each call is made on the main thread.
 */
object Client {

    val state: State
        get() = StateMapper.map(sdkInjector.stateService.state)

    /**
     * Starts collecting for the given customer and session and sending to the server at serverUrl.
     * The customer ID can not change once set. The host's external collectors replace the built-in
     * ones with the same ID; those of a group must be supplied all together.
     */
    @JvmStatic
    @JvmOverloads
    fun start(
        application: Application,
        serverUrl: String,
        customerID: String,
        customerSessionID: String,
        externalCollectors: List<Collector> = emptyList()
    ) {
        checkThread()
        val sdk = sdkInjector
        if (sdk.stateService.state != LifecycleState.STOPPED && sdk.stateService.state != LifecycleState.FAULTED) {
            throw LibraryAlreadyStartedException("The library is already started")
        }
        val url = try {
            URL(serverUrl)
        } catch (e: MalformedURLException) {
            throw InvalidServerURLFormatException("Invalid server URL: $serverUrl", e)
        }
        if (url.protocol !in listOf("http", "https") || url.host.isEmpty()) {
            throw InvalidServerURLFormatException("Invalid server URL: $serverUrl")
        }
        if (customerID.isBlank()) throw InvalidCustomerIDException("The customer ID can not be empty")
        if (customerSessionID.isBlank()) throw InvalidCustomerSessionIDException("The customer session ID can not be empty")
        val invalidGroups = ExternalCollectorsGroupService(listOf(ElementGroup(GroupType.Element, GroupCollectors.elementsGroupIds)))
            .getInvalidGroupList(externalCollectors)
        if (invalidGroups.isNotEmpty()) throw IncompleteGroupException("Incomplete external collector groups: $invalidGroups")
        if (sdk.cidCache.get() != customerID) {
            try {
                sdk.cidCache.set(customerID)
            } catch (e: InvalidOperationException) {
                throw InvalidCustomerIDException(e.message, e)
            }
        }
        sdk.csidCache.set(customerSessionID)
        sdk.applicationCache.set(application)
        sdk.sessionInfoService.markStartTime()
        try {
            sdk.stateService.start(SystemBootstrapper(application, serverUrl, externalCollectors, defaultOptions(), sdk))
        } catch (e: Exception) {
            throw OperationFailedException("Starting the library failed", e)
        }
    }

    @JvmStatic
    fun stop() {
        checkStarted()
        if (sdkInjector.stateService.state == LifecycleState.STOPPED) {
            throw LibraryAlreadyStoppedException("The library is already stopped")
        }
        sdkInjector.stateService.stop()
    }

    @JvmStatic
    fun pause() {
        checkStarted()
        if (sdkInjector.stateService.state != LifecycleState.STARTED) {
            throw InvalidStateException("Only a started library can be paused; it is ${sdkInjector.stateService.state}")
        }
        sdkInjector.stateService.pause()
    }

    @JvmStatic
    fun resume() {
        checkStarted()
        if (sdkInjector.stateService.state != LifecycleState.PAUSED) {
            throw InvalidStateException("Only a paused library can be resumed; it is ${sdkInjector.stateService.state}")
        }
        sdkInjector.stateService.resume()
    }

    @JvmStatic
    fun addEventListener(listener: IEventListener) {
        sdkInjector.clientEventService.addListener(listener)
    }

    private fun checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw InvalidThreadException("The library must be called on the main thread")
        }
    }

    private fun checkStarted() {
        checkThread()
        if (sdkInjector.applicationCache.tryGet() == null) {
            throw LibraryNotInitializedException("The library was never started")
        }
    }

    private fun defaultOptions() = ExtendedOptions(
        enableHybridSolution = false,
        enableCoordinatesMasking = false,
        externalHttpClientFactory = null,
        enableAutoContext = true,
        enableGlobalTouchCollectionMode = false,
        restrictedViewGroupList = emptyList(),
        enableElementValuesMasking = true,
        elementValuesMaskingList = emptyList(),
        elementValuesDisableMaskingList = emptyList(),
        externalModulesList = emptyList(),
        disabledCollectors = emptyList(),
        isAppUsingRengwuxianLibraryCustomComponents = false,
        enableWupMessagesHashing = false,
        agentType = BCAgentType.PRIMARY,
        serverApiVersion = BCProtocolType.V4,
        explicitRequiredConsents = emptyList()
    )
}
