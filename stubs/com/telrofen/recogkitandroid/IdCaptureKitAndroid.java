// Stand-in for the ID-detection kit (com.telrofen.recogkitandroid, not served): loads its model file and keeps its settings.
package com.telrofen.recogkitandroid;

import android.graphics.Point;

import java.io.File;

public class IdCaptureKitAndroid {
    private final File model;
    private int numThreads = 1;

    public IdCaptureKitAndroid(String modelPath) throws RecogKitInitException {
        model = new File(modelPath);
        if (!model.isFile() || !model.canRead()) {
            throw new RecogKitInitException("Model not readable: " + modelPath);
        }
    }

    public void setNumThreads(int numThreads, int reserved) {
        this.numThreads = numThreads;
    }

    public int getNumThreads() {
        return numThreads;
    }

    public File getModel() {
        return model;
    }

    /** A document found in a frame: its corner points. */
    public static class Result {
        private final Point[] quad;

        public Result(Point[] quad) {
            this.quad = quad;
        }

        public Point[] getQuad() {
            return quad;
        }
    }

    /** A barcode found in a frame: its corner points. */
    public static class BarcodeQuad {
        private final Point[] quad;

        public BarcodeQuad(Point[] quad) {
            this.quad = quad;
        }

        public Point[] getQuad() {
            return quad;
        }
    }
}
