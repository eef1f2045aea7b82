/*
 * Provides a plain Android View to JavaScript under the name in REACT_CLASS, with one prop that
 * sets its background color from a string.
 */
package com.raldemex.davinotification;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import app.security.Marker4;

public class DaviNotificationViewManager extends SimpleViewManager<View> {
  public static final String REACT_CLASS = "DaviNotificationView";

  @Override
  @NonNull
  public String getName() {
    return REACT_CLASS;
  }

  @Override
  @NonNull
  public View createViewInstance(ThemedReactContext context) {
    return new View(context);
  }

  @ReactProp(customType = "#$*,.*?7@,BH@612", name = "\u0018%#'+")
  @Marker4
  public void setColor(View view, String color) {
    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
    // IllegalArgumentException for an unknown string, e.g. "#FF0000" paints red.
    view.setBackgroundColor(Color.parseColor(color));
  }
}
