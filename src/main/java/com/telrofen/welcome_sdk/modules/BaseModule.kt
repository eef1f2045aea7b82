package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.modules.exceptions.InvalidModuleOrderException

/**
 * A step of the onboarding flow. Each module checks its place among the configured modules.
 */
@JvmSuppressWildcards
abstract class BaseModule(val module: Modules) {

    open fun verifyConfiguration(modules: List<Modules>) {
    }

    /** When [other] is configured, this module must come after it. */
    protected fun verifyIfAfter(modules: List<Modules>, other: Modules) {
        if (other in modules && modules.indexOf(module) < modules.indexOf(other)) {
            throw InvalidModuleOrderException("$module must come after $other")
        }
    }

    /** When [first] or [second] is configured, this module must come after one of them. */
    protected fun verifyIfAfterEither(modules: List<Modules>, first: Modules, second: Modules) {
        val present = listOf(first, second).filter { it in modules }
        if (present.isNotEmpty() && present.none { modules.indexOf(module) > modules.indexOf(it) }) {
            throw InvalidModuleOrderException("$module must come after $first or $second")
        }
    }

    /** When [other] is configured, this module must not come after it. */
    protected fun verifyNotAfter(modules: List<Modules>, other: Modules) {
        if (other in modules && modules.indexOf(module) > modules.indexOf(other)) {
            throw InvalidModuleOrderException("$module must not come after $other")
        }
    }

    /** This module and [other] cannot be configured together. */
    protected fun verifyNotTogether(modules: List<Modules>, other: Modules) {
        if (other in modules) {
            throw InvalidModuleOrderException("$module and $other cannot be used together")
        }
    }

    protected fun verifyAddAndProcessDataNotAfterApprove(modules: List<Modules>) {
        verifyNotAfter(modules, Modules.USER_APPROVAL)
    }
}
