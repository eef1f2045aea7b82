package com.raldemex.davinotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Creates the Android notification channels that the pushes are shown in.
 */
public class NotificationChannelModule extends ReactContextBaseJavaModule {
  public static final String NAME = "NotificationChannel";

  public NotificationChannelModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public void createChannel(String channelId, String channelName, int importance, Promise promise) {
    NotificationManager manager = (NotificationManager) getReactApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    manager.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
    promise.resolve(channelId);
  }
}
