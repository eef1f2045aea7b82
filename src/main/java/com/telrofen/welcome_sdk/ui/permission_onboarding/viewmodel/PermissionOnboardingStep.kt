/*
 * Defines a closed set of four singleton steps, so a `when` over PermissionOnboardingStep can be
 * exhaustive without an else branch.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

/**
 * Steps of the permission onboarding flow.
 */
sealed class PermissionOnboardingStep {

	object Intro : PermissionOnboardingStep()

	object Rationale : PermissionOnboardingStep()

	object AskForRealPermission : PermissionOnboardingStep()

	object OpenSettingsFallback : PermissionOnboardingStep()
}
