/*
 * Supplies a binding whose value is the configuration's automaticUpdateAnalysis setting, ignoring
 * the container passed in.
 */
package config

import com.norrebex.mobile.detection.agent.configuration.NorrebexConfiguration
import y.Container as DependencyScope

class AutomaticUpdateSelector(val configuration: NorrebexConfiguration) : (DependencyScope) -> Any? {

    override fun invoke(scope: DependencyScope): Any? {
        return configuration.automaticUpdateAnalysis
    }
}
