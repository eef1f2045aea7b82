/*
 * Drives an indicator animation in which one dot's colour and radius move toward a target while a
 * second set of values runs the opposite way. configure stores the first two arguments as
 * colorStart and colorEnd, plus a radius and a progress factor, then gives the animator four
 * holders: two colour holders from the parent class and two integer radius holders built here. On
 * each frame updateValues reads the four animated values by property name into one
 * ScaleAnimationValue and passes it to the listener. Property names are built at run time by
 * decodeString, which calls methods looked up by reflection and cached in
 * ReflectionCache.methodCache.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.ScaleAnimationValue;

import java.lang.reflect.Method;
import java.util.Map;

public class ScaleAnimation extends ColorAnimation {
    private static byte[] nameTable = null;
    private static int nameSeed;
    private static int charKey;
    private static int decodeStep;
    private static int decodeStepNext;
    private static int flowStep;
    private static int flowStepNext;

    /**
     * One value object is reused for every frame, so the listener gets the same instance on each
     * call.
     */
    private ScaleAnimationValue valueHolder = new ScaleAnimationValue();
    /**
     * Full radius. The radius holders animate between this value and radius times progress.
     */
    int radius;
    /**
     * Factor applied to radius to get the other end of the radius range. For example, radius 10
     * and progress 0.5 give 5.
     */
    float progress;

    static {
        // Sets the name table and the key before any decoding can run. The results of the platform
        // calls below are discarded.
        nameSeed = 0;
        initNameTable();
        decodeStep = 0;
        decodeStepNext = 1;
        flowStep = 0;
        flowStepNext = 1;
        initCharKey();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getScrollBarSize();
        View.combineMeasuredStates(0, 0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getEdgeSlop();
        flowStepNext = (flowStep + 71) % 128;
    }

    /**
     * decodeMethodName reads nameTable. The low two bits of nameSeed pick the arguments of the
     * first method-name lookup in decodeString: 237 & 3 is 1, so that lookup uses seed 1 and count
     * 0.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 237;
    }

    /**
     * charKey is the second argument passed to the per-character transform in decodeString.
     */
    static void initCharKey() {
        charKey = 1270198586;
    }

    /**
     * updateValues later reads this.listener and calls it only when it is not null.
     */
    public ScaleAnimation(@NonNull ValueController.UpdateListener listener) {
        super(listener);
    }

    @NonNull
    public final ScaleAnimation configure(int selectedPosition, int selectingPosition, int radius, float progress) {
        flowStepNext = (flowStep + 57) % 128;
        if (this.animator != null && shouldUpdate(selectedPosition, selectingPosition, radius, progress)) {
            flowStepNext = (flowStep + 97) % 128;
            this.colorStart = selectedPosition;
            this.colorEnd = selectingPosition;
            this.radius = radius;
            this.progress = progress;
            // The fields are assigned before the holders are built because createRadiusHolder
            // reads radius and progress from the fields. Holder order is forward colour, reverse
            // colour, forward radius, reverse radius.
            PropertyValuesHolder[] holders = {createColorHolder(false), createColorHolder(true), createRadiusHolder(false), createRadiusHolder(true)};
            ((ValueAnimator) this.animator).setValues(holders);
        }
        return this;
    }

    @NonNull
    @Override
    public final Animator createAnimator() {
        // Delegates to createValueAnimator, so both methods return the same animator.
        flowStepNext = (flowStep + 27) % 128;
        ValueAnimator valueAnimator = createValueAnimator();
        flowStepNext = (flowStep + 31) % 128;
        return valueAnimator;
    }

    @NonNull
    @Override
    public final ValueAnimator createValueAnimator() {
        // Passes this as the only argument. The three integers are not used by the helper.
        return (ValueAnimator) createAnimatorHelper(new Object[]{this}, -2116448830, 2116448830, System.identityHashCode(this));
    }

    /**
     * Ignores key, keyInverse and hash, and returns whatever buildAnimator makes from args.
     */
    public static Object createAnimatorHelper(Object[] args, int key, int keyInverse, int hash) {
        return buildAnimator(args);
    }

    @NonNull
    protected PropertyValuesHolder createRadiusHolder(boolean isReverse) {
        int i = flowStepNext;
        int step = i + 97;
        flowStep = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        String propertyName;
        int from;
        int to;
        if (!isReverse) {
            Object[] decoded = new Object[1];
            decodeString(View.MeasureSpec.getMode(0) + 2, TextUtils.getCapsMode("", 0, 0) + 167, "", false,
                    15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), decoded);
            // The decoded name is interned and becomes the property name that updateValues later
            // reads from the animator.
            propertyName = ((String) decoded[0]).intern();
            to = this.radius;
            from = (int) (to * this.progress);
            flowStepNext = (flowStep + 3) % 128;
        } else {
            flowStep = (i + 49) % 128;
            Object[] decoded = new Object[1];
            decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 7, (android.os.Process.myTid() >> 22) + 168, "",
                    false, TextUtils.lastIndexOf("", '0', 0) + 24, decoded);
            propertyName = ((String) decoded[0]).intern();
            from = this.radius;
            to = (int) (from * this.progress);
        }
        // IntEvaluator makes each frame's value an int between from and to.
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, from, to);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    /**
     * Decodes an obfuscated string into out[0], resolving the per-character transform and the
     * index step through reflection.
     */
    private static void decodeString(int shift, int offset, String input, boolean keepOrder, int length, Object[] out) {
        // Each output char starts as offset plus the source char at the same index. A reflectively
        // found transform, called with that value and charKey, then replaces it.
        try {
            char[] source = input != null ? input.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] result = new char[length];
            state.index = 0;
            try {
                // Nothing in this loop changes state.index directly. The loop depends on the
                // reflective advance call to move it forward.
                while (state.index < length) {
                    decodeStepNext = (decodeStep + 71) % 128;
                    int position = state.index;
                    char shifted = result[position] = (char) (offset + (state.current = source[position]));
                    // Methods are cached under fixed integer keys, so each lookup by reflection
                    // runs once and later calls reuse the cached Method.
                    Map cache = ReflectionCache.methodCache;
                    Object transform = cache.get(-1527143316);
                    if (transform == null) {
                        char classKey = (char) (Color.alpha(0) + 41959);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) ReflectionCache.loadClass(classKey,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2250,
                                View.resolveSizeAndState(0, 0, 0) + 29);
                        byte seed = (byte) (nameSeed & 3);
                        byte count = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(seed, count, count, name);
                        // The transform is a static method taking two ints, so it is invoked with
                        // a null target and its boxed result is cast to Character.
                        transform = type.getMethod((String) name[0], int.class, int.class);
                        cache.put(-1527143316, transform);
                    }
                    result[position] = (Character) ((Method) transform).invoke(null, new Object[]{(int) shifted, charKey});

                    Object advance = cache.get(1424251102);
                    if (advance == null) {
                        char classKey = (char) (android.os.Process.getGidForName("") + 1);
                        int classId = 485 - Color.red(0);
                        float minVolume = AudioTrack.getMinVolume();
                        Class type = (Class) ReflectionCache.loadClass(classKey, classId,
                                29 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                        // The advance method takes two Object parameters, and state is passed for
                        // both.
                        advance = type.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(1424251102, advance);
                    }
                    ((Method) advance).invoke(null, new Object[]{state, state});
                }

                // Rotate the decoded characters right by the shift amount
                if (shift > 0) {
                    // The rotation needs 0 <= shift <= length, or System.arraycopy throws
                    // IndexOutOfBoundsException.
                    decodeStep = (decodeStepNext + 89) % 128;
                    state.shift = shift;
                    // A copy is needed because the source and destination ranges would overlap.
                    // For example, "abcde" with shift 2 becomes "cdeab": the first shift chars
                    // move to the end.
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                    System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                }

                // When keepOrder is false, the rotated chars are reversed, so "cdeab" becomes
                // "baedc".
                if (!keepOrder) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        decodeStepNext = (decodeStep + 81) % 128;
                        int position = state.index;
                        reversed[position] = result[length - position - 1];
                        Map cache = ReflectionCache.methodCache;
                        Object advance = cache.get(1424251102);
                        // Uses the same cache key as the first loop, so this lookup runs only when
                        // that loop never filled the cache, as when length is 0.
                        if (advance == null) {
                            Class type = (Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0, 0),
                                    Color.rgb(0, 0, 0) + 16777701,
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 29);
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                            advance = type.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(1424251102, advance);
                        }
                        ((Method) advance).invoke(null, new Object[]{state, state});
                    }
                    result = reversed;
                }
                out[0] = new String(result);
            } catch (Throwable e) {
                // Reflection wraps the callee's exception, so the cause is thrown instead of the
                // wrapper. A throwable with no cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable e) {
            // rethrow lets checked exceptions leave this method without a throws clause.
            throw rethrow(e);
        }
    }

    /**
     * The first parameter is compared with colorStart and the second with colorEnd. Any difference
     * returns true. When the first three values match, the result depends only on progress, and a
     * NaN progress always counts as changed.
     */
    private boolean shouldUpdate(int selectingPosition, int offset, int radius, float progress) {
        if (this.colorStart != selectingPosition) {
            flowStep = (flowStepNext + 121) % 128;
            return true;
        }
        if (this.colorEnd != offset) {
            return true;
        }
        if (this.radius == radius) {
            return this.progress != progress;
        }
        flowStepNext = (flowStep + 115) % 128;
        return true;
    }

    private static Object buildAnimator(Object[] args) {
        // args[0] must be a ScaleAnimation, or the cast throws ClassCastException.
        ScaleAnimation scaleAnimation = (ScaleAnimation) args[0];
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // No holders are set here. Every frame goes to updateValues, which needs the holders that
        // configure adds.
        animator.addUpdateListener(update -> scaleAnimation.updateValues(update));
        int step = flowStep + 13;
        flowStepNext = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return animator;
    }

    /**
     * Decodes the four property names again on every frame. Colour names keep their order and
     * radius names are reversed. ValueAnimator returns null for a name it has no holder for, so
     * unboxing throws unless configure has already installed the holders.
     */
    private void updateValues(@NonNull ValueAnimator animation) {
        flowStepNext = (flowStep + 81) % 128;
        Object[] colorName = new Object[1];
        decodeString(TextUtils.getCapsMode("", 0, 0) + 5, TextUtils.getTrimmedLength("") + 168, "", true,
                15 - Color.alpha(0), colorName);
        int color = ((Integer) animation.getAnimatedValue(((String) colorName[0]).intern())).intValue();

        Object[] colorReverseName = new Object[1];
        decodeString(23 - View.MeasureSpec.getMode(0), 169 - TextUtils.indexOf("", "", 0), "", true,
                ImageFormat.getBitsPerPixel(0) + 24, colorReverseName);
        int colorReverse = ((Integer) animation.getAnimatedValue(((String) colorReverseName[0]).intern())).intValue();

        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] radiusName = new Object[1];
        decodeString(3 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                167 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", false,
                TextUtils.getOffsetBefore("", 0) + 15, radiusName);
        int radius = ((Integer) animation.getAnimatedValue(((String) radiusName[0]).intern())).intValue();

        float maxVolume = AudioTrack.getMaxVolume();
        Object[] radiusReverseName = new Object[1];
        decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 6,
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 168, "", false,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23, radiusReverseName);
        int radiusReverse = ((Integer) animation.getAnimatedValue(((String) radiusReverseName[0]).intern())).intValue();

        // All four values are set before the listener is called, so it sees one consistent frame.
        this.valueHolder.setColor(color);
        this.valueHolder.setColorReverse(colorReverse);
        this.valueHolder.setRadius(radius);
        this.valueHolder.setRadiusReverse(radiusReverse);
        ValueController.UpdateListener updateListener = this.listener;
        if (updateListener != null) {
            updateListener.onValueUpdated(this.valueHolder);
            flowStep = (flowStepNext + 5) % 128;
        }
    }

    /**
     * Builds a method name from the name table into out[0].
     */
    private static void decodeMethodName(byte base, short start, byte count, Object[] out) {
        int value = base * 3 + 98;
        int index = 3 - start * 3;
        byte[] table = nameTable;
        int length = count * 2 + 1;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
            value = index + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            // The byte cast keeps only the low 8 bits, so the running sum can wrap.
            bytes[position] = (byte) value;
            index++;
            if (next == length) {
                // With hibyte 0, the deprecated String(byte[], int) constructor maps each byte b
                // to the char b & 0xFF.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            position = next;
            value = delta + value;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable is thrown as it is while the
     * caller sees no checked exception.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
