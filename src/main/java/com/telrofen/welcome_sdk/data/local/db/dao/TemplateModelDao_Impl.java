/*
 * Implements TemplateModelDao over a Room database for TemplateModel rows with two nullable string
 * columns. getAll and getTemplate run a query with no bind arguments and map cursor rows by column
 * name. insert and deleteAll return Completables whose callables run the insertion adapter or the
 * shared delete statement inside a transaction once subscribed. Every SQL string and column name
 * is produced at runtime by a decodeString routine. That routine pushes each input character
 * through helper methods found by reflection and cached in the static
 * ReflectionHelper.methodCache. The static counters flowStep and flowParity are advanced modulo
 * 128 as methods run and persist across calls.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.IndexState;
import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.SeededIndexState;
import com.telrofen.welcome_sdk.data.TemplateModel;

import io.reactivex.Completable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Its database, insertion adapter and delete statement are package-private final fields, so
 * DeleteAllCallable in the same package reads them directly. All three are set once in the
 * constructor.
 */
public final class TemplateModelDao_Impl implements TemplateModelDao {
  /**
   * Supplies the per-byte deltas that decodeMethodName applies after the first name byte. initKeys
   * assigns it during static initialization, before any static method can run.
   */
  private static byte[] keyBytes = null;
  /**
   * This zero initializer runs before the static block, so the value that initKeys assigns there
   * is the one that remains.
   */
  private static int keyOffset = 0;
  private static int decodeStep;
  private static int decodeParity;
  private static int flowParity;
  private static int flowStep;
  /**
   * Folded with a fixed constant into every value that decodeString stores.
   */
  private static long decodeKey;
  /**
   * The Room database; its beginTransaction, setTransactionSuccessful and endTransaction calls
   * bracket both insert and delete.
   */
  final RoomDatabase __db;
  /**
   * Binds a TemplateModel into the compiled insert statement; it is used only inside the
   * transaction in insert.
   */
  final EntityInsertionAdapter<TemplateModel> __insertionAdapterOfTemplateModel;
  /**
   * Acquired and released by DeleteAllCallable around executeUpdateDelete, so the compiled
   * statement can be reused between calls.
   */
  final SharedSQLiteStatement __deleteAllStatement;

  static {
    initKeys();
    decodeStep = 0;
    decodeParity = 1;
    // The counters start at 0 and 1. For example, the first getTemplate call computes 1 + 117 =
    // 118 and stores 118 in flowParity.
    flowParity = 0;
    flowStep = 1;
    decodeKey = -5696735098609261513L;
  }

  /**
   * This constructor only creates the two Room helpers; Room calls their createQuery when it
   * compiles a statement, not here.
   */
  public TemplateModelDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Its static fields shadow the outer class's fields of the same names, so this adapter keeps
    // its own counters, key bytes and decodeKey.
    this.__insertionAdapterOfTemplateModel = new EntityInsertionAdapter(__db) {
      private static byte[] keyBytes = null;
      private static int keyOffset;
      private static int decodeStep;
      private static int decodeParity;
      private static int flowParity;
      private static int flowStep;
      private static char[] encodedChars;
      private static long decodeKey;

      static {
        // keyOffset is zeroed before initKeys runs, so the 95 that initKeys assigns is the value
        // that decodeString later masks. For example, 95 & 3 = 3 and 95 & 2 = 2; swapping these
        // two lines would leave both masks at 0.
        keyOffset = 0;
        initKeys();
        decodeStep = 0;
        decodeParity = 1;
        flowParity = 0;
        flowStep = 1;
        // decodeString reads source characters from this array at offset + index; the static block
        // assigns it before any decode.
        encodedChars = new char[]{};
        decodeKey = -5710910847302022983L;
      }

      // Decodes an obfuscated string through reflectively resolved helper methods.
      private static void decodeString(int offset, int length, char keyChar, Object[] out) {
        // Works in two passes over one IndexState. The first pass fills values with one long per
        // source character through a mix helper, a four-argument combine helper and an advance
        // helper. The second pass narrows each long to a char and puts the resulting String in
        // out[0]. The loop re-reads state.index at the top of each pass and never increments it
        // itself, so progress depends on the advance helper, which receives the state object.
        try {
          IndexState state = new IndexState();
          // Holds full 64-bit results; the later cast to char keeps only the low 16 bits.
          long[] values = new long[length];
          state.index = 0;
          int step = decodeStep + 117;
          decodeParity = step % 128;
          int parity = step % 2;
          Throwable error;
          while (true) {
            int index = state.index;
            if (index >= length) {
              char[] chars = new char[length];
              // Resetting the index lets the second pass reuse the same state object and the same
              // cached advance helper.
              state.index = 0;
              while (true) {
                int charIndex = state.index;
                int pending;
                if (charIndex < length) {
                  pending = 1;
                } else {
                  try {
                    pending = 0;
                  } catch (Throwable caught) {
                    error = caught;
                    break;
                  }
                }
                if (pending == 0) {
                  String result = new String(chars);
                  int nextStep = decodeStep + 9;
                  decodeParity = nextStep % 128;
                  int nextParity = nextStep % 2;
                  out[0] = result;
                  return;
                }
                chars[charIndex] = (char) (int) values[charIndex];
                try {
                  Object[] advanceArgs = {state, state};
                  Map methodCache = ReflectionHelper.methodCache;
                  // This uses the same cache key as the advance call in the first pass, so
                  // whichever call misses first fills the entry for both.
                  Object method = methodCache.get(-1823624623);
                  if (method == null) {
                    Class helperClass = (Class) ReflectionHelper.loadClass((char) (KeyEvent.getMaxKeyCode()
                        >> 16), TextUtils.getOffsetAfter("", 0) + 2172,
                        (byte) KeyEvent.getModifierMetaStateMask() + 80);
                    byte nameBase = (byte) 0;
                    byte nameStart = (byte) nameBase;
                    Object[] nameOut = new Object[1];
                    decodeMethodName(nameBase, nameStart, (byte) nameStart, nameOut);
                    method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                    methodCache.put(-1823624623, method);
                  }
                  ((Method) method).invoke(null, advanceArgs);
                } catch (Throwable caught) {
                  error = caught;
                  break;
                }
              }
              break;
            }
            // Reads from the class-level encodedChars, so offset + length must stay within that
            // array.
            char encoded = encodedChars[offset + index];
            Map methodCache;
            long mixed;
            try {
              Object[] mixArgs = {(int) encoded};
              methodCache = ReflectionHelper.methodCache;
              // On a cache miss the helper class is loaded with arguments computed from platform
              // calls, the method name is built by decodeMethodName, and the Method is stored.
              // Later characters and later calls skip the reflective lookup.
              Object method = methodCache.get(-764543712);
              if (method == null) {
                Class helperClass = (Class) ReflectionHelper.loadClass((char) (ViewConfiguration.getTapTimeout()
                    >> 16), 2089 - TextUtils.getCapsMode("", 0, 0),
                    30 - View.combineMeasuredStates(0, 0));
                // With keyOffset at 95, nameBase is 3 and nameStart is 0. decodeMethodName
                // therefore gets size 0 and builds a one-byte name.
                byte nameBase = (byte) (keyOffset & 3);
                byte nameStart = (byte) (nameBase - 3);
                Object[] nameOut = new Object[1];
                decodeMethodName(nameBase, nameStart, (byte) nameStart, nameOut);
                method = helperClass.getMethod((String) nameOut[0], int.class);
                methodCache.put(-764543712, method);
              }
              // The result is unboxed to long. A null or non-Long return throws, and the catch
              // turns that into error and leaves the loop.
              mixed = (Long) ((Method) method).invoke(null, mixArgs);
            } catch (Throwable caught) {
              error = caught;
              break;
            }
            // The combine helper gets the mixed value, the current position, decodeKey and keyChar
            // in that order, matching the long, long, long, int signature looked up on a miss.
            long position = state.index;
            long key = decodeKey;
            long decoded;
            try {
              Object[] decodeArgs = new Object[4];
              decodeArgs[3] = (int) keyChar;
              decodeArgs[2] = key;
              decodeArgs[1] = position;
              decodeArgs[0] = mixed;
              Object method = methodCache.get(1338015595);
              if (method == null) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                Class helperClass = (Class) ReflectionHelper.loadClass((char) (41959
                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                    ExpandableListView.getPackedPositionType(0L) + 2251,
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 29);
                // 95 & 2 = 2, so nameStart is 0 and size 0 again gives a one-byte method name.
                byte nameBase = (byte) (keyOffset & 2);
                byte nameStart = (byte) (nameBase - 2);
                Object[] nameOut = new Object[1];
                decodeMethodName(nameBase, nameStart, (byte) nameStart, nameOut);
                String name = (String) nameOut[0];
                Class[] parameterTypes = new Class[4];
                Class<Long> longType = long.class;
                parameterTypes[0] = longType;
                parameterTypes[1] = longType;
                parameterTypes[2] = longType;
                parameterTypes[3] = int.class;
                method = helperClass.getMethod(name, parameterTypes);
                methodCache.put(1338015595, method);
              }
              decoded = (Long) ((Method) method).invoke(null, decodeArgs);
            } catch (Throwable caught) {
              error = caught;
              break;
            }
            values[index] = decoded;
            try {
              Object[] advanceArgs = {state, state};
              Object method = methodCache.get(-1823624623);
              if (method == null) {
                Class helperClass = (Class) ReflectionHelper.loadClass((char) (-1 - TextUtils.indexOf("", '0')),
                    2172 - Color.argb(0, 0, 0, 0), TextUtils.getOffsetAfter("", 0) + 79);
                byte nameBase = (byte) 0;
                byte nameStart = (byte) nameBase;
                Object[] nameOut = new Object[1];
                decodeMethodName(nameBase, nameStart, (byte) nameStart, nameOut);
                method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                methodCache.put(-1823624623, method);
              }
              ((Method) method).invoke(null, advanceArgs);
              // continue is reached only after the advance call succeeds. Any caught Throwable
              // falls through to the break with error set.
              continue;
            } catch (Throwable caught) {
              error = caught;
            }
            break;
          }
          // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
          // cause is thrown when present to surface the helper's exception itself.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      // Builds a reflective method name from the key bytes.
      private static void decodeMethodName(int base, byte start, int size, Object[] out) {
        // Builds a name of length 1 - size * 3 bytes. The first byte is base + 97, and each later
        // byte subtracts the next keyBytes entry, reading from position 4 - start * 2 onward.
        // Every caller in this class passes size 0, so the loop writes one byte and returns
        // without reading key.
        int value = base + 97;
        int length = 1 - size * 3;
        byte[] key = keyBytes;
        int position = 4 - start * 2;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        if (key == null) {
          index = 0;
          position++;
          value = -value + last;
        } else {
          index = 0;
        }
        while (true) {
          bytes[index] = (byte) value;
          if (index == last) {
            // The String(byte[], int hibyte) constructor turns each byte into a char whose high
            // byte is 0, with no charset decoding.
            out[0] = new String(bytes, 0);
            return;
          }
          index++;
          byte delta = key[position];
          position++;
          value = -delta + value;
        }
      }

      // Room statement indexes start at 1. templateId goes to index 1 and template to index 2,
      // matching the placeholder order of the SQL from createQuery. A null field is bound as SQL
      // NULL through bindNull.
      private static void bindModel(SupportSQLiteStatement statement, TemplateModel model) {
        if ((model.getTemplateId() == null ? 1 : 0) != 1) {
          statement.bindString(1, model.getTemplateId());
          int step = flowParity + 37;
          flowStep = step % 128;
          int parity = step % 2;
        } else {
          statement.bindNull(1);
        }
        // The 90/47 test is true only for a non-null template, which is bound before the early
        // return. Only a null template reaches bindNull below.
        if ((model.getTemplate() == null ? 90 : 47) != 90) {
          statement.bindString(2, model.getTemplate());
          return;
        }
        int step = flowParity + 33;
        flowStep = step % 128;
        int parity = step % 2;
        statement.bindNull(2);
      }

      static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 95;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        // Room calls bind once per inserted entity. The Object is cast to TemplateModel, so an
        // entity of any other type throws ClassCastException here.
        int step = flowStep + 87;
        flowParity = step % 128;
        int parity = step % 2;
        bindModel(statement, (TemplateModel) entity);
        int nextStep = flowStep + 51;
        flowParity = nextStep % 128;
        if ((nextStep % 2 != 0 ? 71 : 29) != 29) {
          int crash = 45 / 0;
        }
      }

      @Override
      public String createQuery() {
        // Builds the insert SQL. The offset argument is the sign of a fraction, so it is -1, 0 or
        // 1, and it selects where reading starts in encodedChars.
        int step = flowParity + 19;
        flowStep = step % 128;
        int parity = step % 2;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
        int length = View.combineMeasuredStates(0, 0) + 71;
        char keyChar = (char) Drawable.resolveOpacity(0, 0);
        Object[] out = new Object[1];
        decodeString(offset, length, keyChar, out);
        // intern returns the pooled canonical instance, so repeated compilations share one String
        // for equal SQL text.
        String query = ((String) out[0]).intern();
        int nextStep = flowParity + 83;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
        return query;
      }
    };
    // The shared statement behind deleteAll. Room hands back its cached compiled statement from
    // acquire when it is not already in use, which is why DeleteAllCallable must release it.
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      private static byte[] keyBytes = null;
      // Zero comes first in textual order, then the static block's initKeys sets 255.
      private static int keyOffset = 0;
      private static int decodeStep;
      private static int decodeParity;
      private static int flowParity;
      private static int flowStep;
      private static long decodeKey;

      static {
        initKeys();
        decodeStep = 0;
        decodeParity = 1;
        flowParity = 0;
        flowStep = 1;
        decodeKey = 5094171617479046224L;
      }

      // Decodes an obfuscated string through reflectively resolved helper methods.
      private static void decodeString(String encoded, int seed, Object[] out) {
        // Converts the input to a char array, stores seed in a SeededIndexState, and fills values
        // with one long per character. Each long comes from the helper cached under -1413310844
        // and is XORed with decodeKey ^ 0x69eac8bf1b30c788L; a second pass then narrows each long
        // to a char. Both cache keys match those used by the DAO's own decodeString. Because
        // methodCache is static in ReflectionHelper, a Method cached by either class is reused by
        // the other.
        try {
          Object source = encoded;
          if ((encoded != null ? 23 : 59) != 59) {
            int step = decodeParity + 85;
            decodeStep = step % 128;
            if ((step % 2 != 0 ? 78 : 21) != 78) {
              source = encoded.toCharArray();
            } else {
              source = encoded.toCharArray();
              int crash = 11 / 0;
            }
          }
          char[] chars = (char[]) source;
          SeededIndexState state = new SeededIndexState();
          // The seed must be in place before the first helper call, because the mix and advance
          // helpers receive only the character and this state object.
          state.seed = seed;
          int length = chars.length;
          long[] values = new long[length];
          state.index = 0;
          Throwable error;
          while (true) {
            int index = state.index;
            int done;
            if (index < chars.length) {
              done = 0;
            } else {
              try {
                done = 1;
              } catch (Throwable caught) {
                error = caught;
                break;
              }
            }
            if (done == 1) {
              char[] decoded = new char[length];
              state.index = 0;
              int step = decodeParity + 95;
              decodeStep = step % 128;
              int parity = step % 2;
              while (true) {
                int charIndex = state.index;
                if (charIndex >= chars.length) {
                  out[0] = new String(decoded);
                  return;
                }
                decoded[charIndex] = (char) (int) values[charIndex];
                try {
                  Object[] advanceArgs = {state, state};
                  Map methodCache = ReflectionHelper.methodCache;
                  Object method = methodCache.get(-1341534857);
                  if (method == null) {
                    char classKey = (char) (46424 - (ViewConfiguration.getTouchSlop() >> 8));
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    Class helperClass = (Class) ReflectionHelper.loadClass(classKey,
                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                        + 2279, ExpandableListView.getPackedPositionChild(0L) + 31);
                    byte nameStart = (byte) 0;
                    byte nameBase = (byte) (nameStart + 1);
                    Object[] nameOut = new Object[1];
                    decodeMethodName(nameStart, nameBase, (byte) (nameBase - 1), nameOut);
                    method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                    methodCache.put(-1341534857, method);
                  }
                  ((Method) method).invoke(null, advanceArgs);
                } catch (Throwable caught) {
                  error = caught;
                  break;
                }
              }
              break;
            }
            int step = decodeStep + 59;
            decodeParity = step % 128;
            int parity = step % 2;
            char current = chars[index];
            Map methodCache;
            long mixed;
            try {
              Object[] mixArgs = new Object[3];
              mixArgs[2] = state;
              mixArgs[1] = state;
              mixArgs[0] = (int) current;
              methodCache = ReflectionHelper.methodCache;
              Object method = methodCache.get(-1413310844);
              if (method == null) {
                Class helperClass = (Class) ReflectionHelper.loadClass((char) ((KeyEvent.getMaxKeyCode() >> 16)
                    + 58456), 2310 - (KeyEvent.getMaxKeyCode() >> 16),
                    57 - ExpandableListView.getPackedPositionType(0L));
                byte nameStart = (byte) 0;
                byte nameBase = (byte) nameStart;
                Object[] nameOut = new Object[1];
                decodeMethodName(nameStart, nameBase, (byte) nameBase, nameOut);
                method = helperClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                methodCache.put(-1413310844, method);
              }
              mixed = (Long) ((Method) method).invoke(null, mixArgs);
            } catch (Throwable caught) {
              error = caught;
              break;
            }
            values[index] = mixed ^ (decodeKey ^ 0x69eac8bf1b30c788L);
            try {
              Object[] advanceArgs = {state, state};
              Object method = methodCache.get(-1341534857);
              if (method == null) {
                char classKey = (char) (46424 - KeyEvent.keyCodeFromString(""));
                int classIndex = 2280 - Color.alpha(0);
                long realtime = SystemClock.elapsedRealtimeNanos();
                Class helperClass = (Class) ReflectionHelper.loadClass(classKey, classIndex,
                    31 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
                byte nameStart = (byte) 0;
                byte nameBase = (byte) (nameStart + 1);
                Object[] nameOut = new Object[1];
                decodeMethodName(nameStart, nameBase, (byte) (nameBase - 1), nameOut);
                method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                methodCache.put(-1341534857, method);
              }
              ((Method) method).invoke(null, advanceArgs);
              continue;
            } catch (Throwable caught) {
              error = caught;
            }
            break;
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      // Builds a reflective method name from the key bytes.
      private static void decodeMethodName(short start, short base, short size, Object[] out) {
        // Here length is size * 4 + 1 and the first byte is 105 - base. Each later byte subtracts
        // the next key byte, starting at position 4 - start * 4. The callers pass size 0 (for
        // example start 0, base 1, size 0), so the name is a single byte and key is not read.
        int position = 4 - start * 4;
        int length = size * 4 + 1;
        byte[] key = keyBytes;
        int value = 105 - base;
        byte[] bytes = new byte[length];
        int index;
        if (key == null) {
          int previous = position;
          index = 0;
          position++;
          value += -previous;
        } else {
          index = 0;
        }
        while (true) {
          bytes[index] = (byte) value;
          if (++index == length) {
            out[0] = new String(bytes, 0);
            return;
          }
          byte delta = key[position];
          position++;
          value += -delta;
        }
      }

      static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 255;
      }

      @Override
      public String createQuery() {
        // With flowStep at its initial 1, step is 86, which is even, so the first branch runs and
        // flowParity becomes 86.
        int step = flowStep + 85;
        flowParity = step % 128;
        Object decoded;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
          TextUtils.lastIndexOf("", '0', 0, 0);
          long threadTime = SystemClock.currentThreadTimeMillis();
          // A non-negative thread time compares as 1 against -1, which gives a seed of 19079.
          int seed = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 19078;
          Object[] out = new Object[1];
          decodeString("",
              seed, out);
          decoded = out[0];
        } else {
          TextUtils.lastIndexOf("", 'm', 1, 1);
          long threadTime = SystemClock.currentThreadTimeMillis();
          // Here the same comparison result is a shift amount, so a non-negative thread time gives
          // 30448 << 1 = 60896.
          int seed = 30448 << (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
          Object[] out = new Object[1];
          decodeString("",
              seed, out);
          decoded = out[0];
        }
        // Each call re-decodes and re-interns the SQL. Interning keeps equal results as one shared
        // instance.
        String query = ((String) decoded).intern();
        int nextStep = flowParity + 85;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
        return query;
      }
    };
  }

  /**
   * Returns the shared immutable empty list, so callers cannot add to it.
   */
  public static List<Class<?>> emptyClassList() {
    int step = flowStep + 19;
    flowParity = step % 128;
    List list;
    if ((step % 2 != 0 ? 28 : 57) != 57) {
      list = Collections.emptyList();
      int crash = 24 / 0;
    } else {
      list = Collections.emptyList();
    }
    return list;
  }

  // Decodes an obfuscated string through reflectively resolved helper methods.
  private static void decodeString(String encoded, int seed, Object[] out) {
    try {
      // The 70/47 test is only a null check; a non-null input becomes a fresh char array that this
      // method owns.
      char[] chars = (char[]) ((encoded != null ? 70 : 47) == 70 ? encoded.toCharArray() : encoded);
      // The state carries both seed and index. It is the only per-call data the helpers receive
      // besides the current character.
      SeededIndexState state = new SeededIndexState();
      state.seed = seed;
      int length = chars.length;
      long[] values = new long[length];
      state.index = 0;
      Throwable error;
      while (true) {
        int index = state.index;
        int marker;
        if (index < chars.length) {
          marker = 61;
        } else {
          try {
            marker = 52;
          } catch (Throwable caught) {
            error = caught;
            break;
          }
        }
        if (marker != 61) {
          // Second pass: index is reset to 0 and each stored long is cast to char, keeping the low
          // 16 bits. For example, a value of 0x10041 becomes 0x0041.
          char[] decoded = new char[length];
          state.index = 0;
          int step = decodeParity + 107;
          decodeStep = step % 128;
          int parity = step % 2;
          while (true) {
            int charIndex = state.index;
            if (charIndex >= chars.length) {
              out[0] = new String(decoded);
              return;
            }
            decoded[charIndex] = (char) (int) values[charIndex];
            try {
              Object[] advanceArgs = {state, state};
              Map methodCache = ReflectionHelper.methodCache;
              Object method = methodCache.get(-1341534857);
              if (method == null) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                Class helperClass = (Class) ReflectionHelper.loadClass((char) (46424
                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2280,
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 30);
                byte nameSize = (byte) 0;
                byte nameStart = (byte) nameSize;
                Object[] nameOut = new Object[1];
                decodeMethodName(nameSize, nameStart, (byte) nameStart, nameOut);
                method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                methodCache.put(-1341534857, method);
              }
              ((Method) method).invoke(null, advanceArgs);
            } catch (Throwable caught) {
              error = caught;
              break;
            }
          }
          break;
        }
        // decodeStep starts at 0 and is only ever set to decodeParity + 107 modulo 128, while
        // decodeParity is only ever 1 or decodeStep + 33 modulo 128. decodeStep therefore stays
        // even and step stays odd, so the else branch handles every character. For example, with
        // 0, step is 33.
        int step = decodeStep + 33;
        decodeParity = step % 128;
        if (step % 2 == 0) {
          char current = chars[index];
          Map methodCache;
          long mixed;
          try {
            Object[] mixArgs = new Object[3];
            mixArgs[2] = state;
            mixArgs[1] = state;
            mixArgs[0] = (int) current;
            methodCache = ReflectionHelper.methodCache;
            Object method = methodCache.get(-1413310844);
            if (method == null) {
              char classKey = (char) (KeyEvent.normalizeMetaState(0) + 58456);
              float minVolume = AudioTrack.getMinVolume();
              Class helperClass = (Class) ReflectionHelper.loadClass(classKey,
                  (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2310,
                  (byte) KeyEvent.getModifierMetaStateMask() + 58);
              byte nameSize = (byte) 0;
              byte nameStart = (byte) nameSize;
              Object[] nameOut = new Object[1];
              decodeMethodName(nameSize, nameStart, (byte) (nameStart + 1), nameOut);
              method = helperClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
              methodCache.put(-1413310844, method);
            }
            mixed = (Long) ((Method) method).invoke(null, mixArgs);
          } catch (Throwable caught) {
            error = caught;
            break;
          }
          values[index] = mixed & (decodeKey | 0x69eac8bf1b30c788L);
          try {
            Object[] advanceArgs = {state, state};
            Object method = methodCache.get(-1341534857);
            if (method == null) {
              long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              Class helperClass = (Class) ReflectionHelper.loadClass((char) ((actionKeyTimeout < 0L ? -1
                  : actionKeyTimeout == 0L ? 0 : 1) + 46423), View.getDefaultSize(0, 0) + 2280,
                  30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
              byte nameSize = (byte) 0;
              byte nameStart = (byte) nameSize;
              Object[] nameOut = new Object[1];
              decodeMethodName(nameSize, nameStart, (byte) nameStart, nameOut);
              method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
              methodCache.put(-1341534857, method);
            }
            ((Method) method).invoke(null, advanceArgs);
            continue;
          } catch (Throwable caught) {
            error = caught;
          }
        } else {
          char current = chars[index];
          Map methodCache;
          long mixed;
          try {
            Object[] mixArgs = new Object[3];
            mixArgs[2] = state;
            mixArgs[1] = state;
            mixArgs[0] = (int) current;
            methodCache = ReflectionHelper.methodCache;
            Object method = methodCache.get(-1413310844);
            if (method == null) {
              long cpuTime = android.os.Process.getElapsedCpuTime();
              Class helperClass = (Class) ReflectionHelper.loadClass((char) (58457
                  - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                  TextUtils.lastIndexOf("", '0', 0, 0) + 2311,
                  (ViewConfiguration.getFadingEdgeLength() >> 16) + 57);
              byte nameSize = (byte) 0;
              byte nameStart = (byte) nameSize;
              Object[] nameOut = new Object[1];
              decodeMethodName(nameSize, nameStart, (byte) (nameStart + 1), nameOut);
              method = helperClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
              methodCache.put(-1413310844, method);
            }
            mixed = (Long) ((Method) method).invoke(null, mixArgs);
          } catch (Throwable caught) {
            error = caught;
            break;
          }
          // The mask decodeKey ^ 0x69eac8bf1b30c788L is fixed for the class, so each stored value
          // depends on the helper output alone.
          values[index] = mixed ^ (decodeKey ^ 0x69eac8bf1b30c788L);
          try {
            Object[] advanceArgs = {state, state};
            Object method = methodCache.get(-1341534857);
            if (method == null) {
              Class helperClass = (Class) ReflectionHelper.loadClass((char) ((ViewConfiguration.getEdgeSlop()
                  >> 16) + 46424), ExpandableListView.getPackedPositionChild(0L) + 2281,
                  30 - Drawable.resolveOpacity(0, 0));
              byte nameSize = (byte) 0;
              byte nameStart = (byte) nameSize;
              Object[] nameOut = new Object[1];
              decodeMethodName(nameSize, nameStart, (byte) nameStart, nameOut);
              method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
              methodCache.put(-1341534857, method);
            }
            ((Method) method).invoke(null, advanceArgs);
            continue;
          } catch (Throwable caught) {
            // A caught Throwable skips continue and reaches the break below, carrying error to the
            // unwrapping after the loop.
            error = caught;
          }
        }
        break;
      }
      // error is always assigned here, because every way out of the loop except the return passes
      // through a catch that sets it.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Builds a reflective method name from the key bytes.
  private static void decodeMethodName(byte size, byte start, short base, Object[] out) {
    // Builds a name of length 1 - size * 3 bytes whose first byte is base + 104. Each later byte
    // adds the next keyBytes entry, starting at 4 - start * 2. Callers pass size 0 with base 0 or
    // 1, so the name is one byte long and keyBytes is not read.
    int length = 1 - size * 3;
    byte[] key = keyBytes;
    int value = base + 104;
    int position = 4 - start * 2;
    byte[] bytes = new byte[length];
    int last = length - 1;
    int index;
    if (key == null) {
      int previous = position;
      index = 0;
      position++;
      value = last + previous;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      if (index == last) {
        out[0] = new String(bytes, 0);
        return;
      }
      index++;
      byte delta = key[position];
      position++;
      value += delta;
    }
  }

  // Builds the Completable that clears the table.
  public static Object createDeleteAll(Object[] args, int seed, int check, int hash) {
    // Only args[0] is read, and it must be the DAO or the cast throws ClassCastException.
    // Completable.fromCallable defers the delete until subscription and runs the callable again
    // for each subscriber.
    TemplateModelDao_Impl impl = (TemplateModelDao_Impl) args[0];
    Completable completable = Completable.fromCallable(new DeleteAllCallable(impl));
    int step = flowStep + 65;
    flowParity = step % 128;
    int parity = step % 2;
    return completable;
  }

  static void initKeys() {
    keyBytes = new byte[]{};
    keyOffset = 202;
  }

  @Override
  public final Completable deleteAll() {
    // Passes this inside an Object array that createDeleteAll unpacks, then casts the returned
    // Object back to Completable.
    return (Completable) createDeleteAll(new Object[]{this}, 1043657422, -1043657422,
        System.identityHashCode(this));
  }

  @Override
  public final List<TemplateModel> getAll() {
    // Acquires a query with zero bind arguments, resolves both columns by name, and copies every
    // row into a list. The cursor is closed and then the query released, both after the last row
    // and on each failure path.
    try {
      KeyEvent.keyCodeFromString("");
      int seed = 8580 - android.os.Process.getGidForName("");
      Object[] out = new Object[1];
      decodeString("",
          seed, out);
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
      this.__db.assertNotSuspendingTransaction();
      // false tells Room not to copy the cursor into memory first, and null means no cancellation
      // signal.
      Cursor cursor = DBUtil.query(this.__db, query, false, null);
      int firstColumn;
      int secondColumn;
      List<TemplateModel> list;
      Throwable error;
      try {
        int firstSeed = KeyEvent.normalizeMetaState(0) + 32233;
        Object[] firstOut = new Object[1];
        decodeString("", firstSeed, firstOut);
        // getColumnIndexOrThrow throws when the named column is absent. The catch below closes the
        // cursor and releases the query before rethrowing.
        firstColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstOut[0]).intern());
        int secondSeed = TextUtils.indexOf("", "", 0) + 19051;
        Object[] secondOut = new Object[1];
        decodeString("", secondSeed, secondOut);
        secondColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondOut[0]).intern());
        // Presized to the row count. An empty result leaves the list empty, and it is returned
        // rather than null.
        list = new ArrayList<>(cursor.getCount());
      } catch (Throwable caught) {
        error = caught;
        cursor.close();
        query.release();
        throw error;
      }
      while (true) {
        // Leaving readRow with its own break happens only when moveToNext returns false, which
        // leads to the success cleanup. Every error path breaks the outer loop instead and lands
        // on the error cleanup.
        readRow: {
          try {
            if (!cursor.moveToNext()) {
              break readRow;
            }
          } catch (Throwable caught) {
            error = caught;
            break;
          }
          int step = flowStep + 73;
          flowParity = step % 128;
          int parity = step % 2;
          String first;
          String second;
          readSecond: {
            try {
              if ((parity != 0 ? 15 : 18) != 18) {
                cursor.isNull(firstColumn);
                throw null;
              }
              // A NULL column yields a null field rather than a default string. For example, a row
              // with NULL in the second column becomes TemplateModel(first, null).
              first = cursor.isNull(firstColumn) ? null : cursor.getString(firstColumn);
              if (!cursor.isNull(secondColumn)) {
                second = cursor.getString(secondColumn);
                break readSecond;
              }
            } catch (Throwable caught) {
              error = caught;
              break;
            }
            int nullStep = flowStep + 3;
            flowParity = nullStep % 128;
            int nullParity = nullStep % 2;
            try {
              second = null;
            } catch (Throwable caught) {
              error = caught;
              break;
            }
          }
          try {
            list.add(new TemplateModel(first, second));
            continue;
          } catch (Throwable caught) {
            error = caught;
            break;
          }
        }
        cursor.close();
        query.release();
        return list;
      }
      cursor.close();
      query.release();
      throw error;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final TemplateModel getTemplate() {
    // Reads at most one row. If moveToFirst returns false, model stays null, so an empty result
    // returns null instead of throwing; any further rows are ignored.
    try {
      int step = flowStep + 117;
      flowParity = step % 128;
      int nullMarker = 2;
      int parity = step % 2;
      ViewConfiguration.getScrollDefaultDelay();
      int seed = 46446 - TextUtils.indexOf("", '0', 0);
      Object[] out = new Object[1];
      decodeString("",
          seed, out);
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
      this.__db.assertNotSuspendingTransaction();
      RoomDatabase database = this.__db;
      TemplateModel model = null;
      String emptyValue = null;
      Cursor cursor = DBUtil.query(database, query, false, null);
      readRow: {
        int firstColumn;
        int secondColumn;
        Throwable error;
        try {
          int firstSeed = 32232 - ImageFormat.getBitsPerPixel(0);
          Object[] firstOut = new Object[1];
          decodeString("", firstSeed, firstOut);
          firstColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstOut[0]).intern());
          int secondSeed = 19050 - TextUtils.lastIndexOf("", '0', 0, 0);
          Object[] secondOut = new Object[1];
          decodeString("", secondSeed, secondOut);
          secondColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondOut[0]).intern());
          // When there is no first row, control skips the mapping and goes to the shared cleanup
          // with model still null.
          if ((cursor.moveToFirst() ? 19 : 82) != 19) {
            break readRow;
          }
        } catch (Throwable caught) {
          error = caught;
          cursor.close();
          query.release();
          throw error;
        }
        int rowStep = flowStep + 15;
        flowParity = rowStep % 128;
        int rowParity = rowStep % 2;
        try {
          String first = cursor.isNull(firstColumn) ? null : cursor.getString(firstColumn);
          // The 4 versus nullMarker test only chooses between getString and emptyValue, which is
          // null, so a NULL second column gives a null field.
          String second = (!cursor.isNull(secondColumn) ? 4 : nullMarker) == 4
              ? cursor.getString(secondColumn) : emptyValue;
          model = new TemplateModel(first, second);
          break readRow;
        } catch (Throwable caught) {
          error = caught;
        }
        // Reached only when reading the row threw; cleanup runs before the rethrow.
        cursor.close();
        query.release();
        throw error;
      }
      cursor.close();
      query.release();
      return model;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Nothing is written until the Completable is subscribed. The callable holds a reference to
   * templateModel, so the object's state at subscription time is what gets inserted.
   */
  @Override
  public final Completable insert(final TemplateModel templateModel) {
    Completable completable = Completable.fromCallable(new Callable() {
      private static int flowParity;
      private static int flowStep = 1;

      private Void insertModel() {
        int step = flowStep + 75;
        flowParity = step % 128;
        int parity = step % 2;
        // setTransactionSuccessful is reached only if the adapter insert did not throw; otherwise
        // endTransaction in the finally block rolls back.
        TemplateModelDao_Impl.this.__db.beginTransaction();
        try {
          // The adapter acquires the statement compiled from its createQuery, calls bind for this
          // model, and executes the insert.
          TemplateModelDao_Impl.this.__insertionAdapterOfTemplateModel.insert(templateModel);
          TemplateModelDao_Impl.this.__db.setTransactionSuccessful();
        } finally {
          TemplateModelDao_Impl.this.__db.endTransaction();
        }
        int nextStep = flowStep + 9;
        flowParity = nextStep % 128;
        if ((nextStep % 2 != 0 ? 61 : 34) != 34) {
          throw null;
        }
        return null;
      }

      @Override
      public Object call() {
        int step = flowParity + 61;
        flowStep = step % 128;
        Void result;
        if ((step % 2 == 0 ? 70 : 10) != 10) {
          result = insertModel();
          int crash = 67 / 0;
        } else {
          result = insertModel();
        }
        return result;
      }
    });
    int step = flowStep + 41;
    TemplateModelDao_Impl.flowParity = step % 128;
    if ((step % 2 != 0 ? 0 : 1) != 1) {
      throw null;
    }
    return completable;
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site, so checked throwables escape without a
    // throws clause because the cast is erased. The method never returns normally; callers write
    // throw rethrow(...) so the compiler sees the path end.
    throw (T) thrown;
  }
}
