/*
 * Exposes a React Native native module whose one bridge method multiplies two numbers and hands
 * the product back to JavaScript through a promise.
 */
package com.raldemex.davinotification;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

import app.security.Marker4;

@ReactModule(name = "#ryE1u^;m\u0010\b,lcu\u001a")
@Marker4
public class DaviNotificationModule extends ReactContextBaseJavaModule {
  public static final String NAME = "DaviNotification";

  public DaviNotificationModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public void multiply(double a, double b, Promise promise) {
    // Resolves with the double product, e.g. 2.5 and 4 resolve to 10.0, and the promise is never
    // rejected.
    promise.resolve(a * b);
  }

}
