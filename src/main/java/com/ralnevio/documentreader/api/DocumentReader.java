/*
 * Acts as the single entry point of a document-reading layer. A lazily created singleton holds
 * configuration objects, storage paths, callbacks and results, and passes work to a native core
 * through CoreWrapper and to background AsyncTasks for initialization, database download,
 * recognition and RFID reading. A caller normally runs prepareDatabase or initializeReader first.
 * These resolve storage paths, move resources out of the legacy folder, build the core and start
 * InitTask. Recognition, scanner, crop and RFID methods then validate their input, store a
 * completion and either start a task or launch an activity through a method looked up by
 * reflection. Stored completions are cleared by resetState once an action of 1, 2 or 3 is
 * reported, and the static task fields are checked before a new task starts so a running one is
 * reused, waited for or the new request is dropped.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevio.common.CameraPermissionsActivity;
import com.ralnevio.common.utils.FileUtil;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderInitCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareCompletion;
import com.ralnevio.documentreader.api.completions.IRfidReaderRequest;
import com.ralnevio.documentreader.api.completions.IVideoEncoderCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.helpers.DocumentReaderValidator;
import com.ralnevio.documentreader.api.nfc.EmptyTag;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.nfc.IsoDepUniversalWrapper;
import com.ralnevio.documentreader.api.params.FaceMetaData;
import com.ralnevio.documentreader.api.params.Functionality;
import com.ralnevio.documentreader.api.params.ImageInputParam;
import com.ralnevio.documentreader.api.params.InitParam;
import com.ralnevio.documentreader.api.params.ParamsCustomization;
import com.ralnevio.documentreader.api.params.ProcessParam;
import com.ralnevio.documentreader.api.params.RfidScenario;
import com.ralnevio.documentreader.api.params.rfid.PKDCertificate;
import com.ralnevio.documentreader.api.results.DocReaderVersion;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.results.DocumentReaderScenario;
import com.ralnevio.documentreader.api.results.DocumentReaderScenarioFull;
import com.ralnevio.documentreader.api.utils.Common;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import guard.AlderDecoder;
import guard.AmberSeed;
import guard.BirchDecoder;
import guard.CedarDecoder;
import guard.CharDecoder;
import guard.CobaltSeed;
import guard.CodePointIterator;
import guard.DecoderGuard;
import guard.ElmDecoder;
import guard.FirDecoder;
import guard.HazelDecoder;
import guard.JadeSeed;
import guard.LarchDecoder;
import guard.MapleDecoder;
import guard.OakDecoder;
import guard.OnyxSeed;
import guard.OpalSeed;
import guard.PineDecoder;
import guard.QuartzSeed;
import guard.RubySeed;
import guard.TopazSeed;

/**
 * Final, so code outside the package can reach the object only through Instance(); every method
 * here works on the one shared instance and its fields.
 */
public final class DocumentReader {

    /**
     * DocReader UI callback action
     */
    public static final String DOC_READER_ACTION = "docReaderAction";
    /**
     * DocReader UI error message
     */
    public static final String DOC_READER_ERROR_MSG = "docReaderErrorMsg";
    /**
     * DocReader UI callback parameters
     */
    public static final String DOCUMENT_READER_CALLBACK = "documentReaderCallback";
    /**
     * DocReader UI process parameters
     */
    public static final String PROCESS_PARAM = "processParam";
    public static final int CAPTURE_ACTIVITY = 0;
    public static final int FACE_DETECT_ACTIVITY = 1;
    public static final String RESOURCES_FOLDER_NAME = "Regula";
    /**
     * Base address for database downloads; runAutoUpdate reads a system property that can replace
     * it, then appends the database type and "/db.json".
     */
    private static final String DB_BASE_URL = "https://db.vendor.example/mobile_sdk_db/";
    /**
     * Lock held by startNewSession while it swaps the session id, resets the processing status and
     * clears the results.
     */
    private static final Object mutex = new Object();
    /**
     * The task fields are static, so a task started through one call is still seen by later calls;
     * each start path checks the field's status before creating a new task.
     */
    private static AsyncTask<Void, Object, Void> initializationTask;
    private static AsyncTask<Void, Object, DbDownloadTask.DbDownloadTaskResult> dbDownloadTask;
    private static AsyncTask<Void, Object, Map<String, Object>> rfidReadingTask;
    private static AsyncTask<Void, Object, Map<String, Object>> recognitionTask;
    /**
     * Created on the first Instance() call and never replaced afterwards.
     */
    private static DocumentReader mInstance = null;
    /**
     * The three path fields are filled by initializePaths only while still null, so the first
     * resolved values are kept for the life of the object.
     */
    String resourcesPath;
    String legacyResourcesPath;
    String tempPath;
    /**
     * Replaced with a new random UUID by each startNewSession; also copied into the results when
     * processing video is recorded.
     */
    UUID sessionId;
    /**
     * Set when an image recognition or the scanner starts.
     */
    long processStartTime;
    /**
     * Receives the NFC tag in readRFID before the reading task is started.
     */
    UniversalDataTransceiver transceiver;
    /**
     * Searched by getScenario and isAuthenticatorAvailableForUse; while null, both treat it as
     * having no scenarios.
     */
    List<DocumentReaderScenarioFull> fullScenarios;
    IVideoEncoderCompletion videoEncoderCompletion;
    @Nullable
    public DocReaderVersion version;
    @NonNull
    public List<DocumentReaderScenario> availableScenarios = new ArrayList<>();
    /**
     * Built once by initializeCore and reused afterwards; most methods check it for null because
     * it stays null until a core was created.
     */
    CoreWrapper coreWrapper;
    /**
     * Scenario active before showScanner replaces it for the authenticator case; notifyCompletion
     * writes it back when an action of 1, 2 or 3 is reported.
     */
    String savedScenario;
    /**
     * The one completion that notifyCompletion calls; each new registration replaces the previous
     * one.
     */
    IDocumentReaderCompletion activeCompletion;
    IRfidReaderRequest rfidRequest;
    /**
     * Read by isRFIDAvailableForUse as one way for RFID to count as available.
     */
    boolean rfidDeviceConnected;
    /**
     * Cleared by readRFID whenever a new reading task is started.
     */
    boolean rfidCancelled;
    boolean rfidReadInProgress;
    boolean rfidEnabled;
    /**
     * Holds "Not initialized" after initializeReader fails on a null context or a null license;
     * null until set.
     */
    String readerStatus = null;
    /**
     * Gates startNewSession and startNewPage; set through setReady and cleared by
     * deinitializeReader.
     */
    private boolean documentReaderIsReady = false;
    private IDocumentReaderCompletion rfidReaderCompletion;
    /**
     * isShowing and isReading are handed to the validator so a second scanner or RFID screen is
     * refused while one is open; resetState clears both.
     */
    private boolean isShowing;
    private boolean isReading;
    /**
     * Last action read from a finished recognition task in recognizeImage or recognizeImages;
     * startNewSession sets it back to 0.
     */
    private int mCurrentProcessingStatus = 0;
    /**
     * Document Recognition or RFID reading results
     */
    DocumentReaderResults results = new DocumentReaderResults();
    /**
     * The four configuration objects are replaced, not changed, by resetConfiguration.
     */
    private Functionality functionalityInstance = new Functionality();
    private ParamsCustomization customizationInstance = new ParamsCustomization();
    private ProcessParam processParamInstance = new ProcessParam();
    private RfidScenario rfidScenarioInstance = new RfidScenario();
    InitializationResponse initializationResponse = new InitializationResponse();
    License licenseData = new License();

    protected DocumentReader() {}

    @NonNull
    public static DocumentReader Instance() {
        if (mInstance == null)
            mInstance = new DocumentReader();
        return mInstance;
    }

    /**
     * Initialize Core library
     */
    static boolean initializeCore(Context context) throws Throwable {
        // A null context yields false before any path or core work is done.
        if (context == null)
            return false;

        // Paths are resolved first because the core is constructed with resourcesPath.
        Instance().initializePaths(context);

        // Looks up a class and a no-argument method by names built at runtime and calls that
        // method on the given context; its result, cast to Context, is the context handed to the
        // core.
        Class<?> targetClass = Class.forName(AlderDecoder.decode("", (short) (AmberSeed.value() ^ 0xffffb205),
                (short) (AmberSeed.value() ^ 0xffffed03)));
        Method targetMethod = targetClass.getMethod(BirchDecoder.decode("", (short) (RubySeed.value() ^ 0x2ab5),
                (short) (RubySeed.value() ^ 0x5672)));
        Context resolvedContext;
        try {
            targetMethod.setAccessible(true);
            resolvedContext = (Context) targetMethod.invoke(context);
        } catch (InvocationTargetException invocationError) {
            // Unwraps the reflective wrapper so callers see the exception the invoked method
            // actually threw.
            throw invocationError.getCause();
        }

        // The core is created only once; later calls skip construction and reuse it.
        if (Instance().coreWrapper == null) {
            try {
                Instance().coreWrapper = new CoreWrapper(resolvedContext, Instance().resourcesPath);
                // Core logging follows the log flag of the current process parameters at creation
                // time.
                Instance().setEnableCoreLogs(Instance().processParams().isLogEnable());
            } catch (Exception e) {
                RegulaLog.d(e);
                // Logged and then rethrown, so initializeReader and prepareDatabase can report the
                // failure to their completions.
                throw e;
            }
        }

        // True whenever a core exists, including one built by an earlier call.
        return Instance().coreWrapper != null;
    }

    /**
     * Builds an Intent whose action is a name built at runtime, restricts it to the package string
     * returned by a reflective call on the context, then passes it to a second reflective method
     * of the context. After that, resetState clears callbacks and the showing and reading flags.
     * Any throwable, checked or not, leaves through rethrow without being wrapped.
     */
    private void finishActivity(@NonNull Context context) {
        try {
            Intent intent = new Intent(CedarDecoder.decode("", (short) (OnyxSeed.value() ^ 0x33f7)));

            Class<?> targetClass = Class.forName(ElmDecoder.decode("", (short) (TopazSeed.value() ^ 0x7db5)));
            Method stringMethod = targetClass.getMethod(BirchDecoder.unmask("", (short) (JadeSeed.value() ^ 0xfffffb8c)));
            Object packageValue;
            try {
                stringMethod.setAccessible(true);
                packageValue = stringMethod.invoke(context);
            } catch (InvocationTargetException invocationError) {
                throw invocationError.getCause();
            }
            intent.setPackage((String) packageValue);

            Class<?> receiverClass = Class.forName(FirDecoder.decode("", (short) (OnyxSeed.value() ^ 0x228),
                    (short) (OnyxSeed.value() ^ 0x480)));
            Class<?> parameterClass = Class.forName(ElmDecoder.unmask("", (short) (OpalSeed.value() ^ 0xffffd377)));
            Method intentMethod = receiverClass.getMethod(HazelDecoder.decode("", (short) (QuartzSeed.value() ^ 0x330b)),
                    parameterClass);
            try {
                intentMethod.setAccessible(true);
                intentMethod.invoke(context, intent);
            } catch (InvocationTargetException invocationError) {
                throw invocationError.getCause();
            }

            resetState();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Moves resources from the legacy path to the current path; each move happens only when the
     * legacy item exists and the current one does not, so existing current files are never
     * overwritten.
     */
    private void performMigration(Context context) {
        File legacyFile = new File(this.legacyResourcesPath + "");
        File legacyResourceFile = new File(this.legacyResourcesPath + "/resource.dat");
        File currentFile = new File(this.resourcesPath + "");
        File currentResourceFile = new File(this.resourcesPath + "/resource.dat");

        if (legacyFile.exists())
            if (!currentFile.exists())
                Common.moveFile(this.legacyResourcesPath, "", this.resourcesPath);

        if (legacyResourceFile.exists())
            if (!currentResourceFile.exists())
                Common.moveFile(this.legacyResourcesPath, "resource.dat", this.resourcesPath);

        Common.deleteFile(this.resourcesPath + "/resource.dat");
        String legacyResourcesDir = this.resourcesPath + "";
        File legacyResourcesFile = new File(legacyResourcesDir);
        if (legacyResourcesFile.isDirectory() && legacyResourcesFile.exists()) {
            Common.deleteDirectory(legacyResourcesDir);
        }
    }

    /**
     * Only one general completion is kept; registering a new one drops the previous one.
     */
    private void registerCompletion(IDocumentReaderCompletion completion) {
        activeCompletion = completion;
    }

    /**
     * The RFID request is replaced only when a non-null one is given, so a request registered
     * earlier survives a call without one.
     */
    private void registerRfidCompletions(IDocumentReaderCompletion completion, IRfidReaderRequest request) {
        this.rfidReaderCompletion = completion;
        if (request != null) {
            this.rfidRequest = request;
        }
    }

    private void registerRfidReaderRequestCompletion(IRfidReaderRequest request) {
        this.rfidRequest = request;
    }

    private void unregisterRfidReaderRequestCompletion() {
        this.rfidRequest = null;
    }

    /**
     * Called from resetState, so finishing or failing any flow also drops both RFID callbacks.
     */
    private void unregisterRfidReceivers() {
        rfidReaderCompletion = null;
        unregisterRfidReaderRequestCompletion();
    }

    /*
     * Add PKD certificates to the core
     */
    public void addPKDCertificates(@NonNull List<PKDCertificate> certificates) {
        // Does nothing until initializeCore has created the core; the certificates are not kept
        // for later.
        if (coreWrapper != null)
            coreWrapper.addPKDCertificates(certificates);
    }

    /**
     * Builds the JSON string sent with every image call. For example, with online mode on and no
     * service URL it holds "online":"true" and "processParam", and it gains "imageInputParam" and
     * "cameraType" only when an ImageInputParam is given.
     */
    protected String buildInputParamsJson(ImageInputParam imageInputParams) {
        JSONObject inputParams = new JSONObject();
        if (imageInputParams != null) {
            Common.safePutKeyValue(inputParams, "imageInputParam", imageInputParams.toJson());
            Common.safePutKeyValue(inputParams, "cameraType", imageInputParams.cameraType);
            // Copied into the process parameters before they are serialized below, so the torch
            // setting of this call reaches the core JSON; moving this after the "processParam"
            // line would send the old value.
            processParams().uvTorchEnabled = imageInputParams.uvTorchEnabled;
        }
        if (functionality().isOnlineMode()) {
            Common.safePutKeyValue(inputParams, "online", "true");
        }
        // An empty service URL is treated like a missing one and omitted.
        if (functionality().getServiceURL() != null && !functionality().getServiceURL().isEmpty()) {
            Common.safePutKeyValue(inputParams, "serviceURL", functionality().getServiceURL());
        }
        if (functionality().isDatabaseAutoupdate()) {
            Common.safePutKeyValue(inputParams, "dbAutoUpdate", String.valueOf(true));
        }
        Common.safePutKeyValue(inputParams, "processParam", processParams().getCoreJson());

        // The face metadata array is added only when it has at least one entry.
        if (processParams().faceMetaData != null && processParams().faceMetaData.length > 0) {
            JSONArray jsonArray = new JSONArray();
            for (FaceMetaData faceMetaData: processParams().faceMetaData)
                jsonArray.put(faceMetaData.toJsonObject());

            try {
               inputParams.put("faceMetadata", jsonArray);
            } catch (JSONException e) {
               // A failure to add the face array is only logged; the rest of the JSON is still
               // returned.
               RegulaLog.e(e);
            }
        }

        return inputParams.toString();
    }

    /**
     * Resolves the legacy, resource and temp directories, each once, by calling context methods
     * found by reflection. The legacy and resource paths use the same folder name under different
     * base directories, while the temp path uses its own folder name. Exceptions from the invoked
     * methods are unwrapped and thrown to the caller.
     */
    protected void initializePaths(Context context) throws Throwable {
        String folderName = LarchDecoder.decode("", (short) (JadeSeed.value() ^ 0xffff90cb),
                (short) (JadeSeed.value() ^ 0xffffb62d));
        if (this.legacyResourcesPath == null) {
            Class<?> targetClass = Class.forName(MapleDecoder.decode("", (short) (RubySeed.value() ^ 0x4ea0)));
            Class<?> parameterClass = Class.forName(OakDecoder.decode("", (short) (OpalSeed.value() ^ 0xffffe3de)));
            Method targetMethod = targetClass.getMethod(LarchDecoder.unmask("", (short) (RubySeed.value() ^ 0xd8e),
                    (short) (RubySeed.value() ^ 0x158b)), parameterClass);
            File baseDir;
            try {
                targetMethod.setAccessible(true);
                // Wraps null in an Object array so the one-parameter method receives a null
                // argument rather than a null argument list.
                baseDir = (File) targetMethod.invoke(context, new Object[]{null});
            } catch (InvocationTargetException invocationError) {
                throw invocationError.getCause();
            }
            this.legacyResourcesPath = new File(baseDir, folderName).getPath();
        }
        if (this.resourcesPath == null) {
            Class<?> targetClass = Class.forName(PineDecoder.decode("", (short) (CobaltSeed.value() ^ 0xffff8195),
                    (short) (CobaltSeed.value() ^ 0xffffe09f)));
            Method targetMethod = targetClass.getMethod(OakDecoder.unmask("", (short) (TopazSeed.value() ^ 0x41f2)));
            File baseDir;
            try {
                targetMethod.setAccessible(true);
                baseDir = (File) targetMethod.invoke(context);
            } catch (InvocationTargetException invocationError) {
                throw invocationError.getCause();
            }
            this.resourcesPath = new File(baseDir, folderName).getPath();
        }
        if (this.tempPath == null) {
            Class<?> targetClass = Class.forName(MapleDecoder.unmask("", (short) (CobaltSeed.value() ^ 0xffffeab7)));

            // Decode the method name code point by code point
            short key = (short) (QuartzSeed.value() ^ 0x4f8b);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder charDecoder = CharDecoder.of(codePoint);
                codePoints[count] = charDecoder.encode(charDecoder.decode(codePoint) - (key + key + key + count));
                count++;
            }

            // The method is looked up with no parameters and invoked on the context to get the
            // temp base directory.
            Method targetMethod = targetClass.getMethod(new String(codePoints, 0, count));
            File baseDir;
            try {
                targetMethod.setAccessible(true);
                baseDir = (File) targetMethod.invoke(context);
            } catch (InvocationTargetException invocationError) {
                throw invocationError.getCause();
            }
            String tempFolderName = AlderDecoder.unmask("", (short) (OpalSeed.value() ^ 0xffff8b06),
                    (short) (OpalSeed.value() ^ 0xffff87ee));
            this.tempPath = new File(baseDir, tempFolderName).getPath();
        }
    }

    /**
     * Only a download that is currently running can be cancelled; a pending or finished task, or
     * no task, returns false without touching files.
     */
    public boolean cancelDBUpdate() {
        if (dbDownloadTask != null && dbDownloadTask.getStatus() == AsyncTask.Status.RUNNING) {
            boolean cancelled = dbDownloadTask.cancel(true);
            // Partly written resource files are removed only when a core exists; the return value
            // is still that of cancel.
            if (this.coreWrapper != null)
                deleteResourceFiles(this.resourcesPath);
            return cancelled;
        } else
            return false;
    }

    public void clearPKDCertificates() {
        if (coreWrapper != null)
            coreWrapper.clearPKDCertificates();
    }

    @NonNull
    public ParamsCustomization customization() {
        return customizationInstance;
    }

    /**
     * Reports the error together with the current results through the normal completion path, so
     * terminal actions also reset state.
     */
    protected void completeWithError(int action, DocumentReaderException error) {
        notifyCompletion(action, results, error);
    }

    /**
     * Tells the core to deinitialize with mode 12107, logs any failure from it, deletes the temp
     * directory and marks the reader not ready. The core object itself is kept, so a later
     * initializeCore reuses it.
     */
    public void deinitializeReader() {
        try {
            if (this.coreWrapper != null)
                this.coreWrapper.process(12107, null, null);
        } catch (Exception e) {
            RegulaLog.d(e);
        }

        if (this.tempPath != null)
            FileUtil.deleteDirectory(this.tempPath);

        videoEncoderCompletion = null;
        documentReaderIsReady = false;
    }

    protected void notifyCompletion(int action, DocumentReaderResults results, DocumentReaderException error) {
        // The completion is read before resetState clears the field, so the callback still runs
        // for actions 1, 2 and 3.
        IDocumentReaderCompletion tempCompletion = activeCompletion;
        if (action == 3 || action == 2 || action == 1) {
            resetState();
            // Restores the scenario saved by showScanner; savedScenario itself is left set.
            if (savedScenario != null) {
                processParams().setScenario(savedScenario);
            }
        }

        if (tempCompletion != null)
            tempCompletion.onCompleted(action, results, error);
    }

    protected void notifyRfidCompletion(int action, DocumentReaderResults results, DocumentReaderException error) {
        // Separate from notifyCompletion: it neither resets state nor restores the scenario.
        if (this.rfidReaderCompletion != null)
            this.rfidReaderCompletion.onCompleted(action, results, error);
    }

    @NonNull
    public Functionality functionality() {
        return functionalityInstance;
    }

    /**
     * Sends raw bytes with the built input JSON to the core and returns its response string. Any
     * exception, including a NullPointerException when no core exists yet, is logged and turns
     * into a null response, so callers must handle null.
     */
    protected String processCoreBytes(byte[] bytes, ImageInputParam imageInputParams, int processingMode) {
        RegulaLog.d("Process: Passing to CORE");
        long start = System.currentTimeMillis();

        String inputParamsJson = buildInputParamsJson(imageInputParams);
        RegulaLog.d("InputParams: " + inputParamsJson);

        String response = null;
        try {
            response = coreWrapper.process(processingMode, bytes, inputParamsJson);
        } catch (Exception e) {
            RegulaLog.d(e);
        }

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;

        RegulaLog.d(String.format("Process: Received from CORE in %1$d ms", timeElapsed));
        return response;
    }

    public boolean getDocumentReaderIsReady() {
        return documentReaderIsReady;
    }

    @Nullable
    public String getDocumentReaderStatus() {
        return readerStatus;
    }

    /**
     * Returns the first loaded scenario whose name equals the argument exactly, or null when none
     * matches or none are loaded.
     */
    public DocumentReaderScenarioFull getScenario(String scenarioName) {
        if (fullScenarios != null) {
            for (DocumentReaderScenarioFull scenario : fullScenarios) {
                if (scenario.name.equals(scenarioName)) {
                    return scenario;
                }
            }
        }
        return null;
    }

    /**
     * Same flow as processCoreBytes but for a set of images, passing null as the last core
     * argument; failures also give null.
     */
    protected String processCoreImages(CoreImageData[] imgs, ImageInputParam imageInputParams, int processingMode) {
        RegulaLog.d("Process: Passing to CORE");
        long start = System.currentTimeMillis();

        String inputParamsJson = buildInputParamsJson(imageInputParams);
        RegulaLog.d("InputParams: " + inputParamsJson);

        String response = null;
        try {
            response = coreWrapper.processImages(processingMode, imgs, inputParamsJson, null);
        } catch (Exception e) {
            RegulaLog.d(e);
        }

        long finish = System.currentTimeMillis();
        long timeElapsed = finish - start;

        RegulaLog.d(String.format("Process: Received from CORE in %1$d ms", timeElapsed));

        return response;
    }

    /**
     * Uses mode 12104 like recognizeImage; while an earlier task is unfinished the request is
     * dropped and the completion is never called.
     */
    protected void startRecognition(CoreImageData[] imgs, ImageInputParam imageInputParams, IDocumentReaderCompletion completion) {
        if (!DocumentReaderValidator.performProcessingInputCheck(completion, imgs))
            return;

        if (recognitionTask != null && recognitionTask.getStatus() != AsyncTask.Status.FINISHED) {
            RegulaLog.d("Skip video frame");
            return;
        }

        recognitionTask = new RecognitionTask(imgs, imageInputParams, 12104, completion).execute();
    }

    /**
     * Runs in order: ready check, context check, path resolution, migration, temp cleanup, core
     * creation, license check, then the background InitTask. Each early exit reports through
     * initCompletion with a DocumentReaderException.
     */
    public void initializeReader(Context context, byte[] licenseData, @NonNull IDocumentReaderInitCompletion initCompletion) throws Throwable {
        if (documentReaderIsReady) {
            RegulaLog.d("===Document Reader initialized already===");
            // An already ready reader reports true together with an error code of 1, so callers
            // must look at the flag and not only at the error.
            initCompletion.onInitCompleted(
                    documentReaderIsReady,
                    new DocumentReaderException(
                            1,
                            "Document Reader initialized already")
            );
            return;
        }

        RegulaLog.d("===Document Reader init started===");

        if (context == null) {
            RegulaLog.d("Context passed is null, exiting");
            readerStatus = "Not initialized";
            initCompletion.onInitCompleted(
                    documentReaderIsReady,
                    new DocumentReaderException(
                            2,
                            "Context passed is null")
            );
            return;
        }

        // Paths must be resolved before migration and temp deletion, which read the path fields.
        initializePaths(context);
        performMigration(context);
        FileUtil.deleteDirectory(tempPath);

        try {
            // Only Exception is caught here; other throwables from initializeCore leave this
            // method, which declares Throwable.
            initializeCore(context);
        } catch (Exception e) {
            RegulaLog.d(e);
            initCompletion.onInitCompleted(
                    false,
                    new DocumentReaderException(
                            1,
                            "Cannot create native wrapper")
            );
            return;
        }

        // Checked after the core is built, so a null license still leaves a created core behind.
        if (licenseData == null) {
            RegulaLog.d("Result_License passed is null, exiting");
            readerStatus = "Not initialized";
            initCompletion.onInitCompleted(
                    documentReaderIsReady,
                    new DocumentReaderException(
                            2,
                            "License passed is null")
            );
            return;
        }

        // While an InitTask is unfinished, the new completion is given to it instead of starting a
        // second task.
        if (initializationTask != null && initializationTask.getStatus() != AsyncTask.Status.FINISHED) {
            ((InitTask) initializationTask).setCompletion(initCompletion);
        } else {
            initializationTask = new InitTask(context, licenseData, initCompletion).execute();
        }
    }

    /**
     * True only when scenarios are loaded and the Bluetooth device API is present, and then either
     * RFID is available or any scenario uses the UV torch.
     */
    public boolean isAuthenticatorAvailableForUse() {
        if (fullScenarios == null || !functionality().isBTDeviceApiPresent())
            return false;

        if (isRFIDAvailableForUse()) {
            return true;
        }

        for (DocumentReaderScenarioFull scenario : fullScenarios) {
            if (scenario.uvTorch) {
                return true;
            }
        }

        return false;
    }

    public boolean isRFIDAvailableForUse() {
        // Requires both the initialization response and the license to allow RFID, plus a
        // connected RFID device or the Bluetooth device API.
        return (initializationResponse.isRfidAvailable() && (licenseData.isRfidAvailable())
                && (rfidDeviceConnected || DocumentReader.Instance().functionality().isBTDeviceApiPresent()));
    }

    /**
     * Same as startRecognition but with mode 12101, the mode also used for video and image frames.
     */
    protected void startVideoRecognition(CoreImageData[] imgs, ImageInputParam imageInputParams, IDocumentReaderCompletion completion) {
        if (!DocumentReaderValidator.performProcessingInputCheck(completion, imgs))
            return;

        if (recognitionTask != null && recognitionTask.getStatus() != AsyncTask.Status.FINISHED) {
            RegulaLog.d("Skip video frame");
            return;
        }

        recognitionTask = new RecognitionTask(imgs, imageInputParams, 12101, completion).execute();
    }

    /**
     * The && chain stops at the first failed delete, so later files are not attempted and false is
     * returned.
     */
    boolean deleteResourceFiles(String path) {
        return (
                Common.deleteFile(path + "") &&
                        Common.deleteFile(path + "") &&
                        Common.deleteFile(path + "") &&
                        Common.deleteFile(path + "/resource.dat")
        );
    }

    void setReady(boolean ready) {
        this.documentReaderIsReady = ready;
    }

    @NonNull
    public License license() {
        return this.licenseData;
    }

    /**
     * Opens CropImageActivity for the current results. It refuses through the validator, reports
     * action 3 when manual crop is not available or when results is null, and otherwise stores the
     * completion and launches the activity through a reflective context method taking the intent.
     */
    void startManualCrop(@NonNull Context context, @NonNull IDocumentReaderCompletion completion) {
        try {
            if (!DocumentReaderValidator.performActivityStartInputCheck(context, completion, isShowing))
                return;

            if (!DocumentReader.Instance().processParams().isManualCropAvailable()) {
                completion.onCompleted(
                        3, null,
                        new DocumentReaderException(
                                1,
                                HazelDecoder.unmask("", (short) (CobaltSeed.value() ^ 0xffffbe2d),
                                        (short) (CobaltSeed.value() ^ 0xffffee65)))
                );
                return;
            }

            if (results != null) {
                try {
                    registerCompletion(completion);

                    Intent intent = new Intent(context, CropImageActivity.class);
                    // The new-task flag lets the activity start from a context that is not itself
                    // an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    DecoderGuard.prepare();
                    Class<?> targetClass = Class.forName(BirchDecoder.decode("", (short) (CobaltSeed.value() ^ 0xffff982a),
                            (short) (CobaltSeed.value() ^ 0xffffe6a6)));
                    Class<?> parameterClass = Class.forName(CedarDecoder.decode("", (short) (CobaltSeed.value() ^ 0xffffd547)));
                    Method targetMethod = targetClass.getMethod(ElmDecoder.decode("", (short) (CobaltSeed.value() ^ 0xffff9c45)),
                            parameterClass);
                    try {
                        targetMethod.setAccessible(true);
                        targetMethod.invoke(context, intent);
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getCause();
                    }
                } catch (Exception e) {
                    RegulaLog.d(e);
                    // The error is reported to the completion directly rather than through
                    // notifyCompletion, so resetState is called explicitly afterwards.
                    completion.onCompleted(3, null, new DocumentReaderException(e));
                    resetState();
                }
            } else
                completion.onCompleted(
                        3,
                        null,
                        new DocumentReaderException(
                                1,
                                AlderDecoder.decode("", (short) (TopazSeed.value() ^ 0x6d75),
                                        (short) (TopazSeed.value() ^ 0x2baa)))
                );
        } catch (Throwable throwable) {
            // Checked throwables from the reflective call leave unchanged through rethrow, since
            // this method declares none.
            throw rethrow(throwable);
        }
    }

    /**
     * Leaves results, savedScenario and the processing status untouched; only callbacks and the
     * showing and reading flags are cleared.
     */
    void resetState() {
        activeCompletion = null;
        unregisterRfidReceivers();

        this.isShowing = false;
        this.isReading = false;
    }

    /**
     * Prepare database
     */
    public void prepareDatabase(@NonNull Context context, @NonNull String databaseType, @NonNull IDocumentReaderPrepareCompletion prepareCompletion) throws Throwable {
        // Without a completion there is nobody to tell, so the call only logs and returns.
        if (prepareCompletion == null) {
            RegulaLog.d("Completion is null, ignore");
            return;
        }

        if (context == null) {
            RegulaLog.d("Failed: Context cannot be null");
            prepareCompletion.onPrepareCompleted(
                    false,
                    new DocumentReaderException(
                            2,
                            "Context cannot be null")
            );
            return;
        }

        if (databaseType == null) {
            RegulaLog.d("Failed: Database cannot be null");
            prepareCompletion.onPrepareCompleted(
                    false,
                    new DocumentReaderException(DocumentReaderException.DOCUMENT_READER_WRONG_INPUT,
                            "Database cannot be null")
            );
            return;
        }

        try {
            initializeCore(context);

            JSONObject initParamsJson = new JSONObject();
            Common.safePutKeyValue(initParamsJson, "initParam", new InitParam(this.legacyResourcesPath, this.resourcesPath).toJson());
            String response = coreWrapper.process(12109, null, initParamsJson.toString());

            boolean isResponse = false, isDownloadDbJson = false;
            if (response != null && !response.isEmpty()) {
                isResponse = true;
                isDownloadDbJson = new JSONObject(response).optBoolean("downloadDbJson");
            }

            if (isResponse) {
                if (isDownloadDbJson)
                    runAutoUpdate(context, databaseType, prepareCompletion);
                else
                    prepareCompletion.onPrepareCompleted(true, null);
            } else {
                prepareCompletion.onPrepareCompleted(
                        false,
                        new DocumentReaderException(
                                1,
                                "Processed core data cannot be null")
                );
            }
        } catch (Exception e) {
            RegulaLog.d(e);
            prepareCompletion.onPrepareCompleted(false, new DocumentReaderException(e));
        }
    }

    @NonNull
    public ProcessParam processParams() {
        return processParamInstance;
    }

    public void readRFID(IsoDep tag, IDocumentReaderCompletion completion) {
        // The IsoDep overloads wrap the tag in IsoDepUniversalWrapper and pass through to the full
        // readRFID.
        readRFID(new IsoDepUniversalWrapper(tag), completion, null);
    }

    public void readRFID(IsoDep tag, IDocumentReaderCompletion completion, IRfidReaderRequest rfidReaderRequest) {
        readRFID(new IsoDepUniversalWrapper(tag), completion, rfidReaderRequest);
    }

    public void readRFID(IUniversalNfcTag tag, IDocumentReaderCompletion completion) {
        readRFID(tag, completion, null);
    }

    /**
     * Stores the callbacks and the tag, then starts an RfidTask only when no reading task exists
     * or the last one finished; otherwise only the callbacks and the tag change.
     */
    public void readRFID(IUniversalNfcTag tag, IDocumentReaderCompletion completion, IRfidReaderRequest rfidReaderRequest) {
        if (!DocumentReaderValidator.performProcessingInputCheck(completion, tag, true))
            return;

        registerRfidCompletions(completion, rfidReaderRequest);

        this.transceiver.nfcTag = tag;
        if (rfidReadingTask == null || rfidReadingTask.getStatus() == AsyncTask.Status.FINISHED) {
            rfidCancelled = false;
            // Tags other than IsoDepUniversalWrapper reach the task as an EmptyTag, while the
            // transceiver still holds the given tag.
            rfidReadingTask = new RfidTask((tag instanceof IsoDepUniversalWrapper) ? tag : new EmptyTag()).execute();
        }
    }

    public void recognizeImage(@NonNull Context context, Bitmap image, IDocumentReaderCompletion completion) {
        if (!DocumentReaderValidator.performProcessingInputCheck(completion, image))
            return;

        // Wraps the caller's completion: when action 1 arrives and manual crop is available, the
        // crop screen opens and receives the caller's completion instead of the result being
        // delivered.
        recognizeImage(image, new IDocumentReaderCompletion() {
            @Override
            public void onCompleted(int action, DocumentReaderResults docReaderResults, DocumentReaderException error) {
                if (action == 1 &&
                        DocumentReader.Instance().processParams().isManualCropAvailable()) {
                    startManualCrop(context, completion);
                } else {
                    completion.onCompleted(action, docReaderResults, error);
                }
            }
        });
    }

    public void recognizeImage(@NonNull Bitmap image, IDocumentReaderCompletion completion) {
        if (!DocumentReaderValidator.performProcessingInputCheck(completion, image))
            return;

        // Default input takes the bitmap's own size and the type value 254, the same value
        // recognizeImages sets on each image.
        recognizeImage(
                image,
                new ImageInputParam(
                        image.getWidth(),
                        image.getHeight(),
                        254),
                completion);
    }

    /**
     * Starts a new session and runs recognition mode 12104 on the bitmap's ARGB_8888 pixels. An
     * unfinished earlier task is first waited for, and a terminal status it left stops the new
     * run.
     */
    public void recognizeImage(@NonNull Bitmap image, ImageInputParam imageInputParams, IDocumentReaderCompletion completion) {
        if (!DocumentReaderValidator.performProcessingInputCheck(completion, image))
            return;

        try {
            if (recognitionTask != null && recognitionTask.getStatus() != AsyncTask.Status.FINISHED) {
                // AsyncTask.get blocks the calling thread until the running task finishes; its
                // "action" value is kept, and a missing or non-integer value throws and is
                // reported below as action 3.
                mCurrentProcessingStatus = (int) recognitionTask.get().get("action");
                recognitionTask = null;
                RegulaLog.d("Recognition task cancelled to give priority for image processing");
            }

            RegulaLog.d("Current state: " + mCurrentProcessingStatus);
            if (recognitionTask != null && recognitionTask.getStatus() != AsyncTask.Status.FINISHED)
                return;

            // After a task ended with action 1, 2 or 3, the caller gets the stored results
            // immediately and nothing is processed; startNewSession, which resets the status to 0,
            // is only reached when this check passes.
            if (mCurrentProcessingStatus == 1 ||
                    mCurrentProcessingStatus == 2 ||
                    mCurrentProcessingStatus == 3) {
                completion.onCompleted(mCurrentProcessingStatus, results, null);
                return;
            }

            startNewSession();

            // Other configurations are copied to ARGB_8888 so the buffer holds 4 bytes per pixel;
            // for example, 1000 by 800 gives getByteCount of 3,200,000 and a buffer of exactly
            // that size.
            if (image.getConfig() != Bitmap.Config.ARGB_8888) {
                image = image.copy(Bitmap.Config.ARGB_8888, false);
            }
            ByteBuffer byteBuffer = ByteBuffer.allocate(image.getByteCount());
            image.copyPixelsToBuffer(byteBuffer);

            // A null imageInputParams fails here and is reported as action 3 by the catch below.
            RegulaLog.d("Starting bitmap processing, bitmap size: "
                    + imageInputParams.width + "*" + imageInputParams.height
            );

            processStartTime = System.currentTimeMillis();

            recognitionTask = new RecognitionTask(
                    byteBuffer.array(),
                    imageInputParams,
                    12104,
                    completion
            ).execute();

        } catch (OutOfMemoryError e) {
            RegulaLog.d(e.getMessage());
            completion.onCompleted(
                    3,
                    null,
                    new DocumentReaderException(e)
            );
        } catch (Exception e) {
            RegulaLog.d(e);
            completion.onCompleted(
                    3,
                    null,
                    new DocumentReaderException(e)
            );
        }
    }

    /**
     * Starts a mode 12101 task for one frame without starting a new session. Returns true only
     * when the task was started, and false when a task is busy (without calling the completion) or
     * when an error was reported.
     */
    public boolean recognizeImageFrame(Bitmap image, ImageInputParam imageInputParams, IDocumentReaderCompletion completion) {
        if (!DocumentReaderValidator.performProcessingInputCheck(completion, image))
             return false;

        try {
            if (recognitionTask != null && recognitionTask.getStatus() != AsyncTask.Status.FINISHED) {
                RegulaLog.d("Skip recognizeImageFrame");
                return false;
            }

            if (image.getConfig() != Bitmap.Config.ARGB_8888) {
                image = image.copy(Bitmap.Config.ARGB_8888, false);
            }
            ByteBuffer byteBuffer = ByteBuffer.allocate(image.getByteCount());
            image.copyPixelsToBuffer(byteBuffer);

            RegulaLog.d("Starting bitmap processing, bitmap size: "
                    + imageInputParams.width + "*" + imageInputParams.height);

            recognitionTask = new RecognitionTask(
                    byteBuffer.array(),
                    imageInputParams,
                    12101,
                    completion
            ).execute();
        } catch (OutOfMemoryError e) {
            RegulaLog.d(e.getMessage());
            // The OutOfMemoryError is attached as the cause of a NATIVE_JAVA_EXCEPTION rather than
            // passed to the exception's constructor.
            DocumentReaderException exception = new DocumentReaderException(DocumentReaderException.NATIVE_JAVA_EXCEPTION);
            exception.initCause(e);
            completion.onCompleted(
                    3,
                    null,
                    exception
            );
            return false;
        } catch (Exception e) {
            RegulaLog.d(e);
            completion.onCompleted(
                    3,
                    null,
                    new DocumentReaderException(e)
            );
            return false;
        }
        return true;
    }

    /**
     * Converts every bitmap to core image data and runs mode 12104 on all of them in one task,
     * with the same waiting and status rules as recognizeImage.
     */
    public void recognizeImages(@NonNull Bitmap[] images, IDocumentReaderCompletion completion) {
        if (!DocumentReaderValidator.performProcessingInputCheck(completion, images))
            return;

        try {
            if (recognitionTask != null && recognitionTask.getStatus() != AsyncTask.Status.FINISHED) {
                mCurrentProcessingStatus = (int) recognitionTask.get().get("action");
                recognitionTask = null;
                RegulaLog.d("Recognition task cancelled to give priority for image processing");
            }

            RegulaLog.d("Current state: " + mCurrentProcessingStatus);
            if (recognitionTask != null && recognitionTask.getStatus() != AsyncTask.Status.FINISHED)
                return;

            if (mCurrentProcessingStatus == 1 ||
                    mCurrentProcessingStatus == 2 ||
                    mCurrentProcessingStatus == 3) {
                completion.onCompleted(mCurrentProcessingStatus, results, null);
                return;
            }

            startNewSession();

            CoreImageData[] imgs = new CoreImageData[images.length];
            for (int i = 0; i < images.length; i++) {
                if (images[i].getConfig() != Bitmap.Config.ARGB_8888) {
                    // Converted copies replace the entries of the caller's array, so the array
                    // passed in is changed.
                    images[i] = images[i].copy(Bitmap.Config.ARGB_8888, false);
                }
                ByteBuffer byteBuffer = ByteBuffer.allocate(images[i].getByteCount());
                images[i].copyPixelsToBuffer(byteBuffer);

                CoreImageData coreImageData = new CoreImageData();
                coreImageData.imgBytes = byteBuffer.array();
                // Page indexes follow array order from 0, and every image gets type 254 and light
                // 6.
                coreImageData.pageIndex = i;
                coreImageData.width = images[i].getWidth();
                coreImageData.height = images[i].getHeight();
                coreImageData.type = 254;
                coreImageData.light = 6;

                imgs[i] = coreImageData;
            }

            processStartTime = System.currentTimeMillis();

            recognitionTask = new RecognitionTask(
                    imgs,
                    null,
                    12104,
                    completion
            ).execute();

        } catch (OutOfMemoryError e) {
            RegulaLog.d(e.getMessage());
            completion.onCompleted(
                    3,
                    null,
                    new DocumentReaderException(e)
            );
        } catch (Exception e) {
            RegulaLog.d(e);
            completion.onCompleted(
                    3,
                    null,
                    new DocumentReaderException(e)
            );
        }
    }

    public void recognizeVideoFrame(byte[] imageData, ImageInputParam imageInputParams, IDocumentReaderCompletion completion) {
        if (!DocumentReaderValidator.performProcessingInputCheck(completion, imageData))
            return;

        // Uses the task's own isFinished instead of AsyncTask status; while it reports unfinished,
        // frames are dropped without a callback.
        if (recognitionTask != null && !((RecognitionTask) recognitionTask).isFinished()) {
            RegulaLog.d("Skip video frame");
            return;
        }

        recognitionTask = new RecognitionTask(
                imageData,
                imageInputParams,
                12101,
                completion
        ).execute();
    }

    /**
     * Resolves paths first so the delete works even before initialization; false for a null
     * context or any exception.
     */
    public boolean removeDatabase(@NonNull Context context) throws Throwable {
        if (context == null)
            return false;

        try {
            initializePaths(context);
            return deleteResourceFiles(this.resourcesPath);
        } catch (Exception e) {
            RegulaLog.e(e);
            return false;
        }
    }

    public void removeVideoEncoderCompletion() {
        videoEncoderCompletion = null;
    }

    /**
     * Getters return the new objects afterwards; references obtained earlier still point to the
     * old ones, whose changes no longer take effect.
     */
    public void resetConfiguration() {
        customizationInstance = new ParamsCustomization();
        processParamInstance = new ProcessParam();
        functionalityInstance = new Functionality();
        rfidScenarioInstance = new RfidScenario();
    }

    @NonNull
    public RfidScenario rfidScenario() {
        return rfidScenarioInstance;
    }

    /**
     * Download the database of the given type
     */
    public void runAutoUpdate(@NonNull Context context,
                              @NonNull String databaseType,
                              @NonNull IDocumentReaderPrepareCompletion prepareCompletion)
            throws Throwable {
        if (context == null) {
            RegulaLog.d("Show scanner failed: Context cannot be null");
            if (prepareCompletion != null)
                prepareCompletion.onPrepareCompleted(
                        false,
                        new DocumentReaderException(
                                2,
                                "Context cannot be null")
                );
            return;
        }

        if (databaseType == null) {
            RegulaLog.d("Completion is null, ignore");
            if (prepareCompletion != null)
                prepareCompletion.onPrepareCompleted(
                        false,
                        new DocumentReaderException(DocumentReaderException.DOCUMENT_READER_WRONG_INPUT,
                                "Database cannot be null")
                );
            return;
        }

        if (prepareCompletion == null) {
            RegulaLog.d("Completion is null, ignore");
            return;
        }

        try {
            // When initializeCore returns false, nothing is started and no completion is called.
            if (initializeCore(context)) {
                if (dbDownloadTask != null && dbDownloadTask.getStatus() != AsyncTask.Status.FINISHED) {
                    ((DbDownloadTask) dbDownloadTask).addCompletion(prepareCompletion);
                } else {
                    String updateUrl = System.getProperty("ralnevio.db.url", DB_BASE_URL) + databaseType + "/db.json";
                    dbDownloadTask = new DbDownloadTask(updateUrl, prepareCompletion, true).execute();
                }
            }
        } catch (Exception ex) {
            prepareCompletion.onPrepareCompleted(false, new DocumentReaderException(ex));
        }
    }

    /**
     * The logging flag is stored even when no core exists yet; initializeCore later applies
     * processParams' own flag to a new core.
     */
    public void setEnableCoreLogs(boolean enable) {
        if (coreWrapper != null)
            coreWrapper.setEnableLogs(enable);

        RegulaLog.isEnableLog = enable;
    }

    public void setVideoEncoderCompletion(IVideoEncoderCompletion videoEncoderCompletion) {
        this.videoEncoderCompletion = videoEncoderCompletion;
    }

    /**
     * Opens the capture flow via CameraPermissionsActivity with CaptureActivity3 and the request
     * code as extras, launched through a reflective context method taking the intent. With the
     * Bluetooth authenticator enabled, the scenario is saved and replaced first. isShowing is set
     * only after the launch call returned, and a failure reports action 3 and resets state.
     */
    public void showScanner(@NonNull final Context context, int requestCode, @NonNull final IDocumentReaderCompletion completion) throws Throwable {
        if (!DocumentReaderValidator.performActivityStartInputCheck(context, completion, isShowing)) {
            return;
        }

        if (ProxyFunctionality.isBtAuthenticatorEnabled()) {
            savedScenario = processParams().getScenario();
            ProcessParam params = processParams();

            // Decode the scenario name code point by code point
            short key = (short) (AmberSeed.value() ^ 0xffff8171);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder charDecoder = CharDecoder.of(codePoint);
                // The reverse of the shift used in initializePaths: each code point moves up by
                // three times the key plus its index.
                codePoints[count] = charDecoder.encode(key + key + key + count + charDecoder.decode(codePoint));
                count++;
            }
            params.setScenario(new String(codePoints, 0, count));
        }

        try {
            registerCompletion(completion);

            // In manual multipage mode no new session is started, so earlier pages and results are
            // kept for the next capture.
            if (!Instance().functionality().isManualMultipageMode())
                startNewSession();

            Intent intent = new Intent(context, CameraPermissionsActivity.class);
            intent.putExtra(FirDecoder.decode("", (short) (AmberSeed.value() ^ 0xffffcadf),
                    (short) (AmberSeed.value() ^ 0xfffff7d5)), requestCode);
            intent.putExtra(ElmDecoder.unmask("", (short) (OpalSeed.value() ^ 0xffffd9d6)), CaptureActivity3.class);

            DecoderGuard.prepare();
            Class<?> targetClass = Class.forName(HazelDecoder.decode("", (short) (AmberSeed.value() ^ 0xffffd9db)));
            Class<?> parameterClass = Class.forName(LarchDecoder.decode("", (short) (RubySeed.value() ^ 0x2abb),
                    (short) (RubySeed.value() ^ 0x1d5e)));
            Method targetMethod = targetClass.getMethod(MapleDecoder.decode("", (short) (OpalSeed.value() ^ 0xffffb78b)),
                    parameterClass);
            try {
                targetMethod.setAccessible(true);
                targetMethod.invoke(context, intent);
            } catch (InvocationTargetException invocationError) {
                throw invocationError.getCause();
            }

            isShowing = true;
            processStartTime = System.currentTimeMillis();
        } catch (Exception e) {
            RegulaLog.d(e);
            completion.onCompleted(3, null, new DocumentReaderException(e));
            resetState();
        }
    }

    public void showScanner(@NonNull Context context, @NonNull IDocumentReaderCompletion completion) throws Throwable {
        // Uses -1 as the request code.
        this.showScanner(context, -1, completion);
    }

    /**
     * Asks the core with mode 12106 to begin another page, sending the current process parameters;
     * it is ignored while the reader is not ready.
     */
    public void startNewPage() {
        if (!documentReaderIsReady) {
            RegulaLog.d("Start new page failed: DocumentReader not init");
            return;
        }

        JSONObject params = new JSONObject();
        Common.safePutKeyValue(params, "processParam", processParams().getCoreJson());
        coreWrapper.process(12106, null, params.toString());
    }

    /**
     * Starts a session: under the mutex it makes a new id, resets the processing status and
     * empties the results, then tells the core with mode 12105 and stores the session log folder
     * it returns. The core call runs outside the lock.
     */
    public void startNewSession() {
        if (!documentReaderIsReady) {
            RegulaLog.d("Start new session failed: DocumentReader not init");
            return;
        }

        synchronized (mutex) {
            sessionId = UUID.randomUUID();
            mCurrentProcessingStatus = 0;

            if (this.results != null) {
                // Results are cleared in place, so code holding the same results object sees them
                // emptied.
                this.results.clear();
            } else {
               this.results = new DocumentReaderResults();
            }

            // The session id is copied into the results only when processing video is recorded.
            if (ProxyFunctionality.shouldRecordProcessingVideo())
               this.results.videoCaptureSessionId = this.sessionId.toString();

            RegulaLog.d("Start new session, results cleared");
        }

        JSONObject params = new JSONObject();
        Common.safePutKeyValue(params, "processParam", processParams().getCoreJson());
        String response = coreWrapper.process(12105, null, params.toString());
        if (response != null && !response.isEmpty()) {
            try {
                JSONObject responseJson = new JSONObject(response);
                // optString gives an empty string when the key is absent, so an earlier folder
                // value is overwritten.
                processParams().sessionLogFolder = responseJson.optString("sessionLogFolder");
            } catch (Exception e) {
                RegulaLog.d(e);
            }
        }
    }

    public void startRFIDReader(@NonNull Context context, IDocumentReaderCompletion completion) throws Throwable {
        startRFIDReader(context, completion, null);
    }

    /**
     * Opens RfidActivity through a reflective context method taking the intent, after the
     * validator checks isReading. It stores the completion and the request, and sets isReading
     * only after the launch call returned. A failure reports action 3 and resets state.
     */
    public void startRFIDReader(@NonNull final Context context, IDocumentReaderCompletion completion, IRfidReaderRequest rfidReaderRequest) throws Throwable {
        if (!DocumentReaderValidator.performActivityStartInputCheck(context, completion, isReading, true))
            return;

        try {
            registerCompletion(completion);
            registerRfidReaderRequestCompletion(rfidReaderRequest);

            Intent intent = new Intent(context, RfidActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When the reader is started for a result, the clear-task flag also removes the
            // activities already in the new task.
            if (functionality().getStartDocReaderForResult()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }

            DecoderGuard.prepare();
            Class<?> targetClass = Class.forName(OakDecoder.decode("", (short) (QuartzSeed.value() ^ 0x54fe)));
            Class<?> parameterClass = Class.forName(LarchDecoder.unmask("", (short) (OnyxSeed.value() ^ 0x449a),
                    (short) (OnyxSeed.value() ^ 0x52b9)));
            Method targetMethod = targetClass.getMethod(PineDecoder.decode("", (short) (OpalSeed.value() ^ 0xffff897a),
                    (short) (OpalSeed.value() ^ 0xffffdad5)), parameterClass);
            try {
                targetMethod.setAccessible(true);
                targetMethod.invoke(context, intent);
            } catch (InvocationTargetException invocationError) {
                throw invocationError.getCause();
            }

            isReading = true;
        } catch (Exception e) {
            RegulaLog.d(e);
            completion.onCompleted(3, null, new DocumentReaderException(e));
            resetState();
        }
    }

    /**
     * Both stop methods share finishActivity, so stopping RFID and stopping the scanner send the
     * same intent and reset the same state.
     */
    public void stopRFIDReader(@NonNull Context context) {
       this.finishActivity(context);
    }

    public void stopScanner(@NonNull Context context) {
       this.finishActivity(context);
    }

    // Throws a checked throwable from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the original throwable leaves unchanged;
        // callers write throw rethrow(t) so the compiler sees that the statement always throws.
        throw (T) thrown;
    }

    private static final String IMAGE_TOO_BIG = "Image too big, causing OutOfMemory error";
}
