// Stand-in for the Dynatrace agent's instrumentation hooks (an analytics service, not served here): each hook
// does the instrumented call itself and reports nothing.
package com.dynatrace.android.callback;

import android.app.Application;
import android.view.View;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class Callback {
  private Callback() {}

  public static void onCreate(Application application) {}

  public static void newInstance(URLConnection connection) {}

  public static void openConnection(URLConnection connection) {}

  public static InputStream getInputStream(URLConnection connection) throws IOException {
    return connection.getInputStream();
  }

  public static int getResponseCode(HttpURLConnection connection) throws IOException {
    return connection.getResponseCode();
  }

  public static void onClick_enter(View view) {}

  public static void onClick_exit() {}
}
