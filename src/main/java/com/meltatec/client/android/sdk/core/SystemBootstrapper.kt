/*
 * Builds the library's running system on start and tears it down on stop. start selects the
 * collectors, configures them and subscribes event handlers. It then registers the activity
 * observer, starts the continuous collectors, queues each collector's one-shot data and finally
 * starts the dispatcher. The collectors, the dispatcher and the sensor thread are state shared by
 * every lifecycle method. pause and resume only stop and restart the continuous collectors and the
 * dispatcher; subscriptions, the observer and the sensor thread stay in place. start must run
 * before the other methods; before it, those methods find an empty collector list and a null
 * dispatcher and do nothing.
 */
package com.meltatec.client.android.sdk.core

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import app.security.RetainedMarker
import com.meltatec.android.commonsdk.collection.CollectorID
import com.meltatec.android.commonsdk.collection.ConfigKeys
import com.meltatec.android.commonsdk.collection.DataQueue
import com.meltatec.android.commonsdk.collection.collectors.Collector
import com.meltatec.android.commonsdk.collection.collectors.ContinuousCollector
import com.meltatec.android.commonsdk.di.getCommonInjector
import com.meltatec.android.commonsdk.logging.Log
import com.meltatec.client.android.sdk.backend.communication.TransmissionService
import com.meltatec.client.android.sdk.backend.communication.WupDispatcher
import com.meltatec.client.android.sdk.backend.communication.http.HttpClientFactory
import com.meltatec.client.android.sdk.backend.communication.http.HttpClientFactoryStrategy
import com.meltatec.client.android.sdk.backend.communication.messaging.JsonToMsgPack
import com.meltatec.client.android.sdk.collection.SensorGateKeeper
import com.meltatec.client.android.sdk.collection.SensorService
import com.meltatec.client.android.sdk.collection.collectors.application.ApplicationEventsCollector
import com.meltatec.client.android.sdk.collection.collectors.callInfo.CallInfoCollector
import com.meltatec.client.android.sdk.collection.collectors.callInfo.TelephonyProvider
import com.meltatec.client.android.sdk.collection.collectors.context.ContextChangeCollector
import com.meltatec.client.android.sdk.collection.collectors.device.fingerprint.DeviceFingerprintCollector
import com.meltatec.client.android.sdk.collection.collectors.device.hardware.DeviceHardwareCollector
import com.meltatec.client.android.sdk.collection.collectors.device.manufacturer.DeviceManufacturerCollector
import com.meltatec.client.android.sdk.collection.collectors.device.model.DeviceModelCollector
import com.meltatec.client.android.sdk.collection.collectors.device.product.DeviceProductCollector
import com.meltatec.client.android.sdk.collection.collectors.elements.ElementsService
import com.meltatec.client.android.sdk.collection.collectors.gestures.LongPressEventCollector
import com.meltatec.client.android.sdk.collection.collectors.gestures.LongPressEventEmitter
import com.meltatec.client.android.sdk.collection.collectors.hardware.DeviceCoresCollector
import com.meltatec.client.android.sdk.collection.collectors.hardware.DisplayCollector
import com.meltatec.client.android.sdk.collection.collectors.hardware.MemoryCollector
import com.meltatec.client.android.sdk.collection.collectors.library.LibraryVersionCollector
import com.meltatec.client.android.sdk.collection.collectors.library.SourceCollector
import com.meltatec.client.android.sdk.collection.collectors.os.ClientPlatformCollector
import com.meltatec.client.android.sdk.collection.collectors.os.OSCollector
import com.meltatec.client.android.sdk.collection.collectors.os.mainLanguage.MainLanguageCollector
import com.meltatec.client.android.sdk.collection.collectors.os.timezone.TimeZoneCollector
import com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer.AccelerometerCollector
import com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer.AccelerometerCollectorSettings
import com.meltatec.client.android.sdk.collection.collectors.sensors.sensorlist.SensorListCollector
import com.meltatec.client.android.sdk.collection.collectors.simData.MultiSimDataCollector
import com.meltatec.client.android.sdk.collection.collectors.simData.MultiSimService
import com.meltatec.client.android.sdk.collection.collectors.simData.SimDataCollector
import com.meltatec.client.android.sdk.collection.collectors.simData.SingleSimService
import com.meltatec.client.android.sdk.collection.mapExternalToInternalCollectorsIds
import com.meltatec.client.android.sdk.contract.BCCollectorID
import com.meltatec.client.android.sdk.contract.events.wupInfoEvent.WupInfoEventHandler
import com.meltatec.client.android.sdk.core.device.HardwareService
import com.meltatec.client.android.sdk.core.permissions.PermissionService
import com.meltatec.client.android.sdk.di.SdkInjector
import com.meltatec.client.android.sdk.events.ApplicationMaximizingEventHandler
import com.meltatec.client.android.sdk.events.ApplicationMinimizedEventHandler
import com.meltatec.client.android.sdk.events.EventsSubscriber
import com.meltatec.client.android.sdk.events.FragmentChangedEventHandler
import com.meltatec.client.android.sdk.wrappers.BuildInfo
import com.meltatec.client.android.sdk.wrappers.Locale
import com.meltatec.client.android.sdk.wrappers.MessagePackFactory
import com.meltatec.client.android.sdk.wrappers.TimeZone

@RetainedMarker
private fun List<BCCollectorID>.filterNotOverlapping(
    names: List<String>
): List<CollectorID> {
    // Maps the external disabled IDs to internal ones and drops, with a warning, each one whose
    // name matches a host-supplied collector. Example: if the IDs map to X and Y and the host
    // supplies a collector named Y, the result is [X], so a host collector can never be disabled
    // this way.
    return this.mapExternalToInternalCollectorsIds()
        .filter { collector ->
            val alreadyExists = names.contains(collector.name)

            if (alreadyExists) Log.logger.warning("Ignoring an attempt to disable an external collector: ${collector.name}")

            !alreadyExists
        }
}

/**
 * Builds and runs the library for one start: the collectors (the host's external ones in place of
 * the built-in ones with the same ID, less the disabled ones and those the configuration switches
 * off), the event handlers, the activity observer and the dispatcher that sends to the server.
 */
internal class SystemBootstrapper(
    private val application: Application,
    private val serverUrl: String,
    private val externalCollectors: List<Collector>,
    private val options: ExtendedOptions,
    private val sdk: SdkInjector
) : FlowComponent {
    /**
     * Source of the shared masking services, the configuration repository, the data queue service
     * and utils used throughout start.
     */
    private val common = getCommonInjector()
    private val eventsSubscriber = EventsSubscriber(sdk.eventBusService)
    /**
     * Registered in start and unregistered in stop; the enableAutoContext option is passed
     * straight through to it.
     */
    private val observer = ActivityLifecycleObserver(
        sdk.eventBusService, sdk.activityCache, common.provideContextIDCache(), options.enableAutoContext
    )
    /**
     * Supplies the looper for the accelerometer's Handler. A Thread can be started only once, so a
     * second start on the same instance throws IllegalThreadStateException.
     */
    private val sensorThread = HandlerThread("meltatec-sensors")
    /**
     * Stays empty until start, so pause, resume and stop before start touch no collectors.
     */
    private var collectors: List<Collector> = emptyList()
    /**
     * Stays null until start; the other lifecycle methods use a safe call and skip it in that
     * case.
     */
    private var dispatcher: WupDispatcher? = null

    /**
     * Applies the masking switches before any collector is created, started or asked to collect.
     */
    override fun start() {
        common.provideCoordinatesMaskingService().isMaskingEnabled = options.enableCoordinatesMasking
        common.provideTextMaskingService().apply {
            isMaskingEnabled = options.enableElementValuesMasking
            maskedElements = options.elementValuesMaskingList
            unmaskedElements = options.elementValuesDisableMaskingList
        }
        val configuration = common.provideConfigurationRepository()
        // Replacement works by collector ID name, not by object identity.
        val externalNames = externalCollectors.map { it.collectorID.name }
        val disabled = options.disabledCollectors.filterNotOverlapping(externalNames)
        // Must run before createCollectors, because getLooper returns null for a thread that has
        // not been started and the accelerometer's Handler needs that looper.
        sensorThread.start()
        // First drops the built-ins replaced by a host collector or listed as disabled, then
        // appends the host collectors. It then keeps only those whose configKey is none or whose
        // configuration flag is true. Example: with built-ins A, B and C, host collector B', and C
        // disabled, the list is A, B'; if A's flag is false, only B' remains.
        collectors = (createCollectors().filter { it.collectorID.name !in externalNames && it.collectorID !in disabled } +
                externalCollectors).filter { it.configKey == ConfigKeys.none || configuration.getBoolean(it.configKey.name) }
        // Only the selected collectors are configured; the filtered-out built-ins are built but
        // never configured or used.
        collectors.forEach { it.configure(configuration) }

        // These subscriptions last until stop calls unsubscribeAll; pause leaves them active.
        eventsSubscriber.subscribe(ApplicationMinimizedEventHandler(sdk.stateService))
        eventsSubscriber.subscribe(ApplicationMaximizingEventHandler(sdk.stateService))
        eventsSubscriber.subscribe(WupInfoEventHandler(sdk.clientEventService))
        eventsSubscriber.subscribe(FragmentChangedEventHandler(ElementsService(sdk.eventBusService)))
        application.registerActivityLifecycleCallbacks(observer)

        // Continuous collectors start before the one-shot pass and before the dispatcher exists.
        startContinuousCollectors()
        val dataQueueService = common.provideDataQueueService()
        // Runs each collector's collect once per start, skips null results and appends every item
        // under that collector's ID.
        collectors.forEach { collector -> collector.collect()?.forEach { dataQueueService.append(collector.collectorID, it) } }
        // Builds the dispatcher with the same selected collectors and starts it immediately. The
        // HTTP client comes from a strategy over the built-in factory and the host's optional
        // factory.
        dispatcher = WupDispatcher(
            collectors, dataQueueService, configuration, sdk.cidCache, sdk.csidCache, sdk.sessionInfoService,
            TransmissionService(serverUrl, HttpClientFactoryStrategy(HttpClientFactory(), options.externalHttpClientFactory), sdk.eventBusService),
            JsonToMsgPack(MessagePackFactory())
        ).also { it.start() }
    }

    /**
     * Releases what start acquired. The sensor thread quits last, after its continuous collectors
     * have stopped; quitSafely still runs messages that are already due but drops later ones.
     */
    override fun stop() {
        stopContinuousCollectors()
        application.unregisterActivityLifecycleCallbacks(observer)
        eventsSubscriber.unsubscribeAll()
        dispatcher?.stop()
        sensorThread.quitSafely()
    }

    /**
     * Keeps subscriptions, the observer and the sensor thread, so resume can restart without
     * rebuilding anything.
     */
    override fun pause() {
        stopContinuousCollectors()
        dispatcher?.stop()
    }

    override fun resume() {
        startContinuousCollectors()
        dispatcher?.start()
    }

    /**
     * Skips collectors that already report being started, so repeated resumes do not start them
     * twice. A failure is logged and the loop continues, so one broken collector does not block
     * the others; the next resume tries it again if it still reports not started.
     */
    private fun startContinuousCollectors() {
        collectors.filterIsInstance<ContinuousCollector<*>>().filter { !it.isStarted }.forEach {
            try {
                it.start()
            } catch (e: Exception) {
                Log.logger.error("Failed starting the ${it.friendlyName} collector", e)
            }
        }
    }

    private fun stopContinuousCollectors() {
        // Here a collector's exception is not caught, so it ends the loop and passes out of stop
        // or pause.
        collectors.filterIsInstance<ContinuousCollector<*>>().filter { it.isStarted }.forEach { it.stop() }
    }

    /**
     * Builds every built-in collector. One BuildInfo, HardwareService, SensorService and
     * TelephonyManager are each shared by several collectors. The system services are cast without
     * checks.
     */
    private fun createCollectors(): List<Collector> {
        val utils = common.provideUtils()
        val buildInfo = BuildInfo()
        val hardwareService = HardwareService(application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        val sensorService = SensorService(application.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val collectors = mutableListOf<Collector>(
            DeviceFingerprintCollector(buildInfo),
            DeviceHardwareCollector(buildInfo),
            DeviceManufacturerCollector(buildInfo),
            DeviceModelCollector(buildInfo),
            DeviceProductCollector(buildInfo),
            OSCollector(buildInfo),
            ClientPlatformCollector(buildInfo),
            DeviceCoresCollector(hardwareService),
            MemoryCollector(hardwareService),
            DisplayCollector(sdk.activityCache),
            MainLanguageCollector(Locale()),
            TimeZoneCollector(TimeZone(), utils),
            SensorListCollector(sensorService),
            LibraryVersionCollector(LIBRARY_VERSION),
            SourceCollector(SOURCE),
            SimDataCollector(SingleSimService(telephonyManager)),
            MultiSimDataCollector(MultiSimService(application.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager)),
            ApplicationEventsCollector(sdk.eventBusService, utils),
            ContextChangeCollector(utils, sdk.eventBusService),
            LongPressEventCollector(utils, LongPressEventEmitter(application, sdk.eventBusService, sdk.activityCache)),
            AccelerometerCollector(
                sensorService, Handler(sensorThread.looper), SensorGateKeeper(), DataQueue(), utils, eventsSubscriber,
                AccelerometerCollectorSettings(common.provideConfigurationRepository())
            )
        )
        // The phone-state permission is checked once, when the collector list is built. If it is
        // missing, CallInfoCollector is simply absent until the next start.
        if (PermissionService(sdk.applicationCache).hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            // Passes the application's main-thread executor to the call info collector.
            collectors.add(CallInfoCollector(utils, telephonyManager, TelephonyProvider(utils), application.mainExecutor))
        }
        return collectors
    }

    /**
     * Values handed to LibraryVersionCollector and SourceCollector.
     */
    private companion object {
        const val LIBRARY_VERSION = "1.0"
        const val SOURCE = "android"
    }
}
