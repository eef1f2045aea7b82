/*
 * Glide bitmap transformation that rotates each loaded image by a fixed angle and adds that angle
 * to Glide's disk cache key. transform builds a rotation Matrix and lets Bitmap.createBitmap
 * produce the rotated copy. updateDiskCacheKey puts a string from decodeString in front of the
 * angle. decodeString walks the static encodedChars table through three static methods that it
 * resolves by reflection and keeps in the shared LayoutInfo.methodCache. The method names for
 * those lookups come from decodeMethodName, which reads the static nameBytes table filled in by
 * the static initializer.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.LayoutInfo;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Map;

public class RotateTransformation extends BitmapTransformation {

  /**
   * Table read by decodeMethodName: each entry is subtracted from the running value to give the
   * next name character.
   */
  private static byte[] nameBytes;
  /**
   * Masked with small constants to choose decodeMethodName seeds; initNameTable overwrites the
   * zero assigned just before it in the static block.
   */
  private static int nameSeed;
  /**
   * Source characters for decodeString, indexed at offset + position.
   */
  private static char[] encodedChars;
  /**
   * Passed unchanged as the third argument of every reflective mixing call in decodeString.
   */
  private static long decodeKey;

  /**
   * Angle in degrees for Matrix.postRotate, where positive values turn clockwise on screen; it is
   * also appended to the cache key.
   */
  private float rotationDegrees;

  static {
    nameSeed = 0;
    initNameTable();
    encodedChars = new char[]{};
    decodeKey = -6229744150682992926L;
  }

  static void initNameTable() {
    nameBytes = new byte[]{};
    nameSeed = 183;
  }

  public RotateTransformation(float rotationDegrees) {
    this.rotationDegrees = rotationDegrees;
  }

  /**
   * Ignores pool, outWidth and outHeight: the whole source is rotated and createBitmap sizes the
   * result to the rotated bounds, so a 90-degree turn of a 200x100 image yields 100x200, and the
   * filter flag enables bilinear sampling for angles that are not multiples of 90.
   */
  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
    Matrix matrix = new Matrix();
    matrix.postRotate(rotationDegrees);

    return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
            source.getHeight(), matrix, true);
  }

  /**
   * Appending rotationDegrees makes a 90-degree and a 180-degree transformation of the same image
   * hash differently; the string bytes use the platform default charset.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    StringBuilder builder = new StringBuilder();
    float maxVolume = AudioTrack.getMaxVolume();
    int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
    int length = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
    long uptimeMillis = SystemClock.uptimeMillis();
    char key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
    // decodeString hands back its string through this one-element array instead of a return value.
    Object[] decoded = new Object[1];
    decodeString(offset, length, key, decoded);
    messageDigest.update(builder.append(((String) decoded[0]).intern())
        .append(rotationDegrees).toString().getBytes());
  }

  // Decodes a string from the encoded character table through reflectively resolved helper methods.
  private static void decodeString(int offset, int length, char key, Object[] result) {
    // The outer try sends every Throwable, checked reflection exceptions included, through
    // rethrow, so the method needs no throws clause.
    try {
      // cursor.position is the loop index and is moved only by the reflective advance call, so
      // each iteration depends on that call to progress.
      DecodeCursor cursor = new DecodeCursor();
      long[] values = new long[length];
      cursor.position = 0;
      try {
        // First pass: one reflective call widens each encoded char to a long, and a second call
        // combines it with its position, decodeKey and key, storing the result in values.
        while (cursor.position < length) {
          int position = cursor.position;
          char encoded = encodedChars[offset + position];

          Object[] widenArgs = {(int) encoded};
          Map methodCache = LayoutInfo.methodCache;
          // Methods are looked up by fixed integer ids in the shared cache and resolved only on a
          // miss, so later characters and later calls reuse the same Method object.
          Object widenMethod = methodCache.get(-764543712);
          if (widenMethod == null) {
            char classSeed = (char) TextUtils.getOffsetAfter("", 0);
            int classId = 2088 - TextUtils.indexOf("", '0');
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Class widenClass = (Class) LayoutInfo.resolveClass(classSeed, classId,
                30 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
            byte seed = (byte) (nameSeed & 0xb);
            byte lengthSeed = (byte) (seed - 3);
            Object[] name = new Object[1];
            decodeMethodName(seed, lengthSeed, (byte) lengthSeed, name);
            widenMethod = widenClass.getMethod((String) name[0], int.class);
            methodCache.put(-764543712, widenMethod);
          }
          // All three targets are static, so they are invoked with a null receiver.
          long widened = (Long) ((Method) widenMethod).invoke(null, widenArgs);

          Object[] mixArgs = new Object[4];
          mixArgs[3] = (int) key;
          mixArgs[2] = decodeKey;
          mixArgs[1] = (long) position;
          mixArgs[0] = widened;
          Object mixMethod = methodCache.get(1338015595);
          if (mixMethod == null) {
            Class mixClass = (Class) LayoutInfo.resolveClass((char) (41959 - KeyEvent.normalizeMetaState(0)),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2251,
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 29);
            byte seed = (byte) (nameSeed & 0xa);
            byte lengthSeed = (byte) (seed - 2);
            Object[] name = new Object[1];
            decodeMethodName(seed, lengthSeed, (byte) lengthSeed, name);
            mixMethod = mixClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
            methodCache.put(1338015595, mixMethod);
          }
          values[position] = (Long) ((Method) mixMethod).invoke(null, mixArgs);

          // Passing the cursor lets the resolved method update cursor.position, which the loop
          // condition reads.
          Object[] advanceArgs = {cursor, cursor};
          Object advanceMethod = methodCache.get(-1823624623);
          if (advanceMethod == null) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Class advanceClass = (Class) LayoutInfo.resolveClass((char) ((packedPosition < 0L ? -1
                    : packedPosition == 0L ? 0 : 1) + 1),
                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 2172,
                TextUtils.indexOf("", '0', 0, 0) + 80);
            byte seed = (byte) 0;
            byte lengthSeed = (byte) seed;
            Object[] name = new Object[1];
            decodeMethodName(seed, lengthSeed, (byte) lengthSeed, name);
            advanceMethod = advanceClass.getMethod((String) name[0], Object.class, Object.class);
            methodCache.put(-1823624623, advanceMethod);
          }
          ((Method) advanceMethod).invoke(null, advanceArgs);
        }

        // Second pass narrows each mixed long to a char, keeping its low 16 bits, and advances the
        // cursor with the same cached method.
        char[] chars = new char[length];
        cursor.position = 0;
        while (cursor.position < length) {
          int position = cursor.position;
          chars[position] = (char) values[position];

          Object[] advanceArgs = {cursor, cursor};
          Map methodCache = LayoutInfo.methodCache;
          Object advanceMethod = methodCache.get(-1823624623);
          if (advanceMethod == null) {
            char classSeed = (char) TextUtils.getOffsetBefore("", 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Class advanceClass = (Class) LayoutInfo.resolveClass(classSeed,
                2173 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (ViewConfiguration.getScrollBarSize() >> 8) + 79);
            byte seed = (byte) 0;
            byte lengthSeed = (byte) seed;
            Object[] name = new Object[1];
            decodeMethodName(seed, lengthSeed, (byte) lengthSeed, name);
            advanceMethod = advanceClass.getMethod((String) name[0], Object.class, Object.class);
            methodCache.put(-1823624623, advanceMethod);
          }
          ((Method) advanceMethod).invoke(null, advanceArgs);
        }
        result[0] = new String(chars);
      } catch (Throwable e) {
        // Any caught throwable with a cause is replaced by that cause, which unwraps the
        // InvocationTargetException that Method.invoke raises when the target fails.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a string of length 1 - 2 * lengthSeed that starts at value seed + 97 and subtracts
   * successive nameBytes entries from index 4 - 2 * positionSeed onward; for example, lengthSeed
   * -2 and positionSeed -2 give five characters using table indices 8 to 11.
   */
  private static void decodeMethodName(int seed, int lengthSeed, int positionSeed, Object[] result) {
    int position = 4 - positionSeed * 2;
    int length = 1 - lengthSeed * 2;
    byte[] table = nameBytes;
    int value = seed + 97;
    byte[] out = new byte[length];
    int index = 0;
    if (table == null) {
      value = -value + position++;
    }
    while (true) {
      out[index++] = (byte) value;
      if (index == length) {
        // The String(byte[], int) constructor uses 0 as the high byte, so each byte becomes the
        // char with the same low 8 bits.
        result[0] = new String(out, 0);
        return;
      }
      byte step = table[position];
      position++;
      value = -step + value;
    }
  }

  /**
   * The unchecked cast to the inferred type parameter lets any Throwable be thrown without a
   * throws clause; the RuntimeException return type only lets callers write throw rethrow(x) so
   * the compiler sees that path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
