/*
 * Touch-drawn signature pad that stores finished strokes in an off-screen bitmap the size of the
 * view. A down event starts a path, move events extend it with smoothed quadratic segments, and an
 * up event paints the path into the bitmap and clears it. onDraw shows the bitmap with the live
 * path on top. Listeners hear about each touch-down, each finished stroke (false) and each
 * explicit commit (true). onSizeChanged must run before drawing or touch, because it creates the
 * bitmap and canvas that onDraw and finishStroke use.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;

public class SignatureView extends View {

  public interface OnSignatureUpdatedListener {
    void onSignatureUpdated(boolean isCommited);

    void onSignatureTouched();
  }

  /**
   * Holds all finished strokes; a new blank bitmap replaces it on every size change, so earlier
   * strokes are dropped.
   */
  private Bitmap signatureBitmap;
  private Canvas signatureCanvas;

  private Paint strokePaint;
  private Paint bitmapPaint;

  /**
   * Subtracted from every touch x coordinate, shifting strokes left; 14dp, for example 28px at
   * density 2.
   */
  private int edgeOffset;

  private int bitmapWidth;
  private int bitmapHeight;

  private boolean drawingEnabled = true;

  private Path strokePath;
  /**
   * Last accepted point, already shifted by edgeOffset; used as the quad control point and for the
   * final lineTo.
   */
  private float lastX;
  private float lastY;

  /**
   * Passed to BitmapUtils.getNewColorBitmap when the signature is exported.
   */
  private final int backgroundColor = Color.BLACK;

  private OnSignatureUpdatedListener signatureListener;

  public SignatureView(Context context) {
    super(context);
    initPaints(context);
  }

  public SignatureView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaints(context);
  }

  public SignatureView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initPaints(context);
  }

  private void createBitmap() {
    signatureBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
        Bitmap.Config.ARGB_8888);
    signatureCanvas = new Canvas(signatureBitmap);
  }

  private void initPaints(Context context) {
    float density = context.getResources().getDisplayMetrics().density;
    edgeOffset = (int) (14 * density);

    strokePaint = new Paint();

    strokePaint.setAntiAlias(true);
    strokePaint.setDither(true);
    strokePaint.setColor(ContextCompat.getColor(context, R.color.onboard_sdk_SignatureInk));
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    // Width is in raw pixels and is not scaled by density.
    strokePaint.setStrokeWidth(12);

    strokePath = new Path();

    bitmapPaint = new Paint(Paint.DITHER_FLAG);
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    bitmapWidth = w;
    bitmapHeight = h;

    createBitmap();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Stored strokes are drawn first so the in-progress path appears above them.
    if (!signatureBitmap.isRecycled()) {
      canvas.drawBitmap(signatureBitmap, 0, 0, bitmapPaint);
    }
    canvas.drawPath(strokePath, strokePaint);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    // Returning false while disabled leaves the gesture unconsumed, so no further events of that
    // gesture arrive here.
    if (!drawingEnabled) return false;

    float touchX = event.getX();
    float touchY = event.getY();

    switch (event.getAction()) {

      case MotionEvent.ACTION_DOWN:
        startStroke(touchX, touchY);
        invalidate();
        notifyTouched();
        break;

      case MotionEvent.ACTION_MOVE:
        extendStroke(touchX, touchY);
        invalidate();
        break;

      case MotionEvent.ACTION_UP:
        finishStroke();
        invalidate();
        notifyCleared();
        break;
    }

    // Returning true on down keeps move and up events coming; other actions such as cancel change
    // nothing, leaving any live path on screen.
    return true;
  }

  private void startStroke(float x, float y) {
    float workingX = x - edgeOffset;

    strokePath.reset();
    strokePath.moveTo(workingX, y);
    lastX = workingX;
    lastY = y;
  }

  private void extendStroke(float x, float y) {
    float workingX = x - edgeOffset;

    float dx = Math.abs(workingX - lastX);
    float dy = Math.abs(y - lastY);
    // Moves under 4px on both axes are skipped without updating lastX/lastY, so small jitters add
    // up until they cross the threshold.
    if (dx >= 4 || dy >= 4) {
      // The previous point becomes the control point and the midpoint the end, rounding corners;
      // from (10,10) to (20,10) the curve ends at (15,10).
      strokePath.quadTo(lastX, lastY, (workingX + lastX) / 2, (y + lastY) / 2);
      lastX = workingX;
      lastY = y;
    }
  }

  private void finishStroke() {
    // Each quadTo stops at a midpoint, so this line closes the gap to the last accepted point
    // before the path is painted into the bitmap.
    strokePath.lineTo(lastX, lastY);

    signatureCanvas.drawPath(strokePath, strokePaint);
    // Reset after painting so onDraw does not draw the same stroke twice.
    strokePath.reset();
  }

  /**
   * Only redraws and notifies; the bitmap itself is left unchanged.
   */
  public void commitSignature() {
    invalidate();
    if (signatureListener != null) signatureListener.onSignatureUpdated(true);
  }

  public final Bitmap getSignatureBitmap() {
    Bitmap bitmap = BitmapUtils.getNewColorBitmap(signatureBitmap, backgroundColor);

    return bitmap;
  }

  private void notifyTouched() {
    if (signatureListener != null) {
      signatureListener.onSignatureTouched();
    }
  }

  private void notifyCleared() {
    if (signatureListener != null) {
      signatureListener.onSignatureUpdated(false);
    }
  }

  public void setDrawingEnabled(boolean drawingEnabled) {
    this.drawingEnabled = drawingEnabled;
  }

  public void setOnSignatureUpdatedListener(SignatureView.OnSignatureUpdatedListener listener) {
    this.signatureListener = listener;
  }
}
