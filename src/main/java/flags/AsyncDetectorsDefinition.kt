/*
 * Builds the detector switches from container flags and bundles them with the package analyzer and
 * both detectors, which are resolved even when their switches are off.
 */
package flags

import activity.ActivityDetector
import apps.AppCategory
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.StringKey as Named
import y.Container as Scope
import java.util.EnumSet
import mocklocation.MockAppsFinder as MockLocationDetector
import packages.PackageAnalyzer

object AsyncDetectorsDefinition : (Scope) -> AsyncDetectors {
    
    override fun invoke(scope: Scope): AsyncDetectors {
        // Starts empty; OVERLAY is the only category ever added, so apps is either empty or
        // {OVERLAY}.
        val enabledApps = EnumSet.noneOf(AppCategory::class.java)
        if (scope.get(Boolean::class, Named("package_analysis_enabled"))) {
            enabledApps.add(AppCategory.OVERLAY)
        }
        // These switches decide which flows AgentCore.startSettingsFlows merges.
        val flags = AsyncFlags(
            isActivityDetectorEnabled = scope.get(Boolean::class, Named("activity_detector_enabled")),
            isAdvancedMockLocationEnabled = scope.get(Boolean::class, Named("advanced_mock_location_enabled")),
            apps = enabledApps,
        )
        return AsyncDetectors(
            registry = flags,
            packageAnalyzer = scope.get(PackageAnalyzer::class, DefaultQualifier),
            sessionPair = scope.get(ActivityDetector::class, DefaultQualifier),
            tokenPair = scope.get(MockLocationDetector::class, DefaultQualifier)
        )
    }
    
}
