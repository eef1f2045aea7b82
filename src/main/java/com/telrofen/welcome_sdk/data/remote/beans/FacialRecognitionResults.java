/*
 * Models the result of a facial recognition response: the status pair kept by BaseResults plus a
 * flag saying whether the user already exists. parse reads a nested JSON object and a boolean,
 * each under a key that decodeString builds, and passes the nested object to
 * JSONUtils.invokeStatusPair to get the status pair. toString joins two labels built by
 * decodeString with the flag and getOverallScore. decodeString builds each character by calling
 * methods found through reflection and cached in LayoutInfo.methodCache, and it uses decodeName to
 * rebuild their names. The static counters decodeState/decodeStep and parseState/parseStep are
 * shared by every method that touches them and always hold values from 0 to 127.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt;
import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * The androidx Keep annotation stops code shrinkers from removing or renaming this class, which
 * matters because instances are built and read by name-independent callers.
 */
@Keep
public class FacialRecognitionResults extends BaseResults{

    /**
     * Byte differences read by decodeName; initNameTable sets it before any decoding can run.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    /**
     * These counters are stored as a remainder mod 128, so starting from zero and adding positive
     * steps keeps them between 0 and 127.
     */
    private static int decodeState;
    private static int decodeStep;
    private static int parseState;
    private static int parseStep;
    /**
     * Each mask is XORed with the same 64-bit constant in decodeString's output step before being
     * mixed into a character.
     */
    private static long longMask;
    private static int intMask;
    private static char charMask;

    /**
     * Set only by the constructor; read by isExistingUser and toString.
     */
    private boolean mExistingUser;

    static {
        // initNameTable runs first in the static block, so nameTable is non-null before any static
        // method can call decodeName.
        initNameTable();
        decodeState = 0;
        decodeStep = 1;
        parseState = 0;
        parseStep = 1;
        longMask = -3092611259333762310L;
        intMask = 1281107730;
        charMask = '\ua2fa';
    }

    /**
     * With an empty table, decodeName can only produce names whose loop ends before reading the
     * table, that is names of length one.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 248;
    }

    /**
     * Private, so parse is the only way to create an instance.
     */
    private FacialRecognitionResults(Pair<String, ResultsStatus> pair, boolean isExistingUser){
        super(pair);
        mExistingUser = isExistingUser;
    }

    // Decodes an obfuscated string; the cipher steps are looked up through reflection.
    private static void decodeString(int shift, String keyText, String encoded, String tableText, char keyXor,
            Object[] out) {
        // All work sits inside one try so any throwable, checked or not, leaves through
        // sneakyThrow without a throws clause.
        try {
            Object keySource = keyText;
            Object encodedSource = encoded;
            Object tableSource = tableText;
            int step = decodeState + 23;
            int counter = decodeStep = step % 128;
            int parity = step % 2;
            // Each non-null string argument becomes a fresh char array; a null argument is passed
            // on unchanged to the casts below.
            if (tableText != null) {
                int next = counter + 91;
                decodeState = next % 128;
                int nextParity = next % 2;
                tableSource = tableText.toCharArray();
                int after = decodeStep + 93;
                decodeState = after % 128;
                int afterParity = after % 2;
            }
            char[] table = (char[]) tableSource;
            if (encoded != null) {
                int next = decodeStep + 35;
                decodeState = next % 128;
                if ((next % 2 != 0 ? 41 : 54) != 54) {
                    encodedSource = encoded.toCharArray();
                    int trap = 88 / 0;
                } else {
                    encodedSource = encoded.toCharArray();
                }
            }
            char[] encodedChars = (char[]) encodedSource;
            if ((keyText != null ? 1 : 0) != 0) {
                int next = decodeStep + 109;
                decodeState = next % 128;
                if (next % 2 != 0) {
                    keyText.toCharArray();
                    throw null;
                }
                keySource = keyText.toCharArray();
            }
            char[] keyChars = (char[]) keySource;
            // The state object carries the loop cursor in position and the character produced by
            // each step in nextChar, and it is passed to the reflected methods that read and
            // update it.
            PermissionOpenSettingsScreenKt state = new PermissionOpenSettingsScreenKt();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // The key and table are copied before key[0] and tableCopy[2] are changed and before
            // entries are swapped, so the arrays made above stay as they were.
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            key[0] ^= keyXor;
            tableCopy[2] += (char) shift;
            int outputLength = encodedChars.length;
            char[] output = new char[outputLength];
            state.position = 0;
            // One output character is produced per encoded character, so the output has the same
            // length as the encoded input.
            while (state.position < outputLength) {
                int next = decodeStep + 3;
                decodeState = next % 128;
                int nextParity = next % 2;
                Throwable failure;
                // The labeled block lets any reflective failure jump to the rethrow code after it,
                // while a successful step reaches continue and skips that code.
                attempt: {
                    Map methodCache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {state};
                        // Methods are cached in LayoutInfo.methodCache under fixed integer keys,
                        // so each owner class is resolved and each name rebuilt only on the first
                        // lookup of that key.
                        methodCache = LayoutInfo.methodCache;
                        Object firstMethod = methodCache.get(2098027967);
                        if (firstMethod == null) {
                            Class owner = (Class) LayoutInfo.resolveClass((char) (20883
                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                    1460 - ExpandableListView.getPackedPositionGroup(0L),
                                    34 - Gravity.getAbsoluteGravity(0, 0));
                            byte one = (byte) 1;
                            byte zero = (byte) (one - 1);
                            Object[] name = new Object[1];
                            decodeName(one, zero, (byte) zero, name);
                            firstMethod = owner.getMethod((String) name[0], Object.class);
                            methodCache.put(2098027967, firstMethod);
                        }
                        // The first reflected call returns the index used to read tableCopy; the
                        // second returns the index used for both key and tableCopy further down.
                        firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = methodCache.get(445522824);
                        if (secondMethod == null) {
                            Class owner = (Class) LayoutInfo.resolveClass((char) (52231 - Color.red(0)),
                                    1427 - TextUtils.indexOf("", ""), (ViewConfiguration.getEdgeSlop() >> 16) + 33);
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, start, (byte) start, name);
                            secondMethod = owner.getMethod((String) name[0], Object.class);
                            methodCache.put(445522824, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                    }
                    // The key character is chosen by position modulo 4, so key characters repeat
                    // every four output positions before being replaced.
                    int keyProduct = key[state.position % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyProduct;
                        args[0] = state;
                        // The third reflected call takes the state, the key product and the table
                        // character, and returns nothing; its effect shows up in state.nextChar,
                        // which is read after the swap.
                        Object method = methodCache.get(353839383);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class owner = (Class) LayoutInfo.resolveClass((char) (1
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    TextUtils.getTrimmedLength("") + 96,
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 56);
                            Class[] paramTypes = new Class[3];
                            paramTypes[0] = Object.class;
                            paramTypes[2] = paramTypes[1] = int.class;
                            method = owner.getMethod("", paramTypes);
                            methodCache.put(353839383, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                    }
                    int secondKeyProduct = key[secondIndex] * 32718;
                    char secondTableChar = tableCopy[firstIndex];
                    char swapped;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondTableChar;
                        args[0] = secondKeyProduct;
                        Object method = methodCache.get(-1751775216);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class owner = (Class) LayoutInfo.resolveClass((char) ((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) - 1),
                                    3238 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    30 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName((byte) 54, zero, (byte) zero, name);
                            String methodName = (String) name[0];
                            Class[] paramTypes = new Class[2];
                            paramTypes[1] = paramTypes[0] = int.class;
                            method = owner.getMethod(methodName, paramTypes);
                            methodCache.put(-1751775216, method);
                        }
                        // The fourth reflected call returns the character that replaces the table
                        // entry at the second index.
                        swapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                    }
                    tableCopy[secondIndex] = swapped;
                    // The character the state produced both replaces the key entry at the second
                    // index, so later positions see it, and feeds this position's output.
                    char keyChar = key[secondIndex] = state.nextChar;
                    int index = state.position;
                    // The encoded character is XORed with the key character and with three masks;
                    // the narrowing cast to char keeps only the low 16 bits of the result.
                    long mixed = keyChar ^ encodedChars[index] ^ (longMask ^ 0xd514d671eb09a2faL);
                    output[index] = (char) (int) ((int) (intMask ^ 0xd514d671eb09a2faL) ^ mixed
                            ^ (char) (int) (charMask ^ 0xd514d671eb09a2faL));
                    state.position = index + 1;
                    continue;
                }
                // Method.invoke wraps an exception thrown by the target in an
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // target's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result is returned through the one-element out array rather than as a return
            // value.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a reflected member name from the name table.
    private static void decodeName(short offset, byte start, int size, Object[] out) {
        // Each byte after the first is the previous byte minus the next table entry, starting at
        // table index 4 - start * 2; the first byte is 120 - offset.
        int value = 120 - offset;
        int index = 4 - start * 2;
        byte[] table = nameTable;
        // The name has 1 - size * 3 bytes, so a size of 0 gives a one-byte name and the loop
        // returns before touching the table.
        int length = 1 - size * 3;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        // Only when the table is null does the first byte become the negated start value plus the
        // last index, with the table index moved forward by one.
        if (table == null) {
            value = -value + last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The legacy String(byte[], int) constructor with a high byte of 0 maps each byte
                // to the char with the same low eight bits.
                out[0] = new String(bytes, 0);
                return;
            }
            value = -table[index] + value;
            index++;
            position = next;
        }
    }

    /**
     * Builds a result from a response object; data must be non-null, since it is read directly.
     */
    public static FacialRecognitionResults parse(JSONObject data){
        int step = parseStep + 121;
        parseState = step % 128;
        int parity = step % 2;
        int shift = -1781589385 - Color.rgb(0, 0, 0);
        char keyXor = (char) KeyEvent.getDeadChar(0, 0);
        Object[] dataKey = new Object[1];
        decodeString(shift, "", "", "\0\0\0\0", keyXor, dataKey);
        // optJSONObject returns null when the key is missing or does not hold an object, which
        // leaves statePair null.
        JSONObject extractedData = data.optJSONObject(((String) dataKey[0]).intern());
        Pair<String, ResultsStatus> statePair = null;
        // The status pair comes from JSONUtils.invokeStatusPair only when the nested object
        // exists; otherwise the result is built with a null pair.
        if ((extractedData != null ? 18 : 34) != 34) {
            int next = parseState + 123;
            parseStep = next % 128;
            if ((next % 2 == 0 ? 10 : 3) == 10) {
                Pair unusedPair = (Pair) JSONUtils.invokeStatusPair(new Object[]{extractedData}, 1484221854,
                        -1484221854, (int) System.currentTimeMillis());
                throw null;
            }
            statePair = (Pair) JSONUtils.invokeStatusPair(new Object[]{extractedData}, 1484221854, -1484221854,
                    (int) System.currentTimeMillis());
        }
        int offset = TextUtils.getOffsetAfter("", 0);
        float length = PointF.length(0.0F, 0.0F);
        char lengthSign = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] existingUserKey = new Object[1];
        decodeString(offset, "", "", "\0\0\0\0", lengthSign, existingUserKey);
        String returnMessageParse = ((String) existingUserKey[0]).intern();
        // optBoolean returns false when the key is absent, so a missing flag reads as not an
        // existing user.
        return new FacialRecognitionResults(statePair, data.optBoolean(returnMessageParse));
    }

    /**
     * Returns the flag set at parse time; the counter updates around the read do not change it.
     */
    public boolean isExistingUser(){
        int step = parseState + 43;
        int counter = parseStep = step % 128;
        int parity = step % 2;
        boolean existingUser = this.mExistingUser;
        int next = counter + 59;
        parseState = next % 128;
        if ((next % 2 != 0 ? 31 : 97) != 97) {
            throw null;
        }
        return existingUser;
    }

    @Override
    public String toString() {
        // The text is built as the first label, the existing-user flag, the second label, the
        // overall score from BaseResults, then a closing brace.
        StringBuilder builder = new StringBuilder();
        int shift = -736805598 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        char keyXor = (char) (9085 - TextUtils.indexOf("", "", 0));
        Object[] existingUserLabel = new Object[1];
        decodeString(shift, "", "", "\0\0\0\0", keyXor, existingUserLabel);
        StringBuilder withExistingUser = builder.append(((String) existingUserLabel[0]).intern()).append(mExistingUser);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int secondShift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char secondKeyXor = (char) (52036 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] scoreLabel = new Object[1];
        decodeString(secondShift, "", "", "\0\0\0\0", secondKeyXor, scoreLabel);
        String result = withExistingUser.append(((String) scoreLabel[0]).intern()).append(getOverallScore()).append('}')
                .toString();
        // The parse counters advance here as in the other methods, without affecting the returned
        // text.
        int step = parseState + 29;
        parseStep = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * The unchecked cast to T is erased at runtime, so the throwable is rethrown as it is; the
     * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
