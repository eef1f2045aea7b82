package com.raldemex.davinotification;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.braze.Braze;
import com.braze.enums.BrazePushEventType;
import com.braze.events.BrazePushEvent;
import com.braze.events.IEventSubscriber;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Hands the Braze push events (received, opened, deleted) on to JavaScript as EventPush events.
 */
public class MyBrazeModule extends ReactContextBaseJavaModule {
  public static final String NAME = "MyBraze";

  private final IEventSubscriber<BrazePushEvent> pushSubscriber = this::onPushEvent;

  public MyBrazeModule(ReactApplicationContext reactContext) {
    super(reactContext);
    Braze.getInstance(reactContext).subscribeToPushNotificationEvents(pushSubscriber);
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }

  @Override
  public void invalidate() {
    Braze.getInstance(getReactApplicationContext()).removeSingleSubscription(pushSubscriber, BrazePushEvent.class);
  }

  void onPushEvent(BrazePushEvent event) {
    Bundle extras = event.getNotificationPayload().getNotificationExtras();
    Bundle details = new Bundle();
    details.putString(Constant.NOTIFICATION_DETAILS_TITLE, extras.getString(Constant.BRAZE_TITLE));
    details.putString(Constant.NOTIFICATION_DETAILS_MESSAGE, extras.getString(Constant.BRAZE_MESSAGE));
    details.putString(Constant.NOTIFICATION_DETAILS_ID_NOTIFICATION, String.valueOf(extras.get(Constant.BRAZE_PUSH_ID)));
    details.putString(Constant.NOTIFICATION_DETAILS_BY, Constant.BRAZE);
    String eventName = event.getEventType() == BrazePushEventType.NOTIFICATION_OPENED ? Constant.EVENTPUSH_ON_MESSAGE_OPENED
        : event.getEventType() == BrazePushEventType.NOTIFICATION_DELETED ? Constant.EVENTPUSH_ON_MESSAGE_DISMISSED
        : Constant.EVENTPUSH_ON_MESSAGE_RECEIVED;
    PushNotificationModule.emit(getReactApplicationContext(), eventName, details);
  }
}
