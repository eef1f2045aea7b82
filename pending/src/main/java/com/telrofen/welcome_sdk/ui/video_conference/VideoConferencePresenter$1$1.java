package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.PermissionOpenSettingsScreenKt;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.opentok.android.OpentokError;
import com.opentok.android.PublisherKit;
import com.opentok.android.Stream;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

class VideoConferencePresenter$1$1 implements PublisherKit.PublisherListener {
    private static byte[] keyBytes = null;
    private static int keyBytesSeed;
    // Counters stirred on every call; their parity guards branches that always throw.
    private static int decryptCounter;
    private static int decryptState;
    private static int callbackCounter;
    private static int callbackState;
    // Masks used by decryptString.
    private static long xorLongKey;
    private static int xorIntKey;
    private static char xorCharKey;
    private VideoConferencePresenter$1 outer;

    static {
        initKeyBytes();
        decryptCounter = 0;
        decryptState = 1;
        callbackCounter = 0;
        callbackState = 1;
        xorLongKey = -3092611259333762310L;
        xorIntKey = -351689990;
        xorCharKey = '\u6d3e';
    }

    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyBytesSeed = 217;
    }

    // Builds a method name from keyBytes and stores it in out[0].
    private static void decodeBytes(short base, short count, int seed, Object[] out) {
        byte[] bytes = keyBytes;
        int index = base + 4;
        int length = count * 4 + 1;
        int value = seed + 66;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (bytes == null) {
            value = index + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int next = position + 1;
            index++;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += bytes[index];
            position = next;
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptString(String input, char seedChar, String keyText, String tableText, int offset,
            Object[] out) {
        try {
            int counter = decryptCounter + 109;
            decryptState = counter % 128;
            if ((counter % 2 == 0 ? 0 : 1) == 0) {
                throw null;
            }
            char[] tableChars = tableText != null ? tableText.toCharArray() : null;
            char[] keyChars = keyText != null ? keyText.toCharArray() : null;
            char[] inputChars = input != null ? input.toCharArray() : null;
            PermissionOpenSettingsScreenKt state = new PermissionOpenSettingsScreenKt();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            key[0] ^= seedChar;
            table[2] += (char) offset;
            int length = inputChars.length;
            char[] output = new char[length];
            state.position = 0;
            Throwable error;
            while (true) {
                if ((state.position < length ? 33 : 28) != 33) {
                    out[0] = new String(output);
                    return;
                }
                Map methodCache;
                int firstIndex;
                int secondIndex;
                try {
                    Object[] args = {state};
                    methodCache = LayoutInfo.methodCache;
                    Object method = methodCache.get(2098027967);
                    if (method == null) {
                        char classSeed = (char) (20883 - (ViewConfiguration.getEdgeSlop() >> 16));
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class type = (Class) LayoutInfo.resolveClass(classSeed,
                                1460 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                Gravity.getAbsoluteGravity(0, 0) + 34);
                        byte base = (byte) -1;
                        byte count = (byte) (base + 1);
                        Object[] name = new Object[1];
                        decodeBytes(base, count, (byte) (count | 0x35), name);
                        method = type.getMethod((String) name[0], Object.class);
                        methodCache.put(2098027967, method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                    Object[] secondArgs = {state};
                    Object secondMethod = methodCache.get(445522824);
                    if (secondMethod == null) {
                        Class type = (Class) LayoutInfo.resolveClass((char) (52231 - KeyEvent.getDeadChar(0, 0)),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1427,
                                33 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte base = (byte) -1;
                        byte count = (byte) (base + 1);
                        Object[] name = new Object[1];
                        decodeBytes(base, count, (byte) (count | 0x36), name);
                        secondMethod = type.getMethod((String) name[0], Object.class);
                        methodCache.put(445522824, secondMethod);
                    }
                    secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                int mixedKey = key[state.position % 4] * 32718;
                char tableChar = table[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = mixedKey;
                    args[0] = state;
                    Object method = methodCache.get(353839383);
                    if (method == null) {
                        Class type = (Class) LayoutInfo.resolveClass((char) KeyEvent.getDeadChar(0, 0),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 96,
                                56 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        Class[] parameterTypes = new Class[3];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        method = type.getMethod("", parameterTypes);
                        methodCache.put(353839383, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                int secondMixedKey = key[secondIndex] * 32718;
                char secondTableChar = table[firstIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondTableChar;
                    args[0] = secondMixedKey;
                    Object method = methodCache.get(-1751775216);
                    if (method == null) {
                        char classSeed = (char) TextUtils.indexOf("", "", 0, 0);
                        int classOffset = 3239 - TextUtils.indexOf("", "", 0, 0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) LayoutInfo.resolveClass(classSeed, classOffset,
                                29 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte base = (byte) -1;
                        byte count = (byte) (base + 1);
                        Object[] name = new Object[1];
                        decodeBytes(base, count, (byte) count, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(methodName, parameterTypes);
                        methodCache.put(-1751775216, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                table[secondIndex] = charValue;
                char current = key[secondIndex] = state.nextKey;
                int position = state.position;
                long mixed = current ^ inputChars[position] ^ (xorLongKey ^ 0xd514d671eb09a2faL);
                output[position] = (char) (int) ((int) (xorIntKey ^ 0xd514d671eb09a2faL) ^ mixed
                        ^ (char) (int) (xorCharKey ^ 0xd514d671eb09a2faL));
                state.position = position + 1;
                int next = decryptState + 3;
                decryptCounter = next % 128;
                int parity = next % 2;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    VideoConferencePresenter$1$1(VideoConferencePresenter$1 videoConferencePresenter$1) {
        this.outer = videoConferencePresenter$1;
    }

    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
        char green = (char) Color.green(0);
        int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
        Object[] message = new Object[1];
        decryptString("",
                green, "", "\u0000\u0000\u0000\u0000", absoluteGravity, message);
        Timber.d(((String) message[0]).intern());
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(EventValues.SCREEN_NAME.getValue(), outer.this$0.repository.getCurrentScreenName().name());
        EventUtils.sendEvent(outer.this$0.repository, Event.CONFERENCE_USER_STREAM_SHOWN, Modules.CONFERENCE, hashMap);
        int counter = callbackCounter + 125;
        callbackState = counter % 128;
        int parity = counter % 2;
    }

    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
        int counter = callbackCounter + 53;
        callbackState = counter % 128;
        int parity = counter % 2;
        char combineMeasuredStates = (char) View.combineMeasuredStates(0, 0);
        int windowTouchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
        Object[] message = new Object[1];
        decryptString("", combineMeasuredStates,
                "", "\u0000\u0000\u0000\u0000", windowTouchSlop, message);
        Timber.d(((String) message[0]).intern());
        int nextCounter = callbackCounter + 47;
        callbackState = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    public void onError(PublisherKit publisherKit, OpentokError opentokError) {
        char c = (char) ((android.os.Process.myPid() >> 22) + 48833);
        float length = PointF.length(0.0F, 0.0F);
        int offset = -691272969 + (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] message = new Object[1];
        decryptString("", c, "",
                "\u0000\u0000\u0000\u0000", offset, message);
        Timber.e(((String) message[0]).intern(), opentokError.getMessage());
        outer.this$0.view.onVideoConferenceEnded(new VideoConferenceResult(ResultCode.ERROR, opentokError.getException()));
        int counter = callbackState + 123;
        callbackCounter = counter % 128;
        int parity = counter % 2;
    }
}
