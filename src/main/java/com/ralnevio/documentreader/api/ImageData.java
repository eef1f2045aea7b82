/*
 * Holds one camera frame as an NV21 byte buffer, along with its input parameters, exposure, face
 * rotation and page index. updateIRImageDataWP7 decodes that frame to a Bitmap through an
 * in-memory JPEG, passes it to Common.shiftBitmap, and converts the result back to NV21 to replace
 * the frame.
 */
package com.ralnevio.documentreader.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.ralnevio.documentreader.api.params.ImageInputParam;
import com.ralnevio.documentreader.api.utils.Common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

class ImageData {

    /**
     * The buffer must expose a backing array, because updateIRImageDataWP7 calls array() on it.
     */
    private ByteBuffer mFrame;
    private ImageInputParam mImageParams;
    private int exposure;
    private int faceRotation;
    private int pageIndex;

    public int getExposure() {
        return exposure;
    }

    public int getFaceRotation() {
        return faceRotation;
    }

    public ByteBuffer getFrame() {
        return mFrame;
    }

    public ImageInputParam getImageParams() {
        return mImageParams;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setExposure(int exposure) {
        this.exposure = exposure;
    }

    public void setFaceRotation(int faceRotation) {
        this.faceRotation = faceRotation;
    }

    public void setFrame(ByteBuffer frame) {
        mFrame = frame;
    }

    public void setImageParams(ImageInputParam imageParams) {
        mImageParams = imageParams;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void updateIRImageDataWP7() {
        // Reads the buffer as NV21 sized by mImageParams, so params must be set first and must
        // match the frame bytes.
        YuvImage yuv = new YuvImage(this.getFrame().array(), ImageFormat.NV21,
                this.getImageParams().width, this.getImageParams().height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps JPEG loss as small as the encoder allows before re-decoding.
        yuv.compressToJpeg(new Rect(0, 0,
                this.getImageParams().width, this.getImageParams().height), 100, out);
        byte[] compressed = out.toByteArray();
        Bitmap imageBitmap = BitmapFactory.decodeByteArray(compressed, 0, compressed.length);
        Bitmap dstBitmap = Common.shiftBitmap(imageBitmap, 1f, 1f);
        byte[] frameData = Common.getNV21(dstBitmap.getWidth(), dstBitmap.getHeight(), dstBitmap);
        // Wraps a fresh array, so earlier references to the old buffer stay unchanged.
        this.setFrame(ByteBuffer.wrap(frameData));
    }
}
