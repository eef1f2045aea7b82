/*
 * Carries the per-detector on/off switches and one endpoint string, and writes them as a nested
 * JSON object. The primary constructor takes every field. The secondary one omits
 * vpnDetectorEnabled and forwards its arguments by position, with false in that slot, so any
 * change to the primary parameter list must be mirrored in that argument order. writeJson runs
 * from NorrebexConfiguration.writeJson after that method emits the detectors_configuration name,
 * or directly from any other caller that has written a name first.
 */
package com.norrebex.mobile.detection.agent.configuration

import android.util.JsonWriter
import api.PublicApi
import json.JsonSerializable

/**
 * Per-detector switches, each written under a snake_case key. syriLinEndpoint defaults to an
 * empty string and is written even when syriLinEnabled is false.
 */
@PublicApi
class NorrebexDetectorsConfiguration(
    val httpDetectorEnabled: Boolean = false,
    val syriLinEnabled: Boolean = false,
    val syriLinEndpoint: String = "",
    val monitoredAppEnabled: Boolean = true,
    val activityDetectorEnabled: Boolean = false,
    val advancedHttpSyriLinEnabled: Boolean = false,
    val rootDetectorEnabled: Boolean = true,
    val taskInjectionEnabled: Boolean = false,
    val mockLocationDetectorEnabled: Boolean = true,
    val advancedMockLocationDetectorEnabled: Boolean = false,
    val vpnDetectorEnabled: Boolean = false,
    val onCallDetectorEnabled: Boolean = false,
    val humanDetectorEnabled: Boolean = false
) : JsonSerializable {

    // Public variant without the VPN detector, which stays disabled
    constructor(
        httpDetectorEnabled: Boolean = false,
        syriLinEnabled: Boolean = false,
        syriLinEndpoint: String = "",
        monitoredAppEnabled: Boolean = true,
        activityDetectorEnabled: Boolean = false,
        advancedHttpSyriLinEnabled: Boolean = false,
        rootDetectorEnabled: Boolean = true,
        taskInjectionEnabled: Boolean = false,
        mockLocationDetectorEnabled: Boolean = true,
        advancedMockLocationDetectorEnabled: Boolean = false,
        onCallDetectorEnabled: Boolean = false,
        humanDetectorEnabled: Boolean = false
    ) : this(
        httpDetectorEnabled,
        syriLinEnabled,
        syriLinEndpoint,
        monitoredAppEnabled,
        activityDetectorEnabled,
        advancedHttpSyriLinEnabled,
        rootDetectorEnabled,
        taskInjectionEnabled,
        mockLocationDetectorEnabled,
        advancedMockLocationDetectorEnabled,
        false,
        onCallDetectorEnabled,
        humanDetectorEnabled
    )

    /**
     * Writes a complete object. A caller emits only the property name beforehand, as
     * NorrebexConfiguration does with "detectors_configuration".
     */
    override fun writeJson(jsonWriter: JsonWriter) {

        // Every field is written on each call, including the false ones, so the object always has
        // the same thirteen keys in this order.
        jsonWriter.beginObject()
        jsonWriter.name("http_detector_enabled")
        jsonWriter.value(httpDetectorEnabled)
        // The key reads cert_detector_enabled although the property is syriLinEnabled; JSON
        // consumers match on the key, so renaming the property alone leaves the output unchanged.
        jsonWriter.name("cert_detector_enabled")
        jsonWriter.value(syriLinEnabled)
        jsonWriter.name("cert_detector_endpoint")
        jsonWriter.value(syriLinEndpoint)
        jsonWriter.name("monitored_app_enabled")
        jsonWriter.value(monitoredAppEnabled)
        jsonWriter.name("activity_detector_enabled")
        jsonWriter.value(activityDetectorEnabled)
        // This key also uses cert where the property name has SyriLin, like the two keys above.
        jsonWriter.name("advanced_http_cert_detector_enabled")
        jsonWriter.value(advancedHttpSyriLinEnabled)
        jsonWriter.name("root_detector_enabled")
        jsonWriter.value(rootDetectorEnabled)
        jsonWriter.name("task_injection_enabled")
        jsonWriter.value(taskInjectionEnabled)
        jsonWriter.name("mock_location_detector_enabled")
        jsonWriter.value(mockLocationDetectorEnabled)
        jsonWriter.name("advanced_mock_location_detector_enabled")
        jsonWriter.value(advancedMockLocationDetectorEnabled)
        // Written from the stored field, so it is false for any instance made through the
        // secondary constructor, and true only when the primary constructor receives true,
        // directly or from the builder's internal setter.
        jsonWriter.name("vpn_detector_enabled")
        jsonWriter.value(vpnDetectorEnabled)

        jsonWriter.name("on_call_detector_enabled")
        jsonWriter.value(onCallDetectorEnabled)

        // A new detector needs a name call and a value call placed before endObject, or the key
        // will be missing from the object.
        jsonWriter.name("human_detector_enabled")
        jsonWriter.value(humanDetectorEnabled)
        jsonWriter.endObject()
    }
}
