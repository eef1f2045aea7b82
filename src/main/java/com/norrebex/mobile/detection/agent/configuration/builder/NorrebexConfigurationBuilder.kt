/*
 * Gathers top-level agent settings in mutable private fields through chainable setters, then turns
 * them into an immutable NorrebexConfiguration in build. Each setter overwrites one field and
 * returns the same builder, so calls may come in any order and the last value for a field wins.
 * build reads the fields at the moment it runs. One builder can therefore produce several
 * configurations, and later setter calls do not change configurations that have already been
 * built.
 */
package com.norrebex.mobile.detection.agent.configuration.builder

import defaults.ConfigurationDefaults
import com.norrebex.mobile.detection.agent.configuration.AutomaticUpdateAnalysis
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration
import com.norrebex.mobile.detection.agent.configuration.NorrebexDetectorsConfiguration
import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis
import api.PublicApi

@PublicApi
class NorrebexConfigurationBuilder {
    /**
     * The constructor requires apiEndpoint and applicationHostname, but the builder starts both as
     * empty strings and build does not check them, so they reach the configuration unchanged
     * unless they are set.
     */
    private var apiEndpoint: String = ""
    private var applicationHostname: String = ""
    private var defaultEnabled: Boolean = true
    /**
     * The enum defaults come from ConfigurationDefaults, not from NorrebexConfiguration's companion
     * values.
     */
    private var automaticUpdateAnalysis: AutomaticUpdateAnalysis = ConfigurationDefaults.automaticUpdateAnalysis()
    /**
     * Both enum initializers run once for each builder instance, when it is created, not when
     * build is called.
     */
    private var emulatorDebugAnalysis: EmulatorDebugAnalysis = ConfigurationDefaults.emulatorDebugAnalysis()
    private var packageAnalysisEnabled: Boolean = true
    private var extendedPackageInformation: Boolean = false
    private var sensitiveIdentifierCollectionEnabled: Boolean = true
    private var hashSensitiveIdentifiers: Boolean = false
    private var allowUntrustedCertificates: Boolean = false
    /**
     * Each builder gets a fresh detectors object with its constructor defaults. The
     * detectorsConfiguration setter replaces this object outright and does not merge individual
     * switches.
     */
    private var detectorsConfiguration: NorrebexDetectorsConfiguration =
        NorrebexDetectorsConfiguration()

    fun allowUntrustedCertificates(allowUntrustedCertificates: Boolean): NorrebexConfigurationBuilder {
        this.allowUntrustedCertificates = allowUntrustedCertificates
        return this
    }

    fun apiEndpoint(apiEndpoint: String): NorrebexConfigurationBuilder {
        this.apiEndpoint = apiEndpoint
        return this
    }

    fun applicationHostname(applicationHostname: String): NorrebexConfigurationBuilder {
        this.applicationHostname = applicationHostname
        return this
    }

    fun automaticUpdateAnalysis(automaticUpdateAnalysis: AutomaticUpdateAnalysis): NorrebexConfigurationBuilder {
        this.automaticUpdateAnalysis = automaticUpdateAnalysis
        return this
    }

    /**
     * Every argument is passed by name, so this list need not follow the constructor's order. The
     * detectorsConfiguration reference is handed over as is, so configurations built from one
     * builder share that immutable instance until it is replaced.
     */
    fun build(): NorrebexConfiguration {
        return NorrebexConfiguration(
            apiEndpoint = apiEndpoint,
            applicationHostname = applicationHostname,
            defaultEnabled = defaultEnabled,
            automaticUpdateAnalysis = automaticUpdateAnalysis,
            emulatorDebugAnalysis = emulatorDebugAnalysis,
            packageAnalysisEnabled = packageAnalysisEnabled,
            extendedPackageInformation = extendedPackageInformation,
            sensitiveIdentifierCollectionEnabled = sensitiveIdentifierCollectionEnabled,
            hashSensitiveIdentifiers = hashSensitiveIdentifiers,
            allowUntrustedCertificates = allowUntrustedCertificates,
            detectorsConfiguration = detectorsConfiguration,
        )
    }

    /**
     * This is the only setter whose name differs from the field it writes. It sets
     * sensitiveIdentifierCollectionEnabled, which is serialized as
     * sensitive_identifier_collection_enabled.
     */
    fun collectSensitiveIdentifiers(collectIdentifier: Boolean): NorrebexConfigurationBuilder {
        sensitiveIdentifierCollectionEnabled = collectIdentifier
        return this
    }

    fun defaultEnabled(defaultEnabled: Boolean): NorrebexConfigurationBuilder {
        this.defaultEnabled = defaultEnabled
        return this
    }

    /**
     * Switches set on an earlier argument are not carried over.
     * NorrebexDetectorsConfigurationBuilder.build can produce the argument.
     */
    fun detectorsConfiguration(detectorsConfiguration: NorrebexDetectorsConfiguration): NorrebexConfigurationBuilder {
        this.detectorsConfiguration = detectorsConfiguration
        return this
    }

    fun emulatorDebugAnalysis(emulatorDebugAnalysis: EmulatorDebugAnalysis): NorrebexConfigurationBuilder {
        this.emulatorDebugAnalysis = emulatorDebugAnalysis
        return this
    }

    fun extendedPackageInformation(extendedPackageInformation: Boolean): NorrebexConfigurationBuilder {
        this.extendedPackageInformation = extendedPackageInformation
        return this
    }

    /**
     * Stored separately from collectSensitiveIdentifiers; build passes both values through without
     * checking how they combine.
     */
    fun hashSensitiveIdentifiers(hashSensitiveIdentifiers: Boolean): NorrebexConfigurationBuilder {
        this.hashSensitiveIdentifiers = hashSensitiveIdentifiers
        return this
    }

    /**
     * Independent of extendedPackageInformation; nothing here stops extended information from
     * being requested while package analysis is off.
     */
    fun packageAnalysisEnabled(packageAnalysisEnabled: Boolean): NorrebexConfigurationBuilder {
        this.packageAnalysisEnabled = packageAnalysisEnabled
        return this
    }
}
