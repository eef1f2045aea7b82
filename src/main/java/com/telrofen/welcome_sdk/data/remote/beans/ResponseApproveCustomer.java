/*
 * Parses an approval response into a value object that holds one flag and two strings, which are
 * read back through getters and toString. fromBody reads the body as JSON and gets each key name
 * from decodeText. It then passes the three values to the private constructor. decodeText offsets
 * source characters and maps each one through methods looked up by reflection via LayoutInfo and
 * cached in LayoutInfo.methodCache, then may rotate and reverse the result; decodeName produces
 * the reflected method names from decodeTable. The static initializer must load decodeTable before
 * any decoding, and every accessor also rewrites the shared static counters hintIndex or hintBase.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.Approval;
import com.telrofen.welcome_sdk.LayoutInfo;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseApproveCustomer {
        
    /**
     * The result comes straight from the approved field; the arithmetic around it only rewrites
     * hintIndex from hintBase and never changes what is returned.
     */
    public final boolean isApproved() {
        int next = hintBase + 23;
        hintIndex = next % 128;
        int parity = next % 2;
        boolean result = this.approved;
        int next2 = hintBase + 39;
        hintIndex = next2 % 128;
        int parity2 = next2 % 2;
        return result;
    }

        /**
         * Set only in the constructor and returned by getCustomerToken.
         */
        private String firstValue;
        /**
         * Set only in the constructor and returned by getCustomerUuid.
         */
        private String secondValue;

        // Builds a short string from the decode table and stores it in out[0].
        private static void decodeName(int seed, int halfLength, short start, Object[] out) {
            // The output has 2*halfLength+1 bytes. The first byte is the starting value, and each
            // later byte subtracts the next decodeTable entry from the previous value. Because
            // tableIndex is incremented before each read, the first entry read is at 4 - 2*start.
            int tableIndex = 3 - (start * 2);
            byte[] table = decodeTable;
            int value = 101 - (seed * 3);
            int doubled = halfLength * 2;
            int size = 1 + doubled;
            byte[] bytes = new byte[size];
            int pos = -1;
            int last = size - 1;
            // With no table loaded, the starting value is mirrored against the last output index.
            if (table == null) {
                value = -value + last;
            }
            while (true) {
                pos++;
                bytes[pos] = (byte) value;
                if (pos == last) {
                    break;
                }
                tableIndex++;
                value = (-table[tableIndex]) + value;
            }
            // The String(byte[], int) constructor uses zero as the high byte here, so each byte
            // becomes the char with its unsigned value, 0 to 255.
            out[0] = new String(bytes, 0);
        }

        
        /**
         * Returns the value that fromBody read with optString, so it can be the optString default
         * rather than null when the key is absent.
         */
        public final String getCustomerToken() {
            int next = hintBase + 61;
            hintIndex = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            String value = this.firstValue;
            int next2 = hintBase + 35;
            hintIndex = next2 % 128;
            int parity = next2 % 2;
            return value;
        }

        
        public final String getCustomerUuid() {
            int next = hintBase + 47;
            hintIndex = next % 128;
            if ((next % 2 != 0 ? 'C' : '/') == 'C') {
                throw null;
            }
            String value = this.secondValue;
            int next2 = hintBase + 39;
            hintIndex = next2 % 128;
            if ((next2 % 2 != 0 ? 'P' : '6') != '6') {
                throw null;
            }
            return value;
        }

        
        /**
         * Private, so fromBody is the only way to create an instance; the values are stored
         * exactly as given.
         */
        private ResponseApproveCustomer(boolean approved, String firstValue, String secondValue) {
            this.approved = approved;
            this.firstValue = firstValue;
            this.secondValue = secondValue;
        }

        // Decodes an obfuscated string; the per-character transform and the index
        // step are methods looked up by reflection and cached in LayoutInfo.
        private static void decodeText(String str, int length, int offset, boolean reverse, int rotation, Object[] out) {
            try {
                char[] source = str != null ? str.toCharArray() : null;
                Approval approval = new Approval();

                // Each output char starts as offset plus the source char at the same index, then
                // is replaced by the reflected transform applied with constantSeed.
                char[] cArr = new char[length];
                approval.position = 0;
                while (approval.position < length) {
                    int index = approval.position;
                    char c = cArr[index] = (char) (offset + (approval.current = source[index]));
                    int seed = constantSeed;
                    Object[] charArgs = new Object[2];
                    charArgs[1] = seed;
                    charArgs[0] = (int) c;
                    Map methodCache = LayoutInfo.methodCache;
                    // The transform Method is resolved once under its key in the shared
                    // methodCache, so later calls and other callers reuse it without another
                    // reflective lookup.
                    Object transform = methodCache.get(-1527143316);
                    if (transform == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> cls = (Class<?>) LayoutInfo.resolveClass((char) (41959
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                                Color.rgb(0, 0, 0) + 16779467, 29 - TextUtils.indexOf("", "", 0));
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 0, name);
                        transform = cls.getMethod((String) name[0], int.class, int.class);
                        methodCache.put(-1527143316, transform);
                    }
                    // Invoked as a static method (null receiver), and the boxed Character result
                    // is unboxed into the output slot.
                    cArr[index] = (Character) ((Method) transform).invoke(null, charArgs);

                    // Moves approval.position to the next character.
                    Object advance = methodCache.get(1424251102);
                    if (advance == null) {
                        Class<?> cls = (Class<?>) LayoutInfo.resolveClass((char) (ViewConfiguration.getJumpTapTimeout()
                                >> 16), 485 - KeyEvent.getDeadChar(0, 0),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 29);
                        byte flag = (byte) (decodeOffset & 1);
                        byte half = (byte) (flag - 1);
                        Object[] name = new Object[1];
                        decodeName(flag, half, half, name);
                        advance = cls.getMethod((String) name[0], Object.class, Object.class);
                        methodCache.put(1424251102, advance);
                    }
                    ((Method) advance).invoke(null, approval, approval);
                }
                // Worked example: length 5, rotation 2, "abcde" becomes "cdeab". The first copy
                // moves positions 0–1 to 3–4, and the second moves 2–4 to 0–2. Rotation larger
                // than length makes arraycopy throw IndexOutOfBoundsException.
                if (rotation > 0) {
                    int next = slotA + 103;
                    slotB = next % 128;
                    int parity = next % 2;
                    approval.shift = rotation;
                    char[] cArr2 = new char[length];
                    System.arraycopy(cArr, 0, cArr2, 0, length);

                    // Rotates the characters by approval.shift positions.
                    System.arraycopy(cArr2, 0, cArr, length - approval.shift, approval.shift);
                    System.arraycopy(cArr2, approval.shift, cArr, 0, length - approval.shift);
                }

                // Reversal runs after rotation, so with both set, "abcde" rotated by 2 to "cdeab"
                // ends as "baedc".
                if (reverse) {
                    char[] cArr3 = new char[length];
                    approval.position = 0;
                    int next = slotB + 15;
                    slotA = next % 128;
                    int parity = next % 2;
                    while (approval.position < length) {
                        int index = approval.position;
                        cArr3[index] = cArr[length - index - 1];
                        Map methodCache = LayoutInfo.methodCache;
                        // This is the same cached advance method and cache key as in the first
                        // loop, so whichever loop runs first fills the entry for both.
                        Object advance = methodCache.get(1424251102);
                        if (advance == null) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> cls = (Class<?>) LayoutInfo.resolveClass((char) Color.green(0),
                                    484 - TextUtils.indexOf("", '0'),
                                    (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 28);
                            byte flag = (byte) (decodeOffset & 1);
                            byte half = (byte) (flag - 1);
                            Object[] name = new Object[1];
                            decodeName(flag, half, half, name);
                            advance = cls.getMethod((String) name[0], Object.class, Object.class);
                            methodCache.put(1424251102, advance);
                        }
                        ((Method) advance).invoke(null, approval, approval);
                        int next2 = slotB + 23;
                        slotA = next2 % 128;
                        int parity2 = next2 % 2;
                    }
                    cArr = cArr3;
                }

                out[0] = new String(cArr);
            } catch (Throwable e) {
                // Reflective calls wrap failures in InvocationTargetException; unwrapping the
                // cause lets callers see the original exception, and rethrow avoids declaring it.
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
        }

        /**
         * Called only from the static initializer; the low bit of decodeOffset later selects the
         * arguments to decodeName in decodeText.
         */
        static void initDecodeTable() {
            decodeTable = new byte[]{};
            decodeOffset = 47;
        }

        @Override
        public String toString() {
            // The output is built in a fixed order: decoded label and approved, decoded label and
            // firstValue, decoded label and secondValue, then a closing brace. Each label is
            // interned before it is appended.
            StringBuilder sb = new StringBuilder();
            float maxVolume = AudioTrack.getMaxVolume();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] approvedLabel = new Object[1];
            decodeText("", 33 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), 108 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), true, 22 + (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)), approvedLabel);
            StringBuilder withApproved = sb.append(((String) approvedLabel[0]).intern()).append(this.approved);
            Object[] firstLabel = new Object[1];
            decodeText("", 4 - TextUtils.lastIndexOf("", '0', 0, 0), 151 - AndroidCharacter.getMirror('0'), true, 1 + (ViewConfiguration.getDoubleTapTimeout() >> 16), firstLabel);
            StringBuilder withFirst = withApproved.append(((String) firstLabel[0]).intern()).append(this.firstValue);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            float minVolume = AudioTrack.getMinVolume();
            Object[] secondLabel = new Object[1];
            decodeText("", 5 + (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), 104 - View.getDefaultSize(0, 0), true, 6 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), secondLabel);
            String text = withFirst.append(((String) secondLabel[0]).intern()).append(this.secondValue).append('}').toString();
            int next = hintIndex + 61;
            hintBase = next % 128;
            if ((next % 2 != 0 ? '0' : '1') == '0') {
                return text;
            }
            throw null;
        }

        public static ResponseApproveCustomer fromBody(ResponseBody body) throws IOException, JSONException {
            // ResponseBody.string() reads and closes the body, so the same body cannot be passed
            // to fromBody a second time.
            JSONObject json = new JSONObject(body.string());
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] approvedKey = new Object[1];
            decodeText("", 7 - ExpandableListView.getPackedPositionGroup(0), 112 + TextUtils.indexOf("", '0', 0), true, 3 + (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)), approvedKey);
            // getBoolean throws JSONException when the key is missing or not a boolean, while the
            // two optString reads below fall back to a default instead of throwing.
            boolean approved = json.getBoolean(((String) approvedKey[0]).intern());
            Object[] firstKey = new Object[1];
            decodeText("", 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16), -16777104 - Color.rgb(0, 0, 0), true, -MotionEvent.axisFromString(""), firstKey);
            String optString = json.optString(((String) firstKey[0]).intern());
            Object[] secondKey = new Object[1];
            decodeText("", 5 - Color.red(0), 112 + (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), false, 1 + (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), secondKey);
            // The second string is read inline while the constructor arguments are evaluated, left
            // to right, after both keys are decoded.
            ResponseApproveCustomer responseApproveCustomer = new ResponseApproveCustomer(approved, optString, json.optString(((String) secondKey[0]).intern()));
            int next = hintIndex + 39;
            hintBase = next % 128;
            int parity = next % 2;
            return responseApproveCustomer;
        }

        // Throws any Throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Filled by initDecodeTable and read by decodeName on every call.
         */
        private static byte[] decodeTable;
        private static int decodeOffset;

        static {
            // The fields declared below have no initializers, so the values set here stand. Adding
            // initializers to those declarations would overwrite these values, because static
            // initializers run in text order.
            initDecodeTable();
            slotA = 0;
            slotB = 1;
            hintIndex = 0;
            hintBase = 1;
            constantSeed = 1270198629;
        }

        /**
         * slotA and slotB are rewritten from each other inside decodeText's rotation and reversal
         * branches.
         */
        private static int slotA;
        private static int slotB;
        /**
         * hintIndex and hintBase are static, so every instance and thread shares them, and they
         * are updated without synchronization.
         */
        private static int hintIndex;
        private static int hintBase;
        /**
         * Passed as the second argument to every transform call in decodeText.
         */
        private static int constantSeed;
        /**
         * Set by the constructor and read by isApproved and toString.
         */
        private boolean approved;
}
