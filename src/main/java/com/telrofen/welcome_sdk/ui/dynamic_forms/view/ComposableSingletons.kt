/*
 * Holds one shared composable lambda for AnimatedVisibility content that shows an 8 dp gap and
 * then the invalid phone format message in red regular 14 legacy-theme text. The lambda is built
 * once, when FormsPhoneInputScreenKt is initialised, and lambda_1 hands back that same instance.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

object ComposableSingletons {

    object FormsPhoneInputScreenKt {
        // Bookkeeping counters; their parity checks never trigger
        private var getterCounter: Int = 1
        private var getterParity: Int = 0
        private var counterC: Int = 0
        private var counterD: Int = 1

        /**
         * Kotlin runs initializers in textual order, so counterD is already 1 here; 52 is even, so
         * counterC becomes 52 and nothing is thrown.
         */
        init {
            val i = counterD + 51
            counterC = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * counterD stays odd: odd plus 95 or 45 is even, and even counterC plus 29 is odd. So
         * neither check fires; from 1, counterC becomes 46 and counterD becomes 75.
         */
        private val lambdaInstance: @Composable AnimatedVisibilityScope.() -> Unit = {
            var i = counterD + 95
            counterC = i % 128
            val failEntry = i % 2 != 0
            i = counterD + 45
            counterC = i % 128
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.onboard_sdk_ekyc_phone_format_not_valid_message),
                style = IncodeLegacyTheme.Typography.regular14.copy(color = IncodeLegacyTheme.Color.red)
            )
            if (failEntry) {
                throw NullPointerException()
            }
            i = counterC + 29
            counterD = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        init {
            getterParity = (getterCounter + 109) % 128
        }

        internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit
            get() {
                // getterCounter stays 1, giving sums of 6 and 12, both even.
                val counter = getterCounter
                var i = counter + 5
                getterParity = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                val lambda = lambdaInstance
                i = counter + 11
                getterParity = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                return lambda
            }
    }
}
