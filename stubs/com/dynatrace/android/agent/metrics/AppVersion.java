// Stand-in for the Dynatrace agent's app version record (an analytics service, not served here).
package com.dynatrace.android.agent.metrics;

public final class AppVersion {
  public final long versionCode;
  public final String versionName;

  private AppVersion(long versionCode, String versionName) {
    this.versionCode = versionCode;
    this.versionName = versionName;
  }

  public static AppVersion createAppVersion(long versionCode, String versionName) {
    return new AppVersion(versionCode, versionName);
  }
}
