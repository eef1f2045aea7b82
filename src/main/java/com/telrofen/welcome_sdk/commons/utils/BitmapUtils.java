package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** A copy of the bitmap laid over a background of the given colour. */
    public static Bitmap getNewColorBitmap(Bitmap source, int backgroundColor) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawColor(backgroundColor);
        canvas.drawBitmap(source, 0f, 0f, null);
        return result;
    }
}
