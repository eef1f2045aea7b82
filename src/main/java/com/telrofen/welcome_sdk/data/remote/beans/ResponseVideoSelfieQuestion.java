/*
 * Turns a JSON object into a fixed holder of three strings: a question, a cognitive type and a
 * display text. fromJson computes each JSON key at run time by calling decryptString with an
 * offset. decryptString maps cipherTable through methods looked up by reflection and cached in
 * MethodCache.methods, and it gets those methods' names from decodeString, which reads nameBytes.
 * The static initializer fills the tables before any call can run. The counter fields are static
 * and shared: fromJson and the getters rewrite them, and the decoding steps rewrite decodeState.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecryptionCursor;
import com.telrofen.welcome_sdk.MethodCache;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public class ResponseVideoSelfieQuestion {
    /**
     * Signed byte table that decodeString walks to build reflective method names; decryptString
     * reads entries 2 and 3 as seeds for those names.
     */
    private static byte[] nameBytes = null;
    private static int nameBytesKey = 0;
    /**
     * Passed to a reflective int method whose result becomes the shift subtracted from every
     * decoded character.
     */
    private static int cipherKey;
    /**
     * Before lookup, each entry is mapped through a reflective char method into a per-call copy,
     * so this array itself is never rewritten.
     */
    private static char[] cipherTable;
    /**
     * When true, decryptString decodes the bytes argument; when false, decodeChars picks between
     * the chars path and the indices path.
     */
    private static boolean decodeBytes;
    private static boolean decodeChars;
    /**
     * decodeSeed is read at each decode step, and decodeState takes that value plus a constant
     * reduced mod 128.
     */
    private static int decodeSeed;
    private static int decodeState;
    /**
     * Shared by fromJson and all three getters; each update adds a constant and reduces mod 128,
     * so a non-negative start stays within 0 to 127.
     */
    private static int callCounter;
    private static int callState;
    /**
     * Set only in the private constructor, so the three values stay fixed after fromJson returns.
     */
    private String question;
    private String cognitiveType;
    private String displayText;

    static {
        // Both tables must be filled here, before fromJson, because decryptString reads
        // cipherTable and cipherKey and decodeString reads nameBytes.
        initNameBytes();
        decodeSeed = 0;
        decodeState = 1;
        callCounter = 0;
        callState = 1;
        initCipher();
        TextUtils.indexOf("", "");
        // With callState starting at 1, callCounter becomes 10.
        int next = callState + 9;
        callCounter = next % 128;
        int parity = next % 2;
    }

    public static ResponseVideoSelfieQuestion fromJson(JSONObject jsonObject) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime is positive on a running device, so the sign term is 1 and the offset is 128 - 1
        // = 127.
        int questionOffset = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] questionKey = new Object[1];
        decryptString(null, "", null, questionOffset, questionKey);
        // optString returns an empty string for a missing key, so an absent field becomes ""
        // rather than null.
        String question = jsonObject.optString(((String) questionKey[0]).intern());
        // indexOf on an empty string finds nothing and returns -1, so this offset is 126 + 1 =
        // 127.
        int cognitiveTypeOffset = 126 - TextUtils.indexOf("", '0', 0);
        Object[] cognitiveTypeKey = new Object[1];
        decryptString(null, "", null, cognitiveTypeOffset, cognitiveTypeKey);
        String cognitiveType = jsonObject.optString(((String) cognitiveTypeKey[0]).intern());
        float minVolume = AudioTrack.getMinVolume();
        // The platform minimum volume is 0.0, so the sign term is 0 and this offset is also 127.
        int displayTextOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127;
        Object[] displayTextKey = new Object[1];
        decryptString(null, "", null, displayTextOffset, displayTextKey);
        String displayText = jsonObject.optString(((String) displayTextKey[0]).intern());
        ResponseVideoSelfieQuestion result = new ResponseVideoSelfieQuestion(question, cognitiveType, displayText);
        // Advances the shared counter, for example from 1 to 38.
        int next = callState + 37;
        callCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    static void initCipher() {
        // With decodeBytes set to true, decryptString always takes the byte-input path that
        // fromJson relies on.
        cipherKey = -2034609778;
        decodeChars = true;
        decodeBytes = true;
        cipherTable = new char[]{};
    }

    /**
     * Private, so fromJson is the only way to build an instance.
     */
    private ResponseVideoSelfieQuestion(String question, String cognitiveType, String displayText) {
        super();

        this.question = question;
        this.cognitiveType = cognitiveType;
        this.displayText = displayText;
    }

    /**
     * Decodes an obfuscated string through a reflectively loaded cipher and stores it in {@code result[0]}.
     */
    private static void decryptString(String chars, String bytes, int[] indices, int offset, Object[] result) {
        try {
            byte[] byteInput = (byte[]) ((bytes != null ? 27 : 39) != 39 ? bytes.getBytes("") : bytes);
            char[] charInput = (char[]) (chars != null ? chars.toCharArray() : chars);
            // Holds the position and length of the decode loop. The cached two-argument method
            // receives this object and advances its position, so each loop ends only through that
            // call.
            DecryptionCursor cursor = new DecryptionCursor();
            char[] table = ResponseVideoSelfieQuestion.cipherTable;
            Throwable error;
            decode: {
                // A null table skips the mapping. Otherwise each entry is replaced by the char
                // returned from the cached method, and the result is used for this call only.
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int index = 0; (index < length ? 0 : 1) == 0; index++) {
                        char entry = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            Map methods = MethodCache.methods;
                            Object method = methods.get(202437794);
                            // The Method is resolved once, cached under a fixed integer key, and
                            // reused, so loadClass and decodeString run only on the first miss.
                            if (method == null) {
                                char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54878);
                                float minVolume = AudioTrack.getMinVolume();
                                Class cipherClass = (Class) MethodCache.loadClass(classKey,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2550,
                                        41 - Gravity.getAbsoluteGravity(0, 0));
                                byte first = (byte) nameBytes[2];
                                byte second = (byte) -first;
                                Object[] name = new Object[1];
                                // The name seeds come from nameBytes[2] and its negation, and the
                                // last argument is one more than that negation.
                                decodeString(first, second, (byte) (second + 1), name);
                                method = cipherClass.getMethod((String) name[0], int.class);
                                methods.put(202437794, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Any failure in lookup or invocation leaves the labeled block and
                            // goes to the unwrapping code after it.
                            break decode;
                        }
                        decodedTable[index] = charValue;
                    }
                    table = decodedTable;
                }
                int key = cipherKey;
                int shift;
                try {
                    Object[] args = {key};
                    Map methods = MethodCache.methods;
                    Object method = methods.get(-1714181063);
                    if (method == null) {
                        Class cipherClass = (Class) MethodCache.loadClass((char) (KeyEvent.getMaxKeyCode() >> 16),
                                3105 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                41 - TextUtils.lastIndexOf("", '0', 0, 0));
                        byte[] nameTable = nameBytes;
                        byte first = (byte) nameTable[3];
                        byte second = (byte) -nameTable[2];
                        Object[] name = new Object[1];
                        decodeString(first, second, (byte) (second + 1), name);
                        method = cipherClass.getMethod((String) name[0], int.class);
                        methods.put(-1714181063, method);
                    }
                    // The key is mapped once per call, so every character in this call is shifted
                    // by the same amount.
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                if (!decodeBytes) {
                    if (decodeChars) {
                        int seed = decodeSeed + 107;
                        decodeState = seed % 128;
                        char[] output;
                        if ((seed % 2 == 0 ? 1 : 0) != 0) {
                            // Both branches allocate an output as long as the char input and store
                            // that length in the cursor.
                            output = new char[cursor.length = charInput.length];
                        } else {
                            output = new char[cursor.length = charInput.length];
                        }
                        cursor.position = 0;
                        while (true) {
                            int position = cursor.position;
                            int length = cursor.length;
                            if (position >= length) {
                                result[0] = new String(output);
                                return;
                            }
                            length--;
                            // Reads the input back to front. With length 3, position 0 reads
                            // charInput[2] and position 2 reads charInput[0]; each value minus
                            // offset selects a table entry, and shift is then subtracted.
                            output[position] = (char) (table[charInput[length - position] - offset] - shift);
                            try {
                                Object[] args = {cursor, cursor};
                                Map methods = MethodCache.methods;
                                Object method = methods.get(-363288981);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class cipherClass = (Class) MethodCache.loadClass((char) (minVolume > 0.0F ? 1
                                            : minVolume == 0.0F ? 0 : -1),
                                            543 - (ViewConfiguration.getScrollBarSize() >> 8),
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 30);
                                    byte first = nameBytes[2];
                                    byte second = (byte) -first;
                                    Object[] name = new Object[1];
                                    decodeString((byte) (first - 1), second, (byte) (second + 1), name);
                                    method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                                    methods.put(-363288981, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                    }
                    // Indices path: it fills the output the same way but takes table positions
                    // from the indices array.
                    char[] output = new char[cursor.length = indices.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int length = cursor.length;
                        if (position >= length) {
                            break;
                        }
                        int seed = decodeSeed;
                        int next = seed + 115;
                        decodeState = next % 128;
                        int nextPosition;
                        if ((next % 2 == 0 ? 1 : 0) != 1) {
                            // The same back-to-front read: position p uses indices[length - 1 - p]
                            // - offset.
                            output[position] = (char) (table[indices[length - 1 - position] - offset] - shift);
                            nextPosition = position + 1;
                        } else {
                            output[position] = (char) (table[indices[length * 1 >>> position] >>> offset]
                                    + shift);
                            nextPosition = position % 1;
                        }
                        cursor.position = nextPosition;
                        int after = seed + 97;
                        decodeState = after % 128;
                        int parity = after % 2;
                    }
                    result[0] = new String(output);
                    return;
                }
                // Byte path. Each signed input byte plus offset indexes the table, so with offset
                // 127 a byte of -27 reads table[100].
                char[] output = new char[cursor.length = byteInput.length];
                cursor.position = 0;
                while (true) {
                    int position = cursor.position;
                    int length = cursor.length;
                    int hasNext;
                    if (position < length) {
                        hasNext = 1;
                    } else {
                        try {
                            hasNext = 0;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    if (hasNext != 1) {
                        result[0] = new String(output);
                        return;
                    }
                    // Reverses the order as well: the last input byte produces the first output
                    // character.
                    output[position] = (char) (table[byteInput[length - 1 - position] + offset] - shift);
                    try {
                        Object[] args = {cursor, cursor};
                        Map methods = MethodCache.methods;
                        Object method = methods.get(-363288981);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            float maxVolume = AudioTrack.getMaxVolume();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class cipherClass = (Class) MethodCache.loadClass((char) ((elapsedRealtime < 0L ? -1
                                    : elapsedRealtime == 0L ? 0 : 1) - 1),
                                    544 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 29);
                            byte first = nameBytes[2];
                            byte second = (byte) -first;
                            Object[] name = new Object[1];
                            decodeString((byte) (first - 1), second, (byte) (second + 1), name);
                            method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                            methods.put(-363288981, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                }
            }
            // Reflection wraps an exception thrown inside the invoked method, so the cause is
            // rethrown when present, so that callers see the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable unexpected) {
            // Everything, including checked throwables, leaves through rethrow without being
            // wrapped.
            throw rethrow(unexpected);
        }
    }

    /**
     * Builds a method name from the name byte table and stores it in {@code result[0]}.
     */
    private static void decodeString(int seed, short start, short half, Object[] result) {
        // Produces half * 2 + 1 bytes; for example, half = 2 gives 5 bytes. The first byte is seed
        // + 112, and each later byte adds the next table entry to a running total.
        int length = half * 2 + 1;
        byte[] table = nameBytes;
        // Because index is incremented before each table read, the first entry read is table[start
        // + 5].
        int index = start + 4;
        int value = seed + 112;
        byte[] decoded = new byte[length];
        int position;
        if (table == null) {
            position = 0;
            // A null table adds the length to the starting value. The same check does not guard
            // the table reads later in the loop.
            value += length;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            decoded[position] = (byte) value;
            if (++position == length) {
                // The two-argument String constructor zeroes each char's high byte, so each byte
                // becomes a char from 0 to 255 in its unsigned form.
                result[0] = new String(decoded, 0);
                return;
            }
            value = table[index] + value;
        }
    }

    static void initNameBytes() {
        // Installs the name table and sets nameBytesKey to 201; decodeString reads only nameBytes.
        nameBytes = new byte[]{};
        nameBytesKey = 201;
    }

    public final String getThird() {
        // Reads callCounter and writes callState twice, first with counter + 61 and then with
        // counter + 125, both mod 128.
        int counter = ResponseVideoSelfieQuestion.callCounter;
        int next = counter + 61;
        callState = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        String value = displayText;
        int after = counter + 125;
        callState = after % 128;
        int parity = after % 2;
        return value;
    }

    public final String getSecond() {
        // Stores (callCounter + 39) mod 128 in callState, then writes that value plus 125, mod
        // 128, back into callCounter.
        int next = callCounter + 39;
        int state = callState = next % 128;
        String cognitiveType;
        if ((next % 2 == 0 ? 28 : 12) != 28) {
            cognitiveType = this.cognitiveType;
        } else {
            cognitiveType = this.cognitiveType;
            int trap = 66 / 0;
        }
        int after = state + 125;
        callCounter = after % 128;
        int parity = after % 2;
        return cognitiveType;
    }

    public final String getFirst() {
        // Writes callCounter from callState + 103, then writes callState from that result + 9,
        // each mod 128.
        int next = callState + 103;
        int counter = callCounter = next % 128;
        int parity = next % 2;
        String question = this.question;
        int after = counter + 9;
        callState = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 0) {
            return question;
        }
        int trap = 24 / 0;
        return question;
    }

    /**
     * The cast to T is erased, so a checked Throwable is thrown without being declared. The
     * RuntimeException return type lets callers write throw rethrow(e), which ends control flow.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
