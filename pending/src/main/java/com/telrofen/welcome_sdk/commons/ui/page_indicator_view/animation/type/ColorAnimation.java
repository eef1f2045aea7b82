/*
 * Animates a page indicator dot between two ARGB colors. It runs one ValueAnimator that carries
 * two int properties: a forward one from startValue to endValue and a reverse one from endValue to
 * startValue, each blended with ArgbEvaluator. withValues goes through dispatchCall, which stores
 * new colors and installs the holders built by createColorHolder, but only once the inherited
 * animator field is set. On each frame, onAnimationUpdate copies both animated values into one
 * shared ColorAnimationValue and passes it to the listener; CipherOutputStream instead seeks the
 * animator to a fraction of its play time. Property names come from decryptString, whose helpers
 * are found by reflection and cached in LayoutInfo.methodCache.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.LayoutInfo;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.ColorAnimationValue;

import java.lang.reflect.Method;
import java.util.Map;

public class ColorAnimation extends BaseAnimation {
    /**
     * Byte table that buildString reads deltas from when it assembles reflected method names;
     * filled by initCipherBytes.
     */
    private static byte[] cipherBytes;
    /**
     * Set to 3 by initCipherBytes. Every buildString call derives its start and length arguments
     * from this value minus 4.
     */
    private static int cipherOffset;
    /**
     * Key words passed one by one through a reflected int-to-int helper before decryptString uses
     * them as round keys.
     */
    private static int[] cipherKeys;
    // Counters driving the opaque branch checks
    private static int readIndex;
    private static int writeIndex;
    /**
     * callCounter and callPhase trade values: a method adds a constant to one, stores the sum
     * modulo 128 in the other, and branches on the sum's parity, so both stay within 0..127.
     */
    private static int callCounter;
    private static int callPhase;

    /**
     * Color the forward holder starts from and the reverse holder ends at; written only by
     * dispatchCall.
     */
    int startValue;

    /**
     * Color the forward holder ends at and the reverse holder starts from.
     */
    int endValue;

    /**
     * A single instance reused for all frames, so a listener receives the same object each time
     * and must read the colors right away rather than keep the reference.
     */
    private ColorAnimationValue colorValue = new ColorAnimationValue();

    static {
        // The byte table and offset must be in place before any decryptString call reaches
        // buildString.
        cipherOffset = 0;
        initCipherBytes();
        readIndex = 0;
        writeIndex = 1;
        callCounter = 0;
        callPhase = 1;
        initCipherKeys();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        ViewConfiguration.getFadingEdgeLength();
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getTapTimeout();
        // Example: with callCounter at 0 the sum is 47, so callPhase becomes 47; 47 is odd, so the
        // branch below is skipped.
        int counter = callCounter + 47;
        callPhase = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) != 1) {
            int failure = 98 / 0;
        }
    }

    @NonNull
    public final ColorAnimation withValues(int startValue, int endValue) {
        return (ColorAnimation) dispatchCall(new Object[]{this, Integer.valueOf(startValue), Integer.valueOf(endValue)}, 1484781159, -1484781159, startValue);
    }

    @Override
    @NonNull
    public Animator aF_() {
        int counter = callPhase + 57;
        callCounter = counter % 128;
        if ((counter % 2 != 0 ? 42 : 99) == 42) {
            createValueAnimator();
            throw null;
        }
        ValueAnimator animator = createValueAnimator();
        int exitCounter = callCounter + 25;
        callPhase = exitCounter % 128;
        if ((exitCounter % 2 == 0 ? 1 : 0) != 0) {
            throw null;
        }
        return animator;
    }

    @NonNull
    public ValueAnimator createValueAnimator() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> onAnimationUpdate(animation));
        int counter = callPhase + 79;
        callCounter = counter % 128;
        int parity = counter % 2;
        return animator;
    }

    /**
     * Reads both animated colors by name. The two name-length expressions reduce to 15 and 23, the
     * same lengths createColorHolder uses for the forward and reverse holders, so each lookup
     * matches the holder it belongs to.
     */
    private void onAnimationUpdate(@NonNull ValueAnimator animation) {
        int counter = callCounter + 109;
        callPhase = counter % 128;
        int parity = counter % 2;
        int[] colorInput = {};
        int colorLength = 15 - ExpandableListView.getPackedPositionType(0L);
        Object[] colorOutput = new Object[1];
        decryptString(colorInput, colorLength, colorOutput);
        // The Integer cast holds because both holders are made with PropertyValuesHolder.ofInt,
        // and ArgbEvaluator yields Integer values.
        int color = ((Integer) animation.getAnimatedValue(((String) colorOutput[0]).intern())).intValue();
        int[] reverseInput = {};
        int reverseLength = Color.red(0) + 23;
        Object[] reverseOutput = new Object[1];
        decryptString(reverseInput, reverseLength, reverseOutput);
        int colorReverse = ((Integer) animation.getAnimatedValue(((String) reverseOutput[0]).intern())).intValue();
        // Both colors are stored before the listener runs, so it sees a matching forward and
        // reverse pair from the same frame.
        this.colorValue.setColor(color);
        this.colorValue.setColorReverse(colorReverse);
        ValueController.UpdateListener listener = this.OverlayImagePainter;
        // The constructor accepts a null listener; in that case the colors are still updated but
        // no notification is sent.
        if ((listener != null ? 1 : 0) != 0) {
            int listenerCounter = callCounter + 103;
            callPhase = listenerCounter % 128;
            int failFlag = listenerCounter % 2 != 0 ? 0 : 1;
            listener.onValueUpdated(this.colorValue);
            if (failFlag != 0) {
                throw null;
            }
        }
    }

    /**
     * Hands the nullable listener to BaseAnimation. No animator or colors exist until aF_ and
     * withValues are used.
     */
    public ColorAnimation(@Nullable ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public final BaseAnimation CipherOutputStream(float progress) {
        int counter = callPhase + 113;
        callCounter = counter % 128;
        int parity = counter % 2;
        ColorAnimation animation = this.applyProgress(progress);
        int exitCounter = callCounter + 15;
        callPhase = exitCounter % 128;
        if ((exitCounter % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
        return animation;
    }

    /**
     * Turns a progress fraction into a play time by multiplying it by the inherited
     * CipherOutputStream field, truncating toward zero. Example: 0.5 × 350 gives 175 ms, and 0.999
     * × 350 = 349.65 becomes 349.
     */
    private ColorAnimation applyProgress(float progress) {
        int counter = callCounter + 69;
        callPhase = counter % 128;
        if ((counter % 2 == 0 ? 0 : 5) == 0) {
            throw null;
        }
        Animator animator = this.getDateOfExpiryCheckDigit;
        // The seek runs only when an animator exists and already holds at least one
        // PropertyValuesHolder, that is, after dispatchCall installed the color holders. Otherwise
        // the call does nothing and still returns this.
        if ((animator != null ? 18 : 10) != 10) {
            long playTime = (long) (progress * this.CipherOutputStream);
            // The cast assumes the stored Animator is a ValueAnimator, like the one
            // createValueAnimator builds.
            if (((ValueAnimator) animator).getValues() != null) {
                int valuesCounter = callPhase + 121;
                callCounter = valuesCounter % 128;
                int valuesParity = valuesCounter % 2;
                if ((((ValueAnimator) this.getDateOfExpiryCheckDigit).getValues().length > 0 ? 11 : 94) == 11) {
                    int playCounter = callPhase + 49;
                    callCounter = playCounter % 128;
                    if (playCounter % 2 != 0) {
                        ((ValueAnimator) this.getDateOfExpiryCheckDigit).setCurrentPlayTime(playTime);
                        int failure = 5 / 0;
                    } else {
                        ((ValueAnimator) this.getDateOfExpiryCheckDigit).setCurrentPlayTime(playTime);
                    }
                }
            }
        }

        return this;
    }

    /**
     * With reverse true, it uses the 23-character name and runs endValue→startValue; with false,
     * it uses the 15-character name and runs startValue→endValue.
     */
    final PropertyValuesHolder createColorHolder(boolean reverse) {
        String propertyName;
        int fromColor;
        int toColor;
        if ((reverse ? 0 : 1) != 1) {
            int counter = callCounter + 15;
            callPhase = counter % 128;
            int parity = counter % 2;
            int[] nameInput = {};
            int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23;
            Object[] nameOutput = new Object[1];
            decryptString(nameInput, nameLength, nameOutput);
            propertyName = ((String) nameOutput[0]).intern();
            fromColor = this.endValue;
            toColor = this.startValue;
            int exitCounter = callPhase + 113;
            callCounter = exitCounter % 128;
            int exitParity = exitCounter % 2;
        } else {
            int[] nameInput = {};
            int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 15;
            Object[] nameOutput = new Object[1];
            decryptString(nameInput, nameLength, nameOutput);
            propertyName = ((String) nameOutput[0]).intern();
            fromColor = this.startValue;
            toColor = this.endValue;
        }

        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, fromColor, toColor);
        // ArgbEvaluator blends alpha, red, green and blue separately. Plain int interpolation
        // between, for example, 0xFFFF0000 and 0xFF0000FF would carry values across channel bytes
        // and give colors that belong to neither end.
        holder.setEvaluator(new ArgbEvaluator());
        return holder;
    }

    /**
     * Compares the requested colors with the stored ones: it returns true right away when
     * startValue differs, and false when both values match.
     */
    private boolean hasTargetChanged(int startValue, int endValue) {
        int counterValue = ColorAnimation.callCounter;
        int counter = counterValue + 9;
        int phase = callPhase = counter % 128;
        int parity = counter % 2;
        if ((this.startValue != startValue ? 12 : 3) != 12) {
            if (this.endValue != endValue) {
                int changeCounter = phase + 97;
                ColorAnimation.callCounter = changeCounter % 128;
                return (changeCounter % 2 != 0 ? 1 : 0) != 1;
            }
            int sameCounter = counterValue + 77;
            callPhase = sameCounter % 128;
            int sameParity = sameCounter % 2;
            return false;
        }
        return true;
    }

    /**
     * Reads the target instance and the two colors from args[0..2]. Nothing changes unless the
     * inherited animator field is non-null, so a withValues call made before the animator exists
     * leaves both colors as they were.
     */
    public static Object dispatchCall(Object[] args, int key, int negatedKey, int hint) {
        ColorAnimation animation = (ColorAnimation) args[0];
        int newStartValue = ((Number) args[1]).intValue();
        int newEndValue = ((Number) args[2]).intValue();
        int counter = callPhase + 125;
        int phase = callCounter = counter % 128;
        int parity = counter % 2;
        if ((animation.getDateOfExpiryCheckDigit != null ? 80 : 66) != 66) {
            int checkCounter = phase + 21;
            callPhase = checkCounter % 128;
            int checkParity = checkCounter % 2;
            if ((animation.hasTargetChanged(newStartValue, newEndValue) ? 1 : 0) != 0) {
                int updateCounter = callCounter + 49;
                callPhase = updateCounter % 128;
                int updateParity = updateCounter % 2;
                // Both fields must be assigned before createColorHolder runs, because it reads
                // them to set each holder's endpoints.
                animation.startValue = newStartValue;
                animation.endValue = newEndValue;
                // The order of the holders does not matter for reading, since onAnimationUpdate
                // looks each value up by property name.
                PropertyValuesHolder[] holders = {animation.createColorHolder(false), animation.createColorHolder(true)};
                ((ValueAnimator) animation.getDateOfExpiryCheckDigit).setValues(holders);
            }
        }
        return animation;
    }

    // Decodes an obfuscated string from the given block data; the round helpers are resolved by reflection.
    private static void decryptString(int[] cipherInput, int number, Object[] stringOutput) {
        try {
            BlockCipherState key = new BlockCipherState();
            char[] output = new char[4];
            char[] strOutput = new char[cipherInput.length * 2];
            // Key preparation runs twice over cipherKeys: the first pass sets how many keys there
            // are, and the second pass fills var12 with the resolved keys used in the rounds.
            int[] keys = cipherKeys;
            Throwable error;
            decrypt: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] resolvedKeys = new int[keyCount];
                    int keyIndex = 0;
                    while (keyIndex < keyCount) {
                        int rawKey = keys[keyIndex];
                        int resolved;
                        try {
                            Object[] keyArgs = {rawKey};
                            Map methodCache = LayoutInfo.methodCache;
                            Object method = methodCache.get(346812283);
                            // On a cache miss, the helper class is loaded through
                            // LayoutInfo.loadClass, its method name is built by buildString, and
                            // the Method is cached under the same key, so later keys and calls
                            // skip the lookup.
                            if (method == null) {
                                Class helperClass = (Class) LayoutInfo.loadClass((char) (53942
                                        - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                        KeyEvent.keyCodeFromString("") + 751,
                                        65 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                int offset = cipherOffset;
                                byte start = (byte) (offset - 4);
                                Object[] nameOutput = new Object[1];
                                buildString(start, (byte) (start + 1), (byte) offset, nameOutput);
                                method = helperClass.getMethod((String) nameOutput[0], int.class);
                                methodCache.put(346812283, method);
                            }
                            resolved = (Integer) ((Method) method).invoke(null, keyArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decrypt;
                        }
                        resolvedKeys[keyIndex] = resolved;
                        keyIndex++;
                        int counter = writeIndex + 75;
                        readIndex = counter % 128;
                        int parity = counter % 2;
                    }
                    keys = resolvedKeys;
                }
                // var12 takes its size from the first pass. Both passes read the same cipherKeys,
                // so the arraycopy length matches.
                int keyCount = keys.length;
                int[] var12 = new int[keyCount];
                int[] sourceKeys = cipherKeys;
                if (sourceKeys != null) {
                    int counter = readIndex + 105;
                    writeIndex = counter % 128;
                    int parity = counter % 2;
                    int sourceCount = sourceKeys.length;
                    int[] resolvedKeys = new int[sourceCount];
                    for (int keyIndex = 0; (keyIndex < sourceCount ? 0 : 1) == 0; keyIndex++) {
                        int rawKey = sourceKeys[keyIndex];
                        int resolved;
                        try {
                            Object[] keyArgs = {rawKey};
                            Map methodCache = LayoutInfo.methodCache;
                            Object method = methodCache.get(346812283);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class helperClass = (Class) LayoutInfo.loadClass((char) (53943
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        752 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 65);
                                int offset = cipherOffset;
                                byte start = (byte) (offset - 4);
                                Object[] nameOutput = new Object[1];
                                buildString(start, (byte) (start + 1), (byte) offset, nameOutput);
                                method = helperClass.getMethod((String) nameOutput[0], int.class);
                                methodCache.put(346812283, method);
                            }
                            resolved = (Integer) ((Method) method).invoke(null, keyArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decrypt;
                        }
                        resolvedKeys[keyIndex] = resolved;
                    }
                    sourceKeys = resolvedKeys;
                }
                System.arraycopy(sourceKeys, 0, var12, 0, keyCount);

                // key.index walks cipherInput two ints per block. It moves forward only through
                // the reflected helper called after each block.
                key.index = 0;
                blocks: while (true) {
                    int blockIndex = key.index;
                    if ((blockIndex < cipherInput.length ? 1 : 0) != 0) {
                        int counter = readIndex + 85;
                        writeIndex = counter % 128;
                        int parity = counter % 2;
                        int word = cipherInput[blockIndex];
                        // Each int is split into its high and low 16-bit halves; for example,
                        // 0x12345678 gives 0x1234 and 0x5678. The shift-and-add below joins them
                        // back into left and right.
                        char c0 = output[0] = (char) (word >> 16);
                        char c1 = output[1] = (char) word;
                        char c2 = output[2] = (char) (cipherInput[blockIndex + 1] >> 16);
                        char c3 = output[3] = (char) cipherInput[blockIndex + 1];
                        key.left = (c0 << 16) + c1;
                        key.right = (c2 << 16) + c3;
                        // The round keys are permuted before and after each block, so a block's
                        // result depends on its position in the input.
                        BlockCipherState.permuteKeys(var12);
                        int roundsCounter = writeIndex + 59;
                        readIndex = roundsCounter % 128;
                        int roundsParity = roundsCounter % 2;
                        // Sixteen rounds, Feistel-style: left is XORed with the round key and
                        // scrambled, a reflected helper computes the new right from it, and the
                        // old right becomes left.
                        for (int round = 0; (round < 16 ? 80 : 18) != 18; round++) {
                            int roundCounter = writeIndex + 13;
                            readIndex = roundCounter % 128;
                            int roundParity = roundCounter % 2;
                            int mixed = BlockCipherState.scramble(key.left ^= var12[round]);
                            int result;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = key;
                                roundArgs[2] = key;
                                roundArgs[1] = mixed;
                                roundArgs[0] = key;
                                Map methodCache = LayoutInfo.methodCache;
                                Object method = methodCache.get(1128742273);
                                if (method == null) {
                                    Class helperClass = (Class) LayoutInfo.loadClass((char) (Drawable.resolveOpacity(0,
                                            0) + 51699), View.resolveSizeAndState(0, 0, 0) + 2897,
                                            29 - TextUtils.getOffsetAfter("", 0));
                                    byte start = (byte) (cipherOffset - 4);
                                    byte next = (byte) (start + 1);
                                    Object[] nameOutput = new Object[1];
                                    buildString(start, next, (byte) (next + 1), nameOutput);
                                    method = helperClass.getMethod((String) nameOutput[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    methodCache.put(1128742273, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, roundArgs);
                            } catch (Throwable e) {
                                error = e;
                                break blocks;
                            }
                            key.left = key.right;
                            key.right = result;
                        }
                        // After the rounds, the halves swap and are XORed with var12[16] and
                        // var12[17], so var12 needs at least 18 entries.
                        int left = key.left;
                        int right = key.right;
                        int v10 = left ^ var12[16];
                        key.right = v10;
                        int newLeft = right ^ var12[17];
                        key.left = newLeft;
                        output[0] = (char) (newLeft >>> 16);
                        output[1] = (char) newLeft;
                        output[2] = (char) (v10 >>> 16);
                        output[3] = (char) v10;
                        BlockCipherState.permuteKeys(var12);
                        int outIndex = key.index;
                        // Writes four chars starting at index × 2, since index counts ints; for
                        // example, the block at index 2 fills chars 4 through 7.
                        strOutput[outIndex * 2] = output[0];
                        strOutput[(outIndex * 2) + 1] = output[1];
                        strOutput[(outIndex * 2) + 2] = output[2];
                        strOutput[(outIndex * 2) + 3] = output[3];
                        try {
                            Object[] advanceArgs = {key, key};
                            Map methodCache = LayoutInfo.methodCache;
                            Object method = methodCache.get(-446471101);
                            if (method == null) {
                                char classSeed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int classIndex = TextUtils.getCapsMode("", 0, 0) + 3147;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class helperClass = (Class) LayoutInfo.loadClass(classSeed, classIndex,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 31);
                                byte start = (byte) (cipherOffset - 4);
                                byte next = (byte) (start + 1);
                                Object[] nameOutput = new Object[1];
                                buildString(start, next, (byte) next, nameOutput);
                                method = helperClass.getMethod((String) nameOutput[0], Object.class, Object.class);
                                methodCache.put(-446471101, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Only the first number chars are kept, so the decoded text is cut to the
                    // length the caller asks for.
                    stringOutput[0] = new String(strOutput, 0, number);
                    return;
                }
            }
            // Reflection wraps a helper's exception in InvocationTargetException; rethrowing the
            // cause brings up the underlying exception instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without a throws clause on this
            // method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gives the byte table and the base offset that buildString's arguments are computed from.
     */
    static void initCipherBytes() {
        cipherBytes = new byte[]{};
        cipherOffset = 3;
    }

    /**
     * Gives the key words that decryptString resolves before its rounds.
     */
    static void initCipherKeys() {
        cipherKeys = new int[]{};
    }

    /**
     * Builds a running sum: the output length is 1 − 3 × byte0, the first byte is 111 − short0,
     * and each following byte adds the next delta from cipherBytes, read from index int0 + 5
     * onward. When the table is null, the first value is shifted by the length.
     */
    private static void buildString(int int0, byte byte0, short short0, Object[] arg3) {
        byte[] source = cipherBytes;
        int v1 = 111 - short0;
        int v2 = 1 - byte0 * 3;
        int v4 = int0 + 4;
        byte[] v5 = new byte[v2];
        int v3;
        if (source == null) {
            v3 = 0;
            v1 = v2 + v1;
        } else {
            v3 = 0;
        }

        while (true) {
            v4++;
            int v0 = v3 + 1;
            v5[v3] = ((byte) v1);
            if (v0 == v2) {
                // The two-argument String(byte[], int) constructor puts 0 in each char's high
                // byte, so each byte maps to one char.
                arg3[0] = new String(v5, 0);
                return;
            }

            byte delta = source[v4];
            v3 = v0;
            v1 = delta + v1;
        }
    }

    /**
     * The cast to T is erased at runtime, so the throwable goes out unchanged; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
