// Stand-in for the Dynatrace agent's instrumentation hooks (an analytics service, not served here): each hook
// does the instrumented call itself and reports nothing.
package com.dynatrace.android.callback;

import android.app.Application;
import android.view.View;

public final class Callback {
  private Callback() {}

  public static void onCreate(Application application) {}

  public static void onClick_enter(View view) {}

  public static void onClick_exit() {}
}
