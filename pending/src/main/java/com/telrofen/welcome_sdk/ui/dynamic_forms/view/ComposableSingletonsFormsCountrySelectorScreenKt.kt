/*
 * Keeps three composable lambdas as singletons, each built once by composableLambdaInstance from a
 * fixed key, a shared lambda instance and tracking turned off. Each getter first advances the
 * shared counters modulo 128 and checks their parity before it returns the stored lambda, so any
 * read changes the state that the next read sees.
 */
@file:OptIn(ComposeCompilerApi::class)
@file:Suppress("UNCHECKED_CAST")

package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the composable lambda singletons of the country selector screen.
 */
object ComposableSingletonsFormsCountrySelectorScreenKt {
  // Control-flow counters; they only decide whether the throwing branches run.
  private var getterState: Int = 0
  private var getterCounter: Int = 1

  internal val lambda_1: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -637977245,
      false,
      FormsCountrySelectorLambda1.instance,
    ) as Function2<Composer, Int, Unit>
    get() {
      // After init, getterCounter is 5, so a first read gives step 10, which is even and passes;
      // next then becomes 73, which is odd and passes too.
      val step = getterCounter + 5
      getterState = step % 128
      if (step % 2 != 0) {
        throw ArithmeticException("/ by zero")
      }
      val next = getterState + 63
      getterCounter = next % 128
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      return field
    }

  internal val lambda_2: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -469038755,
      false,
      FormsCountrySelectorLambda2.instance,
    ) as Function2<Composer, Int, Unit>
    get() {
      val step = getterCounter + 75
      getterState = step % 128
      if (step % 2 != 0) {
        throw ArithmeticException("/ by zero")
      }
      return field
    }

  internal val lambda_3: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      -483621128,
      false,
      FormsCountrySelectorLambda3.instance,
    ) as Function2<Composer, Int, Unit>
    get() {
      val step = getterState + 7
      getterCounter = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
      return field
    }

  /**
   * Runs after the property initializers, moving getterCounter from 1 to 5.
   */
  init {
    val step = getterState + 5
    getterCounter = step % 128
  }
}
