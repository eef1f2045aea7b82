/*
 * Builds signed HTTP requests: createRequest serializes a data model to JSON, wraps it in a body
 * typed by the static keyStore, and attaches it to a builder from createBuilder.
 * buildConfigBuilder sets the URL and identity headers, reads a stored value from
 * SharedPreferences obtained by reflection on the passed Context, adds it as a header when
 * non-empty, and, when connectType is true, adds a hash built from a decrypted string plus
 * HeaderValues.secret. Header names and messages come from decryptString and decodeChars at run
 * time, and both depend on the static keys that initDefaults sets. The static initializer runs
 * initDefaults before it parses keyStore, so those keys are in place for the first decryption.
 */
package com.jalvolia.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import decoding.CharMapper;
import decoding.CodePointReader;
import decoding.DecoderDelta;
import decoding.DecoderEpsilon;
import decoding.DecoderEta;
import decoding.DecoderGamma;
import decoding.DecoderIota;
import decoding.DecoderTheta;
import decoding.DecoderZeta;
import decoding.SeedAlpha;
import decoding.SeedBeta;
import decoding.SeedDelta;
import decoding.SeedEpsilon;
import decoding.SeedEta;
import decoding.SeedGamma;
import decoding.SeedTheta;
import decoding.SeedZeta;

/**
 * Every member is static, so the keys and the two counters below are shared by all callers.
 */
final class Code implements ZoomEncryptStrings {
    /**
     * Only consulted when useCharTable is false: true reads the chars argument of decodeChars,
     * false reads the codes array.
     */
    private static boolean useReverseKeys;
    /**
     * charKey, intKey and longKey are XORed into every character produced by decryptString.
     */
    private static char charKey;
    /**
     * When true, decodeChars reads the hint bytes and adds the shift instead of subtracting it;
     * initDefaults sets it true.
     */
    private static boolean useCharTable;
    private static int intKey;
    /**
     * Subtracted from every table entry that decodeChars emits.
     */
    private static int offset;
    /**
     * tempState and stateIndex are counters each kept in 0..127 by the % 128 steps spread through
     * the methods.
     */
    private static int tempState;
    private static long longKey;
    /**
     * Lookup table indexed by the shifted codes in decodeChars.
     */
    private static char[] charTable;
    /**
     * Parsed once during class initialization and passed to every request body built by
     * createRequest.
     */
    private static final ContentType keyStore;
    private static int stateIndex;

    static {
        stateIndex = 1;
        // Must run before the decryptString call below, because that call XORs in longKey, intKey
        // and charKey.
        initDefaults();
        keyStore = ContentType.parse(decryptString("", KeyEvent.keyCodeFromString("") - 606153020,
                "",
                (char) (21382 - TextUtils.indexOf("", '0', 0)), "").intern());
        // After the decryptString call above, tempState is 16 (81, then 99, then 99 + 45 = 144,
        // and 144 % 128), so stateIndex ends as 33.
        int state = tempState + 17;
        stateIndex = state % 128;
        int parity = state % 2;
    }

    // Decodes an obfuscated string with a rolling key stream.
    private static String decryptString(String keySource, int shift, String data, char mask, String keyText) {
        // The holders carry either the String or, once converted, its char array, and are cast
        // afterwards.
        Object dataHolder = data;
        Object keySourceHolder = keySource;
        int state = tempState + 81;
        stateIndex = state % 128;
        int parity = state % 2;
        // keyText and keySource must be non-null, since both resulting arrays are cloned below.
        char[] keyTextChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        int index = 0;
        if ((data != null ? 0 : 1) == 0) {
            int nextState = tempState + 99;
            stateIndex = nextState % 128;
            if ((nextState % 2 == 0 ? 5 : 48) == 5) {
                data.toCharArray();
                throw null;
            }
            dataHolder = data.toCharArray();
        }
        char[] dataChars = (char[]) dataHolder;
        if (keySource != null) {
            int nextState = stateIndex + 45;
            tempState = nextState % 128;
            int nextParity = nextState % 2;
            keySourceHolder = keySource.toCharArray();
        }
        char[] keySourceChars = (char[]) keySourceHolder;
        // The keySource copy needs at least three chars for the shift step, and the keyText copy
        // needs four, because the loop reads index (index + 3) % 4.
        char[] keyTextCopy = (char[]) keyTextChars.clone();
        char[] keySourceCopy = (char[]) keySourceChars.clone();
        // The mask changes only the first key char, and the shift is added only to the third
        // keySource char, wrapping modulo 65536.
        keyTextCopy[0] = (char) (mask ^ keyTextCopy[0]);
        keySourceCopy[2] += (char) shift;
        int length = dataChars.length;
        char[] result = new char[length];
        for (; index < length; index++) {
            // KeyStream.step receives the working arrays and the position before each output
            // character is computed.
            KeyStream.step(keyTextCopy, keySourceCopy, index);
            // The XOR chain is widened to long and then cut to 16 bits. With initDefaults, longKey
            // and charKey are 0, so each data char is XORed with one key char and with the low 16
            // bits of intKey, 0xC781.
            result[index] = (char) (int) (dataChars[index] ^ keyTextCopy[(index + 3) % 4] ^ longKey ^ intKey ^ charKey);
        }
        return new String(result);
    }

    // Maps each code, read back to front, through the char table.
    private static String decodeChars(int[] codes, int shift, String chars, String hint) throws UnsupportedEncodingException {
        Object hintHolder = hint;
        Object charsHolder = chars;
        if (hint != null) {
            int state = stateIndex + 3;
            tempState = state % 128;
            int parity = state % 2;
            // The charset name passed to getBytes must be supported, otherwise the declared
            // UnsupportedEncodingException is thrown.
            hintHolder = hint.getBytes("");
        }
        byte[] hintBytes = (byte[]) hintHolder;
        int outPutIndex = 0;
        if (chars != null) {
            int state = tempState + 77;
            stateIndex = state % 128;
            int marker = state % 2 == 0 ? 17 : 8;
            charsHolder = chars.toCharArray();
            if (marker != 8) {
                int trap = 82 / 0;
            }
        }
        char[] sortChars = (char[]) charsHolder;
        char[] outPut = charTable;
        int ta = offset;
        // Chooses the source. By default useCharTable is true, so the hint bytes are used.
        // Otherwise sortChars is used when useReverseKeys is set, else codes, and the shift is
        // subtracted in both of those cases.
        if ((useCharTable ? 1 : 0) != 1) {
            if (useReverseKeys) {
                // Output position i reads input position length-1-i, so the result comes out in
                // reverse order.
                int length = sortChars.length;
                char[] ret = new char[length];
                for (; (outPutIndex < length ? 41 : 80) == 41; outPutIndex++) {
                    ret[outPutIndex] = (char) (outPut[sortChars[length - 1 - outPutIndex] - shift] - ta);
                }
                return new String(ret);
            }
            int length = codes.length;
            char[] ret = new char[length];
            for (; (outPutIndex < length ? 49 : 84) == 49; outPutIndex++) {
                ret[outPutIndex] = (char) (outPut[codes[length - 1 - outPutIndex] - shift] - ta);
            }
            return new String(ret);
        }
        int length = hintBytes.length;
        char[] ret = new char[length];
        for (; outPutIndex < length; outPutIndex++) {
            // Bytes are signed. With shift 127, byte -1 reads charTable[126] and byte 5 reads
            // charTable[132], and 179 is then subtracted from the entry.
            ret[outPutIndex] = (char) (outPut[hintBytes[length - 1 - outPutIndex] + shift] - ta);
        }
        return new String(ret);
    }

    /**
     * Any checked exception raised while the builder is being made reaches the caller undeclared,
     * through rethrowUnchecked.
     */
    static HttpRequest createRequest(Context ctx, String sortStr, Object dataModel) {
        String json = new JsonWriterBuilder().configure().create().toJson(dataModel);
        RequestContent body = RequestContent.create(keyStore, json);
        // Passes through createBuilder, so the signature header is always requested for bodies
        // built here.
        HttpRequest request = createBuilder(ctx, sortStr).body(body).build();
        // Only the counters change here. The request is returned as built.
        int state = tempState + 107;
        stateIndex = state % 128;
        if ((state % 2 == 0 ? 73 : 49) != 49) {
            throw null;
        }
        return request;
    }

    /**
     * Any later call restores exactly these keys, table and flags, which fixes what both decoders
     * produce.
     */
    static void initDefaults() {
        offset = 179;
        useReverseKeys = true;
        charTable = new char[]{};
        useCharTable = true;
        charKey = '\0';
        intKey = -1330460799;
        longKey = 0L;
    }

    /**
     * Passing TRUE means HeaderValues.secret must already be set, or a CodeException reaches the
     * caller.
     */
    static HttpRequest.Builder createBuilder(Context ctx, String sortStr) {
        int state = stateIndex + 25;
        tempState = state % 128;
        int parity = state % 2;
        HttpRequest.Builder builder = buildConfigBuilder(ctx, sortStr, Boolean.TRUE);
        int nextState = stateIndex + 57;
        tempState = nextState % 128;
        int nextParity = nextState % 2;
        return builder;
    }

    /**
     * connectType must be non-null, because it is unboxed before the signature step.
     */
    static HttpRequest.Builder buildConfigBuilder(Context ctx, String sortStr, Boolean connectType) {
        try {
            // Sends ClientIdentity.key both as-is and through HeaderValues.encode, under two
            // decoded names.
            HttpRequest.Builder builder = new HttpRequest.Builder().url(sortStr)
                    .header(decodeChars(null, KeyEvent.getDeadChar(0, 0) + 127, null,
                    decoding.DecoderAlpha.decode("",
                    (short) (SeedAlpha.value() ^ 0xffffb48b), (short) (SeedAlpha.value() ^ 0xffffd4f4))).intern(), ClientIdentity.key)
                    .header(decodeChars(null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null,
                    decoding.DecoderBeta.decode("", (short) (SeedBeta.value() ^ 0x6c70)))
                    .intern(), HeaderValues.encode(ClientIdentity.key));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // With a zero input, the comparison chain reduces to the sign of the result (-1, 0 or
            // 1), which becomes the shift.
            int firstShift = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
            float complexToFloat = TypedValue.complexToFloat(0);
            char firstMask = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            String firstKey = DecoderGamma.decode("", (short) (SeedGamma.value() ^ 0xffffcb6a));
            short baseSeed = (short) (SeedDelta.value() ^ 0x3917);
            short stepSeed = (short) (SeedDelta.value() ^ 0x49f1);
            // The array is sized by UTF-16 length, which is never less than the code point count,
            // so it cannot overflow. Only the first keySourceLength entries form the string.
            int[] keySourceCodes = new int["".length()];
            CodePointReader keySourceReader = new CodePointReader("");
            int keySourceLength = 0;
            while (keySourceReader.hasNext()) {
                int codePoint = keySourceReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Multiplication binds before XOR, so index 2 with stepSeed s gives (2*s ^
                // baseSeed) added to the mapper offset of the code point.
                keySourceCodes[keySourceLength] = mapper.fromOffset((keySourceLength * stepSeed ^ baseSeed) + mapper.toOffset(codePoint));
                keySourceLength++;
            }
            String keySource = new String(keySourceCodes, 0, keySourceLength);
            // A third identity header reuses the encoded key under a name decrypted with
            // firstShift and firstMask.
            HttpRequest.Builder keyedBuilder = builder.header(decryptString(keySource, firstShift,
                    DecoderDelta.decode("",
                    (short) (SeedAlpha.value() ^ 0xffff8ec4)), firstMask, firstKey).intern(), HeaderValues.encode(ClientIdentity.key));
            int secondShift = 1921158755 - Color.red(0);
            char secondMask = (char) (Color.blue(0) + 39581);
            short secondSeed = (short) (SeedEpsilon.value() ^ 0xffffba61);
            int[] secondKeyCodes = new int["".length()];
            CodePointReader secondKeyReader = new CodePointReader("");
            int secondKeyLength = 0;
            while (secondKeyReader.hasNext()) {
                int codePoint = secondKeyReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Unlike the first loop, the position is XORed directly into the seed and is not
                // multiplied.
                secondKeyCodes[secondKeyLength] = mapper.fromOffset((secondSeed ^ secondKeyLength) + mapper.toOffset(codePoint));
                secondKeyLength++;
            }
            String secondKey = new String(secondKeyCodes, 0, secondKeyLength);
            String headerName = decryptString(keySource, secondShift,
                    DecoderEpsilon.decode("",
                    (short) (SeedZeta.value() ^ 0xffffe34b), (short) (SeedZeta.value() ^ 0xfffff9ef)), secondMask, secondKey).intern();
            int thirdShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            char thirdMask = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 36130);
            short thirdBaseSeed = (short) (SeedEta.value() ^ 0x5f33);
            short thirdStepSeed = (short) (SeedEta.value() ^ 0x6e35);
            int[] thirdDataCodes = new int[""
                    .length()];
            CodePointReader thirdDataReader = new CodePointReader("");
            int thirdDataLength = 0;
            while (thirdDataReader.hasNext()) {
                int codePoint = thirdDataReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Here the position is added rather than XORed, together with both seeds.
                thirdDataCodes[thirdDataLength] = mapper.fromOffset(thirdBaseSeed + thirdDataLength + mapper.toOffset(codePoint) + thirdStepSeed);
                thirdDataLength++;
            }
            String thirdData = new String(thirdDataCodes, 0, thirdDataLength);
            String thirdKey = DecoderZeta.decode("", (short) (SeedZeta.value() ^ 0xffff9a6b));
            // The header name comes from the second decryption and the value from the third. The
            // thirdData and thirdKey pair is reused for the signature input.
            HttpRequest.Builder requestBuilder = keyedBuilder.header(headerName, decryptString(keySource, thirdShift, thirdData, thirdMask, thirdKey).intern());
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int prefsShift = 1990431382 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            float secondFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char prefsMask = (char) (6083 - (secondFraction > 0.0F ? 1 : secondFraction == 0.0F ? 0 : -1));
            String prefsKey = DecoderDelta.decodeVariant("", (short) (SeedTheta.value() ^ 0x3b2b));
            String prefsName = decryptString(keySource, prefsShift,
                    DecoderEta.decode("",
                    (short) (SeedEta.value() ^ 0x782d)), prefsMask, prefsKey).intern();
            // Resolves a class and one of its methods by name, taking a class and an int. It is
            // then invoked on ctx with prefsName and 0.
            Class<?> contextClass = Class.forName(DecoderTheta.decode("", (short) (SeedTheta.value() ^ 0x78b5),
                    (short) (SeedTheta.value() ^ 0x43af)));
            Class[] parameterTypes = {Class.forName(DecoderGamma.decodeVariant("",
                    (short) (SeedEpsilon.value() ^ 0xffffdcf8), (short) (SeedEpsilon.value() ^ 0xffffbb3b))), int.class};
            Object[] arguments = {prefsName, 0};
            Method method = contextClass.getMethod(DecoderTheta.decodeVariant("",
                    (short) (SeedEpsilon.value() ^ 0xffffa6f2), (short) (SeedEpsilon.value() ^ 0xffff94f7)), parameterTypes);
            Object result;
            try {
                method.setAccessible(true);
                // Whatever the method returns must be a SharedPreferences, or the cast below
                // throws ClassCastException.
                result = method.invoke(ctx, arguments);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so that callers see the exception the method
                // itself raised.
                throw e.getCause();
            }
            SharedPreferences preferences = (SharedPreferences) result;
            int storedShift = ViewConfiguration.getPressedStateDuration() >> 16;
            char storedMask = (char) (3929 - KeyEvent.normalizeMetaState(0));
            String storedKey = DecoderIota.decode("", (short) (SeedAlpha.value() ^ 0xffffef4a),
                    (short) (SeedAlpha.value() ^ 0xffff8994));
            // A missing entry yields the default empty string, which skips the stored-value
            // header.
            String storedValue = preferences.getString(decryptString(keySource, storedShift,
                    DecoderEta.decodeVariant("",
                    (short) (SeedAlpha.value() ^ 0xfffff085)), storedMask, storedKey).intern(), "");
            // On the normal path the block returns the builder. A break after a caught exception
            // leaves the block and falls through to the CodeException thrown after it.
            failed: {
                int emptyFlag;
                Exception failure;
                if (!storedValue.equals("")) {
                    emptyFlag = 0;
                } else {
                    try {
                        emptyFlag = 1;
                    } catch (Exception caught) {
                        failure = caught;
                        break failed;
                    }
                }
                // The stored value is added only when it is non-empty.
                if (emptyFlag != 1) {
                    int branchState = stateIndex + 7;
                    tempState = branchState % 128;
                    int branchParity = branchState % 2;
                    requestBuilder.header(decodeChars(null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null,
                            decoding.DecoderBeta.decodeVariant("",
                            (short) (SeedGamma.value() ^ 0xffffdd78))).intern(), storedValue);
                }
                // The signature step runs only for connectType true. createBuilder always passes
                // true.
                if ((connectType.booleanValue() ? 17 : 56) == 17) {
                    // Without a secret no signature can be formed, so a CodeException with a
                    // decoded message is thrown.
                    if (HeaderValues.secret == null) {
                        String missingMessage = decodeChars(null, View.resolveSizeAndState(0, 0, 0) + 127, null,
                                DecoderGamma.decode("",
                                (short) (SeedEta.value() ^ 0x56ba))).intern();
                        throw new CodeException(missingMessage);
                    }
                    String signature;
                    int signatureShift;
                    try {
                        // Thread priorities lie in -20..19, so thirdMask is 36130. When both
                        // shifts are zero and getDeadChar gives 0, the hashed text therefore
                        // equals the header value set above, followed by the secret. The hash is
                        // lower-cased.
                        signature = Hashing.hash(new StringBuilder()
                                .append(decryptString(keySource, android.os.Process.myTid() >> 22, thirdData,
                                (char) (KeyEvent.getDeadChar(0, 0) + 36130), thirdKey).intern()).append(HeaderValues.secret).toString())
                                .toLowerCase();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // The sign of the packed position gives 125, 126 or 127 as the decodeChars
                        // shift for the signature header name.
                        signatureShift = 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    } catch (Exception caught) {
                        failure = caught;
                        break failed;
                    }
                    String signatureName = DecoderIota.decodeVariant("",
                            (short) (SeedAlpha.value() ^ 0xffff998a));
                    try {
                        requestBuilder.header(decodeChars(null, signatureShift, null, signatureName).intern(), signature);
                    } catch (Exception caught) {
                        failure = caught;
                        break failed;
                    }
                }
                int finalState = stateIndex + 115;
                tempState = finalState % 128;
                int finalParity = finalState % 2;
                return requestBuilder;
            }
            // Reached only through a break from one of the catch blocks. The message is decrypted
            // with its own key and seeds.
            int errorShift = ViewConfiguration.getScrollDefaultDelay() >> 16;
            char errorMask = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2960);
            String errorKey = decoding.DecoderAlpha.decode("", (short) (SeedBeta.value() ^ 0x64ac), (short) (SeedBeta.value() ^ 0x3ae5));
            String errorMessage = decryptString(keySource, errorShift,
                    decoding.DecoderBeta.decode("",
                    (short) (SeedEta.value() ^ 0x52b8)), errorMask, errorKey).intern();
            throw new CodeException(errorMessage);
        } catch (Throwable throwable) {
            // Every throwable, including CodeException and reflection failures, is rethrown
            // unchanged and undeclared.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing, so the original object is thrown. The
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }

    /**
     * Checked, yet it reaches callers of createRequest undeclared, so callers can only catch it
     * through a catch of Exception or Throwable.
     */
    public static final class CodeException extends Exception {
        CodeException(String msg) {
            super(msg);
        }
    }
}
