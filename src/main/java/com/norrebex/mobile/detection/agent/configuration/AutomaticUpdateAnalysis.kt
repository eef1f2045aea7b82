/*
 * Two modes, NONE and FOREGROUND; NorrebexConfiguration writes the chosen constant's name into its
 * JSON.
 */
package com.norrebex.mobile.detection.agent.configuration

import api.PublicApi

@PublicApi
enum class AutomaticUpdateAnalysis {
    NONE,

    FOREGROUND;

    companion object
}
