package com.ralnevio.documentreader.api.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

// Dims the camera preview around the document frame, leaving the frame (with rounded corners) clear.
public class PreviewMaskView extends View {
    private final Path path = new Path();
    private Rect rect;
    private float[] radii = new float[8];
    private int alpha;

    public PreviewMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setRadius(float[] radii) {
        this.radii = radii;
    }

    public void setBackgroundMaskAlpha(int alpha) {
        this.alpha = alpha;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rect == null || alpha == 0)
            return;
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addRoundRect(new RectF(rect), radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        canvas.drawColor(Color.argb(alpha, 0, 0, 0));
        canvas.restore();
    }
}
