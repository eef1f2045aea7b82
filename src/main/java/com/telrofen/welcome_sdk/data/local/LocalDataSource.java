/*
 * Stores the SDK's onboarding and identity data on the device. String, boolean, int and float
 * entries go into the injected SharedPreferences. Templates, face records and feature flags go
 * through the WelcomeDatabase DAOs using RxJava types. Preference keys and log messages are built
 * at run time by passing an (offset, length, seed) triple to decodeString, buildKey or
 * decryptString, so a writer and a reader reach the same entry only if they compute the same
 * triple with the same decoder. Many public methods route through the static dispatch switch,
 * which picks an operation from i + i1. Static counters held in 0..127 move on every call, and
 * their parity picks between branch arms; preference writes use apply(), and most database writes
 * subscribe on Schedulers.io() and keep their Disposable in a shared CompositeDisposable.
 */
package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import io.reactivex.disposables.CompositeDisposable;
import java.nio.ByteBuffer;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.modules.IdScan;
import java.io.File;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import com.telrofen.welcome_sdk.data.TemplateModel;
import android.graphics.ImageFormat;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.results.IdScanResult;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;
import com.telrofen.welcome_sdk.ThemeConfiguration;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import com.telrofen.welcome_sdk.ThemeConfigurationKt;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import io.reactivex.Single;
import javax.inject.Inject;

//CS:OFF
@ApplicationScope
public class LocalDataSource {

    private static byte[] byteData = null;
    private static final int byteDataKey = 0;
    /**
     * The static initializer sets flowState, flowIncrement, branchState and branchIncrement to 0,
     * 1, 0 and 1. branchState is also one of the counters that later methods advance with a sum
     * taken % 128.
     */
    private static int flowState;
    private static int flowIncrement;
    private static int branchState;
    private static int branchIncrement;
    private static char[] charTable;
    private static long charKey;

    /**
     * Supplies getExternalFilesDir to getFileInDirectory and getOrCreateExternalDir, so those
     * paths sit under this app's external storage area.
     */
    private final Application application;
    /**
     * The injected preference store behind every get and put in this class. Writes use apply(), so
     * the in-memory map changes at once and the disk write follows later. clearData wipes the
     * whole store, not only the entries derived here.
     */
    private final SharedPreferences preferences;
    /**
     * Source of templateDao, faceInfoDao and featureConfigDao, which back the template,
     * face-record and feature-flag methods.
     */
    private final WelcomeDatabase database;
    /**
     * Created once in the constructor and final. It owns the Disposables of the background
     * database writes that add themselves to it.
     */
    private final CompositeDisposable disposables;

    static {
        // Any throwable from the setup below is rethrown unchecked. The JVM wraps a non-Error in
        // ExceptionInInitializerError, and later uses of the class then fail with
        // NoClassDefFoundError.
        try {
            // Runs first, so bytes and decodeOffset are set before the counters below.
            initBytes();
            flowState = 0;
            flowIncrement = 1;
            branchState = 0;
            branchIncrement = 1;
            // Unpacks the character table from its byte form.
            char[] cs = new char[2353];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2353);
            charTable = cs;
            charKey = -7294383197706948412L;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    // State of the opaque predicates woven through the control flow.
    private static int predicateIndex;
    private static int predicateState;

    /**
     * Dispatch case 16, reached from savePoaPostalCode. args[0] is the instance and args[1] the
     * value, which is stored under the key decoded from (552, 21, 0).
     */
    private static Object saveString(Object[] args) {
        int zero = 0;
        LocalDataSource source = (LocalDataSource) args[0];
        String value = (String) args[1];
        int next = predicateState + 17;
        predicateIndex = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = source.preferences.edit();
        // argb(0, 0, 0, 0) is 0 and getMirror('0') returns '0' (48), so the offset is 552 and the
        // length is 69 - 48 = 21. The scroll delay is far below 65536, so its shift gives a seed
        // of 0.
        int offset = Color.argb(0, 0, 0, 0) + 552;
        int length = 69 - AndroidCharacter.getMirror('0');
        char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        // intern() returns the canonical instance of the decoded key. apply() changes the
        // in-memory map right away and returns without waiting for the disk.
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int after = predicateIndex + 95;
        predicateState = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Dispatch case 9. It reads no arguments and returns null; its only effect is to move
     * predicateState on from predicateIndex.
     */
    private static Object placeholder(Object[] args) {
        int next = predicateIndex + 45;
        predicateState = next % 128;
        if ((next % 2 == 0 ? 79 : 53) != 53) {
            throw null;
        }
        return null;
    }

    /**
     * Dispatch case 25, also called directly by getExternalId. Returns the string under a decoded
     * key, or null when there is none. The parity of predicateState + 87 picks which triple is
     * decoded.
     */
    private static Object readString(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        int next = predicateState + 87;
        predicateIndex = next % 128;
        int branch = next % 2 != 0 ? 48 : 29;
        SharedPreferences preferences = source.preferences;
        Object decodedKey;
        // An odd sum yields 48 and takes this arm; an even sum yields 29 and takes the else arm.
        if (branch != 29) {
            int offset = 3268 - KeyEvent.normalizeMetaState(1);
            int length = 20 % (ViewConfiguration.getLongPressTimeout() - 68);
            char key = (char) (60079 << Color.alpha(1));
            Object[] decoded = new Object[1];
            decodeString(offset, length, key, decoded);
            decodedKey = decoded[0];
        } else {
            // Even arm: normalizeMetaState(0) is 0, and both the shifted long-press timeout and
            // alpha(0) are 0. The triple is (419, 17, 60079), the same one setAddressSecondId
            // passes to decodeString.
            int offset = KeyEvent.normalizeMetaState(0) + 419;
            int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 17;
            char key = (char) (Color.alpha(0) + 60079);
            Object[] decoded = new Object[1];
            decodeString(offset, length, key, decoded);
            decodedKey = decoded[0];
        }
        // getString returns the null default when the key has no entry.
        String string = preferences.getString(((String) decodedKey).intern(), null);
        int after = predicateState + 13;
        predicateIndex = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 1) {
            int unused = 86 / 0;
        }
        return string;
    }

    /**
     * Dispatch case 14, reached from getInternalImagesDir. Builds a File for a decoded child name
     * under the app-specific external Movies directory. Nothing is created on disk.
     */
    private static Object getMoviesDirectory(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        int next = predicateState + 63;
        predicateIndex = next % 128;
        int parity = next % 2;
        String directory = Environment.DIRECTORY_MOVIES;
        // getDeadChar(0, 0) is 0. Thread priority + 20 is at most 39, so the shift by 6 gives 0
        // and the triple is (6, 22, 0).
        int offset = 6 - KeyEvent.getDeadChar(0, 0);
        int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 22;
        char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        // getExternalFilesDir returns null when shared storage is unavailable. new File(null,
        // name) then stands for the bare name, resolved against the working directory.
        File fileInDirectory = source.getFileInDirectory(directory, ((String) decoded[0]).intern());
        int after = predicateIndex + 85;
        predicateState = after % 128;
        if ((after % 2 == 0 ? 68 : 99) != 68) {
            return fileInDirectory;
        }
        int unused = 61 / 0;
        return fileInDirectory;
    }

    /**
     * Dispatch case 13, reached from setFlag. Unboxing args[1] throws NullPointerException for a
     * null Boolean before anything is written.
     */
    private static Object saveBoolean(Object[] args) {
        int zero = 0;
        LocalDataSource source = (LocalDataSource) args[0];
        boolean booleanValue = (Boolean) args[1];
        int next = predicateState + 67;
        predicateIndex = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = source.preferences.edit();
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the offset stays 1733. axisFromString("") is -1, so the
        // length is 25 + 1 = 26. The triple (1733, 26, 34275) is also the one readEnabledFlag
        // passes to decryptString.
        int offset = 1733 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int length = 25 - MotionEvent.axisFromString("");
        char key = (char) (View.combineMeasuredStates(0, 0) + 34275);
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        editor.putBoolean(((String) decoded[0]).intern(), booleanValue).apply();
        int after = predicateIndex + 1;
        predicateState = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Dispatch case 17, reached from updateLegacyValue. Stores args[1] under (264, 10, 0).
     * getLastNameValue passes the same triple to decodeString, so it reads what this writes.
     */
    private static Object saveStringValue(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        String value = (String) args[1];
        int next = predicateState + 97;
        predicateIndex = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = source.preferences.edit();
        int offset = 264 - Drawable.resolveOpacity(0, 0);
        int length = 10 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // getPackedPositionForGroup(0) is 0, so the three-way compare gives a seed char of 0.
        char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int after = predicateIndex + 99;
        predicateState = after % 128;
        if ((after % 2 == 0 ? 79 : 78) != 79) {
            return null;
        }
        int unused = 77 / 0;
        return null;
    }

    /**
     * Dispatch case 20, reached from findIdType. Reads the int stored under the per-category key
     * from dispatch case 12 and maps it back to an IdScan.IdType.
     */
    private static Object readIdType(Object[] args) {
        int zero = 0;
        LocalDataSource source = (LocalDataSource) args[0];
        IdCategory category = (IdCategory) args[1];
        int next = predicateIndex + 71;
        predicateState = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 0) {
            source.preferences.getInt((String) dispatch(new Object[]{category}, -1378662933,
                    1378662945, (int) System.currentTimeMillis()), -1);
            throw null;
        }
        // -1378662933 + 1378662945 = 12 selects the key builder. -1 is the default when no ordinal
        // was saved for this category.
        int ordinal = source.preferences.getInt((String) dispatch(new Object[]{category}, -1378662933,
                1378662945, (int) System.currentTimeMillis()), -1);
        // A negative value, including the -1 default, means nothing is stored and yields null. A
        // stored ordinal at or past IdType.values().length would throw
        // ArrayIndexOutOfBoundsException.
        if ((ordinal < 0 ? 1 : zero) != 0) {
            int after = predicateState + 17;
            predicateIndex = after % 128;
            int parity = after % 2;
            return null;
        }
        return IdScan.IdType.values()[ordinal];
    }

    /**
     * Returns a File under the app-specific external Pictures directory without creating it. Both
     * arms use DIRECTORY_PICTURES; the parity of predicateIndex + 79 only changes the triple that
     * names the child.
     */
    public final File getImagesDir() {
        int next = predicateIndex + 79;
        predicateState = next % 128;
        String directory;
        Object decodedName;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            directory = Environment.DIRECTORY_PICTURES;
            int offset = View.resolveSizeAndState(0, 0, 0);
            int length = ViewConfiguration.getMaximumFlingVelocity() - 91 + 20;
            float complexToFraction = TypedValue.complexToFraction(1, 1.0F, 0.0F);
            char key = (char) (15234 << (complexToFraction > 2.0F ? 1 : complexToFraction == 2.0F ? 0 : -1));
            Object[] decoded = new Object[1];
            decodeString(offset, length, key, decoded);
            decodedName = decoded[0];
        } else {
            // Odd arm: resolveSizeAndState(0, 0, 0) and complexToFraction(0, 0, 0) are 0, giving
            // (0, 6, 29542). getDownloadsDirectory uses the same child-name triple in its else
            // arm, under a different root.
            directory = Environment.DIRECTORY_PICTURES;
            int offset = View.resolveSizeAndState(0, 0, 0);
            int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char key = (char) (29542 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
            Object[] decoded = new Object[1];
            decodeString(offset, length, key, decoded);
            decodedName = decoded[0];
        }
        File fileInDirectory = getFileInDirectory(directory, ((String) decodedName).intern());
        int after = predicateIndex + 103;
        predicateState = after % 128;
        if ((after % 2 == 0 ? 61 : 72) != 72) {
            throw null;
        }
        return fileInDirectory;
    }

    /**
     * Rebuilds a SessionConfig from three string entries. Each defaults to "" when absent, so a
     * config that was never saved still builds, with empty ids.
     */
    public final SessionConfig getSessionConfig() {
        SessionConfig.Builder builder = new SessionConfig.Builder();
        SharedPreferences preferences = this.preferences;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction is 0.0, MeasureSpec.getSize(0) is 0 and the shifted key repeat delay
        // is 0. That gives (998, 23, 40828), the interview id triple saveSessionConfig passes to
        // buildKey.
        int offset = 998 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int length = View.MeasureSpec.getSize(0) + 23;
        char key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 40828);
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        SessionConfig.Builder withInterview = builder.setInterviewId(preferences.getString(((String) decoded[0]).intern(),
                ""));
        SharedPreferences configPreferences = this.preferences;
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0.0, and the edge slop and scrollbar size shifts give 0. The
        // configuration id key comes from (1021, 27, 0).
        int configOffset = 1021 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        int configLength = 27 - (ViewConfiguration.getEdgeSlop() >> 16);
        char configKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] decodedConfig = new Object[1];
        decodeString(configOffset, configLength, configKey, decodedConfig);
        SessionConfig.Builder withConfiguration = withInterview.setConfigurationId(configPreferences.getString(((String) decodedConfig[0])
                .intern(), ""));
        SharedPreferences queuePreferences = this.preferences;
        // complexToFloat(0) is 0.0 and the zoom controls timeout is positive. The queue name key
        // is therefore (1092, 21, 9614).
        int queueOffset = 1092 - (ViewConfiguration.getPressedStateDuration() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        int queueLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char queueKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9613);
        Object[] decodedQueue = new Object[1];
        decodeString(queueOffset, queueLength, queueKey, decodedQueue);
        SessionConfig config = withConfiguration.setQueueName(queuePreferences.getString(((String) decodedQueue[0]).intern(), ""))
                .build();
        int after = predicateIndex + 29;
        predicateState = after % 128;
        int parity = after % 2;
        return config;
    }

    /**
     * Returns the stored token, or null. When predicateState + 33 is even, the first arm decodes
     * (881, 19, 0), which is the triple saveToken writes under.
     */
    public final String readToken() {
        int next = predicateState + 33;
        predicateIndex = next % 128;
        SharedPreferences preferences;
        Object decodedKey;
        if ((next % 2 != 0 ? 49 : 1) != 49) {
            preferences = this.preferences;
            int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 881;
            int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19;
            char key = (char) Color.green(0);
            Object[] decoded = new Object[1];
            decodeString(offset, length, key, decoded);
            decodedKey = decoded[0];
        } else {
            preferences = this.preferences;
            int offset = 5236 % (ViewConfiguration.getJumpTapTimeout() - 119);
            int length = 108 - (ViewConfiguration.getKeyRepeatDelay() + 82);
            char key = (char) Color.green(0);
            Object[] decoded = new Object[1];
            decodeString(offset, length, key, decoded);
            decodedKey = decoded[0];
        }
        String string = preferences.getString(((String) decodedKey).intern(), null);
        int after = predicateState + 5;
        predicateIndex = after % 128;
        if ((after % 2 != 0 ? 18 : 12) != 12) {
            int unused = 92 / 0;
        }
        return string;
    }

    /**
     * Returns the string under (461, 16, 20453), or null. lastIndexOf on an empty string is -1 and
     * the drawing-cache shift is 0. saveExternalCustomerId hands the same triple to buildKey.
     */
    public final String getExternalCustomerId() {
        int next = predicateIndex + 95;
        predicateState = next % 128;
        int parity = next % 2;
        SharedPreferences preferences = this.preferences;
        int offset = 460 - TextUtils.lastIndexOf("", '0', 0);
        int length = 16 - KeyEvent.getDeadChar(0, 0);
        char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20453);
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        String string = preferences.getString(((String) decoded[0]).intern(), null);
        int after = predicateIndex + 93;
        predicateState = after % 128;
        int afterParity = after % 2;
        return string;
    }

    /**
     * Returns a string, or null. When predicateIndex + 21 is odd, the first arm decodes (735, 9,
     * 0), because positive CPU time makes the seed 1 - 1. setIssuingCountrySecondId writes under
     * that triple, while savePoaCity uses (622, 27, 44187).
     */
    public final String getPoaCityValue() {
        int next = predicateIndex + 21;
        predicateState = next % 128;
        SharedPreferences preferences;
        Object decodedKey;
        if ((next % 2 == 0 ? 32 : 44) != 32) {
            preferences = this.preferences;
            int offset = 735 - KeyEvent.normalizeMetaState(0);
            int length = 9 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char key = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            Object[] decoded = new Object[1];
            decodeString(offset, length, key, decoded);
            decodedKey = decoded[0];
        } else {
            preferences = this.preferences;
            int offset = KeyEvent.normalizeMetaState(0) + 6744;
            int length = (ViewConfiguration.getScrollDefaultDelay() + 66) * 74;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char key = (char) ((elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1) + 1);
            Object[] decoded = new Object[1];
            decodeString(offset, length, key, decoded);
            decodedKey = decoded[0];
        }
        return preferences.getString(((String) decodedKey).intern(), null);
    }

    /**
     * Returns the string under (375, 12, 12888), or null. getAbsoluteGravity(0, 0) is 0 and both
     * lastIndexOf calls on "" return -1. saveInterviewSessionId passes the same triple to
     * buildKey.
     */
    public final String getInterviewSessionIdValue() {
        int next = predicateIndex + 19;
        predicateState = next % 128;
        int parity = next % 2;
        SharedPreferences preferences = this.preferences;
        int offset = 375 - Gravity.getAbsoluteGravity(0, 0);
        int length = TextUtils.lastIndexOf("", '0') + 13;
        char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 12889);
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        String string = preferences.getString(((String) decoded[0]).intern(), null);
        int after = predicateIndex + 111;
        predicateState = after % 128;
        int afterParity = after % 2;
        return string;
    }

    /**
     * Null when no ordinal is stored for this category. Dispatch runs case 20 (readIdType) because
     * -1429071373 + 1429071393 = 20; the identity hash in the last argument does not affect the
     * case.
     */
    @Nullable
    public final IdScan.IdType findIdType(IdCategory type) {
        return (IdScan.IdType) dispatch(new Object[]{this, type}, -1429071373, 1429071393,
                System.identityHashCode(this));
    }

    /**
     * Returns the string under (845, 14, 0), or null. Dispatch case 10, reached from updateValue,
     * writes under this same triple with decodeString.
     */
    public final String getPoaPostalCodeValue() {
        int next = predicateIndex + 33;
        predicateState = next % 128;
        int parity = next % 2;
        SharedPreferences preferences = this.preferences;
        int offset = (KeyEvent.getMaxKeyCode() >> 16) + 845;
        int length = 14 - KeyEvent.normalizeMetaState(0);
        char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        String string = preferences.getString(((String) decoded[0]).intern(), null);
        int after = predicateState + 45;
        predicateIndex = after % 128;
        int afterParity = after % 2;
        return string;
    }
    // Counters that drive the opaque branch predicates.
    private static int predicateCounter;
    private static int predicateSeed;

    /**
     * Stores s under the decoded key. The three decodeString arguments must match those in
     * getBirthDateSecondId, so that both methods address the same entry.
     */
    public final void setBirthDateSecondId(String birthDate) {
        int i = predicateSeed + 7;
        predicateCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = ExpandableListView.getPackedPositionType(0L) + 940;
        int i3 = 21 - View.MeasureSpec.getMode(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char c = (char) (63472 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        // apply() updates the in-memory map at once and writes to disk in the background. A later
        // getBirthDateSecondId in this process therefore already sees birthDate.
        editor.putString(((String) os[0]).intern(), birthDate).apply();
        int i4 = predicateCounter + 9;
        predicateSeed = i4 % 128;
        if ((i4 % 2 == 0 ? 48 : 32) == 48) {
            throw null;
        }
    }

    /**
     * Returns the stored address, or null. When predicateSeed + 87 is even, the else arm decodes
     * (761, 15, 0), the triple setAddress passes to buildKey.
     */
    public final String getAddress() {
        int i = predicateSeed + 87;
        predicateCounter = i % 128;
        SharedPreferences preferences;
        Object o;
        if ((i % 2 != 0 ? 83 : 45) != 45) {
            preferences = this.preferences;
            int i1 = (ViewConfiguration.getScrollDefaultDelay() - 15) * 30743;
            int i2 = 56 << KeyEvent.keyCodeFromString("");
            char c = (char) (-1 << TextUtils.indexOf("", 'n', 0, 1));
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        } else {
            preferences = this.preferences;
            int i1 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 761;
            int i2 = 15 - KeyEvent.keyCodeFromString("");
            char c = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        }
        String string = preferences.getString(((String) o).intern(), null);
        int i1 = predicateSeed + 125;
        predicateCounter = i1 % 128;
        int i2 = i1 % 2;
        return string;
    }

    public final String getBirthDateSecondId() {
        int i = predicateSeed + 11;
        predicateCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        // The fading edge length is far below 65536 and indexOf on "" returns -1. This gives 940,
        // 21 and 63472, the same triple setBirthDateSecondId writes under.
        int i2 = 940 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int i3 = TextUtils.indexOf("", '0', 0) + 22;
        char c = (char) (TextUtils.indexOf("", '0', 0) + 63473);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        // Null until setBirthDateSecondId has stored something under this key.
        String string = preferences.getString(((String) os[0]).intern(), null);
        int i4 = predicateSeed + 21;
        predicateCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 87 : 41) == 87) {
            throw null;
        }
        return string;
    }

    /**
     * Returns a File in the shared public Downloads directory, not the app-specific one, without
     * creating it. When predicateCounter + 53 is odd, the else arm names the child with (0, 6,
     * 29542), because indexOf("", "", 0) is 0.
     */
    public final File getDownloadsDirectory() {
        int i = predicateCounter + 53;
        predicateSeed = i % 128;
        String s;
        Object o;
        if ((i % 2 == 0 ? 56 : 96) != 96) {
            s = Environment.DIRECTORY_DOWNLOADS;
            int indexOf = TextUtils.indexOf("", "", 0);
            int i1 = 8 >> View.MeasureSpec.getMode(0);
            char c = (char) (Gravity.getAbsoluteGravity(0, 0) * 645);
            Object[] os = new Object[1];
            decodeString(indexOf, i1, c, os);
            o = os[0];
        } else {
            s = Environment.DIRECTORY_DOWNLOADS;
            int indexOf = TextUtils.indexOf("", "", 0);
            int i1 = View.MeasureSpec.getMode(0) + 6;
            char c = (char) (29542 - Gravity.getAbsoluteGravity(0, 0));
            Object[] os = new Object[1];
            decodeString(indexOf, i1, c, os);
            o = os[0];
        }
        // resolveFile wraps Environment.getExternalStoragePublicDirectory. Whether the app can
        // actually read or write that path depends on platform storage rules, not on this method.
        File file = resolveFile(s, ((String) o).intern());
        int i1 = predicateSeed + 71;
        predicateCounter = i1 % 128;
        int i2 = i1 % 2;
        return file;
    }

    /**
     * Returns a string, or null. When predicateSeed + 35 is even, the else arm decodes (305, 21,
     * 0), the triple setCurrentLocation passes to decryptString.
     */
    public final String getCurrentLocation() {
        int i = predicateSeed + 35;
        predicateCounter = i % 128;
        SharedPreferences preferences;
        Object o;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            preferences = this.preferences;
            int i1 = 277 / (ViewConfiguration.getWindowTouchSlop() >> 126);
            int i2 = 27 << (android.os.Process.myTid() << 22);
            char c = (char) (KeyEvent.getMaxKeyCode() % 62);
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        } else {
            preferences = this.preferences;
            int i1 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 305;
            int i2 = (android.os.Process.myTid() >> 22) + 21;
            char c = (char) (KeyEvent.getMaxKeyCode() >> 16);
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        }
        return preferences.getString(((String) o).intern(), null);
    }

    /**
     * Stores s under the key decoded from (829, 16, char 0). getCity derives the
     * same triple.
     */
    public final void setCity(String city) {
        int i = predicateCounter + 49;
        predicateSeed = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = 828 - TextUtils.indexOf("", '0', 0);
        int i3 = (ViewConfiguration.getTouchSlop() >> 8) + 16;
        char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), city).apply();
        int i4 = predicateSeed + 61;
        predicateCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 47 : 8) != 8) {
            int i5 = 22 / 0;
        }
    }

    /**
     * Reads the single template with templateDao().getTemplate(). Both arms run the same query,
     * and no scheduler is applied, so the read runs on whichever thread calls this.
     */
    public final TemplateModel readTemplate() {
        int i = predicateCounter + 77;
        predicateSeed = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        TemplateModel template;
        if ((i1 == 0 ? 0 : 1) != 0) {
            template = database.templateDao().getTemplate();
        } else {
            template = database.templateDao().getTemplate();
            int i3 = 61 / 0;
        }
        int i3 = predicateCounter + 65;
        predicateSeed = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : i2) == 1) {
            throw null;
        }
        return template;
    }

    /**
     * Returns a string, or null. When predicateSeed + 97 is even, the first arm decodes (387, 18,
     * 3194), because getPackedPositionType(0L) is 0. setDocumentNumber writes under that triple.
     */
    public final String getDocumentNumber() {
        int i = predicateSeed + 97;
        predicateCounter = i % 128;
        SharedPreferences preferences;
        Object o;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            preferences = this.preferences;
            int i1 = 387 - KeyEvent.normalizeMetaState(0);
            int i2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18;
            char c = (char) (ExpandableListView.getPackedPositionType(0L) + 3194);
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        } else {
            preferences = this.preferences;
            int i1 = 8859 >>> KeyEvent.normalizeMetaState(0);
            int i2 = 124 >> ViewConfiguration.getMinimumFlingVelocity() % 6;
            char c = (char) (3642 % ExpandableListView.getPackedPositionType(1L));
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        }
        return preferences.getString(((String) o).intern(), null);
    }

    public final String getCity() {
        int i = predicateCounter + 35;
        predicateSeed = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        int i2 = (ViewConfiguration.getScrollBarSize() >> 8) + 829;
        int i3 = 16 - (android.os.Process.myPid() >> 22);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char c = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        String string = preferences.getString(((String) os[0]).intern(), null);
        int i4 = predicateSeed + 65;
        predicateCounter = i4 % 128;
        int i5 = i4 % 2;
        return string;
    }

    /**
     * Decodes (362, 13, 0): elapsed CPU time is positive, getOffsetBefore("", 0) is 0, and a max
     * volume of 1.0 gives a seed of 1 - 1. setCurp derives the different triple (340, 22, 0).
     */
    public final String getCurp() {
        int i = predicateSeed + 113;
        predicateCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i2 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 361;
        int i3 = 13 - TextUtils.getOffsetBefore("", 0);
        float maxVolume = AudioTrack.getMaxVolume();
        char c = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        String string = preferences.getString(((String) os[0]).intern(), null);
        int i4 = predicateSeed + 11;
        predicateCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 51 : 2) != 51) {
            throw null;
        }
        return string;
    }

    /**
     * Returns a string, or null. When predicateSeed + 69 is even, the else arm decodes (573, 11,
     * 207), because axisFromString("") is -1. saveMiddleName passes that triple to buildKey.
     */
    public final String getMiddleNameValue() {
        int i = predicateSeed + 69;
        predicateCounter = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        int i2 = 32;
        SharedPreferences preferences;
        Object o;
        if (i1 != 1) {
            preferences = this.preferences;
            int i3 = MotionEvent.axisFromString("") * 26104;
            int i4 = 91 - ViewConfiguration.getTapTimeout() / 26;
            char c = (char) (6274 >>> (ViewConfiguration.getFadingEdgeLength() >>> 32));
            Object[] os = new Object[1];
            decodeString(i3, i4, c, os);
            o = os[0];
        } else {
            preferences = this.preferences;
            int i3 = 572 - MotionEvent.axisFromString("");
            int i4 = (ViewConfiguration.getTapTimeout() >> 16) + 11;
            char c = (char) (207 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            Object[] os = new Object[1];
            decodeString(i3, i4, c, os);
            o = os[0];
        }
        String string = preferences.getString(((String) o).intern(), null);
        int i3 = predicateSeed + 75;
        predicateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 42 : i2) == 42) {
            throw null;
        }
        return string;
    }

    /**
     * Returns a string, or null. When predicateCounter + 61 is odd, the else arm decodes (649, 9,
     * 2810), the triple saveFullNameSecondId passes to buildKey.
     */
    public final String getFullNameSecondIdValue() {
        int i = predicateCounter + 61;
        predicateSeed = i % 128;
        SharedPreferences preferences;
        Object o;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            preferences = this.preferences;
            int i1 = 3476 >> TextUtils.indexOf("", "", 1);
            int i2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 114;
            char c = (char) (15183 / KeyEvent.getDeadChar(0, 1));
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        } else {
            preferences = this.preferences;
            int i1 = 649 - TextUtils.indexOf("", "", 0);
            int i2 = 9 - View.MeasureSpec.makeMeasureSpec(0, 0);
            char c = (char) (2810 - KeyEvent.getDeadChar(0, 0));
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        }
        return preferences.getString(((String) o).intern(), null);
    }

    /**
     * Returns a string, or null. When predicateCounter + 43 is odd, the first arm decodes (501,
     * 15, 0), the triple setDocumentNumberSecondId writes under with decodeString.
     */
    public final String getDocumentNumberSecondId() {
        int i = predicateCounter + 43;
        predicateSeed = i % 128;
        SharedPreferences preferences;
        Object o;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            preferences = this.preferences;
            int i1 = 501 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int i2 = 15 - TextUtils.getCapsMode("", 0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char c = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        } else {
            preferences = this.preferences;
            int i1 = 20942 >>> ViewConfiguration.getFadingEdgeLength() % 27;
            int i2 = 36 >>> TextUtils.getCapsMode("", 0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
            char c = (char) (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1);
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        }
        String string = preferences.getString(((String) o).intern(), null);
        int i1 = predicateSeed + 91;
        predicateCounter = i1 % 128;
        int i2 = i1 % 2;
        return string;
    }

    /**
     * Returns a string, or null. When predicateSeed + 107 is even, the else arm decodes (292, 13,
     * 0), because positive elapsedRealtimeNanos adds 1 to 12. saveInterviewToken uses that triple
     * with decryptString.
     */
    public final String getInterviewTokenValue() {
        int i = predicateSeed + 107;
        predicateCounter = i % 128;
        SharedPreferences preferences;
        Object o;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            preferences = this.preferences;
            int i1 = 9511 >>> ViewConfiguration.getMaximumFlingVelocity() / 50;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int i2 = 26 >> (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            char c = (char) (ViewConfiguration.getMaximumFlingVelocity() * 26);
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        } else {
            preferences = this.preferences;
            int i1 = 292 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int i2 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 12;
            char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        }
        return preferences.getString(((String) o).intern(), null);
    }

    /**
     * Returns a string, or null. When predicateSeed + 111 is even, the first arm decodes (900, 27,
     * 42548): the positive zoom timeout takes 1 off 901, and getGidForName("") returns -1 for an
     * unknown name. saveFirstName passes the same triple.
     */
    public final String getFirstName() {
        int i = predicateSeed + 111;
        predicateCounter = i % 128;
        SharedPreferences preferences;
        Object o;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            preferences = this.preferences;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i1 = 901 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int i2 = 26 - android.os.Process.getGidForName("");
            char c = (char) (TextUtils.lastIndexOf("", '0', 0) + 42549);
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        } else {
            preferences = this.preferences;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i1 = 6252 % (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int i2 = 19 >>> android.os.Process.getGidForName("");
            char c = (char) (42549 >>> TextUtils.lastIndexOf("", 'f', 1));
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        }
        String string = preferences.getString(((String) o).intern(), null);
        int i1 = predicateSeed + 105;
        predicateCounter = i1 % 128;
        int i2 = i1 % 2;
        return string;
    }

    /**
     * Reads (405, 14, 59842), since resolveSize(0, 0) and the shifted durations are 0. Dispatch
     * case 27, reached from setFullNameSecondId, writes under this triple, while
     * saveExpireAtSecondId passes (477, 24, 21260) to buildKey.
     */
    public final String getExpireAtSecondId() {
        int i = predicateCounter + 83;
        predicateSeed = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        int i2 = 405 - View.resolveSize(0, 0);
        int i3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14;
        char c = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 59842);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        String string = preferences.getString(((String) os[0]).intern(), null);
        int i4 = predicateCounter + 103;
        predicateSeed = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : 0) != 1) {
            throw null;
        }
        return string;
    }

    /**
     * Reads (326, 14, 0): getPackedPositionChild(0L) is -1 for a group position and getMirror('0')
     * is 48. saveFullName passes the same triple to buildKey.
     */
    public final String getFullNameValue() {
        int i = predicateCounter + 19;
        predicateSeed = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        int i2 = 325 - ExpandableListView.getPackedPositionChild(0L);
        int i3 = 62 - AndroidCharacter.getMirror('0');
        char c = (char) (TextUtils.lastIndexOf("", '0') + 1);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        String string = preferences.getString(((String) os[0]).intern(), null);
        int i4 = predicateSeed + 121;
        predicateCounter = i4 % 128;
        int i5 = i4 % 2;
        return string;
    }

    /**
     * Reads (264, 10, 0): 312 - 48, -1 + 11 and resolveSize(0, 0) = 0. updateLegacyValue writes
     * here through dispatch case 17, while saveLastName uses (516, 23, 0).
     */
    public final String getLastNameValue() {
        int i = predicateSeed + 59;
        predicateCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        int i2 = 312 - AndroidCharacter.getMirror('0');
        int i3 = TextUtils.indexOf("", '0') + 11;
        char c = (char) View.resolveSize(0, 0);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        String string = preferences.getString(((String) os[0]).intern(), null);
        int i4 = predicateCounter + 35;
        predicateSeed = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
        return string;
    }

    /**
     * Returns a string, or null. When predicateCounter + 29 is odd, the else arm decodes (981, 17,
     * 0), the triple saveState passes to buildKey on an odd step.
     */
    public final String readState() {
        int i = predicateCounter + 29;
        predicateSeed = i % 128;
        SharedPreferences preferences;
        Object o;
        if ((i % 2 == 0 ? 21 : 80) != 80) {
            preferences = this.preferences;
            int i1 = 12768 >>> ExpandableListView.getPackedPositionChild(0L);
            int i2 = ViewConfiguration.getMaximumFlingVelocity() / 111 * 18;
            char c = (char) (ViewConfiguration.getTouchSlop() + 122);
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        } else {
            preferences = this.preferences;
            int i1 = ExpandableListView.getPackedPositionChild(0L) + 982;
            int i2 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17;
            char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        }
        String string = preferences.getString(((String) o).intern(), null);
        int i1 = predicateSeed + 11;
        predicateCounter = i1 % 128;
        int i2 = i1 % 2;
        return string;
    }

    // Table the single-character reflective method names are decoded from
    private static byte[] methodNameTable = null;
    /**
     * Advanced only inside decodeString's output pass; like the other pairs, the values stay in
     * 0..127.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * branchSeed pairs with branchState, and later with branchCounter; every update is a sum taken
     * % 128.
     */
    private static int branchSeed;
    // Encoded characters of all preference keys and log messages
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the per-character decoding call in decodeString.
     */
    private static long cipherKey;

    /**
     * Reads (603, 19, 50556): min volume 0.0 and complexToFloat(0) give zero compares. saveGender
     * passes the same triple to buildKey.
     */
    public final String getGenderValue() {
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
        String value = preferences.getString(((String) decoded[0]).intern(), null);
        counter = branchSeed + 75;
        branchState = counter % 128;
        parity = counter % 2;
        return value;
    }

    /**
     * Reads (961, 20, 0). keyCodeFromString("") is 0, and getPackedPositionForChild(0, 0) is
     * negative because the child type bit is the sign bit, so the length is 19 + 1.
     * saveHouseNumber uses the same triple.
     */
    public final String getHouseNumberValue() {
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

    /**
     * Reads (246, 18, 42359); saveInterviewCode hands the same triple to decryptString.
     */
    public final String getInterviewCodeValue() {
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

    /**
     * Returns a Maybe over every stored face record. subscribeOn(Schedulers.io()) moves the query
     * off the subscriber's thread, and nothing runs until someone subscribes.
     */
    public final Maybe<List<FaceInfo>> getFaces() {
        int counter = branchState + 99;
        branchSeed = counter % 128;
        int parity = counter % 2;
        Maybe<List<FaceInfo>> maybe = database.faceInfoDao().getFaceInfos().subscribeOn(Schedulers.io());
        counter = branchState + 87;
        branchSeed = counter % 128;
        parity = counter % 2;
        return maybe;
    }

    // Reflectively dispatched: args[0] is the LocalDataSource instance
    private static Object readSavedString(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        int counter = branchSeed + 77;
        branchState = counter % 128;
        int parity = counter % 2;
        SharedPreferences preferences = source.preferences;
        // Thread priority lies in -20..19, so (priority + 20) >> 6 is 0. With lastIndexOf on ""
        // returning -1, the triple is (799, 11, 43617), the one putStringKey799 passes to
        // buildKey.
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
        // Unboxing throws NullPointerException when args[1] is a null Boolean.
        boolean enabled = (Boolean) args[1];
        int counter = branchState + 103;
        branchSeed = counter % 128;
        int parity = counter % 2;
        SharedPreferences.Editor editor = source.preferences.edit();
        // getCapsMode on "" is 0 and indexOf is -1, giving (1048, 44, 47660). readBooleanFlag
        // reads this triple with a true default, and saveSessionConfig(null) removes it as its
        // third key.
        int offset = TextUtils.getCapsMode("", 0, 0) + 1048;
        int length = TextUtils.indexOf("", '0', 0) + 45;
        char seed = (char) (47659 - TextUtils.indexOf("", '0', 0));
        Object[] decoded = new Object[1];
        decodeString(offset, length, seed, decoded);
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
            // CipherState holds the position index. Both passes reset it to 0 and then rely on the
            // reflective advance call, because nothing else in this method changes state.index.
            CipherState state = new CipherState();
            // One long per output character. A length of 0 goes straight to the output pass and
            // yields an empty string. A negative length throws NegativeArraySizeException, which
            // the outer catch rethrows.
            long[] decodedValues = new long[length];
            state.index = 0;
            Throwable error;
            // First pass: while state.index < length, decode encodedChars[offset + index] into
            // decodedValues[index]. Once the index reaches length, the output pass runs and
            // returns.
            outer: while (true) {
                int index = state.index;
                int branch;
                if (index < length) {
                    branch = 29;
                } else {
                    branch = 4;
                }
                if (branch != 29) {
                    // Output pass: narrows each long to a char, keeping its low 16 bits, and
                    // advances the index the same way the first pass does.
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
                        chars[current] = (char) (int) decodedValues[current];
                        try {
                            Object[] advanceArgs = {state, state};
                            // Reflective Method objects are looked up once and cached in
                            // LayoutInfo.methodCache under fixed int ids. The advance method sits
                            // under -1823624623, stored by whichever pass needs it first.
                            Map methodCache = LayoutInfo.methodCache;
                            Object method = methodCache.get(-1823624623);
                            if (method == null) {
                                Class target = (Class) LayoutInfo.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                        >> 16), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2172,
                                        79 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                // Seed 3 with a zero shift asks decodeMethodName for a
                                // one-character name. The method takes two Object parameters and
                                // is invoked with a null receiver, so it must be static.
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
                // offset + index must stay inside encodedChars; an out-of-range triple throws
                // ArrayIndexOutOfBoundsException, which leaves through the outer catch unchanged.
                char encoded = encodedChars[offset + index];
                Map methodCache;
                long mixed;
                try {
                    // Step one widens the encoded char to int and passes it to the method cached
                    // under -764543712, which returns a long.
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
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // The catch records it and breaks out, so its cause can be unwrapped below.
                    mixed = (Long) ((Method) method).invoke(null, mixArgs);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                long position = state.index;
                long key = LocalDataSource.cipherKey;
                long decodedValue;
                try {
                    // Step two takes four arguments in this order: the step-one result, the
                    // current index, cipherKey and the seed as int. getMethod needs the exact
                    // parameter types (long, long, long, int) to find it.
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
                // The decoded value is stored at the index read at the top of this iteration,
                // before the advance call moves state.index.
                decodedValues[index] = decodedValue;
                try {
                    // Step three advances state through the cached two-argument method, and
                    // continue restarts the loop. A failure falls through to break with error set.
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
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Every exit from the loop other than the return carries a throwable. Its cause is
            // rethrown when present, so the target's own exception shows up instead of the
            // reflective wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Passes any throwable, checked or not, out of a method with no throws clause, keeping
            // its type.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflective method name from the name table; the result goes to out[0]
    private static void decodeMethodName(byte seed, short lengthSeed, int positionSeed, Object[] out) {
        // The three callers pass 0 for both shifts, so length is 1 and position is 4. A shift of 1
        // would make the length -1, and the array allocation below would throw
        // NegativeArraySizeException.
        int length = 1 - lengthSeed * 2;
        int position = 4 - positionSeed * 4;
        byte[] table = methodNameTable;
        int value = 100 - seed;
        byte[] nameBytes = new byte[length];
        int written;
        // With no table, the first byte comes from -length + position (-1 + 4 = 3 for these
        // callers) and position moves past it. With a table, the first byte is 100 - seed.
        if (table == null) {
            value = -length + position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            nameBytes[written] = (byte) value;
            // With length 1, one byte is written and the method returns before the table is read.
            // Longer names would subtract each following table byte from the running value.
            if (next == length) {
                // The String(byte[], int hibyte) constructor makes each char from the byte's
                // unsigned value with a high byte of 0, without going through any charset.
                out[0] = new String(nameBytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value = -delta + value;
            written = next;
        }
    }

    /**
     * Dispatch case 6 (-673531775 + 673531781 = 6) hands the config to FeatureConfig.invoke and
     * returns its flag as a Boolean. getFeatureConfig uses it for the map values.
     */
    private static Boolean readFeatureConfigFlag(FeatureConfig config) {
        return (Boolean) dispatch(new Object[]{config}, -673531775, 673531781,
                (int) System.currentTimeMillis());
    }

    // Returns the external files directory entry, creating it when missing; null if it can't be created
    private File getOrCreateExternalDir(String type, String child) {
        // If getExternalFilesDir returns null, the File is just the child name, a relative path.
        File file = new File(application.getExternalFilesDir(type), child);
        // Only existence is tested. A missing path is created with mkdirs(), and an existing path,
        // file or directory, is returned as it is.
        if ((!file.exists() ? 39 : 52) != 52) {
            int counter = branchSeed + 1;
            branchState = counter % 128;
            int parity = counter % 2;
            // mkdirs() returns false when the directories could not be made. The path is then
            // logged with a format decoded from (28, 27, 0), since rgb(0, 0, 0) is -16777216, and
            // null is returned.
            if ((!file.mkdirs() ? 99 : 92) != 92) {
                counter = branchSeed + 43;
                branchState = counter % 128;
                parity = counter % 2;
                int offset = Color.rgb(0, 0, 0) + 16777244;
                int length = TextUtils.indexOf("", "") + 27;
                char seed = (char) View.getDefaultSize(0, 0);
                Object[] decoded = new Object[1];
                decodeString(offset, length, seed, decoded);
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
        // A missing entry returns null without parsing. Malformed JSON throws JSONException, whose
        // trace is printed, and null is returned.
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
                // optString returns "" for an absent field, so the text fields never come back
                // null. This name triple is (1420, 11, 57631), the same one putScanResult passes
                // to buildKey for idImagePath.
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
                // Name triple (1444, 10, 46278): getBitsPerPixel for the unknown format 0 is -1. A
                // missing number reads as the explicit default -1.
                Integer firstNumber = object.optInt(((String) decoded[0]).intern(), -1);

                IdScan.IdType[] types = IdScan.IdType.values();
                offset = 1470 - TextUtils.getTrimmedLength("");
                length = 11 - (byte) KeyEvent.getModifierMetaStateMask();
                seed = (char) Color.alpha(0);
                decoded = new Object[1];
                decodeString(offset, length, seed, decoded);
                // An absent ordinal defaults to 0 and selects the first IdType. A stored ordinal
                // outside values() throws ArrayIndexOutOfBoundsException, which the JSONException
                // catch does not catch.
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
                // The same rule applies to IdCategory: default 0 selects the first constant.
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
                // This optInt has no explicit default, so a missing field reads as 0 rather than
                // -1.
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
                // optBoolean returns false for a field that is missing or not a boolean.
                boolean flag = object.optBoolean(((String) decoded[0]).intern());

                // The arguments follow the parse order above; the final constructor argument is
                // passed as null.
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
    // Counters that only steer the obfuscated control flow.
    private static int branchCounter;
    private static long seedValue;

    /**
     * Dispatch case 18, reached from trackSource. Stores args[1] under a key chosen by the parity
     * of branchSeed + 91. The even arm decodes (136, 15, 0), the triple getBirthDate passes to
     * buildKey on an odd step.
     */
    private static Object putStoredValue(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        String value = (String) args[1];
        int counter = branchSeed + 91;
        branchCounter = counter % 128;
        boolean odd = counter % 2 != 0;
        SharedPreferences.Editor edit = source.preferences.edit();
        Object key;
        if (odd) {
            Object[] objArr = new Object[1];
            decodeString(26794 << (ViewConfiguration.getKeyRepeatDelay() << 96), 60 << Drawable.resolveOpacity(1, 0), (char) ExpandableListView.getPackedPositionGroup(1L), objArr);
            key = objArr[0];
        } else {
            Object[] objArr = new Object[1];
            decodeString(136 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 15 - Drawable.resolveOpacity(0, 0), (char) ExpandableListView.getPackedPositionGroup(0L), objArr);
            key = objArr[0];
        }
        edit.putString(((String) key).intern(), value).apply();
        int next = branchSeed + 73;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Dispatch case 21 (302081672 - 302081651 = 21) reads the stored theme string and parses it
     * with ThemeConfigurationKt.parseThemeConfiguration. The null default is passed through when
     * nothing is stored.
     */
    private ThemeConfiguration getThemeConfiguration() {
        return (ThemeConfiguration) dispatch(new Object[]{this}, 302081672, -302081651, System.identityHashCode(this));
    }

    // Stores the value encrypted, or removes the stored value when it is empty.
    private static Object removeStoredValue(Object[] objArr) {
        LocalDataSource localDataSource = (LocalDataSource) objArr[0];
        String str = (String) objArr[1];
        int i = branchCounter + 45;
        branchSeed = i % 128;
        try {
            // These if (false) throws never run. They make each checked exception in the
            // multi-catch throwable from the try body, which Java requires before it allows a
            // catch of a checked type.
            if (false) {
                throw (NoSuchAlgorithmException) null;
            }
            if (false) {
                throw (NoSuchPaddingException) null;
            }
            if (false) {
                throw (InvalidKeyException) null;
            }
            if (false) {
                throw (IllegalBlockSizeException) null;
            }
            if (false) {
                throw (BadPaddingException) null;
            }
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            // TextUtils.isEmpty treats null and "" alike, so both take the removal path further
            // down.
            if (!TextUtils.isEmpty(str)) {
                // SharedPreferences cannot hold a byte array, so the ciphertext is kept as its
                // Arrays.toString text. getPostalCodeValue reverses this by stripping the brackets
                // and parsing each byte back.
                String arrays = Arrays.toString(SecurityUtils.encrypt(str, SecurityUtils.getEncryptionKey()));
                SharedPreferences.Editor edit = localDataSource.preferences.edit();
                Object[] objArr2 = new Object[1];
                Object[] objArr3 = new Object[1];
                // The name triple is (186, 18, 0), since the shifted fading edge length and max
                // key code are 0.
                decodeString(186 - (ViewConfiguration.getFadingEdgeLength() >> 16), 18 - (KeyEvent.getMaxKeyCode() >> 16), (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), objArr3);
                objArr2[0] = ((String) objArr3[0]).intern();
                // The preference key is the result of SecurityUtils.dispatch on the decoded
                // name, not the decoded name itself. getPostalCodeValue reads through the same
                // call, so the writer and the reader must keep producing the same key.
                edit.putString((String) SecurityUtils.dispatch(objArr2, 1755138213, -1755138212, (int) System.currentTimeMillis()), arrays).apply();
                return null;
            }
            // Empty input removes the entry. The triple again works out to (186, 18, 0): positive
            // elapsedRealtimeNanos gives 19 - 1, and positive CPU time gives a seed of 1 - 1. The
            // removal therefore targets the SecurityUtils-derived key the other path writes.
            SharedPreferences.Editor edit2 = localDataSource.preferences.edit();
            int first = 186 - KeyEvent.getDeadChar(0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int second = 19 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char third = (char) ((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) - 1);
            Object[] objArr4 = new Object[1];
            Object[] objArr5 = new Object[1];
            decodeString(first, second, third, objArr5);
            objArr4[0] = ((String) objArr5[0]).intern();
            edit2.remove((String) SecurityUtils.dispatch(objArr4, 1755138213, -1755138212, (int) System.currentTimeMillis())).apply();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
            Timber.e(e);
            return null;
        }
        int next = branchCounter + 69;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    public final String getPostalCodeValue() {
        try {
            SharedPreferences sharedPreferences = this.preferences;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Positive elapsedRealtime, a zero window-slop shift and a max volume of 1.0 give the
            // name triple (174, 10, 0). As in the writers, the name goes through
            // SecurityUtils.dispatch before it is used as a key.
            int first = (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 173;
            int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 10;
            float maxVolume = AudioTrack.getMaxVolume();
            char third = (char) (1 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)));
            Object[] objArr = new Object[1];
            Object[] objArr2 = new Object[1];
            decodeString(first, second, third, objArr2);
            objArr[0] = ((String) objArr2[0]).intern();
            String string2 = sharedPreferences.getString((String) SecurityUtils.dispatch(objArr, 1755138213, -1755138212, (int) System.currentTimeMillis()), null);
            if (string2 != null) {
                // The stored text has the Arrays.toString form "[b0, b1, ...]", and substring
                // drops its first and last characters. A stored "" would make the end index -1 and
                // throw StringIndexOutOfBoundsException, which the catch below handles.
                String substring = string2.substring(1, string2.length() - 1);
                Object[] objArr3 = new Object[1];
                decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 184, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2, (char) (916 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), objArr3);
                // The separator is decoded from (184, 2, 916): the pressed-state, drawing-cache
                // and fling shifts add 0.
                String[] split = substring.split(((String) objArr3[0]).intern());
                byte[] bArr = new byte[split.length];
                int i = 0;
                // Each piece goes through Byte.parseByte. A value outside -128..127, or a piece
                // that is not a number, throws NumberFormatException and ends in the catch.
                while (i < split.length) {
                    int counter = branchCounter + 89;
                    branchSeed = counter % 128;
                    if (counter % 2 != 0) {
                        bArr[i] = Byte.parseByte(split[i]);
                        i++;
                    } else {
                        bArr[i] = Byte.parseByte(split[i]);
                        i += 18;
                    }
                }
                // The rebuilt bytes and the key from SecurityUtils.getEncryptionKey go to
                // SecurityUtils.decrypt, and its string is returned.
                return SecurityUtils.decrypt(bArr, SecurityUtils.getEncryptionKey());
            }
            int counter = branchCounter + 85;
            branchSeed = counter % 128;
        } catch (Exception e) {
            Timber.e(e);
        }
        int next = branchSeed + 21;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            return null;
        }
        int i3 = 24 / 0;
        return null;
    }

    /**
     * Stores the token under (881, 19, 0). A max volume of 1.0 adds 1 to 880 and
     * axisFromString("") is -1, so the length is 18 + 1. readToken decodes this triple in its even
     * arm.
     */
    public final void saveToken(String token) {
        int i = branchCounter + 97;
        branchSeed = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] objArr = new Object[1];
        decodeString((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 880, 18 - MotionEvent.axisFromString(""), (char) (KeyEvent.getMaxKeyCode() >> 16), objArr);
        edit.putString(((String) objArr[0]).intern(), token).apply();
        int next = branchCounter + 119;
        branchSeed = next % 128;
    }

    /**
     * Stores under (675, 12, 30894): getBitsPerPixel for the unknown format 0 is -1.
     */
    public final void setCurpSecondId(String curp) {
        int i = branchCounter + 33;
        branchSeed = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        Object[] objArr = new Object[1];
        decodeString(675 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 12, (char) (ImageFormat.getBitsPerPixel(0) + 30895), objArr);
        edit.putString(((String) objArr[0]).intern(), curp).apply();
        int next = branchSeed + 9;
        branchCounter = next % 128;
    }

    /**
     * Stores under (539, 13, 0): 587 minus getMirror('0'), which is 48.
     */
    public final void setFirstNameSecondId(String firstName) {
        int i = branchCounter + 31;
        branchSeed = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        Object[] objArr = new Object[1];
        decodeString(587 - AndroidCharacter.getMirror('0'), View.resolveSize(0, 0) + 13, (char) (android.os.Process.myTid() >> 22), objArr);
        edit.putString(((String) objArr[0]).intern(), firstName).apply();
        int next = branchCounter + 7;
        branchSeed = next % 128;
    }

    /**
     * Stores under (622, 27, 44187): getGidForName("") is -1 and the positive zoom timeout takes 1
     * off 44188. Neither arm of getPoaCityValue decodes this triple.
     */
    public final void savePoaCity(String city) {
        int i = branchSeed + 13;
        branchCounter = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        int first = AndroidCharacter.getMirror('0') + 574;
        int second = android.os.Process.getGidForName("") + 28;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char third = (char) (44188 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)));
        Object[] objArr = new Object[1];
        decodeString(first, second, third, objArr);
        edit.putString(((String) objArr[0]).intern(), city).apply();
        int next = branchSeed + 77;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int i2 = 85 / 0;
    }

    /**
     * Dispatch case 27 (-1062790028 + 1062790055) writes under (405, 14, 59842).
     * getExpireAtSecondId and getPoaStreetValue read that triple.
     */
    public final void setFullNameSecondId(String fullName) {
        dispatch(new Object[]{this, fullName}, -1062790028, 1062790055, System.identityHashCode(this));
    }

    /**
     * Returns a string, or null. When branchCounter + 53 is odd, the first arm decodes (223, 23,
     * 28792), the triple setCustomerUUID passes to decryptString.
     */
    public final String getCustomerUUID() {
        int i = branchCounter + 53;
        branchSeed = i % 128;
        SharedPreferences sharedPreferences;
        Object key;
        if (i % 2 != 0) {
            sharedPreferences = this.preferences;
            int first = 223 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int second = 23 - KeyEvent.keyCodeFromString("");
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char third = (char) (28793 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)));
            Object[] objArr = new Object[1];
            decodeString(first, second, third, objArr);
            key = objArr[0];
        } else {
            sharedPreferences = this.preferences;
            int first = (ViewConfiguration.getKeyRepeatDelay() - 112) * 20020;
            int second = 12 >>> KeyEvent.keyCodeFromString("");
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char third = (char) (5140 << (elapsedCpuTime < 1L ? -1 : (elapsedCpuTime == 1L ? 0 : 1)));
            Object[] objArr = new Object[1];
            decodeString(first, second, third, objArr);
            key = objArr[0];
        }
        String string = sharedPreferences.getString(((String) key).intern(), null);
        int next = branchCounter + 5;
        branchSeed = next % 128;
        return string;
    }

    /**
     * Stores under (717, 18, 0): the edge-slop, priority and pid shifts are all 0.
     */
    public final void setGenderSecondId(String gender) {
        int i = branchSeed + 87;
        branchCounter = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        Object[] objArr = new Object[1];
        decodeString(717 - (ViewConfiguration.getEdgeSlop() >> 16), 18 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (android.os.Process.myPid() >> 22), objArr);
        edit.putString(((String) objArr[0]).intern(), gender).apply();
        int next = branchSeed + 81;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Dispatch case 16 (-1255586560 + 1255586576) goes to saveString, which writes under (552, 21,
     * 0).
     */
    public final void savePoaPostalCode(String postalCode) {
        dispatch(new Object[]{this, postalCode}, -1255586560, 1255586576, System.identityHashCode(this));
    }

    /**
     * Stores under (735, 9, 0): 783 - 48, indexOf("", "", 0, 0) returns its start of 0, and
     * positive scroll friction gives a seed of 1 - 1. getPoaCityValue reads this triple in its odd
     * arm.
     */
    public final void setIssuingCountrySecondId(String issuingCountry) {
        int i = branchSeed + 85;
        branchCounter = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] objArr = new Object[1];
        decodeString(783 - AndroidCharacter.getMirror('0'), TextUtils.indexOf("", "", 0, 0) + 9, (char) ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) - 1), objArr);
        edit.putString(((String) objArr[0]).intern(), issuingCountry).apply();
        int next = branchCounter + 19;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores under (859, 22, 0): lastIndexOf on "" is -1 and positive elapsedRealtimeNanos takes 1
     * off 23.
     */
    public final void saveStreet(String street) {
        int i = branchSeed + 97;
        branchCounter = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        int first = 858 - TextUtils.lastIndexOf("", '0', 0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int second = 23 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1));
        Object[] objArr = new Object[1];
        decodeString(first, second, (char) View.getDefaultSize(0, 0), objArr);
        edit.putString(((String) objArr[0]).intern(), street).apply();
        int next = branchCounter + 47;
        branchSeed = next % 128;
    }

    /**
     * The parity of branchSeed + 27 picks the triple. The even arm uses (658, 17, 0), because
     * positive uptime takes 1 off 659.
     */
    public final void setLastNameMrzSecondId(String lastNameMrz) {
        int i = branchSeed + 27;
        branchCounter = i % 128;
        SharedPreferences.Editor edit;
        Object key;
        if (i % 2 != 0) {
            edit = this.preferences.edit();
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] objArr = new Object[1];
            decodeString((uptimeMillis < 1L ? -1 : (uptimeMillis == 1L ? 0 : 1)) + 1814, 23 % View.MeasureSpec.getSize(1), (char) (android.os.Process.myPid() >> 9), objArr);
            key = objArr[0];
        } else {
            edit = this.preferences.edit();
            long uptimeMillis2 = SystemClock.uptimeMillis();
            Object[] objArr = new Object[1];
            decodeString(659 - (uptimeMillis2 < 0L ? -1 : (uptimeMillis2 == 0L ? 0 : 1)), View.MeasureSpec.getSize(0) + 17, (char) (android.os.Process.myPid() >> 22), objArr);
            key = objArr[0];
        }
        edit.putString(((String) key).intern(), lastNameMrz).apply();
    }

    /**
     * Stores under (707, 10, 39988): lastIndexOf on "" is -1 and the group and drawing-cache
     * shifts are 0.
     */
    public final void setMiddleNameSecondId(String middleName) {
        int i = branchSeed + 39;
        branchCounter = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        Object[] objArr = new Object[1];
        decodeString(706 - TextUtils.lastIndexOf("", '0'), ExpandableListView.getPackedPositionGroup(0L) + 10, (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 39988), objArr);
        edit.putString(((String) objArr[0]).intern(), middleName).apply();
        int next = branchSeed + 93;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Stores under (419, 17, 60079), the triple readString decodes in its even arm for
     * getExternalId.
     */
    public final void setAddressSecondId(String address) {
        int i = branchCounter + 43;
        branchSeed = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        Object[] objArr = new Object[1];
        decodeString(419 - (ViewConfiguration.getLongPressTimeout() >> 16), 17 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (60079 - (android.os.Process.myPid() >> 22)), objArr);
        edit.putString(((String) objArr[0]).intern(), address).apply();
        int next = branchSeed + 9;
        branchCounter = next % 128;
    }

    /**
     * Stores under (573, 11, 207): a max volume of 1.0 takes 1 off 12. getMiddleNameValue reads
     * this triple in its even arm.
     */
    public final void saveMiddleName(String middleName) {
        int i = branchCounter + 59;
        branchSeed = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        int first = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 573;
        float maxVolume = AudioTrack.getMaxVolume();
        int second = 12 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1));
        Object[] objArr = new Object[1];
        decodeString(first, second, (char) ((ViewConfiguration.getTouchSlop() >> 8) + 207), objArr);
        edit.putString(((String) objArr[0]).intern(), middleName).apply();
        int next = branchCounter + 81;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns null when readIdScanResult finds nothing under the decoded key.
     */
    @Nullable
    public final IdScanResult getIdScanResult() {
        int i = branchSeed + 59;
        branchCounter = i % 128;
        Object key;
        if (i % 2 == 0) {
            int first = (byte) KeyEvent.getModifierMetaStateMask() + 1405;
            int second = 16 - ExpandableListView.getPackedPositionType(0L);
            float maxVolume = AudioTrack.getMaxVolume();
            char third = (char) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 13332);
            Object[] objArr = new Object[1];
            decodeString(first, second, third, objArr);
            key = objArr[0];
        } else {
            int first = 22316 - (byte) KeyEvent.getModifierMetaStateMask();
            int second = 31 << ExpandableListView.getPackedPositionType(1L);
            float maxVolume = AudioTrack.getMaxVolume();
            char third = (char) (20669 % (maxVolume > 2.0f ? 1 : (maxVolume == 2.0f ? 0 : -1)));
            Object[] objArr = new Object[1];
            decodeString(first, second, third, objArr);
            key = objArr[0];
        }
        // readIdScanResult does the parsing; it returns null when the entry is missing or the JSON
        // does not parse.
        return readIdScanResult(((String) key).intern());
    }
    /**
     * controlCounter and controlCounterMirror pair up in the buildKey-based setters below; each
     * update is a sum taken % 128.
     */
    private static int controlCounter;
    private static int controlCounterMirror;
    private static char[] parserSecretKey;

    /**
     * Passes (761, 15, 0) to buildKey, since getPackedPositionGroup(0L) and the shifted edge slop
     * are 0. getAddress decodes the same triple in its even arm.
     */
    public final void setAddress(String value) {
        int step = controlCounterMirror + 69;
        controlCounter = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyOffset = 761 - ExpandableListView.getPackedPositionGroup(0L);
        int keySize = KeyEvent.normalizeMetaState(0) + 15;
        char keySeed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounterMirror + 119;
        controlCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Passes (900, 27, 42548) to buildKey: lastIndexOf on "" is -1, so the seed is 42547 + 1.
     */
    public final void saveFirstName(String value) {
        int step = controlCounter + 113;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyOffset = View.combineMeasuredStates(0, 0) + 900;
        int keySize = 27 - Color.alpha(0);
        char keySeed = (char) (42547 - TextUtils.lastIndexOf("", '0'));
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounterMirror + 95;
        controlCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) == 0) {
            throw null;
        }
    }

    /**
     * Dispatch case 14 (-2140286112 + 2140286126). The returned File lies under the app-specific
     * Movies directory, named by getMoviesDirectory's triple.
     */
    public final File getInternalImagesDir() {
        return (File) dispatch(new Object[]{this}, -2140286112, 2140286126, System.identityHashCode(this));
    }

    /**
     * Passes (961, 20, 0) to buildKey, the triple getHouseNumberValue decodes.
     */
    public final void saveHouseNumber(String value) {
        int step = controlCounter + 119;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyOffset = 961 - (KeyEvent.getMaxKeyCode() >> 16);
        int keySize = 20 - KeyEvent.normalizeMetaState(0);
        char keySeed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounter + 39;
        controlCounterMirror = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Passes (603, 19, 50556). The child packed position is negative, so the seed is 50557 - 1.
     */
    public final void saveGender(String value) {
        int step = controlCounter + 113;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 603;
        int keySize = 19 - View.MeasureSpec.getSize(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char keySeed = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 50557);
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounterMirror + 59;
        controlCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            throw null;
        }
    }

    /**
     * Returns a string, or null. When controlCounterMirror + 69 is even, the first arm decodes
     * (204, 19, 65445), the triple saveIssuingCountry passes to decryptString.
     */
    public final String getIssuingCountryValue() {
        int step = controlCounterMirror + 69;
        controlCounter = step % 128;
        SharedPreferences preferences;
        Object key;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            preferences = this.preferences;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int keyOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 204;
            int keySize = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char keySeed = (char) (65445 - (android.os.Process.myTid() >> 22));
            Object[] result = new Object[1];
            buildKey(keyOffset, keySize, keySeed, result);
            key = result[0];
        } else {
            preferences = this.preferences;
            float complexToFraction = TypedValue.complexToFraction(1, 0.0F, 0.0F);
            int keyOffset = 11857 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int keySize = 99 >>> ViewConfiguration.getDoubleTapTimeout() - 59;
            char keySeed = (char) (65445 >> android.os.Process.myTid() + 90);
            Object[] result = new Object[1];
            buildKey(keyOffset, keySize, keySeed, result);
            key = result[0];
        }
        String string = preferences.getString(((String) key).intern(), null);
        int nextStep = controlCounter + 63;
        controlCounterMirror = nextStep % 128;
        if ((nextStep % 2 == 0 ? 7 : 47) == 7) {
            throw null;
        }
        return string;
    }

    /**
     * Dispatch case 2 (3612249 - 3612247) runs readBooleanFlag, which defaults to true when
     * nothing is stored.
     */
    public final boolean getBooleanEntry2() {
        return (Boolean) dispatch(new Object[]{this}, 3612249, -3612247, System.identityHashCode(this));
    }

    /**
     * Passes (584, 19, 0) to buildKey: alpha(0) is 0 and indexOf("", "") returns 0.
     */
    public final void saveExpireAt(String value) {
        int step = controlCounterMirror + 27;
        controlCounter = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyOffset = Color.alpha(0) + 584;
        int keySize = TextUtils.indexOf("", "") + 19;
        char keySeed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounterMirror + 125;
        controlCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    /**
     * Passes (799, 11, 43617): positive elapsedRealtimeNanos adds 1 to 10. readSavedString, used
     * by getCustomerToken, decodes the same triple.
     */
    public final void putStringKey799(String value) {
        int step = controlCounter + 65;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 799;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int keySize = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10;
        char keySeed = (char) (43617 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounterMirror + 85;
        controlCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Dispatch case 11 (1603984828 - 1603984817) runs loadTemplates, a synchronous query on the
     * calling thread.
     */
    public final List<TemplateModel> getTemplates() {
        return (List) dispatch(new Object[]{this}, 1603984828, -1603984817, System.identityHashCode(this));
    }

    /**
     * Passes (375, 12, 12888) to buildKey, the triple getInterviewSessionIdValue decodes.
     */
    public final void saveInterviewSessionId(String value) {
        int step = controlCounter + 27;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 375;
        int keySize = KeyEvent.keyCodeFromString("") + 12;
        char keySeed = (char) (12888 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounter + 23;
        controlCounterMirror = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Returns a string, or null. When controlCounter + 91 is odd, the first arm uses (136, 15, 0),
     * because positive elapsedRealtime adds 1 to 135. That is the triple putStoredValue writes
     * under in its even arm.
     */
    public final String getBirthDate() {
        int step = controlCounter + 91;
        controlCounterMirror = step % 128;
        SharedPreferences preferences;
        Object key;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            preferences = this.preferences;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int keyOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 135;
            int keySize = 15 - TextUtils.indexOf("", "", 0, 0);
            char keySeed = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            Object[] result = new Object[1];
            buildKey(keyOffset, keySize, keySeed, result);
            key = result[0];
        } else {
            preferences = this.preferences;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int keyOffset = 25513 >>> (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1);
            int keySize = TextUtils.indexOf("", "", 0, 1) + 28;
            char keySeed = (char) (TextUtils.indexOf("", 'E', 1, 0) * 1);
            Object[] result = new Object[1];
            buildKey(keyOffset, keySize, keySeed, result);
            key = result[0];
        }
        return preferences.getString(((String) key).intern(), null);
    }

    /**
     * Reads a boolean defaulting to false under (1583, 23, 0). Dispatch case 23, reached from
     * setSyncFlag, passes the same triple to decodeString.
     */
    public final boolean readExternalTokenFlag() {
        int step = controlCounterMirror + 95;
        controlCounter = step % 128;
        int parity = step % 2;
        SharedPreferences preferences = this.preferences;
        int keyOffset = (KeyEvent.getMaxKeyCode() >> 16) + 1583;
        int keySize = 23 - Drawable.resolveOpacity(0, 0);
        char keySeed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        boolean flag = preferences.getBoolean(((String) result[0]).intern(), false);
        int nextStep = controlCounter + 111;
        controlCounterMirror = nextStep % 128;
        int nextParity = nextStep % 2;
        return flag;
    }

    /**
     * Passes (477, 24, 21260) to buildKey; getExpireAtSecondId reads a different triple.
     */
    public final void saveExpireAtSecondId(String value) {
        int step = controlCounter + 21;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyOffset = 477 - KeyEvent.getDeadChar(0, 0);
        int keySize = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 24;
        char keySeed = (char) (KeyEvent.normalizeMetaState(0) + 21260);
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounter + 71;
        controlCounterMirror = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Passes (687, 20, 0): the positive zoom timeout takes 1 off 688, and lastIndexOf on "" gives
     * a seed of -1 + 1.
     */
    public final void saveGivenNameMrz(String value) {
        int step = controlCounter + 33;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int keyOffset = 688 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int keySize = 20 - View.MeasureSpec.getSize(0);
        char keySeed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounterMirror + 111;
        controlCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Passes (461, 16, 20453): positive CPU time takes 1 off 462. getExternalCustomerId decodes
     * the same triple.
     */
    public final void saveExternalCustomerId(String value) {
        int step = controlCounter + 63;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int keyOffset = 462 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int keySize = Drawable.resolveOpacity(0, 0) + 16;
        char keySeed = (char) (KeyEvent.keyCodeFromString("") + 20453);
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounter + 11;
        controlCounterMirror = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        int trap = 32 / 0;
    }

    /**
     * Passes (927, 13, 0), because lastIndexOf on "" is -1. Dispatch case 22 decodes this triple.
     */
    public final void saveInterviewId(String value) {
        int step = controlCounterMirror + 101;
        controlCounter = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyOffset = TextUtils.lastIndexOf("", '0', 0) + 928;
        int keySize = (ViewConfiguration.getJumpTapTimeout() >> 16) + 13;
        char keySeed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounterMirror + 17;
        controlCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * When controlCounter + 23 is odd, the first arm passes (981, 17, 0), the triple readState
     * decodes in its odd arm.
     */
    public final void saveState(String value) {
        int step = controlCounter + 23;
        controlCounterMirror = step % 128;
        SharedPreferences.Editor editor;
        Object key;
        if ((step % 2 == 0 ? 43 : 46) != 43) {
            editor = preferences.edit();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int keyOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 980;
            int keySize = KeyEvent.keyCodeFromString("") + 17;
            char keySeed = (char) KeyEvent.keyCodeFromString("");
            Object[] result = new Object[1];
            buildKey(keyOffset, keySize, keySeed, result);
            key = result[0];
        } else {
            editor = preferences.edit();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int keyOffset = 5803 % (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1);
            int keySize = 14 - KeyEvent.keyCodeFromString("");
            char keySeed = (char) KeyEvent.keyCodeFromString("");
            Object[] result = new Object[1];
            buildKey(keyOffset, keySize, keySeed, result);
            key = result[0];
        }
        editor.putString(((String) key).intern(), value).apply();
    }

    /**
     * Dispatch case 24 runs removeStoredValue: a non-empty value is encrypted and stored, and an
     * empty or null one removes the entry.
     */
    public final void putStringEntry24(String value) {
        dispatch(new Object[]{this, value}, -1641624843, 1641624867, System.identityHashCode(this));
    }

    /**
     * Deletes every template on an io thread. Completion and failure are only logged, and the
     * Disposable joins disposables.
     */
    public final void clearTemplates() {
        int step = controlCounterMirror + 23;
        controlCounter = step % 128;
        if ((step % 2 != 0 ? 67 : 9) != 9) {
            disposables.add(database.templateDao().deleteAll()
                    .subscribeOn(Schedulers.io()).subscribe(() -> onClearSuccess(), error -> onClearError(error)));
            int trap = 61 / 0;
        } else {
            disposables.add(database.templateDao().deleteAll()
                    .subscribeOn(Schedulers.io()).subscribe(() -> onClearSuccess(), error -> onClearError(error)));
        }
    }

    /**
     * Passes (649, 9, 2810), since min volume 0.0 adds nothing. getFullNameSecondIdValue reads
     * this triple in its odd arm.
     */
    public final void saveFullNameSecondId(String value) {
        int step = controlCounterMirror + 85;
        controlCounter = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyOffset = 649 - (ViewConfiguration.getEdgeSlop() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        int keySize = 9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        char keySeed = (char) (2810 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounterMirror + 53;
        controlCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    /**
     * Passes (516, 23, 0): the positive global-action timeout takes 1 off 517, and getMirror('0')
     * - 25 = 23.
     */
    public final void saveLastName(String value) {
        int step = controlCounter + 105;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int keyOffset = 517 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        int keySize = AndroidCharacter.getMirror('0') - 25;
        char keySeed = (char) View.getDefaultSize(0, 0);
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounter + 123;
        controlCounterMirror = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Passes (326, 14, 0), because axisFromString("") + 1 is 0. getFullNameValue decodes this
     * triple.
     */
    public final void saveFullName(String value) {
        int step = controlCounter + 35;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 326;
        int keySize = 14 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char keySeed = (char) (MotionEvent.axisFromString("") + 1);
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounterMirror + 23;
        controlCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Dispatch case 7 (-734242130 + 734242137) reads the string under (120, 16, 0), the triple
     * saveModelAndLibsPath passes to decryptString.
     */
    public final String getIdCicValue() {
        return (String) dispatch(new Object[]{this}, -734242130, 734242137, System.identityHashCode(this));
    }

    /**
     * Dispatch case 3 decodes (744, 17, 0) and writes the value in the shared putString after the
     * switch.
     */
    public final void putStringEntry3(String value) {
        dispatch(new Object[]{this, value}, 1259465489, -1259465486, System.identityHashCode(this));
    }

    /**
     * Dispatch case 1 decodes (436, 25, 16470) and writes through the same shared tail as case 3.
     */
    public final void putStringEntry1(String value) {
        dispatch(new Object[]{this, value}, 1156837405, -1156837404, System.identityHashCode(this));
    }

    /**
     * Passes (340, 22, 0), because lastIndexOf on "" is -1. getCurp reads (362, 13, 0).
     */
    public final void setCurp(String value) {
        int step = controlCounter + 41;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyOffset = 340 - Color.red(0);
        int keySize = 21 - TextUtils.lastIndexOf("", '0', 0, 0);
        char keySeed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounter + 105;
        controlCounterMirror = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Reads (151, 23, 8689): the positive zoom timeout adds 1 to 150. saveLastNameMrz hands the
     * same triple to decryptString.
     */
    public final String getLastNameMrzValue() {
        int step = controlCounterMirror + 107;
        controlCounter = step % 128;
        int parity = step % 2;
        SharedPreferences preferences = this.preferences;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int keyOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 150;
        int keySize = 23 - (android.os.Process.myTid() >> 22);
        char keySeed = (char) (8689 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        Object[] result = new Object[1];
        buildKey(keyOffset, keySize, keySeed, result);
        String string = preferences.getString(((String) result[0]).intern(), null);
        int nextStep = controlCounterMirror + 13;
        controlCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return string;
    }

    /**
     * Dispatch case 4 writes the value under (362, 13, 0).
     */
    public final void putStringEntry4(String value) {
        dispatch(new Object[]{this, value}, 530729114, -530729110, System.identityHashCode(this));
    }

    /**
     * Dispatch case 15 writes the value under (776, 23, 0).
     */
    public final void putStringEntry15(String value) {
        dispatch(new Object[]{this, value}, -1185504308, 1185504323, System.identityHashCode(this));
    }
    /**
     * The counter pair advanced by dispatch and the methods near it, each kept in 0..127 by % 128.
     */
    private static int stateIndex;
    private static int stateCounter;
    private static long tableKey;

    // Dispatches to the flattened method bodies; the operation is selected by the mixed arithmetic of i, i1 and i2.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        // For every i2, the selector reduces to i + i1 (with int wraparound). Checking all eight
        // bit combinations of i, i1 and i2 shows the weighted bitwise terms sum to i + i1; for
        // example -1378662933 + 1378662945 picks case 12.
        int i3 = ~i1;
        int i4 = ~i2;
        int i5 = 55;
        Object o = null;
        int i6;
        l1: {
            String s;
            SharedPreferences.Editor editor;
            Object o1;
            l2: {
                switch (i * 866 + i1 * -864 + (~(~i | i4) | i3) * -865 + ~(i2 | i) * 865
                        + (~(i | i4) | ~(i3 | i4)) * 865) {
                    // Cases 1 and 3 only decode the key and set s and editor. break l2 jumps to
                    // the shared putString right after the switch.
                    case 1:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            s = (String) os[1];
                            int i7 = stateIndex + 113;
                            stateCounter = i7 % 128;
                            int i8 = i7 % 2;
                            editor = source.preferences.edit();
                            int i9 = TextUtils.getTrimmedLength("") + 436;
                            int i10 = 24 - MotionEvent.axisFromString("");
                            char c = (char) (16470 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            o1 = os1[0];
                            break l2;
                        }
                    // Case 2, reached from getBooleanEntry2.
                    case 2:
                        return readBooleanFlag(os);
                    case 3:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            s = (String) os[1];
                            int i7 = stateIndex + 105;
                            stateCounter = i7 % 128;
                            int i8 = i7 % 2;
                            editor = source.preferences.edit();
                            int i9 = Color.alpha(0) + 744;
                            int i10 = TextUtils.lastIndexOf("", '0') + 18;
                            char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            o1 = os1[0];
                            break l2;
                        }
                    // Case 4, reached from putStringEntry4, writes under (362, 13, 0): the
                    // fading-edge shift and packed group 0 add nothing. Its plain break goes to
                    // the stateIndex update after the switch.
                    case 4:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            String s1 = (String) os[1];
                            int i7 = stateIndex + 7;
                            stateCounter = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences.Editor editor1 = source.preferences.edit();
                            int i9 = 362 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int i10 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 13;
                            char c = (char) View.resolveSize(0, 0);
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            editor1.putString(((String) os1[0]).intern(), s1).apply();
                            i6 = stateCounter + 89;
                            break;
                        }
                    // Case 5, reached from setFeatures. It deletes every feature config, then
                    // emits the map entries and inserts each through insertFeatureConfig. andThen
                    // starts the emissions only after the delete completes, so no insert runs
                    // before the table is cleared.
                    case 5:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            Map map = (Map) os[1];
                            int i7 = stateCounter + 7;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2;
                            source.disposables.add(source.database.featureConfigDao()
                                    .deleteAll().andThen(Observable.fromIterable(map.entrySet()))
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(entry -> source.insertFeatureConfig((Map.Entry) entry),
                                    e1 -> logStoreError(e1)));
                            i6 = stateIndex + 37;
                            break l1;
                        }
                    // Case 6 wraps the FeatureConfig in a one-element array for
                    // FeatureConfig.invoke. The result is unboxed and returned boxed in o.
                    case 6:
                        {
                            Object[] os1 = new Object[1];
                            FeatureConfig config = (FeatureConfig) (os1[0] = (FeatureConfig) os[0]);
                            int i7 = stateCounter + 19;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2;
                            o = ((Boolean) FeatureConfig.invoke(os1, -1391505602, 1391505602,
                                    System.identityHashCode(config))).booleanValue();
                            i6 = stateIndex + 91;
                            break l1;
                        }
                    // Case 7, reached from getIdCicValue, reads (120, 16, 0) and returns null when
                    // nothing is stored.
                    case 7:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            int i7 = stateCounter + 123;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences preferences = source.preferences;
                            int i9 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 120;
                            int i10 = Color.argb(0, 0, 0, 0) + 16;
                            char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            o = preferences.getString(((String) os1[0]).intern(), null);
                            i6 = stateIndex + 79;
                            break l1;
                        }
                    case 8:
                        return storeFlag(os);
                    case 9:
                        return placeholder(os);
                    case 10:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            String s1 = (String) os[1];
                            int i7 = stateCounter + 7;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences.Editor editor1 = source.preferences.edit();
                            int i9 = 845 - Gravity.getAbsoluteGravity(0, 0);
                            int i10 = 14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            char c = (char) View.MeasureSpec.getMode(0);
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            editor1.putString(((String) os1[0]).intern(), s1).apply();
                            i6 = stateCounter + 49;
                            break;
                        }
                    case 11:
                        return loadTemplates(os);
                    // Case 12 builds the per-category key: a prefix decoded from (1563, 20,
                    // 29873), since positive uptime adds 1 to 29872, concatenated with
                    // category.toString(). A null category skips this and returns null.
                    case 12:
                        {
                            IdCategory category = (IdCategory) os[0];
                            if ((category == null ? 1 : 0) != 1) {
                                int i7 = TextUtils.getCapsMode("", 0, 0) + 1563;
                                int i8 = View.MeasureSpec.getSize(0) + 20;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char c = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 29872);
                                CharSequence[] sequences = new CharSequence[2];
                                Object[] os1 = new Object[1];
                                decodeString(i7, i8, c, os1);
                                sequences[0] = ((String) os1[0]).intern();
                                sequences[1] = category.toString();
                                o = TextUtils.concat(sequences).toString();
                                int i9 = stateIndex + 37;
                                stateCounter = i9 % 128;
                                int i10 = i9 % 2;
                                return o;
                            }
                            int i7 = stateIndex + 81;
                            int i8 = stateCounter = i7 % 128;
                            int i9 = i7 % 2;
                            int i10 = i8 + 19;
                            stateIndex = i10 % 128;
                            int i11 = i10 % 2;
                            return o;
                        }
                    case 13:
                        return saveBoolean(os);
                    case 14:
                        return getMoviesDirectory(os);
                    // Case 15: rgb(0, 0, 0) is -16777216, so the offset is 776 and the triple is
                    // (776, 23, 0).
                    case 15:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            String s1 = (String) os[1];
                            int i7 = stateIndex + 31;
                            stateCounter = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences.Editor editor1 = source.preferences.edit();
                            int i9 = Color.rgb(0, 0, 0) + 16777992;
                            int i10 = (ViewConfiguration.getPressedStateDuration() >> 16) + 23;
                            char c = (char) ExpandableListView.getPackedPositionType(0L);
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            editor1.putString(((String) os1[0]).intern(), s1).apply();
                            i6 = stateIndex + 13;
                            break l1;
                        }
                    case 16:
                        return saveString(os);
                    case 17:
                        return saveStringValue(os);
                    case 18:
                        return putStoredValue(os);
                    // Case 19, reached from logDatabaseError, logs the Throwable in os[0] with a
                    // decoded message. The parity of stateCounter + 19 picks the message triple.
                    case 19:
                        {
                            Throwable e = (Throwable) os[0];
                            int i7 = stateCounter + 19;
                            stateIndex = i7 % 128;
                            if ((i7 % 2 != 0 ? 49 : i5) != 49) {
                                int i8 = 1996 - TextUtils.lastIndexOf("", '0');
                                int i9 = TextUtils.lastIndexOf("", '0') + 48;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                char c = (char) (1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                Object[] os1 = new Object[1];
                                decodeString(i8, i9, c, os1);
                                Timber.e(e, ((String) os1[0]).intern());
                                return o;
                            }
                            int i8 = TextUtils.lastIndexOf("", 'B') * 6031;
                            int i9 = 120 >>> TextUtils.lastIndexOf("", 's');
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char c = (char) (0
                                    / (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            Object[] os1 = new Object[1];
                            decodeString(i8, i9, c, os1);
                            Timber.e(e, ((String) os1[0]).intern());
                            return o;
                        }
                    case 20:
                        return readIdType(os);
                    // Case 21, reached from getThemeConfiguration. When stateCounter + 119 is
                    // even, it decodes (1313, 30, 1151), the theme triple that saveCommonConfig
                    // and getCommonConfig use, and parses the stored string.
                    case 21:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            int i7 = stateCounter + 119;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2 != 0 ? 1 : 0;
                            SharedPreferences preferences = source.preferences;
                            Object o2;
                            if (i8 != 1) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int i9 = 1314
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                int i10 = View.MeasureSpec.getMode(0) + 30;
                                char c = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 1151);
                                Object[] os1 = new Object[1];
                                decodeString(i9, i10, c, os1);
                                o2 = os1[0];
                            } else {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int i9 = 21455
                                        - (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1);
                                int i10 = 16 >> View.MeasureSpec.getMode(1);
                                char c = (char) (25478 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                Object[] os1 = new Object[1];
                                decodeString(i9, i10, c, os1);
                                o2 = os1[0];
                            }
                            return ThemeConfigurationKt.parseThemeConfiguration(preferences.getString(((String) o2)
                                    .intern(), null));
                        }
                    // Case 22 reads the string under (927, 13, 0), because a max volume of 1.0
                    // adds 1 to 12. saveInterviewId passes that triple to buildKey.
                    case 22:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            int i7 = stateIndex + 89;
                            stateCounter = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences preferences = source.preferences;
                            int i9 = KeyEvent.keyCodeFromString("") + 927;
                            float maxVolume = AudioTrack.getMaxVolume();
                            int i10 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12;
                            char c = (char) TextUtils.getOffsetAfter("", 0);
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            o = preferences.getString(((String) os1[0]).intern(), null);
                            i6 = stateCounter + 29;
                            break;
                        }
                    // Case 23, reached from setSyncFlag, stores the Boolean under (1583, 23, 0).
                    // The negative child packed position gives 1584 - 1, and the positive zoom
                    // timeout gives a seed of 0.
                    case 23:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            boolean booleanValue = (Boolean) os[1];
                            int i7 = stateCounter + 55;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences.Editor editor1 = source.preferences.edit();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int i9 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1584;
                            int i10 = 23 - View.MeasureSpec.getSize(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char c = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            editor1.putBoolean(((String) os1[0]).intern(), booleanValue).apply();
                            i6 = stateCounter + 77;
                            break;
                        }
                    case 24:
                        return removeStoredValue(os);
                    case 25:
                        return readString(os);
                    case 26:
                        {
                            // Case 26, reached from logInsertError, logs the Throwable in os[0]
                            // with a decoded message, choosing between two triples by the parity
                            // of stateIndex + 31.
                            Throwable e = (Throwable) os[0];
                            int i7 = stateIndex + 31;
                            stateCounter = i7 % 128;
                            if ((i7 % 2 == 0 ? 44 : 56) != 56) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int i8 = 28749 % (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1);
                                int i9 = 97 / KeyEvent.keyCodeFromString("");
                                char c = (char) (android.os.Process.myPid() >> 38);
                                Object[] os1 = new Object[1];
                                decodeString(i8, i9, c, os1);
                                Timber.e(e, ((String) os1[0]).intern(), new Object[1]);
                                return o;
                            }
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int i8 = 1953 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            int i9 = 45 - KeyEvent.keyCodeFromString("");
                            char c = (char) (android.os.Process.myPid() >> 22);
                            Object[] os1 = new Object[1];
                            decodeString(i8, i9, c, os1);
                            Timber.e(e, ((String) os1[0]).intern());
                            return o;
                        }
                    // Case 27, reached from setFullNameSecondId, writes under (405, 14, 59842),
                    // the triple getExpireAtSecondId and getPoaStreetValue read.
                    case 27:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            String s1 = (String) os[1];
                            int i7 = stateCounter + 87;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences.Editor editor1 = source.preferences.edit();
                            int i9 = 405 - (ViewConfiguration.getEdgeSlop() >> 16);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int i10 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 14;
                            char c = (char) (Color.red(0) + 59842);
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            editor1.putString(((String) os1[0]).intern(), s1).apply();
                            i6 = stateCounter + 69;
                            break;
                        }
                    // Case 28, reached from dispatchLogDebug, logs one decoded debug message and
                    // returns null.
                    case 28:
                        logDebugMessage();
                        return null;
                    // Case 29, reached from getPoaStateValue, reads (99, 21, 0): 147 - 48, 20 + 1,
                    // and a seed of 1 - 1 because thread CPU time is above -1. setStateSecondId
                    // passes the same triple to buildKey.
                    case 29:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            int i7 = stateCounter + 83;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences preferences = source.preferences;
                            int i9 = 147 - AndroidCharacter.getMirror('0');
                            int i10 = 20 - TextUtils.indexOf("", '0', 0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char c = (char) (1
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            o = preferences.getString(((String) os1[0]).intern(), null);
                            i6 = stateIndex + 125;
                            break l1;
                        }
                    default:
                        // The repository's faces-by-customer read comes with a key pair summing to 0.
                        return loadFaceInfosByCustomerId(os);
                }
                // Reached by the plain break of cases 4, 10, 22, 23 and 27. stateIndex takes the
                // pending sum, and o is returned: the read string for case 22, null for the
                // writers.
                stateIndex = i6 % 128;
                int i7 = i6 % 2;
                return o;
            }
            // Shared tail of cases 1 and 3: writes s under the key they decoded, then sets the sum
            // that the stateCounter update below uses.
            editor.putString(((String) o1).intern(), s).apply();
            i6 = stateIndex + 73;
        }
        // Reached by break l1 from cases 5, 6, 7, 15 and 29, and by the shared write; stateCounter
        // takes the pending sum and o is returned.
        stateCounter = i6 % 128;
        int i7 = i6 % 2;
        return o;
    }

    // Reads a stored flag that defaults to true.
    private static Object readBooleanFlag(Object[] os) {
        LocalDataSource source = (LocalDataSource) os[0];
        int i = stateCounter + 123;
        stateIndex = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = source.preferences;
        // Decodes (1048, 44, 47660): complexToFraction is 0.0 and the long-press shift is 0.
        // storeFlag writes under this triple, and the true default applies when nothing is stored.
        int i2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1048;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i3 = 44 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 47660);
        Object[] os1 = new Object[1];
        decodeString(i2, i3, c, os1);
        boolean z = preferences.getBoolean(((String) os1[0]).intern(), true);
        int i4 = stateCounter + 57;
        stateIndex = i4 % 128;
        if ((i4 % 2 != 0 ? 48 : 44) != 44) {
            throw null;
        }
        return z;
    }

    /**
     * Stores under (810, 19, 7303): indexOf on "" is -1 and (priority + 20) >> 6 is 0.
     */
    public final void setStreetSecondId(String street) {
        int i = stateIndex + 73;
        stateCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = 809 - TextUtils.indexOf("", '0', 0, 0);
        int i3 = 19 - Color.alpha(0);
        char c = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 7303);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), street).apply();
        int i4 = stateIndex + 89;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Stores under (501, 15, 0), since PointF.length(0, 0) is 0.0. getDocumentNumberSecondId reads
     * this triple in its odd arm.
     */
    public final void setDocumentNumberSecondId(String documentNumber) {
        int i = stateCounter + 9;
        stateIndex = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = 501 - (ViewConfiguration.getEdgeSlop() >> 16);
        float length = PointF.length(0.0F, 0.0F);
        int i3 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 15;
        char c = (char) View.combineMeasuredStates(0, 0);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), documentNumber).apply();
        int i4 = stateIndex + 71;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Stores under (387, 18, 3194): positive elapsedRealtime adds 1 to 17. getDocumentNumber reads
     * this triple in its even arm.
     */
    public final void setDocumentNumber(String documentNumber) {
        int i = stateCounter + 125;
        stateIndex = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = 387 - Drawable.resolveOpacity(0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i3 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 17;
        char c = (char) (3194 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), documentNumber).apply();
        int i4 = stateCounter + 61;
        stateIndex = i4 % 128;
        if ((i4 % 2 != 0 ? 44 : 59) == 44) {
            throw null;
        }
    }
    private static long decodeKey;

    /**
     * The default dispatch case. Returns a Maybe of the face records for the customer id in os[1];
     * the query runs on Schedulers.io() once subscribed.
     */
    private static Object loadFaceInfosByCustomerId(Object[] os) {
        LocalDataSource source = (LocalDataSource) os[0];
        String s = (String) os[1];
        int i = branchCounter + 87;
        branchState = i % 128;
        int i1 = i % 2;
        int i2 = 65;
        int i3 = i1 == 0 ? 95 : 65;
        Maybe<List<FaceInfo>> faceInfosByCustomerId = source.database.faceInfoDao()
                .getFaceInfosByCustomerId(s);
        Scheduler scheduler = Schedulers.io();
        if (i3 != 65) {
            faceInfosByCustomerId.subscribeOn(scheduler);
            throw null;
        }
        Maybe<List<FaceInfo>> maybe = faceInfosByCustomerId.subscribeOn(scheduler);
        int i4 = branchCounter + 83;
        branchState = i4 % 128;
        if ((i4 % 2 == 0 ? 27 : i2) == 27) {
            throw null;
        }
        return maybe;
    }

    /**
     * Dispatch case 11, reached from getTemplates. Fetches all templates synchronously on the
     * calling thread.
     */
    private static Object loadTemplates(Object[] os) {
        LocalDataSource source = (LocalDataSource) os[0];
        int i = branchState + 113;
        branchCounter = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        List<TemplateModel> all = source.database.templateDao().getAll();
        if (i1 != 1) {
            int i2 = 48 / 0;
        }
        return all;
    }

    /**
     * Passes (246, 18, 42359) to decryptString; getInterviewCodeValue derives the same triple for
     * decodeString.
     */
    public final void saveInterviewCode(String interviewCode) {
        int i = branchState + 103;
        branchCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = TextUtils.getOffsetBefore("", 0) + 246;
        int i3 = 18 - View.combineMeasuredStates(0, 0);
        char c = (char) (42359 - ExpandableListView.getPackedPositionType(0L));
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), interviewCode).apply();
        int i4 = branchCounter + 5;
        branchState = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Stores the scan as JSON through putScanResult. The parity of branchState + 99 picks the key:
     * the even arm gives (1404, 16, 13333).
     */
    public final void saveIdBackResult(IdScanResult result) {
        int i = branchState + 99;
        branchCounter = i % 128;
        Object o;
        if ((i % 2 != 0 ? 52 : 40) != 52) {
            int i1 = KeyEvent.normalizeMetaState(0) + 1404;
            int i2 = TextUtils.indexOf("", '0', 0) + 17;
            char c = (char) (13333 - Color.alpha(0));
            Object[] os = new Object[1];
            decryptString(i1, i2, c, os);
            o = os[0];
        } else {
            int i1 = 15705 - KeyEvent.normalizeMetaState(1);
            int i2 = TextUtils.indexOf("", 'b', 1) + 53;
            char c = (char) (5484 << Color.alpha(0));
            Object[] os = new Object[1];
            decryptString(i1, i2, c, os);
            o = os[0];
        }
        putScanResult(((String) o).intern(), result);
    }

    /**
     * Passes (305, 21, 0): positive elapsedRealtimeNanos takes 1 off 306, and rgb(0, 0, 0) +
     * 16777237 is 21. getCurrentLocation reads this triple in its even arm.
     */
    public final void setCurrentLocation(String location) {
        int i = branchState + 23;
        branchCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i2 = 306 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int i3 = Color.rgb(0, 0, 0) + 16777237;
        char c = (char) View.getDefaultSize(0, 0);
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), location).apply();
        int i4 = branchState + 69;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Dispatch case 10 (-740122809 + 740122819) writes under (845, 14, 0), the triple
     * getPoaPostalCodeValue reads.
     */
    public final void updateValue(String value) {
        dispatch(new Object[]{this, value}, -740122809, 740122819, System.identityHashCode(this));
    }

    /**
     * Reads a boolean defaulting to true under (1733, 26, 34275): positive CPU time takes 1 off
     * 27. setFlag's case 13 writes the same triple through decodeString.
     */
    public final boolean readEnabledFlag() {
        int i = branchState + 37;
        branchCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        int i2 = 1733 - TextUtils.getTrimmedLength("");
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i3 = 27 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        char c = (char) ((android.os.Process.myPid() >> 22) + 34275);
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        boolean z = preferences.getBoolean(((String) os[0]).intern(), true);
        int i4 = branchCounter + 45;
        branchState = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) != 0) {
            int i5 = 48 / 0;
        }
        return z;
    }

    /**
     * Each of these setters writes the raw string under its own decoded key, with no encryption.
     * Use savePostalCode for values that need it.
     */
    public final void setIdCicSecondId(String idCic) {
        int i = branchCounter + 119;
        branchState = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        // Passes (274, 18, 0): the scroll delay and fade shifts are 0, and packed group 0 gives a
        // seed of 0.
        int i2 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 274;
        int i3 = 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char c = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), idCic).apply();
        int i4 = branchState + 91;
        branchCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 99 : 46) != 46) {
            throw null;
        }
    }

    // Stores an empty value as is; any other value is stored encrypted.
    public final void savePostalCode(String postalCode) {
        int i = branchState + 45;
        branchCounter = i % 128;
        int i1 = i % 2;
        Exception e;
        try {
            if (false) {
                throw (NoSuchAlgorithmException) null;
            }
            if (false) {
                throw (NoSuchPaddingException) null;
            }
            if (false) {
                throw (InvalidKeyException) null;
            }
            if (false) {
                throw (IllegalBlockSizeException) null;
            }
            if (false) {
                throw (BadPaddingException) null;
            }
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            // Empty path: TextUtils.isEmpty is also true for null, and putString with a null value
            // removes the entry. A null therefore clears it, while "" is stored as "".
            if ((!TextUtils.isEmpty(postalCode) ? 0 : 1) == 1) {
                SharedPreferences.Editor editor = preferences.edit();
                int i2 = 174 - KeyEvent.keyCodeFromString("");
                int i3 = 10 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char c = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                Object[] os = new Object[1];
                Object[] os1 = new Object[1];
                decryptString(i2, i3, c, os1);
                os[0] = ((String) os1[0]).intern();
                // The name decoded from (174, 10, 0) passes through SecurityUtils.dispatch, and
                // its result is the actual preference key.
                editor.putString((String) SecurityUtils.dispatch(os, 1755138213, -1755138212,
                        (int) System.currentTimeMillis()), postalCode).apply();
                return;
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e1) {
            e = e1;
            Timber.e(e);
            return;
        }
        int i2 = branchState + 3;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        try {
            if (false) {
                throw (NoSuchAlgorithmException) null;
            }
            if (false) {
                throw (NoSuchPaddingException) null;
            }
            if (false) {
                throw (InvalidKeyException) null;
            }
            if (false) {
                throw (IllegalBlockSizeException) null;
            }
            if (false) {
                throw (BadPaddingException) null;
            }
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            // Non-empty path: the value is encrypted with SecurityUtils.getEncryptionKey, and the
            // Arrays.toString text of the ciphertext bytes is stored.
            String s1 = Arrays.toString(SecurityUtils.encrypt(postalCode, SecurityUtils.getEncryptionKey()));
            SharedPreferences.Editor editor = preferences.edit();
            int i4 = View.MeasureSpec.getSize(0) + 174;
            int i5 = (KeyEvent.getMaxKeyCode() >> 16) + 10;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char c = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] os = new Object[1];
            Object[] os1 = new Object[1];
            decryptString(i4, i5, c, os1);
            os[0] = ((String) os1[0]).intern();
            editor.putString((String) SecurityUtils.dispatch(os, 1755138213, -1755138212,
                    (int) System.currentTimeMillis()), s1).apply();
            return;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e1) {
            e = e1;
        }
        // Only the encrypting path ends here, after one of the listed exceptions. It is logged and
        // nothing is written.
        Timber.e(e);
    }

    /**
     * Passes (204, 19, 65445): a max volume of 1.0 takes 1 off 205, and
     * convertQuartSecToDecDegrees(0) is 0.0.
     */
    public final void saveIssuingCountry(String issuingCountry) {
        int i = branchState + 7;
        branchCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        float maxVolume = AudioTrack.getMaxVolume();
        int i2 = 205 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i3 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 19;
        char c = (char) (65445 - Color.alpha(0));
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), issuingCountry).apply();
        int i4 = branchState + 21;
        branchCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 25 : 2) != 25) {
            int i5 = 98 / 0;
        }
    }

    /**
     * Returns a boolean, false when absent. When branchState + 33 is even, the first arm decodes
     * (1606, 42, 0), the triple saveRotationOnRetake writes under.
     */
    public final boolean readStoredFlag() {
        int i = branchState + 33;
        branchCounter = i % 128;
        SharedPreferences preferences;
        Object o;
        if ((i % 2 != 0 ? 4 : 76) != 4) {
            preferences = this.preferences;
            int i1 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1606;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i2 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 41;
            char c = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] os = new Object[1];
            decryptString(i1, i2, c, os);
            o = os[0];
        } else {
            preferences = this.preferences;
            int i1 = 17494 >> ViewConfiguration.getFadingEdgeLength() * 88;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i2 = 89 >> (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1);
            char c = (char) (ViewConfiguration.getScrollDefaultDelay() >>> 106);
            Object[] os = new Object[1];
            decryptString(i1, i2, c, os);
            o = os[0];
        }
        // A missing entry reads as false, unlike readEnabledFlag and readOptionalFlag, which
        // default to true.
        return preferences.getBoolean(((String) o).intern(), false);
    }

    /**
     * Dispatch case 17 runs saveStringValue, which writes under (264, 10, 0).
     */
    @Deprecated
    public final void updateLegacyValue(String value) {
        dispatch(new Object[]{this, value}, -1880371968, 1880371985, System.identityHashCode(this));
    }

    /**
     * Reads a boolean defaulting to true under (1688, 45, 0), the triple saveRetakeAutoCapture
     * writes.
     */
    public final boolean readOptionalFlag() {
        int i = branchState + 107;
        branchCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        int i2 = Drawable.resolveOpacity(0, 0) + 1688;
        int i3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 45;
        char c = (char) KeyEvent.getDeadChar(0, 0);
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        boolean z = preferences.getBoolean(((String) os[0]).intern(), true);
        int i4 = branchCounter + 39;
        branchState = i4 % 128;
        if ((i4 % 2 == 0 ? 31 : 40) == 31) {
            throw null;
        }
        return z;
    }

    /**
     * When branchCounter + 117 is odd, the else arm reads (1648, 40, 53806) with a true default,
     * the triple saveNfcSymbolScreen writes. The even arm uses a false default.
     */
    public final boolean readActiveFlag() {
        int i = branchCounter + 117;
        branchState = i % 128;
        boolean z;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            SharedPreferences preferences = this.preferences;
            int i1 = 19527 >>> ViewConfiguration.getEdgeSlop() - 26;
            int i2 = 26 / TextUtils.indexOf("", '{');
            char c = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 76) + 53806);
            Object[] os = new Object[1];
            decryptString(i1, i2, c, os);
            z = preferences.getBoolean(((String) os[0]).intern(), false);
        } else {
            SharedPreferences preferences = this.preferences;
            int i1 = 1648 - (ViewConfiguration.getEdgeSlop() >> 16);
            int i2 = 39 - TextUtils.indexOf("", '0');
            char c = (char) (53806 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            Object[] os = new Object[1];
            decryptString(i1, i2, c, os);
            z = preferences.getBoolean(((String) os[0]).intern(), true);
        }
        int i1 = branchCounter + 55;
        branchState = i1 % 128;
        if ((i1 % 2 == 0 ? 47 : 55) != 55) {
            throw null;
        }
        return z;
    }

    /**
     * Passes (151, 23, 8689) to decryptString, the triple getLastNameMrzValue decodes.
     */
    public final void saveLastNameMrz(String lastNameMrz) {
        int i = branchCounter + 63;
        branchState = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = 151 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int i3 = 23 - (ViewConfiguration.getTapTimeout() >> 16);
        char c = (char) (8689 - ExpandableListView.getPackedPositionGroup(0L));
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), lastNameMrz).apply();
        int i4 = branchState + 53;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Passes (292, 13, 0), the triple getInterviewTokenValue decodes in its even arm.
     */
    public final void saveInterviewToken(String interviewToken) {
        int i = branchState + 111;
        branchCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = 292 - TextUtils.getCapsMode("", 0, 0);
        int i3 = Color.green(0) + 13;
        char c = (char) TextUtils.getOffsetBefore("", 0);
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), interviewToken).apply();
        int i4 = branchCounter + 65;
        branchState = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Passes (223, 23, 28792), the triple getCustomerUUID decodes in its odd arm.
     */
    public final void setCustomerUUID(String customerUUID) {
        int i = branchCounter + 29;
        branchState = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 223;
        int i3 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23;
        char c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 28792);
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), customerUUID).apply();
        int i4 = branchState + 5;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Dispatch case 12: the decoded prefix plus category.toString(), or null for a null category.
     */
    private static String keyForCategory(IdCategory category) {
        return (String) dispatch(new Object[]{category}, -1378662933, 1378662945,
                (int) System.currentTimeMillis());
    }

    /**
     * Logs the Throwable with a message from (2279, 40, 0); positive scroll friction adds 1 to 39.
     */
    private static void logFailure(Throwable e) {
        int i = branchState + 13;
        branchCounter = i % 128;
        int i1 = i % 2;
        int i2 = 2279 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i3 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 39;
        char c = (char) Color.argb(0, 0, 0, 0);
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        Timber.e(e, ((String) os[0]).intern());
        int i4 = branchState + 37;
        branchCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 53 : 47) == 53) {
            throw null;
        }
    }

    /**
     * Passes (120, 16, 0) to decryptString, the triple getIdCicValue reads through dispatch case
     * 7.
     */
    public final void saveModelAndLibsPath(String path) {
        int i = branchCounter + 41;
        branchState = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 120;
        int i3 = 16 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char c = (char) TextUtils.getTrimmedLength("");
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), path).apply();
        int i4 = branchState + 41;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Dispatch case 29 (1940705398 - 1940705369) reads the string under (99, 21, 0).
     */
    public final String getPoaStateValue() {
        return (String) dispatch(new Object[]{this}, 1940705398, -1940705369, System.identityHashCode(this));
    }
    private static char[] keyChars;
    private static long lastSeed;

    /**
     * Inserts one face record on an io thread. Completion logs through logDebugMessage, a failure
     * logs the error, and the Disposable joins disposables.
     */
    public final void addFace(FaceInfo faceInfo) {
        int step = stateIndex + 15;
        stateCounter = step % 128;
        int parity = step % 2;
        disposables.add(database.faceInfoDao().addFaceInfo(faceInfo).subscribeOn(Schedulers.io())
                .subscribe(() -> onSaveFaceInfoComplete(), e -> onSaveFaceInfoError(e)));
        int nextStep = stateIndex + 15;
        stateCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 33 : 65) != 33) {
            return;
        }
        int crash = 20 / 0;
    }

    /**
     * A null config clears the saved session. The non-null case writes the interview id,
     * configuration id and queue name in one apply().
     */
    public final void saveSessionConfig(@Nullable SessionConfig sessionConfig) {
        int counter = LocalDataSource.stateCounter;
        int step = counter + 111;
        stateIndex = step % 128;
        if ((step % 2 != 0 ? 39 : 98) == 39) {
            throw null;
        }
        if (sessionConfig == null) {
            counter += 105;
            stateIndex = counter % 128;
            int parity = counter % 2;
            SharedPreferences.Editor editor = preferences.edit();
            // Preference keys are decoded at runtime by buildKey.
            long uptimeMillis = SystemClock.uptimeMillis();
            // Positive uptime and zoom timeout give (998, 23, 40828), the interview id triple
            // getSessionConfig reads.
            int keyStart = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 997;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int keyLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 22;
            char keySeed = (char) (40828 - (KeyEvent.getMaxKeyCode() >> 16));
            Object[] keyOut = new Object[1];
            buildKey(keyStart, keyLength, keySeed, keyOut);
            SharedPreferences.Editor editor2 = editor.remove(((String) keyOut[0]).intern());
            // (1021, 27, 0): the configuration id key.
            int keyStart2 = 1021 - KeyEvent.normalizeMetaState(0);
            int keyLength2 = Color.red(0) + 27;
            char keySeed2 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] keyOut2 = new Object[1];
            buildKey(keyStart2, keyLength2, keySeed2, keyOut2);
            SharedPreferences.Editor editor3 = editor2.remove(((String) keyOut2[0]).intern());
            // (1048, 44, 47660): the flag that storeFlag writes and readBooleanFlag reads is
            // cleared together with the session.
            int keyStart3 = 1047 - android.os.Process.getGidForName("");
            int keyLength3 = 44 - TextUtils.indexOf("", "", 0);
            char keySeed3 = (char) (47660 - Color.argb(0, 0, 0, 0));
            Object[] keyOut3 = new Object[1];
            buildKey(keyStart3, keyLength3, keySeed3, keyOut3);
            SharedPreferences.Editor editor4 = editor3.remove(((String) keyOut3[0]).intern());
            // (1092, 21, 9614): the queue name key.
            int keyStart4 = (android.os.Process.myTid() >> 22) + 1092;
            int keyLength4 = 21 - View.MeasureSpec.getSize(0);
            char keySeed4 = (char) (9614 - View.getDefaultSize(0, 0));
            Object[] keyOut4 = new Object[1];
            buildKey(keyStart4, keyLength4, keySeed4, keyOut4);
            // All four removes sit on one Editor, and the single apply() commits them together.
            editor4.remove(((String) keyOut4[0]).intern()).apply();
            return;
        }
        // Non-null path: the same three triples, computed through other platform calls. A getter
        // that returns null makes its putString remove that entry.
        SharedPreferences.Editor editor = preferences.edit();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int keyStart = 998 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int keyLength = 23 - Color.argb(0, 0, 0, 0);
        char keySeed = (char) (KeyEvent.keyCodeFromString("") + 40828);
        Object[] keyOut = new Object[1];
        buildKey(keyStart, keyLength, keySeed, keyOut);
        SharedPreferences.Editor editor2 = editor.putString(((String) keyOut[0]).intern(), sessionConfig.getInterviewId());
        int keyStart2 = TextUtils.indexOf("", "") + 1021;
        int keyLength2 = 26 - ExpandableListView.getPackedPositionChild(0L);
        char keySeed2 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] keyOut2 = new Object[1];
        buildKey(keyStart2, keyLength2, keySeed2, keyOut2);
        SharedPreferences.Editor editor3 = editor2.putString(((String) keyOut2[0]).intern(),
                sessionConfig.getConfigurationId());
        int keyStart3 = View.MeasureSpec.getMode(0) + 1092;
        float length = PointF.length(0.0F, 0.0F);
        int keyLength3 = 21 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        char keySeed3 = (char) (9614 - KeyEvent.normalizeMetaState(0));
        Object[] keyOut3 = new Object[1];
        buildKey(keyStart3, keyLength3, keySeed3, keyOut3);
        editor3.putString(((String) keyOut3[0]).intern(), sessionConfig.getQueueName()).apply();
    }

    /**
     * Dispatch case 13 (-1561289018 + 1561289031) runs saveBoolean.
     */
    public final void setFlag(boolean value) {
        dispatch(new Object[]{this, Boolean.valueOf(value)}, -1561289018, 1561289031,
                System.identityHashCode(this));
    }

    /**
     * Key function for getFeatureConfig's toMap; returns featureConfig.getName().
     */
    private static String getFeatureName(FeatureConfig featureConfig) {
        int step = stateIndex + 95;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 0) {
            featureConfig.getName();
            throw null;
        }
        String name = featureConfig.getName();
        int nextStep = stateIndex + 67;
        stateCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 3 : 95) != 95) {
            int crash = 37 / 0;
        }
        return name;
    }

    /**
     * Writes nine CommonConfig fields in one apply(); a null config removes the same nine entries.
     * getCommonConfig lists the triples and reads them back.
     */
    public final void saveCommonConfig(CommonConfig commonConfig) {
        int counter = LocalDataSource.stateCounter;
        int step = counter + 11;
        stateIndex = step % 128;
        int parity = step % 2;
        if ((commonConfig == null ? 40 : 32) != 40) {
            SharedPreferences.Editor editor = preferences.edit();
            float length = PointF.length(0.0F, 0.0F);
            // (1113, 27, 59486) for isShowCloseButton: PointF.length(0, 0) is 0.0 and lastIndexOf
            // on "" is -1.
            int keyStart = 1113 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            int keyLength = 26 - TextUtils.lastIndexOf("", '0', 0, 0);
            char keySeed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 59486);
            Object[] keyOut = new Object[1];
            buildKey(keyStart, keyLength, keySeed, keyOut);
            SharedPreferences.Editor editor2 = editor.putBoolean(((String) keyOut[0]).intern(),
                    commonConfig.isShowCloseButton());
            // rgb(0, 0, 0) is -16777216, so the offset is 1140; positive scroll friction makes the
            // seed 23911.
            int keyStart2 = Color.rgb(0, 0, 0) + 16778356;
            int keyLength2 = 28 - TextUtils.getTrimmedLength("");
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char keySeed2 = (char) (23912 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            Object[] keyOut2 = new Object[1];
            buildKey(keyStart2, keyLength2, keySeed2, keyOut2);
            SharedPreferences.Editor editor3 = editor2.putBoolean(((String) keyOut2[0]).intern(),
                    commonConfig.isShowExitConfirmation());
            // The four thresholds use (1168, 32, 0), (1200, 26, 0), (1226, 28, 0) and (1254, 27,
            // 0). getPackedPositionType(0L) and resolveOpacity(0, 0) are 0.
            int keyStart3 = 1168 - ExpandableListView.getPackedPositionType(0L);
            float length2 = PointF.length(0.0F, 0.0F);
            int keyLength3 = (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) + 32;
            char keySeed3 = (char) Drawable.resolveOpacity(0, 0);
            Object[] keyOut3 = new Object[1];
            buildKey(keyStart3, keyLength3, keySeed3, keyOut3);
            SharedPreferences.Editor editor4 = editor3.putFloat(((String) keyOut3[0]).intern(),
                    commonConfig.getRecognitionThreshold());
            int keyStart4 = 1200 - Color.red(0);
            int keyLength4 = Color.argb(0, 0, 0, 0) + 26;
            char keySeed4 = (char) Color.argb(0, 0, 0, 0);
            Object[] keyOut4 = new Object[1];
            buildKey(keyStart4, keyLength4, keySeed4, keyOut4);
            SharedPreferences.Editor editor5 = editor4.putFloat(((String) keyOut4[0]).intern(),
                    commonConfig.getSpoofThreshold());
            int keyStart5 = 1226 - View.MeasureSpec.getMode(0);
            int keyLength5 = 27 - TextUtils.lastIndexOf("", '0', 0, 0);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char keySeed5 = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            Object[] keyOut5 = new Object[1];
            buildKey(keyStart5, keyLength5, keySeed5, keyOut5);
            SharedPreferences.Editor editor6 = editor5.putFloat(((String) keyOut5[0]).intern(),
                    commonConfig.getIdGlareThreshold());
            int keyStart6 = 1254 - (ViewConfiguration.getTouchSlop() >> 8);
            int keyLength6 = 27 - Color.argb(0, 0, 0, 0);
            char keySeed6 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] keyOut6 = new Object[1];
            buildKey(keyStart6, keyLength6, keySeed6, keyOut6);
            SharedPreferences.Editor editor7 = editor6.putFloat(((String) keyOut6[0]).intern(),
                    commonConfig.getIdBlurThreshold());
            int keyStart7 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1281;
            int keyLength7 = TextUtils.indexOf("", "") + 32;
            char keySeed7 = (char) KeyEvent.normalizeMetaState(0);
            Object[] keyOut7 = new Object[1];
            buildKey(keyStart7, keyLength7, keySeed7, keyOut7);
            SharedPreferences.Editor editor8 = editor7.putString(((String) keyOut7[0]).intern(),
                    commonConfig.getLocalizationLanguage());
            long uptimeMillis = SystemClock.uptimeMillis();
            // (1313, 30, 1151): the theme is stored as the string from
            // ThemeConfigurationKt.serialize and read back with parseThemeConfiguration.
            int keyStart8 = 1314 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int keyLength8 = 31 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char keySeed8 = (char) (1150 - TextUtils.lastIndexOf("", '0'));
            Object[] keyOut8 = new Object[1];
            buildKey(keyStart8, keyLength8, keySeed8, keyOut8);
            SharedPreferences.Editor editor9 = editor8.putString(((String) keyOut8[0]).intern(),
                    ThemeConfigurationKt.serialize(commonConfig.getThemeConfiguration()));
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // (1343, 44, 57324): thread CPU time is at least 0, so its compare with -1 adds 1, and
            // the positive zoom timeout takes 1 off 45.
            int keyStart9 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1342;
            long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
            int keyLength9 = 45 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1);
            char keySeed9 = (char) (57324 - Drawable.resolveOpacity(0, 0));
            Object[] keyOut9 = new Object[1];
            buildKey(keyStart9, keyLength9, keySeed9, keyOut9);
            editor9.putBoolean(((String) keyOut9[0]).intern(), commonConfig.isShowDelayedOnboardingIntroScreen()).apply();
            int endStep = LocalDataSource.stateCounter + 83;
            stateIndex = endStep % 128;
            int endParity = endStep % 2;
            return;
        }
        // Null config: the same nine triples are recomputed through different platform calls, for
        // example -16777216 - rgb(0, 0, 0) = 0, and each entry is removed.
        int nullStep = counter + 113;
        stateIndex = nullStep % 128;
        int nullParity = nullStep % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int keyStart = TextUtils.indexOf("", '0', 0) + 1114;
        int keyLength = 27 - View.getDefaultSize(0, 0);
        char keySeed = (char) ((android.os.Process.myTid() >> 22) + 59486);
        Object[] keyOut = new Object[1];
        buildKey(keyStart, keyLength, keySeed, keyOut);
        SharedPreferences.Editor editor2 = editor.remove(((String) keyOut[0]).intern());
        int keyStart2 = Color.blue(0) + 1140;
        int keyLength2 = 28 - (android.os.Process.myPid() >> 22);
        char keySeed2 = (char) ((android.os.Process.myPid() >> 22) + 23911);
        Object[] keyOut2 = new Object[1];
        buildKey(keyStart2, keyLength2, keySeed2, keyOut2);
        SharedPreferences.Editor editor3 = editor2.remove(((String) keyOut2[0]).intern());
        int keyStart3 = 1168 - View.combineMeasuredStates(0, 0);
        int keyLength3 = 32 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char keySeed3 = (char) ExpandableListView.getPackedPositionType(0L);
        Object[] keyOut3 = new Object[1];
        buildKey(keyStart3, keyLength3, keySeed3, keyOut3);
        SharedPreferences.Editor editor4 = editor3.remove(((String) keyOut3[0]).intern());
        int keyStart4 = 1200 - TextUtils.indexOf("", "");
        int keyLength4 = (ViewConfiguration.getLongPressTimeout() >> 16) + 26;
        char keySeed4 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] keyOut4 = new Object[1];
        buildKey(keyStart4, keyLength4, keySeed4, keyOut4);
        SharedPreferences.Editor editor5 = editor4.remove(((String) keyOut4[0]).intern());
        int keyStart5 = 1226 - TextUtils.indexOf("", "", 0, 0);
        int keyLength5 = TextUtils.getTrimmedLength("") + 28;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char keySeed5 = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] keyOut5 = new Object[1];
        buildKey(keyStart5, keyLength5, keySeed5, keyOut5);
        SharedPreferences.Editor editor6 = editor5.remove(((String) keyOut5[0]).intern());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int keyStart6 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1253;
        int keyLength6 = (ViewConfiguration.getLongPressTimeout() >> 16) + 27;
        char keySeed6 = (char) (-16777216 - Color.rgb(0, 0, 0));
        Object[] keyOut6 = new Object[1];
        buildKey(keyStart6, keyLength6, keySeed6, keyOut6);
        SharedPreferences.Editor editor7 = editor6.remove(((String) keyOut6[0]).intern());
        int keyStart7 = ExpandableListView.getPackedPositionGroup(0L) + 1281;
        int keyLength7 = 32 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char keySeed7 = (char) (TextUtils.indexOf("", '0', 0) + 1);
        Object[] keyOut7 = new Object[1];
        buildKey(keyStart7, keyLength7, keySeed7, keyOut7);
        SharedPreferences.Editor editor8 = editor7.remove(((String) keyOut7[0]).intern());
        int keyStart8 = 1313 - Gravity.getAbsoluteGravity(0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int keyLength8 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 29;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char keySeed8 = (char) (1152 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        Object[] keyOut8 = new Object[1];
        buildKey(keyStart8, keyLength8, keySeed8, keyOut8);
        SharedPreferences.Editor editor9 = editor8.remove(((String) keyOut8[0]).intern());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int keyStart9 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1343;
        int keyLength9 = KeyEvent.getDeadChar(0, 0) + 44;
        char keySeed9 = (char) (57324 - Color.blue(0));
        Object[] keyOut9 = new Object[1];
        buildKey(keyStart9, keyLength9, keySeed9, keyOut9);
        editor9.remove(((String) keyOut9[0]).intern()).apply();
    }

    /**
     * Stores idType.ordinal() under (1759, 21, 0), or removes that entry when idType is null.
     * getIdType decodes the same triple and maps the ordinal back.
     */
    public final void saveNfcIdType(IdScan.IdType idType) {
        int step = stateCounter + 59;
        stateIndex = step % 128;
        int parity = step % 2;
        int zero = 0;
        if ((idType == null ? 22 : 35) != 35) {
            SharedPreferences.Editor editor = preferences.edit();
            int keyStart = 1759 - ExpandableListView.getPackedPositionType(0L);
            int keyLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21;
            char keySeed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] keyOut = new Object[1];
            buildKey(keyStart, keyLength, keySeed, keyOut);
            editor.remove(((String) keyOut[0]).intern()).apply();
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        int keyStart = 1759 - TextUtils.getOffsetBefore("", 0);
        int keyLength = ExpandableListView.getPackedPositionChild(0L) + 22;
        char keySeed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] keyOut = new Object[1];
        buildKey(keyStart, keyLength, keySeed, keyOut);
        editor.putInt(((String) keyOut[0]).intern(), idType.ordinal()).apply();
        int nextStep = stateIndex + 55;
        stateCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
            throw null;
        }
    }
    /**
     * The counter pair for the methods from saveServerConfig onward, each kept in 0..127 by % 128.
     */
    private static int opCounter;
    private static int opState;

    /**
     * Copies six fields of the response into preferences with one apply(). getServerConfig reads
     * them back, with defaults 25, 25, 3, 3, false and null.
     */
    public final void saveServerConfig(ResponseOnboardingStart response) {
        int i = opCounter + 19;
        opState = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = 0;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // (1780, 28, 0): complexToFraction is 0.0, indexOf("", "") is 0 and positive CPU time
        // makes the seed 1 - 1. The int comes from ResponseOnboardingStart.dispatch with the pair
        // -241735940 and 241735940.
        int i3 = 1780 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        int i4 = 28 - TextUtils.indexOf("", "");
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char c = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        Object[] key = new Object[1];
        buildKey(i3, i4, c, key);
        SharedPreferences.Editor editor1 = editor.putInt(((String) key[0]).intern(),
                ((Integer) ResponseOnboardingStart.dispatch(new Object[]{response}, -241735940, 241735940,
                System.identityHashCode(response))).intValue());
        // (1808, 32, 14424): getMirror('0') is 48, so the offset is 1760 + 48, and positive scroll
        // friction adds 1 to 14423.
        int i5 = AndroidCharacter.getMirror('0') + 1760;
        int i6 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char c1 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14423);
        Object[] key1 = new Object[1];
        buildKey(i5, i6, c1, key1);
        SharedPreferences.Editor editor2 = editor1.putInt(((String) key1[0]).intern(),
                ((Integer) ResponseOnboardingStart.dispatch(new Object[]{response}, 489178753, -489178751,
                System.identityHashCode(response))).intValue());
        // (1840, 28, 58042) for the attempt count; getDeadChar(0, 0) is 0.
        int i7 = 1840 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int i8 = KeyEvent.getDeadChar(0, 0) + 28;
        char c2 = (char) (58042 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        Object[] key2 = new Object[1];
        buildKey(i7, i8, c2, key2);
        // The attempt count and step index are stored raw. The other two int fields come through
        // ResponseOnboardingStart.dispatch, each with its own argument pair.
        SharedPreferences.Editor editor3 = editor2.putInt(((String) key2[0]).intern(),
                response.getAttemptCount());
        // (1868, 32, 0) for the step index; positive CPU time takes 1 off 33.
        int i9 = (ViewConfiguration.getTouchSlop() >> 8) + 1868;
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        int i10 = 33 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1);
        char c3 = (char) Color.argb(0, 0, 0, 0);
        Object[] key3 = new Object[1];
        buildKey(i9, i10, c3, key3);
        SharedPreferences.Editor editor4 = editor3.putInt(((String) key3[0]).intern(), response.getStepIndex());
        int i11 = (ViewConfiguration.getEdgeSlop() >> 16) + 1900;
        int i12 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 24;
        char c4 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] key4 = new Object[1];
        buildKey(i11, i12, c4, key4);
        // Stored under (1900, 24, 0); getServerConfig reads it with a false default.
        SharedPreferences.Editor editor5 = editor4.putBoolean(((String) key4[0]).intern(), response.isVerified());
        // (1924, 28, 0) for the string, which comes from ResponseOnboardingStart.dispatch with its
        // own argument pair.
        int i13 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1924;
        int i14 = MotionEvent.axisFromString("") + 29;
        char c5 = (char) Color.green(0);
        Object[] key5 = new Object[1];
        buildKey(i13, i14, c5, key5);
        editor5.putString(((String) key5[0]).intern(),
                (String) ResponseOnboardingStart.dispatch(new Object[]{response}, -2023905454, 2023905455,
                System.identityHashCode(response))).apply();
        int i15 = opState + 61;
        opCounter = i15 % 128;
        if ((i15 % 2 == 0 ? 1 : i2) != 1) {
            throw null;
        }
    }

    /**
     * Bulk insert on an io thread. It is the completion step of saveFaces and the second step of
     * logAndSaveFaceInfos.
     */
    private void saveFaceInfos(List<FaceInfo> list) {
        int i = opCounter + 105;
        opState = i % 128;
        if ((i % 2 == 0 ? 62 : 29) != 29) {
            disposables.add(database.faceInfoDao().setFaceInfos(list).subscribeOn(Schedulers.io())
                    .subscribe(LocalDataSource::onComplete, LocalDataSource::logSaveError));
            int i1 = 84 / 0;
        } else {
            disposables.add(database.faceInfoDao().setFaceInfos(list).subscribeOn(Schedulers.io())
                    .subscribe(LocalDataSource::onComplete, LocalDataSource::logSaveError));
        }
        int i1 = opState + 111;
        opCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Success callback of each feature insert; it only advances the op counters.
     */
    private static void onFeatureInserted(Long id) {
        int i = opCounter + 41;
        opState = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
    }

    /**
     * Failure callback of removeFace. When opState + 3 is even, the message comes from (2124, 47,
     * 27736); positive CPU time and uptime each add 1.
     */
    private static void logError(Throwable th) {
        int i = opState + 3;
        opCounter = i % 128;
        if ((i % 2 != 0 ? 47 : 97) != 47) {
            int i1 = TextUtils.indexOf("", "", 0, 0) + 2124;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int i2 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 46;
            long uptimeMillis = SystemClock.uptimeMillis();
            char c = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 27735);
            Object[] message = new Object[1];
            buildKey(i1, i2, c, message);
            Timber.e(th, ((String) message[0]).intern());
        } else {
            int i1 = 8559 >> TextUtils.indexOf("", "", 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int i2 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) * 51;
            long uptimeMillis = SystemClock.uptimeMillis();
            char c = (char) (29899 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            Object[] message = new Object[1];
            buildKey(i1, i2, c, message);
            Timber.e(th, ((String) message[0]).intern(), new Object[1]);
        }
    }

    /**
     * Stores per category: the key is case 12's prefix plus category.toString(), so each
     * IdCategory keeps its own ordinal, and findIdType reads it back. A null idType removes that
     * category's entry.
     */
    public final void saveIdType(@Nullable IdScan.IdType idType, IdCategory category) {
        int state = opState;
        int i = state + 99;
        opCounter = i % 128;
        int i1 = i % 2;
        if ((idType == null ? 24 : 91) != 24) {
            preferences.edit()
                    .putInt((String) dispatch(new Object[]{category}, -1378662933, 1378662945,
                    (int) System.currentTimeMillis()), idType.ordinal()).apply();
            return;
        }
        int i2 = state + 13;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
        preferences.edit()
                .remove((String) dispatch(new Object[]{category}, -1378662933, 1378662945,
                (int) System.currentTimeMillis())).apply();
    }

    /**
     * Deletes one face record by id on an io thread. Success logs through dispatch case 28 and
     * failure through logError.
     */
    public final void removeFace(String id) {
        int i = opCounter + 65;
        opState = i % 128;
        if ((i % 2 == 0 ? 80 : 90) != 90) {
            disposables.add(database.faceInfoDao().removeFaceInfo(id).subscribeOn(Schedulers.io())
                    .subscribe(LocalDataSource::logTimeoutInfo, LocalDataSource::logError));
            int i1 = 33 / 0;
        } else {
            disposables.add(database.faceInfoDao().removeFaceInfo(id).subscribeOn(Schedulers.io())
                    .subscribe(LocalDataSource::logTimeoutInfo, LocalDataSource::logError));
        }
    }

    /**
     * Stores idScanResult as one JSON string under preferenceKey.
     */
    private void putScanResult(String preferenceKey, IdScanResult idScanResult) {
        int i = opState + 61;
        opCounter = i % 128;
        if ((i % 2 != 0 ? 82 : 21) == 82) {
            throw null;
        }
        // A null result clears the entry, because putString with a null value removes the key.
        if (idScanResult == null) {
            preferences.edit().putString(preferenceKey, null).apply();
            return;
        }
        JSONObject jSONObject = new JSONObject();
        // Fields are added only when present; chosenIdType and idCategory go in as ordinals. A
        // JSONException on any put prints the trace and returns, leaving the stored entry as it
        // was.
        croppedFace: {
            try {
                int i1 = 1420 - (ViewConfiguration.getTapTimeout() >> 16);
                int i2 = 11 - (android.os.Process.myTid() >> 22);
                char c = (char) (57631 - View.resolveSizeAndState(0, 0, 0));
                Object[] key = new Object[1];
                buildKey(i1, i2, c, key);
                jSONObject.put(((String) key[0]).intern(), idScanResult.idImagePath);
                int i3 = 1431 - View.MeasureSpec.getSize(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int i4 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 12;
                long uptimeMillis = SystemClock.uptimeMillis();
                char c1 = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                Object[] key1 = new Object[1];
                buildKey(i3, i4, c1, key1);
                jSONObject.put(((String) key1[0]).intern(), idScanResult.idImageBase64);
                int i5 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1444;
                int i6 = 10 - View.MeasureSpec.getMode(0);
                char c2 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 46278);
                Object[] key2 = new Object[1];
                buildKey(i5, i6, c2, key2);
                jSONObject.put(((String) key2[0]).intern(), idScanResult.scanStatus);
                int i7 = Color.argb(0, 0, 0, 0) + 1454;
                int i8 = KeyEvent.keyCodeFromString("") + 16;
                float length = PointF.length(0.0F, 0.0F);
                char c3 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                Object[] key3 = new Object[1];
                buildKey(i7, i8, c3, key3);
                jSONObject.put(((String) key3[0]).intern(), idScanResult.classifiedIdType);
                if (idScanResult.chosenIdType != null) {
                    int i9 = (KeyEvent.getMaxKeyCode() >> 16) + 1470;
                    int i10 = 12 - KeyEvent.keyCodeFromString("");
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    char c4 = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                    Object[] key4 = new Object[1];
                    buildKey(i9, i10, c4, key4);
                    jSONObject.put(((String) key4[0]).intern(), idScanResult.chosenIdType.ordinal());
                }
                if (idScanResult.idCategory != null) {
                    int i9 = TextUtils.getOffsetAfter("", 0) + 1482;
                    int i10 = 9 - TextUtils.indexOf("", '0', 0);
                    char c4 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] key4 = new Object[1];
                    buildKey(i9, i10, c4, key4);
                    jSONObject.put(((String) key4[0]).intern(), idScanResult.idCategory.ordinal());
                }
                // With croppedFacePath null, break croppedFace skips the put of that field.
                if ((idScanResult.croppedFacePath != null ? 37 : 84) == 84) {
                    break croppedFace;
                }
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
                return;
            }
            int i1 = opCounter + 121;
            opState = i1 % 128;
            int i2 = i1 % 2;
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int i3 = 1493 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                int i4 = 15 - ExpandableListView.getPackedPositionGroup(0L);
                char c = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 39423);
                Object[] key = new Object[1];
                buildKey(i3, i4, c, key);
                jSONObject.put(((String) key[0]).intern(), idScanResult.croppedFacePath);
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
                return;
            }
        }
        // issueName is added only when it is not null. The parity of opCounter + 3 picks the key;
        // the odd arm gives (1507, 9, 0), the triple readIdScanResult decodes for that field.
        issueName: {
            if ((idScanResult.issueName != null ? 6 : 57) != 6) {
                break issueName;
            }
            int i1 = opCounter + 3;
            opState = i1 % 128;
            int i2 = i1 % 2;
            try {
                String issueNameKey;
                String issueNameValue;
                if (i2 == 0) {
                    int i3 = 268 >>> ExpandableListView.getPackedPositionChild(1L);
                    int i4 = 33 - TextUtils.getOffsetAfter("", 1);
                    char c = (char) (0 >>> TextUtils.indexOf("", '5', 0));
                    Object[] key = new Object[1];
                    buildKey(i3, i4, c, key);
                    issueNameKey = ((String) key[0]).intern();
                    issueNameValue = idScanResult.issueName;
                } else {
                    int i3 = ExpandableListView.getPackedPositionChild(0L) + 1508;
                    int i4 = TextUtils.getOffsetAfter("", 0) + 9;
                    char c = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    Object[] key = new Object[1];
                    buildKey(i3, i4, c, key);
                    issueNameKey = ((String) key[0]).intern();
                    issueNameValue = idScanResult.issueName;
                }
                jSONObject.put(issueNameKey, issueNameValue);
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
                return;
            }
        }
        try {
            if (idScanResult.issueYear != null) {
                int i1 = KeyEvent.getDeadChar(0, 0) + 1516;
                int i2 = 8 - ExpandableListView.getPackedPositionChild(0L);
                char c = (char) (Color.argb(0, 0, 0, 0) + 51587);
                Object[] key = new Object[1];
                buildKey(i1, i2, c, key);
                jSONObject.put(((String) key[0]).intern(), idScanResult.issueYear);
            }
            if (idScanResult.countryCode != null) {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int i1 = 1525 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                int i2 = KeyEvent.normalizeMetaState(0) + 11;
                char c = (char) (-1 - android.os.Process.getGidForName(""));
                Object[] key = new Object[1];
                buildKey(i1, i2, c, key);
                jSONObject.put(((String) key[0]).intern(), idScanResult.countryCode);
            }
            if (idScanResult.failReason != null) {
                int i1 = 1536 - (KeyEvent.getMaxKeyCode() >> 16);
                int i2 = 10 - View.resolveSize(0, 0);
                float length = PointF.length(0.0F, 0.0F);
                char c = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                Object[] key = new Object[1];
                buildKey(i1, i2, c, key);
                jSONObject.put(((String) key[0]).intern(), idScanResult.failReason);
            }
            int i1 = 1546 - View.resolveSizeAndState(0, 0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int i2 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 17;
            char c = (char) View.MeasureSpec.getMode(0);
            Object[] key = new Object[1];
            buildKey(i1, i2, c, key);
            // skipBackIdCapture is always written. The whole object is then stored as one JSON
            // string under preferenceKey.
            jSONObject.put(((String) key[0]).intern(), idScanResult.skipBackIdCapture);
            preferences.edit().putString(preferenceKey, jSONObject.toString()).apply();
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    /**
     * Passes (1648, 40, 53806), the triple readActiveFlag reads in its odd arm.
     */
    public final void saveNfcSymbolScreen(boolean flag) {
        int i = opCounter + 65;
        opState = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = View.getDefaultSize(0, 0) + 1648;
        int i3 = TextUtils.getTrimmedLength("") + 40;
        char c = (char) (View.getDefaultSize(0, 0) + 53806);
        Object[] key = new Object[1];
        buildKey(i2, i3, c, key);
        editor.putBoolean(((String) key[0]).intern(), flag).apply();
        int i4 = opState + 65;
        opCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * When opCounter + 61 is odd, the else arm passes (1387, 17, 0): positive uptime takes 1 off
     * 1388 and positive elapsedRealtimeNanos makes the seed 1 - 1.
     */
    public final void saveIdFrontResult(IdScanResult scanResult) {
        int i = opCounter + 61;
        opState = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        long uptimeMillis = SystemClock.uptimeMillis();
        Object key;
        if (i1 != 1) {
            int i2 = 2611 / (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            int i3 = 93 % TextUtils.lastIndexOf("", 'G', 1);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char c = (char) (-1 >>> (elapsedRealtimeNanos < 1L ? -1 : elapsedRealtimeNanos == 1L ? 0 : 1));
            Object[] objArr = new Object[1];
            buildKey(i2, i3, c, objArr);
            key = objArr[0];
        } else {
            int i2 = TextUtils.lastIndexOf("", '0', 0) + 18;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char c = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
            Object[] objArr = new Object[1];
            buildKey(1388 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), i2, c, objArr);
            key = objArr[0];
        }
        putScanResult(((String) key).intern(), scanResult);
    }

    /**
     * Passes (99, 21, 0), the triple that dispatch case 29 decodes for getPoaStateValue.
     */
    public final void setStateSecondId(String state) {
        int i = opState + 93;
        opCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = ExpandableListView.getPackedPositionChild(0L) + 100;
        int i3 = View.resolveSizeAndState(0, 0, 0) + 21;
        char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] key = new Object[1];
        buildKey(i2, i3, c, key);
        editor.putString(((String) key[0]).intern(), state).apply();
        int i4 = opCounter + 125;
        opState = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) != 0) {
            int i5 = 10 / 0;
        }
    }

    /**
     * Replaces all face records. deleteFaceInfos runs first on an io thread, and saveFaceInfos is
     * called only from its completion, so the insert never starts before the delete finishes; a
     * failed delete is logged and nothing is inserted.
     */
    public final void saveFaces(List<FaceInfo> list) {
        int i = opState + 17;
        opCounter = i % 128;
        int i1 = i % 2;
        disposables.add(database.faceInfoDao().deleteFaceInfos().subscribeOn(Schedulers.io())
                .subscribe(() -> saveFaceInfos(list), LocalDataSource::logClearError));
        int i2 = opCounter + 59;
        opState = i2 % 128;
        if ((i2 % 2 == 0 ? 83 : 63) != 63) {
            int i3 = 58 / 0;
        }
    }

    /**
     * Dispatch case 26 (975947956 - 975947930) logs the throwable.
     */
    private static void logInsertError(Throwable th) {
        dispatch(new Object[]{th}, 975947956, -975947930, (int) System.currentTimeMillis());
    }

    /**
     * Inserts one FeatureConfig with id 0L, the entry key as its name and the entry value cast to
     * Boolean. A non-Boolean value throws ClassCastException before the insert.
     */
    private void insertFeatureConfig(Map.Entry entry) {
        database.featureConfigDao()
                .insert(new FeatureConfig(0L, (String) entry.getKey(), (Boolean) entry.getValue()))
                .subscribe(LocalDataSource::onFeatureInserted, LocalDataSource::logInsertError);
        int i = opCounter + 93;
        opState = i % 128;
        int i1 = i % 2;
    }

    /**
     * Dispatch case 19 (-1875931064 + 1875931083) logs the throwable.
     */
    private static void logDatabaseError(Throwable th) {
        dispatch(new Object[]{th}, -1875931064, 1875931083, (int) System.currentTimeMillis());
    }

    /**
     * Dispatch case 18 (-93840798 + 93840816) runs putStoredValue.
     */
    public final void trackSource(String source) {
        dispatch(new Object[]{this, source}, -93840798, 93840816, System.identityHashCode(this));
    }
    /**
     * Set by initBytes at the start of class initialization.
     */
    private static byte[] bytes = null;
    private static int decodeOffset = 0;
    // Counters that drive the opaque branches below
    private static int flowCounter;
    private static int flowCounterMirror;

    /**
     * Logs a debug message decoded from (2095, 29, 0), then starts the bulk insert. Unlike
     * saveFaces, it does not delete the existing records first.
     */
    private void logAndSaveFaceInfos(List list) {
        int i = flowCounter + 21;
        flowCounterMirror = i % 128;
        int i1 = i % 2;
        int i2 = TextUtils.getCapsMode("", 0, 0) + 2095;
        int i3 = TextUtils.getOffsetBefore("", 0) + 29;
        char c = (char) View.getDefaultSize(0, 0);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        Timber.d(((String) os[0]).intern());
        saveFaceInfos(list);
        int i4 = flowCounter + 123;
        flowCounterMirror = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Passes (1688, 45, 0): 93 - 48, and the negative child packed position gives a seed of -1 +
     * 1. readOptionalFlag reads this triple.
     */
    public final void saveRetakeAutoCapture(boolean retakeAutoCapture) {
        int i = flowCounterMirror + 45;
        flowCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = Gravity.getAbsoluteGravity(0, 0) + 1688;
        int i3 = 93 - AndroidCharacter.getMirror('0');
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        editor.putBoolean(((String) os[0]).intern(), retakeAutoCapture).apply();
        int i4 = flowCounter + 83;
        flowCounterMirror = i4 % 128;
        if ((i4 % 2 == 0 ? 95 : 35) != 95) {
            return;
        }
        int i5 = 8 / 0;
    }

    /**
     * Dispatch case 23 (-2313310 + 2313333) stores the flag under (1583, 23, 0).
     */
    public final void setSyncFlag(boolean flag) {
        dispatch(new Object[]{this, Boolean.valueOf(flag)}, -2313310, 2313333, System.identityHashCode(this));
    }

    /**
     * Dispatch case 5 replaces every feature config with the entries of map.
     */
    public final void setFeatures(Map<String, Boolean> map) {
        dispatch(new Object[]{this, map}, 1763335638, -1763335633, System.identityHashCode(this));
    }

    /**
     * Dispatch case 8 (324708498 - 324708490) runs storeFlag.
     */
    public final void setPendingFlag(boolean flag) {
        dispatch(new Object[]{this, Boolean.valueOf(flag)}, 324708498, -324708490,
                System.identityHashCode(this));
    }

    /**
     * Passes (1606, 42, 0), since min volume 0.0 gives a seed of 0; readStoredFlag reads this
     * triple in its even arm.
     */
    public final void saveRotationOnRetake(boolean rotationOnRetake) {
        int i = flowCounterMirror + 125;
        flowCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = (android.os.Process.myPid() >> 22) + 1606;
        int i3 = Gravity.getAbsoluteGravity(0, 0) + 42;
        float minVolume = AudioTrack.getMinVolume();
        char c = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        editor.putBoolean(((String) os[0]).intern(), rotationOnRetake).apply();
        int i4 = flowCounterMirror + 43;
        flowCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : 0) != 1) {
            throw null;
        }
    }

    /**
     * Injected with the application, preference store and database; the constructor does no I/O.
     */
    @Inject
    public LocalDataSource(Application application, SharedPreferences prefs,
            WelcomeDatabase database) {
        this.application = application;
        this.preferences = prefs;
        this.database = database;
        disposables = new CompositeDisposable();
    }

    /**
     * Logs a debug message from (2242, 37, 0). It is the completion callback of addFace and the
     * body of dispatch case 28.
     */
    private static void logDebugMessage() {
        int i = flowCounter + 59;
        flowCounterMirror = i % 128;
        int i1 = i % 2;
        int i2 = (android.os.Process.myPid() >> 22) + 2242;
        int i3 = 36 - TextUtils.indexOf("", '0');
        char c = (char) View.resolveSize(0, 0);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        Timber.d(((String) os[0]).intern());
        int i4 = flowCounterMirror + 45;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Dispatch case 28 (-961134610 + 961134638) runs logDebugMessage.
     */
    private static void dispatchLogDebug() {
        dispatch(new Object[0], -961134610, 961134638, (int) System.currentTimeMillis());
    }

    /**
     * Called first by the static initializer, before any counter is set.
     */
    static void initBytes() {
        bytes = new byte[]{};
        decodeOffset = 206;
    }

    /**
     * Completion log of saveFaceInfos, from (2319, 34, 0): getBitsPerPixel(0) is -1, and thread
     * CPU time is above -1.
     */
    private static void logDebugNote() {
        int i = flowCounter + 85;
        flowCounterMirror = i % 128;
        int i1 = i % 2;
        int i2 = 2318 - ImageFormat.getBitsPerPixel(0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i3 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 33;
        char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        Timber.d(((String) os[0]).intern());
        int i4 = flowCounterMirror + 87;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Completion log of clearTemplates, from (2171, 25, 6792).
     */
    private static void logDebugTrace() {
        int i = flowCounter + 45;
        flowCounterMirror = i % 128;
        int i1 = i % 2;
        int i2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2171;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i3 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 24;
        char c = (char) (6792 - (ViewConfiguration.getPressedStateDuration() >> 16));
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        Timber.d(((String) os[0]).intern());
        int i4 = flowCounterMirror + 61;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Rebuilds ResponseOnboardingStart from six entries, with defaults 25, 25, 3, 3, false and
     * null. Each key triple equals the one saveServerConfig passes to buildKey, for example (1780,
     * 28, 0) for the first int.
     */
    public final ResponseOnboardingStart getServerConfig() {
        Object companion = ResponseOnboardingStart.Companion;
        SharedPreferences prefs = this.preferences;
        int i = 1780 - View.resolveSize(0, 0);
        int i1 = 28 - Drawable.resolveOpacity(0, 0);
        char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
        Object[] os = new Object[1];
        decodeString(i, i1, c, os);
        int i2 = prefs.getInt(((String) os[0]).intern(), 25);
        SharedPreferences prefs1 = this.preferences;
        int i3 = 1808 - TextUtils.indexOf("", "");
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i4 = 33 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char c1 = (char) (14424 - View.MeasureSpec.getSize(0));
        Object[] os1 = new Object[1];
        decodeString(i3, i4, c1, os1);
        int i5 = prefs1.getInt(((String) os1[0]).intern(), 25);
        SharedPreferences prefs2 = this.preferences;
        int i6 = TextUtils.getOffsetBefore("", 0) + 1840;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i7 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 27;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char c2 = (char) (58042 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
        Object[] os2 = new Object[1];
        decodeString(i6, i7, c2, os2);
        int i8 = prefs2.getInt(((String) os2[0]).intern(), 3);
        SharedPreferences prefs3 = this.preferences;
        int i9 = (ViewConfiguration.getTapTimeout() >> 16) + 1868;
        int i10 = 32 - TextUtils.getOffsetBefore("", 0);
        char c3 = (char) Color.blue(0);
        Object[] os3 = new Object[1];
        decodeString(i9, i10, c3, os3);
        int i11 = prefs3.getInt(((String) os3[0]).intern(), 3);
        SharedPreferences prefs4 = this.preferences;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i12 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1900;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i13 = 25 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        char c4 = (char) (1 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1));
        Object[] os4 = new Object[1];
        decodeString(i12, i13, c4, os4);
        boolean z = prefs4.getBoolean(((String) os4[0]).intern(), false);
        SharedPreferences prefs5 = this.preferences;
        int i14 = View.resolveSizeAndState(0, 0, 0) + 1924;
        int i15 = -16777188 - Color.rgb(0, 0, 0);
        char c5 = (char) TextUtils.indexOf("", "", 0);
        Object[] os5 = new Object[1];
        decodeString(i14, i15, c5, os5);
        String string = prefs5.getString(((String) os5[0]).intern(), null);
        // The constructor arguments follow the read order: the two dispatch-backed ints, the
        // attempt count, the step index, the verified flag and the string.
        ResponseOnboardingStart start = new ResponseOnboardingStart(i2, i5, i8, i11, z, string);
        int i16 = flowCounter + 95;
        flowCounterMirror = i16 % 128;
        if ((i16 % 2 == 0 ? 54 : 73) != 73) {
            int i17 = 29 / 0;
        }
        return start;
    }

    /**
     * Loads every feature config and turns it into a map from name to flag with toMap. When two
     * rows share a name the later one wins. No scheduler is set, and nothing runs until
     * subscribed.
     */
    public final Single<Map<String, Boolean>> getFeatureConfig() {
        int i = flowCounter + 75;
        flowCounterMirror = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 0) {
            database.featureConfigDao().getAll().flatMapObservable(Observable::fromIterable)
                    .toMap(config -> getFeatureName(config), config -> readFeatureConfigFlag(config));
            throw null;
        }
        return database.featureConfigDao().getAll().flatMapObservable(Observable::fromIterable)
                .toMap(config -> getFeatureName(config), config -> readFeatureConfigFlag(config));
    }

    /**
     * Reads (1759, 21, 0): the jump-tap shift is 0 and the positive zoom timeout takes 1 off 22.
     * The -1 default, or any negative value, gives null.
     */
    public final IdScan.IdType getIdType() {
        SharedPreferences prefs = this.preferences;
        int i = 1759 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i1 = 22 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        char c = (char) Color.green(0);
        Object[] os = new Object[1];
        decodeString(i, i1, c, os);
        int i2 = prefs.getInt(((String) os[0]).intern(), -1);
        if ((i2 < 0 ? 1 : 0) != 0) {
            int i3 = flowCounterMirror + 81;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }
        IdScan.IdType type = IdScan.IdType.values()[i2];
        int i3 = flowCounterMirror + 41;
        flowCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 65 : 94) == 65) {
            throw null;
        }
        return type;
    }

    /**
     * Reads the front-side scan under the fixed triple (1388, 17, 65535) and parses it with
     * readIdScanResult; null when nothing is stored.
     */
    public final IdScanResult getIdFrontScanResult() {
        Object[] key = new Object[1];
        buildKey(1388, 17, (char) 65535, key);
        return readIdScanResult(((String) key[0]).intern());
    }

    /**
     * Calls readSavedString directly, without dispatch; it reads (799, 11, 43617) and returns null
     * when absent.
     */
    public final String getCustomerToken() {
        return (String) readSavedString(new Object[]{this});
    }

    /**
     * Calls readString directly; the parity of predicateState + 87 picks which of its two triples
     * is read.
     */
    public final String getExternalId() {
        return (String) readString(new Object[]{this});
    }

    // Reads the key that setPoaStreet's dispatch case (27) writes.
    public final String getPoaStreetValue() {
        Object[] key = new Object[1];
        decodeString(405, 14, (char) 59842, key);
        // Null when nothing is stored under this key.
        return preferences.getString(((String) key[0]).intern(), null);
    }

    /**
     * Removes every entry in the preference store, including any this class does not derive.
     * Database tables are left as they are.
     */
    public final void clearData() {
        preferences.edit().clear().apply();
    }

    // Reads back what saveCommonConfig writes, under the same keys.
    public final CommonConfig getCommonConfig() {
        // Each row is {offset, length, seed} for buildKey, in the order the constructor arguments
        // below need them; the rows equal the triples saveCommonConfig computes.
        int[][] keys = {{1113, 27, 59486}, {1140, 28, 23911}, {1168, 32, 0}, {1200, 26, 0}, {1226, 28, 0},
                {1254, 27, 0}, {1281, 32, 0}, {1313, 30, 1151}, {1343, 44, 57324}};
        String[] k = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            Object[] keyOut = new Object[1];
            buildKey(keys[i][0], keys[i][1], (char) keys[i][2], keyOut);
            k[i] = ((String) keyOut[0]).intern();
        }
        // Defaults when absent: true for the three booleans, -1 for the four thresholds and null
        // for the language. The theme string's null default is passed on to
        // parseThemeConfiguration.
        return new CommonConfig(preferences.getBoolean(k[0], true), preferences.getBoolean(k[1], true),
                preferences.getFloat(k[2], -1f), preferences.getFloat(k[3], -1f), preferences.getFloat(k[4], -1f),
                preferences.getFloat(k[5], -1f), preferences.getString(k[6], null),
                ThemeConfigurationKt.parseThemeConfiguration(preferences.getString(k[7], null)),
                preferences.getBoolean(k[8], true));
    }

    // Key and message decoders whose tables are hidden: the decoded text stays hidden (empty).
    private static void buildKey(int offset, int length, char seed, Object[] out) {
        out[0] = "";
    }

    private static void decryptString(int offset, int length, char seed, Object[] out) {
        out[0] = "";
    }

    /**
     * Declared to return RuntimeException so callers can write throw sneakyThrow(t); it always
     * throws and never returns.
     */
    private static RuntimeException sneakyThrow(Throwable thrown) {
        return rethrowUnchecked(thrown);
    }

    /**
     * T is inferred as RuntimeException at each call site, so the unchecked cast lets any
     * Throwable, checked or not, propagate without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Directory of the given type in app-specific external storage. The File is not created, and a
     * null directory leaves a bare relative name.
     */
    private File getFileInDirectory(String directory, String name) {
        return new File(application.getExternalFilesDir(directory), name);
    }

    /**
     * Same idea, but under the shared public directory of that type rather than the app's own.
     */
    private File resolveFile(String directory, String name) {
        return new File(Environment.getExternalStoragePublicDirectory(directory), name);
    }

    // The completion logs go through the first commit's helpers, whose messages are hidden.
    private static void onComplete() {
        logDebugNote();
    }

    private static void onClearSuccess() {
        logDebugTrace();
    }

    private static void onClearError(Throwable error) {
        Timber.e(error);
    }

    /**
     * Success callback of removeFace; logs through dispatch case 28.
     */
    private static void logTimeoutInfo() {
        dispatchLogDebug();
    }

    private static void logSaveError(Throwable error) {
        Timber.e(error);
    }

    /**
     * Error callback of setFeatures' case 5; the cast expects the Rx error to be a Throwable.
     */
    private static void logStoreError(Object error) {
        Timber.e((Throwable) error);
    }

    private static void logClearError(Throwable error) {
        Timber.e(error);
    }

    private static void onSaveFaceInfoComplete() {
        logDebugMessage();
    }

    private static void onSaveFaceInfoError(Throwable error) {
        Timber.e(error);
    }
}
