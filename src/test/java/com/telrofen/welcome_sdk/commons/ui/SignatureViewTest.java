package com.telrofen.welcome_sdk.commons.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignatureViewTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void strokesReportTouchesAndCommitsUnlessDrawingIsOff() {
        SignatureView view = new SignatureView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 300, 120);
        List<String> events = new ArrayList<>();
        view.setOnSignatureUpdatedListener(new SignatureView.OnSignatureUpdatedListener() {
            @Override
            public void onSignatureUpdated(boolean isCommited) {
                events.add("updated " + isCommited);
            }

            @Override
            public void onSignatureTouched() {
                events.add("touched");
            }
        });

        assertTrue(view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 40, 0)));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 90, 60, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 60, 0));
        view.commitSignature();
        assertEquals(List.of("touched", "updated false", "updated true"), events);

        Bitmap signature = view.getSignatureBitmap();
        assertEquals(300, signature.getWidth());
        assertEquals(120, signature.getHeight());
        // The committed signature keeps its ink (white on the black background) where the stroke ran.
        assertEquals(Color.WHITE, signature.getPixel(51, 50));

        view.setDrawingEnabled(false);
        assertFalse(view.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertEquals(3, events.size());
    }
}
