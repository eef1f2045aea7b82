/*
 * Holds the agent's immutable top-level settings and serializes them as one JSON object through
 * JsonSerializable. Values arrive either from this constructor, using the defaults shown, or from
 * NorrebexConfigurationBuilder. writeJson emits each field under a fixed key in a fixed order. It
 * nests the detector switches by handing the same writer to
 * NorrebexDetectorsConfiguration.writeJson.
 */
package com.norrebex.mobile.detection.agent.configuration

import android.util.JsonWriter
import api.PublicApi
import json.JsonSerializable

@PublicApi
class NorrebexConfiguration (
    val apiEndpoint: String,
    val applicationHostname: String,
    val defaultEnabled: Boolean = true,
    val automaticUpdateAnalysis: AutomaticUpdateAnalysis = defaultAutomaticUpdateAnalysis,
    val emulatorDebugAnalysis: EmulatorDebugAnalysis = defaultEmulatorDebugAnalysis,
    val packageAnalysisEnabled: Boolean = true,
    val extendedPackageInformation: Boolean = false,
    val sensitiveIdentifierCollectionEnabled: Boolean = true,
    val hashSensitiveIdentifiers: Boolean = false,
    val allowUntrustedCertificates: Boolean = false,
    val detectorsConfiguration: NorrebexDetectorsConfiguration = NorrebexDetectorsConfiguration()
) : JsonSerializable {

    /**
     * These defaults apply only when the class is constructed directly. NorrebexConfigurationBuilder
     * takes its own defaults from ConfigurationDefaults.
     */
    companion object {
        val defaultAutomaticUpdateAnalysis = AutomaticUpdateAnalysis.NONE
        val defaultEmulatorDebugAnalysis = EmulatorDebugAnalysis.NONE
    }

    /**
     * The writer must be at a position where a value may go; this method opens and closes its own
     * object, so a caller adds no beginObject or endObject around it.
     */
    override fun writeJson(jsonWriter: JsonWriter) {
        jsonWriter.beginObject()
        jsonWriter.name("api_endpoint")
        jsonWriter.value(apiEndpoint)
        jsonWriter.name("application_hostname")
        jsonWriter.value(applicationHostname)
        // The key has an is_ prefix that the property name lacks, so readers of the JSON must use
        // this spelling.
        jsonWriter.name("is_default_enabled")
        jsonWriter.value(defaultEnabled)
        // Enums are written as their constant names, so renaming NONE, FOREGROUND, BASIC or
        // ADVANCED changes the output.
        jsonWriter.name("automatic_update_analysis")
        jsonWriter.value(automaticUpdateAnalysis.name)
        jsonWriter.name("emulator_debug_analysis")
        jsonWriter.value(emulatorDebugAnalysis.name)
        jsonWriter.name("package_analysis_enabled")
        jsonWriter.value(packageAnalysisEnabled)
        jsonWriter.name("extended_package_information")
        jsonWriter.value(extendedPackageInformation)
        jsonWriter.name("sensitive_identifier_collection_enabled")
        jsonWriter.value(sensitiveIdentifierCollectionEnabled)
        jsonWriter.name("hash_sensitive_identifiers")
        jsonWriter.value(hashSensitiveIdentifiers)
        jsonWriter.name("allow_untrusted_certificates")
        jsonWriter.value(allowUntrustedCertificates)
        // Only the name is written here; the nested call supplies the whole object as its value,
        // which keeps name and value paired as JsonWriter requires inside an object.
        jsonWriter.name("detectors_configuration")
        detectorsConfiguration.writeJson(jsonWriter)
        jsonWriter.endObject()
    }

}
