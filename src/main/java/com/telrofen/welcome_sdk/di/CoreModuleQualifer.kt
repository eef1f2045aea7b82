/*
 * Holds one statically exposed Koin string qualifier for naming a global scope.
 */
package com.telrofen.welcome_sdk.di

import org.koin.core.qualifier.StringQualifier

internal object CoreModuleQualifer {
    @JvmStatic
    val globalScopeQualifier = StringQualifier("globalScope")
}
