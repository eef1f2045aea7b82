// Stand-in for the Dynatrace agent's SDK level source (an analytics service, not served here).
package com.dynatrace.android.agent.util;

import android.os.Build;

public class SdkVersionProvider {
  public int sdkVersion() {
    return Build.VERSION.SDK_INT;
  }
}
