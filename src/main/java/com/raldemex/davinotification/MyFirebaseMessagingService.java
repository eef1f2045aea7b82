package com.raldemex.davinotification;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.braze.Braze;
import com.braze.push.BrazeFirebaseMessagingService;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

/**
 * Receives the Firebase pushes: Braze shows and tracks its own, the others go to the push listener.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
  private static ReactApplicationContext reactApplicationContext;

  public static void setReactApplicationContext(ReactApplicationContext reactContext) {
    reactApplicationContext = reactContext;
  }

  @Override
  public void onNewToken(@NonNull String token) {
    super.onNewToken(token);
    Braze.getInstance(this).setRegisteredPushToken(token);
  }

  @Override
  public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
    if (BrazeFirebaseMessagingService.Companion.handleBrazeRemoteMessage(this, remoteMessage)) {
      return;
    }
    RemoteMessage.Notification notification = remoteMessage.getNotification();
    Intent intent = new Intent(Constant.PUSH_LISTENER_NOTIFICATION_RECEIVED)
        .setPackage(getPackageName())
        .putExtra(Constant.NOTIFICATION_DETAILS_TITLE, notification != null ? notification.getTitle() : null)
        .putExtra(Constant.NOTIFICATION_DETAILS_MESSAGE, notification != null ? notification.getBody() : null)
        .putExtra(Constant.NOTIFICATION_DETAILS_DATA, new JSONObject(remoteMessage.getData()).toString())
        .putExtra(Constant.NOTIFICATION_DETAILS_ID_NOTIFICATION, remoteMessage.getMessageId());
    // The React context's receiver (PushNotificationModule) hands it on to JavaScript.
    if (reactApplicationContext != null) {
      reactApplicationContext.sendBroadcast(intent);
    }
  }
}
