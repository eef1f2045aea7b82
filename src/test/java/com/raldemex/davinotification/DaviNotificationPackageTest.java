package com.raldemex.davinotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.braze.enums.BrazePushEventType;
import com.braze.events.BrazePushEvent;
import com.braze.models.push.BrazeNotificationPayload;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaviNotificationPackageTest {
  private ReactApplicationContext reactContext;
  private List<NativeModule> modules;
  private final List<Object> resolved = new ArrayList<>();
  private final Promise promise = new Promise() {
    @Override public void resolve(Object value) { resolved.add(value); }
    @Override public void reject(String code, String message) { throw new AssertionError(code + ": " + message); }
    @Override public void reject(String code, Throwable throwable) { throw new AssertionError(code, throwable); }
    @Override public void reject(String code, String message, Throwable throwable) { throw new AssertionError(message, throwable); }
    @Override public void reject(Throwable throwable) { throw new AssertionError(throwable); }
  };

  @Before
  public void setUp() {
    reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    modules = new DaviNotificationPackage().createNativeModules(reactContext);
  }

  private ReadableMap lastEvent(String name) {
    shadowOf(Looper.getMainLooper()).idle();
    Object[] event = reactContext.emittedEvents.get(reactContext.emittedEvents.size() - 1);
    assertEquals(name, event[0]);
    return (ReadableMap) event[1];
  }

  @Test
  public void handsItsModulesAndViewToTheHost() {
    List<String> names = new ArrayList<>();
    for (NativeModule module : modules) names.add(module.getName());
    assertEquals(List.of("DaviNotification", "PushNotification", "NotificationChannel", "MyBraze", "MyBrazeInapps"), names);
    assertEquals("DaviNotificationView", new DaviNotificationPackage().createViewManagers(reactContext).get(0).getName());
  }

  @Test
  public void channelAndProductResolveThroughTheirModules() {
    ((NotificationChannelModule) modules.get(2)).createChannel("pushes", "Pushes", NotificationManager.IMPORTANCE_HIGH, promise);
    NotificationChannel channel = reactContext.getSystemService(NotificationManager.class).getNotificationChannel("pushes");
    assertEquals("Pushes", channel.getName());
    assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    ((DaviNotificationModule) modules.get(0)).multiply(2.5, 4, promise);
    assertEquals(List.of("pushes", 10.0), resolved);
  }

  @Test
  public void firebasePushReachesJavaScript() {
    Bundle data = new Bundle();
    data.putString("gcm.n.e", "1");
    data.putString("gcm.notification.title", "Pago");
    data.putString("gcm.notification.body", "Recibido");
    data.putString("google.message_id", "m1");
    data.putString("account", "42");
    Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    ReadableMap details = lastEvent(Constant.EVENTPUSH_ON_MESSAGE_RECEIVED);
    assertEquals("Pago", details.getString(Constant.NOTIFICATION_DETAILS_TITLE));
    assertEquals("Recibido", details.getString(Constant.NOTIFICATION_DETAILS_MESSAGE));
    assertEquals("m1", details.getString(Constant.NOTIFICATION_DETAILS_ID_NOTIFICATION));
    assertEquals("{\"account\":\"42\"}", details.getString(Constant.NOTIFICATION_DETAILS_DATA));
  }

  @Test
  public void pushListenerActionsMapToTheirEvents() {
    reactContext.sendBroadcast(new Intent(Constant.PUSH_LISTENER_NOTIFICATION_OPENED).setPackage(reactContext.getPackageName()));
    lastEvent(Constant.EVENTPUSH_ON_MESSAGE_OPENED);
    reactContext.sendBroadcast(new Intent(Constant.PUSH_LISTENER_NOTIFICATION_DISMISSED).setPackage(reactContext.getPackageName()));
    lastEvent(Constant.EVENTPUSH_ON_MESSAGE_DISMISSED);
  }

  @Test
  public void brazePushEventsCarryTheirSource() {
    Bundle extras = new Bundle();
    extras.putString(Constant.BRAZE_TITLE, "Oferta");
    extras.putString(Constant.BRAZE_MESSAGE, "Nueva");
    MyBrazeModule braze = (MyBrazeModule) modules.get(3);
    braze.onPushEvent(new BrazePushEvent(BrazePushEventType.NOTIFICATION_DELETED, new BrazeNotificationPayload(extras)));
    ReadableMap details = lastEvent(Constant.EVENTPUSH_ON_MESSAGE_DISMISSED);
    assertEquals("Oferta", details.getString(Constant.NOTIFICATION_DETAILS_TITLE));
    assertEquals("Nueva", details.getString(Constant.NOTIFICATION_DETAILS_MESSAGE));
    assertEquals(Constant.BRAZE, details.getString(Constant.NOTIFICATION_DETAILS_BY));
  }
}
