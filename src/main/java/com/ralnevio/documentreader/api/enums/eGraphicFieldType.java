/*
 * Integer codes for kinds of graphic field, plus a lookup that turns a code into a localized
 * label. getTranslation gets a Resources object by reflectively calling a no-argument method on
 * the given Context. It then maps the code to a string resource id and reads that string. A null
 * context or an unmapped code yields an empty string.
 */
package com.ralnevio.documentreader.api.enums;

import android.content.Context;
import android.content.res.Resources;

import com.ralnevio.documentreader.api.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.security.ByteUtils;
import app.security.CryptoUtils;
import app.security.SeedProviderJ;
import app.security.SeedProviderN;

public class eGraphicFieldType {
   /**
    * Codes 201 to 212 leave out 208, so getTranslation returns an empty string for 208.
    */
   public static final int GF_PORTRAIT = 201;
   public static final int GF_FINGERPR = 202;
   public static final int GF_EYE = 203;
   public static final int GF_SIGNATURE = 204;
   public static final int GF_BAR_CODE = 205;
   public static final int GF_PROOF_OF_CITIZENSHIP = 206;
   public static final int GF_DOCUMENT_IMAGE = 207;
   public static final int GF_COLOR_DYNAMIC = 209;
   public static final int GF_GHOST_PORTRAIT = 210;
   public static final int GF_STAMP = 211;
   public static final int GF_PORTRAIT_OF_CHILD = 212;
   public static final int GF_OTHER = 250;

   /**
    * Left-hand fingers run 300 to 304 from thumb to little finger. Right-hand codes follow in the
    * same order at left plus 5, e.g. right ring 308 = left ring 303 + 5.
    */
   public static final int GF_FINGER_LEFT_THUMB = 300;
   public static final int GF_FINGER_LEFT_INDEX = 301;
   public static final int GF_FINGER_LEFT_MIDDLE = 302;
   public static final int GF_FINGER_LEFT_RING = 303;
   public static final int GF_FINGER_LEFT_LITTLE = 304;

   public static final int GF_FINGER_RIGHT_THUMB = 305;
   public static final int GF_FINGER_RIGHT_INDEX = 306;
   public static final int GF_FINGER_RIGHT_MIDDLE = 307;
   public static final int GF_FINGER_RIGHT_RING = 308;
   public static final int GF_FINGER_RIGHT_LITTLE = 309;

   /**
    * Source retention drops this annotation from class files, and it declares no members or value
    * list here, so it checks nothing at runtime.
    */
   @Retention(RetentionPolicy.SOURCE)
   public @interface GraphicFields {
   }

   /**
    * Returns an empty string for a null context before any reflection runs. Otherwise it
    * propagates whatever the class lookup, the method lookup or the invoked method throws.
    */
   public static String getTranslation(Context context, int value) throws Throwable {
      if (context == null) return "";

      // Class and method names are resolved reflectively from encoded strings
      Class<?> targetClass = Class.forName(CryptoUtils.decryptStringAdd("", (short) (SeedProviderJ.getKey() ^ 0x5b1f)));

      Class<?>[] paramTypes = new Class<?>[0];
      Object[] params = new Object[0];
      // The method is looked up with no parameters and invoked on context. Its result is cast to
      // Resources, so any other return type fails with ClassCastException.
      Method getter = targetClass.getMethod(ByteUtils.decodeXored("", (short) (SeedProviderN.getKey() ^ 0xffff8e0d)), paramTypes);
      Object result;
      try {
         getter.setAccessible(true);
         result = getter.invoke(context, params);
      } catch (InvocationTargetException e) {
         // Rethrows the invoked method's own exception instead of the reflection wrapper.
         throw e.getCause();
      }

      Resources resources = (Resources) result;

      int r;

      // For example, 202 selects strFingerprint and 306 selects strfppRightIndexFinger, while 208
      // or 0 reach the default.
      switch (value) {
         case GF_PORTRAIT:
            r = R.string.strPortrait;
            break;
         case GF_FINGERPR:
            r = R.string.strFingerprint;
            break;
         case GF_EYE:
            r = R.string.strEye;
            break;
         case GF_SIGNATURE:
            r = R.string.strSignature;
            break;
         case GF_BAR_CODE:
            r = R.string.strBarcode;
            break;
         case GF_PROOF_OF_CITIZENSHIP:
            r = R.string.strProofOfCitizenship;
            break;
         case GF_DOCUMENT_IMAGE:
            r = R.string.strFieldTypeDocumentImage;
            break;
         case GF_OTHER:
            r = R.string.strOther;
            break;
         case GF_COLOR_DYNAMIC:
            r = R.string.strColorDynamic;
            break;
         case GF_GHOST_PORTRAIT:
            r = R.string.strGhostPortrait;
            break;
         case GF_STAMP:
            r = R.string.strStamp;
            break;
         case GF_PORTRAIT_OF_CHILD:
            r = R.string.strPortraitOfChild;
            break;
         case GF_FINGER_LEFT_THUMB:
            r = R.string.strfppLeftThumb;
            break;
         case GF_FINGER_LEFT_INDEX:
            r = R.string.strfppLeftIndexFinger;
            break;
         case GF_FINGER_LEFT_MIDDLE:
            r = R.string.strfppLeftMiddleFinger;
            break;
         case GF_FINGER_LEFT_RING:
            r = R.string.strfppLeftRingFinger;
            break;
         case GF_FINGER_LEFT_LITTLE:
            r = R.string.strfppLeftLittleFinger;
            break;
         case GF_FINGER_RIGHT_THUMB:
            r = R.string.strfppRightThumb;
            break;
         case GF_FINGER_RIGHT_INDEX:
            r = R.string.strfppRightIndexFinger;
            break;
         case GF_FINGER_RIGHT_MIDDLE:
            r = R.string.strfppRightMiddleFinger;
            break;
         case GF_FINGER_RIGHT_RING:
            r = R.string.strfppRightRingFinger;
            break;
         case GF_FINGER_RIGHT_LITTLE:
            r = R.string.strfppRightLittleFinger;
            break;
         // Unmapped codes return an empty string without touching resources, unlike eRPRM_Lights,
         // which returns the number as text.
         default:
            return "";
      }

      // The text comes from the Resources obtained above, so it follows that object's locale
      // configuration.
      return resources.getString(r);
   }
}
