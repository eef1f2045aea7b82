package com.ralnevio.common.utils;

import com.ralnevio.common.RegCameraFragment;

import java.util.List;

// Zoom levels from zoom factors, over the camera's zoom ratios (in hundredths).
public class CameraZoomUtil {
    // The lowest level whose ratio reaches the factor; the highest level when none does.
    public static int getZoomFactor(RegCameraFragment fragment, float zoomFactor) {
        List<Integer> ratios = fragment.getZoomRatios();
        for (int level = 0; level < ratios.size(); level++)
            if (ratios.get(level) >= zoomFactor * 100)
                return Math.min(level, fragment.getMaxZoom());
        return Math.max(0, Math.min(ratios.size() - 1, fragment.getMaxZoom()));
    }

    // The level that scales the current zoom by a pinch's scale factor.
    public static int getZoomLevelByScaleFactor(RegCameraFragment fragment, float scaleFactor) {
        List<Integer> ratios = fragment.getZoomRatios();
        if (ratios.isEmpty())
            return fragment.getZoom();
        float current = ratios.get(Math.min(fragment.getZoom(), ratios.size() - 1)) / 100f;
        return getZoomFactor(fragment, current * scaleFactor);
    }
}
