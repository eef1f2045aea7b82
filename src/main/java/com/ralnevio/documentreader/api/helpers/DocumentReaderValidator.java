/*
 * Guards document reader entry points before scanning or processing starts. Each public check runs
 * its tests in a fixed order. At the first failure it logs, reports once through the completion
 * with a DocumentReaderException, and returns false. True means the caller may proceed and the
 * completion was not called. Both public paths end in a shared check that tests RFID availability
 * or, outside RFID, the configured scenario.
 */
package com.ralnevio.documentreader.api.helpers;

import android.content.Context;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;

public class DocumentReaderValidator {
    private static final String IS_SHOWING_ALREADY = "Is started already";
    private static final String WRONG_INPUT_DATA = "The input data is incorrect";
    private static final String WRONG_SCENARIO = "This scenario is not supported";
    private static final String NOT_INIT = "DocumentReader not init";

    /**
     * Final stage of both public checks. With forRFID set it only asks whether RFID is usable.
     * Otherwise it rejects a non-empty scenario name that the reader cannot resolve, so an empty
     * name skips the lookup while an unknown name reports DOCUMENT_READER_WRONG_INPUT.
     */
    private static boolean checkRfidCompatibility(boolean forRFID, IDocumentReaderCompletion completion) {
        if (forRFID){
            if (!DocumentReader.Instance().isRFIDAvailableForUse()) {
                RegulaLog.d("RFID not init");
                completion.onCompleted(3,null, new DocumentReaderException(DocumentReaderException.DOCUMENT_READER_STATE_EXCEPTION, "This RFID capability is false"));
                return false;
            }
        } else {
            if (!DocumentReader.Instance().processParams().getScenario().isEmpty() && DocumentReader.Instance().getScenario(DocumentReader.Instance().processParams().getScenario()) == null) {
                RegulaLog.d("Not supported scenario!");
                completion.onCompleted(3,null, new DocumentReaderException(DocumentReaderException.DOCUMENT_READER_WRONG_INPUT, WRONG_SCENARIO));
                return false;
            }
        }
        return true;
    }

    /**
     * Non-RFID variant: it forwards with forRFID false, so the scenario check applies.
     */
    public static boolean performActivityStartInputCheck(Context context, IDocumentReaderCompletion completion, boolean isShowing) {
        return performActivityStartInputCheck(context, completion, isShowing, false);
    }

    public static boolean performActivityStartInputCheck(Context context, IDocumentReaderCompletion completion, boolean isShowing, boolean forRFID) {
        // Without a completion there is nowhere to report, so it only logs and returns false.
        if (completion == null) {
            RegulaLog.d("Completion is null, ignore");
            return false;
        }

        // Readiness is checked before the context, so an uninitialized reader reports a state
        // error even when the context is also null.
        if (!DocumentReader.Instance().getDocumentReaderIsReady()) {
            RegulaLog.d("Show scanner failed: DocumentReader not init");
            completion.onCompleted(3,null, new DocumentReaderException(DocumentReaderException.DOCUMENT_READER_STATE_EXCEPTION, "DocumentReader not init"));
            return false;
        }

        if (context == null) {
            RegulaLog.d("Show scanner failed: Context cannot be null");
            completion.onCompleted(3,null, new DocumentReaderException(DocumentReaderException.DOCUMENT_READER_WRONG_INPUT, "Context cannot be null"));
            return false;
        }

        // The caller supplies isShowing, because the validator keeps no state of its own.
        if (isShowing) {
            RegulaLog.d("Is started already");
            completion.onCompleted(3,null, new DocumentReaderException(DocumentReaderException.DOCUMENT_READER_STATE_EXCEPTION, IS_SHOWING_ALREADY));
            return false;
        }

        return checkRfidCompatibility(forRFID, completion);
    }

    public static boolean performProcessingInputCheck(IDocumentReaderCompletion completion, Object dataToProcess) {
        return performProcessingInputCheck(completion, dataToProcess, false);
    }

    public static boolean performProcessingInputCheck(IDocumentReaderCompletion completion, Object dataToProcess, boolean forRFID) {
        // Unlike the activity check, a missing completion here returns false without logging.
        if (completion == null) {
            return false;
        }

        if (!DocumentReader.Instance().getDocumentReaderIsReady()) {
            RegulaLog.d(NOT_INIT);
            completion.onCompleted(3,null, new DocumentReaderException(DocumentReaderException.DOCUMENT_READER_STATE_EXCEPTION, NOT_INIT));
            return false;
        }

        // The log text names images or a tag depending on forRFID, but the reported error is the
        // same wrong-input code either way.
        if (dataToProcess == null) {
            RegulaLog.d(!forRFID ? "Data to process ( image(s) ) is null!" : "Data to process ( TAG ) is null!");
            completion.onCompleted(3,null, new DocumentReaderException(DocumentReaderException.DOCUMENT_READER_WRONG_INPUT, WRONG_INPUT_DATA));
            return false;
        }

        return checkRfidCompatibility(forRFID, completion);
    }
}
