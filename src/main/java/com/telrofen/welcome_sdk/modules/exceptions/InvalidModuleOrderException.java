/*
 * Defines a module-configuration exception whose no-argument form builds its message at run time
 * through buildMessage and decodeMessage. decodeMessage walks the input one char at a time,
 * calling four helper methods looked up by reflection through LayoutInfo.resolveClass, with names
 * from decodeName and Method objects kept in the shared LayoutInfo.methodCache map. The static
 * masks and name table set in the static block feed both decoders, and the class loader runs that
 * block before any constructor.
 */
package com.telrofen.welcome_sdk.modules.exceptions;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt;

import java.lang.reflect.Method;
import java.util.Map;

public class InvalidModuleOrderException extends ModuleConfigurationException {
    /**
     * Table of byte deltas that decodeName adds to its running value; filled by initNameTable.
     */
    private static byte[] nameBytes;
    private static int nameKey;
    private static int stepCount;
    private static int stepSeed;
    /**
     * xorLong, xorInt and xorChar are each XORed with one fixed long constant in decodeMessage and
     * folded into every output char.
     */
    private static long xorLong;
    private static int xorInt;
    private static char xorChar;

    static {
        // Runs first so nameBytes is set before any decodeName call; the counters and masks are
        // assigned after it.
        initNameTable();
        stepCount = 0;
        stepSeed = 1;
        xorLong = -2632671453094705934L;
        xorInt = -351689990;
        xorChar = '\ua2fa';
    }

    public InvalidModuleOrderException() {
        super(buildMessage());
    }

    public InvalidModuleOrderException(String message) {
        super(message);
    }

    private static String buildMessage() {
        // The mask and shift come from Android framework calls on fixed arguments combined with
        // constants. decodeMessage XORs the mask into the first key char and adds the shift to the
        // third table char.
        char keyMask = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 19908);
        int tableShift = Drawable.resolveOpacity(0, 0);
        Object[] result = new Object[1];
        decodeMessage("",
                keyMask, "", "", tableShift, result);
        // Interning makes equal messages from repeated constructions share one String instance.
        return ((String) result[0]).intern();
    }

    // Decodes an obfuscated string; the mixing steps are resolved reflectively and cached in the layout method cache.
    private static void decodeMessage(String input, char keyMask, String keyText, String tableText, int tableShift,
                                      Object[] result) {
        // Every throwable, including those unwrapped from reflective calls, reaches the outer
        // catch and is rethrown through rethrow without being wrapped, so callers see its own
        // type.
        try {
            Object inputSource = input;
            Object keySource = keyText;
            Object tableSource = tableText;
            int next = stepSeed + 11;
            int count = stepCount = next % 128;
            if ((next % 2 == 0 ? 37 : 35) != 37) {
                throw null;
            }
            if (tableText != null) {
                int step = count + 55;
                stepSeed = step % 128;
                tableSource = tableText.toCharArray();
                int after = stepCount + 115;
                stepSeed = after % 128;
            }
            char[] table = (char[]) tableSource;
            char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keySource);
            char[] text = (char[]) (input != null ? input.toCharArray() : inputSource);
            PermissionOpenSettingsScreenKt state = new PermissionOpenSettingsScreenKt();
            // Working copies leave the caller's arrays untouched while key and table are changed
            // in the loop. The key needs at least four chars because it is indexed by position %
            // 4, and the table needs at least three because index 2 is shifted.
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableShift;
            int length = text.length;
            char[] output = new char[length];
            // state carries the loop position and currentChar and is passed as the first argument
            // to each reflected helper.
            state.position = 0;
            // Same as position < length; an empty input skips the loop and yields an empty string.
            while ((state.position < length ? 68 : 87) != 87) {
                Throwable failure;
                // The labeled block lets any reflective failure break out to the rethrow code
                // after it, while the normal path ends in continue and never reaches that code.
                failed: {
                    Map methodCache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {state};
                        methodCache = LayoutInfo.methodCache;
                        // Cache keys are fixed ints in a map shared by all calls, so resolveClass,
                        // decodeName and getMethod run only on the first miss for each key.
                        Object cached = methodCache.get(2098027967);
                        if (cached == null) {
                            char classKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 20883);
                            float maxVolume = AudioTrack.getMaxVolume();
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class holder = (Class) LayoutInfo.resolveClass(classKey,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1459,
                                    35 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
                            byte base = (byte) -1;
                            byte zero = (byte) (base + 1);
                            Object[] nameOut = new Object[1];
                            // Every decodeName call here passes count 0, so each name is a single
                            // char taken from the seed argument.
                            decodeName(base, zero, (byte) (zero | 0x35), nameOut);
                            cached = holder.getMethod((String) nameOut[0], Object.class);
                            methodCache.put(2098027967, cached);
                        }
                        // The first helper gives the table index read for this position. The
                        // second gives the index that is later written in both key and table.
                        firstIndex = (Integer) ((Method) cached).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object cachedSecond = methodCache.get(445522824);
                        if (cachedSecond == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char classKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 52230);
                            int classOffset = 1427 - Color.green(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class holder = (Class) LayoutInfo.resolveClass(classKey, classOffset,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 32);
                            byte base = (byte) -1;
                            byte zero = (byte) (base + 1);
                            Object[] nameOut = new Object[1];
                            decodeName(base, zero, (byte) (zero | 0x36), nameOut);
                            cachedSecond = holder.getMethod((String) nameOut[0], Object.class);
                            methodCache.put(445522824, cachedSecond);
                        }
                        secondIndex = (Integer) ((Method) cachedSecond).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // The key char is multiplied in int arithmetic; a key char of 2 gives 65436.
                    int keyProduct = keyCopy[state.position % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyProduct;
                        args[0] = state;
                        Object cached = methodCache.get(353839383);
                        if (cached == null) {
                            Class holder = (Class) LayoutInfo.resolveClass((char) View.getDefaultSize(0, 0),
                                    96 - View.resolveSize(0, 0), 56 - ExpandableListView.getPackedPositionGroup(0L));
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            cached = holder.getMethod("", parameterTypes);
                            methodCache.put(353839383, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int mixedKey = keyCopy[secondIndex] * 32718;
                    char mixedTable = tableCopy[firstIndex];
                    char mixedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) mixedTable;
                        args[0] = mixedKey;
                        Object cached = methodCache.get(-1751775216);
                        if (cached == null) {
                            Class holder = (Class) LayoutInfo.resolveClass((char) Color.red(0),
                                    3239 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 30);
                            byte base = (byte) -1;
                            byte zero = (byte) (base + 1);
                            Object[] nameOut = new Object[1];
                            decodeName(base, zero, (byte) zero, nameOut);
                            String methodName = (String) nameOut[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            cached = holder.getMethod(methodName, parameterTypes);
                            methodCache.put(-1751775216, cached);
                        }
                        // The fourth helper returns a boxed Character that replaces the table
                        // entry at secondIndex.
                        mixedChar = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    tableCopy[secondIndex] = mixedChar;
                    // state.currentChar, read after the helper calls, becomes the new key entry at
                    // secondIndex and the per-position part of the output mask.
                    char current = keyCopy[secondIndex] = state.currentChar;
                    int position = state.position;
                    // The XOR is done in long and then narrowed to char, keeping the low 16 bits;
                    // the three static masks give the same value at every position.
                    output[position] = (char) (int) (current ^ text[position] ^ (xorLong ^ 0xd514d671eb09a2faL)
                            ^ (int) (xorInt ^ 0xd514d671eb09a2faL)
                            ^ (char) (int) (xorChar ^ 0xd514d671eb09a2faL));
                    state.position = position + 1;
                    continue;
                }
                // Method.invoke wraps a helper's own exception in InvocationTargetException, so
                // the cause is thrown when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the byte table.
    private static void decodeName(int offset, short count, short seed, Object[] result) {
        // Writes count * 3 + 1 bytes: the first is seed + 66, and each later byte adds the next
        // nameBytes entry, starting at offset + 5, to the running value. With count 0 the length
        // is 1, so one byte is written and the table is never read.
        byte[] source = nameBytes;
        int length = count * 3 + 1;
        int value = seed + 66;
        int index = offset + 4;
        byte[] bytes = new byte[length];
        int written;
        // When the table is null, the start value also gains the length.
        if (source == null) {
            written = 0;
            value = length + value;
        } else {
            written = 0;
        }
        while (true) {
            index++;
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // The hibyte String constructor turns each byte into a char with a zero high byte.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[index];
            written = next;
            value = delta + value;
        }
    }

    /**
     * Called from the static block before the step counters and masks are assigned.
     */
    static void initNameTable() {
        nameBytes = new byte[]{};
        nameKey = 13;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(e), so the compiler treats
        // that path as ending.
        throw (T) thrown;
    }
}
