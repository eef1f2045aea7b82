/*
 * Static face-image helper whose saveFaceImage takes a Bitmap and returns a String, with no
 * instance needed.
 */
package com.solralix.sdk.idnowonboarding.steps.onboardingsteps.face.utils;

import android.graphics.Bitmap;

public class IDFaceFile {

    private static int mType;
   public static String saveFaceImage(Bitmap bm) {
       return "";
   }

}
