package com.ralnevio.documentreader.api.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.ralnevio.common.utils.FileUtil;
import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.ByteBuffer;

public class Common {
    public static void safePutKeyValue(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            RegulaLog.e(e);
        }
    }

    public static byte[] concatenateByteArrays(byte[] first, byte[] second) {
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static byte[] longToByteArray(long value) {
        return ByteBuffer.allocate(Long.BYTES).putLong(value).array();
    }

    public static boolean moveFile(String fromDir, String name, String toDir) {
        File target = new File(toDir, name);
        File parent = target.getParentFile();
        if (parent != null)
            parent.mkdirs();
        return new File(fromDir, name).renameTo(target);
    }

    // True when the file is gone afterwards, also when it never was there.
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    public static boolean deleteDirectory(String path) {
        return FileUtil.deleteDirectory(path);
    }

    // A rect in the coordinates of one view, moved into those of another; mirrored turns it by 180 degrees inside that view.
    public static Rect convertRect(Rect rect, View from, View to, boolean mirrored) {
        int[] fromLocation = new int[2], toLocation = new int[2];
        from.getLocationInWindow(fromLocation);
        to.getLocationInWindow(toLocation);
        Rect result = new Rect(rect);
        result.offset(fromLocation[0] - toLocation[0], fromLocation[1] - toLocation[1]);
        if (mirrored)
            result.set(to.getWidth() - result.right, to.getHeight() - result.bottom, to.getWidth() - result.left, to.getHeight() - result.top);
        return result;
    }

    public static Bitmap shiftBitmap(Bitmap bitmap, float dx, float dy) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, dx, dy, null);
        return result;
    }

    public static byte[] getNV21(int width, int height, Bitmap bitmap) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] yuv = new byte[width * height * 3 / 2];
        int yIndex = 0, uvIndex = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int pixel = argb[j * width + i];
                int r = (pixel >> 16) & 0xff, g = (pixel >> 8) & 0xff, b = pixel & 0xff;
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[yIndex++] = (byte) Math.max(0, Math.min(255, y));
                if (j % 2 == 0 && i % 2 == 0 && uvIndex + 1 < yuv.length) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, v));
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, u));
                }
            }
        }
        return yuv;
    }
}
