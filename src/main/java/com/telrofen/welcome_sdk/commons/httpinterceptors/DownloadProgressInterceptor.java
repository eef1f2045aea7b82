/*
 * Wraps each OkHttp response body in a DownloadProgressResponseBody so that a listener can follow
 * a download. intercept reads a request header whose name is produced at runtime by decodeString
 * and parses it into an expected count, removes a header named by a further decodeString call,
 * proceeds with the call, and rebuilds the response around the wrapping body. decodeString builds
 * each character from an offset and two helper methods, which are found by reflection and cached
 * in LayoutInfo.methodCache. It then rotates the result and can reverse it, and it gets the helper
 * method names from decodeBytes. The static counters are shared by all these methods and are
 * updated modulo 128.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.Approval;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.data.remote.DownloadProgressResponseBody;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadProgressInterceptor implements Interceptor {

    /**
     * Source for decodeBytes, which adds each byte after the first to a running value; set by
     * initEncodedBytes.
     */
    private static byte[] encodedBytes = null;
    private static int keyOffset = 0;
    /**
     * Passed as the second int argument to the reflected per-character helper in decodeString; set
     * by initKeySeed.
     */
    private static int keySeed;
    private static int stateA;
    private static int stateB;
    private static int stateIndex;
    private static int flipState;
    private DownloadProgressResponseBody.DownloadProgressListener listener;

    static {
        // Runs before any decoding, so encodedBytes and keySeed are set before the first intercept
        // call reads them.
        initEncodedBytes();
        stateA = 0;
        stateB = 1;
        stateIndex = 0;
        flipState = 1;
        initKeySeed();
        android.os.Process.myPid();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.indexOf("", "");
        // With stateIndex still 0, the sum is 51, which is odd, so initialization completes and
        // flipState becomes 51.
        int counter = stateIndex + 51;
        flipState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * The listener is handed unchanged to every DownloadProgressResponseBody this interceptor
     * creates.
     */
    public DownloadProgressInterceptor(DownloadProgressResponseBody.DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The branch follows the parity of stateIndex + 33. Both branches read one header by a
        // decoded name and differ only in the length, offset and rotation passed to decodeString.
        int counter = stateIndex + 33;
        flipState = counter % 128;
        String secondTry;
        if (counter % 2 == 0) {
            Request request = chain.request();
            int length = 69 - ViewConfiguration.getWindowTouchSlop() % 56;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int offset = 19174 / (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1);
            // getPackedPositionGroup(0L) is 0, so rotation here is 94.
            int rotation = 94 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] headerName = new Object[1];
            decodeString("", length, offset, false, rotation, headerName);
            secondTry = request.header(((String) headerName[0]).intern());
        } else {
            Request request = chain.request();
            // The window touch slop is far below 256, so the shift gives 0 and length is 19. A
            // positive elapsedRealtimeNanos makes offset 264, and rotation is 19.
            int length = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int offset = 265 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            int rotation = ExpandableListView.getPackedPositionGroup(0L) + 19;
            Object[] headerName = new Object[1];
            decodeString("", length, offset, false, rotation, headerName);
            secondTry = request.header(((String) headerName[0]).intern());
        }
        // count stays 0 when the header is absent or is not a valid integer. The
        // NumberFormatException is printed and swallowed so that the request still goes through.
        int count = 0;
        try {
            if (null != secondTry) {
                count = Integer.parseInt(secondTry);
            }
            flipState = (stateIndex + 79) % 128;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Starts again from chain.request(). A positive global-action timeout gives offset 264,
        // and resolveSize(0, 0) is 0, so rotation is 19.
        Request.Builder builder = chain.request().newBuilder();
        int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 263;
        int rotation = 19 - View.resolveSize(0, 0);
        Object[] headerName = new Object[1];
        decodeString("", length, offset, false, rotation, headerName);
        Request request = builder
                .removeHeader(((String) headerName[0]).intern())
                .build();
        // The response keeps its code and headers. Only its body is replaced, so progress is
        // reported against count as the body is read.
        Response originalResponse = chain.proceed(request);
        return originalResponse.newBuilder()
                .body(new DownloadProgressResponseBody(originalResponse.body(), count, listener))
                .build();
    }

    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        keyOffset = 32;
    }

    static void initKeySeed() {
        keySeed = 1270198779;
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(String encoded, int length, int offset, boolean reverse, int rotation, Object[] result) {
        // For each position, source char plus offset goes through the (int, int) helper together
        // with keySeed, and the result is stored. Then a helper that takes approval twice is
        // called. The code here never advances approval.index itself, so the loop ends only when
        // that reflected call moves it to length.
        try {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            Approval approval = new Approval();
            char[] decoded = new char[length];
            approval.index = 0;
            Throwable error;
            decode:
            while (true) {
                int position = approval.index;
                // Rotates left by rotation: copy[shift..] moves to the front and copy[0..shift) to
                // the end. For example, "abcde" with a shift of 2 becomes "cdeab". A rotation
                // larger than length makes arraycopy throw, and that error reaches the caller
                // through rethrow.
                if (position >= length) {
                    if (rotation > 0) {
                        approval.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        int shift = approval.shift;
                        System.arraycopy(copy, 0, decoded, length - shift, shift);
                        shift = approval.shift;
                        System.arraycopy(copy, shift, decoded, 0, length - shift);
                        stateB = (stateA + 87) % 128;
                    }
                    // Fills a new array from the end of decoded. The reflected helper runs once
                    // for each character.
                    if (reverse) {
                        stateA = (stateB + 15) % 128;
                        char[] reversed = new char[length];
                        approval.index = 0;
                        while (true) {
                            int reversedPosition = approval.index;
                            if (reversedPosition >= length) {
                                decoded = reversed;
                                break;
                            }
                            stateB = (stateA + 97) % 128;
                            reversed[reversedPosition] = decoded[length - reversedPosition - 1];
                            try {
                                // Helper looked up by reflection and cached in LayoutInfo.
                                Object[] args = {approval, approval};
                                // Methods are keyed by int, so each one is found by reflection
                                // only once and later characters reuse the cached Method.
                                Map methodCache = LayoutInfo.methodCache;
                                Object method = methodCache.get(1424251102);
                                if (method == null) {
                                    Class type = (Class) LayoutInfo.resolveClass((char) Color.argb(0, 0, 0, 0),
                                            485 - Color.red(0), 29 - Drawable.resolveOpacity(0, 0));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, zero, (byte) (zero - 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    methodCache.put(1424251102, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                stateA = (stateB + 103) % 128;
                approval.current = source[position];
                // Char arithmetic wraps at 16 bits. For example, offset 264 plus a source char of
                // 65 gives 329.
                char shifted = (char) (offset + approval.current);
                decoded[position] = shifted;
                int seed = keySeed;
                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) shifted;
                    methodCache = LayoutInfo.methodCache;
                    Object method = methodCache.get(-1527143316);
                    if (method == null) {
                        Class type = (Class) LayoutInfo.resolveClass((char) (TextUtils.indexOf("", "") + 41959),
                                View.resolveSize(0, 0) + 2251, 29 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, one, (byte) -one, name);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod((String) name[0], parameterTypes);
                        methodCache.put(-1527143316, method);
                    }
                    // The helper must return a boxed Character. Any other type fails the cast, and
                    // that failure goes to the rethrow path.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    // Any failure in lookup or invocation leaves the loop with error set.
                    break;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = {approval, approval};
                    Object method = methodCache.get(1424251102);
                    if (method == null) {
                        char marker = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) LayoutInfo.resolveClass(marker,
                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 486,
                                29 - Color.alpha(0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zero, (byte) (zero - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        methodCache.put(1424251102, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Moves on to the next position; only a thrown error reaches the break below.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Unwraps the cause of a reflection wrapper such as InvocationTargetException, so the
            // caller sees the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a short name from encodedBytes into result[0].
    private static void decodeBytes(short lengthKey, short valueKey, short indexKey, Object[] result) {
        byte[] source = encodedBytes;
        // length = 1 - 2 * lengthKey, value = 3 * valueKey + 98, index = indexKey + 4. With
        // lengthKey 0, length is 1, and the loop writes one byte and returns before reading
        // source.
        int length = 1 - lengthKey * 2;
        int value = valueKey * 3 + 98;
        int index = indexKey + 4;
        byte[] decoded = new byte[length];
        int position = -1;
        int last = length - 1;
        // With no source table, the start value is replaced by last + index.
        if (source == null) {
            value = last + index;
        }
        while (true) {
            index++;
            position++;
            decoded[position] = (byte) value;
            if (position == last) {
                // The deprecated hibyte constructor turns each byte into a char with a high byte
                // of 0.
                result[0] = new String(decoded, 0);
                return;
            }
            value = source[index] + value;
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked ones included, leaves without
     * being declared. The RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
