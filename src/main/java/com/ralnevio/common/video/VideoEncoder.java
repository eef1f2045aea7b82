/*
 * Implements the codec hooks with an AVC MediaCodec encoder and a MediaMuxer that writes MPEG-4 to
 * the output path. initCodec configures both. Each encodeFrame call queues one frame, stamped from
 * its index, then drains output until every queued frame has come out. releaseCodec drains once
 * more and shuts both down. The muxer starts when the codec reports its output format, and output
 * produced before that is released without being written; isStarted turns encodeFrame and
 * releaseCodec into no-ops when initCodec failed.
 */
package com.ralnevio.common.video;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.ralnevio.common.utils.RegulaLog;

import java.nio.ByteBuffer;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class VideoEncoder extends Encoder {
    /**
     * Wait limit in microseconds for each dequeue call on the codec: 10 ms.
     */
    private final static int TIMEOUT_US = 10000;
    /**
     * Microseconds per second, used for presentation timestamps.
     */
    private static final long ONE_SEC = 1000000;

    // encoding params
    private static final int FRAME_RATE = 30;
    private static final int BIT_RATE = 3600000;
    private static final int I_FRAME_INTERVAL = 5;  // one I-Frame per 5 sec

    private MediaMuxer mediaMuxer;

    private MediaCodec videoCodec;

    private MediaCodec.BufferInfo bufferInfo;

    private int videoTrackIndex;

    private boolean isMuxerStarted = false;
    private boolean isStarted = false;
    /**
     * Output buffers written out so far; encodeFrame drains until this catches up with
     * inputFrameCount.
     */
    private int encodedFrameCount;

    /**
     * Tracks added to the muxer. Only the video track is added, so the muxer starts at the first
     * format change.
     */
    private int trackCount = 0;

    /**
     * When true, initCodec swaps width and height so the encoder is given the frame's rotated
     * size.
     */
    private boolean isPhoneHorizontal = false;

    public VideoEncoder(Context context, boolean isFixedVideoSize, String sessionsPath) throws
            ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        super(context, isFixedVideoSize, sessionsPath);
    }

    public void setPhoneHorizontal(boolean phoneHorizontal) {
        isPhoneHorizontal = phoneHorizontal;
    }

    /**
     * A do/while(false) block lets each break reach a single log line. A null from getVideoData
     * returns without queuing anything. If no input buffer frees up within 10 ms, the frame is
     * dropped and not counted, yet the drain below still runs.
     */
    @Override
    protected void encodeFrame(VideoFrame frame) {
        String log = "";
        do {
            if (!isStarted) {
                log = "already finished. can't add Frame";
                break;
            }
            if (frame == null) {
                log = "frame is null";
                break;
            }

            byte[] data = frame.getVideoData();
            if (data == null) {
                return;
            }

            int inputBufferId = videoCodec.dequeueInputBuffer(TIMEOUT_US);
            if (inputBufferId >= 0) {

                ByteBuffer inputBuffer = null;
                try {
                    inputBuffer = getInputBuffer(inputBufferId);
                } catch (IllegalStateException e) {
                    RegulaLog.e(e);
                }
                if (inputBuffer != null) {
                    inputBuffer.clear();
                    inputBuffer.put(data);
                    videoCodec.queueInputBuffer(inputBufferId, 0, data.length,
                            getPresentationTimeUsec(inputFrameCount), 0);
                    inputFrameCount++;
                }
            }

            // Waits until the codec has emitted as many buffers as were queued. Format-change and
            // try-again results do not count, so this keeps looping until real output appears.
            while (inputFrameCount > encodedFrameCount) {
                encodeVideo();
            }
            return;
        } while (false);
        RegulaLog.d(log);
    }

    /**
     * Takes at most one result from the codec per call.
     */
    private void encodeVideo() {

        int encoderStatus = videoCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
        RegulaLog.d("Video encoderStatus = " + encoderStatus + ", presentationTimeUs = " + bufferInfo.presentationTimeUs);
        if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            MediaFormat newFormat = videoCodec.getOutputFormat();
            RegulaLog.d(String.format("output format changed. video format: %s", newFormat.toString()));
            // The track has to come from the codec's reported output format, so the muxer cannot
            // be started before this status arrives.
            videoTrackIndex = mediaMuxer.addTrack(newFormat);
            trackCount += 1;
            if (trackCount == 1) {
                RegulaLog.d("started media muxer.");
                mediaMuxer.start();
                isMuxerStarted = true;
            }
        } else if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
            RegulaLog.d("no output from video encoder available");
        } else {
            ByteBuffer encoderOutputBuffer = getOutputBuffer(encoderStatus);

            if (encoderOutputBuffer != null) {
                // Limits the buffer to the bytes the codec reported, so writeSampleData takes
                // exactly this sample.
                encoderOutputBuffer.position(bufferInfo.offset);
                encoderOutputBuffer.limit(bufferInfo.offset + bufferInfo.size);

                if (isMuxerStarted) {
                    mediaMuxer.writeSampleData(videoTrackIndex, encoderOutputBuffer, bufferInfo);
                }
                videoCodec.releaseOutputBuffer(encoderStatus, false);

                encodedFrameCount++;
            } else {
                RegulaLog.d("encoderOutputBuffer " + encoderStatus + " was null");
            }
        }
    }

    /**
     * Opens the codec and the muxer for the current output size and path, and resets the frame
     * counters. Any failure releases the codec and clears isStarted.
     */
    @Override
    protected void initCodec() {
        isStarted = true;
        inputFrameCount = 0;
        encodedFrameCount = 0;
        try {

            bufferInfo = new MediaCodec.BufferInfo();

            videoCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);

            int with, height;
            if (isPhoneHorizontal) {
                with = getFrameHeight();
                height = getFrameWidth();
            } else {
                with = getFrameWidth();
                height = getFrameHeight();
            }
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, with, height);

            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);

            // color format
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);

            videoCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            videoCodec.start();

            mediaMuxer = new MediaMuxer(getOutputFilePath(),
                    MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

        } catch (Exception e) {
            RegulaLog.e(new RuntimeException("MediaMuxer creation failed", e));
            if (videoCodec != null) {
                videoCodec.release();
                videoCodec = null;
            }
            isStarted = false;
        }
    }

    /**
     * Turns a frame index into microseconds at 30 fps: index 1 gives 1,000,000 / 30 = 33,333, and
     * index 45 gives 1,500,000.
     */
    private static long getPresentationTimeUsec(int position) {
        return ((long) position * ONE_SEC) / FRAME_RATE;
    }

    private ByteBuffer getInputBuffer(int index) {

        return videoCodec.getInputBuffer(index);
    }

    private ByteBuffer getOutputBuffer(int index) {

        return videoCodec.getOutputBuffer(index);

    }

    /**
     * Does one last drain. When at least one frame was queued, it stops and then releases the
     * codec and the muxer; with no frames, it releases them without calling stop. isStarted and
     * trackCount are reset so a later initCodec starts afresh. Exceptions are only logged.
     */
    @Override
    protected void releaseCodec() {
        if (!isStarted) {
            return;
        }
        try {
            encodeVideo();
            String log;
            if (inputFrameCount > 0) {
                RegulaLog.d(String.format("Total frame count = %s", inputFrameCount));
                if (videoCodec != null) {
                    videoCodec.stop();
                    videoCodec.release();
                    videoCodec = null;
                    RegulaLog.d("Release video codec");
                }
                if (mediaMuxer != null) {
                    mediaMuxer.stop();
                    mediaMuxer.release();
                    mediaMuxer = null;
                    log = "Release media muxer";
                    RegulaLog.d(log);
                }
            } else {
                log = "ot added any frame";
                RegulaLog.d(log);
                videoCodec.release();
                videoCodec = null;
                mediaMuxer.release();
                mediaMuxer = null;
            }
            isStarted = false;
            trackCount = 0;
        } catch (Exception e) {
            RegulaLog.e(e);
        }
    }
}
