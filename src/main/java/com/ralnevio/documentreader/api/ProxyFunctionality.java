/*
 * Static helpers that turn the singleton's functionality and process settings, the current
 * scenario and a few device checks into camera and capture decisions: frame, camera type and id,
 * button visibility, capture delays, orientation and BLE device compatibility. Many read a single
 * functionality value, while others combine several values with the scenario name and
 * CameraUtil.isWP7Device. The class also appends two test scenarios to the shared scenario lists.
 */
package com.ralnevio.documentreader.api;

import android.app.Activity;
import android.os.Build;

import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.ble.BLEWrapper;
import com.ralnevio.documentreader.api.ble.DeviceConstants;
import com.ralnevio.documentreader.api.results.DocumentReaderScenario;
import com.ralnevio.documentreader.api.results.DocumentReaderScenarioFull;

class ProxyFunctionality {
    /**
     * The torch button is hidden whenever the hologram check is on, even if the functionality
     * enables it.
     */
    static boolean isTorchButtonEnabled() {
        return DocumentReader.Instance().functionality().isShowTorchButton() &&
            !DocumentReader.Instance().processParams().checkHologram;
    }

    static boolean isSkipFocusingFrames() {
        return DocumentReader.Instance().functionality().isSkipFocusingFrames();
    }

    static boolean isUseAuthenticator() {
        return DocumentReader.Instance().functionality().isUseAuthenticator();
    }

    static boolean isBtAuthenticatorEnabled() {
        return isBtDeviceApiPresent() && isUseAuthenticator();
    }

    static boolean isVideoCaptureMotionControl() {
        return DocumentReader.Instance().functionality().isVideoCaptureMotionControl();
    }

    static boolean isZoomAllowed(boolean zoomAllowed) {
        return zoomAllowed && DocumentReader.Instance().functionality().isZoomEnabled();
    }

    /**
     * Adds Test and Test3 to both scenario lists, and does nothing if init has not created
     * fullScenarios. The two lists get different captions for Test3.
     */
    static void addTestScenarios() {
        if (DocumentReader.Instance().fullScenarios == null) {
            return;
        }

        DocumentReaderScenarioFull frontVisible = new DocumentReaderScenarioFull();
        frontVisible.caption = "Test scenario";
        frontVisible.description = "Test new device";
        frontVisible.frameOrientation = 0;
        frontVisible.multiPageOff = 1;
        frontVisible.uvTorch = false;
        frontVisible.name = "Test";
        DocumentReader.Instance().fullScenarios.add(frontVisible);

        DocumentReaderScenario frontVisible1 = new DocumentReaderScenario();
        frontVisible1.caption = "Test scenario";
        frontVisible1.description = "Test new device";
        frontVisible1.uvTorch = false;
        frontVisible1.name = "Test";
        DocumentReader.Instance().availableScenarios.add(frontVisible1);


        frontVisible = new DocumentReaderScenarioFull();
        frontVisible.caption = "Manual collect 4 UV and 1 IR";
        frontVisible.description = "Test 5 frames";
        frontVisible.frameOrientation = 0;
        frontVisible.multiPageOff = 1;
        frontVisible.uvTorch = true;
        frontVisible.name = "Test3";
        DocumentReader.Instance().fullScenarios.add(frontVisible);

        frontVisible1 = new DocumentReaderScenario();
        frontVisible1.caption = "Test 5 frames";
        frontVisible1.description = "Test 5 frames";
        frontVisible1.uvTorch = true;
        frontVisible1.name = "Test3";
        DocumentReader.Instance().availableScenarios.add(frontVisible1);
    }

    static boolean shouldRecordProcessingVideo() {
        return DocumentReader.Instance().functionality().doRecordProcessingVideo();
    }

    /**
     * Returns none when frameNone is set, or for Capture and FullAuth when captureMode is 2 on a
     * flagged device. Otherwise it uses the configured frame if that is a known name, and fills an
     * empty result with document (UV torch plus authenticator) or max (both frame aspect values
     * 0). A null scenario skips both of those scenario checks.
     */
    static String getCameraFrameForScenario(DocumentReaderScenarioFull scenario, boolean frameNone, int captureMode) {
        if (scenario != null && scenario.name != null &&
                (frameNone ||
                        ((scenario.name.equals("Capture") || scenario.name.equals("FullAuth"))
                        && isWp7DeviceWithMode(captureMode) && CameraUtil.isWP7Device()))) {
            return "none";
        }

        String frameName = DocumentReader.Instance().functionality().getCameraFrame();

        // Null and unknown names both become the empty string here; for example "wide" gives "".
        switch (frameName != null ? frameName : "") {
            case "max":
            case "document":
            case "id1":
            case "none":
                break;
            default:
                frameName = "";
        }

        if (frameName.equals("") && scenario != null) {
            if (scenario.uvTorch && DocumentReader.Instance().functionality().isUseAuthenticator()) {
                frameName = "document";
            } else if ((scenario.frameKWHLandscape == 0) && (scenario.frameKWHPortrait == 0)) {
                frameName = "max";
            }
        }

        return frameName;
    }

    /**
     * Returns 2 for FullAuth, or for Capture with the authenticator, on a flagged device.
     * Otherwise it returns 2 only when the camera mode is 0 or 2 and Camera2 is supported, else 1,
     * so a camera mode of 1 yields 1.
     */
    static int getCameraType() {
        return (DocumentReader.Instance().processParams().getScenario().equals("FullAuth") ||
                (DocumentReader.Instance().processParams().getScenario().equals("Capture") && isUseAuthenticator()))
                && CameraUtil.isWP7Device()
                ? 2 :
                (DocumentReader.Instance().functionality().getCameraMode() == 0 ||
                        DocumentReader.Instance().functionality().getCameraMode() == 2) ?
                        isSupportCamera2() ?
                                2 :
                                1 : 1;
    }

    /**
     * Series-mode scenarios use the configured capture mode, and all other scenarios are forced to
     * 2.
     */
    static int getCaptureModeForScenario(DocumentReaderScenarioFull currentScenario) {
        return currentScenario.seriesProcessMode ?
                DocumentReader.Instance().functionality().getCaptureMode() : 2;
    }

    /**
     * A null activity gives 0. The Test scenarios, FullAuth, and Capture with the authenticator on
     * a flagged device also give 0. Otherwise the id comes from the cameraID intent extra, or -1
     * when it is absent. currentScenario and its name must be non-null.
     */
    static int getCameraId(Activity activity, DocumentReaderScenarioFull currentScenario) {
        if (activity == null) {
            return 0;
        }
        return (currentScenario.name.equals("Test") ||
                currentScenario.name.equals("Test2") ||
                currentScenario.name.equals("Test3") ||
                currentScenario.name.equals("FullAuth") ||
                (DocumentReader.Instance().processParams().getScenario()
                        .equals("Capture") && isUseAuthenticator() && CameraUtil.isWP7Device())) ?
                0 : activity.getIntent().getIntExtra("cameraID", -1);
    }

    /**
     * Passes -1 as the capture mode, so the Capture and FullAuth rule in getCameraFrameForScenario
     * never applies, and max is reported as empty.
     */
    static String getCameraFrameOrEmpty(DocumentReaderScenarioFull scenario, boolean frameNone) {
        String frame = getCameraFrameForScenario(scenario, frameNone, -1);
        return "max".equals(frame) ? "" : frame;
    }

    static int getOrientation() {
        int orientation = DocumentReader.Instance().functionality().getOrientation();

        // Values outside 0 to 4 fall back to 0; for example 7 becomes 0.
        if (orientation < 0 || orientation > 4) orientation = 0;

        return orientation;
    }

    static int getCameraHeight() {
        return DocumentReader.Instance().functionality().getCameraHeight();
    }

    /**
     * Camera2 is used only when the device supports it and Build.MODEL is not in the excluded
     * list. A null list excludes no model.
     */
    private static boolean isSupportCamera2() {
        boolean modelExcluded = DocumentReader.Instance().functionality().getExcludedCamera2Models() != null
                && DocumentReader.Instance().functionality().getExcludedCamera2Models().contains(Build.MODEL);

        return !modelExcluded
                && CameraUtil.isDeviceSupportCamera2();
    }

    static int getCameraWidth() {
        return DocumentReader.Instance().functionality().getCameraWidth();
    }

    /**
     * Capture modes 1 and 2, or a false delay flag, give 0. Otherwise the configured delay is used
     * if it is between 0 and 29, and the default of 5 applies otherwise, so 45 gives 5.
     */
    static long getCaptureButtonDelayFromDetect(boolean delay) {
        long captureDelay = 5;
        if (DocumentReader.Instance().functionality().getCaptureMode() == 2 ||
                DocumentReader.Instance().functionality().getCaptureMode() == 1 ||
                !delay) {
            captureDelay = 0;
        } else {
            long proxFunctionalityValue = DocumentReader.Instance().functionality().getShowCaptureButtonDelayFromDetect();
            if (proxFunctionalityValue >= 0 && proxFunctionalityValue < 30) {
                captureDelay = proxFunctionalityValue;
            }
        }
        return captureDelay;
    }

    /**
     * Follows the same rules with a default of 10 and an accepted range of 0 to 59, so 45 is kept
     * and 75 gives 10.
     */
    static long getCaptureButtonDelayFromStart(boolean delay) {
        long captureDelay = 10;
        if (DocumentReader.Instance().functionality().getCaptureMode() == 2 ||
                DocumentReader.Instance().functionality().getCaptureMode() == 1 ||
                !delay) {
            captureDelay = 0;
        } else {
            long proxFunctionalityValue = DocumentReader.Instance().functionality().getShowCaptureButtonDelayFromStart();
            if (proxFunctionalityValue >= 0 && proxFunctionalityValue < 60) {
                captureDelay = proxFunctionalityValue;
            }
        }
        return captureDelay;
    }

    static float getZoomFactor() {
        return DocumentReader.Instance().functionality().getZoomFactor();
    }

    static boolean isBtDeviceApiPresent() {
        return DocumentReader.Instance().functionality().isBTDeviceApiPresent();
    }

    /**
     * True only for a connected wrapper whose model number contains DEVICE_1120.
     */
    static boolean isDevice1120Connected(BLEWrapper bleWrapper) {
        return bleWrapper != null && bleWrapper.isConnected() &&
                bleWrapper.getModelNumber().contains(DeviceConstants.DEVICE_1120);
    }

    /**
     * A connected device is compatible unless its model contains DEVICE_1110 and its hardware
     * revision parses below 10, so revision 9 gives false and revision 12 gives true. An
     * unparseable revision is logged and counted as compatible, and a null or disconnected wrapper
     * gives false.
     */
    static boolean isDevice1110Compatible(BLEWrapper bleWrapper) {
        if (bleWrapper != null && bleWrapper.isConnected()) {
            String modelNumber = bleWrapper.getModelNumber();
            if (modelNumber != null && modelNumber.contains(DeviceConstants.DEVICE_1110)) {
                try {
                    return Integer.parseInt(bleWrapper.getHardwareRevision()) >= 10;
                } catch (NumberFormatException e) {
                    RegulaLog.e("Cannot parse hardware revision: " + e.getMessage());
                }
            }
            return true;
        }
        return false;
    }

    static boolean isCameraTorchCheckDisabled() {
        return DocumentReader.Instance().functionality().isCameraTorchCheckDisabled();
    }

    static boolean isDisplayMetaData() {
        return DocumentReader.Instance().functionality().isDisplayMetaData();
    }

    static boolean isCaptureModeOneOrTwo(int captureMode) {
        return captureMode == 1 || captureMode == 2;
    }

    static boolean isWp7DeviceWithMode(int captureMode) {
        return CameraUtil.isWP7Device() && captureMode == 2;
    }

    /**
     * Picture-on-bounds applies only when it is ready, the scenario is not Capture, and the
     * capture mode is not 2.
     */
    static boolean shouldUsePictureOnBounds() {
        return (DocumentReader.Instance().functionality().isPictureOnBoundsReady() &&
                !DocumentReader.Instance().processParams().getScenario().equals("Capture")) &&
                DocumentReader.Instance().functionality().getCaptureMode() != 2;
    }

    static boolean isShowCameraSwitchButton() {
        return DocumentReader.Instance().functionality().isShowCameraSwitchButton();
    }

    /**
     * Returns true when showCaptureButton is false, and false when an authenticator is present and
     * in use. Otherwise capture mode 0 uses the configured button flag and every other mode
     * returns true.
     */
    static boolean isCaptureButtonVisible(boolean hasAuthenticator, boolean showCaptureButton) {
        if (!showCaptureButton) {
            return true;
        } else if (hasAuthenticator && isUseAuthenticator()) {
            return false;
        } else {
            if (DocumentReader.Instance().functionality().getCaptureMode() == 0) {
                return DocumentReader.Instance().functionality().isShowCaptureButton();
            } else {
                return true;
            }
        }
    }

    static boolean isShowChangeFrameButton() {
        return DocumentReader.Instance().functionality().isShowChangeFrameButton();
    }

    static boolean isShowCloseButton() {
        return DocumentReader.Instance().functionality().isShowCloseButton();
    }

    static boolean isShowSkipNextPageButton() {
        return DocumentReader.Instance().functionality().isShowSkipNextPageButton();
    }

    /**
     * Reflects the NFC adapter check that InitTask made during init, not the adapter's current
     * state.
     */
    static boolean hasNfcFeature() {
        return DocumentReader.Instance().rfidEnabled;
    }

    /**
     * NFC-only mode is assumed whenever the BT device API is absent.
     */
    static boolean isNfcOnlyMode() {
        return !isBtDeviceApiPresent();
    }

    static boolean isRfidAllowed() {
        return DocumentReader.Instance().isRFIDAvailableForUse();
    }

    /**
     * Only camera 0 on a flagged device counts as the IR camera.
     */
    static boolean isIrCamera(int cameraId) {
        return CameraUtil.isWP7Device() && cameraId == 0;
    }
}
