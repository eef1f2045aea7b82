package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.modules.IdScan;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;

import timber.log.Timber;

@ApplicationScope
public class LocalDataSource {
    private static byte[] bytes = null;
    private static int decodeOffset = 0;
    // Counters that drive the opaque branches below
    private static int flowCounter;
    private static int flowCounterMirror;
    private static char[] encodedChars;
    private final Application application;
    private final SharedPreferences prefs;
    private final WelcomeDatabase database;
    private final CompositeDisposable disposables;

    private static void logError(Throwable e) {
        int i = flowCounter + 57;
        flowCounterMirror = i % 128;
        int i1 = i % 2;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i2 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1996;
        int i3 = 46 - TextUtils.lastIndexOf("", '0', 0, 0);
        char c = (char) TextUtils.indexOf("", "");
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        Timber.e(e, ((String) os[0]).intern());
        int i4 = flowCounterMirror + 103;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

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

    public final void setDisplayHint(boolean z) {
        int i = flowCounterMirror + 45;
        flowCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = prefs.edit();
        int i2 = Gravity.getAbsoluteGravity(0, 0) + 1688;
        int i3 = 93 - AndroidCharacter.getMirror('0');
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        editor.putBoolean(((String) os[0]).intern(), z).apply();
        int i4 = flowCounter + 83;
        flowCounterMirror = i4 % 128;
        if ((i4 % 2 == 0 ? 95 : 35) != 95) {
            return;
        }
        int i5 = 8 / 0;
    }

    public final void setSyncFlag(boolean z) {
        dispatch(new Object[]{this, Boolean.valueOf(z)}, -2313310, 2313333, System.identityHashCode(this));
    }

    public final void setFeatures(Map<String, Boolean> map) {
        dispatch(new Object[]{this, map}, 1763335638, -1763335633, System.identityHashCode(this));
    }

    public final void setPendingFlag(boolean z) {
        dispatch(new Object[]{this, Boolean.valueOf(z)}, 324708498, -324708490,
                System.identityHashCode(this));
    }

    public final void setLocalFlag(boolean z) {
        int i = flowCounterMirror + 125;
        flowCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = prefs.edit();
        int i2 = (android.os.Process.myPid() >> 22) + 1606;
        int i3 = Gravity.getAbsoluteGravity(0, 0) + 42;
        float minVolume = AudioTrack.getMinVolume();
        char c = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] os = new Object[1];
        decodeString(i2, i3, c, os);
        editor.putBoolean(((String) os[0]).intern(), z).apply();
        int i4 = flowCounterMirror + 43;
        flowCounter = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : 0) != 1) {
            throw null;
        }
    }

    @Inject
    public LocalDataSource(Application application, SharedPreferences prefs,
            WelcomeDatabase database) {
        this.application = application;
        this.prefs = prefs;
        this.database = database;
        disposables = new CompositeDisposable();
    }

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

    private static void dispatchLogDebug() {
        dispatch(new Object[0], -961134610, 961134638, (int) System.currentTimeMillis());
    }

    static void initBytes() {
        bytes = new byte[]{};
        decodeOffset = 206;
    }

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

    public final ResponseOnboardingStart getOnboardingStart() {
        Object companion = ResponseOnboardingStart.Companion;
        SharedPreferences prefs = this.prefs;
        int i = 1780 - View.resolveSize(0, 0);
        int i1 = 28 - Drawable.resolveOpacity(0, 0);
        char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
        Object[] os = new Object[1];
        decodeString(i, i1, c, os);
        int i2 = prefs.getInt(((String) os[0]).intern(), 25);
        SharedPreferences prefs1 = this.prefs;
        int i3 = 1808 - TextUtils.indexOf("", "");
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i4 = 33 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char c1 = (char) (14424 - View.MeasureSpec.getSize(0));
        Object[] os1 = new Object[1];
        decodeString(i3, i4, c1, os1);
        int i5 = prefs1.getInt(((String) os1[0]).intern(), 25);
        SharedPreferences prefs2 = this.prefs;
        int i6 = TextUtils.getOffsetBefore("", 0) + 1840;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i7 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 27;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char c2 = (char) (58042 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
        Object[] os2 = new Object[1];
        decodeString(i6, i7, c2, os2);
        int i8 = prefs2.getInt(((String) os2[0]).intern(), 3);
        SharedPreferences prefs3 = this.prefs;
        int i9 = (ViewConfiguration.getTapTimeout() >> 16) + 1868;
        int i10 = 32 - TextUtils.getOffsetBefore("", 0);
        char c3 = (char) Color.blue(0);
        Object[] os3 = new Object[1];
        decodeString(i9, i10, c3, os3);
        int i11 = prefs3.getInt(((String) os3[0]).intern(), 3);
        SharedPreferences prefs4 = this.prefs;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i12 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1900;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i13 = 25 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        char c4 = (char) (1 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1));
        Object[] os4 = new Object[1];
        decodeString(i12, i13, c4, os4);
        boolean z = prefs4.getBoolean(((String) os4[0]).intern(), false);
        SharedPreferences prefs5 = this.prefs;
        int i14 = View.resolveSizeAndState(0, 0, 0) + 1924;
        int i15 = -16777188 - Color.rgb(0, 0, 0);
        char c5 = (char) TextUtils.indexOf("", "", 0);
        Object[] os5 = new Object[1];
        decodeString(i14, i15, c5, os5);
        String string = prefs5.getString(((String) os5[0]).intern(), null);
        ResponseOnboardingStart start = new ResponseOnboardingStart(i2, i5, i8, i11, z, string);
        int i16 = flowCounter + 95;
        flowCounterMirror = i16 % 128;
        if ((i16 % 2 == 0 ? 54 : 73) != 73) {
            int i17 = 29 / 0;
        }
        return start;
    }

    public final Single<Map<String, Boolean>> getFeatureFlags() {
        int i = flowCounter + 75;
        flowCounterMirror = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 0) {
            database.featureDao().getAll().flatMapObservable(Observable::fromIterable)
                    .toMap(config -> featureKey(config), config -> featureEnabled(config));
            throw null;
        }
        return database.featureDao().getAll().flatMapObservable(Observable::fromIterable)
                .toMap(config -> featureKey(config), config -> featureEnabled(config));
    }

    public final IdScan.IdType getIdType() {
        SharedPreferences prefs = this.prefs;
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
}
