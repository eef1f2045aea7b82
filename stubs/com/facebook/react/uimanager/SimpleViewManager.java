// Stand-in for React Native's view API (com.facebook.react.uimanager).
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T, Object> {}
