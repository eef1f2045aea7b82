package com.ralnevio.documentreader.api.results;

import com.ralnevio.documentreader.api.results.authenticity.DocumentReaderAuthenticityResult;
import com.ralnevio.documentreader.api.results.rfid.RFIDSessionData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DocumentReaderResults {
    public int processingFinishedStatus;
    public int morePagesAvailable;
    public int ppmIn;
    public int irElapsedTime;
    public int hologramTiltType;
    public int chipPage;
    public int elapsedTime;
    public int elapsedTimeRFID;
    public int rfidResult;
    public boolean highResolution;
    public String rawResult;
    public String videoCaptureSessionId;
    public DocumentReaderNotification documentReaderNotification;
    public DocumentReaderTextResult textResult;
    public DocumentReaderGraphicResult graphicResult;
    public DocumentReaderBarcodeResult barcodeResult;
    public DocumentReaderAuthenticityResult authenticityResult;
    public RFIDSessionData rfidSessionData;
    public List<DocumentReaderDocumentType> documentType = new ArrayList<>();
    public List<ImageQualityGroup> imageQuality = new ArrayList<>();
    public List<ElementPosition> documentPosition = new ArrayList<>();
    public List<ElementPosition> mrzPosition = new ArrayList<>();
    public List<ElementPosition> barcodePosition = new ArrayList<>();

    public void clear() {
        processingFinishedStatus = morePagesAvailable = ppmIn = irElapsedTime = hologramTiltType = chipPage = 0;
        elapsedTime = elapsedTimeRFID = rfidResult = 0;
        highResolution = false;
        rawResult = videoCaptureSessionId = null;
        documentReaderNotification = null;
        textResult = null;
        graphicResult = null;
        barcodeResult = null;
        authenticityResult = null;
        rfidSessionData = null;
        documentType.clear();
        imageQuality.clear();
        documentPosition.clear();
        mrzPosition.clear();
        barcodePosition.clear();
    }

    public String getTextFieldValueByType(int fieldType) {
        if (textResult != null)
            for (DocumentReaderTextField field : textResult.fields)
                if (field.fieldType == fieldType)
                    return field.value();
        return null;
    }

    // The status of an image quality check (0 failed, 1 passed, 2 not done) on a page; checkType -1 gives the group's overall result.
    public int getQualityResult(int checkType, int featureType, int pageIndex) {
        for (ImageQualityGroup group : imageQuality) {
            if (group == null || group.pageIndex != pageIndex)
                continue;
            if (checkType == -1 || group.imageQualityList == null)
                return group.result;
            for (int i = 0; i < group.imageQualityList.length(); i++) {
                JSONObject check = group.imageQualityList.optJSONObject(i);
                if (check != null && check.optInt("type") == checkType && (featureType == -1 || check.optInt("featureType") == featureType))
                    return check.optInt("result", 2);
            }
        }
        return 2;
    }
}
