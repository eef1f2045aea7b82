/*
 * Shows one result row made of a numbered index, a name and a status icon, inflated from a layout
 * and driven by view-binding fields. The constructors inflate the layout and apply the optional
 * XML attributes for index and name. Callers then set the name and supply a status through
 * setValue, which swaps the icon. The index text is formatted with a pattern that decodeString
 * builds at run time, using reflective methods cached in LayoutInfo.methodCache. The static
 * counters are shared by all instances and are only used for branch choices and as an extra
 * argument to those reflective calls.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.Approval;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewIconBinding;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class PropertyViewIcon extends LinearLayout {
    /**
     * Created in readStyledAttributes, which every constructor path reaches, so the setters rely
     * on it being non-null.
     */
    private OnboardSdkResultsPropertyViewIconBinding binding;
    /**
     * Only read by updateIcon; setValue must assign it before the icon is refreshed.
     */
    private ResultsStatus status;
    /**
     * Filled by decrypt from the static initializer before any decoding can run.
     */
    private static byte[] decodeTable;
    private static int tableSalt;
    private static int tempIndex;
    private static int tempIndexNext;
    private static int fieldCounter;
    private static int stateIndex;
    private static int checkValue;

    public PropertyViewIcon(Context context) {
        this(context, null);
    }

    public void setName(int nameRes) {
        int i2 = stateIndex + 85;
        fieldCounter = i2 % 128;
        int i3 = i2 % 2;
        this.binding.name.setText(nameRes);
        if (i3 != 0) {
            throw null;
        }
    }

    public PropertyViewIcon(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public void setName(String name) {
        int i = stateIndex + 75;
        fieldCounter = i % 128;
        int i2 = i % 2;
        this.binding.name.setText(name);
        int i3 = fieldCounter + 107;
        stateIndex = i3 % 128;
        if ((i3 % 2 == 0 ? '$' : 'J') == 36) {
            throw null;
        }
    }

    public PropertyViewIcon(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The three-argument constructor also ends here, so the layout is inflated exactly once
        // whichever constructor is used.
        readStyledAttributes(attributeSet);
    }

    public PropertyViewIcon(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        readStyledAttributes(attributeSet);
    }

    // Decodes an encoded string: shifts each char, transforms it through a reflectively
    // resolved method, then optionally rotates and reverses the result.
    private static void decodeString(String encoded, int length, int charOffset, boolean reverse, int rotation, Object[] result) {
        try {
            char[] charArray = null;
            if (encoded != null) {
                int i = tempIndexNext + 39;
                tempIndex = i % 128;
                if (i % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                charArray = encoded.toCharArray();
            }
            // The Approval object carries the loop index, the current char and the rotation
            // amount, so the reflectively invoked methods can read and change them.
            Approval approval = new Approval();
            char[] cArr = new char[length];
            approval.index = 0;
            int i2 = tempIndexNext + 11;
            tempIndex = i2 % 128;
            int i3 = i2 % 2;
            while (true) {
                int i4 = approval.index;
                if (i4 >= length) {
                    break;
                }
                int i5 = tempIndexNext + 87;
                tempIndex = i5 % 128;
                int i6 = i5 % 2;
                approval.current = charArray[i4];
                // Each output char starts as the input char plus charOffset, and the first cached
                // method then replaces it, also taking checkValue.
                cArr[i4] = (char) (charOffset + approval.current);
                Object[] objArr3 = {Integer.valueOf(cArr[i4]), Integer.valueOf(checkValue)};
                // Each method is resolved by reflection only on a cache miss and stored under its
                // integer key, so later calls skip the lookup.
                Object obj = LayoutInfo.methodCache.get(Integer.valueOf(-1527143316));
                if (obj == null) {
                    Class cls = (Class) LayoutInfo.resolveClass((char) (KeyEvent.normalizeMetaState(0) + 41959), 2250 - TextUtils.lastIndexOf("", '0', 0), 29 - TextUtils.getTrimmedLength(""));
                    Object[] nameHolder = new Object[1];
                    decodeName((byte) 1, 0, 0, nameHolder);
                    obj = cls.getMethod((String) nameHolder[0], int.class, int.class);
                    LayoutInfo.methodCache.put(-1527143316, obj);
                }
                cArr[i4] = ((Character) ((Method) obj).invoke(null, objArr3)).charValue();
                Object[] objArr4 = {approval, approval};
                Object obj2 = LayoutInfo.methodCache.get(1424251102);
                if (obj2 == null) {
                    Class cls2 = (Class) LayoutInfo.resolveClass((char) View.resolveSize(0, 0), TextUtils.lastIndexOf("", '0', 0) + 486, (byte) KeyEvent.getModifierMetaStateMask() + 30);
                    Object[] nameHolder2 = new Object[1];
                    decodeName((byte) 0, 0, 0, nameHolder2);
                    obj2 = cls2.getMethod((String) nameHolder2[0], Object.class, Object.class);
                    LayoutInfo.methodCache.put(1424251102, obj2);
                }
                ((Method) obj2).invoke(null, objArr4);
            }
            // Rotates the chars left by rotation places: with length 5 and rotation 2, "abcde"
            // becomes "cdeab". A rotation larger than length makes arraycopy throw.
            if (!(rotation <= 0)) {
                approval.shift = rotation;
                char[] cArr2 = new char[length];
                System.arraycopy(cArr, 0, cArr2, 0, length);
                System.arraycopy(cArr2, 0, cArr, length - approval.shift, approval.shift);
                System.arraycopy(cArr2, approval.shift, cArr, 0, length - approval.shift);
            }
            if (reverse) {
                char[] cArr3 = new char[length];
                approval.index = 0;
                while (true) {
                    int i7 = approval.index;
                    if (i7 >= length) {
                        break;
                    }
                    int i8 = tempIndex + 3;
                    tempIndexNext = i8 % 128;
                    if ((i8 % 2 != 0 ? '[' : '.') != 91) {
                        cArr3[i7] = cArr[(length << i7) % 1];
                        Object[] objArr5 = {approval, approval};
                        Object obj3 = LayoutInfo.methodCache.get(1424251102);
                        if (obj3 == null) {
                            Class cls3 = (Class) LayoutInfo.resolveClass((char) KeyEvent.keyCodeFromString(""), 485 - TextUtils.getOffsetBefore("", 0), 29 - View.MeasureSpec.getSize(0));
                            Object[] nameHolder3 = new Object[1];
                            decodeName((byte) 0, 0, 0, nameHolder3);
                            obj3 = cls3.getMethod((String) nameHolder3[0], Object.class, Object.class);
                            LayoutInfo.methodCache.put(1424251102, obj3);
                        }
                        ((Method) obj3).invoke(null, objArr5);
                    } else {
                        // Reads from the mirrored index, so "abc" becomes "cba" when every pass
                        // takes this branch.
                        cArr3[i7] = cArr[length - i7 - 1];
                        Object[] objArr6 = {approval, approval};
                        Object obj4 = LayoutInfo.methodCache.get(1424251102);
                        if (obj4 == null) {
                            Class cls4 = (Class) LayoutInfo.resolveClass((char) (ViewConfiguration.getLongPressTimeout() >> 16), ((ViewConfiguration.getPressedStateDuration() >> 16) + 485), 29 - (ViewConfiguration.getScrollBarSize() >> 8));
                            Object[] nameHolder4 = new Object[1];
                            decodeName((byte) 0, 0, 0, nameHolder4);
                            obj4 = cls4.getMethod((String) nameHolder4[0], Object.class, Object.class);
                            LayoutInfo.methodCache.put(1424251102, obj4);
                        }
                        ((Method) obj4).invoke(null, objArr6);
                    }
                }
                cArr = cArr3;
            }
            // The result is handed back through the caller's one-element array rather than as a
            // return value.
            result[0] = new String(cArr);
        } catch (Throwable th) {
            // Reflective failures are rethrown as their underlying cause.
            Throwable cause = th.getCause();
            // Method.invoke wraps any exception thrown by the target, so the cause is unwrapped
            // and rethrown without a checked-exception declaration.
            throw sneakyThrow(cause != null ? cause : th);
        }
    }

    // Builds a short name from the decode table.
    private static void decodeName(byte seed, int start, int extra, Object[] result) {
        // Each call in this class passes extra as 0, so out holds a single byte and the loop
        // returns on its first pass without reading the table.
        int length = 1 - extra * 2;
        byte[] table = decodeTable;
        int offset = start * 2 + 4;
        int value = seed * 3 + 98;
        byte[] out = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            position = 0;
            value = offset + -last;
            offset++;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor with 0 maps each byte straight to a char whose high byte
                // is zero.
                result[0] = new String(out, 0);
                return;
            }
            position++;
            value += -table[offset];
            offset++;
        }
    }

    /**
     * Runs from the static initializer, so the table and salt are set before any instance exists.
     */
    static void decrypt() {
        decodeTable = new byte[]{};
        tableSalt = 74;
    }

    private void readStyledAttributes(AttributeSet attributeSet) {
        int i = 99;
        // Inflating with this as root attaches the row layout directly to this LinearLayout before
        // anything reads the binding.
        this.binding = OnboardSdkResultsPropertyViewIconBinding.bind(inflate(getContext(), R.layout.onboard_sdk_results_property_view_icon, this));
        // With no AttributeSet, as when built from code, the attribute reading is skipped and the
        // layout's own defaults stay.
        if (attributeSet != null) {
            i = 51;
        }
        if (i != 99) {
            int i2 = stateIndex + 75;
            fieldCounter = i2 % 128;
            int i3 = i2 % 2;
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.onboard_sdk_PropertyView, 0, 0);
            // A missing index attribute falls back to 0, so the row still shows a formatted index.
            setIndex(obtainStyledAttributes.getInteger(R.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0));
            int resourceId = obtainStyledAttributes.getResourceId(R.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);
            // A resource id of 0 means the name attribute was absent, so the layout's default text
            // is kept.
            if (!(resourceId == 0)) {
                int i4 = fieldCounter + 51;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
                this.binding.name.setText(resourceId);
                if ((i5 == 0 ? '4' : '\f') != 12) {
                    throw null;
                }
            }
            // Returns the TypedArray to the system's pool; it must not be used after this.
            obtainStyledAttributes.recycle();
        }
    }

    private void updateIcon() {
        int i = fieldCounter + 27;
        stateIndex = i % 128;
        int i2 = i % 2;
        // Throws a NullPointerException if no status has been set, because status is dereferenced
        // directly.
        this.binding.icon.setImageResource(this.status.getIconResId());
        int i3 = fieldCounter + 15;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setIndex(int index) {
        int i2 = fieldCounter + 91;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        TextView textView = this.binding.index;
        Locale locale = Locale.US;
        Object[] objArr = {Integer.valueOf(index)};
        Object[] objArr2 = new Object[1];
        decodeString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2, ExpandableListView.getPackedPositionChild(0L) + 148, true, -TextUtils.indexOf("", '0', 0, 0), objArr2);
        // Locale.US keeps the digits ASCII whatever the device locale is; the interned pattern
        // comes from decodeString.
        textView.setText(String.format(locale, ((String) objArr2[0]).intern(), objArr));
        int i4 = stateIndex + 39;
        fieldCounter = i4 % 128;
        if ((i4 % 2 != 0 ? '*' : 'O') != 'O') {
            throw null;
        }
    }

    public void setValue(Pair<String, ResultsStatus> pair) {
        int i = fieldCounter + 21;
        stateIndex = i % 128;
        int i2 = i % 2;
        // Only the status half of the pair is used; the string in pair.first is ignored here.
        this.status = pair.second;
        updateIcon();
        if (i2 == 0) {
            throw null;
        }
        int i3 = stateIndex + 125;
        fieldCounter = i3 % 128;
        if ((i3 % 2 != 0 ? '`' : (char) 11) != 11) {
            int i4 = 20 / 0;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        decrypt();
        tempIndex = 0;
        tempIndexNext = 1;
        fieldCounter = 0;
        stateIndex = 1;
        // Fixed seed passed with every char to the first reflective method in decodeString.
        checkValue = 1270198569;
    }
}
