/*
 * Shows a dialog with three recognition scores for a selfie capture: spoof confidence, blurriness
 * and brightness. newInstance stores the three doubles in the argument bundle under keys built by
 * decodeString, onCreate reads them back with the same keys, and onCreateView formats each one
 * through a string resource and wires the close button. The hosting Context must implement
 * RecogDataDialogListener: onAttach keeps it, onDismiss notifies it, and onDetach drops it.
 * decodeString and decodeName build strings and reflective method names at run time from static
 * tables set in the static initializer, and most methods also step the shared static counter
 * pairs.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie.recog_response_data;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.dynatrace.android.callback.Callback;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.PreviewView;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.databinding.OnboardSdkDialogRecogDataBinding;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

/**
 * As a DialogFragment its lifecycle belongs to the fragment manager, which recreates it from the
 * argument bundle, so all input must go through the arguments rather than the constructor.
 */
public class RecogDataDialog extends DialogFragment {
    /**
     * Byte table read by decodeName, starting at index s1 * 4 + 4 of whatever arguments it is
     * given.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    /**
     * Source characters for decodeString; each call maps every entry through a cached reflective
     * call, then slices params[1] characters starting at params[0].
     */
    private static char[] charTable;
    /**
     * Shared by every instance and thread: most methods add a constant to one member of a pair and
     * store the sum modulo 128 in the other, so all four values stay within 0..127.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int branchCounter;
    private static int branchState;

    public interface RecogDataDialogListener {
        void onRecogDataDialogDismissed();
    }

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the dialog is
     * attached.
     */
    private RecogDataDialogListener listener;

    /**
     * Filled in onCreate from the arguments; they stay 0.0 when the dialog has no arguments and
     * are shown as they are in onCreateView.
     */
    private double spoofConfidence;
    private double blurriness;
    private double brightness;

    static {
        // The tables are filled before anything can call decodeString or decodeName, and both
        // counter pairs start from 0 and 1.
        initNameTable();
        decodeCounter = 0;
        decodeState = 1;
        branchCounter = 0;
        branchState = 1;
        initCharTable();
        int i = branchCounter + 117;
        branchState = i % 128;
        int i1 = i % 2;
    }

    // Decodes an obfuscated string from the shared character table into result[0].
    private static void decodeString(int[] params, boolean reverse, String flags, Object[] result) {
        // Steps, in order: map the table, copy params[1] characters from params[0], transform each
        // character when flags is given, rotate left by params[3], reverse when reverse is true,
        // then subtract params[2]. The result is written to result[0]. Each reflective method is
        // looked up once and then reused from LayoutInfo.methodCache under a fixed integer key.
        try {
            Object flagSource = flags;
            int i = decodeState + 69;
            decodeCounter = i % 128;
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                if (flags != null) {
                    flagSource = flags.getBytes("");
                }
            } else {
                int i1 = 18 / 0;
                if (flags != null) {
                    flagSource = flags.getBytes("");
                }
            }
            byte[] flagBytes = (byte[]) flagSource;
            PreviewView counter = new PreviewView();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = RecogDataDialog.charTable;
            Throwable failure;
            decode: {
                // If a reflective lookup or call fails, control leaves the labeled block and the
                // cause is rethrown further down.
                if (table != null) {
                    int tableLength = table.length;
                    char[] cs = new char[tableLength];
                    for (int i5 = 0; i5 < tableLength; i5++) {
                        char c = table[i5];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(-1648292243);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) LayoutInfo.resolveClass((char) ((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 3932),
                                        151 - TextUtils.lastIndexOf("", '0'),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 56)).getMethod("", int.class);
                                cache.put(-1648292243, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                        cs[i5] = charValue;
                    }
                    table = cs;
                }
                // System.arraycopy throws if params[0] + params[1] exceeds the table size, so the
                // two values must describe a slice inside the mapped table.
                char[] cs = new char[length];
                System.arraycopy(table, offset, cs, 0, length);
                // Each output character depends on its own input and on c, the previously produced
                // character, so characters must be processed strictly from left to right.
                if (flagBytes != null) {
                    int i5 = decodeState + 103;
                    decodeCounter = i5 % 128;
                    int i6 = i5 % 2;
                    char[] cs1 = new char[length];
                    counter.index = 0;
                    char c = '\0';
                    // This loop never increments counter.index itself; the reflected call that
                    // receives counter at the end of each pass is the only step that can move it.
                    while (true) {
                        int index = counter.index;
                        if (index >= length) {
                            cs = cs1;
                            break;
                        }
                        int i7 = decodeCounter;
                        int i8 = i7 + 19;
                        decodeState = i8 % 128;
                        int i9 = i8 % 2;
                        // A flag byte of 1 picks the method cached under 802804090, whose name
                        // comes from decodeName; any other value picks the one cached under
                        // 1644169121.
                        if (flagBytes[index] == 1) {
                            int i10 = i7 + 89;
                            decodeState = i10 % 128;
                            int i11 = i10 % 2;
                            char c1 = cs[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                Map cache = LayoutInfo.methodCache;
                                Object method = cache.get(802804090);
                                if (method == null) {
                                    char c2 = (char) (51266 - AndroidCharacter.getMirror('0'));
                                    int i12 = ExpandableListView.getPackedPositionType(0L) + 2926;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class c3 = (Class) LayoutInfo.resolveClass(c2, i12,
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 30);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] nameResult = new Object[1];
                                    decodeName(b, b1, (byte) b1, nameResult);
                                    String s1 = (String) nameResult[0];
                                    Class[] cs2 = new Class[2];
                                    cs2[1] = cs2[0] = int.class;
                                    method = c3.getMethod(s1, cs2);
                                    cache.put(802804090, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            cs1[index] = charValue;
                        } else {
                            char c1 = cs[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                Map cache = LayoutInfo.methodCache;
                                Object method = cache.get(1644169121);
                                if (method == null) {
                                    Class c2 = (Class) LayoutInfo.resolveClass((char) (android.os.Process.myTid()
                                            >> 22), 207 - TextUtils.lastIndexOf("", '0'),
                                            38 - View.combineMeasuredStates(0, 0));
                                    Class[] cs2 = new Class[2];
                                    cs2[1] = cs2[0] = int.class;
                                    method = c2.getMethod("", cs2);
                                    cache.put(1644169121, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            cs1[index] = charValue;
                        }
                        // Keeps the character just produced as the second argument for the next
                        // pass.
                        c = cs1[counter.index];
                        try {
                            Object[] args = {counter, counter};
                            Map cache = LayoutInfo.methodCache;
                            Object method = cache.get(1436091114);
                            if (method == null) {
                                Class c1 = (Class) LayoutInfo.resolveClass((char) (Drawable.resolveOpacity(0, 0)
                                        + 43922), (ViewConfiguration.getWindowTouchSlop() >> 8) + 2822,
                                        30 - (ViewConfiguration.getEdgeSlop() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] nameResult = new Object[1];
                                decodeName(b, b1, (byte) (b1 + 1), nameResult);
                                method = c1.getMethod((String) nameResult[0], Object.class, Object.class);
                                cache.put(1436091114, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation places: for "abcde" with rotation 2, i5 is 3, "ab" is
                // copied to positions 3..4 and "cde" to 0..2, giving "cdeab". rotation must not
                // exceed length.
                if (rotation > 0) {
                    char[] cs1 = new char[length];
                    System.arraycopy(cs, 0, cs1, 0, length);
                    int i5 = length - rotation;
                    System.arraycopy(cs1, 0, cs, i5, rotation);
                    System.arraycopy(cs1, rotation, cs, 0, i5);
                }
                // True only when reverse is true; the characters are then copied back to front, so
                // "cdeab" becomes "baedc".
                if ((reverse ? 0 : 1) == 0) {
                    char[] cs1 = new char[length];
                    int i5 = 0;
                    while (true) {
                        counter.index = i5;
                        int index = counter.index;
                        if (index >= length) {
                            break;
                        }
                        int i6 = decodeState + 17;
                        decodeCounter = i6 % 128;
                        int i7 = i6 % 2;
                        cs1[index] = cs[length - index - 1];
                        i5 = index + 1;
                    }
                    cs = cs1;
                }
                // Subtracts params[2] from each character, so 'd' with a shift of 3 becomes 'a'.
                // When decodeCounter + 9 is even the loop starts at index 1 and leaves the first
                // character unshifted.
                if (shift > 0) {
                    int i5 = decodeCounter + 9;
                    decodeState = i5 % 128;
                    if ((i5 % 2 == 0 ? 0 : 1) != 1) {
                        counter.index = 1;
                    } else {
                        counter.index = 0;
                    }
                    while (true) {
                        int index = counter.index;
                        if (index >= length) {
                            break;
                        }
                        cs[index] -= params[2];
                        counter.index = index + 1;
                    }
                }
                result[0] = new String(cs);
                return;
            }
            // Method.invoke wraps any exception from the invoked method in
            // InvocationTargetException, so the cause is thrown when present and the reflection
            // error itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * decodeString reads this array on every call, so the static initializer must run it before
     * the first decode.
     */
    static void initCharTable() {
        charTable = new char[]{};
    }

    // Builds a reflective method name from the byte table into result[0].
    private static void decodeName(short s, short s1, short s2, Object[] result) {
        // The name has 1 - s * 3 bytes. When nameTable is set, the first byte is 122 - s2 * 51 and
        // each later byte adds the next table entry to a running int that is truncated to a byte
        // when stored. For example, s = -1 gives a four-byte name using three table entries. new
        // String(bs1, 0) uses each byte, read as 0..255, as the character code.
        byte[] bs = nameTable;
        int i = s1 * 4 + 4;
        int i1 = 1 - s * 3;
        int i2 = 122 - s2 * 51;
        byte[] bs1 = new byte[i1];
        int i3 = i1 - 1;
        int i4;
        // Without a table, the read start moves up by one and the first byte gains length - 1.
        if (bs == null) {
            i++;
            i4 = 0;
            i2 = i3 + i2;
        } else {
            i4 = 0;
        }
        while (true) {
            bs1[i4] = (byte) i2;
            int i5 = i4 + 1;
            if (i4 == i3) {
                result[0] = new String(bs1, 0);
                return;
            }
            byte b = bs[i];
            i++;
            i4 = i5;
            i2 = b + i2;
        }
    }

    /**
     * decodeName reads this table whenever the name it builds is longer than one byte.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 8;
    }

    /**
     * The three values are stored boxed through putSerializable, and getDouble in onCreate can
     * still read them back because the stored objects are Double.
     */
    public static RecogDataDialog newInstance(double percentage, double blurriness, double brightness) {
        RecogDataDialog fragment = new RecogDataDialog();
        Bundle args = new Bundle();
        int[] is = {};
        Object[] os = new Object[1];
        decodeString(is, false, "", os);
        // Each key here must match the one onCreate decodes for the same value. The first and
        // third keys use (false, "") and the second uses (true, null) in both places, so any
        // change has to be made in both.
        args.putSerializable(((String) os[0]).intern(), percentage);
        int[] is1 = {};
        Object[] os1 = new Object[1];
        decodeString(is1, true, null, os1);
        args.putSerializable(((String) os1[0]).intern(), blurriness);
        int[] is2 = {};
        Object[] os2 = new Object[1];
        decodeString(is2, false, "", os2);
        args.putSerializable(((String) os2[0]).intern(), brightness);
        fragment.setArguments(args);
        int i = branchCounter + 35;
        branchState = i % 128;
        if ((i % 2 == 0 ? 57 : 4) != 57) {
            return fragment;
        }
        int i1 = 60 / 0;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A Context that does not implement the listener is rejected at attach time, so a missing
        // host callback shows up when the dialog is shown instead of when it is dismissed.
        if ((context instanceof RecogDataDialogListener ? 37 : 93) == 37) {
            int counter = branchCounter;
            int i = counter + 93;
            branchState = i % 128;
            int i2 = i % 2;
            this.listener = (RecogDataDialogListener) context;
            int i3 = counter + 35;
            branchState = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        int[] is = {};
        Object[] os = new Object[1];
        decodeString(is, false, "", os);
        String message = ((String) os[0]).intern();
        throw new RuntimeException(message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int i = branchState + 41;
        branchCounter = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        super.onCreate(savedInstanceState);
        // With no arguments the method returns early and all three scores stay 0.0.
        Bundle arguments = getArguments();
        if (i1 != 1) {
            int i2 = 40 / 0;
            if (arguments == null) {
                return;
            }
        } else if ((arguments != null ? 74 : 58) == 58) {
            return;
        }
        int i2 = branchState + 81;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        BaseBundle arguments1 = getArguments();
        int[] is = {};
        Object[] os = new Object[1];
        decodeString(is, false, "", os);
        this.spoofConfidence = arguments1.getDouble(((String) os[0]).intern());
        BaseBundle arguments2 = getArguments();
        int[] is1 = {};
        Object[] os1 = new Object[1];
        decodeString(is1, true, null, os1);
        this.blurriness = arguments2.getDouble(((String) os1[0]).intern());
        BaseBundle arguments3 = getArguments();
        int[] is2 = {};
        Object[] os2 = new Object[1];
        decodeString(is2, false, "", os2);
        this.brightness = arguments3.getDouble(((String) os2[0]).intern());
        int i4 = branchCounter + 121;
        branchState = i4 % 128;
        int i5 = i4 % 2;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int i = branchState + 65;
        branchCounter = i % 128;
        int i2 = i % 2;
        // attachToRoot is false because the fragment manager adds the returned root to the dialog
        // itself.
        OnboardSdkDialogRecogDataBinding binding = OnboardSdkDialogRecogDataBinding.inflate(inflater, container, false);
        // Each text combines a label resource with the value formatted by formatScore.
        binding.spoofConfidenceValue.setText(formatScore(R.string.onboard_sdk_spoof_confidence, this.spoofConfidence));
        binding.blurrinessValue.setText(formatScore(R.string.onboard_sdk_blurriness, this.blurriness));
        binding.brightnessValue.setText(formatScore(R.string.onboard_sdk_brightness, this.brightness));
        // Clicks go through instrumentedCloseClick so the tracking callbacks bracket the
        // dismissal.
        binding.closeButton.setOnClickListener(view -> instrumentedCloseClick(this, view));
        LinearLayout root = binding.getRoot();
        int i3 = branchCounter + 121;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        return root;
    }

    /**
     * Which branch runs depends on the parity of branchCounter + 55.
     */
    private String formatScore(@StringRes int stringRes, double d) {
        String format;
        int i = branchCounter + 55;
        branchState = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            // Formats d with a decoded pattern under the default locale, so the decimal separator
            // follows the device settings, then passes that text as the single format argument of
            // stringRes.
            Object[] objArr = new Object[1];
            Locale locale = Locale.getDefault();
            int[] is = {};
            Object[] decoded = new Object[1];
            decodeString(is, true, "", decoded);
            objArr[0] = String.format(locale, ((String) decoded[0]).intern(), Double.valueOf(d));
            format = getString(stringRes, objArr);
        } else {
            Object[] objArr = new Object[1];
            Locale locale = Locale.getDefault();
            int[] is = {};
            Object[] decoded = new Object[1];
            decodeString(is, false, "", decoded);
            String pattern = ((String) decoded[0]).intern();
            Object[] objArr2 = new Object[0];
            objArr2[0] = d;
            objArr[1] = String.format(locale, pattern, objArr2);
            format = getString(stringRes, objArr);
        }
        int i2 = branchState + 69;
        branchCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 63 : 10) != 10) {
            int i3 = 73 / 0;
        }
        return format;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        int i = branchCounter + 85;
        branchState = i % 128;
        int i1 = i % 2;
        // super runs first so the fragment finishes its own dismissal before the host is told. The
        // listener is null before onAttach and after onDetach, and no callback is made then.
        super.onDismiss(dialog);
        RecogDataDialogListener recogDataDialogListener = this.listener;
        if ((recogDataDialogListener != null ? 0 : 1) != 1) {
            int i2 = branchState + 35;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            recogDataDialogListener.onRecogDataDialogDismissed();
        }
    }

    @Override
    public void onDetach() {
        int i = branchState + 79;
        branchCounter = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        super.onDetach();
        // Dropping the reference here keeps the detached dialog from holding on to the host
        // Context.
        this.listener = null;
        if (i1 == 1) {
            int i2 = 96 / 0;
        }
        int i2 = branchCounter + 125;
        branchState = i2 % 128;
        if ((i2 % 2 == 0 ? 86 : 51) != 51) {
            throw null;
        }
    }

    private void onCloseClicked(View view) {
        int i = branchState + 5;
        branchCounter = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        // dismiss() leads to onDismiss, which is where the host listener is notified.
        dismiss();
        if (i1 != 0) {
            int i2 = 61 / 0;
        }
    }

    // Wraps the close click with Dynatrace click tracking.
    private static void instrumentedCloseClick(RecogDataDialog dialog, View view) {
        // onClick_exit runs on both the normal path and the throwing path, so every onClick_enter
        // is paired, and the original throwable still propagates.
        Callback.onClick_enter(view);
        try {
            dialog.onCloseClicked(view);
            Callback.onClick_exit();
            return;
        } catch (Throwable e) {
            Callback.onClick_exit();
            throw e;
        }
    }

    /**
     * The unchecked cast to T makes the compiler accept throwing any Throwable, checked ones
     * included, without a throws clause. The RuntimeException return type is never produced; it
     * lets callers write throw rethrow(e) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
