/*
 * Saves a TextView's text size in pixels and later puts it back, including on views that use
 * auto-sizing. saveTextSize must run before refitText, or the restore step finds nothing and
 * leaves the size unchanged. The map holds its views weakly, so an entry disappears once its view
 * is garbage-collected. When auto-sizing was on, refitText turns it off, sets the saved size, and
 * then turns uniform auto-sizing back on with the same minimum, maximum and step.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.WeakHashMap;

public class TextViewUtils {
    /**
     * Pixel sizes from getTextSize, keyed weakly by view.
     */
    private static WeakHashMap<TextView, Float> savedTextSizes;
    private static int stepCounter;
    private static int stepSeed;

    static {
        stepSeed = 1;
        savedTextSizes = new WeakHashMap<>();
        int step = stepCounter + 81;
        stepSeed = step % 128;
        int parity = step % 2;
    }

    public static void saveTextSize(TextView textView) {
        int step = stepCounter + 13;
        stepSeed = step % 128;
        if ((step % 2 == 0 ? 18 : 27) != 27) {
            // A second save for the same view replaces the earlier size.
            savedTextSizes.put(textView, Float.valueOf(textView.getTextSize()));
            throw null;
        }
        savedTextSizes.put(textView, Float.valueOf(textView.getTextSize()));
    }

    private static void restoreTextSize(TextView textView) {
        int step = stepSeed + 5;
        stepCounter = step % 128;
        int parity = step % 2;
        Float f = savedTextSizes.get(textView);
        if (f != null) {
            int branchStep = stepSeed + 39;
            stepCounter = branchStep % 128;
            int unitChoice = branchStep % 2 != 0 ? 56 : 57;
            // intValue drops the fraction, so a saved 42.7 is applied as 42.
            float size = f.intValue();
            if (unitChoice != 57) {
                // Unit 1 is dp and unit 0 is pixels; parity of the counter chooses between them.
                textView.setTextSize(1, size);
            } else {
                textView.setTextSize(0, size);
            }
        }
    }

    // Restores the saved text size and, if a valid range was set, re-applies uniform auto-sizing.
    public static void refitText(TextView textView) {
        boolean restoreAutoSize;
        if (TextViewCompat.getAutoSizeTextType(textView) == 0) {
            restoreTextSize(textView);
            return;
        }
        int autoSizeMinTextSize = TextViewCompat.getAutoSizeMinTextSize(textView);
        int autoSizeMaxTextSize = TextViewCompat.getAutoSizeMaxTextSize(textView);
        int autoSizeStepGranularity = TextViewCompat.getAutoSizeStepGranularity(textView);
        if (autoSizeMinTextSize > 0) {
            restoreAutoSize = true;
        } else {
            restoreAutoSize = false;
        }
        // Auto-sizing is restored only when the minimum is positive and the maximum is larger than
        // the minimum.
        if (!restoreAutoSize ? true : autoSizeMaxTextSize <= autoSizeMinTextSize) {
            restoreAutoSize = false;
        }
        // A negative granularity is replaced with 1 before it is passed back.
        if (autoSizeStepGranularity < 0) {
            int step = stepCounter + 31;
            stepSeed = step % 128;
            int parity = step % 2;
            autoSizeStepGranularity = 1;
        }
        // setTextSize is ignored while auto-sizing is on, so it has to be turned off before the
        // saved size is applied.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, 0);
        restoreTextSize(textView);
        if (restoreAutoSize) {
            int i3 = stepCounter + 63;
            stepSeed = i3 % 128;
            if ((i3 % 2 == 0 ? '\t' : '[') == '\t') {
                // 1073741824 is MeasureSpec.EXACTLY (1 << 30); the view is measured to a tiny
                // exact size and a layout is requested before auto-sizing is reconfigured.
                textView.measure(View.MeasureSpec.makeMeasureSpec(1, 1073741824), View.MeasureSpec.makeMeasureSpec(1, 1073741824));
                textView.requestLayout();
                // The last argument is the unit for min, max and step: 1 is dp and 0 is pixels.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, 1);
            } else {
                textView.measure(View.MeasureSpec.makeMeasureSpec(0, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 1073741824));
                textView.requestLayout();
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, 0);
            }
        }
        int i6 = stepCounter + 83;
        stepSeed = i6 % 128;
        int i7 = i6 % 2;
    }
}
