// Stand-in for the Dynatrace agent's logging helper (an analytics service, not served here).
package com.dynatrace.android.agent.util;

import android.util.Log;

public final class Utility {
  private Utility() {}

  public static void zlogD(String tag, String message, Throwable throwable) {
    Log.d(tag, message, throwable);
  }
}
