package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.results.IdScanResult;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import timber.log.Timber;

@ApplicationScope
public class LocalDataSource {
    // Counters driving the opaque branch predicates below.
    private static int branchCounter;
    private static int branchState;
    private static char[] charTable;
    private static long decodeKey;
    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    private final CompositeDisposable disposables;

    /**
     * This is reached through an Object[] argument list. os[0] must be the LocalDataSource and
     * os[1] the customer id.
     */
    private static Object loadFaceInfosByCustomerId(Object[] os) {
        LocalDataSource source = (LocalDataSource) os[0];
        String s = (String) os[1];
        // Each method feeds one counter into the other modulo 128. Both start at zero and only
        // positive constants are added, so both always stay within 0..127.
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
        // subscribeOn only sets where the query runs once subscribed. The returned Maybe does
        // nothing until a caller subscribes, and then the DAO call runs on the io scheduler.
        Maybe<List<FaceInfo>> maybe = faceInfosByCustomerId.subscribeOn(scheduler);
        int i4 = branchCounter + 83;
        branchState = i4 % 128;
        if ((i4 % 2 == 0 ? 27 : i2) == 27) {
            throw null;
        }
        return maybe;
    }

    /**
     * os[0] must be the LocalDataSource. No scheduler is applied, so getAll runs on whatever
     * thread calls this.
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

    public final void putPreference(String s) {
        int i = branchState + 103;
        branchCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = TextUtils.getOffsetBefore("", 0) + 246;
        int i3 = 18 - View.combineMeasuredStates(0, 0);
        char c = (char) (42359 - ExpandableListView.getPackedPositionType(0L));
        Object[] os = new Object[1];
        // decryptString returns its result through the one-element array: os[0] holds the decoded
        // preference name afterwards.
        decryptString(i2, i3, c, os);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously. Per
        // SharedPreferences, a null value removes the entry instead of storing it.
        editor.putString(((String) os[0]).intern(), s).apply();
        int i4 = branchCounter + 5;
        branchState = i4 % 128;
        int i5 = i4 % 2;
    }

    public final void saveIdScan(IdScanResult result) {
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
        // The same result is stored under whichever key name the branch above decoded.
        storeIdScan(((String) o).intern(), result);
    }

    public final void storePreference(String s) {
        int i = branchState + 23;
        branchCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos counts from boot and is positive on a running device, so this comes
        // to 306 - 1 = 305.
        int i2 = 306 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 = -16777216, so this is -16777216 +
        // 16777237 = 21.
        int i3 = Color.rgb(0, 0, 0) + 16777237;
        char c = (char) View.getDefaultSize(0, 0);
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), s).apply();
        int i4 = branchState + 69;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    public final void updateValue(String s) {
        // The receiver and the value are packed into an Object[] with the receiver first, the same
        // layout the static Object[] methods above expect.
        dispatch(new Object[]{this, s}, -740122809, 740122819, System.identityHashCode(this));
    }

    public final boolean isPreferenceEnabled() {
        int i = branchState + 37;
        branchCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        int i2 = 1733 - TextUtils.getTrimmedLength("");
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // getElapsedCpuTime is positive once the process has run, so this usually comes to 27 - 1
        // = 26.
        int i3 = 27 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        // Linux process ids stay below 2^22, so myPid() >> 22 is 0 and the char is 34275.
        char c = (char) ((android.os.Process.myPid() >> 22) + 34275);
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        // A missing entry reads as true, so this is enabled until something stores false under
        // this key.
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
     * Use saveSecureValue for values that need it.
     */
    public final void savePreference(String s) {
        int i = branchCounter + 119;
        branchState = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 274;
        int i3 = 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char c = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), s).apply();
        int i4 = branchState + 91;
        branchCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 99 : 46) != 46) {
            throw null;
        }
    }

    // Stores an empty value as is; any other value is stored encrypted.
    public final void saveSecureValue(String s) {
        int i = branchState + 45;
        branchCounter = i % 128;
        int i1 = i % 2;
        Exception e;
        try {
            // These branches are never taken. They only make each checked exception reachable, so
            // the multi-catch below is legal Java.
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
            // An empty or null value skips encryption and is written as given. Any other value
            // falls through to the encrypting block below.
            if ((!TextUtils.isEmpty(s) ? 0 : 1) == 1) {
                SharedPreferences.Editor editor = preferences.edit();
                // This uses the same base arguments, 174 and 10, as the encrypting branch, so the
                // plain and the encrypted form land in the same entry.
                int i2 = 174 - KeyEvent.keyCodeFromString("");
                int i3 = 10 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char c = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                Object[] os = new Object[1];
                Object[] os1 = new Object[1];
                decryptString(i2, i3, c, os1);
                os[0] = ((String) os1[0]).intern();
                // The decoded name goes through SecurityUtils.dispatch before use, so the stored
                // preference key is what that call returns, not the decoded text itself.
                editor.putString((String) SecurityUtils.dispatch(os, 1755138213, -1755138212,
                        (int) System.currentTimeMillis()), s).apply();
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
            // The stored text is the bracketed, comma-separated form Arrays.toString produces, not
            // the raw ciphertext, so whatever reads this entry back has to parse that format
            // before decrypting.
            String s1 = Arrays.toString(SecurityUtils.encrypt(s, SecurityUtils.getKey()));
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
        Timber.e(e);
    }

    public final void writePreference(String s) {
        int i = branchState + 7;
        branchCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() returns 1.0, so this comes to 205 - 1 = 204.
        int i2 = 205 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0, so this comes to 0 + 19 = 19.
        int i3 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 19;
        char c = (char) (65445 - Color.alpha(0));
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), s).apply();
        int i4 = branchState + 21;
        branchCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 25 : 2) != 25) {
            int i5 = 98 / 0;
        }
    }

    public final boolean isPreferenceSet() {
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
        // A missing entry reads as false, unlike isPreferenceEnabled and isOptionEnabled, which
        // default to true.
        return preferences.getBoolean(((String) o).intern(), false);
    }

    @Deprecated
    public final void updateLegacyValue(String s) {
        dispatch(new Object[]{this, s}, -1880371968, 1880371985, System.identityHashCode(this));
    }

    public final boolean isOptionEnabled() {
        int i = branchState + 107;
        branchCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        int i2 = Drawable.resolveOpacity(0, 0) + 1688;
        int i3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 45;
        char c = (char) KeyEvent.getDeadChar(0, 0);
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        // A missing entry reads as true.
        boolean z = preferences.getBoolean(((String) os[0]).intern(), true);
        int i4 = branchCounter + 39;
        branchState = i4 % 128;
        if ((i4 % 2 == 0 ? 31 : 40) == 31) {
            throw null;
        }
        return z;
    }

    public final boolean isSettingEnabled() {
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

    public final void setPreference(String s) {
        int i = branchCounter + 63;
        branchState = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = 151 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int i3 = 23 - (ViewConfiguration.getTapTimeout() >> 16);
        char c = (char) (8689 - ExpandableListView.getPackedPositionGroup(0L));
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), s).apply();
        int i4 = branchState + 53;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    public final void updatePreference(String s) {
        int i = branchState + 111;
        branchCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = 292 - TextUtils.getCapsMode("", 0, 0);
        int i3 = Color.green(0) + 13;
        char c = (char) TextUtils.getOffsetBefore("", 0);
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), s).apply();
        int i4 = branchCounter + 65;
        branchState = i4 % 128;
        int i5 = i4 % 2;
    }

    public final void recordPreference(String s) {
        int i = branchCounter + 29;
        branchState = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 223;
        int i3 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23;
        char c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 28792);
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), s).apply();
        int i4 = branchState + 5;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    private static String keyForCategory(IdCategory category) {
        // The category is the only element of the argument array. The key is whatever dispatch
        // returns for it.
        return (String) dispatch(new Object[]{category}, -1378662933, 1378662945,
                (int) System.currentTimeMillis());
    }

    private static void logError(Throwable e) {
        int i = branchCounter + 101;
        branchState = i % 128;
        if ((i % 2 == 0 ? 90 : 92) != 90) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i1 = 2195 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int i2 = (byte) KeyEvent.getModifierMetaStateMask() + 47;
            char c = (char) (58703 - KeyEvent.normalizeMetaState(0));
            Object[] os = new Object[1];
            decryptString(i1, i2, c, os);
            // The throwable is logged together with a decoded message. Nothing is rethrown, so the
            // caller continues.
            Timber.e(e, ((String) os[0]).intern());
        } else {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(1, 1);
            int i1 = 13944 >>> (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int i2 = 90 >> (byte) KeyEvent.getModifierMetaStateMask();
            char c = (char) (58703 / KeyEvent.normalizeMetaState(0));
            Object[] os = new Object[1];
            decryptString(i1, i2, c, os);
            Timber.e(e, ((String) os[0]).intern(), new Object[1]);
        }
        int i1 = branchCounter + 111;
        branchState = i1 % 128;
        if ((i1 % 2 == 0 ? 3 : 95) != 3) {
            return;
        }
        int i2 = 11 / 0;
    }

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
        // The failure is only logged with a decoded message. It is not rethrown.
        Timber.e(e, ((String) os[0]).intern());
        int i4 = branchState + 37;
        branchCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 53 : 47) == 53) {
            throw null;
        }
    }

    public final void persistPreference(String s) {
        int i = branchCounter + 41;
        branchState = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 120;
        int i3 = 16 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char c = (char) TextUtils.getTrimmedLength("");
        Object[] os = new Object[1];
        decryptString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), s).apply();
        int i4 = branchState + 41;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    public final String readValue() {
        // The value comes back from dispatch with only the receiver in the argument array, and is
        // cast to String.
        return (String) dispatch(new Object[]{this}, 1940705398, -1940705369, System.identityHashCode(this));
    }
}
