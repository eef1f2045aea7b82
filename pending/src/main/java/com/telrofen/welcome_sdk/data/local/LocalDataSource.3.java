package com.telrofen.welcome_sdk.data.local;
import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import java.io.File;

// Preference keys are kept encoded and decoded through decodeString on each access.
@ApplicationScope
public class LocalDataSource {
    // Counters that drive the opaque branch predicates.
    private static int predicateCounter;
    /**
     * Both counters are static, so every instance shares them. Each method reads one counter, adds
     * a fixed odd step and stores the sum modulo 128 in the other. This keeps both in 0..127, so
     * no sum can overflow an int.
     */
    private static int predicateSeed;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;

    /**
     * Stores s under the decoded key. The three decodeString arguments must match those in
     * getPreferenceString940, so that both methods address the same entry.
     */
    public final void putPreferenceString940(String s) {
        int i = predicateSeed + 7;
        predicateCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        // For these constant arguments both helper calls return 0, giving 940 and 21. Group 0
        // packs to 0, so c becomes 63472.
        int i2 = ExpandableListView.getPackedPositionType(0L) + 940;
        int i3 = 21 - View.MeasureSpec.getMode(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char c = (char) (63472 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        // apply() updates the in-memory map at once and writes to disk in the background. A later
        // getPreferenceString940 in this process therefore already sees s.
        editor.putString(((String) os[0]).intern(), s).apply();
        int i4 = predicateCounter + 9;
        predicateSeed = i4 % 128;
        if ((i4 % 2 == 0 ? 48 : 32) == 48) {
            throw null;
        }
    }

    public final String getPreferenceString761() {
        int i = predicateSeed + 87;
        predicateCounter = i % 128;
        SharedPreferences preferences;
        Object o;
        // The parity of the counter sum picks the branch. The two branches pass different
        // arguments to decodeString, so they read different keys.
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
            // The scroll delay is below 65536 and keyCodeFromString("") is 0, giving arguments
            // 761, 15 and char 0.
            int i1 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 761;
            int i2 = 15 - KeyEvent.keyCodeFromString("");
            char c = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        }
        // getString returns null when the key is absent, and that null is returned unchanged.
        String string = preferences.getString(((String) o).intern(), null);
        int i1 = predicateSeed + 125;
        predicateCounter = i1 % 128;
        int i2 = i1 % 2;
        return string;
    }

    public final String getPreferenceString940() {
        int i = predicateSeed + 11;
        predicateCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        // The fading edge length is far below 65536 and indexOf on "" returns -1. This gives 940,
        // 21 and 63472, the same triple putPreferenceString940 writes under.
        int i2 = 940 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int i3 = TextUtils.indexOf("", '0', 0) + 22;
        char c = (char) (TextUtils.indexOf("", '0', 0) + 63473);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        String string = preferences.getString(((String) os[0]).intern(), null);
        int i4 = predicateSeed + 21;
        predicateCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 87 : 41) == 87) {
            throw null;
        }
        return string;
    }

    /**
     * Builds a File from the public Downloads directory name and a decoded file name; resolveFile
     * joins them.
     */
    public final File downloadFile() {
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
        File file = resolveFile(s, ((String) o).intern());
        int i1 = predicateSeed + 71;
        predicateCounter = i1 % 128;
        int i2 = i1 % 2;
        return file;
    }

    public final String getPreferenceString305() {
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
            // The window touch slop shifts to 0 and thread ids stay below 2^22, giving 305, 21 and
            // char 0.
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
     * Stores s under the key decoded from (829, 16, char 0). getPreferenceString829 derives the
     * same triple.
     */
    public final void putPreferenceString829(String s) {
        int i = predicateCounter + 49;
        predicateSeed = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        // indexOf on "" returns -1, so 828 - (-1) = 829.
        int i2 = 828 - TextUtils.indexOf("", '0', 0);
        int i3 = (ViewConfiguration.getTouchSlop() >> 8) + 16;
        char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        editor.putString(((String) os[0]).intern(), s).apply();
        int i4 = predicateSeed + 61;
        predicateCounter = i4 % 128;
        if ((i4 % 2 != 0 ? 47 : 8) != 8) {
            int i5 = 22 / 0;
        }
    }

    /**
     * Reads the stored template through the database's template DAO. Both branches issue the same
     * read.
     */
    public final TemplateModel getTemplate() {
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

    public final String getPreferenceString387() {
        int i = predicateSeed + 97;
        predicateCounter = i % 128;
        SharedPreferences preferences;
        Object o;
        // This branch is taken when the sum is even.
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            preferences = this.preferences;
            // normalizeMetaState(0) is 0 and the fling velocity shifts to 0, giving 387, 18 and
            // 3194.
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

    public final String getPreferenceString829() {
        int i = predicateCounter + 35;
        predicateSeed = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        // The scroll bar size shifts to 0, and process ids stay below 2^22, giving 829 and 16.
        // Converting 0 quarter-seconds yields 0.0, so c is 0.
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

    public final String getPreferenceString362() {
        int i = predicateSeed + 113;
        predicateCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Elapsed CPU time is positive once the process has run, so the sign is 1 and i2 is 362.
        int i2 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 361;
        // getOffsetBefore("", 0) is 0, giving 13. The maximum volume is positive, so c is 0.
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

    public final String getPreferenceString573() {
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
            // axisFromString("") returns -1, giving 573. The tap timeout and fading edge length
            // shift to 0, giving 11 and 207.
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

    public final String getPreferenceString649() {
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
            // An empty string is found at 0 and an unspecified measure spec of size 0 is 0, giving
            // 649 and 9. With no accent, the dead-char result is 0, so c is 2810.
            int i1 = 649 - TextUtils.indexOf("", "", 0);
            int i2 = 9 - View.MeasureSpec.makeMeasureSpec(0, 0);
            char c = (char) (2810 - KeyEvent.getDeadChar(0, 0));
            Object[] os = new Object[1];
            decodeString(i1, i2, c, os);
            o = os[0];
        }
        return preferences.getString(((String) o).intern(), null);
    }

    public final String getPreferenceString501() {
        int i = predicateCounter + 43;
        predicateSeed = i % 128;
        SharedPreferences preferences;
        Object o;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            preferences = this.preferences;
            // Arguments resolve to 501, 15 and char 0, since the caps mode of "" is 0 and group 0
            // packs to 0.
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

    public final String getPreferenceString292() {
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
            // Realtime is positive after boot, so i2 is 13; the arguments are 292, 13 and char 0.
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

    public final String getPreferenceString900() {
        int i = predicateSeed + 111;
        predicateCounter = i % 128;
        SharedPreferences preferences;
        Object o;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            preferences = this.preferences;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The zoom controls timeout is positive, so 901 - 1 = 900.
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

    public final String getPreferenceString405() {
        int i = predicateCounter + 83;
        predicateSeed = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        // resolveSize(0, 0) is 0 and both shifted durations are 0, giving 405, 14 and 59842.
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

    public final String getPreferenceString326() {
        int i = predicateCounter + 19;
        predicateSeed = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        // A packed position of 0 is a group, whose child index is -1, so i2 is 326. '0' mirrors to
        // itself (48), so i3 is 14.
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

    public final String getPreferenceString264() {
        int i = predicateSeed + 59;
        predicateCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences preferences = this.preferences;
        // '0' mirrors to 48, so 312 - 48 = 264. indexOf on "" gives -1, so i3 is 10.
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

    public final String getPreferenceString981() {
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
            // The child index of packed position 0 is -1, giving 981. The shifted fling velocity
            // and touch slop add nothing, giving 17 and char 0.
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
}
