package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.ThemeConfigurationKt;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.modules.IdScan;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

@ApplicationScope
public class LocalDataSource {
    private static int stateIndex;
    private static int stateCounter;
    private static char[] keyChars;
    private static long lastSeed;
    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    /**
     * Collects the database subscriptions started by this class, so they can be cancelled
     * together.
     */
    private final CompositeDisposable disposables;

    public final void saveFaceInfo(FaceInfo faceInfo) {
        int step = stateIndex + 15;
        stateCounter = step % 128;
        int parity = step % 2;
        // The insert runs on the io scheduler, so the caller's thread is not blocked. The
        // subscription is kept in disposables so that clearing the composite cancels a write still
        // pending.
        disposables.add(database.faceInfoDao().addFaceInfo(faceInfo).subscribeOn(Schedulers.io())
                .subscribe(() -> onSaveFaceInfoComplete(), e -> onSaveFaceInfoError(e)));
        int nextStep = stateIndex + 15;
        stateCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 33 : 65) != 33) {
            return;
        }
        int crash = 20 / 0;
    }

    public final void saveSessionConfig(@Nullable SessionConfig sessionConfig) {
        int counter = LocalDataSource.stateCounter;
        int step = counter + 111;
        stateIndex = step % 128;
        if ((step % 2 != 0 ? 39 : 98) == 39) {
            throw null;
        }
        // A null config clears the session entries. It removes four keys while the non-null branch
        // writes three.
        if (sessionConfig == null) {
            counter += 105;
            stateIndex = counter % 128;
            int parity = counter % 2;
            SharedPreferences.Editor editor = preferences.edit();
            // Preference keys are decoded at runtime by buildKey.
            long uptimeMillis = SystemClock.uptimeMillis();
            // uptimeMillis is positive while the device runs, so the start is 997 + 1 = 998. A
            // positive zoom-controls timeout gives a length of 22 + 1 = 23. These match the
            // interview-id write below: 998 - 0 and 23 - 0.
            int keyStart = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 997;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int keyLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 22;
            char keySeed = (char) (40828 - (KeyEvent.getMaxKeyCode() >> 16));
            Object[] keyOut = new Object[1];
            buildKey(keyStart, keyLength, keySeed, keyOut);
            SharedPreferences.Editor editor2 = editor.remove(((String) keyOut[0]).intern());
            // Same start 1021 and length 27 as the configuration-id write below, where
            // getPackedPositionChild(0L) is -1, giving 26 + 1.
            int keyStart2 = 1021 - KeyEvent.normalizeMetaState(0);
            int keyLength2 = Color.red(0) + 27;
            char keySeed2 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] keyOut2 = new Object[1];
            buildKey(keyStart2, keyLength2, keySeed2, keyOut2);
            SharedPreferences.Editor editor3 = editor2.remove(((String) keyOut2[0]).intern());
            int keyStart3 = 1047 - android.os.Process.getGidForName("");
            int keyLength3 = 44 - TextUtils.indexOf("", "", 0);
            char keySeed3 = (char) (47660 - Color.argb(0, 0, 0, 0));
            Object[] keyOut3 = new Object[1];
            buildKey(keyStart3, keyLength3, keySeed3, keyOut3);
            SharedPreferences.Editor editor4 = editor3.remove(((String) keyOut3[0]).intern());
            // myTid() >> 22 is 0 for any thread id under 4194304, so this gives 1092, length 21
            // and seed 9614, the same key as the queue-name write.
            int keyStart4 = (android.os.Process.myTid() >> 22) + 1092;
            int keyLength4 = 21 - View.MeasureSpec.getSize(0);
            char keySeed4 = (char) (9614 - View.getDefaultSize(0, 0));
            Object[] keyOut4 = new Object[1];
            buildKey(keyStart4, keyLength4, keySeed4, keyOut4);
            editor4.remove(((String) keyOut4[0]).intern()).apply();
            return;
        }
        // The three session strings share one editor and one apply(), so they are stored together.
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
        // getQueueName may return null. putString with a null value removes that key rather than
        // storing an empty string.
        editor3.putString(((String) keyOut3[0]).intern(), sessionConfig.getQueueName()).apply();
    }

    public final void setFlag(boolean value) {
        // Passes this instance and the boxed flag to invoke along with the identity hash of this
        // object. Nothing is written here directly.
        invoke(new Object[]{this, Boolean.valueOf(value)}, -1561289018, 1561289031,
                System.identityHashCode(this));
    }

    private static void logError(Throwable th) {
        int step = stateCounter + 63;
        stateIndex = step % 128;
        int parity = step % 2;
        int keyStart = 2044 - TextUtils.getTrimmedLength("");
        int keyLength = (ViewConfiguration.getTouchSlop() >> 8) + 51;
        char keySeed = (char) View.combineMeasuredStates(0, 0);
        Object[] keyOut = new Object[1];
        buildKey(keyStart, keyLength, keySeed, keyOut);
        // Logs the throwable at error level with a fixed message built by buildKey.
        Timber.e(th, ((String) keyOut[0]).intern());
        int nextStep = stateIndex + 125;
        stateCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            throw null;
        }
    }

    private static String getFeatureName(FeatureConfig featureConfig) {
        int step = stateIndex + 95;
        stateCounter = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 0) {
            featureConfig.getName();
            throw null;
        }
        // Returns the config's name unchanged. A null featureConfig throws NullPointerException
        // here.
        String name = featureConfig.getName();
        int nextStep = stateIndex + 67;
        stateCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 3 : 95) != 95) {
            int crash = 37 / 0;
        }
        return name;
    }

    public final void saveCommonConfig(CommonConfig commonConfig) {
        int counter = LocalDataSource.stateCounter;
        int step = counter + 11;
        stateIndex = step % 128;
        int parity = step % 2;
        if ((commonConfig == null ? 40 : 32) != 40) {
            // All nine values go into one editor and are applied once at the end, so they reach
            // the preferences as a single batch. apply() updates memory at once and writes to disk
            // in the background, reporting no failure to the caller.
            SharedPreferences.Editor editor = preferences.edit();
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the start is 1113. lastIndexOf on an empty string
            // returns -1, so the length is 26 + 1 = 27. The null branch reaches the same pair via
            // 1114 + (-1) and 27 - 0.
            int keyStart = 1113 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            int keyLength = 26 - TextUtils.lastIndexOf("", '0', 0, 0);
            char keySeed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 59486);
            Object[] keyOut = new Object[1];
            buildKey(keyStart, keyLength, keySeed, keyOut);
            SharedPreferences.Editor editor2 = editor.putBoolean(((String) keyOut[0]).intern(),
                    commonConfig.isShowCloseButton());
            int keyStart2 = Color.rgb(0, 0, 0) + 16778356;
            int keyLength2 = 28 - TextUtils.getTrimmedLength("");
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char keySeed2 = (char) (23912 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            Object[] keyOut2 = new Object[1];
            buildKey(keyStart2, keyLength2, keySeed2, keyOut2);
            SharedPreferences.Editor editor3 = editor2.putBoolean(((String) keyOut2[0]).intern(),
                    commonConfig.isShowExitConfirmation());
            int keyStart3 = 1168 - ExpandableListView.getPackedPositionType(0L);
            float length2 = PointF.length(0.0F, 0.0F);
            int keyLength3 = (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) + 32;
            char keySeed3 = (char) Drawable.resolveOpacity(0, 0);
            Object[] keyOut3 = new Object[1];
            buildKey(keyStart3, keyLength3, keySeed3, keyOut3);
            // The thresholds are kept as floats, so they must be read back with getFloat under the
            // same keys.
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
            int keyStart8 = 1314 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int keyLength8 = 31 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char keySeed8 = (char) (1150 - TextUtils.lastIndexOf("", '0'));
            Object[] keyOut8 = new Object[1];
            buildKey(keyStart8, keyLength8, keySeed8, keyOut8);
            // SharedPreferences has no object type, so the theme configuration is stored as the
            // string from ThemeConfigurationKt.serialize and must be deserialized by the matching
            // reader.
            SharedPreferences.Editor editor9 = editor8.putString(((String) keyOut8[0]).intern(),
                    ThemeConfigurationKt.serialize(commonConfig.getThemeConfiguration()));
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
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
        int nullStep = counter + 113;
        stateIndex = nullStep % 128;
        int nullParity = nullStep % 2;
        // With a null config, every key written by the branch above is removed, so no value from
        // an earlier config survives. Each removal must build its key from the same start, length
        // and seed as the put in the same position.
        SharedPreferences.Editor editor = preferences.edit();
        int keyStart = TextUtils.indexOf("", '0', 0) + 1114;
        int keyLength = 27 - View.getDefaultSize(0, 0);
        char keySeed = (char) ((android.os.Process.myTid() >> 22) + 59486);
        Object[] keyOut = new Object[1];
        buildKey(keyStart, keyLength, keySeed, keyOut);
        SharedPreferences.Editor editor2 = editor.remove(((String) keyOut[0]).intern());
        // Example of that pairing: Color.rgb(0, 0, 0) is 0xFF000000 = -16777216, so the put side
        // gives -16777216 + 16778356 = 1140, the start used here. The seed is 23912 minus the sign
        // of the positive scroll friction, 23911, and here 23911 + 0.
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

    public final void saveIdType(IdScan.IdType idType) {
        int step = stateCounter + 59;
        stateIndex = step % 128;
        int parity = step % 2;
        int zero = 0;
        // A null idType clears the stored entry instead of writing, so a later read finds no saved
        // type rather than a stale one.
        if ((idType == null ? 22 : 35) != 35) {
            SharedPreferences.Editor editor = preferences.edit();
            // Must resolve to the same key as the write below: 1759 - 0 = 1759 here, and 1759 -
            // getOffsetBefore("", 0) = 1759 there. Length is 21 + 0 = 21 here and
            // getPackedPositionChild(0L) + 22 = -1 + 22 = 21 there.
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
        // The stored value is the enum ordinal, not its name, so reordering or inserting constants
        // in IdScan.IdType changes which type an already-saved int reads back as.
        editor.putInt(((String) keyOut[0]).intern(), idType.ordinal()).apply();
        int nextStep = stateIndex + 55;
        stateCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
            throw null;
        }
    }
}
