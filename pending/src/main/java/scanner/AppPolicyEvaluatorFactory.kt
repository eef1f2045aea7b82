/*
 * Builds an AppPolicyEvaluator from a Scope. The sanitize flag is the Boolean stored under the
 * name "extended_package_information", and the environment and each detector are fetched by class
 * under the default qualifier. Every fetched value is cast to a non-null type, so a null or
 * wrongly typed binding fails its cast and aborts construction.
 */
package scanner

import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.StringKey as Named
import y.Container as Scope
import environment.AppEnvironment
import mocklocation.MockLocationDetector
import overlay.OverlayDetector
import sms.SmsDetector
import taskinjection.TaskInjectionDetector
import vpn.VpnDetector

object AppPolicyEvaluatorFactory : (Scope) -> AppPolicyEvaluator {
    override fun invoke(p: Scope): AppPolicyEvaluator {
        val sanitize = p.get(Boolean::class, Named("extended_package_information")) as Boolean
        val qualifier = DefaultQualifier
        return AppPolicyEvaluator(
            sanitize,
            p.get(AppEnvironment::class, qualifier) as AppEnvironment,
            p.get(OverlayDetector::class, qualifier) as OverlayDetector,
            p.get(SmsDetector::class, qualifier) as SmsDetector,
            p.get(TaskInjectionDetector::class, qualifier) as TaskInjectionDetector,
            p.get(VpnDetector::class, qualifier) as VpnDetector,
            p.get(MockLocationDetector::class, qualifier) as MockLocationDetector,
        )
    }
}
