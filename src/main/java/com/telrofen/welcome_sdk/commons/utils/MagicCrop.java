/*
 * Computes a square face crop from two eye landmarks, checks it against the source bitmap and a
 * minimum size, and can copy that region into a new bitmap. The constructor does all the geometry
 * and the optional copy at once, so the instance is fixed afterwards. getFaceState then classifies
 * the stored rectangle, and getCroppedBitmap, getCropRect and recycleCroppedBitmap expose or
 * release the results. Log text comes from decryptString, which builds characters through methods
 * found by reflection and cached in ReflectionCache. Several static counters are shared by every
 * instance and are rewritten, modulo 128, by most of the methods.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import timber.log.Timber;

/**
 * Derives a face crop rectangle from the eye landmarks and, on request,
 * copies that region out of the source bitmap.
 */
public class MagicCrop {

    /**
     * Packs this instance into a one-element array and passes it to the four-argument overload.
     * That overload ignores its three int arguments.
     */
    public final FaceProcessingUtils.FaceProcessingState getFaceState() {
        Object[] args = {this};
        return (FaceProcessingUtils.FaceProcessingState) checkFaceState(args, 1545811428, -1545811428, System.identityHashCode(this));
    }

    /**
     * Checks run in a fixed order. A negative crop origin, or a crop running past the bitmap's
     * right or bottom edge, gives FACE_TOO_CLOSE. A crop narrower than minSize gives
     * INSUFFICIENT_FACE_SIZE. Anything else gives FACE_DETECTED.
     */
    private static Object checkFaceState(Object[] args) {
        MagicCrop crop = (MagicCrop) args[0];
        // A missing bitmap only logs a warning and the checks still run. bitmapWidth and
        // bitmapHeight are then 0, so with a non-negative top and a positive crop height the
        // bottom-edge test fails and the result is FACE_TOO_CLOSE.
        if (!crop.hasBitmap) {
            Object[] message = new Object[1];
            decryptString("", (KeyEvent.getMaxKeyCode() >> 16) + 63, 150 - MotionEvent.axisFromString(""), true, Color.red(0) + 26, message);
            Timber.w(((String) message[0]).intern());
        }
        float cropLeft = crop.cropLeft;
        if (!(cropLeft < 0.0f)) {
            float cropTop = crop.cropTop;
            if (!(cropTop < 0.0f)) {
                int i = stateToken + 79;
                stateIndex = i % 128;
                // the width test depends on the parity of the state counter
                boolean fitsWidth = i % 2 != 0
                        ? !(cropLeft - crop.cropWidth > crop.bitmapWidth)
                        : !(cropLeft + crop.cropWidth > crop.bitmapWidth);
                // The bottom-edge test compares cropTop plus cropHeight with bitmapHeight. An
                // exact fit, where the sum equals the height, still passes.
                if (fitsWidth && !(cropTop + crop.cropHeight > crop.bitmapHeight)) {
                    // Only the width is compared with minSize, because the constructor makes width
                    // and height equal. With eyes 100 px apart the width is about 311.8, which
                    // passes the default floor of 270.
                    if (!(crop.cropWidth < crop.minSize)) {
                        return FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
                    }
                    Object[] message = new Object[1];
                    int scrollBarSize = ViewConfiguration.getScrollBarSize();
                    decryptString("", 12 - View.combineMeasuredStates(0, 0), 150 - View.MeasureSpec.getSize(0), true, (scrollBarSize >> 8) + 5, message);
                    Timber.d(((String) message[0]).intern());
                    FaceProcessingUtils.FaceProcessingState faceProcessingState = FaceProcessingUtils.FaceProcessingState.INSUFFICIENT_FACE_SIZE;
                    int counter = stateToken + 17;
                    stateIndex = counter % 128;
                    if (counter % 2 != 0) {
                        throw null;
                    }
                    return faceProcessingState;
                }
            }
        }
        // Reached by every negative-origin or out-of-bounds case.
        Object[] message = new Object[1];
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decryptString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 14, 153 - View.combineMeasuredStates(0, 0), false,
                (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1)) + 13, message);
        Timber.d(((String) message[0]).intern());
        return FaceProcessingUtils.FaceProcessingState.FACE_TOO_CLOSE;
    }

    /**
     * Ignores key, negatedKey and identityHash, and uses only args[0], which must be a MagicCrop.
     */
    public static Object checkFaceState(Object[] args, int key, int negatedKey, int identityHash) {
        return checkFaceState(args);
    }

    /**
     * Worked example: right eye (300,400) and left eye (200,400) give eyeDistance 100 and unit
     * about 259.81. That puts cropCenter at about (220.11, 296.86) and makes the crop side about
     * 311.77. cropLeft and cropTop come out near 194.13 and 270.88, giving cropRect (194, 270,
     * 505, 582).
     */
    public MagicCrop(FaceProcessingUtils.FaceLandmarksState faceLandmarksState, Bitmap bitmap, boolean cropRequested, float minFaceSize) {
        this.rightEyeX = faceLandmarksState.rightEye.x;
        this.rightEyeY = faceLandmarksState.rightEye.y;
        this.leftEyeX = faceLandmarksState.leftEye.x;
        this.leftEyeY = faceLandmarksState.leftEye.y;
        this.eyeDx = this.rightEyeX - this.leftEyeX;
        this.eyeDy = this.rightEyeY - this.leftEyeY;
        // Euclidean distance between the eyes. The order of the two eyes does not affect it.
        this.eyeDistance = (float) Math.sqrt((this.eyeDx * this.eyeDx) + (this.eyeDy * this.eyeDy));
        // Every later length scales with the eye distance, so the crop grows and shrinks with the
        // face. If the eyes coincide, the unit is 0, every size is 0, and the crop origin falls on
        // the right eye offset by nothing.
        this.unitSize = this.eyeDistance / 0.3849f;
        this.unit = this.unitSize;
        this.cropCenterX = this.rightEyeX - (0.3075f * this.unit);
        this.cropCenterY = this.rightEyeY - (0.397f * this.unit);
        this.cropWidth = this.unit * 1.2f;
        this.cropHeight = this.unit * 1.2f;
        // The side is 20% larger than unit, so subtracting half of the extra length spreads the
        // enlargement evenly around the unit-sized box anchored at cropCenter. In the example that
        // is (311.77 - 259.81) / 2 ≈ 25.98 on each side.
        this.cropLeft = this.cropCenterX - ((this.cropWidth - this.unit) / 2.0f);
        this.cropTop = this.cropCenterY - ((this.cropHeight - this.unit) / 2.0f);
        // The int casts truncate toward zero, so the edges are computed separately from the float
        // origin and size: (int)(194.13 + 311.77) = 505.
        this.cropRect = new Rect((int) this.cropLeft, (int) this.cropTop, (int) (this.cropLeft + this.cropWidth), (int) (this.cropTop + this.cropHeight));
        this.cropRequested = cropRequested;
        // With a null bitmap, hasBitmap stays false, both dimensions stay 0 and no crop is
        // attempted, even if one was requested.
        if (bitmap != null) {
            this.hasBitmap = true;
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = bitmap.getHeight();
            if (cropRequested) {
                // Passes the same truncated values as cropRect. The result is null when the crop
                // falls outside the bitmap, and that null is what getCroppedBitmap later returns.
                this.croppedBitmap = cropBitmap(bitmap, (int) this.cropLeft, (int) this.cropTop, (int) this.cropWidth, (int) this.cropHeight);
            }
        }
        // The minimum face width never falls below 270, so a smaller requested minimum, such as
        // 200, becomes 270.
        this.minSize = Math.max(minFaceSize, 270.0f);
    }

    /**
     * Decodes an encoded log message. Character mapping and index stepping are
     * resolved reflectively and cached; the result is written to {@code result[0]}.
     */
    private static void decryptString(String str, int length, int offset, boolean reverse, int rotation, Object[] result) {
        try {
            int counter = stateSeed + 119;
            stateCursor = counter % 128;
            char[] source = str != null ? str.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            // Nothing in the loop body changes state.index except the reflective advance call, so
            // the loop relies on that call to move the index forward.
            while (state.index < length) {
                int index = state.index;
                char shifted = chars[index] = (char) (offset + (state.current = source[index]));
                // Both reflective methods are looked up once and then stored in the shared cache
                // under fixed integer keys. Later calls skip the class resolution and the name
                // building.
                Map methodCache = ReflectionCache.methodCache;
                Object mapper = methodCache.get(-1527143316);
                if (mapper == null) {
                    Class mapperClass = (Class) ReflectionCache.resolveClass((char) (41959 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                            2250 - TextUtils.lastIndexOf("", '0'), MotionEvent.axisFromString("") + 30);
                    Object[] name = new Object[1];
                    buildLookupName(0, (short) 0, (byte) 0, name);
                    mapper = mapperClass.getMethod((String) name[0], int.class, int.class);
                    methodCache.put(-1527143316, mapper);
                }
                // Each shifted character is replaced by the mapper's result for that character and
                // the static lookupKey.
                chars[index] = (Character) ((Method) mapper).invoke(null, (int) shifted, lookupKey);
                Object advance = methodCache.get(1424251102);
                if (advance == null) {
                    Class advanceClass = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            Color.blue(0) + 485, (ViewConfiguration.getTouchSlop() >> 8) + 29);
                    Object[] name = new Object[1];
                    buildLookupName(0, (short) 1, (byte) 0, name);
                    advance = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                    methodCache.put(1424251102, advance);
                }
                ((Method) advance).invoke(null, state, state);
            }
            // Rotates the characters left by rotation places. For example, length 5 with rotation
            // 2 turns abcde into cdeab. A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                int rotationCounter = stateSeed + 21;
                stateCursor = rotationCounter % 128;
                int rotationParity = rotationCounter % 2;
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                int endCounter = stateSeed + 1;
                stateCursor = endCounter % 128;
            }
            // Builds a mirrored copy, so reversed[i] is chars[length - 1 - i]. The index again
            // advances through the cached advance method.
            if (reverse) {
                int reverseCounter = stateSeed + 9;
                stateCursor = reverseCounter % 128;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int index = state.index;
                    reversed[index] = chars[(length - index) - 1];
                    Map methodCache = ReflectionCache.methodCache;
                    Object advance = methodCache.get(1424251102);
                    if (advance == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class advanceClass = (Class) ReflectionCache.resolveClass(
                                (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1))),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 485, 29 - Color.blue(0));
                        Object[] name = new Object[1];
                        buildLookupName(0, (short) 1, (byte) 0, name);
                        advance = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                        methodCache.put(1424251102, advance);
                    }
                    ((Method) advance).invoke(null, state, state);
                }
                chars = reversed;
            }
            result[0] = new String(chars);
        } catch (Throwable e) {
            // reflective failures are rethrown as their underlying cause
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Writes startValue as the first byte, then subtracts successive keyBytes entries for each
     * later byte. With seed 0 the name is one byte long and the loop returns before reading
     * keyBytes, so the single byte is 101 - 3 * step.
     */
    private static void buildLookupName(int seed, short step, byte quotient, Object[] result) {
        int index = 4 - (quotient << 1);
        int nameLength = (seed * 4) + 1;
        int startValue = 101 - (step * 3);
        byte[] data = keyBytes;
        byte[] nameBytes = new byte[nameLength];
        int counter = nameLength - 1;
        int valueIdx = 0;
        if (data == null) {
            index++;
            startValue -= counter;
        }
        while (true) {
            nameBytes[valueIdx] = (byte) startValue;
            int next = valueIdx + 1;
            if (valueIdx == counter) {
                // This String constructor takes 0 as the high byte, so each character equals the
                // byte's unsigned value.
                result[0] = new String(nameBytes, 0);
                return;
            }
            byte delta = data[index];
            index++;
            valueIdx = next;
            startValue -= delta;
        }
    }

    /**
     * Copies a sourceW by sourceH region whose top-left corner is (offset, top) into a new bitmap
     * with the source's config. It returns null and logs when the region is not fully inside the
     * bitmap.
     */
    private static Bitmap cropBitmap(Bitmap bitmap, int offset, int top, int sourceW, int sourceH) {
        int indexSnapshot = stateIndex;
        int counter = indexSnapshot + 115;

        stateToken = counter % 128;
        int parity = counter % 2;
        // All four bounds must hold: offset and top are non-negative, offset + sourceW is at most
        // the width, and top + sourceH is at most the height.
        if (offset >= 0) {
            counter = indexSnapshot + 59;
            stateToken = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            if (top >= 0) {
                counter = indexSnapshot + 83;
                stateToken = counter % 128;
                parity = counter % 2;
                int right = offset + sourceW;
                if (right <= bitmap.getWidth()) {
                    int bottom = top + sourceH;
                    if (bottom <= bitmap.getHeight()) {
                        Bitmap result = Bitmap.createBitmap(sourceW, sourceH, bitmap.getConfig());
                        // After the bounds checks every Math.min term is 0, so offsetWidthBmp is 0
                        // and finalXDiff and finalYDiff equal sourceW and sourceH.
                        int offsetWidthBmp = Math.abs(Math.min(0, offset));
                        int finalXDiff = sourceW - Math.abs(Math.min(0, bitmap.getWidth() - right));
                        int finalYDiff = sourceH - Math.abs(Math.min(0, bitmap.getHeight() - bottom));
                        if (finalXDiff > 0) {
                            counter = stateToken + 19;
                            stateIndex = counter % 128;
                            parity = counter % 2;
                            if (finalYDiff > 0) {
                                int[] pixels = new int[result.getWidth() * result.getHeight()];
                                // The pixel buffer is prefilled, so any part of the result that
                                // getPixels does not write keeps this value.
                                Arrays.fill(pixels, -2147483647);
                                // The stride is the result width, so the rows copied from the
                                // source land row by row in the result's buffer.
                                bitmap.getPixels(pixels, offsetWidthBmp, result.getWidth(),
                                        offset, top, finalXDiff, finalYDiff);
                                result.setPixels(pixels, 0, result.getWidth(),
                                        0, 0, result.getWidth(), result.getHeight());
                            }
                        }
                        return result;
                    }
                }
            }
        }
        // Out-of-bounds path. It logs a message and returns null instead of a partial crop.
        Object[] message = new Object[1];
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int maxtimeout = 15 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1));
        int keyreturnValue = KeyEvent.keyCodeFromString("") + 154;
        int randomMagicNumber = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
        decryptString("", maxtimeout, keyreturnValue, false, randomMagicNumber, message);

        Object timberobj = ((String) message[0]).intern();
        Timber.d((String) timberobj);
        return null;
    }

    /**
     * Runs from the static initializer, so keyBytes is a non-null empty array before any decoding
     * takes place.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 160;
    }

    /**
     * Logs a warning when no crop was requested or no bitmap was supplied, but still returns the
     * field. In those cases the field is null, because the constructor fills it only when both
     * hold.
     */
    public final Bitmap getCroppedBitmap() {
        if (this.cropRequested) {
            if (!this.hasBitmap) {
                int counter = stateToken + 105;
                stateIndex = counter % 128;
                Object[] message = new Object[1];
                int messageLength = 55 - TextUtils.getTrimmedLength("");
                int i2 = Color.green(0) + 151;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                decryptString("", messageLength, i2, true, 3 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), message);
                Timber.w(((String) message[0]).intern());
                int endCounter = stateToken + 45;
                stateIndex = endCounter % 128;
            }
        } else {
            Object[] message = new Object[1];
            int packedPositionType = ExpandableListView.getPackedPositionType(0L) + 70;
            float length = PointF.length(0.0f, 0.0f);
            decryptString("",
                    packedPositionType, (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 152, false, (ViewConfiguration.getPressedStateDuration() >> 16) + 46, message);
            Timber.w(((String) message[0]).intern());
        }
        Bitmap bitmap = this.croppedBitmap;
        int counter = stateIndex + 91;
        stateToken = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return bitmap;
    }

    /**
     * Returns the stored Rect itself rather than a copy, so a caller that changes it also changes
     * what later callers see.
     */
    public final Rect getCropRect() {
        int token = stateToken;
        int i = token + 87;
        stateIndex = i % 128;
        Rect rect = this.cropRect;
        int counter = token + 65;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            int unused = 99 / 0;
        }
        return rect;
    }

    /**
     * Recycles the cropped bitmap only when it exists and is not already recycled, so repeated
     * calls do nothing. The field is not cleared, so getCroppedBitmap still returns the recycled
     * object.
     */
    public final void recycleCroppedBitmap() {
        int counter = stateIndex + 97;
        int token = stateToken = counter % 128;
        Bitmap bitmap = this.croppedBitmap;
        if (bitmap != null) {
            counter = token + 97;
            stateIndex = counter % 128;
            boolean odd = counter % 2 != 0;
            boolean recycled = bitmap.isRecycled();
            if (odd) {
                int unused = 90 / 0;
                if (recycled) {
                    return;
                }
            } else if (recycled) {
                return;
            }
            counter = stateIndex + 11;
            stateToken = counter % 128;
            if (counter % 2 == 0) {
                this.croppedBitmap.recycle();
                int unused = 24 / 0;
            } else {
                this.croppedBitmap.recycle();
            }
        }
    }

    /**
     * Erasure of T lets a checked Throwable escape without a throws clause. The RuntimeException
     * return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Static state is set once per class load and shared by all instances. lookupKey is the
        // second argument passed to the character mapper in decryptString.
        initKeyBytes();
        stateCursor = 0;
        stateSeed = 1;
        stateIndex = 0;
        stateToken = 1;
        lookupKey = 1270198618;
    }

    private float rightEyeX;
    private float rightEyeY;
    private float leftEyeX;
    private float leftEyeY;
    private float eyeDx;
    private float eyeDy;
    private float eyeDistance;
    private float unitSize;
    /**
     * Equal to unitSize. The constructor derives all crop offsets and sizes from this field.
     */
    private float unit;
    private float cropCenterX;
    private float cropCenterY;
    private float cropWidth;
    private float cropHeight;
    private float cropLeft;
    private float cropTop;
    private Rect cropRect;
    private boolean cropRequested;
    /**
     * True only when a non-null bitmap was passed to the constructor. getFaceState and
     * getCroppedBitmap use it to decide whether to warn.
     */
    private boolean hasBitmap;
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * The larger of the requested minimum face width and 270.
     */
    private float minSize;
    /**
     * Null unless a crop was requested, a bitmap was supplied and the crop fit inside it.
     */
    private Bitmap croppedBitmap;
    private static byte[] keyBytes;
    private static int keyOffset;
    private static int stateCursor;
    private static int stateSeed;
    /**
     * Together with stateToken, a counter kept modulo 128 and rewritten by the getters and by
     * cropBitmap across all instances.
     */
    private static int stateIndex;
    private static int stateToken;
    private static int lookupKey;

}
