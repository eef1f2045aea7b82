/*
 * Holds one camera frame as raw bytes together with its orientation, camera side and size. It
 * turns the frame into the rotated, semi-planar YUV layout that the encoder queues.
 */
package com.ralnevio.common.video;

import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.RegulaLog;

public class VideoFrame {
	private byte[] data;
	private int orientation;
	private boolean isFrontCamera;

    private int width;
    private int height;

    /**
     * Used by the file reader, which fills each field through setters.
     */
    public VideoFrame() {
    }

    public VideoFrame(byte[] data, int orientation, boolean isFrontCamera, int specifiedWidth,
                      int specifiedHeight) {
		this.data = data;
		this.orientation = orientation;
		this.isFrontCamera = isFrontCamera;
        this.width = specifiedWidth;
        this.height = specifiedHeight;
	}

	/**
	 * @return the data
	 */
	public byte[] getData() {
		return data;
	}

	/**
	 * @return the orientation
	 */
	public int getOrientation() {
		return orientation;
	}

	/**
	 * @return the isFrontCamera
	 */
	public boolean isFrontCamera() {
		return isFrontCamera;
	}



    public void setData(byte[] data) {
        this.data = data;
    }

	public void setFrontCamera(boolean isFrontCamera) {
		this.isFrontCamera = isFrontCamera;
	}

    public void setHeight(int height) {
        this.height = height;
    }

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Converts the data to semi-planar layout, then rotates it by orientation. Orientation 0 turns
     * it 90 degrees, or 270 degrees with a mirror for the front camera; 1 turns it 180 degrees; 2
     * keeps it as is. The front camera is mirrored in cases 1 and 2 as well. Any other
     * orientation, or a failed conversion, returns null, which the encoder skips.
     */
    public byte[] getVideoData() {

        byte[] tmp = null;
        try {
            tmp = CameraUtil.nv21toI420SemiPlanar(data, getWidth(), getHeight());
        } catch (Exception e) {
            RegulaLog.d(e);
        }
        byte[] tmpData = null;
        if (tmp == null) {
            return null;
        }
        switch (orientation) {
            case 0:
                if (isFrontCamera()) {
                    tmpData = CameraUtil.rotateYUV420Degree270(tmp, getWidth(),
                            getHeight());
                    // After a 90 or 270 degree turn width and height have swapped, so the mirror
                    // takes them in reverse order.
                    CameraUtil.NV21_mirror(tmpData, getHeight(), getWidth());
                } else {
                    tmpData = CameraUtil.rotateYUV420Degree90(tmp, getWidth(),
                            getHeight());
                }
                break;
            case 1:
                tmpData = CameraUtil.rotateYUV420Degree180(tmp, getWidth(), getHeight());
                if (isFrontCamera()) {
                    CameraUtil.NV21_mirror(tmpData, getWidth(), getHeight());
                }
                break;
            case 2:
                tmpData = tmp;
                if (isFrontCamera()) {
                    CameraUtil.NV21_mirror(tmpData, getWidth(), getHeight());
                }
                break;
        }
        return tmpData;
    }

}
