/*
 * Runs one document-recognition pass on a background thread, either on a single byte frame or on
 * an array of core images. doInBackground checks that DocumentReader is ready and that the input
 * is usable, hands the input to the DocumentReader singleton and parses the returned JSON string
 * into a map. Each failure is sent through publishProgress with status 3 and an exception, and
 * onProgressUpdate passes it to the completion. handleResult forwards status and results to the
 * same completion. onPostExecute then marks the task finished and drops the frame and the
 * completion.
 */
package com.ralnevio.documentreader.api;

import android.annotation.SuppressLint;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.params.ImageInputParam;
import com.ralnevio.documentreader.api.parser.DocReaderResultsJsonParser;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

import java.util.ArrayList;
import java.util.Map;

@SuppressLint("StaticFieldLeak")
class RecognitionTask extends DocReaderAsyncTask {

    /**
     * Reported when width or height is zero or negative, which the log line calls "0".
     */
    private static final String IMAGE_INPUT_PARAMS_ARE_WRONG = "ImageInputParams are wrong";
    private static final String IMAGE_INPUT_PARAMS_ARE_NULL = "ImageInputParams are null";
    private byte[] frame;
    private ImageInputParam imageInputParam;
    private ArrayList<byte[]> frames;
    private ImageInputParam[] imageInputParams;
    private IDocumentReaderCompletion completion;
    /**
     * Passed unchanged to processCoreBytes or processCoreImages.
     */
    private int command;
    private CoreImageData[] coreImageData;
    /**
     * Becomes true only in onPostExecute, so a task that fails or is cancelled before then keeps
     * reporting false from isFinished().
     */
    private boolean isFinished;
    /**
     * Creation time used for the total-time log in onPostExecute; doInBackground declares a local
     * start that shadows it and times only the core call.
     */
    private long start;

    /**
     * Frame constructor: coreImageData stays null, so doInBackground takes the processCoreBytes
     * branch.
     */
    RecognitionTask(byte[] frame, ImageInputParam imageInputParam, int command, IDocumentReaderCompletion completion) {
        this.frame = frame;
        this.imageInputParam = imageInputParam;
        this.completion = completion;
        this.command = command;
        RegulaLog.d("******************** Recognition task created ********************");
        start = System.currentTimeMillis();
    }

    /**
     * This constructor leaves frame null, so doInBackground takes the processCoreImages branch.
     */
    RecognitionTask(CoreImageData[] coreImageData, ImageInputParam imageInputParam, int command, IDocumentReaderCompletion completion) {
        this.coreImageData = coreImageData;
        this.imageInputParam = imageInputParam;
        this.completion = completion;
        this.command = command;
        isFinished = false;
        RegulaLog.d("******************** Recognition task created ********************");
        start = System.currentTimeMillis();
    }

    @Override
    protected void onPostExecute(Map<String, Object> results) {
        // completion is cleared only after super.onPostExecute returns, so anything delivered
        // while it runs can still reach the completion.
        super.onPostExecute(results);
        isFinished = true;
        frame = null;
        completion = null;
        RegulaLog.d("********************Recognition task finished in: " + (System.currentTimeMillis() - start) + " ms********************");
    }

    @Override
    protected void handleResult(int status, DocumentReaderResults result, DocumentReaderException error) {
        // Null check needed because onPostExecute clears completion.
        if (completion != null) {
            completion.onCompleted(status, result, error);
        }
        // Status 1 logs the time since DocumentReader's processStartTime, not since this task
        // was created.
        if (status == 1) {
            RegulaLog.d("Process: PROCESSING_FINISHED in: " + (System.currentTimeMillis() - DocumentReader.Instance().processStartTime) + " ms");
        }
    }

    @Override
    protected Map<String, Object> doInBackground(Void... params) {

        // Readiness is checked before any input check, so an uninitialized reader reports error
        // code 1 even for bad input.
        if (!DocumentReader.Instance().getDocumentReaderIsReady()) {
            RegulaLog.d("Process: Started frame processing");
            RegulaLog.d("Not initialized");
            // This case reports through publishProgress with null results, and it does so
            // before the input checks.
            publishProgress(3, null, new DocumentReaderException(1, "Not initialized"));
            return null;
        } else
            //Check input
            if (frame == null && coreImageData == null) {
                RegulaLog.d("Frame passed in is null");
                publishProgress(3, DocumentReader.Instance().results, new DocumentReaderException(2, "Frame passed in is null"));
                return null;
            } else if (frame != null && this.imageInputParam == null) {
                RegulaLog.d(IMAGE_INPUT_PARAMS_ARE_NULL);
                publishProgress(3, DocumentReader.Instance().results, new DocumentReaderException(2, IMAGE_INPUT_PARAMS_ARE_NULL));
                return null;
            } else if (frame != null && (imageInputParam.width <= 0 || imageInputParam.height <= 0)) {
                RegulaLog.d("Image width or height is 0");
                publishProgress(3, DocumentReader.Instance().results, new DocumentReaderException(2, IMAGE_INPUT_PARAMS_ARE_WRONG));
                return null;
            }
        RegulaLog.d("Process: Input checks done, processing started");
        String result;
        long start = System.currentTimeMillis();
        // Any exception from the core call becomes status 3 with the current DocumentReader
        // results, and null is returned so no parsing happens.
        try {
            if (frame != null) {
                RegulaLog.d("Process: one frame");
                result = DocumentReader.Instance().processCoreBytes(frame, imageInputParam, command);
            } else {
                RegulaLog.d("Process: more than one image");
                result = DocumentReader.Instance().processCoreImages(coreImageData, imageInputParam, command);
            }
            RegulaLog.d("Process: processing finished in: " + (System.currentTimeMillis() - start) + " ms");
            RegulaLog.d("Process, result: " + result);
        } catch (Exception e) {
            publishProgress(3, DocumentReader.Instance().results, new DocumentReaderException(e));
            return null;
        }

        RegulaLog.d("Parsing results started");
        long parsingTimeStart = System.currentTimeMillis();
        // The parsed map is what onPostExecute receives.
        Map<String, Object> coreResult = DocReaderResultsJsonParser.parseCoreResults(result);
        RegulaLog.d("Parsing results finished in: " + (System.currentTimeMillis() - parsingTimeStart) + " ms");
        return coreResult;
    }

    public boolean isFinished() {
        return isFinished;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        // values arrive in publishProgress order: status, results, exception.
        completion.onCompleted((int) values[0], (DocumentReaderResults) values[1], (DocumentReaderException) values[2]);
    }
}
