package com.ralnevio.documentreader.api;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

// A bullet of the given radius and colour before the first line of a paragraph, with a gap to the text.
class BulletSpanWithRadius implements LeadingMarginSpan {
    private final int radius, gap, color;

    BulletSpanWithRadius(int radius, int gap, int color) {
        this.radius = radius;
        this.gap = gap;
        this.color = color;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return 2 * radius + gap;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        if (!first)
            return;
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x + dir * radius, (top + bottom) / 2f, radius, paint);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
