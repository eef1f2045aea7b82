/*
 * Resolves the camera screen's look-and-feel settings (colors, text, images, frame geometry,
 * toolbar size and visibility flags). Each value starts from a built-in default or an app resource
 * and is replaced by the value from DocumentReader.Instance().customization() when that value is
 * set and passes a format or range check. Methods that need app resources take a Context, look up
 * a no-argument method by name through reflection, call it on that Context, and read a color,
 * drawable or dimension from the result as Resources. Color strings go through Color.parseColor; a
 * parse failure is logged with RegulaLog and the fallback is kept. The class holds no state, so
 * the getters read the current customization on every call.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.widget.ImageView;

import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.results.DocumentReaderScenarioFull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import textcodec.BaseSeed;
import textcodec.BiasSeed;
import textcodec.CodePointReader;
import textcodec.GlyphCodec;
import textcodec.KeyedDecoder;
import textcodec.LabelDecoder;
import textcodec.LiteralDecoder;
import textcodec.MaskSeed;
import textcodec.MixSeed;
import textcodec.NameDecoder;
import textcodec.OffsetSeed;
import textcodec.PadSeed;
import textcodec.PairKeyDecoder;
import textcodec.PhraseDecoder;
import textcodec.SaltSeed;
import textcodec.ShiftSeed;
import textcodec.SymbolDecoder;
import textcodec.TextDecoder;
import textcodec.TokenDecoder;
import textcodec.WordDecoder;

/**
 * Holder of static lookups only, with no fields, so every result depends only on the arguments,
 * the singleton's customization and the app resources.
 */
class ProxyParamsCustomization {
    /**
     * Base accent color: the reg_purple resource color unless the customization holds a parseable
     * tint string. statusBackgroundColor, multipageButtonColor, resultStatusBackgroundColor and
     * activityIndicatorColor start from this value, so changing it shifts their defaults too. For
     * example, a tint of "#00AA00" yields 0xFF00AA00, while "not-a-color" is logged and reg_purple
     * is returned.
     */
    static int tintColor(Context c) {
        try {
            // Loads a class and a no-argument method using the names the decoders return. The
            // method is then called on the Context, and its result is cast to Resources.
            Class<?> targetClass = Class.forName(SymbolDecoder.decode("", (short) (SaltSeed.value() ^ 0x37cb),
                    (short) (SaltSeed.value() ^ 0xacf)));
            Method method = targetClass.getMethod(WordDecoder.unmask("", (short) (OffsetSeed.value() ^ 0x18b2)), new Class[0]);
            Object result;
            try {
                // Access checks are turned off before the call. invoke passes no arguments,
                // matching the empty parameter list given to getMethod.
                method.setAccessible(true);
                result = method.invoke(c, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The single-argument Resources.getColor ignores the theme. If the cast fails because
            // the reflected method returns something else, the ClassCastException leaves through
            // the outer catch.
            int tintColor =
                    ((Resources) result).getColor(R.color.reg_purple);

            // Null and empty strings both mean "not set", so only a non-empty string reaches
            // parseColor.
            if (DocumentReader.Instance().customization().getTintColor() != null && !DocumentReader.Instance().customization().getTintColor().isEmpty()) {
                try {
                    // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
                    // IllegalArgumentException for anything else. The catch below then keeps the
                    // resource color.
                    tintColor = Color.parseColor(DocumentReader.Instance().customization().getTintColor());
                } catch (Exception e) {
                    RegulaLog.d(e);
                }
            }

            return tintColor;
        } catch (Throwable thrown) {
            // Anything thrown above leaves through rethrow without being wrapped, including lookup
            // failures such as ClassNotFoundException or NoSuchMethodException and exceptions from
            // the invoked method. That is why the signature needs no throws clause.
            throw rethrow(thrown);
        }
    }

    static int statusBackgroundColor(Context c) {
        // The tint color is computed first even when an override follows, so the reflective
        // resource lookup runs on every call. Any failure in that lookup propagates out of this
        // method.
        int statusBackgroundColor = tintColor(c);

        if (DocumentReader.Instance().customization().getStatusBackgroundColor() != null && !DocumentReader.Instance().customization().getStatusBackgroundColor().isEmpty()) {
            try {
                statusBackgroundColor = Color.parseColor(DocumentReader.Instance().customization().getStatusBackgroundColor());
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }

        return statusBackgroundColor;
    }

    /**
     * Returns -1 when no multiplier is set or when it is negative. Zero and positive values pass
     * through unchanged: 0.5 stays 0.5, and -0.2 gives -1.
     */
    static double statusPositionMultiplier() {
        double statusPositionMultiplier = -1;

        if (DocumentReader.Instance().customization().getStatusPositionMultiplier() != null
                && DocumentReader.Instance().customization().getStatusPositionMultiplier() >= 0) {
            statusPositionMultiplier = DocumentReader.Instance().customization().getStatusPositionMultiplier();
        }

        return statusPositionMultiplier;
    }

    static int statusTextColor() {
        // White is kept when the setting is missing or empty, or when parseColor rejects it.
        int statusTextColor = Color.WHITE;

        if (DocumentReader.Instance().customization().getStatusTextColor() != null && !DocumentReader.Instance().customization().getStatusTextColor().isEmpty()) {
            try {
                statusTextColor = Color.parseColor(DocumentReader.Instance().customization().getStatusTextColor());
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }

        return statusTextColor;
    }

    static Typeface statusTextFont() {
        // A null customization font leaves Typeface.DEFAULT in place.
        Typeface statusTextFont = Typeface.DEFAULT;

        if (DocumentReader.Instance().customization().getStatusTextFont() != null) {
            statusTextFont = DocumentReader.Instance().customization().getStatusTextFont();
        }

        return statusTextFont;
    }

    static int statusTextSize() {
        // The size floor is 8: a setting of 7 falls back to 14, while 8 or more, such as 20, is
        // used as is. This method applies no unit; the caller decides how the number is
        // interpreted.
        int statusTextSize = 14;
        if (DocumentReader.Instance().customization().getStatusTextSize() != null
                && DocumentReader.Instance().customization().getStatusTextSize() >= 8) {
            statusTextSize = DocumentReader.Instance().customization().getStatusTextSize();
        }
        return statusTextSize;
    }

    static ImageView.ScaleType helpAnimationImageScaleType () {
        // CENTER_INSIDE is used whenever the customization has no scale type for the help
        // animation image.
        ImageView.ScaleType helpAnimationFrontImageScaleType = ImageView.ScaleType.CENTER_INSIDE;
        if (DocumentReader.Instance().customization().getHelpAnimationImageScaleType() != null)
            helpAnimationFrontImageScaleType = DocumentReader.Instance().customization().getHelpAnimationImageScaleType();
        return helpAnimationFrontImageScaleType;
    }

    static ImageView.ScaleType multipageFrontImageScaleType () {
        // Same fallback rule as helpAnimationImageScaleType, applied to the front image of the
        // multipage animation.
        ImageView.ScaleType multipageAnimationFrontImageScaleType = ImageView.ScaleType.CENTER_INSIDE;
        if (DocumentReader.Instance().customization().getMultipageAnimationFrontImageScaleType() != null)
            multipageAnimationFrontImageScaleType = DocumentReader.Instance().customization().getMultipageAnimationFrontImageScaleType();
        return multipageAnimationFrontImageScaleType;
    }

    static ImageView.ScaleType multipageBackImageScaleType () {
        // Same fallback rule, applied to the back image of the multipage animation.
        ImageView.ScaleType multipageAnimationBackImageScaleType = ImageView.ScaleType.CENTER_INSIDE;
        if (DocumentReader.Instance().customization().getMultipageAnimationBackImageScaleType() != null)
            multipageAnimationBackImageScaleType = DocumentReader.Instance().customization().getMultipageAnimationBackImageScaleType();
        return multipageAnimationBackImageScaleType;
    }

    static Matrix helpAnimationImageMatrix () {
        // No fallback is applied here, unlike the scale-type getters, so whatever the
        // customization holds, null included, reaches the caller.
        return DocumentReader.Instance().customization().getHelpAnimationImageMatrix();
    }

    static Matrix multipageFrontImageMatrix () {
        return DocumentReader.Instance().customization().getMultipageAnimationFrontImageMatrix();
    }

    static Matrix multipageBackImageMatrix () {
        return DocumentReader.Instance().customization().getMultipageAnimationBackImageMatrix();
    }

    /**
     * Picks the built-in help image by scenario. When scenario.name equals the LiteralDecoder
     * result, the bank-card front image is loaded and tinted white; otherwise the plain card-front
     * image is used. A non-null customization drawable then replaces either choice, so the white
     * filter only ever lands on a built-in image. scenario and its name must be non-null, because
     * equals is called on scenario.name.
     */
    static Drawable helpAnimationDrawable (Context c, DocumentReaderScenarioFull scenario) {
        try {
            Drawable helpAnimationDrawable;
            if (scenario.name.equals(LiteralDecoder.decode("", (short) (OffsetSeed.value() ^ 0x4c3b)))) {
                // The class name is rebuilt code point by code point. GlyphCodec maps each code
                // point to an index, key plus the code point's position is subtracted and shift is
                // added, and the result is mapped back to a code point.
                short key = (short) (BaseSeed.value() ^ 0xffff8476);
                short shift = (short) (BaseSeed.value() ^ 0xffffc2f1);
                // The buffer is sized by char count. count records how many code points were
                // actually written, and only that many are turned into the String, since a code
                // point can span two chars.
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - (key + count) + shift);
                    count++;
                }
                Class<?> targetClass = Class.forName(new String(codePoints, 0, count));
                Method method = targetClass.getMethod(LabelDecoder.decode("", (short) (OffsetSeed.value() ^ 0x79a4),
                        (short) (OffsetSeed.value() ^ 0x24f2)), new Class[0]);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(c, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // The bank-card branch uses its own front image resource, distinct from the
                // card-front image used by the other branch and by multipageFrontImageDrawable.
                helpAnimationDrawable = ((Resources) result).getDrawable(R.drawable.reg_capture_activity_bank_card_front);
                // A second reflective call on the Context supplies the Resources from which
                // android.R.color.white is read for the filter.
                Class<?> otherClass = Class.forName(PairKeyDecoder.unmask("", (short) (BaseSeed.value() ^ 0xffffb6b4),
                        (short) (BaseSeed.value() ^ 0xffffa6b6)));
                Method otherMethod = otherClass.getMethod(NameDecoder.decode("", (short) (MixSeed.value() ^ 0xffffabe6),
                        (short) (MixSeed.value() ^ 0xffff9f63)), new Class[0]);
                Object otherResult;
                try {
                    otherMethod.setAccessible(true);
                    otherResult = otherMethod.invoke(c, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // SRC_ATOP keeps the image's own alpha and paints white over its visible pixels,
                // so the built-in image shows as a white silhouette.
                helpAnimationDrawable.setColorFilter(((Resources) otherResult).getColor(android.R.color.white),
                        PorterDuff.Mode.SRC_ATOP);
            } else {
                Class<?> targetClass = Class.forName(LiteralDecoder.unmask("", (short) (SaltSeed.value() ^ 0x5b68)));
                Method method = targetClass.getMethod(WordDecoder.decode("", (short) (ShiftSeed.value() ^ 0xffff8587)), new Class[0]);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(c, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                helpAnimationDrawable = ((Resources) result).getDrawable(R.drawable.reg_capture_activity_card_front);
            }

            // The override check comes after the branch, so a custom image wins for every
            // scenario.
            if (DocumentReader.Instance().customization().getHelpAnimationImageDrawable() != null) {
                helpAnimationDrawable = DocumentReader.Instance().customization().getHelpAnimationImageDrawable();
            }

            return helpAnimationDrawable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Unlike the other reflective getters, this one declares throws Throwable instead of routing
     * failures through rethrow, so callers must catch or declare Throwable.
     */
    static Drawable multipageBackImageDrawable (Context c) throws Throwable {
        Class<?> targetClass = Class.forName(NameDecoder.decode("", (short) (MixSeed.value() ^ 0xffffae32)));
        Method method = targetClass.getMethod(SymbolDecoder.decode("", (short) (MixSeed.value() ^ 0xffffc470),
                (short) (MixSeed.value() ^ 0xffff86b8)), new Class[0]);
        Object result;
        try {
            method.setAccessible(true);
            result = method.invoke(c, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // The default is the card-back drawable; a non-null customization image replaces it.
        Drawable multipageAnimationBackImage = ((Resources) result).getDrawable(R.drawable.reg_capture_activity_card_back);

        if (DocumentReader.Instance().customization().getMultipageAnimationBackImage() != null) {
            multipageAnimationBackImage = DocumentReader.Instance().customization().getMultipageAnimationBackImage();
        }

        return multipageAnimationBackImage;
    }

    /**
     * Also declares throws Throwable rather than using rethrow. The default is the card-front
     * drawable, overridden by the customization front image when that is non-null.
     */
    static Drawable multipageFrontImageDrawable (Context c) throws Throwable {
        Class<?> targetClass = Class.forName(WordDecoder.decode("", (short) (BaseSeed.value() ^ 0xffffdef0)));
        Method method = targetClass.getMethod(NameDecoder.decode("", (short) (SaltSeed.value() ^ 0x7b46)), new Class[0]);
        Object result;
        try {
            method.setAccessible(true);
            result = method.invoke(c, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        Drawable multipageAnimationFrontImage = ((Resources) result).getDrawable(R.drawable.reg_capture_activity_card_front);

        if (DocumentReader.Instance().customization().getMultipageAnimationFrontImage() != null) {
            multipageAnimationFrontImage = DocumentReader.Instance().customization().getMultipageAnimationFrontImage();
        }

        return multipageAnimationFrontImage;
    }

    static int multipageButtonColor (Context c) {
        // Starts from the tint color and switches to the customization's button background color
        // only when that string is non-empty and parses.
        int multipageButtonBackgroundColor = tintColor(c);

        if (DocumentReader.Instance().customization().getMultipageButtonBackgroundColor() != null && !DocumentReader.Instance().customization().getMultipageButtonBackgroundColor().isEmpty()) {
            try {
                multipageButtonBackgroundColor = Color.parseColor(DocumentReader.Instance().customization().getMultipageButtonBackgroundColor());
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }

        return multipageButtonBackgroundColor;
    }

    /**
     * Because && binds tighter than ||, the result is false only when the scenario-name test
     * fails, the process result is capture mode one or two, and CameraUtil reports a WP7 device.
     * In every other case the customization's background-mask flag decides. scenario.name must be
     * non-null.
     */
    static boolean showBackgroundMask (DocumentReaderScenarioFull scenario, int processResult) {
        boolean result = false;
        if (!scenario.name.equals("") && !scenario.name.equals("") ||
                !ProxyFunctionality.isCaptureModeOneOrTwo(processResult) ||
                !CameraUtil.isWP7Device()) {
            result = DocumentReader.Instance().customization().isShowBackgroundMask();
        }

        return result;
    }

    static boolean showNextPageAnimation () {
        return DocumentReader.Instance().customization().isShowNextPageAnimation();
    }

    static boolean showHelpAnimation () {
        return DocumentReader.Instance().customization().isShowHelpAnimation();
    }

    /**
     * Torch-on icon: the reg_flash_on drawable unless the customization supplies an image.
     * Reflective and resource failures propagate through rethrow.
     */
    static Drawable torchOnDrawable (Context c) {
        try {
            Class<?> targetClass = Class.forName(PhraseDecoder.unmask("", (short) (ShiftSeed.value() ^ 0xfffff082)));
            Method method = targetClass.getMethod(TextDecoder.unmask("", (short) (MaskSeed.value() ^ 0xffffa409)), new Class[0]);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(c, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Drawable torchOnDrawable = ((Resources) result).getDrawable(R.drawable.reg_flash_on);

            if (DocumentReader.Instance().customization().getTorchImageOnDrawable() != null) {
                torchOnDrawable = DocumentReader.Instance().customization().getTorchImageOnDrawable();
            }

            return torchOnDrawable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Torch-off counterpart of torchOnDrawable, defaulting to reg_flash_off.
     */
    static Drawable torchOffDrawable (Context c) {
        try {
            Class<?> targetClass = Class.forName(KeyedDecoder.unmask("", (short) (BaseSeed.value() ^ 0xffffa558),
                    (short) (BaseSeed.value() ^ 0xffffdc59)));
            Method method = targetClass.getMethod(TokenDecoder.decode("", (short) (MaskSeed.value() ^ 0xffffde1f),
                    (short) (MaskSeed.value() ^ 0xffff859e)), new Class[0]);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(c, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Drawable torchOffDrawable = ((Resources) result).getDrawable(R.drawable.reg_flash_off);

            if (DocumentReader.Instance().customization().getTorchImageOffDrawable() != null) {
                torchOffDrawable = DocumentReader.Instance().customization().getTorchImageOffDrawable();
            }

            return torchOffDrawable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static boolean showStatusMessages () {
        return DocumentReader.Instance().customization().isShowStatusMessages();
    }

    /**
     * The default comes from reg_img_button_size via getDimension, which is already in pixels. A
     * positive override is treated as dp and converted: 48 dp on a screen of density 2.0 gives
     * 96.0 px. A null, zero or negative setting keeps the resource value.
     */
    static float toolbarSize(Context c) {
        try {
            Class<?> targetClass = Class.forName(LabelDecoder.decode("", (short) (MixSeed.value() ^ 0xffffb65a)));
            Method method = targetClass.getMethod(KeyedDecoder.decode("", (short) (SaltSeed.value() ^ 0x2ba),
                    (short) (SaltSeed.value() ^ 0x76f2)), new Class[0]);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(c, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            float toolbarSize = ((Resources) result).getDimension(R.dimen.reg_img_button_size);

            if (DocumentReader.Instance().customization().getToolbarSize() != null && DocumentReader.Instance().customization().getToolbarSize() > 0) {
                // The override path makes a second reflective call only to obtain the display
                // metrics needed for the dp conversion.
                Class<?> otherClass = Class.forName(TextDecoder.decode("", (short) (PadSeed.value() ^ 0x2e15)));
                Method otherMethod = otherClass.getMethod(PhraseDecoder.decode("", (short) (MaskSeed.value() ^ 0xffffe952)), new Class[0]);
                Object otherResult;
                try {
                    otherMethod.setAccessible(true);
                    otherResult = otherMethod.invoke(c, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                toolbarSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, DocumentReader.Instance().customization().getToolbarSize(), ((Resources) otherResult).getDisplayMetrics());
            }

            return toolbarSize;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Accepts values from 0 to 1 inclusive; anything outside that range, or null, gives 0.3. For
     * example, 1.2 returns 0.3 and 0 returns 0.
     */
    static float backgroundMaskAlpha() {
        float backgroundMaskAlpha = 0.3f;

        if (DocumentReader.Instance().customization().getBackgroundMaskAlpha() != null &&
                DocumentReader.Instance().customization().getBackgroundMaskAlpha() >= 0 &&
                DocumentReader.Instance().customization().getBackgroundMaskAlpha() <= 1) {
            backgroundMaskAlpha = DocumentReader.Instance().customization().getBackgroundMaskAlpha();
        }

        return backgroundMaskAlpha;
    }

    static int cameraFrameDefaultColor() {
        // Default frame color is white, kept when the setting is empty or fails to parse.
        int cameraFrameDefaultColor = Color.WHITE;

        if (DocumentReader.Instance().customization().getCameraFrameDefaultColor() != null && !DocumentReader.Instance().customization().getCameraFrameDefaultColor().isEmpty()) {
            try {
                cameraFrameDefaultColor = Color.parseColor(DocumentReader.Instance().customization().getCameraFrameDefaultColor());
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }

        return cameraFrameDefaultColor;
    }

    static int cameraFrameActiveColor() {
        // Active frame color defaults to green, with the same empty-or-unparseable fallback as the
        // default frame color.
        int cameraFrameActiveColor = Color.GREEN;

        if (DocumentReader.Instance().customization().getCameraFrameActiveColor() != null && !DocumentReader.Instance().customization().getCameraFrameActiveColor().isEmpty()) {
            try {
                cameraFrameActiveColor = Color.parseColor(DocumentReader.Instance().customization().getCameraFrameActiveColor());
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }

        return cameraFrameActiveColor;
    }

    /**
     * The default is a drawable loaded from the transparent color resource, so without a custom
     * image the border background draws nothing visible.
     */
    static Drawable borderBackgroundDrawable (Context c) {
        try {
            Class<?> targetClass = Class.forName(LiteralDecoder.decode("", (short) (OffsetSeed.value() ^ 0x7025)));
            Method method = targetClass.getMethod(PairKeyDecoder.decode("",
                    (short) (ShiftSeed.value() ^ 0xfffff90e), (short) (ShiftSeed.value() ^ 0xfffff75f)), new Class[0]);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(c, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Drawable borderBackgroundImage = ((Resources) result).getDrawable(android.R.color.transparent);

            if (DocumentReader.Instance().customization().getBorderBackgroundImage() != null) {
                borderBackgroundImage = DocumentReader.Instance().customization().getBorderBackgroundImage();
            }

            return borderBackgroundImage;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The default is reg_crop_frame_thickness in pixels, truncated to int. A positive override is
     * treated as dp, converted and truncated: 3 dp at density 1.5 gives 4.5, stored as 4.
     */
    static int cameraFrameBorderWidth(Context c) {
        try {
            Class<?> targetClass = Class.forName(LabelDecoder.decode("", (short) (MixSeed.value() ^ 0xffffb072),
                    (short) (MixSeed.value() ^ 0xffffff10)));
            Method method = targetClass.getMethod(PairKeyDecoder.unmask("", (short) (OffsetSeed.value() ^ 0x5bba),
                    (short) (OffsetSeed.value() ^ 0xcc1)), new Class[0]);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(c, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int cameraFrameBorderWidth = (int) ((Resources) result).getDimension(R.dimen.reg_crop_frame_thickness);

            if (DocumentReader.Instance().customization().getCameraFrameBorderWidth() != null && DocumentReader.Instance().customization().getCameraFrameBorderWidth() > 0) {
                Class<?> otherClass = Class.forName(NameDecoder.decode("",
                        (short) (ShiftSeed.value() ^ 0xffffebfe), (short) (ShiftSeed.value() ^ 0xffffe4af)));
                Method otherMethod = otherClass.getMethod(LiteralDecoder.unmask("", (short) (ShiftSeed.value() ^ 0xffffaf55)), new Class[0]);
                Object otherResult;
                try {
                    otherMethod.setAccessible(true);
                    otherResult = otherMethod.invoke(c, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                cameraFrameBorderWidth = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, DocumentReader.Instance().customization().getCameraFrameBorderWidth(), ((Resources) otherResult).getDisplayMetrics());
            }

            return cameraFrameBorderWidth;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * cameraMode must be non-null. A mode of "max" short-circuits to 0 before any setting is read.
     * Otherwise a positive customization ratio wins; next comes the scenario's positive
     * double-page ratio for PDF417; then the scenario's positive landscape ratio when the
     * cameraMode test passes; and otherwise 1.59.
     */
    static double cameraFrameLandscapeAspectRatio(String cameraMode, boolean isPdf417, DocumentReaderScenarioFull scenario) {
        double landscapeAspectRatio = 1.59;

        if (cameraMode.equals("max"))
            return 0;
        else {
            if (DocumentReader.Instance().customization().getCameraFrameLandscapeAspectRatio() != null && DocumentReader.Instance().customization().getCameraFrameLandscapeAspectRatio() > 0)
                landscapeAspectRatio = DocumentReader.Instance().customization().getCameraFrameLandscapeAspectRatio();
            else {
                // The double-page spread ratio is considered only for PDF417. If it is zero or
                // negative, the single-page ratio check is tried instead of stopping at the
                // default.
                if (isPdf417 && scenario.frameKWHDoublePageSpreadLandscape > 0)
                    landscapeAspectRatio = scenario.frameKWHDoublePageSpreadLandscape;
                else if (!cameraMode.equals("") && scenario.frameKWHLandscape > 0)
                    landscapeAspectRatio = scenario.frameKWHLandscape;
            }
        }

        return landscapeAspectRatio;
    }

    /**
     * Same precedence as the landscape ratio, using the portrait fields and a default of 1.42.
     * "max" again returns 0.
     */
    static double cameraFramePortraitAspectRatio(String cameraMode, boolean isPdf417, DocumentReaderScenarioFull scenario) {
        double portraitAspectRatio = 1.42;

        if (cameraMode.equals("max"))
            return 0;
        else {
            if (DocumentReader.Instance().customization().getCameraFramePortraitAspectRatio() != null && DocumentReader.Instance().customization().getCameraFramePortraitAspectRatio() > 0)
                portraitAspectRatio = DocumentReader.Instance().customization().getCameraFramePortraitAspectRatio();
            else {
                if (isPdf417 && scenario.frameKWHDoublePageSpreadPortrait > 0)
                    portraitAspectRatio = scenario.frameKWHDoublePageSpreadPortrait;
                else if (!cameraMode.equals("") && scenario.frameKWHPortrait > 0)
                    portraitAspectRatio = scenario.frameKWHPortrait;
            }
        }

        return portraitAspectRatio;
    }

    /**
     * The default radius is 10. A setting of 0 counts as unset and also yields 10; only positive
     * values replace it.
     */
    static float cameraFrameCornerRadius() {
        float cameraFrameCornerRadius = 10;

        if (DocumentReader.Instance().customization().getCameraFrameCornerRadius() != null && DocumentReader.Instance().customization().getCameraFrameCornerRadius() > 0)
            cameraFrameCornerRadius = DocumentReader.Instance().customization().getCameraFrameCornerRadius();

        return cameraFrameCornerRadius;
    }

    static int cameraFrameLineLength(Context c) {
        try {
            // The length is chosen in dp before any conversion, so both the default 25 and a
            // positive override go through the same dp-to-pixel step below.
            int cameraFrameLineLength = 25;

            if (DocumentReader.Instance().customization().getCameraFrameLineLength() != null && DocumentReader.Instance().customization().getCameraFrameLineLength() > 0)
                cameraFrameLineLength = DocumentReader.Instance().customization().getCameraFrameLineLength();

            Class<?> targetClass = Class.forName(WordDecoder.decode("",
                    (short) (ShiftSeed.value() ^ 0xffff9929)));
            // The method name is rebuilt by raising each code point's GlyphCodec index by three
            // times key plus the code point's position.
            short key = (short) (ShiftSeed.value() ^ 0xffffa8f8);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                codePoints[count] = codec.fromIndex(key + key + key + count + codec.toIndex(codePoint));
                count++;
            }
            Method method = targetClass.getMethod(new String(codePoints, 0, count), new Class[0]);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(c, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // Converts dp to pixels and truncates to int. For example, 25 dp at density 3.0 gives
            // 75 px.
            return (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, cameraFrameLineLength, ((Resources) result).getDisplayMetrics());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static int cameraFrameOffsetWidth() {
        // Positive offsets pass through; null, zero and negative values give 0.
        return DocumentReader.Instance().customization().getCameraFrameOffsetWidth() != null && DocumentReader.Instance().customization().getCameraFrameOffsetWidth() > 0 ? DocumentReader.Instance().customization().getCameraFrameOffsetWidth() : 0;
    }

    static Paint.Cap cameraFrameLineCap() {
        // Line ends default to ROUND when the customization sets no cap.
        Paint.Cap cameraFrameLineCap = Paint.Cap.ROUND;

        if (DocumentReader.Instance().customization().getCameraFrameLineCap() != null)
            cameraFrameLineCap = DocumentReader.Instance().customization().getCameraFrameLineCap();

        return cameraFrameLineCap;
    }

    static int cameraFrameShapeType() {
        // Only 0 and 1 are accepted, with 0 as the default. A setting of 2 or -1 returns 0.
        int cameraFrameShapeType = 0;

        if (DocumentReader.Instance().customization().getCameraFrameShapeType() != null && DocumentReader.Instance().customization().getCameraFrameShapeType() >= 0 && DocumentReader.Instance().customization().getCameraFrameShapeType() <= 1)
            cameraFrameShapeType = DocumentReader.Instance().customization().getCameraFrameShapeType();

        return cameraFrameShapeType;
    }

    static double cameraFrameVerticalPositionMultiplier() {
        // Accepts 0 to 2 inclusive, with 1.0 as the default. For example, 2.5 gives 1.0 and 0 is
        // kept.
        double cameraFrameVerticalPositionMultiplier = 1.0;

        if (DocumentReader.Instance().customization().getCameraFrameVerticalPositionMultiplier() != null && DocumentReader.Instance().customization().getCameraFrameVerticalPositionMultiplier() >= 0 && DocumentReader.Instance().customization().getCameraFrameVerticalPositionMultiplier() <= 2)
            cameraFrameVerticalPositionMultiplier = DocumentReader.Instance().customization().getCameraFrameVerticalPositionMultiplier();

        return cameraFrameVerticalPositionMultiplier;
    }

    static Drawable captureButtonDrawable (Context c) {
        try {
            Class<?> targetClass = Class.forName(LabelDecoder.decode("",
                    (short) (MaskSeed.value() ^ 0xffffd4de)));
            // The method name is rebuilt by adding (position times step) XOR key to each code
            // point's index. Multiplication binds before ^, so the XOR applies to the product.
            short key = (short) (BiasSeed.value() ^ 0x354e);
            short step = (short) (BiasSeed.value() ^ 0x5d7e);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                codePoints[count] = codec.fromIndex((count * step ^ key) + codec.toIndex(codePoint));
                count++;
            }
            Method method = targetClass.getMethod(new String(codePoints, 0, count), new Class[0]);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(c, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The built-in camera button image is replaced by the customization drawable when one
            // is set.
            Drawable captureButtonDrawable = ((Resources) result).getDrawable(R.drawable.reg_capture_activity_camera);

            if (DocumentReader.Instance().customization().getCaptureButtonDrawable() != null) {
                captureButtonDrawable = DocumentReader.Instance().customization().getCaptureButtonDrawable();
            }

            return captureButtonDrawable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static Drawable closeButtonDrawable (Context c) {
        try {
            // The class name is rebuilt by adding key plus each code point's position to its
            // GlyphCodec index.
            short key = (short) (SaltSeed.value() ^ 0xe15);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                codePoints[count] = codec.fromIndex(key + count + codec.toIndex(codePoint));
                count++;
            }
            Class<?> targetClass = Class.forName(new String(codePoints, 0, count));
            Method method = targetClass.getMethod(TextDecoder.unmask("", (short) (SaltSeed.value() ^ 0x218e)), new Class[0]);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(c, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The default close icon is reg_close, used when the customization has no close button
            // drawable.
            Drawable closeButtonDrawable = ((Resources) result).getDrawable(R.drawable.reg_close);

            if (DocumentReader.Instance().customization().getCloseButtonDrawable() != null) {
                closeButtonDrawable = DocumentReader.Instance().customization().getCloseButtonDrawable();
            }

            return closeButtonDrawable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Camera switch icon: reg_camera_swap unless overridden. Failures propagate through rethrow.
     */
    static Drawable cameraSwitchButtonDrawable (Context c) {
        try {
            Class<?> targetClass = Class.forName(SymbolDecoder.decode("", (short) (MixSeed.value() ^ 0xffffcde3),
                    (short) (MixSeed.value() ^ 0xffffb5e1)));
            Method method = targetClass.getMethod(WordDecoder.unmask("", (short) (BaseSeed.value() ^ 0xffffc8f5)), new Class[0]);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(c, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Drawable cameraSwitchButtonDrawable = ((Resources) result).getDrawable(R.drawable.reg_camera_swap);

            if (DocumentReader.Instance().customization().getCameraSwitchButtonDrawable() != null) {
                cameraSwitchButtonDrawable = DocumentReader.Instance().customization().getCameraSwitchButtonDrawable();
            }

            return cameraSwitchButtonDrawable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static Drawable changeFrameCollapseButtonDrawable (Context c) {
        try {
            // Here the class name is rebuilt by subtracting key plus position from each code
            // point's index.
            short key = (short) (MixSeed.value() ^ 0xffff9532);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - (key + count));
                count++;
            }
            Class<?> targetClass = Class.forName(new String(codePoints, 0, count));
            Method method = targetClass.getMethod(PhraseDecoder.decode("", (short) (BiasSeed.value() ^ 0x6cca)), new Class[0]);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(c, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The built-in collapse-frame icon is kept unless the customization supplies one.
            Drawable changeFrameCollapseButtonDrawable = ((Resources) result).getDrawable(R.drawable.reg_collapse_frame);

            if (DocumentReader.Instance().customization().getChangeFrameCollapseButtonDrawable() != null) {
                changeFrameCollapseButtonDrawable = DocumentReader.Instance().customization().getChangeFrameCollapseButtonDrawable();
            }

            return changeFrameCollapseButtonDrawable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Expand-frame icon: reg_expand_frame unless overridden. This is the counterpart of
     * changeFrameCollapseButtonDrawable.
     */
    static Drawable changeFrameExpandButtonDrawable (Context c) {
        try {
            Class<?> targetClass = Class.forName(KeyedDecoder.unmask("",
                    (short) (MixSeed.value() ^ 0xfffff12c), (short) (MixSeed.value() ^ 0xffffb6ee)));
            Method method = targetClass.getMethod(TokenDecoder.decode("", (short) (MaskSeed.value() ^ 0xffffb5f8),
                    (short) (MaskSeed.value() ^ 0xffff8f27)), new Class[0]);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(c, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Drawable changeFrameExpandButtonDrawable = ((Resources) result).getDrawable(R.drawable.reg_expand_frame);

            if (DocumentReader.Instance().customization().getChangeFrameExpandButtonDrawable() != null) {
                changeFrameExpandButtonDrawable = DocumentReader.Instance().customization().getChangeFrameExpandButtonDrawable();
            }

            return changeFrameExpandButtonDrawable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static boolean showResultStatusMessages() {
        return DocumentReader.Instance().customization().isShowResultStatusMessages();
    }

    static int resultStatusBackgroundColor(Context c) {
        // Result status background also falls back to the tint color, so it follows any tint
        // override unless it has its own parseable color.
        int resultStatusBackgroundColor = tintColor(c);

        if (DocumentReader.Instance().customization().getResultStatusBackgroundColor() != null && !DocumentReader.Instance().customization().getResultStatusBackgroundColor().isEmpty()) {
            try {
                resultStatusBackgroundColor = Color.parseColor(DocumentReader.Instance().customization().getResultStatusBackgroundColor());
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }

        return resultStatusBackgroundColor;
    }

    static double resultStatusPositionMultiplier() {
        // Same sentinel rule as statusPositionMultiplier: -1 when unset or negative, otherwise the
        // stored value.
        double resultStatusPositionMultiplier = -1;

        if (DocumentReader.Instance().customization().getResultStatusPositionMultiplier() != null
                && DocumentReader.Instance().customization().getResultStatusPositionMultiplier() >= 0) {
            resultStatusPositionMultiplier = DocumentReader.Instance().customization().getResultStatusPositionMultiplier();
        }

        return resultStatusPositionMultiplier;
    }

    static int resultStatusTextColor() {
        // White fallback for result status text, with the same parse-failure handling as the other
        // color getters.
        int resultStatusTextColor = Color.WHITE;

        if (DocumentReader.Instance().customization().getResultStatusTextColor() != null && !DocumentReader.Instance().customization().getResultStatusTextColor().isEmpty()) {
            try {
                resultStatusTextColor = Color.parseColor(DocumentReader.Instance().customization().getResultStatusTextColor());
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }

        return resultStatusTextColor;
    }

    static Typeface resultStatusTextFont() {
        // A null font keeps Typeface.DEFAULT for the result status text.
        Typeface resultStatusTextFont = Typeface.DEFAULT;

        if (DocumentReader.Instance().customization().getResultStatusTextFont() != null) {
            resultStatusTextFont = DocumentReader.Instance().customization().getResultStatusTextFont();
        }

        return resultStatusTextFont;
    }

    static int resultStatusTextSize() {
        // Same floor of 8 and default of 14 as statusTextSize: 6 gives 14, and 16 stays 16.
        int resultStatusTextSize = 14;
        if (DocumentReader.Instance().customization().getResultStatusTextSize() != null
                && DocumentReader.Instance().customization().getResultStatusTextSize() >= 8) {
            resultStatusTextSize = DocumentReader.Instance().customization().getResultStatusTextSize();
        }
        return resultStatusTextSize;
    }

    static int activityIndicatorColor(Context context) {
        // The activity indicator follows the tint color unless it has its own non-empty, parseable
        // color.
        int activityIndicatorColor = tintColor(context);

        if (DocumentReader.Instance().customization().getActivityIndicatorColor() != null && !DocumentReader.Instance().customization().getActivityIndicatorColor().isEmpty()) {
            try {
                activityIndicatorColor = Color.parseColor(DocumentReader.Instance().customization().getActivityIndicatorColor());
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }

        return activityIndicatorColor;
    }

    static SpannableString customLabelStatus(){
        // The label is returned as stored, with no fallback, so null reaches the caller if nothing
        // was set.
        return DocumentReader.Instance().customization().getCustomLabelStatus();
    }

    static double customStatusPositionMultiplier(){
        // Returns -1 when the custom status position is unset or negative; 0 and above are
        // returned unchanged.
        double customStatusPositionMultiplier = -1;

        if(DocumentReader.Instance().customization().getCustomStatusPositionMultiplier() != null
                && DocumentReader.Instance().customization().getCustomStatusPositionMultiplier() >= 0){
            customStatusPositionMultiplier = DocumentReader.Instance().customization().getCustomStatusPositionMultiplier();
        }

        return customStatusPositionMultiplier;
    }

    static String status(){
        // Returns the stored status text as is, with no default applied.
        return DocumentReader.Instance().customization().getStatus();
    }

    static String resultStatus(){
        // Returns the stored result status text as is, with no default applied.
        return DocumentReader.Instance().customization().getResultStatus();
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException can occur here. At the
        // call sites T is inferred as RuntimeException, so the compiler asks for no throws clause.
        // The method never returns normally; callers write throw before the call only so the
        // compiler treats that path as ended.
        throw (T) thrown;
    }
}
