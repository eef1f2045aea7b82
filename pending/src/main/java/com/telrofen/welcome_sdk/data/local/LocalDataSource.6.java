package com.telrofen.welcome_sdk.data.local;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

// Preference keys are not stored as literals; each one is decoded at runtime by buildKey.
@ApplicationScope
public class LocalDataSource {
    /**
     * Both counters are only ever assigned a sum of non-negative values modulo 128, and statics
     * start at 0, so each stays within 0 to 127.
     */
    private static int controlCounter;
    private static int controlCounterMirror;
    private static char[] parserSecretKey;
    private final SharedPreferences prefs;
    private final WelcomeDatabase database;
    private final CompositeDisposable disposables;

    /**
     * Stores value under the key built from offset 761, size 15 and seed 0.
     * getPackedPositionGroup(0L) and normalizeMetaState(0) both yield 0, and a small edge slop
     * shifted right by 16 is 0.
     */
    public final void putStringKey761(String value) {
        int step = controlCounterMirror + 69;
        controlCounter = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
        int keyOffset = 761 - ExpandableListView.getPackedPositionGroup(0L);
        int keySize = KeyEvent.normalizeMetaState(0) + 15;
        char keySeed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] result = new Object[1];
        // buildKey hands the key back through result[0], not a return value, so the array needs at
        // least one slot; a null left there makes the intern() call below throw.
        buildKey(keyOffset, keySize, keySeed, result);
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // read right after this sees the value. intern() makes equal key strings share one
        // instance.
        editor.putString(((String) result[0]).intern(), value).apply();
        int nextStep = controlCounterMirror + 119;
        controlCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Offset 900, size 27 and seed 42548, because lastIndexOf on an empty string finds nothing and
     * returns -1.
     */
    public final void putStringKey900(String value) {
        int step = controlCounter + 113;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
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
     * The dispatch result is cast to File, so any other result type throws ClassCastException
     * here.
     */
    public final File getCacheFile() {
        return (File) dispatch(new Object[]{this}, -2140286112, 2140286126, System.identityHashCode(this));
    }

    /**
     * Offset 961 and size 20, since the maximum key code is far below 65536 and shifts to 0.
     */
    public final void putStringKey961(String value) {
        int step = controlCounter + 119;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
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
     * Size 19, since MeasureSpec.getSize(0) is 0.
     */
    public final void putStringKey603(String value) {
        int step = controlCounter + 113;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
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
     * Returns null when nothing is stored. An even counter sum takes the first branch: offset 204,
     * size 19 and seed 65445. complexToFraction(0, ...) is 0, and the double-tap timeout and
     * thread id shift to 0.
     */
    public final String getStringKey204() {
        int step = controlCounterMirror + 69;
        controlCounter = step % 128;
        SharedPreferences preferences;
        Object key;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            preferences = this.prefs;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int keyOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 204;
            int keySize = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char keySeed = (char) (65445 - (android.os.Process.myTid() >> 22));
            Object[] result = new Object[1];
            buildKey(keyOffset, keySize, keySeed, result);
            key = result[0];
        } else {
            preferences = this.prefs;
            float complexToFraction = TypedValue.complexToFraction(1, 0.0F, 0.0F);
            int keyOffset = 11857 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int keySize = 99 >>> ViewConfiguration.getDoubleTapTimeout() - 59;
            char keySeed = (char) (65445 >> android.os.Process.myTid() + 90);
            Object[] result = new Object[1];
            buildKey(keyOffset, keySize, keySeed, result);
            key = result[0];
        }
        // The null default means callers must handle an absent entry.
        String string = preferences.getString(((String) key).intern(), null);
        int nextStep = controlCounter + 63;
        controlCounterMirror = nextStep % 128;
        if ((nextStep % 2 == 0 ? 7 : 47) == 7) {
            throw null;
        }
        return string;
    }

    /**
     * The result is unboxed, so a null from dispatch throws NullPointerException here.
     */
    public final boolean getBooleanEntry2() {
        return (Boolean) dispatch(new Object[]{this}, 3612249, -3612247, System.identityHashCode(this));
    }

    /**
     * Offset 584 and size 19, because TextUtils.indexOf("", "") returns 0 for an empty needle.
     */
    public final void putStringKey584(String value) {
        int step = controlCounterMirror + 27;
        controlCounter = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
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
     * Size 11, because elapsedRealtimeNanos is positive on a running device. Offset stays 799
     * while the scroll bar size is below 256.
     */
    public final void putStringKey799(String value) {
        int step = controlCounter + 65;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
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
     * The cast to List is unchecked. An element of another type only fails when it is read as
     * TemplateModel.
     */
    public final List<TemplateModel> getTemplates() {
        return (List) dispatch(new Object[]{this}, 1603984828, -1603984817, System.identityHashCode(this));
    }

    /**
     * Offset 375 while the window touch slop is below 256, and seed 12888.
     */
    public final void putStringKey375(String value) {
        int step = controlCounter + 27;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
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
     * Returns null when absent. An odd counter sum takes the first branch: offset 136 because
     * elapsed realtime is positive, size 15 and seed 0. TextUtils.indexOf with an empty range
     * returns the start for a string and -1 for a char.
     */
    public final String getStringKey135() {
        int step = controlCounter + 91;
        controlCounterMirror = step % 128;
        SharedPreferences preferences;
        Object key;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            preferences = this.prefs;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int keyOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 135;
            int keySize = 15 - TextUtils.indexOf("", "", 0, 0);
            char keySeed = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            Object[] result = new Object[1];
            buildKey(keyOffset, keySize, keySeed, result);
            key = result[0];
        } else {
            preferences = this.prefs;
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
     * Returns false when nothing is stored. Size 23, because resolveOpacity returns its argument
     * when both are equal.
     */
    public final boolean getBooleanKey1583() {
        int step = controlCounterMirror + 95;
        controlCounter = step % 128;
        int parity = step % 2;
        SharedPreferences preferences = this.prefs;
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
     * Thread priority lies in -20 to 19, so adding 20 and shifting by 6 gives 0. That makes the
     * size 24, and the seed is 21260.
     */
    public final void putStringKey477(String value) {
        int step = controlCounter + 21;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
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
     * The zoom controls timeout is positive, so the offset is 687 and the size 20.
     */
    public final void putStringKey688(String value) {
        int step = controlCounter + 33;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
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
     * Elapsed CPU time is positive once the process has run, so the offset is 461 and the size 16.
     */
    public final void putStringKey462(String value) {
        int step = controlCounter + 63;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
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
     * lastIndexOf on an empty string returns -1, so the offset is 927.
     */
    public final void putStringKey928(String value) {
        int step = controlCounterMirror + 101;
        controlCounter = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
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
     * The two branches build different key parameters, and the parity of controlCounter + 23 picks
     * between them. An odd sum gives offset 981, since elapsedRealtimeNanos is positive.
     */
    public final void putStringKey980(String value) {
        int step = controlCounter + 23;
        controlCounterMirror = step % 128;
        SharedPreferences.Editor editor;
        Object key;
        if ((step % 2 == 0 ? 43 : 46) != 43) {
            editor = prefs.edit();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int keyOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 980;
            int keySize = KeyEvent.keyCodeFromString("") + 17;
            char keySeed = (char) KeyEvent.keyCodeFromString("");
            Object[] result = new Object[1];
            buildKey(keyOffset, keySize, keySeed, result);
            key = result[0];
        } else {
            editor = prefs.edit();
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

    public final void putStringEntry24(String value) {
        dispatch(new Object[]{this, value}, -1641624843, 1641624867, System.identityHashCode(this));
    }

    /**
     * The delete runs on the io scheduler and is kept in disposables, so disposing them cancels
     * it. Errors go to onClearError instead of the RxJava global error handler.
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
     * AudioTrack.getMinVolume() is 0.0, so the size is 9. The offset is 649 and the seed 2810
     * while the fling velocity stays below 65536.
     */
    public final void putStringKey649(String value) {
        int step = controlCounterMirror + 85;
        controlCounter = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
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
     * getMirror('0') returns '0' (48), so the size is 23. getDefaultSize(0, 0) gives seed 0, and
     * the positive global action timeout makes the offset 516.
     */
    public final void putStringKey517(String value) {
        int step = controlCounter + 105;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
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
     * axisFromString("") returns -1 for an unknown label, so the seed is 0. The size is 14 and the
     * offset 326.
     */
    public final void putStringKey326(String value) {
        int step = controlCounter + 35;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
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
     * The dispatch result is cast to String, so any other non-null type throws ClassCastException.
     */
    public final String getStringEntry7() {
        return (String) dispatch(new Object[]{this}, -734242130, 734242137, System.identityHashCode(this));
    }

    /**
     * Passes this and value to dispatch and discards any result.
     */
    public final void putStringEntry3(String value) {
        dispatch(new Object[]{this, value}, 1259465489, -1259465486, System.identityHashCode(this));
    }

    public final void putStringEntry1(String value) {
        dispatch(new Object[]{this, value}, 1156837405, -1156837404, System.identityHashCode(this));
    }

    /**
     * Color.red(0) is 0, so the offset is 340 and the seed 0.
     */
    public final void putStringKey340(String value) {
        int step = controlCounter + 41;
        controlCounterMirror = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = prefs.edit();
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
     * Returns null when absent. Offset 151, because the zoom timeout is positive. Size 23 and seed
     * 8689, since the thread id and priority terms shift to 0.
     */
    public final String getStringKey150() {
        int step = controlCounterMirror + 107;
        controlCounter = step % 128;
        int parity = step % 2;
        SharedPreferences preferences = this.prefs;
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

    public final void putStringEntry4(String value) {
        dispatch(new Object[]{this, value}, 530729114, -530729110, System.identityHashCode(this));
    }

    public final void putStringEntry15(String value) {
        dispatch(new Object[]{this, value}, -1185504308, 1185504323, System.identityHashCode(this));
    }
}
