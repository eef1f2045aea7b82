package com.ralnevio.documentreader.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.media.MediaCodec;

import com.ralnevio.common.video.VideoEncoder;
import com.ralnevio.common.video.VideoFrame;
import com.ralnevio.documentreader.api.enums.eRFID_NotificationAndErrorCodes;
import com.ralnevio.documentreader.api.enums.eVisualFieldType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextAndVideoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    // Names as text: no context gives "", a context stops at the hidden getResources look-up; the string the
    // field type names ships.
    @Test
    public void translationsStopAtHiddenResourcesLookup() throws Throwable {
        assertEquals("", eVisualFieldType.getTranslation(null, eVisualFieldType.FT_DOCUMENT_CLASS_CODE));
        for (int attempt = 0; attempt < 2; attempt++) {
            try {
                if (attempt == 0)
                    eVisualFieldType.getTranslation(context, eVisualFieldType.FT_DOCUMENT_CLASS_CODE);
                else
                    eRFID_NotificationAndErrorCodes.getTranslation(context, 1);
                fail();
            } catch (ClassNotFoundException expected) {
            }
        }
        Method resourceId = eVisualFieldType.class.getDeclaredMethod("getCorrespondingResourceId", int.class);
        resourceId.setAccessible(true);
        assertEquals("strDocumentClassCode", context.getString((int) resourceId.invoke(null, eVisualFieldType.FT_DOCUMENT_CLASS_CODE)));
    }

    // The capture video's encoder makes its folder, then stops at the hidden temporary folder look-up.
    @Test
    public void videoEncoderStopsAtHiddenTemporaryFolder() throws Exception {
        File videos = new File(folder.getRoot(), "videos");
        try {
            new VideoEncoder(context, false, videos.getPath());
            fail();
        } catch (ClassNotFoundException expected) {
            assertTrue(videos.isDirectory());
        }
    }

    // A frame that finds no free input buffer is not counted, so the encoder waits for no output for it. The encoder
    // is made with Unsafe.allocateInstance because its constructor stops at the hidden temporary folder look-up.
    @Test
    public void frameWithNoFreeInputBufferDoesNotWaitForOutput() throws Exception {
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        VideoEncoder encoder = (VideoEncoder) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, VideoEncoder.class);
        encoder.setOutputSize(4, 2);
        encoder.setOutputFilePath(new File(folder.getRoot(), "video.mp4").getPath());
        Method initCodec = VideoEncoder.class.getDeclaredMethod("initCodec");
        initCodec.setAccessible(true);
        initCodec.invoke(encoder);
        Field codec = VideoEncoder.class.getDeclaredField("videoCodec");
        codec.setAccessible(true);
        while (((MediaCodec) codec.get(encoder)).dequeueInputBuffer(0) >= 0) {
        }

        Method encodeFrame = VideoEncoder.class.getDeclaredMethod("encodeFrame", VideoFrame.class);
        encodeFrame.setAccessible(true);
        List<Throwable> failures = new ArrayList<>();
        Thread encoding = new Thread(() -> {
            try {
                encodeFrame.invoke(encoder, new VideoFrame(new byte[12], 0, false, 4, 2));
            } catch (ReflectiveOperationException e) {
                failures.add(e);
            }
        });
        encoding.setDaemon(true);
        encoding.start();
        encoding.join(5000);
        assertFalse(encoding.isAlive());
        assertTrue(failures.isEmpty());
    }

    // A front camera's frame goes into the capture video mirrored, each chroma pair kept whole.
    @Test
    public void frontCameraFramesAreMirroredForTheVideo() {
        byte[] frame = {1, 2, 3, 4, 5, 6, 7, 8, 21, 22, 23, 24};
        assertArrayEquals(new byte[]{4, 3, 2, 1, 8, 7, 6, 5, 24, 23, 22, 21}, new VideoFrame(frame, 2, true, 4, 2).getVideoData());
    }
}
