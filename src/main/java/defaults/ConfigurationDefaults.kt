package defaults

import com.norrebex.mobile.detection.agent.configuration.AutomaticUpdateAnalysis
import com.norrebex.mobile.detection.agent.configuration.EmulatorDebugAnalysis
import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration

object ConfigurationDefaults {
    fun automaticUpdateAnalysis(): AutomaticUpdateAnalysis = NorrebexConfiguration.defaultAutomaticUpdateAnalysis
    fun emulatorDebugAnalysis(): EmulatorDebugAnalysis = NorrebexConfiguration.defaultEmulatorDebugAnalysis
}
