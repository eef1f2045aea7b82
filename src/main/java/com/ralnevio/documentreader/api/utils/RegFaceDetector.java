package com.ralnevio.documentreader.api.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.FaceDetector;

import com.ralnevio.documentreader.api.params.FaceMetaData;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

// Finds the faces in a camera frame (NV21) with the platform's face detector, for the core's face metadata.
public class RegFaceDetector {
    private static final int MAX_FACES = 4;
    private Bitmap bitmap;

    public RegFaceDetector(Context context) {
    }

    // rotation and extraTurns are quarter turns that bring the frame upright.
    public FaceMetaData[] getFaceMetadata(ByteBuffer frame, int width, int height, int format, int rotation, int extraTurns) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(frame.array(), format, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 80, jpeg);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size(), options);
        if (decoded == null)
            return null;
        Matrix matrix = new Matrix();
        matrix.postRotate(90 * ((rotation + extraTurns) % 4));
        release();
        bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, false)
                .copy(Bitmap.Config.RGB_565, false);
        // The platform detector needs an even width.
        if (bitmap.getWidth() % 2 != 0)
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 1, bitmap.getHeight());

        FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
        int count = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), MAX_FACES).findFaces(bitmap, faces);
        FaceMetaData[] result = new FaceMetaData[count];
        PointF middle = new PointF();
        for (int i = 0; i < count; i++) {
            faces[i].getMidPoint(middle);
            int half = (int) faces[i].eyesDistance();
            result[i] = new FaceMetaData();
            result[i].id = i;
            result[i].rollAngle = (int) faces[i].pose(FaceDetector.Face.EULER_Z);
            result[i].bounds = new Rect((int) middle.x - half, (int) middle.y - half, (int) middle.x + half, (int) middle.y + 2 * half);
        }
        return result;
    }

    public void release() {
        if (bitmap != null)
            bitmap.recycle();
        bitmap = null;
    }

    public void onDestroy() {
        release();
    }
}
