/*
 * Picks the HTTP detector from the "http_detector_enabled" flag, building a real HttpDetector from
 * store, tracking state and hostname only when enabled.
 */
package http

import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.StringKey as Named
import y.Container as Scope
import persistence.DataStore
import tracking.TrackingState

object HttpDetectorDefinition : (Scope) -> Any {
    
    override fun invoke(scope: Scope): Any =
        if (scope.get(Boolean::class, Named("http_detector_enabled"))) {
            HttpDetector(
                scope.get(DataStore::class, DefaultQualifier),
                scope.get(TrackingState::class, DefaultQualifier),
                scope.get(String::class, Named("application_hostname")),
            )
        } else {
            // When disabled, none of the three dependencies are looked up.
            DisabledHttpDetector
        }
    
}
