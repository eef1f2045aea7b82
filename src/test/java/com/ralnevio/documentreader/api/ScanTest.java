package com.ralnevio.documentreader.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import com.ralnevio.common.Camera2Fragment;
import com.ralnevio.common.CameraFragment;
import com.ralnevio.common.CameraPermissionsActivity;
import com.ralnevio.common.RegCameraFragment;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.enums.eGraphicFieldType;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.params.ImageInputParam;
import com.ralnevio.documentreader.api.parser.DocReaderResultsJsonParser;
import com.ralnevio.documentreader.api.results.DocumentReaderGraphicField;
import com.ralnevio.documentreader.api.results.DocumentReaderGraphicResult;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.results.DocumentReaderScenarioFull;

import guard.ElmDecoder;
import guard.OpalSeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object[]> completions = new ArrayList<>();
    private final IDocumentReaderCompletion completion = (action, results, error) -> completions.add(new Object[]{action, results, error});

    @Before
    public void reset() {
        ReaderTestSupport.reset();
    }

    private DocumentReaderException error(int index) {
        return (DocumentReaderException) completions.get(index)[2];
    }

    // Scanner, recognition and manual crop are tried behind the licence check, which refuses each.
    @Test
    public void jobsAreRefusedWhileTheLicenceIsRefused() throws Throwable {
        DocumentReader reader = DocumentReader.Instance();
        reader.showScanner(context, completion);
        reader.recognizeImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), completion);
        reader.recognizeImages(new Bitmap[]{Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)}, completion);
        reader.recognizeVideoFrame(new byte[16], new ImageInputParam(4, 4, 254), completion);
        reader.startManualCrop(context, completion);
        assertEquals(5, completions.size());
        for (int i = 0; i < completions.size(); i++) {
            assertEquals(3, completions.get(i)[0]);
            assertEquals(1, error(i).getErrorCode());
            assertEquals("DocumentReader not init", error(i).getMessage());
        }
    }

    @Test
    public void cameraPermissionScreenOpensTheCaptureScreen() {
        Intent start = new Intent(context, CameraPermissionsActivity.class)
                .putExtra(ElmDecoder.unmask("", (short) (OpalSeed.value() ^ 0xffffd9d6)), CaptureActivity3.class).putExtra("cameraID", 1);
        CameraPermissionsActivity asking = Robolectric.buildActivity(CameraPermissionsActivity.class, start).create().get();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(asking).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CAMERA, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);

        asking.onRequestPermissionsResult(199, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent opened = shadowOf(asking).getNextStartedActivity();
        assertEquals(CaptureActivity3.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("cameraID", 0));
        assertTrue(asking.isFinishing());

        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        CameraPermissionsActivity granted = Robolectric.buildActivity(CameraPermissionsActivity.class, start).create().get();
        assertEquals(CaptureActivity3.class.getName(), shadowOf(granted).getNextStartedActivity().getComponent().getClassName());
    }

    // A task started before the reader is ready answers "Not initialized" on the main thread without asking the core.
    @Test
    public void recognitionTaskRefusesBeforeTheReaderIsReady() {
        RecognitionTask task = new RecognitionTask(new byte[4], new ImageInputParam(2, 2, 254), 12104, completion);
        assertNull(task.doInBackground());
        assertTrue(completions.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, completions.get(0)[0]);
        assertEquals("Not initialized", error(0).getMessage());
    }

    @Test
    public void parserReadsTheCoreContainers() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String json = "{\"ProcessingFinished\": 1, \"morePagesAvailable\": 1, \"ContainerList\": {\"List\": ["
                + "{\"result_type\": 15, \"page_idx\": 0, \"DocVisualExtendedInfo\": {\"pArrayFields\": [{\"fieldType\": 2, \"value\": \"B\"}, {\"fieldType\": 1, \"value\": \"A\"}]}},"
                + "{\"result_type\": 85, \"page_idx\": 1, \"DocumentPosition\": {\"docFormat\": 3, \"ObjArea\": 80, \"ObjIntAngleDev\": 2}},"
                + "{\"result_type\": 30, \"page_idx\": 0, \"ImageQualityCheckList\": {\"result\": 0, \"List\": [{\"type\": 0, \"result\": 0}, {\"type\": 1, \"result\": 1}]}},"
                + "{\"result_type\": 37, \"page_idx\": 1, \"Images\": {\"fieldList\": [{\"fieldType\": 207, \"value\": \""
                + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}]}},"
                + "{\"result_type\": 9, \"OneCandidate\": {\"DocumentName\": \"Passport\", \"dFormat\": 3}}, {}]}}";
        Map<String, Object> parsed = DocReaderResultsJsonParser.parseCoreResults(json);
        assertEquals(1, parsed.get("action"));
        DocumentReaderResults results = (DocumentReaderResults) parsed.get("docReaderResults");
        assertEquals(1, results.morePagesAvailable);
        assertEquals(1, results.textResult.fields.get(0).fieldType);
        assertEquals("A", results.getTextFieldValueByType(1));
        assertEquals(1, results.documentPosition.get(0).pageIndex);
        assertEquals(80, results.documentPosition.get(0).objArea);
        assertEquals(0, results.getQualityResult(0, -1, 0));
        assertEquals(1, results.getQualityResult(1, -1, 0));
        assertEquals(2, results.getQualityResult(0, -1, 1));
        assertEquals(3, results.documentType.get(0).dFormat);
        assertEquals(1, results.graphicResult.fields.get(0).pageIndex);
        assertEquals(3, results.graphicResult.fields.get(0).bitmap.getWidth());

        DocumentReader.Instance().processParams().uvTorchEnabled = true;
        assertEquals(6, DocReaderResultsJsonParser.parseCoreResults("{\"ProcessingFinished\": 0, \"lightType\": [6, 128]}").get("action"));
        assertEquals(7, DocReaderResultsJsonParser.parseCoreResults("{\"lightType\": [67108870, 6]}").get("action"));
        assertEquals(3, DocReaderResultsJsonParser.parseCoreResults("{broken").get("action"));
    }

    // The crop screen shows the results' document image; the dragged corners crop it and the results go back to the scan.
    @Test
    public void cropScreenCropsTheDocumentImageToItsCorners() {
        Bitmap page = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        page.setPixel(30, 15, Color.RED);
        DocumentReaderGraphicField image = new DocumentReaderGraphicField();
        image.fieldType = eGraphicFieldType.GF_DOCUMENT_IMAGE;
        image.bitmap = page;
        DocumentReader.Instance().results.graphicResult = new DocumentReaderGraphicResult();
        DocumentReader.Instance().results.graphicResult.fields.add(image);
        DocumentReader.Instance().activeCompletion = completion;

        CropImageActivity screen = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        View view = screen.findViewById(R.id.cropView);
        float scale = Math.min(view.getWidth() / 40f, view.getHeight() / 20f);
        float left = (view.getWidth() - 40 * scale) / 2, top = (view.getHeight() - 20 * scale) / 2;
        // Drags the top left corner to (10, 5) and the bottom right one to (35, 18).
        drag(view, left + 2 * scale, top + 2 * scale, left + 10 * scale, top + 5 * scale);
        drag(view, left + 39 * scale, top + 19 * scale, left + 35 * scale, top + 18 * scale);
        assertTrue(completions.isEmpty());
        screen.findViewById(R.id.cropDoneBtn).performClick();

        assertEquals(1, completions.get(0)[0]);
        assertTrue(completions.get(0)[1] == DocumentReader.Instance().results);
        assertEquals(25, image.bitmap.getWidth());
        assertEquals(13, image.bitmap.getHeight());
        assertEquals(Color.RED, image.bitmap.getPixel(20, 10));
        assertTrue(screen.isFinishing());

        DocumentReader.Instance().activeCompletion = completion;
        CropImageActivity cancelled = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        cancelled.onBackPressed();
        assertEquals(2, completions.get(1)[0]);
        assertEquals(25, image.bitmap.getWidth());
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    // The exposure time set on the Camera2 screen goes into the preview request as its exposure time, with auto-exposure off.
    @Test
    public void camera2ExposureTimeGoesToThePreviewRequest() throws Exception {
        CameraManager cameras = context.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        List<CameraDevice> opened = new ArrayList<>();
        cameras.openCamera("0", new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                opened.add(camera);
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
            }

            @Override
            public void onError(CameraDevice camera, int error) {
            }
        }, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        CaptureRequest.Builder request = opened.get(0).createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        Camera2Fragment camera = new Camera2Fragment();
        Field builder = Camera2Fragment.class.getDeclaredField("mPreviewRequestBuilder");
        builder.setAccessible(true);
        builder.set(camera, request);

        camera.setExposureTime(10000000L);
        assertEquals(Long.valueOf(10000000L), request.get(CaptureRequest.SENSOR_EXPOSURE_TIME));
        assertEquals(CaptureRequest.CONTROL_AE_MODE_OFF, (int) request.get(CaptureRequest.CONTROL_AE_MODE));
    }

    // A zoom change on the Camera1 screen with no open camera, its zoom flag still set from the last camera, does nothing.
    @Test
    public void camera1ZoomWithNoCameraIsIgnored() throws Exception {
        CameraFragment camera = new CameraFragment();
        Field supported = RegCameraFragment.class.getDeclaredField("zoomSupported");
        supported.setAccessible(true);
        supported.set(camera, true);
        camera.setZoom(2);
        assertEquals(0, camera.getZoom());
    }

    // With the maximum frame resolution on, the Camera1 screen takes its pictures at the largest size of the preview's shape.
    @Test
    public void camera1MaxResolutionTakesTheLargestPicture() throws Exception {
        Camera device = Camera.open();
        Camera.Parameters parameters = device.getParameters();
        parameters.set("picture-size-values", "640x480,2560x1920,1280x960,1920x1080");
        device.setParameters(parameters);
        CameraFragment camera = new CameraFragment();
        Field field = CameraFragment.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        field.set(camera, device);
        field = CameraFragment.class.getDeclaredField("mPreviewSize");
        field.setAccessible(true);
        field.set(camera, device.new Size(640, 480));
        camera.updateFrameResolutionSize(true);
        assertEquals(2560, camera.getPictureWidth());
        assertEquals(1920, camera.getPictureHeight());
    }

    // Switched to its maximum frame size, the Camera2 screen reports its frames at that size.
    @Test
    public void camera2MaxFrameSizeIsTheFrameSize() throws Exception {
        Camera2Fragment camera = new Camera2Fragment();
        Field field = Camera2Fragment.class.getDeclaredField("mOutputSizes");
        field.setAccessible(true);
        field.set(camera, new Size[]{new Size(1280, 720), new Size(4000, 3000), new Size(640, 480)});
        field = Camera2Fragment.class.getDeclaredField("mPreviewSize");
        field.setAccessible(true);
        field.set(camera, new Size(1280, 720));
        camera.updateFrameResolutionSize(true);
        assertEquals(4000, camera.getFrameWidth());
        assertEquals(3000, camera.getFrameHeight());
    }

    // A frame result with no results, the hologram check on and the light off, goes on to the next frame.
    @Test
    public void captureScreenTakesAFrameResultWithNoResults() throws Exception {
        CaptureActivity3 screen = Robolectric.buildActivity(CaptureActivity3.class).get();
        Field ready = CaptureActivity3.class.getDeclaredField("isUiReady");
        ready.setAccessible(true);
        ready.set(screen, true);
        Field finished = CaptureActivity3.class.getDeclaredField("recognitionTaskFinishedWithoutFrame");
        finished.setAccessible(true);
        finished.set(screen, false);
        DocumentReader.Instance().processParams().checkHologram = true;
        screen.onCompleted(0, null, null);
        assertTrue((boolean) finished.get(screen));
    }

    // With a listed scenario the capture screen lays out its camera screen and stops at its hidden context look-up.
    @Test
    public void captureScreenOpensWithAListedScenario() {
        DocumentReader.Instance().activeCompletion = completion;
        DocumentReader.Instance().fullScenarios = new ArrayList<>();
        DocumentReader.Instance().fullScenarios.add(DocumentReaderScenarioFull.fromJson("{\"name\": \"Mrz\", \"frameKWHPortrait\": 1.4}"));
        DocumentReader.Instance().processParams().setScenario("Mrz");
        ActivityController<CaptureActivity3> capture = Robolectric.buildActivity(CaptureActivity3.class,
                new Intent(context, CaptureActivity3.class).putExtra("cameraID", 0));
        assertThrows(ClassNotFoundException.class, capture::create);
        assertNotNull(capture.get().findViewById(R.id.overlayUi));
        assertNotNull(capture.get().findViewById(R.id.cameraUi));
        assertTrue(completions.isEmpty());
    }
}
