// Stand-in for the Dynatrace agent's global settings (an analytics service, not served here).
package com.dynatrace.android.agent;

public final class Global {
  public static final String LOG_PREFIX = "agent.";
  public static boolean DEBUG = false;

  private Global() {}
}
