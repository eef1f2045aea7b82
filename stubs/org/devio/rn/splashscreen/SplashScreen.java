// Stand-in for react-native-splash-screen (a React Native library from npm): shows a plain full-screen dialog.
package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;

public class SplashScreen {
  private static Dialog splashDialog;

  public static void show(Activity activity) {
    splashDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    splashDialog.setCancelable(false);
    splashDialog.show();
  }

  public static void hide(Activity activity) {
    if (splashDialog != null) splashDialog.dismiss();
    splashDialog = null;
  }
}
