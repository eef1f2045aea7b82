/*
 * Static, stateless helpers for a camera screen: byte-level transforms of NV21-style frames
 * (mirroring, rotation, chroma swap, building a frame from a camera2 Image), bitmap decoding with
 * power-of-two subsampling, and mapping a touch point to focus or metering areas. For touch
 * handling, getFocusAreas inverts a preview matrix to carry the point into the -1000..1000 area
 * space, and convertAreaToMeteringRectangle scales such an area into a sensor rectangle. The frame
 * transforms assume a width*height luma plane followed by width*height/2 bytes of interleaved
 * chroma pairs. NV21_mirror works in place; the other transforms allocate a new array.
 */
package com.ralnevio.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.camera2.params.MeteringRectangle;
import android.media.Image;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.ralnevio.common.RegCameraFragment;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class CameraUtil {
    private static final String DEVICE_MODEL_WP7 = "WP7";

    /**
     * Mirrors the frame horizontally in place and returns the same array it was given.
     */
    public static byte[] NV21_mirror(byte[] data, int width, int height) {
        int j = 0;
        int i = 0;
        // Each luma row is reversed by swapping bytes from both ends toward the middle.
        for(j = 0; j < height; ++j) {
            i = width * j;
            for(int k = width * (j + 1) - 1; i < k; i ++, k --) {
                byte temp = data[i];
                data[i] = data[k];
                data[k] = temp;
            }
        }

        // Chroma rows follow the luma plane
        for(j = 0; j < height / 2; ++j) {
            i = width * height + width * j;

            // k starts at the first byte of the last chroma pair; each pass swaps the first bytes
            // of the two end pairs, then their second bytes (k + 2 after the decrement), so every
            // pair keeps its internal order. For width 4 the pairs at row offsets 0 and 2 trade
            // places in one pass.
            for(int k = i + width - 2; i < k; i ++, k --) {
                byte temp = data[i];
                data[i] = data[k];
                data[k] = temp;

                i++;
                k--;
                temp = data[i];
                data[i] = data[k + 2];
                data[k + 2] = temp;
            }
        }

        return data;
    }

    /**
     * Maps the -1000..1000 area space to preview pixels: an optional mirror for camera1 (on x, or
     * on y when oldFlipX is set), then scaling by size/2000 and moving the origin to the preview
     * centre. For a 1000x2000 preview with camera1 false, area point (1000, 1000) becomes (500,
     * 1000) after scaling and (1000, 2000) after the shift.
     */
    private static void calculateCameraToPreviewMatrix(Matrix matrix, int width, int height, boolean camera1, boolean oldFlipX) {
        if(!oldFlipX) {
            matrix.setScale(camera1?-1.0F:1.0F, 1.0F);
        } else {
            matrix.setScale(1.0F, camera1?-1.0F:1.0F);
        }

        matrix.postScale((float)width / 2000.0F, (float)height / 2000.0F);
        matrix.postTranslate((float)width / 2.0F, (float)height / 2.0F);
    }

    /**
     * Doubles the sample size while half the image, divided by it, still exceeds both requested
     * sides. For 4000x3000 and a 1000x1000 request the halves are 2000x1500: at 1 both exceed, so
     * it becomes 2; at 2 the height gives 750, so it stops at 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if(height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;

            // All work happens in the loop header; the body is empty.
            for(int halfWidth = width / 2; halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth; inSampleSize *= 2) {
                ;
            }
        }

        return inSampleSize;
    }

    /**
     * Scales the area's rectangle into the given sensor rectangle and keeps the area's weight.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static MeteringRectangle convertAreaToMeteringRectangle(Rect rect, RegCameraFragment.Area area) {
        Rect newRect = convertRectToCamera2(rect, area.rect);
        return new MeteringRectangle(newRect, area.weight);
    }

    private static Rect convertRectToCamera2(Rect cameraRect, Rect rect) {
        // Each edge is normalised from -1000..1000 to 0..1, for example -1000 becomes 0, 0 becomes
        // 0.5 and 1000 becomes 1.
        double left = (double)(rect.left + 1000) / 2000.0D;
        double top = (double)(rect.top + 1000) / 2000.0D;
        double right = (double)(rect.right + 1000) / 2000.0D;
        double bottom = (double)(rect.bottom + 1000) / 2000.0D;
        // tmp_ftop and tmp_fbottom are derived from cameraRect's left and width, so they hold x
        // values; tmp_fleft and tmp_fright hold y values, and the constructor at the end takes
        // them as left, top, right, bottom. With cameraRect 0,0,4000,3000 an area left of -50
        // gives 0.475 * 3999 = 1899.
        int tmp_ftop = (int)((double)cameraRect.left + left * (double)(cameraRect.width() - 1));
        int tmp_fbottom = (int)((double)cameraRect.left + right * (double)(cameraRect.width() - 1));
        int tmp_fleft = (int)((double)cameraRect.top + top * (double)(cameraRect.height() - 1));
        int tmp_fright = (int)((double)cameraRect.top + bottom * (double)(cameraRect.height() - 1));
        // Every coordinate is clamped into cameraRect, so out-of-range area values cannot produce
        // a rectangle outside it.
        tmp_ftop = Math.max(tmp_ftop, cameraRect.left);
        tmp_fbottom = Math.max(tmp_fbottom, cameraRect.left);
        tmp_fleft = Math.max(tmp_fleft, cameraRect.top);
        tmp_fright = Math.max(tmp_fright, cameraRect.top);
        tmp_ftop = Math.min(tmp_ftop, cameraRect.right);
        tmp_fbottom = Math.min(tmp_fbottom, cameraRect.right);
        tmp_fleft = Math.min(tmp_fleft, cameraRect.bottom);
        tmp_fright = Math.min(tmp_fright, cameraRect.bottom);
        return new Rect(tmp_ftop, tmp_fleft, tmp_fbottom, tmp_fright);
    }

    /**
     * Copies the Y plane buffer followed by the plane 2 buffer and never reads plane 1, so the
     * result is NV21 only when the plane 2 buffer already holds interleaved chroma.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static byte[] convertYUV420888ToNV21(Image imgYUV420) {
        ByteBuffer bufferY = imgYUV420.getPlanes()[0].getBuffer();
        ByteBuffer bufferV = imgYUV420.getPlanes()[2].getBuffer();
        int lengthY = bufferY.remaining();
        int lengthV = bufferV.remaining();
        byte[] dataNV21 = new byte[lengthY + lengthV];
        bufferY.get(dataNV21, 0, lengthY);
        bufferV.get(dataNV21, lengthY, lengthV);
        return dataNV21;
    }

    /**
     * The first decode only fills in the image bounds, which calculateInSampleSize reads;
     * inJustDecodeBounds must be cleared before the second decode, or that decode would also skip
     * the pixels.
     */
    public static Bitmap decodeSampledBitmapFromByteArray(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Above 0.1 s the time is shown in seconds to one decimal, e.g. 1,500,000,000 ns gives "1.5s";
     * otherwise it is a rounded reciprocal with a leading space, e.g. 10,000,000 ns gives "
     * 1/100s".
     */
    public static String getExposureTimeString(long exposureNanos) {
        double exposureTimeSec = (double)exposureNanos / 1.0E9D;
        String exposureTimeStr = "";
        if(exposureNanos > 100000000L) {
            exposureTimeStr = (new DecimalFormat("#.#")).format(exposureTimeSec) + "s";
        } else {
            exposureTimeStr = " 1/" + (int)(1.0D / exposureTimeSec + 0.5D) + "s";
        }

        return exposureTimeStr;
    }

    /**
     * The inverse of the preview matrix carries the touch point back into area space, and a
     * 100x100 square is built around it.
     */
    public static ArrayList<RegCameraFragment.Area> getFocusAreas(float x, float y, int width, int height, boolean camera1, boolean oldFlipX) {
        Matrix matrix = new Matrix();
        Matrix matrixFlip = new Matrix();
        calculateCameraToPreviewMatrix(matrix, width, height, camera1, oldFlipX);
        matrix.invert(matrixFlip);
        float[] pts = new float[]{x, y};
        matrixFlip.mapPoints(pts);
        x = pts[0];
        y = pts[1];

        Rect rect = new Rect();
        rect.left = (int)x - 50;
        rect.right = (int)x + 50;
        rect.top = (int)y - 50;
        rect.bottom = (int)y + 50;
        // A square that would cross -1000 or 1000 is shifted inside rather than cut, so it stays
        // 100 wide; a point at x = -980 gives -1000..-900.
        if(rect.left < -1000) {
            rect.left = -1000;
            rect.right = -1000 + 100;
        } else if(rect.right > 1000) {
            rect.right = 1000;
            rect.left = 1000 - 100;
        }

        if(rect.top < -1000) {
            rect.top = -1000;
            rect.bottom = -1000 + 100;
        } else if(rect.bottom > 1000) {
            rect.bottom = 1000;
            rect.top = 1000 - 100;
        }

        ArrayList<RegCameraFragment.Area> focusAreas = new ArrayList<>();
        focusAreas.add(new RegCameraFragment.Area(rect, 1000));
        return focusAreas;
    }

    /**
     * Rotates the point by camOrientation + 90 degrees about the preview centre, then returns
     * (height - y, x). With camOrientation 270 the rotation is a full turn, so (100, 200) with
     * height 1000 becomes (800, 100).
     */
    public static Point getFocusPointOnPreview(Point oldFocusOnPreview, int camOrientation, int width, int height) {
        Matrix M = new Matrix();
        int degrees = camOrientation + 90;
        M.setRotate((float)degrees, (float)width / 2.0F, (float)height / 2.0F);
        float[] dst = new float[]{(float)oldFocusOnPreview.x, (float)oldFocusOnPreview.y};
        M.mapPoints(dst);
        return new Point(height - (int)dst[1], (int)dst[0]);
    }

    /**
     * The switch matches Build.MODEL exactly and case-sensitively; only the listed strings return
     * false, and any other or null model returns true.
     */
    public static boolean isDeviceSupportCamera2() {
        String model = Build.MODEL;
        if(model != null) {
            switch(model) {
                case "SM-G900A":
                case "SM-G891A":
                case "LG-V495":
                case "SM-N930":
                case "SM-G965":
                case "SM-G960":
                case "SM-G955":
                case "SM-G950":
                case "SM-G935":
                case "SM-G930":
                case "SM-G920":
                case "SM-G925":
                    return false;
            }
        }

        return true;
    }

    /**
     * Compares Build.MODEL with the text WP7, ignoring case.
     */
    public static boolean isWP7Device() {
        return Build.MODEL.toLowerCase().equals("WP7".toLowerCase());
    }

    /**
     * Compresses the frame to an in-memory JPEG at quality 100 and decodes that JPEG into a
     * Bitmap.
     */
    public static android.graphics.Bitmap nv21toBitmap(byte[] nv21, int width, int height) {
        YuvImage image = new YuvImage(nv21, 17, width, height, (int[])null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, width, height), 100, stream);
        byte[] imageBytes = stream.toByteArray();
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    /**
     * Copies the luma plane and swaps the two bytes of every chroma pair. The loop bound comes
     * from the input's length, so the input is expected to be exactly width*height*3/2 bytes, the
     * size of the output.
     */
    public static byte[] nv21toI420SemiPlanar(byte[] nv21bytes, int width, int height) {
        int len = width * height;
        byte[] i420bytes = new byte[len * 3 / 2];
        System.arraycopy(nv21bytes, 0, i420bytes, 0, len);

        for(int i = len; i < nv21bytes.length; i += 2) {
            i420bytes[i] = nv21bytes[i + 1];
            i420bytes[i + 1] = nv21bytes[i];
        }

        return i420bytes;
    }

    /**
     * Reverses the luma plane byte by byte, then walks the chroma pairs from the end while copying
     * each pair in its original order, so pair layout is preserved.
     */
    public static byte[] rotateYUV420Degree180(byte[] data, int imageWidth, int imageHeight) {
        byte[] yuv = new byte[imageWidth * imageHeight * 3 / 2];
        int i = 0;

        int count;
        int itemp;
        for(count = imageWidth * imageHeight - 1; count >= 0; ++i) {
            yuv[i] = data[count];
            --count;
        }

        for(count = imageWidth * imageHeight * 3 / 2 - 1; count >= imageWidth * imageHeight; ++i) {
            itemp = count - 1;
            yuv[i++] = data[itemp];
            yuv[i] = data[count];
            count -= 2;
        }

        return yuv;
    }

    /**
     * Transposes the frame, each source column becoming an output row and chroma taken in column
     * pairs, then passes the result through rotateYUV420Degree180; that step depends only on
     * width*height, so handing it the unswapped dimensions still covers the whole buffer.
     */
    public static byte[] rotateYUV420Degree270(byte[] data, int imageWidth, int imageHeight) {
        int nWidth = 0;
        int nHeight = 0;
        int wh = 0;
        int uvHeight = 0;
        if(imageWidth != nWidth || imageHeight != nHeight) {
            wh = imageWidth * imageHeight;
            uvHeight = imageHeight >> 1;
        }

        byte[] yuv = new byte[imageWidth * imageHeight * 3 / 2];

        int k = 0;

        int uVos;
        for(int i = 0; i < imageWidth; ++i) {
            int nPos = 0;

            for(uVos = 0; uVos < imageHeight; ++uVos) {
                yuv[k] = data[nPos + i];
                ++k;
                nPos += imageWidth;
            }
        }

        for(int i = 0; i < imageWidth; i += 2) {
            int nPos = wh;

            for(uVos = 0; uVos < uvHeight; ++uVos) {
                yuv[k] = data[nPos + i];
                ++k;
                yuv[k] = data[nPos + i + 1];
                ++k;
                nPos += imageWidth;
            }
        }

        return rotateYUV420Degree180(yuv, imageWidth, imageHeight);
    }

    public static byte[] rotateYUV420Degree90(byte[] data, int imageWidth, int imageHeight) {
        int wh = imageWidth * imageHeight;
        int size = wh * 3 / 2;
        byte[] yuv = new byte[size];

        // Luma plane, column by column from the bottom row up
        int i = 0;
        for(int x = 0; x < imageWidth; ++x) {
            for(int y = imageHeight - 1; y >= 0; --y) {
                // For a 2x2 luma block a b / c d the output is c a / d b, a clockwise quarter
                // turn.
                yuv[i] = data[y * imageWidth + x];
                ++i;
            }
        }

        // Interleaved chroma, written from the end of the buffer backwards
        i = size - 1;
        // Writing backwards while reading each column pair top-down reverses row order; storing
        // the byte at x before the one at x - 1 keeps each pair in its original order when read
        // forwards.
        for(int x = imageWidth - 1; x > 0; x -= 2) {
            for(int y = 0; y < imageHeight / 2; ++y) {
                int rowStart = y * imageWidth + wh;
                yuv[i] = data[rowStart + x];
                --i;
                yuv[i] = data[rowStart + (x - 1)];
                --i;
            }
        }

        return yuv;
    }
}
