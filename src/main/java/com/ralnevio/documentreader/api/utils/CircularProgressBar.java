/*
 * Draws a round-capped arc that starts at twelve o'clock and sweeps clockwise by an angle derived
 * from a 0–100 progress value. Every constructor chain ends in the three-argument constructor,
 * which creates the paint. Each constructor reads a default color through a Resources object
 * obtained by reflection from the context. onDraw refreshes the view size and draws the arc with
 * the current angle and color. setProgress changes the angle at once when it shrinks and animates
 * it when it grows; setProgressColor swaps the color and redraws.
 */
package com.ralnevio.documentreader.api.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.ralnevio.documentreader.api.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.security.ZipUtil;
import decoder.CharDecoder;
import app.security.SeedProviderN;
import app.security.XorKeyProviderQY;
import app.security.SeedProviderV;
import decoder.KeyTable;
import app.security.SeedProviderA;
import app.security.CryptoUtils;
import decoder.CodePointIterator;
import app.security.CertificateLoader;
import app.security.ByteUtils;

public class CircularProgressBar extends View {
    /**
     * One paint is shared by all draws and is fully reconfigured in drawOutlineArc each time.
     */
    private final Paint mPaint;
    private int mViewWidth;
    private int mViewHeight;
    /**
     * Sweep in degrees, drawn from the top. It is written by setProgress and by the animator's
     * frames.
     */
    private float mSweepAngle = 0;
    private int mProgressColor;

    /**
     * Runs the two- and three-argument constructors first, so the color is read three times. This
     * body's assignment is the last one, and every read uses the same resource id.
     */
    public CircularProgressBar(Context context) throws Throwable {
        this(context, null);
        Class<?> targetClass = Class.forName(CryptoUtils.decodeName("",
                (short) (SeedProviderV.seed() ^ 0xffffbc5c)));
        Method method = targetClass.getMethod(ByteUtils.decodeName("",
                (short) (SeedProviderV.seed() ^ 0xffffdaa2)), new Class<?>[0]);
        Object resources;
        try {
            method.setAccessible(true);
            resources = method.invoke(context, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        mProgressColor = ((Resources) resources)
                .getColor(R.color.reg_purple);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) throws Throwable {
        this(context, attrs, 0);
        Class<?> targetClass = Class.forName(CertificateLoader.decode("",
                (short) (SeedProviderN.seed() ^ 0xffff8bbe)));
        Method method = targetClass.getMethod(ZipUtil.decode("",
                (short) (SeedProviderA.seed() ^ 0xfffff12b),
                (short) (SeedProviderA.seed() ^ 0xffffbed0)), new Class<?>[0]);
        Object resources;
        try {
            method.setAccessible(true);
            resources = method.invoke(context, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        mProgressColor = ((Resources) resources)
                .getColor(R.color.reg_purple);
    }

    /**
     * Runs first in every constructor chain, so mPaint is always set before any other constructor
     * body runs.
     */
    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) throws Throwable {
        super(context, attrs, defStyle);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // class and method names are decoded at run time
        short classKey = (short) (SeedProviderA.seed() ^ 0xffffda77);
        short classStep = (short) (SeedProviderA.seed() ^ 0xffffb28b);
        // Sized by char length, which is never smaller than the number of code points the loop
        // writes.
        int[] classCodePoints = new int["".length()];
        CodePointIterator classIterator = new CodePointIterator("");
        int classLength = 0;
        while (classIterator.hasNext()) {
            int codePoint = classIterator.next();
            CharDecoder charDecoder = CharDecoder.forCodePoint(codePoint);
            // Multiplication binds tighter than XOR, so the offset is (position*step)^key; at
            // position 0 it is just classKey.
            classCodePoints[classLength] = charDecoder.fromIndex(
                    charDecoder.toIndex(codePoint) - (classLength * classStep ^ classKey));
            classLength++;
        }
        Class<?> targetClass = Class.forName(new String(classCodePoints, 0, classLength));
        short methodKey = (short) (XorKeyProviderQY.seed() ^ 0xffffd00a);
        short methodStep = (short) (XorKeyProviderQY.seed() ^ 0xffffe5e2);
        int[] methodCodePoints = new int["".length()];
        CodePointIterator methodIterator = new CodePointIterator("");
        int methodLength = 0;
        while (methodIterator.hasNext()) {
            int codePoint = methodIterator.next();
            CharDecoder charDecoder = CharDecoder.forCodePoint(codePoint);
            // The sum position*step+methodKey is computed first and then XORed with a KeyTable
            // entry chosen cyclically by position modulo table length; at position 0 the offset is
            // keys[0]^methodKey.
            methodCodePoints[methodLength] = charDecoder.fromIndex(charDecoder.toIndex(codePoint)
                    - (KeyTable.keys[methodLength % KeyTable.keys.length] ^ methodLength * methodStep + methodKey));
            methodLength++;
        }
        Method method = targetClass.getMethod(new String(methodCodePoints, 0, methodLength), new Class<?>[0]);
        Object resources;
        try {
            method.setAccessible(true);
            resources = method.invoke(context, new Object[0]);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        mProgressColor = ((Resources) resources)
                .getColor(R.color.reg_purple);
    }

    /**
     * Maps percent to degrees with no clamping: 25 gives 90, 100 gives 360, and 150 gives 540.
     */
    private float calcSweepAngleFromProgress(int progress) {
        return (360f / 100) * progress;
    }

    private void drawOutlineArc(Canvas canvas) {
        // Half of 26 is 13, which serves as both the inset and the stroke width. For a 200x300
        // view, size is 174 and the oval spans (13,13) to (174,174).
        float offset = 26 / 2f;
        float size = Math.min(mViewWidth, mViewHeight) - 26;
        RectF outerOval = new RectF(offset, offset, size, size);
        mPaint.setColor(mProgressColor);
        mPaint.setStrokeWidth(offset);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        // A start of -90 is twelve o'clock; passing false for useCenter draws only the stroke, not
        // a filled wedge.
        canvas.drawArc(outerOval, -90, mSweepAngle, false, mPaint);
    }

    private void initMeasurments() {
        mViewWidth = getWidth();
        mViewHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reads the width and height on every draw, so the arc follows layout size changes without
        // a separate size callback.
        initMeasurments();
        drawOutlineArc(canvas);
    }

    public void setProgress(int progress) {
        if (progress == 0) {
            // zero progress is drawn as a nearly full arc
            progress = 99;
        }
        // With the zero substitution, setProgress(0) yields 99*3.6 = 356.4 degrees.
        final float newSweepAngle = calcSweepAngleFromProgress(progress);
        // A smaller angle is applied at once. A larger one animates from the current angle over
        // 200 ms with deceleration, and each frame stores the value and requests a redraw.
        if (mSweepAngle > newSweepAngle) {
            mSweepAngle = newSweepAngle;
            invalidate();
        } else {
            final ValueAnimator animator = ValueAnimator.ofFloat(mSweepAngle, newSweepAngle);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mSweepAngle = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }
    }

    /**
     * The color is stored and applied on the next draw, which invalidate requests.
     */
    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }
}
