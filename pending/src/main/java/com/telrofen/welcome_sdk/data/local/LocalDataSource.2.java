package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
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
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.modules.IdScan;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

/**
 * Wraps the application's SharedPreferences. Every preference key used here comes from
 * decodeString, called with an offset, a length and a key char built from platform calls whose
 * results are fixed for the arguments given, and is then interned. Changing any of those three
 * inputs can change the key, so existing stored values would no longer be found.
 */
@ApplicationScope
public class LocalDataSource {
    // State of the opaque predicates woven through the control flow.
    private static int predicateIndex;
    private static int predicateState;
    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    private final CompositeDisposable disposables;

    /**
     * args[0] must be the LocalDataSource and args[1] the String to store. apply() updates the
     * in-memory preferences at once and writes to disk in the background, so a failed write is
     * never reported to the caller.
     */
    private static Object saveString(Object[] args) {
        int zero = 0;
        LocalDataSource source = (LocalDataSource) args[0];
        String value = (String) args[1];
        int next = predicateState + 17;
        predicateIndex = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = source.preferences.edit();
        // Color.argb(0, 0, 0, 0) is 0, so the offset is 552. '0' has no mirror character, so
        // getMirror returns it unchanged (48) and the length is 69 - 48 = 21. The key char is 0 as
        // long as the scroll delay stays below 65536.
        int offset = Color.argb(0, 0, 0, 0) + 552;
        int length = 69 - AndroidCharacter.getMirror('0');
        char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        editor.putString(((String) decoded[0]).intern(), value).apply();
        int after = predicateIndex + 95;
        predicateState = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 0) {
            throw null;
        }
        return null;
    }

    private static Object placeholder(Object[] args) {
        int next = predicateIndex + 45;
        predicateState = next % 128;
        if ((next % 2 == 0 ? 79 : 53) != 53) {
            throw null;
        }
        return null;
    }

    /**
     * Returns the stored string, or null when nothing is stored under the decoded key.
     */
    private static Object readString(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        int next = predicateState + 87;
        predicateIndex = next % 128;
        int branch = next % 2 != 0 ? 48 : 29;
        SharedPreferences preferences = source.preferences;
        Object decodedKey;
        if (branch != 29) {
            int offset = 3268 - KeyEvent.normalizeMetaState(1);
            int length = 20 % (ViewConfiguration.getLongPressTimeout() - 68);
            char key = (char) (60079 << Color.alpha(1));
            Object[] decoded = new Object[1];
            decodeString(offset, length, key, decoded);
            decodedKey = decoded[0];
        } else {
            int offset = KeyEvent.normalizeMetaState(0) + 419;
            int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 17;
            char key = (char) (Color.alpha(0) + 60079);
            Object[] decoded = new Object[1];
            decodeString(offset, length, key, decoded);
            decodedKey = decoded[0];
        }
        String string = preferences.getString(((String) decodedKey).intern(), null);
        int after = predicateState + 13;
        predicateIndex = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 1) {
            int unused = 86 / 0;
        }
        return string;
    }

    /**
     * Resolves a fixed file name inside the public Movies directory through getFileInDirectory.
     */
    private static Object getMoviesDirectory(Object[] args) {
        LocalDataSource source = (LocalDataSource) args[0];
        int next = predicateState + 63;
        predicateIndex = next % 128;
        int parity = next % 2;
        String directory = Environment.DIRECTORY_MOVIES;
        int offset = 6 - KeyEvent.getDeadChar(0, 0);
        int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 22;
        char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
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
     * args[1] must be a Boolean. Casting it to boolean throws a NullPointerException if it is
     * null.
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
        // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and the offset is 1733.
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
     * Same contract as saveString, but for a different decoded key. The write is also asynchronous
     * through apply().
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
     * args[0] is the LocalDataSource and args[1] the IdCategory. The category is passed through
     * dispatch to produce the preference key, so each category has its own stored entry.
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
        // The entry holds an IdScan.IdType ordinal, and -1 is the default when nothing is stored.
        // Any negative value yields null. Reordering the IdType constants changes which type an
        // existing entry maps to, and a stored ordinal past the last constant throws
        // ArrayIndexOutOfBoundsException.
        int ordinal = source.preferences.getInt((String) dispatch(new Object[]{category}, -1378662933,
                1378662945, (int) System.currentTimeMillis()), -1);
        if ((ordinal < 0 ? 1 : zero) != 0) {
            int after = predicateState + 17;
            predicateIndex = after % 128;
            int parity = after % 2;
            return null;
        }
        return IdScan.IdType.values()[ordinal];
    }

    /**
     * Both branches use the public Pictures directory. Only the decoded file name inputs differ,
     * so the parity of the predicate counter decides which name is used.
     */
    public final File getPicturesDirectory() {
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
     * Builds a SessionConfig from three stored strings: the interview id, the configuration id and
     * the queue name. A missing entry yields "" rather than null, so the builder always receives a
     * non-null value for each field.
     */
    public final SessionConfig getSessionConfig() {
        SessionConfig.Builder builder = new SessionConfig.Builder();
        SharedPreferences preferences = this.preferences;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) is 0.0 and MeasureSpec.getSize(0) is 0, so this key is
        // decoded with offset 998 and length 23.
        int offset = 998 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int length = View.MeasureSpec.getSize(0) + 23;
        char key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 40828);
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        SessionConfig.Builder withInterview = builder.setInterviewId(preferences.getString(((String) decoded[0]).intern(),
                ""));
        SharedPreferences configPreferences = this.preferences;
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0.0, so the offset is 1021. The length is 27 while the edge slop
        // is below 65536.
        int configOffset = 1021 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        int configLength = 27 - (ViewConfiguration.getEdgeSlop() >> 16);
        char configKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] decodedConfig = new Object[1];
        decodeString(configOffset, configLength, configKey, decodedConfig);
        SessionConfig.Builder withConfiguration = withInterview.setConfigurationId(configPreferences.getString(((String) decodedConfig[0])
                .intern(), ""));
        SharedPreferences queuePreferences = this.preferences;
        // The offset stays 1092 while the pressed-state duration is below 65536. complexToFloat(0)
        // is 0.0, so the length is 21.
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
     * Returns null when no value is stored. The decoded key inputs depend on the parity of the
     * predicate counter.
     */
    public final String readPrimaryValue() {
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
     * Returns null when nothing is stored under this key.
     */
    public final String readSecondaryValue() {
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
     * Returns null when nothing is stored under the decoded key. The key inputs are chosen by the
     * parity of the predicate counter.
     */
    public final String readConsentValue() {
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
     * Returns null when nothing is stored under this key.
     */
    public final String readMetadataValue() {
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
     * Returns null when no IdType is stored for the category. The argument array holds this
     * instance first and the category second, the same layout readIdType reads.
     */
    @Nullable
    public final IdScan.IdType findIdType(IdCategory type) {
        return (IdScan.IdType) dispatch(new Object[]{this, type}, -1429071373, 1429071393,
                System.identityHashCode(this));
    }

    /**
     * Returns null when nothing is stored under this key.
     */
    public final String readPreviewValue() {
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
}
