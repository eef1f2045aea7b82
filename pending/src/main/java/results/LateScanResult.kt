/*
 * Carries late scan findings (emulation flag, device info, grouped apps and an optional device
 * context) and turns them into protobuf Events. resolve(context) attaches a DeviceContext by
 * returning a copy, and resolveNamed later applies that context to the device event it builds.
 * resolveNamed emits one device event, then one apps event for each app group present.
 * resolve(query) hands routing to SignalRouting, with DeviceSelector as the selector.
 */
package results

import apps.AppCategory
import apps.AppInfo
import apps.AppsInfoResult
import detection.PermissionState
import devicecontext.DeviceContext
import devicecontext.DeviceContextAware
import proto.AppEventType
import proto.AppsEvent
import proto.DeviceInfo
import proto.Event
import routing.SignalTarget
import scan.EventScanResult
import scan.SignalRouting
import selector.DeviceSelector

data class LateScanResult(
    val isEmulated: Boolean,
    val deviceInfo: DeviceInfoResult,
    val appsInfoResult: AppsInfoResult?,
    val deviceContext: DeviceContext?
) : EventScanResult, DeviceContextAware {
    /**
     * Returns a new instance with the given context and the other three fields unchanged. This
     * instance is not modified, so callers must use the returned value.
     */
    override fun resolve(context: DeviceContext): Any = LateScanResult(
        isEmulated = this.isEmulated,
        deviceInfo = this.deviceInfo,
        appsInfoResult = this.appsInfoResult,
        deviceContext = context
    )

    /**
     * The probe argument is not read. The list always starts with the device event, followed by
     * zero to three app events, so it holds one to four entries. Example: groups holding
     * MOCK_LOCATION and SMS but no TASK_INJECTION give three events, in the order device, mock
     * location, SMS.
     */
    override fun resolveNamed(probe: String): List<Event> {
        val eventList = mutableListOf<Event>()
        // The context is applied to the outer Event builder before build, so whatever it sets
        // lands in this device event only; with a null context the event carries just the device
        // fields. The emulated flag is true only when the apps permission state equals ALLOWED,
        // and it is also false when appsInfoResult is null.
        eventList += Event.newBuilder().setTimestamp(System.currentTimeMillis()).setDevice(
            DeviceInfo.newBuilder()
                .setHardware(deviceInfo.model)
                .setDevice(deviceInfo.releaseVersion)
                .setBrand(deviceInfo.deviceName)
                .setManufacturer(deviceInfo.deviceId)
                .setModel(deviceInfo.manufacturer)
                .setBoard(deviceInfo.serial)
                .setProduct(deviceInfo.platform)
                .useDefaultVersion()
                .setSerial(deviceInfo.agentConfiguration)
                .setDebuggable(deviceInfo.developerOptionsEnabled)
                .setEmulated(appsInfoResult?.permissionState == PermissionState.ALLOWED)
                .setHooked(isEmulated)
                .build()
        ).also { deviceContext?.applyTo(it) }.build()

        // A null result, a null groups map or a missing category adds nothing. An empty list under
        // a category still adds an event with no apps.
        appsInfoResult?.groups?.let { groups ->
            groups[AppCategory.MOCK_LOCATION]?.let { eventList += Companion.buildAppEvent(it, AppEventType.MOCK_LOCATION) }
            groups[AppCategory.TASK_INJECTION]?.let { eventList += Companion.buildAppEvent(it, AppEventType.TASK_INJECTION) }
            groups[AppCategory.SMS]?.let { eventList += Companion.buildAppEvent(it, AppEventType.SMS) }
        }

        return eventList
    }

    override fun resolve(query: SignalTarget) = SignalRouting.wrap(this, query)
    override fun getSelector() = DeviceSelector

    companion object {
        /**
         * Builds a standalone Event stamped with the current time. Its apps payload has the given
         * type and holds every app converted by toProposal, in list order.
         */
        fun buildAppEvent(
            applications: List<AppInfo>,
            event: AppEventType
        ) = Event.newBuilder()
            .setTimestamp(System.currentTimeMillis())
            .setApps(
                AppsEvent.newBuilder().setType(event)
                    .addAllApps(applications.map { app ->
                        app.toProposal()
                    })
                    .build()
            ).build()
    }
}
