/*
 * Declares an empty deprecated class and its nested builder, neither of which has any members.
 * Their ReplaceWith hints point callers to SessionConfig, FlowConfig and FlowConfig.Builder.
 */
package com.telrofen.welcome_sdk

import androidx.annotation.Keep

/** @suppress */
@Keep
@Deprecated(
    "Replace with FlowConfig or SessionConfig",
    ReplaceWith(
        "SessionConfig",
        "com.telrofen.welcome_sdk.FlowConfig"
    )
)
class OnboardingConfigV2 {

    @Deprecated(
        "Replace with FlowConfig.Builder or SessionConfig.Builder",
        ReplaceWith(
            "Builder",
            "com.telrofen.welcome_sdk.FlowConfig.Builder"
        )
    )
    class OnboardingConfigBuilderV2
}
