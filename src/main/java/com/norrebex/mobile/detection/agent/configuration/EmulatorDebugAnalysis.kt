/*
 * Three levels, NONE, BASIC and ADVANCED; NorrebexConfiguration writes the chosen constant by
 * name, so renaming one changes the JSON.
 */
package com.norrebex.mobile.detection.agent.configuration

import api.PublicApi

@PublicApi
enum class EmulatorDebugAnalysis {
    NONE,

    BASIC,

    ADVANCED;

    companion object
}
