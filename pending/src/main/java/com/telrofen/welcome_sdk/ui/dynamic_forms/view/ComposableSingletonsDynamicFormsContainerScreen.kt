/*
 * Holds one shared composable lambda, lambda_1, that wraps the singleton
 * DynamicFormsContainerScreenLambda, so composition reuses a single instance.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2

object ComposableSingletonsDynamicFormsContainerScreen {
    /**
     * Key 333180823 matches the trace key used inside the wrapped lambda's invoke.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(333180823, false, DynamicFormsContainerScreenLambda.instance)
            as Function2<Composer, Int, Unit>
}
