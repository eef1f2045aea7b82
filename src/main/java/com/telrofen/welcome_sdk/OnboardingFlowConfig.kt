/*
 * Declares an empty deprecated class and a nested Builder with no members. Their ReplaceWith hints
 * direct replacement to FlowConfig and FlowConfig.Builder.
 */
package com.telrofen.welcome_sdk

import androidx.annotation.Keep

/** @suppress */
@Keep
@Deprecated(
    "Replace with FlowConfig",
    ReplaceWith(
        "FlowConfig",
        "com.telrofen.welcome_sdk.FlowConfig"
    )
)
class OnboardingFlowConfig {
    @Deprecated(
        "Replace with FlowConfig.Builder",
        ReplaceWith(
            "Builder",
            "com.telrofen.welcome_sdk.FlowConfig.Builder"
        )
    )
    class Builder
}
