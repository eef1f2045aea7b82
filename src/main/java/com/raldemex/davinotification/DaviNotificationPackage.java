/*
 * Registers the library with React Native. Each call to createNativeModules builds new instances
 * of the five native modules and passes that same context to the Firebase messaging service.
 * createViewManagers supplies the single view manager.
 */
package com.raldemex.davinotification;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Paccket RN
 */
public class DaviNotificationPackage implements ReactPackage {

    public DaviNotificationPackage() {
        initialize();
    }

    private void initialize() {

    }
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    List<NativeModule> modules = new ArrayList<>();

    modules.add(new DaviNotificationModule(reactContext));
    modules.add(new PushNotificationModule(reactContext));
    modules.add(new NotificationChannelModule(reactContext));
    modules.add(new MyBrazeModule(reactContext));
    modules.add(new MyBrazeInappsModule(reactContext));

    // This runs on every module creation, so the service is given the context of the latest React
    // instance rather than the first.
    MyFirebaseMessagingService.setReactApplicationContext(reactContext);

    return modules;
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.singletonList(new DaviNotificationViewManager());
  }
}
