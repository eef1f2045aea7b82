package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Keeps the onboarding state, ID-scan results and flags in SharedPreferences, and the face-info
 * and feature-config rows in WelcomeDatabase. The database work is asynchronous.
 */
@ApplicationScope
public class LocalDataSource {
    /**
     * opCounter and opState advance each other modulo 128, so both stay in 0..127. Their parity
     * picks the branch in several methods, so changing an increment changes which branch runs.
     */
    private static int opCounter;
    private static int opState;
    private static char[] encodedChars;
    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    private final CompositeDisposable disposables;

    /**
     * All six values go through one chained editor and one apply(), so they are committed together
     * and written to disk in the background.
     */
    public final void saveOnboardingStart(ResponseOnboardingStart response) {
        int i = opCounter + 19;
        opState = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        int i2 = 0;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // TypedValue.complexToFraction(0, 0, 0) is 0, so the sign term is 0 and i3 is 1780.
        int i3 = 1780 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        // TextUtils.indexOf("", "") is 0, so i4 is 28.
        int i4 = 28 - TextUtils.indexOf("", "");
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char c = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        Object[] key = new Object[1];
        buildKey(i3, i4, c, key);
        SharedPreferences.Editor editor1 = editor.putInt(((String) key[0]).intern(),
                ((Integer) ResponseOnboardingStart.decodeField(new Object[]{response}, -241735940, 241735940,
                System.identityHashCode(response))).intValue());
        // '0' has no mirror form, so getMirror returns '0' (48) and i5 is 1808.
        int i5 = AndroidCharacter.getMirror('0') + 1760;
        int i6 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char c1 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14423);
        Object[] key1 = new Object[1];
        buildKey(i5, i6, c1, key1);
        SharedPreferences.Editor editor2 = editor1.putInt(((String) key1[0]).intern(),
                ((Integer) ResponseOnboardingStart.decodeField(new Object[]{response}, 489178753, -489178751,
                System.identityHashCode(response))).intValue());
        int i7 = 1840 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int i8 = KeyEvent.getDeadChar(0, 0) + 28;
        char c2 = (char) (58042 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        Object[] key2 = new Object[1];
        buildKey(i7, i8, c2, key2);
        // The attempt count and step index are stored raw. The other two int fields come through
        // ResponseOnboardingStart.decodeField, each with its own argument pair.
        SharedPreferences.Editor editor3 = editor2.putInt(((String) key2[0]).intern(),
                response.getAttemptCount());
        int i9 = (ViewConfiguration.getTouchSlop() >> 8) + 1868;
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        int i10 = 33 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1);
        // Color.argb(0, 0, 0, 0) is 0, so c3 is the zero char.
        char c3 = (char) Color.argb(0, 0, 0, 0);
        Object[] key3 = new Object[1];
        buildKey(i9, i10, c3, key3);
        SharedPreferences.Editor editor4 = editor3.putInt(((String) key3[0]).intern(), response.getStepIndex());
        int i11 = (ViewConfiguration.getEdgeSlop() >> 16) + 1900;
        int i12 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 24;
        char c4 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] key4 = new Object[1];
        buildKey(i11, i12, c4, key4);
        SharedPreferences.Editor editor5 = editor4.putBoolean(((String) key4[0]).intern(), response.isVerified());
        int i13 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1924;
        // axisFromString("") gives -1 for an unknown name, so i14 is 28.
        int i14 = MotionEvent.axisFromString("") + 29;
        char c5 = (char) Color.green(0);
        Object[] key5 = new Object[1];
        buildKey(i13, i14, c5, key5);
        // The last put closes the chain with apply(). An earlier put throwing here would leave
        // nothing written.
        editor5.putString(((String) key5[0]).intern(),
                (String) ResponseOnboardingStart.decodeField(new Object[]{response}, -2023905454, 2023905455,
                System.identityHashCode(response))).apply();
        int i15 = opState + 61;
        opCounter = i15 % 128;
        if ((i15 % 2 == 0 ? 1 : i2) != 1) {
            throw null;
        }
    }

    /**
     * Runs on Schedulers.io(). The subscription joins disposables, so disposing them cancels the
     * write.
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
     * Success callback for a feature-config insert. The generated row id is not used.
     */
    private static void onFeatureInserted(Long id) {
        int i = opCounter + 41;
        opState = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
    }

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
     * A null idType removes the entry, so a later read finds nothing rather than a stale type.
     */
    public final void saveIdType(@Nullable IdScan.IdType idType, IdCategory category) {
        int state = opState;
        int i = state + 99;
        opCounter = i % 128;
        int i1 = i % 2;
        if ((idType == null ? 24 : 91) != 24) {
            // Only the enum ordinal is stored, so reordering IdScan.IdType changes how stored
            // values read back. The key comes from category, giving one entry per category.
            preferences.edit()
                    .putInt((String) decodeKey(new Object[]{category}, -1378662933, 1378662945,
                    (int) System.currentTimeMillis()), idType.ordinal()).apply();
            return;
        }
        int i2 = state + 13;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
        // Same decodeKey arguments as the put branch, so this removes exactly the key that branch
        // writes.
        preferences.edit()
                .remove((String) decodeKey(new Object[]{category}, -1378662933, 1378662945,
                (int) System.currentTimeMillis())).apply();
    }

    /**
     * The removal runs on Schedulers.io(). Failures reach logError and the subscription joins
     * disposables.
     */
    public final void deleteFaceInfo(String id) {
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
     * Stores idScanResult as one JSON string under str.
     */
    private void putScanResult(String str, IdScanResult idScanResult) {
        int i = opState + 61;
        opCounter = i % 128;
        if ((i % 2 != 0 ? 82 : 21) == 82) {
            throw null;
        }
        // SharedPreferences treats putString(key, null) as remove(key), so a null result clears
        // the stored scan.
        if (idScanResult == null) {
            preferences.edit().putString(str, null).apply();
            return;
        }
        // Optional fields are added only when non-null, so an absent field is missing from the
        // JSON rather than stored as null.
        JSONObject jSONObject = new JSONObject();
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
                // Enums are stored by ordinal, so their declaration order must stay fixed.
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
                // With no cropped-face path, the croppedFace block is left and the face key is
                // never written.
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
                // getPackedPositionGroup(0L) is 0, so i4 is 15.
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
        issueName: {
            // A null issueName skips its key. Either parity branch writes the same value,
            // idScanResult.issueName.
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
                    // getPackedPositionChild(0L) is -1 for a group-type position, so i3 is 1507.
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
                // getPackedPositionChild(0L) is -1, so i2 is 9.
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
            // skipBackIdCapture is written on every call, not just when set.
            int i1 = 1546 - View.resolveSizeAndState(0, 0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int i2 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 17;
            char c = (char) View.MeasureSpec.getMode(0);
            Object[] key = new Object[1];
            buildKey(i1, i2, c, key);
            jSONObject.put(((String) key[0]).intern(), idScanResult.skipBackIdCapture);
            // This is the only write in the method, reached only after every put has succeeded.
            preferences.edit().putString(str, jSONObject.toString()).apply();
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    /**
     * View.getDefaultSize(0, 0) and getTrimmedLength("") are both 0, so the arguments are 1648, 40
     * and 53806.
     */
    public final void saveFlag(boolean flag) {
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
     * Both parity branches yield a key string, and putScanResult stores the JSON under it.
     */
    public final void saveScanResult(IdScanResult scanResult) {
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
        // A null scanResult goes through to putScanResult, which removes the key.
        putScanResult(((String) key).intern(), scanResult);
    }

    public final void saveString(String str) {
        int i = opState + 93;
        opCounter = i % 128;
        int i1 = i % 2;
        SharedPreferences.Editor editor = preferences.edit();
        // getPackedPositionChild(0L) is -1, so i2 is 99.
        int i2 = ExpandableListView.getPackedPositionChild(0L) + 100;
        int i3 = View.resolveSizeAndState(0, 0, 0) + 21;
        char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] key = new Object[1];
        buildKey(i2, i3, c, key);
        editor.putString(((String) key[0]).intern(), str).apply();
        int i4 = opCounter + 125;
        opState = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) != 0) {
            int i5 = 10 / 0;
        }
    }

    /**
     * The list argument is only used after the delete. On success every stored face info is
     * replaced by list.
     */
    public final void clearFaceInfos(List<FaceInfo> list) {
        int i = opState + 17;
        opCounter = i % 128;
        int i1 = i % 2;
        // saveFaceInfos runs in the completion callback, so the insert starts after the delete
        // finishes and cannot be wiped by it. If the delete fails, list is never saved and only
        // the error is logged.
        disposables.add(database.faceInfoDao().deleteFaceInfos().subscribeOn(Schedulers.io())
                .subscribe(() -> saveFaceInfos(list), LocalDataSource::logClearError));
        int i2 = opCounter + 59;
        opState = i2 % 128;
        if ((i2 % 2 == 0 ? 83 : 63) != 63) {
            int i3 = 58 / 0;
        }
    }

    private static void logInsertError(Throwable th) {
        decodeKey(new Object[]{th}, 975947956, -975947930, (int) System.currentTimeMillis());
    }

    /**
     * Each map entry becomes one FeatureConfig row of key and Boolean value. Casting fails with
     * ClassCastException if the entry types differ.
     */
    private void insertFeatureConfig(Map.Entry entry) {
        // This chain has no subscribeOn(Schedulers.io()) and is not added to disposables, unlike
        // the face-info calls.
        database.featureConfigDao()
                .insert(new FeatureConfig(0L, (String) entry.getKey(), (Boolean) entry.getValue()))
                .subscribe(LocalDataSource::onFeatureInserted, LocalDataSource::logInsertError);
        int i = opCounter + 93;
        opState = i % 128;
        int i1 = i % 2;
    }

    private static void logDatabaseError(Throwable th) {
        decodeKey(new Object[]{th}, -1875931064, 1875931083, (int) System.currentTimeMillis());
    }

    public final void trackSource(String str) {
        decodeKey(new Object[]{this, str}, -93840798, 93840816, System.identityHashCode(this));
    }
}
