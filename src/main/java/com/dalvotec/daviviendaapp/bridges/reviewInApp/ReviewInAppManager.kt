/*
 * Exposes a React Native method that asks the Google Play review API for a review flow and, when
 * that asynchronous request succeeds, launches it over the current activity from the completion
 * listener.
 */
package com.dalvotec.daviviendaapp.bridges.reviewInApp

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import app.security.CryptoUtil
import app.security.IntSource

class ReviewInAppManager(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  lateinit var callBack : Callback

  // The module name is stored encoded and decoded on demand.
  override fun getName(): String = CryptoUtil.decodeChars("", (IntSource.value() xor 0x3790ffc2 xor 0x28dbda61 xor 0x1f4b0a5c).toShort())

  @ReactMethod
  fun initReviewInApp(callback: Callback) {

    val manager = ReviewManagerFactory.create(reactContext)
    // The returned task yields the ReviewInfo that launchReviewFlow needs, so launching must wait
    // for it to complete.
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { task ->
      if (task.isSuccessful) {
        val reviewInfo = task.result

        // When no activity is attached, currentActivity is null and the flow is not launched.
        currentActivity?.let { manager.launchReviewFlow(it, reviewInfo) }
      } else {
        // There was some problem, continue regardless of the result.
        val reviewErrorCode = (task.exception as? ReviewException)?.errorCode
      }
    }
  }
}
