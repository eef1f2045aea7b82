package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.ThemeConfigurationKt;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.Map;

import timber.log.Timber;

/**
 * Application-scoped store that keeps preferences in prefs, database rows in database, and
 * background subscriptions in disposables. Every preference key is produced at runtime by
 * decodeString from three numbers, so no key string appears in this file.
 */
@ApplicationScope
public class LocalDataSource {
    /**
     * stateIndex and stateCounter start at 0 and are only ever set to a non-negative sum modulo
     * 128, so both stay in 0..127. For example, stateIndex 120 plus 113 is 233, which stores 105
     * into stateCounter.
     */
    private static int stateIndex;
    private static int stateCounter;
    private static char[] charTable;
    private static long tableKey;
    private final Application application;
    private final SharedPreferences prefs;
    private final WelcomeDatabase database;
    /**
     * Holds the subscription started by case 5, so it can be disposed together with any others
     * added here.
     */
    private final CompositeDisposable disposables;

    // Dispatches to the flattened method bodies; the operation is selected by the mixed arithmetic of i, i1 and i2.
    public static Object invoke(Object[] os, int i, int i1, int i2) {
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
                // Each case reads its arguments from os by position, so os must match the selected
                // case: [LocalDataSource, String] for the string writes, [LocalDataSource,
                // Boolean] for case 23, [LocalDataSource, Map] for case 5, [Throwable] for cases
                // 19 and 26, [IdCategory] for case 12 and [FeatureConfig] for case 6.
                switch (i * 866 + i1 * -864 + (~(~i | i4) | i3) * -865 + ~(i2 | i) * 865
                        + (~(i | i4) | ~(i3 | i4)) * 865) {
                    case 1:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            s = (String) os[1];
                            int i7 = stateIndex + 113;
                            stateCounter = i7 % 128;
                            int i8 = i7 % 2;
                            editor = source.prefs.edit();
                            int i9 = TextUtils.getTrimmedLength("") + 436;
                            int i10 = 24 - MotionEvent.axisFromString("");
                            char c = (char) (16470 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            o1 = os1[0];
                            break l2;
                        }
                    case 2:
                        return readBooleanFlag(os);
                    case 3:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            s = (String) os[1];
                            int i7 = stateIndex + 105;
                            stateCounter = i7 % 128;
                            int i8 = i7 % 2;
                            editor = source.prefs.edit();
                            // Color.alpha(0) is 0, so i9 is 744.
                            int i9 = Color.alpha(0) + 744;
                            // lastIndexOf of any char in "" is -1, so i10 is 17.
                            int i10 = TextUtils.lastIndexOf("", '0') + 18;
                            char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            o1 = os1[0];
                            break l2;
                        }
                    case 4:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            String s1 = (String) os[1];
                            int i7 = stateIndex + 7;
                            stateCounter = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences.Editor editor1 = source.prefs.edit();
                            int i9 = 362 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int i10 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 13;
                            char c = (char) View.resolveSize(0, 0);
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            // The write uses apply(), so the call returns before the value reaches
                            // disk.
                            editor1.putString(((String) os1[0]).intern(), s1).apply();
                            i6 = stateCounter + 89;
                            break;
                        }
                    case 5:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            Map map = (Map) os[1];
                            int i7 = stateCounter + 7;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2;
                            // deleteAll must complete before any map entry is emitted, so the
                            // table is cleared even when map is empty. If the delete fails, no
                            // entry is stored and the error goes to logStoreError. The work runs
                            // on the io scheduler and subscribe returns at once, so this case
                            // returns null before anything is written.
                            source.disposables.add(source.database.getDao()
                                    .deleteAll().andThen(Observable.fromIterable(map.entrySet()))
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(entry -> source.storeEntry(entry),
                                    e1 -> logStoreError(e1)));
                            i6 = stateIndex + 37;
                            break l1;
                        }
                    case 6:
                        {
                            Object[] os1 = new Object[1];
                            // The config goes to FeatureConfig.invoke both in the argument array
                            // and through its identity hash. The Boolean result is unboxed and
                            // boxed again into o.
                            FeatureConfig config = (FeatureConfig) (os1[0] = (FeatureConfig) os[0]);
                            int i7 = stateCounter + 19;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2;
                            o = ((Boolean) FeatureConfig.invoke(os1, -1391505602, 1391505602,
                                    System.identityHashCode(config))).booleanValue();
                            i6 = stateIndex + 91;
                            break l1;
                        }
                    case 7:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            int i7 = stateCounter + 123;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences preferences = source.prefs;
                            int i9 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 120;
                            // Color.argb(0, 0, 0, 0) is 0, so i10 is 16.
                            int i10 = Color.argb(0, 0, 0, 0) + 16;
                            char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            // getString returns null when the key has never been written.
                            o = preferences.getString(((String) os1[0]).intern(), null);
                            i6 = stateIndex + 79;
                            break l1;
                        }
                    case 8:
                        return handleCode8(os);
                    case 9:
                        return handleCode9(os);
                    case 10:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            String s1 = (String) os[1];
                            int i7 = stateCounter + 7;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences.Editor editor1 = source.prefs.edit();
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
                        return handleCode11(os);
                    case 12:
                        {
                            IdCategory category = (IdCategory) os[0];
                            // A null category returns null without decoding anything. Otherwise
                            // the result is the decoded prefix followed by category.toString().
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
                        return handleCode13(os);
                    case 14:
                        return handleCode14(os);
                    case 15:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            String s1 = (String) os[1];
                            int i7 = stateIndex + 31;
                            stateCounter = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences.Editor editor1 = source.prefs.edit();
                            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so i9 is 776.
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
                        return handleCode16(os);
                    case 17:
                        return handleCode17(os);
                    case 18:
                        return handleCode18(os);
                    case 19:
                        {
                            Throwable e = (Throwable) os[0];
                            int i7 = stateCounter + 19;
                            stateIndex = i7 % 128;
                            // The counter's parity picks one of two key derivations. Both branches
                            // log e with Timber at error level and return null.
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
                        return handleCode20(os);
                    case 21:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            int i7 = stateCounter + 119;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2 != 0 ? 1 : 0;
                            SharedPreferences preferences = source.prefs;
                            Object o2;
                            // The key read here depends on the parity of the shared counter, so
                            // which stored value is parsed depends on earlier calls through this
                            // class.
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
                            // The value is null when the key is absent, and it is passed straight
                            // to parseThemeConfiguration.
                            return ThemeConfigurationKt.parseThemeConfiguration(preferences.getString(((String) o2)
                                    .intern(), null));
                        }
                    case 22:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            int i7 = stateIndex + 89;
                            stateCounter = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences preferences = source.prefs;
                            int i9 = KeyEvent.keyCodeFromString("") + 927;
                            float maxVolume = AudioTrack.getMaxVolume();
                            int i10 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12;
                            char c = (char) TextUtils.getOffsetAfter("", 0);
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            // getString returns null when the key is absent.
                            o = preferences.getString(((String) os1[0]).intern(), null);
                            i6 = stateCounter + 29;
                            break;
                        }
                    case 23:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            boolean booleanValue = (Boolean) os[1];
                            int i7 = stateCounter + 55;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences.Editor editor1 = source.prefs.edit();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int i9 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1584;
                            int i10 = 23 - View.MeasureSpec.getSize(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char c = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            // The flag is written with apply(). Readers in this process see it
                            // immediately, and disk persistence follows asynchronously.
                            editor1.putBoolean(((String) os1[0]).intern(), booleanValue).apply();
                            i6 = stateCounter + 77;
                            break;
                        }
                    case 24:
                        return handleCode24(os);
                    case 25:
                        return handleCode25(os);
                    case 26:
                        {
                            Throwable e = (Throwable) os[0];
                            int i7 = stateIndex + 31;
                            stateCounter = i7 % 128;
                            // As in case 19, parity picks the message derivation, and both
                            // branches log e at error level and return null.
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
                    case 27:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            String s1 = (String) os[1];
                            int i7 = stateCounter + 87;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences.Editor editor1 = source.prefs.edit();
                            int i9 = 405 - (ViewConfiguration.getEdgeSlop() >> 16);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int i10 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 14;
                            // Color.red(0) is 0, so c is 59842.
                            char c = (char) (Color.red(0) + 59842);
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            editor1.putString(((String) os1[0]).intern(), s1).apply();
                            i6 = stateCounter + 69;
                            break;
                        }
                    case 28:
                        return handleCode28(os);
                    case 29:
                        {
                            LocalDataSource source = (LocalDataSource) os[0];
                            int i7 = stateCounter + 83;
                            stateIndex = i7 % 128;
                            int i8 = i7 % 2;
                            SharedPreferences preferences = source.prefs;
                            int i9 = 147 - AndroidCharacter.getMirror('0');
                            int i10 = 20 - TextUtils.indexOf("", '0', 0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char c = (char) (1
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            Object[] os1 = new Object[1];
                            decodeString(i9, i10, c, os1);
                            // getString returns null when the key is absent.
                            o = preferences.getString(((String) os1[0]).intern(), null);
                            i6 = stateIndex + 125;
                            break l1;
                        }
                    default:
                        return handleDefault(os);
                }
                // Cases 4, 10, 22, 23 and 27 reach this line through a plain break. Here i6
                // updates stateIndex, and o is returned, null for the writes and the read string
                // for case 22.
                stateIndex = i6 % 128;
                int i7 = i6 % 2;
                return o;
            }
            // Only cases 1 and 3 reach this line, through break l2. They share this put, which
            // stores s under the key decoded into o1. apply() updates the in-memory value at once
            // and writes to disk later, and the result stays null.
            editor.putString(((String) o1).intern(), s).apply();
            i6 = stateIndex + 73;
        }
        // Reached after the shared put and through break l1 from cases 5, 6, 7, 15 and 29. Here i6
        // updates stateCounter instead of stateIndex.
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
        SharedPreferences preferences = source.prefs;
        int i2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1048;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i3 = 44 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 47660);
        Object[] os1 = new Object[1];
        decodeString(i2, i3, c, os1);
        // When the key has never been written, the flag reads as true.
        boolean z = preferences.getBoolean(((String) os1[0]).intern(), true);
        int i4 = stateCounter + 57;
        stateIndex = i4 % 128;
        if ((i4 % 2 != 0 ? 48 : 44) != 44) {
            throw null;
        }
        return z;
    }

    /**
     * Stores s as given, with no parsing or checking. Passing null to putString removes the key
     * instead.
     */
    public final void setThemeConfiguration(String s) {
        int i = stateIndex + 73;
        stateCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = prefs.edit();
        int i2 = 809 - TextUtils.indexOf("", '0', 0, 0);
        int i3 = 19 - Color.alpha(0);
        // Thread priorities range from -20 to 19, so adding 20 and shifting right by 6 gives 0,
        // and c is 7303.
        char c = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 7303);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), s).apply();
        int i4 = stateIndex + 89;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Writes s under its own decoded key with apply(). Nothing is returned and no value is
     * checked.
     */
    public final void storeStringPreference(String s) {
        int i = stateCounter + 9;
        stateIndex = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = prefs.edit();
        int i2 = 501 - (ViewConfiguration.getEdgeSlop() >> 16);
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so i3 is 15.
        int i3 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 15;
        char c = (char) View.combineMeasuredStates(0, 0);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), s).apply();
        int i4 = stateIndex + 71;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Writes s under another decoded key with apply(). It then advances stateIndex from
     * stateCounter.
     */
    public final void storeStringSetting(String s) {
        int i = stateCounter + 125;
        stateIndex = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = prefs.edit();
        int i2 = 387 - Drawable.resolveOpacity(0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i3 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 17;
        char c = (char) (3194 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), s).apply();
        int i4 = stateCounter + 61;
        stateIndex = i4 % 128;
        if ((i4 % 2 != 0 ? 44 : 59) == 44) {
            throw null;
        }
    }
}
