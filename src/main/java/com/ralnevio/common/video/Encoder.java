/*
 * Buffers camera preview frames and feeds them one at a time to an encoding thread, while a
 * subclass supplies the codec work through initCodec, encodeFrame and releaseCodec. In fixed-size
 * mode addFrame copies each frame into an in-memory list that holds fewer than 90 entries.
 * Otherwise each frame is written to a temp file by its own short-lived thread, whose path goes
 * into storeQueue, and a reader thread turns those files back into VideoFrame objects on
 * frameQueue. startEncode starts both threads after initCodec has read the size given to
 * setOutputSize. finishEncode lets the encoder drain what is buffered, while interruptEncode
 * cancels and deletes the output. The shared state field steers every thread's loop, and the
 * listener learns the result on the main thread.
 */
package com.ralnevio.common.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralnevio.common.utils.FileUtil;
import com.ralnevio.common.utils.RegulaLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.security.ReflectUtils;
import app.security.ByteUtils2;
import app.security.TwisterRandom;
import app.security.CertificateLoader;
import app.security.ZipUtils;
import app.security.IntSource;
import app.security.ByteUtils3;
import app.security.CryptoUtils;
import security.XorSeedProvider;

public abstract class Encoder {

    /**
     * Reasons passed to finishEncode and kept in videoState, then read back through
     * getCurrentVideoStatus.
     */
    public static final int VIDEO_DEFAULT = 0x00;
    public static final int VIDEO_ABORTED = 0x01;
    public static final int VIDEO_TIMEOUT = 0x02;

    /**
     * Values of state, where 0 means idle and is set by restart. STATE_RECORDING_UNTIL_LAST_FRAME
     * stops addFrame from accepting frames but keeps the encoder loop running until every buffer
     * is empty.
     */
    public static final int STATE_RECORDING = 1;
    public static final int STATE_CANCELED = 2;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_RECORDING_UNTIL_LAST_FRAME = 3;

    /**
     * Caps both the number of live frame-writing threads and the capacity of storeQueue and
     * frameQueue. addFrame drops a frame outright once 15 writer threads exist.
     */
    private final int MAX_THREADS_STORE_FRAMES = 15;

    /**
     * Bound to the main looper, so the finish callback runs on the main thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    private String outputFilePath = null;

    private int width;
    private int height;

    private int state = 0;

    private EncoderListener encoderListener;

    private Thread encodingThread;

    private Thread frameReadRunnable;

    private long startEncodeTime = 0;

    /**
     * Advanced by the subclass as frames are queued to the codec, and logged when encoding ends.
     */
    protected int inputFrameCount = 0;

    private int totalSavedFrames = 0;
    private int actualTotalSavedFrames = 0;

    /**
     * Cap on the fixed-size list: once an add brings it to 90, the oldest frame is removed, so it
     * holds at most 89 frames after addFrame returns.
     */
    private final int frameCount = 90;

    /**
     * Timestamp of the newest file-backed frame accepted so far. -1 lets the first file through,
     * and later files with an older timestamp are skipped.
     */
    private long lastStoredTimeFrame = -1;

    /**
     * Writer threads still running. Each removes itself when done, so an empty list means no frame
     * is still being written to disk.
     */
    private final List<Thread> frameThreadList = new CopyOnWriteArrayList<>();

    /**
     * Fair bounded queues. storeQueue carries temp file paths from the writer threads to the
     * reader thread, and frameQueue carries rebuilt frames from the reader to the encoder thread.
     * put blocks while either holds 15 items.
     */
    private final BlockingQueue<String> storeQueue = new ArrayBlockingQueue<>(MAX_THREADS_STORE_FRAMES, true);
    private final BlockingQueue<VideoFrame> frameQueue = new ArrayBlockingQueue<>(MAX_THREADS_STORE_FRAMES, true);

    private int videoState = VIDEO_DEFAULT;

    /**
     * Consecutive empty polls by the encoder loop, reset when a frame arrives.
     */
    private int attempsToGetFrame = 0;

    private final File videoDir;

    /**
     * Folder for file-backed frames, unique per instance because its name ends with the creation
     * time in milliseconds. It is deleted when encoding finishes or is interrupted.
     */
    private String tempFramesPath;

    /**
     * Synchronized because addFrame appends on the caller's thread while the encoder thread
     * removes from the front.
     */
    private final List<VideoFrame> frameQueueList;

    private final boolean isFixedVideoSize;

    public interface EncoderListener {
        void videoEncodingFinished(int state, String path);
    }

    /**
     * Builds the output path and the temp-frames folder. The folder's parent is the File returned
     * by a no-argument method, looked up by reflection and invoked on the context. An exception
     * thrown inside that method is rethrown through sneakyThrow as itself, not wrapped in
     * InvocationTargetException. The output name joins a fixed prefix, the current date formatted
     * by sdf and a suffix, and is placed in videosPath, which is created if absent.
     */
    public Encoder(Context context, boolean isFixedVideoSize, String videosPath) throws
            ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        String dateFormatPatter = ReflectUtils.decodeString("", (short) (IntSource.nextInt() ^ 24664), (short)
                (IntSource.nextInt() ^ 29339));
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatPatter, Locale.getDefault());
        videoDir = new File(videosPath);
        videoDir.mkdirs();

        Class<?> cls = Class.forName(ByteUtils3.decodeString("", (short) (IntSource.nextInt() ^ 68),
                (short) (IntSource.nextInt() ^ 21424)));
        Class<?>[] parameterTypes = {};
        Object[] args = {};
        String methodName = CryptoUtils.decodeString("", (short) (TwisterRandom.nextInt() ^ -24904));
        Method method = cls.getMethod(methodName, parameterTypes);
        File directory = null;
        try {
            method.setAccessible(true);
            directory = (File) method.invoke(context, args);
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e.getCause());
        }
        String folderName = videoDir.getName() + ByteUtils2.decodeXor("", (short) (IntSource.nextInt() ^ 32684)) + System.currentTimeMillis();
        File tempFramesFolder = new File(directory, folderName);
        if (!tempFramesFolder.exists())
            tempFramesFolder.mkdirs();
        this.tempFramesPath = tempFramesFolder.getPath();
        frameQueueList = Collections.synchronizedList(new ArrayList<VideoFrame>());
        this.isFixedVideoSize = isFixedVideoSize;
        String fileNameFormat = CertificateLoader.decodeString("", (short) (XorSeedProvider.nextSeed() ^ 8583));
        long currentTime = System.currentTimeMillis();
        String fileName = fileNameFormat + sdf.format(new Date(currentTime)) + ZipUtils.decryptString
                ("", (short) (XorSeedProvider.nextSeed() ^ 9996), (short) (XorSeedProvider.nextSeed
                ()
                        ^ 16494));
        setOutputFilePath(new File(videoDir, fileName).getPath());
    }

    public void setOutputFilePath(String file) {
        outputFilePath = file;
    }

    public void setOutputSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean getIsFixedVideoSize() {
        return isFixedVideoSize;
    }

    /**
     * Accepts a frame only while idle or recording, and only while fewer than 15 writer threads
     * are alive; otherwise the frame is dropped without notice. The bytes are copied before
     * storing, so later changes to the caller's array do not reach the stored frame.
     */
    public void addFrame(byte[] data, int orientation, boolean isFrontCamera) {
        if (state == STATE_CANCELED || state == STATE_RECORDING_UNTIL_LAST_FRAME || state ==
                STATE_FINISHED || data == null) {
            return;
        }
        if (frameThreadList.size() >= MAX_THREADS_STORE_FRAMES)
            return;
        if (isFixedVideoSize) {
            byte[] storeData = null;
            try {
                storeData = new byte[data.length];
                System.arraycopy(data, 0, storeData, 0, data.length);
            } catch (OutOfMemoryError e) {
                state = STATE_CANCELED;
                frameQueueList.clear();
                RegulaLog.e(e.getMessage());
                storeData = null;
            }
            if (storeData == null)
                return;
            frameQueueList.add(new VideoFrame(storeData, orientation, isFrontCamera,
                    getFrameWidth(), getFrameHeight()));
            if (frameQueueList.size() >= frameCount)
                frameQueueList.remove(0);
            return;
        }

        long currentTime = System.currentTimeMillis();
        // The file name carries the frame's metadata for the reader thread. For time 12345,
        // orientation 2 and a back camera it is Live_12345_2_false, which FrameReadRunnable splits
        // on underscores.
        File file = new File(tempFramesPath + "/" + "Live_" + currentTime + "_" + String.valueOf
                (orientation) + "_" + isFrontCamera + "");
        FrameStoreRunnable storeRunable = new FrameStoreRunnable(data, file);
        // One thread per frame, registered before it starts so that the thread cap and isLastFrame
        // see it at once.
        Thread thread = new Thread(storeRunable);
        frameThreadList.add(thread);
        thread.start();
        RegulaLog.d("Current thread count: " + frameThreadList.size());
    }

    protected abstract void encodeFrame(VideoFrame storeData);

    protected abstract void initCodec();

    protected abstract void releaseCodec();

    public int getCurrentState() {
        return state;
    }

    /**
     * Resets state to idle and recreates the temp folder, opens the codec, then starts the encoder
     * thread and the file reader thread.
     */
    public void startEncode(EncoderListener listener) {
        RegulaLog.d("start encode video");
        restart();
        if (state == STATE_CANCELED || state == STATE_RECORDING_UNTIL_LAST_FRAME)
            return;
        encoderListener = listener;

        startEncodeTime = System.currentTimeMillis();
        initCodec();
        state = STATE_RECORDING;
        encodingThread = new Thread(mRunnableEncoder);
        encodingThread.setName("EncodeThread");
        encodingThread.start();
        frameReadRunnable = new Thread(new FrameReadRunnable());
        frameReadRunnable.start();
    }

    /**
     * Encoder thread loop: pulls frames until the recording is cancelled, or until isLastFrame
     * reports that every buffer is empty after a finish request. Up to six consecutive empty polls
     * just retry; after that, each empty poll also checks isLastFrame. An OutOfMemoryError while
     * encoding cancels the recording, while any other exception loses only that frame. However the
     * loop ends, releaseCodec and notifyEncodeFinish run on this thread.
     */
    private final Runnable mRunnableEncoder = new Runnable() {

        @Override
        public void run() {
            String log = "";
            while (state != STATE_CANCELED) {
                VideoFrame frame = getNextFrame();
                if (frame == null) {
                    attempsToGetFrame += 1;
                    if (attempsToGetFrame > 6) {
                        RegulaLog.d("Empty frame get, attempt: " + attempsToGetFrame);
                        if (isLastFrame()) {
                            log = "Buffer is empty. Last frame added";
                            RegulaLog.d(log);
                            break;
                        }
                    } else
                        continue;
                } else {
                    attempsToGetFrame = 0;
                    RegulaLog.d("come new frame to store video");
                    try {
                        encodeFrame(frame);
                    } catch (OutOfMemoryError e) {
                        state = STATE_CANCELED;
                        RegulaLog.e(e.getMessage());
                    } catch (Exception e) {
                        RegulaLog.e(e.getMessage());
                    }
                    if (isLastFrame()) {
                        log = "Last frame added";
                        RegulaLog.d(log);
                        break;
                    } else if (state == STATE_CANCELED)
                        break;
                }
            }
            RegulaLog.d("add Frame finished");
            releaseCodec();
            notifyEncodeFinish();
        }
    };

    /**
     * Stops new frames from being accepted while the encoder keeps draining the buffered ones.
     */
    public void notifyLastFrameAdded() {
        state = STATE_RECORDING_UNTIL_LAST_FRAME;
    }

    /**
     * True only after a finish request, and only when no frame remains anywhere. In fixed-size
     * mode that means the in-memory list is empty; otherwise frameQueue, storeQueue and the
     * writer-thread list must all be empty.
     */
    private boolean isLastFrame() {
        if (state == STATE_RECORDING_UNTIL_LAST_FRAME)
            return isFixedVideoSize ? frameQueueList.isEmpty() : frameQueue.isEmpty() && storeQueue.isEmpty()
                    && frameThreadList.isEmpty();
        return false;
    }

    /**
     * In fixed-size mode it returns null at once when the list is empty, so the encoder loop
     * retries without waiting. In file mode it waits up to 200 ms on frameQueue. An interrupt
     * yields null.
     */
    private VideoFrame getNextFrame() {
        VideoFrame frame = null;
        RegulaLog.d("Poll new frame for encoder, isFixedVideoSize: " + isFixedVideoSize);
        if (isFixedVideoSize) {
            // The size check and the removal are separate calls, so a clear from addFrame in
            // between can make remove throw. That exception is caught and null is returned.
            if (frameQueueList.size() > 0) {
                try {
                    frame = frameQueueList.remove(0);
                    RegulaLog.d("New frame has polled for encoder");
                    return frame;
                } catch (IndexOutOfBoundsException e) {
                    RegulaLog.e(e);
                }
            }
        } else {
            try {
                frame = frameQueue.poll(200, TimeUnit.MILLISECONDS);
                RegulaLog.d("New frame has polled for encoder");
                return frame;
            } catch (InterruptedException e) {
                RegulaLog.e(e);
            }
        }
        RegulaLog.d("No next frames for encoder");
        return frame;
    }

    /**
     * Records cancelled versus finished before forcing state to STATE_FINISHED, which also lets
     * the reader thread exit. The listener is called on the main thread and then dropped, so it
     * fires at most once. If interruptEncode already removed it, nothing is called. The temp
     * folder is deleted here on the encoder thread, possibly before the posted callback runs.
     */
    private void notifyEncodeFinish() {
        final int encoderState = state == STATE_CANCELED ? STATE_CANCELED : STATE_FINISHED;
        state = STATE_FINISHED;
        handler.post(new Runnable() {
            @Override
            public void run() {
                RegulaLog.d("Notify encoder finished");
                if (encoderListener != null) {
                    encoderListener.videoEncodingFinished(encoderState, getOutputFilePath());
                    removeListener();
                }
            }
        });
        long time = System.currentTimeMillis() - startEncodeTime;
        RegulaLog.d("Encode video finished, ms: " + (time) + " frames: " + inputFrameCount);
        FileUtil.deleteDirectory(tempFramesPath);
    }

    /**
     * Removes only the TEMP subfolder of the videos directory; the per-instance temp-frames folder
     * is removed elsewhere.
     */
    public void clearTempFiles() {
        if (videoDir == null)
            return;
        FileUtil.deleteDirectory(videoDir.getPath() + "/TEMP");
    }

    /**
     * Interrupts every thread, forgets the writer threads, cancels, deletes the output file and
     * the temp frames, then drops the listener so no finish callback reaches the caller. The
     * encoder loop still leaves through releaseCodec and notifyEncodeFinish once it sees
     * STATE_CANCELED.
     */
    public void interruptEncode() {
        RegulaLog.d("stop encode video");
        if (encodingThread != null && encodingThread.isAlive()) {
            encodingThread.interrupt();
        }
        if (frameThreadList.size() > 0) {
            for (Thread thread : frameThreadList) {
                thread.interrupt();
            }
            frameThreadList.clear();
        }
        if (frameReadRunnable != null) {
            frameReadRunnable.interrupt();
        }
        state = STATE_CANCELED;
        RegulaLog.d("video file removed: " + new File(outputFilePath).delete());
        FileUtil.deleteDirectory(tempFramesPath);
        removeListener();
    }

    public void removeListener() {
        encoderListener = null;
    }

    /**
     * Only a recording in progress is finished. The reason is kept for getCurrentVideoStatus, and
     * the encoder then drains what is already buffered.
     */
    public void finishEncode(int videoState) {
        RegulaLog.d("finish video encode");
        if (getCurrentState() == STATE_RECORDING && getCurrentState() != STATE_RECORDING_UNTIL_LAST_FRAME) {
            this.videoState = videoState;
            notifyLastFrameAdded();
        }
    }

    /**
     * Returns state to idle (0) and recreates the temp folder, which an earlier finish or
     * interrupt deletes.
     */
    public void restart() {
        state = 0;
        File dir = new File(tempFramesPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
    }

    public String getOutputFilePath() {
        return outputFilePath;
    }

    int getFrameWidth() {
        return width;
    }

    int getFrameHeight() {
        return height;
    }

    public int getCurrentVideoStatus() {
        return videoState;
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reader thread for file mode. It turns each stored file back into a frame, deletes the file
     * and hands the frame to the encoder thread.
     */
    class FrameReadRunnable implements Runnable {

        private int skipCount = 0;

        @Override
        public void run() {
            while (true) {
                File f = null;
                try {
                    RegulaLog.d("Poll new frame for read");
                    String str = storeQueue.poll(200, TimeUnit.MILLISECONDS);
                    if (str != null)
                        f = new File(str);
                } catch (InterruptedException e) {
                    RegulaLog.e(e);
                }
                RegulaLog.d("New frame has polled for read");
                if (f != null) {
                    skipCount = 0;
                } else {
                    // skipCount counts consecutive empty 200 ms polls. After six of them, any
                    // further empty poll while state is cancelled or finished ends the thread.
                    // Until then it keeps waiting.
                    if (skipCount++ > 5 && (state == STATE_CANCELED || state == STATE_FINISHED)) {
                        RegulaLog.d("Finish frameReadRunnable");
                        return;
                    }
                    continue;
                }
                // Orientation and camera side come only from the file name, while width and height
                // come from setOutputSize.
                String[] nameParts = f.getPath().split("/");
                String nameOfFile = nameParts[nameParts.length - 1];
                nameOfFile = nameOfFile.replace("Live_", "");
                nameOfFile = nameOfFile.replace("", "");
                String[] props = nameOfFile.split("_");
                VideoFrame frame = new VideoFrame();
                frame.setOrientation(Integer.parseInt(props[1]));
                frame.setFrontCamera(Boolean.parseBoolean(props[2]));
                frame.setWidth(getFrameWidth());
                frame.setHeight(getFrameHeight());
                try {
                    long timeNumb = Long.parseLong(props[0]);
                    // Files can reach storeQueue out of order because each is written by its own
                    // thread. One older than the last accepted timestamp is skipped and left for
                    // the folder deletion, while an equal timestamp passes.
                    if (timeNumb < lastStoredTimeFrame) {
                        RegulaLog.d("skip frame: " + f.getPath());
                        continue;
                    } else {
                        lastStoredTimeFrame = timeNumb;
                    }
                } catch (NumberFormatException e) {
                    continue;
                }
                RegulaLog.d("read stored frame: " + f.getPath());
                // The data is read before the file is deleted, and put blocks while frameQueue
                // holds 15 frames.
                frame.setData(FileUtil.readFile(f.getPath()));
                f.delete();
                try {
                    frameQueue.put(frame);
                } catch (InterruptedException e) {
                    RegulaLog.e(e);
                }
                actualTotalSavedFrames += 1;
                RegulaLog.d("read stored frame: added to queue, count = " + actualTotalSavedFrames);
            }
        }
    }

    /**
     * Writes one frame to its temp file on its own thread, then queues the path for the reader.
     */
    class FrameStoreRunnable implements Runnable {

        private final File file;
        private byte[] data;

        /**
         * Copies the bytes on the calling thread. On OutOfMemoryError the whole recording is
         * cancelled, and run then does nothing.
         */
        FrameStoreRunnable(byte[] data, File file) {
            this.file = file;
            try {
                this.data = new byte[data.length];
                System.arraycopy(data, 0, this.data, 0, data.length);
            } catch (OutOfMemoryError e) {
                this.data = null;
                state = STATE_CANCELED;
                RegulaLog.e(e.getMessage());
            }
        }

        @Override
        public void run() {
            if (data == null) {
                return;
            }
            String test = "store frame in disk: start";
            RegulaLog.d(test);
            try {
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(data);
                fos.close();
                // The path is queued only after the file is written and closed, so the reader
                // never opens a partly written frame. put blocks while storeQueue is full.
                storeQueue.put(file.getPath());
                totalSavedFrames += 1;
                RegulaLog.d("store frame in disk: finished, count:" + totalSavedFrames + " name: "
                        + file.getName());
            } catch (Exception e) {
                RegulaLog.e(e.getMessage());
            }
            // Runs even when the write failed, so a failed frame does not hold up the thread cap
            // or isLastFrame.
            frameThreadList.remove(Thread.currentThread());
            RegulaLog.d("Thread list count: " + frameThreadList.size());
        }
    }
}
