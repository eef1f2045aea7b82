/*
 * Collects detector switches one call at a time and passes them to NorrebexDetectorsConfiguration
 * in build. Each setter overwrites one private field and returns this builder for chaining, so
 * order does not matter and the last call wins. build reads the fields when it runs, so it can be
 * called repeatedly, and each result reflects the setters called up to that point. The result can
 * be handed to NorrebexConfigurationBuilder.detectorsConfiguration.
 */
package com.norrebex.mobile.detection.agent.configuration.builder

import com.norrebex.mobile.detection.agent.configuration.NorrebexDetectorsConfiguration
import api.PublicApi

/**
 * Chainable builder for NorrebexDetectorsConfiguration. Its field defaults match the primary
 * constructor's defaults, so keep them in step when either one changes.
 */
@PublicApi
class NorrebexDetectorsConfigurationBuilder {
    /**
     * These fields start false; the group below starts true or, for the endpoint, empty.
     */
    private var httpDetectorEnabled: Boolean = false
    private var syriLinEnabled: Boolean = false
    private var activityDetectorEnabled: Boolean = false
    private var advancedHttpSyriLinEnabled: Boolean = false
    private var taskInjectionEnabled: Boolean = false
    private var advancedMockLocationDetectorEnabled: Boolean = false
    /**
     * Stays false unless the internal vpnDetectorEnabled setter is called from inside this module.
     */
    private var vpnDetectorEnabled: Boolean = false
    private var onCallDetectorEnabled: Boolean = false
    private var humanDetectorEnabled: Boolean = false

    // Default values
    private var syriLinEndpoint: String = ""
    private var monitoredAppEnabled: Boolean = true
    private var rootDetectorEnabled: Boolean = true
    private var mockLocationDetectorEnabled: Boolean = true

    fun activityDetectorEnabled(activityDetectorEnabled: Boolean): NorrebexDetectorsConfigurationBuilder {
        this.activityDetectorEnabled = activityDetectorEnabled
        return this
    }

    /**
     * Serialized as advanced_http_cert_detector_enabled. It is set independently of
     * httpDetectorEnabled and syriLinEnabled, and no check links them.
     */
    fun advancedHttpSyriLinEnabled(advancedHttpSyriLinEnabled: Boolean): NorrebexDetectorsConfigurationBuilder {
        this.advancedHttpSyriLinEnabled = advancedHttpSyriLinEnabled
        return this
    }

    /**
     * No check ties this to mockLocationDetectorEnabled, so the advanced switch can be on while
     * the basic one is off.
     */
    fun advancedMockLocationDetectorEnabled(advancedMockLocationDetectorEnabled: Boolean): NorrebexDetectorsConfigurationBuilder {
        this.advancedMockLocationDetectorEnabled = advancedMockLocationDetectorEnabled
        return this
    }

    /**
     * Naming vpnDetectorEnabled selects the thirteen-parameter primary constructor, because the
     * secondary constructor has no such parameter. This is the only path in this builder that can
     * carry a true VPN value.
     */
    fun build(): NorrebexDetectorsConfiguration {
        return NorrebexDetectorsConfiguration(
            httpDetectorEnabled = httpDetectorEnabled,
            syriLinEnabled = syriLinEnabled,
            syriLinEndpoint = syriLinEndpoint,
            monitoredAppEnabled = monitoredAppEnabled,
            activityDetectorEnabled = activityDetectorEnabled,
            advancedHttpSyriLinEnabled = advancedHttpSyriLinEnabled,
            rootDetectorEnabled = rootDetectorEnabled,
            taskInjectionEnabled = taskInjectionEnabled,
            mockLocationDetectorEnabled = mockLocationDetectorEnabled,
            advancedMockLocationDetectorEnabled = advancedMockLocationDetectorEnabled,
            vpnDetectorEnabled = vpnDetectorEnabled,
            onCallDetectorEnabled = onCallDetectorEnabled,
            humanDetectorEnabled = humanDetectorEnabled,
        )
    }

    /**
     * Sets the flag that is serialized as cert_detector_enabled.
     */
    fun syriLinEnabled(syriLinEnabled: Boolean): NorrebexDetectorsConfigurationBuilder {
        this.syriLinEnabled = syriLinEnabled
        return this
    }

    /**
     * Stored as given with no check, so an endpoint can be set while syriLinEnabled stays false;
     * both values are written to the JSON either way.
     */
    fun syriLinEndpoint(syriLinEndpoint: String): NorrebexDetectorsConfigurationBuilder {
        this.syriLinEndpoint = syriLinEndpoint
        return this
    }

    fun httpDetectorEnabled(httpDetectorEnabled: Boolean): NorrebexDetectorsConfigurationBuilder {
        this.httpDetectorEnabled = httpDetectorEnabled
        return this
    }

    fun humanDetectorEnabled(humanDetectorEnabled: Boolean): NorrebexDetectorsConfigurationBuilder {
        this.humanDetectorEnabled = humanDetectorEnabled
        return this
    }

    fun mockLocationDetectorEnabled(mockLocationDetectorEnabled: Boolean): NorrebexDetectorsConfigurationBuilder {
        this.mockLocationDetectorEnabled = mockLocationDetectorEnabled
        return this
    }

    /**
     * One of three switches that default to true, along with rootDetectorEnabled and
     * mockLocationDetectorEnabled, so turning it off needs an explicit false.
     */
    fun monitoredAppEnabled(monitoredAppEnabled: Boolean): NorrebexDetectorsConfigurationBuilder {
        this.monitoredAppEnabled = monitoredAppEnabled
        return this
    }

    fun onCallDetectorEnabled(onCallDetectorEnabled: Boolean): NorrebexDetectorsConfigurationBuilder {
        this.onCallDetectorEnabled = onCallDetectorEnabled
        return this
    }

    fun rootDetectorEnabled(rootDetectorEnabled: Boolean): NorrebexDetectorsConfigurationBuilder {
        this.rootDetectorEnabled = rootDetectorEnabled
        return this
    }

    fun taskInjectionEnabled(taskInjectionEnabled: Boolean): NorrebexDetectorsConfigurationBuilder {
        this.taskInjectionEnabled = taskInjectionEnabled
        return this
    }

    /**
     * Internal visibility keeps this setter out of the builder's public surface, so callers
     * outside the module cannot enable the VPN detector through the builder.
     */
    internal fun vpnDetectorEnabled(vpnDetectorEnabled: Boolean): NorrebexDetectorsConfigurationBuilder {
        this.vpnDetectorEnabled = vpnDetectorEnabled
        return this
    }
}
