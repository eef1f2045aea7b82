/*
 * Internal module bound to the ANTIFRAUD module type, with its own verifyConfiguration override.
 */
package com.telrofen.welcome_sdk.modules

internal class Antifraud : BaseModule(Modules.ANTIFRAUD) {

    override fun verifyConfiguration(modules: List<Modules>) {
    }
}
