package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;

import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Reads and writes SDK state kept in SharedPreferences and the WelcomeDatabase. Preference keys
 * and log messages are not held as literals; each call decodes them from encodedChars.
 */
@ApplicationScope
public class LocalDataSource {

    // Table the single-character reflective method names are decoded from
    private static byte[] methodNameTable = null;
    private static int flowCounterA;
    private static int flowCounterB;
    private static int branchState;
    private static int branchSeed;
    // Encoded characters of all preference keys and log messages
    private static char[] encodedChars;
    /**
     * Passed to the per-character cipher step in decodeString as the key argument.
     */
    private static long cipherKey;
    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    private final CompositeDisposable disposables;

    public final String getSavedValue() {
        int counter = branchSeed + 27;
        branchState = counter % 128;
        int parity = counter % 2;
        SharedPreferences preferences = this.preferences;
        int offset = 603 - KeyEvent.normalizeMetaState(0);
        float minVolume = AudioTrack.getMinVolume();
        int length = 19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        float complexToFloat = TypedValue.complexToFloat(0);
        char seed = (char) (50556 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        Object[] decoded = new Object[1];
        decodeString(offset, length, seed, decoded);
        // Returns null when nothing is stored under the decoded key.
        String value = preferences.getString(((String) decoded[0]).intern(), null);
        counter = branchSeed + 75;
        branchState = counter % 128;
        parity = counter % 2;
        return value;
    }

    public final String getSavedSetting() {
        int counter = branchState + 93;
        branchSeed = counter % 128;
        int parity = counter % 2;
        SharedPreferences preferences = this.preferences;
        int offset = 961 - KeyEvent.keyCodeFromString("");
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int length = 19 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        char seed = (char) (android.os.Process.myTid() >> 22);
        Object[] decoded = new Object[1];
        decodeString(offset, length, seed, decoded);
        String value = preferences.getString(((String) decoded[0]).intern(), null);
        counter = branchSeed + 57;
        branchState = counter % 128;
        if ((counter % 2 != 0 ? 54 : 34) != 34) {
            throw null;
        }
        return value;
    }

    public final String getSavedEntry() {
        int counter = branchState + 99;
        branchSeed = counter % 128;
        int parity = counter % 2;
        SharedPreferences preferences = this.preferences;
        int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 246;
        int length = KeyEvent.keyCodeFromString("") + 18;
        char seed = (char) (KeyEvent.getDeadChar(0, 0) + 42359);
        Object[] decoded = new Object[1];
        decodeString(offset, length, seed, decoded);
        String value = preferences.getString(((String) decoded[0]).intern(), null);
        counter = branchState + 17;
        branchSeed = counter % 128;
        parity = counter % 2;
        return value;
    }

    public final Maybe<List<FaceInfo>> loadFaceInfos() {
        int counter = branchState + 99;
        branchSeed = counter % 128;
        int parity = counter % 2;
        // subscribeOn moves the DAO query onto the io scheduler. The thread the result is observed
        // on is left to the caller.
        Maybe<List<FaceInfo>> maybe = database.faceInfoDao().getFaceInfos().subscribeOn(Schedulers.io());
        counter = branchState + 87;
        branchSeed = counter % 128;
        parity = counter % 2;
        return maybe;
    }

    // Reflectively dispatched: args[0] is the LocalDataSource instance
    private static Object readSavedString(Object[] args) {
        // args[0] must be a LocalDataSource, or the cast throws ClassCastException.
        LocalDataSource source = (LocalDataSource) args[0];
        int counter = branchSeed + 77;
        branchState = counter % 128;
        int parity = counter % 2;
        SharedPreferences preferences = source.preferences;
        int offset = 799 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int length = TextUtils.lastIndexOf("", '0', 0) + 12;
        char seed = (char) (43617 - KeyEvent.normalizeMetaState(0));
        Object[] decoded = new Object[1];
        decodeString(offset, length, seed, decoded);
        String value = preferences.getString(((String) decoded[0]).intern(), null);
        counter = branchSeed + 43;
        branchState = counter % 128;
        if ((counter % 2 != 0 ? 14 : 60) == 14) {
            throw null;
        }
        return value;
    }

    // Reflectively dispatched: args[0] is the LocalDataSource instance, args[1] the flag to store
    private static Object storeFlag(Object[] args) {
        int zero = 0;
        LocalDataSource source = (LocalDataSource) args[0];
        // args[1] must be a non-null Boolean, because unboxing a null throws NullPointerException.
        boolean enabled = (Boolean) args[1];
        int counter = branchState + 103;
        branchSeed = counter % 128;
        int parity = counter % 2;
        SharedPreferences.Editor editor = source.preferences.edit();
        int offset = TextUtils.getCapsMode("", 0, 0) + 1048;
        int length = TextUtils.indexOf("", '0', 0) + 45;
        char seed = (char) (47659 - TextUtils.indexOf("", '0', 0));
        Object[] decoded = new Object[1];
        decodeString(offset, length, seed, decoded);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later read in this process already sees the flag.
        editor.putBoolean(((String) decoded[0]).intern(), enabled).apply();
        counter = branchState + 85;
        branchSeed = counter % 128;
        if ((counter % 2 != 0 ? 1 : zero) == 0) {
            throw null;
        }
        return null;
    }

    // Decodes `length` characters starting at `offset` in the encoded table; the result goes to out[0]
    private static void decodeString(int offset, int length, char seed, Object[] out) {
        try {
            CipherState state = new CipherState();
            long[] decodedValues = new long[length];
            // state.index is the position for both passes. It is reset to 0 here and before the
            // second pass. Only the reflective call on state moves it; it is never incremented
            // directly.
            state.index = 0;
            Throwable error;
            outer: while (true) {
                int index = state.index;
                int branch;
                // The first pass runs while index < length and fills decodedValues. Once index
                // reaches length, the second pass turns those values into characters.
                if (index < length) {
                    branch = 29;
                } else {
                    branch = 4;
                }
                if (branch != 29) {
                    char[] chars = new char[length];
                    state.index = 0;
                    int counter = flowCounterA + 59;
                    flowCounterB = counter % 128;
                    int parity = counter % 2;
                    while (true) {
                        int current = state.index;
                        if (current >= length) {
                            break;
                        }
                        // The cast keeps only the low 16 bits of each decoded long.
                        chars[current] = (char) (int) decodedValues[current];
                        try {
                            Object[] advanceArgs = {state, state};
                            Map methodCache = LayoutInfo.methodCache;
                            // This cache key is also used in the first pass. Both sites resolve
                            // the same two-Object method, so whichever runs first fills the cache
                            // for the other; the keys must stay identical.
                            Object method = methodCache.get(-1823624623);
                            if (method == null) {
                                Class target = (Class) LayoutInfo.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                        >> 16), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2172,
                                        79 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte nameSeed = (byte) 3;
                                byte nameShift = (byte) (nameSeed - 3);
                                Object[] name = new Object[1];
                                decodeMethodName(nameSeed, nameShift, (byte) nameShift, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                methodCache.put(-1823624623, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break outer;
                        }
                        counter = flowCounterB + 121;
                        flowCounterA = counter % 128;
                        parity = counter % 2;
                    }
                    String result = new String(chars);
                    counter = flowCounterA + 71;
                    flowCounterB = counter % 128;
                    if ((counter % 2 == 0 ? 1 : 0) == 1) {
                        throw null;
                    }
                    out[0] = result;
                    return;
                }
                // Reads encodedChars[offset + index]. Every caller's offset + length - 1 must lie
                // inside encodedChars.
                char encoded = encodedChars[offset + index];
                Map methodCache;
                long mixed;
                try {
                    Object[] mixArgs = {(int) encoded};
                    methodCache = LayoutInfo.methodCache;
                    Object method = methodCache.get(-764543712);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class target = (Class) LayoutInfo.loadClass((char) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                2089 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                KeyEvent.keyCodeFromString("") + 30);
                        byte nameSeed = (byte) 0;
                        byte nameShift = (byte) nameSeed;
                        Object[] name = new Object[1];
                        decodeMethodName(nameSeed, nameShift, (byte) nameShift, name);
                        method = target.getMethod((String) name[0], int.class);
                        methodCache.put(-764543712, method);
                    }
                    // The result is unboxed from Long. A null return fails here and is handled
                    // like any other reflective failure.
                    mixed = (Long) ((Method) method).invoke(null, mixArgs);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                // position is taken before state advances, so each character is combined with its
                // own index and equal encoded characters can decode differently.
                long position = state.index;
                long key = LocalDataSource.cipherKey;
                long decodedValue;
                try {
                    // The argument order (mixed, position, key, seed) must match the parameter
                    // types long, long, long, int declared below.
                    Object[] cipherArgs = new Object[4];
                    cipherArgs[3] = (int) seed;
                    cipherArgs[2] = key;
                    cipherArgs[1] = position;
                    cipherArgs[0] = mixed;
                    Object method = methodCache.get(1338015595);
                    if (method == null) {
                        Class target = (Class) LayoutInfo.loadClass((char) (41959 - KeyEvent.getDeadChar(0, 0)),
                                View.combineMeasuredStates(0, 0) + 2251, 28 - TextUtils.lastIndexOf("", '0', 0));
                        byte nameSeed = (byte) 1;
                        byte nameShift = (byte) (nameSeed - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(nameSeed, nameShift, (byte) nameShift, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = target.getMethod(methodName, parameterTypes);
                        methodCache.put(1338015595, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, cipherArgs);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                decodedValues[index] = decodedValue;
                try {
                    Object[] advanceArgs = {state, state};
                    Object method = methodCache.get(-1823624623);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class target = (Class) LayoutInfo.loadClass((char) (-1
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2171,
                                TextUtils.getOffsetBefore("", 0) + 79);
                        byte nameSeed = (byte) 3;
                        byte nameShift = (byte) (nameSeed - 3);
                        Object[] name = new Object[1];
                        decodeMethodName(nameSeed, nameShift, (byte) nameShift, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        methodCache.put(-1823624623, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                    // Only a successful advance continues the loop. Every failure path leaves
                    // through the exception handling below.
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // Its cause is rethrown so the caller sees the original exception. Errors without a
            // cause, such as a failed method lookup, are thrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflective method name from the name table; the result goes to out[0]
    private static void decodeMethodName(byte seed, short lengthSeed, int positionSeed, Object[] out) {
        // Every call in this class passes lengthSeed 0, which gives length 1. The loop then
        // returns after writing the first byte and never reads the table.
        int length = 1 - lengthSeed * 2;
        int position = 4 - positionSeed * 4;
        byte[] table = methodNameTable;
        int value = 100 - seed;
        byte[] nameBytes = new byte[length];
        int written;
        if (table == null) {
            // When the table is not loaded, the first byte is derived from position and length
            // instead of from seed.
            value = -length + position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            nameBytes[written] = (byte) value;
            if (next == length) {
                // The hibyte constructor with hibyte 0 maps each byte to a char in 0..255
                // directly, without any charset decoding.
                out[0] = new String(nameBytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value = -delta + value;
            written = next;
        }
    }

    private static Boolean readFeatureConfigFlag(FeatureConfig config) {
        return (Boolean) dispatch(new Object[]{config}, -673531775, 673531781,
                (int) System.currentTimeMillis());
    }

    // Returns the external files directory entry, creating it when missing; null if it can't be created
    private File getOrCreateExternalDir(String type, String child) {
        // getExternalFilesDir returns null when external storage is unavailable. File(null, child)
        // then resolves child on its own as a relative path.
        File file = new File(application.getExternalFilesDir(type), child);
        // Only a missing entry is created. An existing path is returned as it is, without checking
        // whether it is a directory.
        if ((!file.exists() ? 39 : 52) != 52) {
            int counter = branchSeed + 1;
            branchState = counter % 128;
            int parity = counter % 2;
            // mkdirs() returns false when it can't create the whole path. That case is logged and
            // the caller gets null.
            if ((!file.mkdirs() ? 99 : 92) != 92) {
                counter = branchSeed + 43;
                branchState = counter % 128;
                parity = counter % 2;
                int offset = Color.rgb(0, 0, 0) + 16777244;
                int length = TextUtils.indexOf("", "") + 27;
                char seed = (char) View.getDefaultSize(0, 0);
                Object[] decoded = new Object[1];
                decodeString(offset, length, seed, decoded);
                // The absolute path goes in as a format argument of the decoded message.
                Timber.e(((String) decoded[0]).intern(), file.getAbsolutePath());
                return null;
            }
        }
        return file;
    }

    // Restores an IdScanResult stored as JSON under the given preference key
    @Nullable
    private IdScanResult readIdScanResult(String key) {
        int counter = branchSeed + 123;
        branchState = counter % 128;
        int parity = counter % 2;
        // A missing key leaves json null and skips straight to the null return.
        String json = preferences.getString(key, null);
        int zero = 0;
        if ((json == null ? 1 : 0) != 1) {
            try {
                JSONObject object = new JSONObject(json);
                int offset;
                int length;
                char seed;
                Object[] decoded;

                offset = 1420 - (android.os.Process.myTid() >> 22);
                length = 11 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                seed = (char) (TextUtils.indexOf("", '0') + 57632);
                decoded = new Object[1];
                decodeString(offset, length, seed, decoded);
                // optString returns "" for a missing key, so absent text fields come back as empty
                // strings, not null.
                String firstText = object.optString(((String) decoded[0]).intern());

                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                offset = 1431 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                length = 13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                seed = (char) View.resolveSizeAndState(0, 0, 0);
                decoded = new Object[1];
                decodeString(offset, length, seed, decoded);
                String secondText = object.optString(((String) decoded[0]).intern());

                offset = 1443 - ImageFormat.getBitsPerPixel(0);
                length = KeyEvent.getDeadChar(0, 0) + 10;
                seed = (char) (46278 - Gravity.getAbsoluteGravity(0, 0));
                decoded = new Object[1];
                decodeString(offset, length, seed, decoded);
                // A missing number here defaults to -1.
                Integer firstNumber = object.optInt(((String) decoded[0]).intern(), -1);

                IdScan.IdType[] types = IdScan.IdType.values();
                offset = 1470 - TextUtils.getTrimmedLength("");
                length = 11 - (byte) KeyEvent.getModifierMetaStateMask();
                seed = (char) Color.alpha(0);
                decoded = new Object[1];
                decodeString(offset, length, seed, decoded);
                // The type is stored as an ordinal and a missing value selects the first constant.
                // An ordinal outside the enum range throws ArrayIndexOutOfBoundsException, which
                // the JSONException handler below does not catch.
                IdScan.IdType type = types[object.optInt(((String) decoded[0]).intern(), 0)];

                offset = 1454 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                length = 15 - TextUtils.lastIndexOf("", '0', 0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                seed = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                decoded = new Object[1];
                decodeString(offset, length, seed, decoded);
                String thirdText = object.optString(((String) decoded[0]).intern());

                IdCategory[] categories = IdCategory.values();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                offset = 1482 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9;
                seed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                decoded = new Object[1];
                decodeString(offset, length, seed, decoded);
                // The same ordinal rule applies to the category: a missing value gives the first
                // constant, and an out-of-range value throws.
                IdCategory category = categories[object.optInt(((String) decoded[0]).intern(), 0)];

                offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1492;
                length = 15 - (KeyEvent.getMaxKeyCode() >> 16);
                seed = (char) (TextUtils.indexOf("", "", 0) + 39423);
                decoded = new Object[1];
                decodeString(offset, length, seed, decoded);
                String fourthText = object.optString(((String) decoded[0]).intern());

                offset = 1507 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                length = ExpandableListView.getPackedPositionGroup(0L) + 9;
                float scrollFrictionAgain = ViewConfiguration.getScrollFriction();
                seed = (char) ((scrollFrictionAgain > 0.0F ? 1 : scrollFrictionAgain == 0.0F ? 0 : -1) - 1);
                decoded = new Object[1];
                decodeString(offset, length, seed, decoded);
                String fifthText = object.optString(((String) decoded[0]).intern());

                offset = KeyEvent.getDeadChar(0, 0) + 1516;
                length = 9 - TextUtils.indexOf("", "");
                seed = (char) (51587 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                decoded = new Object[1];
                decodeString(offset, length, seed, decoded);
                // Unlike the first number, a missing value here defaults to 0.
                Integer secondNumber = object.optInt(((String) decoded[0]).intern());

                offset = View.getDefaultSize(0, 0) + 1525;
                long globalActionKeyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
                length = 12 - (globalActionKeyTimeoutAgain < 0L ? -1 : globalActionKeyTimeoutAgain == 0L ? 0 : 1);
                seed = (char) KeyEvent.getDeadChar(0, 0);
                decoded = new Object[1];
                decodeString(offset, length, seed, decoded);
                String sixthText = object.optString(((String) decoded[0]).intern());

                offset = ExpandableListView.getPackedPositionChild(0L) + 1537;
                float minVolume = AudioTrack.getMinVolume();
                length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
                seed = (char) View.resolveSizeAndState(0, 0, 0);
                decoded = new Object[1];
                decodeString(offset, length, seed, decoded);
                String seventhText = object.optString(((String) decoded[0]).intern());

                offset = 1546 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                length = 17 - Gravity.getAbsoluteGravity(0, 0);
                seed = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                decoded = new Object[1];
                decodeString(offset, length, seed, decoded);
                // optBoolean returns false when the key is missing.
                boolean flag = object.optBoolean(((String) decoded[0]).intern());

                // The argument order must match the IdScanResult constructor. The last argument is
                // always null when restoring from preferences.
                return new IdScanResult(firstText, secondText, firstNumber, type, thirdText, category, fourthText,
                        fifthText, secondNumber, sixthText, seventhText, flag, null);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        counter = branchSeed + 1;
        branchState = counter % 128;
        if ((counter % 2 == 0 ? 1 : zero) != 1) {
            throw null;
        }
        return null;
    }
}
