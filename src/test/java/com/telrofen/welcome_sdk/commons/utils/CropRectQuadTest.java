package com.telrofen.welcome_sdk.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.extensions.ViewEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CropRectQuadTest {

    private static FaceProcessingUtils.FaceLandmarksState eyes() {
        return new FaceProcessingUtils.FaceLandmarksState(new PointF(200f, 300f), new PointF(400f, 300f));
    }

    @Test
    public void faceCropIsMeasuredFromTheEyesAndCopiedOutOfTheFrame() {
        Bitmap frame = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        frame.setPixel(198, 51, Color.RED);
        MagicCrop crop = new MagicCrop(eyes(), frame, true, 100f);

        assertEquals(new Rect(188, 41, 811, 665), crop.getCropRect());
        assertEquals(FaceProcessingUtils.FaceProcessingState.FACE_DETECTED, crop.getFaceState());
        Bitmap face = crop.getCroppedBitmap();
        assertEquals(623, face.getWidth());
        assertEquals(Color.RED, face.getPixel(10, 10));
        crop.recycleCroppedBitmap();
        assertEquals(true, face.isRecycled());
    }

    @Test
    public void faceSmallerThanTheMinimumStopsAtItsHiddenLogMessage() {
        Bitmap frame = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        MagicCrop crop = new MagicCrop(eyes(), frame, false, 700f);
        assertThrows(ArrayIndexOutOfBoundsException.class, crop::getFaceState);
    }

    @Test
    public void documentBoundsScalingAndPointBoxes() {
        Point[] quad = {new Point(10, 40), new Point(90, 20), new Point(100, 80), new Point(5, 70)};
        assertEquals(new Rect(5, 20, 100, 80), RectUtils.rectFromResult(new IdCaptureKitAndroid.Result(quad)));
        assertEquals(new Rect(), RectUtils.rectFromResult(null));
        assertEquals(new Rect(), RectUtils.rectFromResult(new IdCaptureKitAndroid.Result(null)));
        assertEquals(new Rect(2, 3, 5, 8), RectUtils.scaleRect(new Rect(1, 2, 3, 5), 1.5f));
        assertEquals(new Rect(25, 75, 75, 125), RectUtils.rectAroundPoint(new PointF(50f, 100f)));
        assertEquals(new Rect(50, 50, 100, 100),
                RectUtils.intersectRects(new Rect(0, 0, 100, 100), new Rect(50, 50, 200, 200)));
        Rect apart = new Rect(0, 0, 100, 100);
        assertEquals(new Rect(), RectUtils.intersectRects(apart, new Rect(150, 150, 200, 200)));
        assertEquals(new Rect(0, 0, 100, 100), apart);
    }

    @Test
    public void clickEventsOfTheSameViewAndTimeAreKeptOnceInASet() {
        View view = new View(RuntimeEnvironment.getApplication());
        HashSet<ViewEvent.ClickEvent> clicks = new HashSet<>(Arrays.asList(
                new ViewEvent.ClickEvent(view, 5L), new ViewEvent.ClickEvent(view, 5L), new ViewEvent.ClickEvent(view, 9L)));
        assertEquals(2, clicks.size());
    }

    @Test
    public void barcodesAreOrderedLargestFirst() {
        IdCaptureKitAndroid.BarcodeQuad small = square(10);
        IdCaptureKitAndroid.BarcodeQuad large = square(50);
        IdCaptureKitAndroid.BarcodeQuad middle = square(30);
        BarcodeQuadOrder order = new BarcodeQuadOrder();
        List<IdCaptureKitAndroid.BarcodeQuad> quads = new ArrayList<>(Arrays.asList(small, large, middle));
        quads.sort(order::invoke);
        assertEquals(Arrays.asList(large, middle, small), quads);
    }

    private static IdCaptureKitAndroid.BarcodeQuad square(int side) {
        return new IdCaptureKitAndroid.BarcodeQuad(new Point[]{
                new Point(0, 0), new Point(side, 0), new Point(side, side), new Point(0, side)});
    }
}
