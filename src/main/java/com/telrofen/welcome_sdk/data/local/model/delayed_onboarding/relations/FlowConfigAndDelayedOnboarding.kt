package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity

/** A recorded flow with the onboarding that uses it. */
data class FlowConfigAndDelayedOnboarding(
    @field:Embedded val flowConfig: FlowConfigEntity,
    @field:Relation(parentColumn = "id", entityColumn = "flow_config_id")
    val delayedOnboarding: DelayedOnboardingEntity?,
)
