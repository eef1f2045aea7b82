package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.ThemeConfiguration;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.results.IdScanResult;
import io.reactivex.disposables.CompositeDisposable;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import timber.log.Timber;

/**
 * Holds SDK settings in one SharedPreferences instance. Each setter writes one key, and the key
 * name is decoded on every call rather than kept in a constant. Most values are stored as plain
 * strings. Only the value handled by removeStoredValue and readDecryptedValue is encrypted.
 */
@ApplicationScope
public class LocalDataSource {
    // Counters that only steer the obfuscated control flow.
    private static int branchCounter;
    private static int branchSeed;
    private static long seedValue;
    /**
     * These are final and set once per instance. All reads and writes go through the same
     * preferences file.
     */
    private final Application application;
    private final SharedPreferences preferences;
    private final CompositeDisposable disposables;

    /**
     * The argument layout is fixed: index 0 is the LocalDataSource and index 1 is the value to
     * store.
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
            // The arguments built from platform calls determine which key is decoded. Changing any
            // one of them changes the key that is written, and earlier data under the old key is
            // no longer reached.
            decodeString(26794 << (ViewConfiguration.getKeyRepeatDelay() << 96), 60 << Drawable.resolveOpacity(1, 0), (char) ExpandableListView.getPackedPositionGroup(1L), objArr);
            key = objArr[0];
        } else {
            Object[] objArr = new Object[1];
            decodeString(136 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 15 - Drawable.resolveOpacity(0, 0), (char) ExpandableListView.getPackedPositionGroup(0L), objArr);
            key = objArr[0];
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the caller does not block. A crash before the write finishes can lose the change.
        edit.putString(((String) key).intern(), value).apply();
        int next = branchSeed + 73;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    private ThemeConfiguration getThemeConfiguration() {
        return (ThemeConfiguration) runMethod(new Object[]{this}, 302081672, -302081651, System.identityHashCode(this));
    }

    // Stores the value encrypted, or removes the stored value when it is empty.
    private static Object removeStoredValue(Object[] objArr) {
        // The argument array must hold the LocalDataSource at index 0 and the String at index 1.
        // Any other layout fails with a ClassCastException or an index error.
        LocalDataSource localDataSource = (LocalDataSource) objArr[0];
        String str = (String) objArr[1];
        int i = branchCounter + 45;
        branchSeed = i % 128;
        try {
            // These unreachable throws let the multi-catch below name every checked exception it
            // lists. Java rejects a catch of a checked exception that the try block cannot throw.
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
            // TextUtils.isEmpty is true for both null and "". Either one removes the entry instead
            // of encrypting it.
            if (!TextUtils.isEmpty(str)) {
                // SharedPreferences cannot hold a byte array, so the ciphertext is kept as its
                // Arrays.toString text. readDecryptedValue reverses this by stripping the brackets
                // and parsing each byte back.
                String arrays = Arrays.toString(SecurityUtils.encrypt(str, SecurityUtils.getEncryptionKey()));
                SharedPreferences.Editor edit = localDataSource.preferences.edit();
                Object[] objArr2 = new Object[1];
                Object[] objArr3 = new Object[1];
                decodeString(186 - (ViewConfiguration.getFadingEdgeLength() >> 16), 18 - (KeyEvent.getMaxKeyCode() >> 16), (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), objArr3);
                objArr2[0] = ((String) objArr3[0]).intern();
                // The preference key is the result of SecurityUtils.invokeMethod on the decoded
                // name, not the decoded name itself. readDecryptedValue reads through the same
                // call, so the writer and the reader must keep producing the same key.
                edit.putString((String) SecurityUtils.invokeMethod(objArr2, 1755138213, -1755138212, (int) System.currentTimeMillis()), arrays).apply();
                return null;
            }
            SharedPreferences.Editor edit2 = localDataSource.preferences.edit();
            // The three values built here select the key that is removed. They must decode to the
            // same name used on the write path, or the removal misses the stored entry.
            int first = 186 - KeyEvent.getDeadChar(0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int second = 19 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char third = (char) ((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) - 1);
            Object[] objArr4 = new Object[1];
            Object[] objArr5 = new Object[1];
            decodeString(first, second, third, objArr5);
            objArr4[0] = ((String) objArr5[0]).intern();
            edit2.remove((String) SecurityUtils.invokeMethod(objArr4, 1755138213, -1755138212, (int) System.currentTimeMillis())).apply();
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

    public final String readDecryptedValue() {
        try {
            SharedPreferences sharedPreferences = this.preferences;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int first = (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 173;
            int second = (ViewConfiguration.getWindowTouchSlop() >> 8) + 10;
            float maxVolume = AudioTrack.getMaxVolume();
            char third = (char) (1 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)));
            Object[] objArr = new Object[1];
            Object[] objArr2 = new Object[1];
            decodeString(first, second, third, objArr2);
            objArr[0] = ((String) objArr2[0]).intern();
            // The null default lets an absent entry skip parsing and decryption entirely.
            String string2 = sharedPreferences.getString((String) SecurityUtils.invokeMethod(objArr, 1755138213, -1755138212, (int) System.currentTimeMillis()), null);
            if (string2 != null) {
                // The stored text is expected in Arrays.toString form, for example "[12, -5, 7]";
                // dropping the first and last character strips the brackets and leaves "12, -5,
                // 7". A value shorter than two characters makes substring throw, which the catch
                // below absorbs.
                String substring = string2.substring(1, string2.length() - 1);
                Object[] objArr3 = new Object[1];
                decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 184, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2, (char) (916 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), objArr3);
                // Each field of the split must be a signed decimal in -128..127, the range of
                // Byte.parseByte. An empty array, stored as "[]", splits into one empty field and
                // fails to parse.
                String[] split = substring.split(((String) objArr3[0]).intern());
                // One byte per field, so the rebuilt array is as long as the list that was
                // written.
                byte[] bArr = new byte[split.length];
                int i = 0;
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
                // The key must be the same one used to encrypt the value, or decryption fails and
                // the catch below takes over.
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

    public final void saveValue(String str) {
        int i = branchCounter + 97;
        branchSeed = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] objArr = new Object[1];
        decodeString((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 880, 18 - MotionEvent.axisFromString(""), (char) (KeyEvent.getMaxKeyCode() >> 16), objArr);
        // Unlike removeStoredValue, this stores the value as given, without encryption. Passing
        // null to putString acts like remove(), so a null value clears the entry.
        edit.putString(((String) objArr[0]).intern(), str).apply();
        int next = branchCounter + 119;
        branchSeed = next % 128;
    }

    public final void saveFontValue(String str) {
        int i = branchCounter + 33;
        branchSeed = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        Object[] objArr = new Object[1];
        decodeString(675 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 12, (char) (ImageFormat.getBitsPerPixel(0) + 30895), objArr);
        // The value is stored as given. A null value clears the entry instead of storing "null".
        edit.putString(((String) objArr[0]).intern(), str).apply();
        int next = branchSeed + 9;
        branchCounter = next % 128;
    }

    public final void saveLayoutValue(String str) {
        int i = branchCounter + 31;
        branchSeed = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        Object[] objArr = new Object[1];
        decodeString(587 - AndroidCharacter.getMirror('0'), View.resolveSize(0, 0) + 13, (char) (android.os.Process.myTid() >> 22), objArr);
        edit.putString(((String) objArr[0]).intern(), str).apply();
        int next = branchCounter + 7;
        branchSeed = next % 128;
    }

    public final void saveConsentValue(String str) {
        int i = branchSeed + 13;
        branchCounter = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        int first = AndroidCharacter.getMirror('0') + 574;
        int second = android.os.Process.getGidForName("") + 28;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char third = (char) (44188 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)));
        Object[] objArr = new Object[1];
        decodeString(first, second, third, objArr);
        // The value is stored as given, without encryption. Null removes the entry.
        edit.putString(((String) objArr[0]).intern(), str).apply();
        int next = branchSeed + 77;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int i2 = 85 / 0;
    }

    public final void saveMetadata(String str) {
        runMethod(new Object[]{this, str}, -1062790028, 1062790055, System.identityHashCode(this));
    }

    public final String getPermissionValue() {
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
        // Returns null when no entry exists under the key.
        String string = sharedPreferences.getString(((String) key).intern(), null);
        int next = branchCounter + 5;
        branchSeed = next % 128;
        return string;
    }

    public final void saveMockedPermissionValue(String str) {
        int i = branchSeed + 87;
        branchCounter = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        Object[] objArr = new Object[1];
        decodeString(717 - (ViewConfiguration.getEdgeSlop() >> 16), 18 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (android.os.Process.myPid() >> 22), objArr);
        edit.putString(((String) objArr[0]).intern(), str).apply();
        int next = branchSeed + 81;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final void savePreviewValue(String str) {
        runMethod(new Object[]{this, str}, -1255586560, 1255586576, System.identityHashCode(this));
    }

    public final void saveRValue(String str) {
        int i = branchSeed + 85;
        branchCounter = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] objArr = new Object[1];
        decodeString(783 - AndroidCharacter.getMirror('0'), TextUtils.indexOf("", "", 0, 0) + 9, (char) ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) - 1), objArr);
        edit.putString(((String) objArr[0]).intern(), str).apply();
        int next = branchCounter + 19;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final void saveAntifraudValue(String str) {
        int i = branchSeed + 97;
        branchCounter = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        int first = 858 - TextUtils.lastIndexOf("", '0', 0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int second = 23 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1));
        Object[] objArr = new Object[1];
        decodeString(first, second, (char) View.getDefaultSize(0, 0), objArr);
        edit.putString(((String) objArr[0]).intern(), str).apply();
        int next = branchCounter + 47;
        branchSeed = next % 128;
    }

    public final void saveSelectionValue(String str) {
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
        // The value is stored as given, without encryption. Null removes the entry.
        edit.putString(((String) key).intern(), str).apply();
    }

    public final void saveSpacingValue(String str) {
        int i = branchSeed + 39;
        branchCounter = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        Object[] objArr = new Object[1];
        decodeString(706 - TextUtils.lastIndexOf("", '0'), ExpandableListView.getPackedPositionGroup(0L) + 10, (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 39988), objArr);
        edit.putString(((String) objArr[0]).intern(), str).apply();
        int next = branchSeed + 93;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final void saveDpValue(String str) {
        int i = branchCounter + 43;
        branchSeed = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        Object[] objArr = new Object[1];
        decodeString(419 - (ViewConfiguration.getLongPressTimeout() >> 16), 17 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (60079 - (android.os.Process.myPid() >> 22)), objArr);
        edit.putString(((String) objArr[0]).intern(), str).apply();
        int next = branchSeed + 9;
        branchCounter = next % 128;
    }

    public final void saveVideoSelfieValue(String str) {
        int i = branchCounter + 59;
        branchSeed = i % 128;
        SharedPreferences.Editor edit = this.preferences.edit();
        int first = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 573;
        float maxVolume = AudioTrack.getMaxVolume();
        int second = 12 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1));
        Object[] objArr = new Object[1];
        decodeString(first, second, (char) ((ViewConfiguration.getTouchSlop() >> 8) + 207), objArr);
        edit.putString(((String) objArr[0]).intern(), str).apply();
        int next = branchCounter + 81;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns null when loadScanResult finds nothing under the decoded key.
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
        return loadScanResult(((String) key).intern());
    }
}
