/*
 * Implements the selfie scan result DAO on top of Room. The constructor creates a RoomDatabase
 * reference, an insertion adapter and a shared delete statement, and the two public methods reuse
 * them. insertSelfieScanResult wraps a transactional insert in a Single that emits the new row id.
 * deleteAll wraps a transactional run of the shared delete statement in a Completable. Neither
 * method touches the database until its stream is subscribed. The SQL text for both statements is
 * rebuilt when Room asks for it, by per-class decoding routines that look up helper methods
 * reflectively through ReflectionCache. All four nested classes keep their own static counters,
 * which are updated on every call.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.DecodeState;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Room-style DAO implementation; its database work happens only inside the callables built by
 * insertSelfieScanResult and deleteAll.
 */
public final class SelfieScanResultDao_Impl implements SelfieScanResultDao {
  /**
   * Static counters shared by all instances. getRequiredConverters, insertSelfieScanResult and
   * deleteAll overwrite them with a sum taken modulo 128, so after the first update they stay
   * within 0 to 127.
   */
  private static int stateA = 1;
  private static int stateB;
  /**
   * Owns the transactions that both callables open and close around their statements.
   */
  final RoomDatabase database;

  /**
   * Compiles its insert SQL through createQuery and fills it through bind; it is used once per
   * insert inside a transaction.
   */
  final EntityInsertionAdapter<SelfieScanResultEntity> insertionAdapterOfSelfieScanResultEntity;

  /**
   * A single compiled delete statement; deleteAll acquires it for each run and must release it
   * afterwards.
   */
  final SharedSQLiteStatement deleteAllStatement;

  /**
   * Always returns an empty list, so this DAO declares no type converters. The counter arithmetic
   * around it does not change the result.
   */
  public static List<Class<?>> getRequiredConverters() {
    int cancel = stateA + 75;
    stateB = cancel % 128;
    int v1_2 = (cancel % 2);
    List list = Collections.emptyList();
    int v2_3 = (stateA + 121);
    stateB = (v2_3 % 128);
    v1_2 = (v2_3 % 2);
    return list;
  }

  // Rethrows any throwable without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T rethrowUnchecked(Throwable error) throws T {
    // Generic erasure turns the cast to T into a no-op, so a checked Throwable escapes even though
    // no throws clause declares it. Callers write "throw rethrowUnchecked(e)" so the compiler sees
    // an unconditional throw.
    throw (T) error;
  }

  /**
   * Creates the adapter and the shared statement once per DAO instance. Both capture __db, so all
   * later calls run against the same database.
   */
  public SelfieScanResultDao_Impl(RoomDatabase __db) {
    this.database = __db;
    // Anonymous insertion adapter. Its static fields are shared by every DAO instance, because
    // they belong to this one anonymous class.
    this.insertionAdapterOfSelfieScanResultEntity = new EntityInsertionAdapter<SelfieScanResultEntity>(__db) {
      // Byte source read by buildString. It stays null until initKeys$0 runs in the static
      // initializer.
      private static byte[] keyBytes = null;
      private static int keyOffset = 0;
      private static int counterA;
      private static int counterB;
      private static int counterC;
      private static int counterD;
      private static int keyInt;
      // Together with decodeFromBytes, this flag picks the source for decodeString: the byte path
      // runs first when decodeFromBytes is set, then the int-code path when this flag is false,
      // and otherwise the char path.
      private static boolean decodeFromChars;
      private static boolean decodeFromBytes;
      // Lookup table that decodeString indexes with each input unit. Before use, every entry is
      // passed through a reflectively resolved function.
      private static char[] charTable;

      static {
        // Runs first so that keyBytes and keyOffset are set before any decoding routine can read
        // them.
        initKeys$0();
        counterA = 0;
        counterB = 1;
        counterC = 0;
        counterD = 1;
        keyInt = -2034609900;
        decodeFromChars = true;
        decodeFromBytes = true;
        charTable = new char[]{};
      }

      // Decodes the obfuscated query text into out[0].
      private static void decodeString(String chars, String bytesText, int[] codes, int offset, Object[] out)
          throws Throwable {
        byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
        char[] input = null;
        if (chars != null) {
          int c = counterA + 53;
          counterB = c % 128;
          if (c % 2 == 0) {
            chars.toCharArray();
            throw null;
          }
          input = chars.toCharArray();
        }
        // Holds the shared index and length that the byte and char loops read on each pass.
        DecodeState state = new DecodeState();
        char[] table = charTable;
        Throwable error;
        decode: {
          // Builds a mapped copy of charTable one entry at a time. The field itself is left
          // unchanged, so the mapping is redone on every decode.
          if (table != null) {
            int length = table.length;
            char[] mapped = new char[length];
            for (int j = 0; j < length; j++) {
              char entry = table[j];
              char value;
              try {
                Object[] args = {(int) entry};
                Map cache = ReflectionCache.methodCache;
                // The Method is resolved once, through forName, buildString and getMethod, and
                // cached under a fixed int key. Later decodes skip the reflective lookup.
                Object method = cache.get(202437794);
                if (method == null) {
                  Class type = (Class) ReflectionCache.forName((char) (AndroidCharacter.getMirror('0')
                      + 54829), 2550 - TextUtils.indexOf("", "", 0, 0),
                      41 - (ViewConfiguration.getTouchSlop() >> 8));
                  byte b = (byte) 1;
                  byte b1 = (byte) (b - 1);
                  Object[] name = new Object[1];
                  buildString(b, b1, (byte) b1, name);
                  method = type.getMethod((String) name[0], int.class);
                  cache.put(202437794, method);
                }
                value = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              mapped[j] = value;
            }
            int c = counterB + 117;
            counterA = c % 128;
            int i2 = c % 2;
            table = mapped;
          }
          // keyInt is turned into the per-character subtrahend by a reflectively resolved int
          // function. The same shift is subtracted from every output character.
          int key = keyInt;
          int shift;
          try {
            Object[] args = {key};
            Map cache = ReflectionCache.methodCache;
            Object method = cache.get(-1714181063);
            if (method == null) {
              char c = (char) (ViewConfiguration.getEdgeSlop() >> 16);
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              Class type = (Class) ReflectionCache.forName(c,
                  3106 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                  42 - ExpandableListView.getPackedPositionGroup(0L));
              byte b = (byte) -keyBytes[3];
              byte b1 = (byte) (b - 2);
              Object[] name = new Object[1];
              buildString(b, b1, (byte) b1, name);
              method = type.getMethod((String) name[0], int.class);
              cache.put(-1714181063, method);
            }
            shift = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break decode;
          }
          // Reads the bytes from the end: for a length of 3, position 0 takes bytes[2] and
          // position 2 takes bytes[0]. It then indexes the table at byte plus offset and subtracts
          // shift. Nothing else in this loop changes state.index, so the loop ends only because
          // the invoked helper, given state twice, advances it.
          if (decodeFromBytes) {
            char[] result = new char[state.length = bytes.length];
            state.index = 0;
            while (true) {
              int pos = state.index;
              int len = state.length;
              if (pos >= len) {
                out[0] = new String(result);
                return;
              }
              result[pos] = (char) (table[bytes[len - 1 - pos] + offset] - shift);
              try {
                Object[] args = {state, state};
                Map cache = ReflectionCache.methodCache;
                Object method = cache.get(-363288981);
                if (method == null) {
                  char c = (char) TextUtils.getOffsetBefore("", 0);
                  float complexToFloat = TypedValue.complexToFloat(0);
                  Class type = (Class) ReflectionCache.forName(c,
                      (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 543,
                      29 - TextUtils.indexOf("", '0'));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  Object[] name = new Object[1];
                  buildString(b, b1, (byte) b1, name);
                  method = type.getMethod((String) name[0], Object.class, Object.class);
                  cache.put(-363288981, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
            }
          }
          int next = 0;
          // Int-code path with an explicit increment through next. Like the byte path it reads
          // codes in reverse, but it subtracts offset instead of adding it.
          if (!decodeFromChars) {
            char[] result = new char[state.length = codes.length];
            while (true) {
              state.index = next;
              int pos = state.index;
              int len = state.length;
              if (pos >= len) {
                break;
              }
              int c = counterB + 13;
              counterA = c % 128;
              int i4 = c % 2;
              result[pos] = (char) (table[codes[len - 1 - pos] - offset] - shift);
              next = pos + 1;
            }
            out[0] = new String(result);
            return;
          }
          // Char path, used when the other two do not return. The input must be non-null here,
          // because its length sizes the result.
          char[] result = new char[state.length = input.length];
          state.index = 0;
          while (true) {
            int pos = state.index;
            int len = state.length;
            if (pos >= len) {
              out[0] = new String(result);
              return;
            }
            int c = counterA + 47;
            counterB = c % 128;
            if (c % 2 != 0) {
              result[pos] = (char) (table[input[len - 1 - pos] - offset] - shift);
              try {
                Object[] args = {state, state};
                Map cache = ReflectionCache.methodCache;
                Object method = cache.get(-363288981);
                if (method == null) {
                  Class type = (Class) ReflectionCache.forName((char) TextUtils.getCapsMode("", 0,
                      0), 543 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                      30 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  Object[] name = new Object[1];
                  buildString(b, b1, (byte) b1, name);
                  method = type.getMethod((String) name[0], Object.class, Object.class);
                  cache.put(-363288981, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
            } else {
              result[pos] = (char) (table[input[len % 0 + pos] >>> offset] - shift);
              try {
                Object[] args = {state, state};
                Map cache = ReflectionCache.methodCache;
                Object method = cache.get(-363288981);
                if (method == null) {
                  char ch = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                  int second = TextUtils.lastIndexOf("", '0', 0) + 544;
                  float complexToFloat = TypedValue.complexToFloat(0);
                  Class type = (Class) ReflectionCache.forName(ch, second,
                      30 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  Object[] name = new Object[1];
                  buildString(b, b1, (byte) b1, name);
                  method = type.getMethod((String) name[0], Object.class, Object.class);
                  cache.put(-363288981, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
            }
          }
        }
        // Reflective invoke wraps a helper's exception, so the underlying cause is rethrown when
        // there is one. Lookup failures that have no cause are rethrown as they are.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }

      // Builds a reflection member name from the key bytes into out[0].
      private static void buildString(byte seed, byte start, short size, Object[] out) {
        int length = 1 - size * 3;
        byte[] data = keyBytes;
        int value = seed + 112;
        int pos = start * 3 + 4;
        byte[] bytes = new byte[length];
        int index;
        // When keyBytes is null, the start value is raised by the length and the read position
        // moves forward by one.
        if (data == null) {
          value += length;
          pos++;
          index = 0;
        } else {
          index = 0;
        }
        while (true) {
          int next = index + 1;
          bytes[index] = (byte) value;
          if (next == length) {
            out[0] = new String(bytes, 0);
            return;
          }
          value = data[pos] + value;
          pos++;
          index = next;
        }
      }

      // Binds the columns by position: 1 id, 2 sessionId, 3 verified stored as 1 or 0, 4
      // resultData, and 5 selfieData. These positions must match the placeholders in the text that
      // createQuery returns. Null strings are bound as SQL NULL rather than passed to bindString.
      private static void bindEntity(SupportSQLiteStatement stmt, SelfieScanResultEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSessionId());
        boolean verified = value.isVerified();
        int flag;
        if (verified) {
          int i6 = counterD + 51;
          counterC = i6 % 128;
          int i3 = i6 % 2;
          flag = 1;
        } else {
          flag = 0;
        }
        stmt.bindLong(3, flag);
        if (value.getResultData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResultData());
        }
        if (value.getSelfieData() == null) {
          int cancel3 = counterD + 19;
          counterC = cancel3 % 128;
          if (cancel3 % 2 != 0) {
            stmt.bindNull(3);
            return;
          }
          stmt.bindNull(5);
          return;
        }
        stmt.bindString(5, value.getSelfieData());
      }

      // Called from the static initializer to set the byte source and offset before first use.
      static void initKeys$0() {
        keyBytes = new byte[]{};
        keyOffset = 102;
      }

      // Room calls bind once per inserted entity, after the statement has been compiled. The work
      // itself is done in bindEntity.
      @Override
      public void bind(SupportSQLiteStatement stmt, SelfieScanResultEntity value) {
        int i = counterC + 69;
        counterD = i % 128;
        int i2 = i % 2 == 0 ? 18 : 17;
        bindEntity(stmt, value);
        if (i2 != 17) {
          throw null;
        }
      }

      // Room asks for this text when it compiles the insert statement. The decoded string is
      // interned, so repeated requests share a single instance.
      @Override
      public String createQuery() {
        int i = counterD + 7;
        counterC = i % 128;
        int cancel2 = i % 2;
        // Color.argb(0, 0, 0, 0) is 0, so the offset passed to decodeString is 127.
        int i3 = 127 - Color.argb(0, 0, 0, 0);
        Object[] objs = new Object[1];
        try {
          decodeString(null, "",
              null, i3, objs);
        } catch (Throwable e) {
          // Any failure in decoding reaches Room as an unchecked exception.
          throw SelfieScanResultDao_Impl.<RuntimeException>rethrowUnchecked(e);
        }
        String s = ((String) objs[0]).intern();
        int i4 = counterD + 45;
        counterC = i4 % 128;
        if (i4 % 2 != 0) {
          throw null;
        }
        return s;
      }
    };
    // Shared delete statement. Its own static counters and keys are separate from the adapter's.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      private static byte[] keyBytes = null;
      private static int keyOffset = 0;
      private static int counterA;
      private static int counterB;
      private static int counterC;
      private static int counterD;
      // Four 16-bit key values used by the pairwise round function in decodeString.
      private static char key0;
      private static char key1;
      private static char key2;
      private static char key3;

      static {
        initKeys$0();
        counterA = 0;
        counterB = 1;
        counterC = 0;
        counterD = 1;
        key0 = '\u689a';
        key1 = '\u782e';
        key2 = '\ub221';
        key3 = '\u3fe3';
      }

      // Decodes the obfuscated query text pairwise into out[0].
      private static void decodeString(String text, int length, Object[] out) throws Throwable {
        char[] input = null;
        int i1 = counterA + 111;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
          int i2 = 47 / 0;
          if (text != null) {
            input = text.toCharArray();
          }
        } else if (text != null) {
          input = text.toCharArray();
        }
        // The cursor's index is the only loop position. It advances only through the reflective
        // call made after each pair.
        DecodeCursor cursor = new DecodeCursor();
        char[] result = new char[input.length];
        cursor.index = 0;
        char[] fragment = new char[2];
        int i_1 = counterB + 71;
        counterA = i_1 % 128;
        int i_2 = i_1 % 2;
        while (true) {
          int pos = cursor.index;
          if (pos >= input.length) {
            out[0] = new String(result, 0, length);
            return;
          }
          int current = counterB;
          int i_4 = current + 71;
          counterA = i_4 % 128;
          int i_5 = i_4 % 2;
          fragment[0] = input[pos];
          fragment[1] = input[pos + 1];
          int i_6 = current + 71;
          counterA = i_6 % 128;
          int i_7 = i_6 % 2;
          // sum starts at 58224 and drops by 40503 each round, so it is 17721 after the first
          // round. The int keeps its full value instead of being truncated to 16 bits.
          int sum = 58224;
          int round = 0;
          while (true) {
            Throwable error;
            step: {
              // Sixteen rounds per pair. Each round first replaces fragment[1], using fragment[0]
              // and key0, then replaces fragment[0], using the new fragment[1] and key3.
              if (round < 16) {
                char high = fragment[1];
                char low = fragment[0];
                // key2 is XORed with a long constant, and the (int) then (char) casts keep only
                // its low 16 bits before the addition.
                int mixed = low + sum ^ (low << 4) + (char) (int) (key2 ^ 0x8b3dd43dc87da944L);
                int shifted = low >>> 5;
                char firstKey = key0;
                Map cache;
                char value;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) firstKey;
                  args[2] = shifted;
                  args[1] = mixed;
                  args[0] = (int) high;
                  cache = ReflectionCache.methodCache;
                  // Both round halves share the cache key 693029573, so the 4-int helper is
                  // resolved at most once across all rounds and pairs.
                  Object method = cache.get(693029573);
                  if (method == null) {
                    char c = (char) (31625 - MotionEvent.axisFromString(""));
                    float minVolume = AudioTrack.getMinVolume();
                    Class type = (Class) ReflectionCache.forName(c,
                        686 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 65);
                    byte b = (byte) 0;
                    byte b1 = (byte) (b - 1);
                    Object[] name = new Object[1];
                    buildString(b, b1, (byte) (b1 + 1), name);
                    String methodName = (String) name[0];
                    Class[] params = new Class[4];
                    Class<Integer> intType = int.class;
                    params[0] = intType;
                    params[1] = intType;
                    params[2] = intType;
                    params[3] = intType;
                    method = type.getMethod(methodName, params);
                    cache.put(693029573, method);
                  }
                  value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break step;
                }
                fragment[1] = value;
                char other = fragment[0];
                int mixed2 = value + sum
                    ^ (value << 4) + (char) (int) (key1 ^ 0x8b3dd43dc87da944L);
                int shifted2 = value >>> 5;
                char secondKey = key3;
                char value2;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) secondKey;
                  args[2] = shifted2;
                  args[1] = mixed2;
                  args[0] = (int) other;
                  Object method = cache.get(693029573);
                  if (method == null) {
                    char c = (char) (31626 - Color.blue(0));
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class type = (Class) ReflectionCache.forName(c,
                        686
                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 64);
                    byte b = (byte) 0;
                    byte b1 = (byte) (b - 1);
                    Object[] name = new Object[1];
                    buildString(b, b1, (byte) (b1 + 1), name);
                    String methodName = (String) name[0];
                    Class[] params = new Class[4];
                    Class<Integer> intType = int.class;
                    params[0] = intType;
                    params[1] = intType;
                    params[2] = intType;
                    params[3] = intType;
                    method = type.getMethod(methodName, params);
                    cache.put(693029573, method);
                  }
                  value2 = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break step;
                }
                fragment[0] = value2;
                sum -= 40503;
                round++;
                int i_10 = counterB + 101;
                counterA = i_10 % 128;
                int i_11 = i_10 % 2;
                continue;
              }
              // After the sixteenth round, the pair is written back to the same positions it came
              // from.
              int index = cursor.index;
              result[index] = fragment[0];
              result[index + 1] = fragment[1];
              try {
                Object[] args = {cursor, cursor};
                Map cache = ReflectionCache.methodCache;
                Object method = cache.get(1611344572);
                if (method == null) {
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  float maxVolume = AudioTrack.getMaxVolume();
                  method = ((Class) ReflectionCache.forName((char) (31653
                      - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                      (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 338,
                      78 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                      .getMethod("", Object.class, Object.class);
                  cache.put(1611344572, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break step;
              }
              int i_12 = counterA + 113;
              counterB = i_12 % 128;
              int i_13 = i_12 % 2;
              break;
            }
            // As in the adapter's decoder, the cause of a wrapped invoke failure is rethrown in
            // preference to the wrapper.
            Throwable fault = error.getCause();
            if (fault != null) {
              throw fault;
            }
            throw error;
          }
        }
      }

      // Builds a reflection member name from the key bytes into out[0].
      private static void buildString(short size, int start, byte seed, Object[] out) {
        int index = start + 4;
        int resultLength = 1 - size * 4;
        int keyShift = 109 - seed * 2;
        byte[] dataChunk = keyBytes;
        byte[] bytes = new byte[resultLength];
        int dataIter = -1;
        int last = resultLength - 1;
        // When keyBytes is null, the start value is lowered by the final index, so that
        // resultLength - 1 is subtracted from it.
        if (dataChunk == null) {
          keyShift = -last + keyShift;
        }
        while (true) {
          dataIter++;
          index++;
          bytes[dataIter] = (byte) keyShift;
          if (dataIter == last) {
            out[0] = new String(bytes, 0);
            return;
          }
          keyShift = -dataChunk[index] + keyShift;
        }
      }

      // Runs from the static initializer, before decodeString or buildString can be called.
      static void initKeys$0() {
        keyBytes = new byte[]{};
        keyOffset = 28;
      }

      // Room compiles this text once into the shared statement that deleteAll acquires.
      @Override
      public String createQuery() {
        int cancel2 = counterC + 101;
        counterD = cancel2 % 128;
        int i = cancel2 % 2;
        TextUtils.lastIndexOf("", '0', 0, 0);
        // getEdgeSlop() shifted right by 16 is 0 for any slop below 65536, which gives a decoded
        // length of 30.
        int v2 = (ViewConfiguration.getEdgeSlop() >> 16) + 30;
        Object[] objArray = new Object[1];
        try {
          decodeString("",
              v2, objArray);
        } catch (Throwable e) {
          throw SelfieScanResultDao_Impl.<RuntimeException>rethrowUnchecked(e);
        }
        String s_1 = ((String) objArray[0]).intern();
        int i_2 = counterC + 35;
        counterD = i_2 % 128;
        int i_3 = i_2 % 2;
        return s_1;
      }
    };
  }

  /**
   * Builds the insert lazily. Each subscription to the returned Single runs a new transaction and
   * inserts the entity again.
   */
  @Override
  public final Single<Long> insertSelfieScanResult(final SelfieScanResultEntity entity) {
    Callable<Long> callable = new Callable() {

      private static int callStateA = 1;
      private static int callStateB;

      // The transaction is marked successful only if insertAndReturnId returns normally. Otherwise
      // endTransaction in the finally block ends it without that mark, and the exception
      // propagates to call.
      private Long insertAndGetId() {

        int i1 = callStateB + 17;
        callStateA = i1 % 128;
        int i2 = i1 % 2;

        database.beginTransaction();

        Long res;

        try {
          // Binds the entity through bindEntity and returns the row id reported by the adapter.
          long insertAndId = insertionAdapterOfSelfieScanResultEntity.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          res = insertAndId;
        } finally {
          // Always runs, so a failing insert cannot leave the transaction open.
          database.endTransaction();
        }

        int i3 = callStateB + 55;
        callStateA = i3 % 128;
        if (i3 % 2 == 0) {
          throw null;
        }

        return res;
      }

      @Override
      public Object call() throws Exception {
        int i1 = callStateA + 45;
        callStateB = i1 % 128;

        if (i1 % 2 != 0) {
          insertAndGetId();
          throw null;
        }

        return insertAndGetId();
      }
    };
    // fromCallable defers the work until subscription and reports anything that call throws as an
    // error signal.
    Single<Long> single = Single.fromCallable(callable);
    int i1 = stateB + 1;
    stateA = i1 % 128;
    if ((i1 % 2 == 0 ? 1 : 0) == 1) {
      throw null;
    }
    return single;
  }

  @Override
  public final Completable deleteAll() {
    // Like the insert callable, this keeps its own static counters, which are shared by every
    // Completable that deleteAll returns.
    Callable<Void> ca = new Callable() {

      private static int callStateA = 1;
      private static int callStateB;

      // Acquires the shared statement before the transaction begins. The finally block closes the
      // transaction before the statement is released, so the statement goes back to its holder
      // even when the delete fails.
      private Void executeDeleteAll() {

        int i2 = callStateB + 11;
        callStateA = i2 % 128;
        int i3 = i2 % 2;
        SupportSQLiteStatement stmt = deleteAllStatement.acquire();

        database.beginTransaction();
        try {
          // Runs the compiled delete. Its affected-row count is discarded.
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          deleteAllStatement.release(stmt);
        }

        int i4 = callStateA + 45;
        callStateB = i4 % 128;

        if (i4 % 2 != 0) {
          throw null;
        }

        return null;
      }

      @Override
      public Void call() throws Exception {

        int i = callStateA + 105;
        callStateB = i % 128;

        if (i % 2 != 0) {
          executeDeleteAll();
          throw null;
        }
        // Returns null; Completable.fromCallable ignores the value and completes once call
        // returns.
        return executeDeleteAll();
      }
    };
    // Nothing runs until subscription, and each subscriber triggers its own delete transaction.
    Completable c = Completable.fromCallable(ca);
    int i = stateA + 63;
    stateB = i % 128;
    int i2 = i % 2;
    return c;
  }
}
