/*
 * Builds a NorrebexConfiguration from a map keyed by snake_case names, filling each missing or
 * null entry with a fixed default. Two parse extensions do the lookups, and a separate helper
 * builds the detector flags from the same map. The two analysis enums are chosen by matching a
 * stored number against each constant's ordinal.
 */
package com.reactlibrary.react.utils

import marker.ClassMarker
import com.norrebex.mobile.detection.agent.configuration.AutomaticUpdateAnalysis
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration
import com.norrebex.mobile.detection.agent.configuration.NorrebexDetectorsConfiguration
import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis

@ClassMarker
object NorrebexConfigurationParser {

  // Unchecked lookup: the stored value is returned as T without a type check.
  private fun <T : Any> Map<String, Any?>.parse(key: String): T? = get(key) as? T

  /**
   * Returns default when the key is absent or maps to null; for example, a map without
   * "root_detector_enabled" gives true.
   */
  private fun <T : Any> Map<String, Any?>.parse(
    key: String,
    default: T
  ): T = get(key) as? T ?: default

  /**
   * Keys are the wire names and do not all match the property names. For example,
   * advancedHttpSyriLinEnabled reads "advanced_certificate_detector_enabled".
   */
  private fun parseNorrebexDetectorsConfiguration(map: Map<String, Any?>): NorrebexDetectorsConfiguration {
    return NorrebexDetectorsConfiguration(
      httpDetectorEnabled = map.parse("http_detector_enabled", false),
      syriLinEnabled = map.parse("certificate_detector_enabled", false),
      syriLinEndpoint = map.parse("certificate_detector_endpoint", ""),
      monitoredAppEnabled = map.parse("monitored_app_enabled", true),
      activityDetectorEnabled = map.parse("activity_detector_enabled", false),
      advancedHttpSyriLinEnabled = map.parse("advanced_certificate_detector_enabled", false),
      rootDetectorEnabled = map.parse("root_detector_enabled", true),
      taskInjectionEnabled = map.parse("task_injection_enabled", false),
      mockLocationDetectorEnabled = map.parse("mock_location_enabled", true),
      advancedMockLocationDetectorEnabled = map.parse("advanced_mock_location_enabled", false),
      onCallDetectorEnabled = map.parse("on_call_detector_enabled", false),
      humanDetectorEnabled = map.parse("human_detector_enabled", false)
    )
  }

  /**
   * Reads top-level keys only; the detector flags come from this same flat map, not from a nested
   * one.
   */
  fun parseFromMap(configurationMap: Map<String, Any?>) : NorrebexConfiguration{
    return NorrebexConfiguration(
      apiEndpoint = configurationMap.parse("api_endpoint", ""),
      applicationHostname = configurationMap.parse("application_hostname", ""),
      defaultEnabled = configurationMap.parse("default_enabled", true),
      automaticUpdateAnalysis = AutomaticUpdateAnalysis.values().firstOrNull {
        // The stored value must equal the Int ordinal, so 1 selects the constant at ordinal 1; a
        // missing key or an unmatched value falls back to NONE.
        it.ordinal == configurationMap.parse<Any>("automatic_update_analysis")
      } ?: AutomaticUpdateAnalysis.NONE,
      emulatorDebugAnalysis = EmulatorDebugAnalysis.values().firstOrNull {
        // A missing key defaults to 0, which selects the constant at ordinal 0 rather than going
        // straight to the NONE fallback.
        it.ordinal == configurationMap.parse("emulator_detection_analysis", 0)
      } ?: EmulatorDebugAnalysis.NONE,
      detectorsConfiguration = parseNorrebexDetectorsConfiguration(configurationMap),
      hashSensitiveIdentifiers = configurationMap.parse("hash_sensitive_identifiers", false),
      packageAnalysisEnabled = configurationMap.parse("package_analysis_enabled", true),
      extendedPackageInformation = configurationMap.parse("extended_package_information", false),
      allowUntrustedCertificates = configurationMap.parse("allow_untrusted_certificates", false),
      sensitiveIdentifierCollectionEnabled = configurationMap.parse("collect_sensitive_identifiers", true),
    )
  }
}
