package com.raldemex.davinotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Hands the push listener broadcasts on to JavaScript as EventPush events.
 */
public class PushNotificationModule extends ReactContextBaseJavaModule {
  public static final String NAME = "PushNotification";

  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
      String action = intent.getAction();
      if (Constant.PUSH_LISTENER_NOTIFICATION_RECEIVED.equals(action)) {
        emit(getReactApplicationContext(), Constant.EVENTPUSH_ON_MESSAGE_RECEIVED, extras);
      } else if (Constant.PUSH_LISTENER_NOTIFICATION_OPENED.equals(action)) {
        emit(getReactApplicationContext(), Constant.EVENTPUSH_ON_MESSAGE_OPENED, extras);
      } else if (Constant.PUSH_LISTENER_NOTIFICATION_DISMISSED.equals(action)) {
        emit(getReactApplicationContext(), Constant.EVENTPUSH_ON_MESSAGE_DISMISSED, extras);
      }
    }
  };

  public PushNotificationModule(ReactApplicationContext reactContext) {
    super(reactContext);
    IntentFilter filter = new IntentFilter();
    filter.addAction(Constant.PUSH_LISTENER_NOTIFICATION_RECEIVED);
    filter.addAction(Constant.PUSH_LISTENER_NOTIFICATION_OPENED);
    filter.addAction(Constant.PUSH_LISTENER_NOTIFICATION_DISMISSED);
    ContextCompat.registerReceiver(reactContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }

  @Override
  public void invalidate() {
    getReactApplicationContext().unregisterReceiver(receiver);
  }

  /** Sends the notification details to JavaScript under the given EventPush name. */
  static void emit(ReactContext reactContext, String eventName, Bundle details) {
    WritableMap map = Arguments.createMap();
    for (String key : details.keySet()) {
      Object value = details.get(key);
      map.putString(key, value == null ? null : String.valueOf(value));
    }
    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, map);
  }
}
