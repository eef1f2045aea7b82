/*
 * Holds a region's label, code and emoji as final strings, and offers static lookups that scan a
 * list for the entry whose code equals a given string. toString joins the three fields with text
 * prefixes produced by decryptString. decryptString shifts each character by an offset and then
 * passes it through a method that is resolved reflectively and cached in LayoutInfo.methodCache.
 * It then optionally rotates and reverses the array. buildName supplies the names of those
 * reflective methods from nameBytes. The static counters are rewritten throughout but carry no
 * region data.
 */
package com.telrofen.welcome_sdk.data.local;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.Approval;
import com.telrofen.welcome_sdk.LayoutInfo;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Keep
public class Region {
  // Byte table from which reflective method names are built
  private static byte[] nameBytes;

  private static int nameSeed;

  // Counters used only for opaque control-flow branching
  private static int decodeCounter;

  private static int decodeState;

  private static int seedCounter;

  private static int seedState;

  /**
   * Passed as the second argument to the reflective transform for every decoded character; it is
   * set once, in the static initializer.
   */
  private static int decodeKey;

  private final String label;

  /**
   * This is the match key for both findByIsoCode overloads. It is compared as
   * code.equals(region.code), so an entry with a null code never matches.
   */
  private final String code;

  private final String emoji;

  static {
    // initKeys runs before any decoding, so nameBytes is already set when buildName reads it.
    initKeys();
    decodeCounter = 0;
    decodeState = 1;
    seedCounter = 0;
    seedState = 1;
    decodeKey = 1270198779;
  }

  /**
   * Linear scan that returns the first region whose code equals the argument, so with duplicate
   * codes the earliest entry wins. It returns null for an empty list or when nothing matches. A
   * null code argument throws NullPointerException once the list holds at least one region.
   */
  public static Region findByIsoCode(final List<Region> regions, final String code) {
    int i = seedCounter + 89;
    seedState = i % 128;
    int i1 = i % 2 == 0 ? 0 : 1;
    Iterator<Region> it = regions.iterator();
    if (i1 != 1) {
      int i2 = 86 / 0;
    }
    while ((it.hasNext() ? 0 : 1) != 1) {
      Region region = it.next();
      if ((code.equals(region.code) ? 23 : 82) != 82) {
        return region;
      }
      int i2 = seedCounter + 79;
      seedState = i2 % 128;
      int i3 = i2 % 2;
    }
    return null;
  }

  /**
   * Same scan as the two-argument overload, but a miss returns defaultValue instead of null; for
   * example, an empty list returns defaultValue on the first hasNext check.
   */
  public static Region findByIsoCode(final List<Region> regions, final String code, final Region defaultValue) {
    Iterator<Region> it = regions.iterator();
    Region region;
    do {
      if ((it.hasNext() ? 4 : 46) != 4) {
        return defaultValue;
      }
      int i = seedCounter + 77;
      seedState = i % 128;
      int i1 = i % 2;
      region = it.next();
    } while ((code.equals(region.code) ? 38 : 69) == 69);
    int i = seedState + 55;
    seedCounter = i % 128;
    if (i % 2 != 0) {
      int i1 = 59 / 0;
    }
    return region;
  }

  public Region(final String label, final String code, final String emoji) {
    this.label = label;
    this.code = code;
    this.emoji = emoji;
  }

  // Decodes an obfuscated string; the per-character transform and the index step are resolved reflectively and cached
  private static void decryptString(String encoded, int length, int offset, boolean reverse, int rotation,
      Object[] out) {
    // Reads the first length characters of encoded and delivers the result through out[0] instead
    // of a return value.
    try {
      Object source = encoded;
      if ((encoded != null ? 24 : 10) == 24) {
        int i = decodeCounter + 57;
        decodeState = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 1) {
          encoded.toCharArray();
          throw null;
        }
        source = encoded.toCharArray();
      }
      char[] chars = (char[]) source;
      // The Approval object carries the loop index, the current character and the rotation shift.
      // The loop never increments approval.index itself, so it depends on the reflective advance
      // method to move the index forward.
      Approval approval = new Approval();
      char[] result = new char[length];
      approval.index = 0;
      try {
        while (approval.index < length) {
          int index = approval.index;
          // The offset is added and the sum is truncated to 16 bits by the char cast; for example,
          // a character of value 100 with offset 253 becomes 353.
          char shifted = result[index] = (char) ((approval.current = chars[index]) + offset);
          int key = decodeKey;
          Object[] transformArgs = new Object[2];
          transformArgs[1] = key;
          transformArgs[0] = (int) shifted;
          Map methodCache = LayoutInfo.methodCache;
          // Integer keys identify cached Method objects in the shared map, so resolveClass and
          // buildName run only on the first miss for each key.
          Object transform = methodCache.get(-1527143316);
          if (transform == null) {
            float minVolume = AudioTrack.getMinVolume();
            Class resolved = (Class) LayoutInfo.resolveClass((char) (41959
                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                2251 - TextUtils.getOffsetBefore("", 0), KeyEvent.getDeadChar(0, 0) + 29);
            byte b = (byte) 0;
            byte b1 = (byte) (b + 1);
            Object[] name = new Object[1];
            buildName(b, b1, (byte) -b1, name);
            // The transform is looked up as a static method taking (int, int), and it is invoked
            // with a null receiver; its result is unboxed as a Character.
            transform = resolved.getMethod((String) name[0], int.class, int.class);
            methodCache.put(-1527143316, transform);
          }
          char transformed = (Character) ((Method) transform).invoke(null, transformArgs);
          result[index] = transformed;
          Object[] advanceArgs = {approval, approval};
          Object advance = methodCache.get(1424251102);
          if (advance == null) {
            Class resolved = (Class) LayoutInfo.resolveClass((char) Color.argb(0, 0, 0, 0),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 485,
                29 - (ViewConfiguration.getEdgeSlop() >> 16));
            byte b = (byte) 0;
            byte b1 = (byte) b;
            Object[] name = new Object[1];
            buildName(b, b1, (byte) (b1 - 1), name);
            advance = resolved.getMethod((String) name[0], Object.class, Object.class);
            methodCache.put(1424251102, advance);
          }
          ((Method) advance).invoke(null, advanceArgs);
        }
        // Rotates the array left by rotation positions. For example, with length 5 and rotation 2,
        // "abcde" becomes "cdeab": the first copy places characters 0 and 1 at positions 3 and 4,
        // and the second places characters 2 to 4 at positions 0 to 2. A rotation larger than
        // length makes arraycopy throw.
        if (rotation > 0) {
          int i = decodeCounter + 69;
          decodeState = i % 128;
          int i1 = i % 2;
          approval.shift = rotation;
          char[] copy = new char[length];
          System.arraycopy(result, 0, copy, 0, length);
          int shift = approval.shift;
          System.arraycopy(copy, 0, result, length - shift, shift);
          shift = approval.shift;
          System.arraycopy(copy, shift, result, 0, length - shift);
        }
        // Copies the array from back to front into a new array, stepping the index through the
        // same cached advance method.
        if (reverse) {
          char[] reversed = new char[length];
          approval.index = 0;
          while (approval.index < length) {
            int index = approval.index;
            reversed[index] = result[length - index - 1];
            Object[] advanceArgs = {approval, approval};
            Map methodCache = LayoutInfo.methodCache;
            Object advance = methodCache.get(1424251102);
            if (advance == null) {
              Class resolved = (Class) LayoutInfo.resolveClass((char) (ViewConfiguration.getTouchSlop()
                  >> 8), 485 - (KeyEvent.getMaxKeyCode() >> 16),
                  29 - View.combineMeasuredStates(0, 0));
              byte b = (byte) 0;
              byte b1 = (byte) b;
              Object[] name = new Object[1];
              buildName(b, b1, (byte) (b1 - 1), name);
              advance = resolved.getMethod((String) name[0], Object.class, Object.class);
              methodCache.put(1424251102, advance);
            }
            ((Method) advance).invoke(null, advanceArgs);
          }
          result = reversed;
        }
        out[0] = new String(result);
      } catch (Throwable th) {
        // Method.invoke wraps errors raised inside the target in InvocationTargetException, so a
        // throwable that has a cause is replaced by that cause before it is rethrown.
        Throwable cause = th.getCause();
        if (cause != null) {
          throw cause;
        }
        throw th;
      }
    } catch (Throwable undeclared) {
      // Lets checked throwables escape even though the method declares none.
      throw sneakyThrow(undeclared);
    }
  }

  // Builds a method name from the byte table
  private static void buildName(byte lengthSeed, int valueSeed, short offsetSeed, Object[] out) {
    // nameLength comes from lengthSeed and the first byte from valueSeed. Each later byte is the
    // previous value minus the next table entry. Both shown calls pass lengthSeed 0, which gives
    // nameLength 1, so the loop returns after writing one byte and never reads the table.
    int position = offsetSeed + 4;
    int nameLength = lengthSeed * 4 + 1;
    int value = valueSeed * 3 + 98;
    byte[] table = nameBytes;
    byte[] bytes = new byte[nameLength];
    int index;
    // A null table replaces the starting value with position minus nameLength.
    if (table == null) {
      index = 0;
      value = -nameLength + position;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      if (++index == nameLength) {
        // The hibyte constructor maps each byte to a char with a zero high byte, so negative bytes
        // become characters in the range 0x80 to 0xFF.
        out[0] = new String(bytes, 0);
        return;
      }
      position++;
      value = -table[position] + value;
    }
  }

  /**
   * nameBytes is set to an empty, non-null array, so buildName takes the non-null branch.
   */
  static void initKeys() {
    nameBytes = new byte[]{};
    nameSeed = 221;
  }

  /**
   * Returns label unchanged; the counter writes around it do not alter the value.
   */
  public String getLabel() {
    int i = seedState + 87;
    int i1 = seedCounter = i % 128;
    int i2 = i % 2;
    String str = this.label;
    int i3 = i1 + 39;
    seedState = i3 % 128;
    if ((i3 % 2 == 0 ? 1 : 0) != 1) {
      return str;
    }
    int i4 = 12 / 0;
    return str;
  }

  /**
   * Returns code, the same field that the findByIsoCode overloads match against.
   */
  public String getCode() {
    int i = seedState + 41;
    seedCounter = i % 128;
    String str;
    if ((i % 2 != 0 ? 23 : 95) != 23) {
      str = this.code;
    } else {
      str = this.code;
      int i1 = 91 / 0;
    }
    return str;
  }

  /**
   * Returns emoji unchanged.
   */
  public String getEmoji() {
    int i = seedState + 61;
    int i1 = seedCounter = i % 128;
    if ((i % 2 != 0 ? 22 : 69) != 69) {
      throw null;
    }
    String str = this.emoji;
    int i2 = i1 + 19;
    seedState = i2 % 128;
    if ((i2 % 2 == 0 ? 1 : 0) != 0) {
      int i3 = 8 / 0;
    }
    return str;
  }

  @Override
  @NonNull
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    // The signum of the clock picks the length: a positive elapsedRealtimeNanos gives 15 - 1 = 14.
    // Likewise, getOffsetBefore on an empty string at offset 0 returns 0, which keeps the offset
    // at 253.
    int labelLength = 15 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
    int labelOffset = 253 - TextUtils.getOffsetBefore("", 0);
    int labelRotation = 9 - (ViewConfiguration.getLongPressTimeout() >> 16);
    Object[] labelPrefix = new Object[1];
    decryptString("", labelLength, labelOffset, true, labelRotation, labelPrefix);
    // intern makes equal prefixes share one pooled instance. Each field value is followed by a
    // closing quote.
    StringBuilder append = sb.append(((String) labelPrefix[0]).intern()).append(this.label).append('\'');
    long uptimeMillis = SystemClock.uptimeMillis();
    // A positive uptimeMillis gives a length of 1 + 7 = 8.
    int codeLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 7;
    int codeOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 230;
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int codeRotation = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2;
    Object[] codePrefix = new Object[1];
    decryptString("", codeLength, codeOffset, false, codeRotation, codePrefix);
    StringBuilder append2 = append.append(((String) codePrefix[0]).intern()).append(this.code).append('\'');
    int emojiLength = 9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int emojiOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 234;
    int emojiRotation = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    Object[] emojiPrefix = new Object[1];
    decryptString("", emojiLength, emojiOffset, false, emojiRotation, emojiPrefix);
    // The emoji segment is appended last, and a closing brace ends the string.
    final String string = append2.append(((String) emojiPrefix[0]).intern()).append(this.emoji).append('\'').append('}').toString();
    int i = seedCounter + 3;
    seedState = i % 128;
    if ((i % 2 == 0 ? 31 : 28) == 31) {
      throw null;
    }
    return string;
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
