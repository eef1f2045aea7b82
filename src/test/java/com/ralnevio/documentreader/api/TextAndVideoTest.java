package com.ralnevio.documentreader.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import com.ralnevio.common.video.Encoder;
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
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;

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

    // Frames whose video data is null (an orientation the conversion does not handle) leave the codec's input
    // buffers free, so a later frame still goes into the video.
    @Test
    public void framesWithoutVideoDataLeaveInputBuffersFree() throws Exception {
        File video = new File(folder.getRoot(), "video.mp4");
        VideoEncoder encoder = encoder(video);
        invoke(encoder, "initCodec");
        for (int i = 0; i < 12; i++)
            invoke(encoder, "encodeFrame", new VideoFrame(new byte[12], 3, false, 4, 2));
        invoke(encoder, "encodeFrame", new VideoFrame(new byte[12], 2, false, 4, 2));
        assertEquals(12, video.length());
    }

    // Recording stopped before any frame: the muxer is let go all the same (and the codec with it, which Robolectric
    // does not show).
    @Test
    public void stopBeforeAnyFrameReleasesTheMuxer() throws Exception {
        VideoEncoder encoder = encoder(new File(folder.getRoot(), "video.mp4"));
        invoke(encoder, "initCodec");
        MediaMuxer muxer = (MediaMuxer) field("mediaMuxer").get(encoder);
        invoke(encoder, "releaseCodec");
        try {
            muxer.stop();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    // A muxer that cannot be made (its folder is missing) ends the recording: a later frame and the stop go by
    // without reaching for the missing muxer.
    @Test
    public void failedSetupStopsTheRecording() throws Exception {
        VideoEncoder encoder = encoder(new File(folder.getRoot(), "missing/video.mp4"));
        invoke(encoder, "initCodec");
        invoke(encoder, "encodeFrame", new VideoFrame(new byte[12], 2, false, 4, 2));
        invoke(encoder, "releaseCodec");
    }

    // Frames come again after a gap of more than a second: the stored frame is still read and goes into the video.
    @Test
    public void framesAfterAGapGoIntoTheVideo() throws Exception {
        File video = new File(folder.getRoot(), "video.mp4");
        VideoEncoder encoder = encoder(video);
        List<String> finished = new ArrayList<>();
        encoder.startEncode((state, path) -> finished.add(path));
        Thread.sleep(2000);
        encoder.addFrame(new byte[12], 2, false);
        encoder.finishEncode(0);
        for (int i = 0; i < 100 && finished.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList(video.getPath()), finished);
        assertEquals(12, video.length());
    }

    // Finishing while a stored frame still waits in the store queue: the encoder waits for it, so it goes into the
    // video too.
    @Test
    public void finishKeepsFramesStillInTheStoreQueue() throws Exception {
        File video = new File(folder.getRoot(), "video.mp4");
        VideoEncoder encoder = encoder(video);
        invoke(encoder, "initCodec");
        ((BlockingQueue<VideoFrame>) field("frameQueue").get(encoder)).put(new VideoFrame(new byte[12], 2, false, 4, 2));
        File stored = folder.newFile("Live_1_2_false");
        Files.write(stored.toPath(), new byte[12]);
        ((BlockingQueue<String>) field("storeQueue").get(encoder)).put(stored.getPath());
        field("state").set(encoder, Encoder.STATE_RECORDING);
        encoder.finishEncode(0);
        Thread encoding = new Thread((Runnable) field("mRunnableEncoder").get(encoder));
        encoding.start();
        encoding.join(1000);
        Constructor<?> reader = Class.forName(Encoder.class.getName() + "$FrameReadRunnable").getDeclaredConstructor(Encoder.class);
        reader.setAccessible(true);
        new Thread((Runnable) reader.newInstance(encoder)).start();
        encoding.join(5000);
        assertEquals(24, video.length());
    }

    // The capture video's encoder, made with Unsafe.allocateInstance as its constructor stops at the hidden temporary
    // folder look-up; what its field initialisers make is set here. It encodes 4x2 frames into the given file.
    private static VideoEncoder encoder(File video) throws Exception {
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        VideoEncoder encoder = (VideoEncoder) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, VideoEncoder.class);
        field("handler").set(encoder, new Handler(Looper.getMainLooper()));
        field("frameThreadList").set(encoder, new CopyOnWriteArrayList<Thread>());
        field("storeQueue").set(encoder, new ArrayBlockingQueue<String>(15));
        field("frameQueue").set(encoder, new ArrayBlockingQueue<VideoFrame>(15));
        field("lastStoredTimeFrame").set(encoder, -1L);
        field("tempFramesPath").set(encoder, video.getParent() + "/frames");
        Constructor<?> encoding = Class.forName(Encoder.class.getName() + "$1").getDeclaredConstructor(Encoder.class);
        encoding.setAccessible(true);
        field("mRunnableEncoder").set(encoder, encoding.newInstance(encoder));
        encoder.setOutputSize(4, 2);
        encoder.setOutputFilePath(video.getPath());
        return encoder;
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field;
        try {
            field = VideoEncoder.class.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            field = Encoder.class.getDeclaredField(name);
        }
        field.setAccessible(true);
        return field;
    }

    private static void invoke(VideoEncoder encoder, String name, Object... args) throws Exception {
        for (Method method : VideoEncoder.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                method.invoke(encoder, args);
            }
        }
    }

    // A front camera's frame goes into the capture video mirrored, each chroma pair kept whole.
    @Test
    public void frontCameraFramesAreMirroredForTheVideo() {
        byte[] frame = {1, 2, 3, 4, 5, 6, 7, 8, 21, 22, 23, 24};
        assertArrayEquals(new byte[]{4, 3, 2, 1, 8, 7, 6, 5, 24, 23, 22, 21}, new VideoFrame(frame, 2, true, 4, 2).getVideoData());
    }
}
