package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/**
 * A class that represents a government validation module.
 *
 * @constructor Creates a GovernmentValidation object with the given skipAnimation boolean value.
 * @property skipAnimation The boolean value indicating whether the animation should be skipped.
 */
@Keep
class GovernmentValidation(
    val skipAnimation: Boolean = false,
) : BaseModule(Modules.INE_VALIDATION) {

    /**
     * Builder class for the GovernmentValidation class.
     */
    @Keep
    class Builder {

        /**
         * Defaults to false like the constructor, so build() without setSkipAnimation gives the
         * same result as GovernmentValidation().
         */
        private var skipAnimation: Boolean = false

        /**
         * Build the GovernmentValidation object with the given parameters.
         *
         * @return The GovernmentValidation object.
         */
        fun build(): GovernmentValidation =
            GovernmentValidation(skipAnimation = skipAnimation)

        /**
         * Set the skipAnimation flag for the GovernmentValidation object.
         *
         * @param skipAnimation The boolean value indicating whether the animation should be skipped.
         * @return The Builder object.
         */
        fun setSkipAnimation(skipAnimation: Boolean) = apply {
            this.skipAnimation = skipAnimation
        }
    }

    /**
     * Verifies the configuration of the government validation module.
     *
     * @param modules The list of configuration modules
     */
    override fun verifyConfiguration(modules: List<Modules>) {
        // All three checks receive the full configured module list, and they run in this order.
        this.verifyAddAndProcessDataNotAfterApprove(modules)
        this.verifyIfAfter(modules, Modules.SELFIE)
        // Either ID or QR_SCAN is accepted as the earlier module, rather than requiring one
        // specific module.
        this.verifyIfAfterEither(modules, Modules.ID, Modules.QR_SCAN)
    }
}
