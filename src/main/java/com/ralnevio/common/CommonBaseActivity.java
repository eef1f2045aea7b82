/*
 * Base activity that hides the system bars on resume and passes one shared broadcast receiver to
 * methods it looks up by reflection at runtime. On resume it builds an intent filter from
 * getBroadcastActions and invokes a two-argument method with the receiver and that filter. On
 * pause it invokes a one-argument method with the receiver. Each intent that has an action goes to
 * performBroadcast, which compares the action with a decoded string and, on a match, invokes
 * another one-argument method with the receiver and then finishes the activity. Class and method
 * names are built at runtime by helper decoders keyed by values from several number sources.
 */
package com.ralnevio.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import app.security.ByteTransforms;
import app.security.ByteUtils3;
import app.security.CertificateLoader;
import app.security.CharCursor;
import app.security.CryptoUtils;
import app.security.IntSource;
import security.KeyMixer;
import security.KeySource;
import security.KeyStream;
import security.ShiftRandom;
import app.security.TwisterRandom;
import app.security.UnitCodec;
import security.XorSeedProvider;
import app.security.XorShiftRandom;
import app.security.ZipUtils;

public abstract class CommonBaseActivity extends AppCompatActivity {

    /**
     * One receiver instance is shared by onResume, onPause and performBroadcast, so every
     * reflective call gets the same object.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are dropped here, and performBroadcast checks again for
            // null and empty actions.
            if (intent.getAction() == null) {
                return;
            }
            performBroadcast(intent);
        }
    };

    /**
     * Subclasses override this to supply the actions that onResume puts into the filter. The
     * default set holds one element, and a new set is built on every call.
     */
    protected Set<String> getBroadcastActions() {
        return new HashSet<String>() {
            {
                add("");
            }
        };
    }

    @SuppressWarnings({"deprecation", "SuspiciousNameCombination"})
    protected void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        // Without a decor view the visibility flags are left as they are.
        if (decorView == null) return;

        // Hides the navigation and status bars and lays content out as if they were absent, so the
        // layout does not shift when they reappear.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        // Sticky immersive mode is ORed onto the flags just applied, so bars the user swipes in
        // hide again on their own.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resolved and invoked reflectively; failures of the lookup or the call are ignored
        String className = CryptoUtils.decodeStringXor("", (short) (XorSeedProvider.nextInt() ^ 0x52c6));
        Class<?> targetClass;
        try {
            targetClass = Class.forName(className);
        } catch (Exception e) {
            return;
        }
        // These two shorts drive the per-unit transform below. Each output is shift + index +
        // input value - offset, so the added amount grows by one at each position.
        short shift = (short) (ShiftRandom.nextInt() ^ 0xffffcc5a);
        short offset = (short) (ShiftRandom.nextInt() ^ 0xffffce87);
        // The array is sized to the source length, and only the first index entries are used when
        // the string is built.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            UnitCodec codec = UnitCodec.of(code);
            codes[index] = codec.fromValue(shift + index + codec.toValue(code) - offset);
            index++;
        }
        String parameterTypeName = new String(codes, 0, index);
        Class<?> parameterType;
        try {
            parameterType = Class.forName(parameterTypeName);
        } catch (Exception e) {
            return;
        }
        String methodName = ByteUtils3.decode("", (short) (TwisterRandom.nextInt() ^ 0xfffffa13), (short) (TwisterRandom.nextInt() ^ 0xffffadb4));
        try {
            // A failure to find or call the method is swallowed by the outer catch, so pausing
            // does not fail from here. A cause that is an Exception and is rethrown inside is also
            // caught by it, so only Errors propagate.
            Method method = targetClass.getMethod(methodName, parameterType);
            try {
                method.setAccessible(true);
                method.invoke(this, broadcastReceiver);
            } catch (InvocationTargetException e) {
                throw rethrow(e.getCause());
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The system bars are hidden again on every resume, before the receiver setup.
        hideSystemUi();
        IntentFilter intentFilter = new IntentFilter();
        for (String action : getBroadcastActions()) {
            intentFilter.addAction(action);
        }
        // Resolved and invoked reflectively
        try {
            Class<?> targetClass = Class.forName(CryptoUtils.decodeString("", (short) (KeySource.nextInt() ^ 0xb4f)));
            // The method takes two parameters, each type resolved separately below, to match the
            // receiver and filter passed to the later invoke.
            Class<?>[] parameterTypes = new Class<?>[2];
            // Each unit is lowered by key XOR its position, so at index 3 the amount subtracted is
            // key ^ 3.
            short key = (short) (KeyMixer.nextInt() ^ 0x104);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.next();
                UnitCodec codec = UnitCodec.of(code);
                codes[index] = codec.fromValue(codec.toValue(code) - (key ^ index));
                index++;
            }
            parameterTypes[0] = Class.forName(new String(codes, 0, index));
            parameterTypes[1] = Class.forName(CertificateLoader.decodeString("", (short) (IntSource.nextInt() ^ 0xee3)));
            // Here each unit is lowered by shift plus its position and then raised by offset.
            short shift = (short) (KeyMixer.nextInt() ^ 0x2647);
            short offset = (short) (KeyMixer.nextInt() ^ 0xab6);
            int[] nameCodes = new int["".length()];
            CharCursor nameCursor = new CharCursor("");
            int nameIndex = 0;
            while (nameCursor.hasNext()) {
                int code = nameCursor.next();
                UnitCodec codec = UnitCodec.of(code);
                nameCodes[nameIndex] = codec.fromValue(codec.toValue(code) - (shift + nameIndex) + offset);
                nameIndex++;
            }
            Method method = targetClass.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
            method.setAccessible(true);
            method.invoke(this, broadcastReceiver, intentFilter);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    /**
     * Public constant; performBroadcast compares actions with a separately decoded value, not with
     * this field.
     */
    public static final String FINISH = "";

    public void performBroadcast(Intent intent) {
        // Null and empty actions are skipped before any decoding is done.
        if (intent.getAction() != null && !intent.getAction().isEmpty()) {
            // The amount subtracted from each unit is (index * step) XOR key, because
            // multiplication binds tighter than XOR.
            short key = (short) (KeyMixer.nextInt() ^ 0x547e);
            short step = (short) (KeyMixer.nextInt() ^ 0xcb8);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.next();
                UnitCodec codec = UnitCodec.of(code);
                codes[index] = codec.fromValue(codec.toValue(code) - (index * step ^ key));
                index++;
            }
            // Only an exact match with the decoded action triggers the reflective call and finish;
            // all other actions are ignored.
            if (intent.getAction().equals(new String(codes, 0, index))) {
                try {
                    Class<?> targetClass = Class.forName(ZipUtils.decryptText("", (short) (XorShiftRandom.nextInt() ^ 0xfffff3cc), (short) (XorShiftRandom.nextInt() ^ 0xffff80ce)));
                    Class<?> parameterType = Class.forName(ByteTransforms.decodeWithKey("", (short) (KeyStream.nextInt() ^ 0xffffe108), (short) (KeyStream.nextInt() ^ 0xffffbc55)));
                    Method method = targetClass.getMethod(CertificateLoader.decodeStringWithKey("", (short) (IntSource.nextInt() ^ 0x439b)), parameterType);
                    method.setAccessible(true);
                    method.invoke(this, broadcastReceiver);
                } catch (InvocationTargetException e) {
                    throw rethrow(e.getCause());
                } catch (Exception e) {
                    throw rethrow(e);
                }

                // finish runs only after the reflective call has returned normally, because any
                // failure is rethrown first.
                finish();
            }
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }

}
