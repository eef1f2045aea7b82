/*
 * Sends Koin lookups of implementing classes to the SDK's own application, and fails if initKoin
 * hasn't run.
 */
package com.telrofen.welcome_sdk.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface IncodeKoinComponent : KoinComponent {
    override fun getKoin(): Koin {
        return requireNotNull(IncodeKoin.koinApplication?.koin) { "Koin not initialized." }
    }
}
