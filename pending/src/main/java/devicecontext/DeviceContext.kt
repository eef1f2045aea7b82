/*
 * Turns the optional on-call and human-interaction results into a DeviceContextMessage and stores
 * it on a container builder. applyTo fills the message only from the results that are present.
 * On-call enums map one to one onto their proto counterparts, and only the non-null human signals
 * are copied.
 */
package devicecontext

import human.HumanResult
import oncall.OnCallResult
import oncall.OnCallStatus
import oncall.OnCallType
import proto.CallStatus
import proto.CallType
import proto.ContainerBuilder
import proto.DeviceContextMessage
import proto.HumanSignals
import proto.OnCallInsight

/**
 * Device context made of the on-call and human-interaction results.
 *
 * @property onCallResult On-call detection results, or null
 * @property humanResult Human interaction detection results, or null
 */
data class DeviceContext(
    val onCallResult: OnCallResult?,
    val humanResult: HumanResult?
) {
    /**
     * Writes this device context into [target].
     * Only the results that are present are written.
     */
    fun applyTo(target: ContainerBuilder) {
        // With neither result present, the target is left untouched rather than given an empty
        // device context.
        if (onCallResult == null && humanResult == null) {
            return
        }

        val binder = DeviceContextMessage.newBuilder()

        onCallResult?.let { oc ->
            val insightBuilder = OnCallInsight.newBuilder()
                .setOnCallStatus(
                    when (oc.onCallStatus) {
                        // Each enum case maps to the proto case of the same name; the when is
                        // exhaustive, so adding an OnCallStatus or OnCallType value stops
                        // compilation until it is mapped here.
                        OnCallStatus.ON_CALL -> CallStatus.ON_CALL_STATUS_ON_CALL
                        OnCallStatus.NOT_ON_CALL -> CallStatus.ON_CALL_STATUS_NOT_ON_CALL
                        OnCallStatus.UNKNOWN -> CallStatus.ON_CALL_STATUS_UNKNOWN
                    }
                )
                .setOnCallType(
                    when (oc.onCallType) {
                        OnCallType.UNKNOWN -> CallType.ON_CALL_TYPE_UNKNOWN
                        OnCallType.VOIP -> CallType.ON_CALL_TYPE_VOIP
                        OnCallType.PHONE -> CallType.ON_CALL_TYPE_PHONE
                    }
                )

            binder.setOnCallInsight(insightBuilder)
        }

        // A human result whose six fields are all null adds no HumanSignals, so the message may
        // carry only the on-call insight.
        humanResult?.let { human ->
            val hasFields =
                human.hasAccelerationChanged != null ||
                    human.hasRotationChanged != null ||
                    human.isEnvironmentDark != null ||
                    human.isDeviceCloseToSurface != null ||
                    human.hasTouchOccurred != null ||
                    human.isTouchFromUnknownSource != null

            if (hasFields) {
                val dar = HumanSignals.newBuilder()

                human.hasAccelerationChanged?.let { dar.setAccelerationChanged(it) }
                human.hasRotationChanged?.let { dar.setRotationChanged(it) }
                human.isEnvironmentDark?.let { dar.setEnvironmentDark(it) }
                human.isDeviceCloseToSurface?.let { dar.setDeviceCloseToSurface(it) }
                human.hasTouchOccurred?.let { dar.setTouchOccurred(it) }
                human.isTouchFromUnknownSource?.let { dar.setTouchFromUnknownSource(it) }

                binder.setHumanSignals(dar)
            }
        }

        // Reached whenever at least one result is non-null: a human result with all fields null
        // and no on-call result still sets a device context with neither part filled.
        target.setDeviceContext(binder)
    }
}
