/*
 * Turns the engine's result JSON string into a map holding an action code, an optional error and a
 * DocumentReaderResults object. parseCoreResults reads the top-level fields, derives the action
 * through resolveAction, then walks ContainerList.List and dispatches each item on its result_type
 * to a helper that extracts one section. Most helpers copy the container's page_idx into the
 * nested section object in place before handing it to that section's fromJson, so the input JSON
 * tree is mutated. Text fields are gathered into one array across all items and converted only
 * after the loop.
 */
package com.ralnevio.documentreader.api.parser;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.enums.eRPRM_Lights;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.results.DocumentReaderBarcodeResult;
import com.ralnevio.documentreader.api.results.DocumentReaderDocumentType;
import com.ralnevio.documentreader.api.results.DocumentReaderGraphicField;
import com.ralnevio.documentreader.api.results.DocumentReaderGraphicResult;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.results.DocumentReaderTextResult;
import com.ralnevio.documentreader.api.results.ElementPosition;
import com.ralnevio.documentreader.api.results.ImageQualityGroup;
import com.ralnevio.documentreader.api.results.authenticity.DocumentReaderAuthenticityResult;
import com.ralnevio.documentreader.api.results.rfid.RFIDSessionData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DocReaderResultsJsonParser {
    /**
     * Derives the action code: a null object gives 0, a ProcessingFinished of 1 or 2 gives 1, and
     * otherwise the lightType array can override the status. Example: status 0 with lights [UV,
     * WHITE_FULL] and the UV torch enabled gives 6, while status 0 with no lightType gives 0.
     */
    static int resolveAction(JSONObject json) {
        if (json == null)
            return 0;

        int processingFinishedStatus = json.optInt("ProcessingFinished");
        if (processingFinishedStatus == 1 || processingFinishedStatus == 2)
            return 1;
        else {
            JSONArray lightTypes = json.optJSONArray("lightType");

            boolean UVPresented = false;
            boolean MRZPresented = false;
            if (lightTypes != null)
                for (int i = 0; i < lightTypes.length(); i++) {
                    int light = lightTypes.optInt(i);
                    // UV only counts when the process params read from DocumentReader.Instance()
                    // have the UV torch enabled.
                    if (light == eRPRM_Lights.RPRM_LIGHT_UV) // UV light
                        UVPresented = DocumentReader.Instance().processParams().uvTorchEnabled;
                    else if (light == eRPRM_Lights.RPRM_LIGHT_WHITE_FULL)
                        MRZPresented = true;
                    else if (light == 67108870)
                        return 7;
                }

            if (UVPresented && MRZPresented)
                return 6;
        }

        return processingFinishedStatus;
    }
    @Nullable
    static ElementPosition parseElementPosition(JSONObject coreData, int resultType) {
        // Result types 61, 62 and 85 each pick a position key; any other type leaves the key
        // empty.
        String key = "";
        switch (resultType) {
            case 61:
                key = "MrzPosition";
                break;
            case 62:
                key = "BarcodePosition";
                break;
            case 85:
                key = "DocumentPosition";
        }

        if (coreData == null || !coreData.has(key))
            return null;

        try {
            JSONObject result = coreData.optJSONObject(key);
            // The container's page_idx is written into the nested position object, which mutates
            // coreData's tree, so ElementPosition sees the page; a missing or non-object entry
            // throws here and is logged, and null is returned.
            result.put("page_idx", coreData.optInt("page_idx"));
            return ElementPosition.fromJson(result);
        } catch (Exception e) {
            RegulaLog.d(e);
        }

        return null;
    }

    @Nullable
    static DocumentReaderBarcodeResult parseBarcodeResult(JSONObject coreData) {
        if (coreData == null)
            return null;

        JSONObject json = coreData.optJSONObject("DocBarCodeInfo");
        // page_idx is only filled in when the barcode section lacks its own, so an explicit value
        // wins.
        if (json != null && !json.has("page_idx"))
            try {
                json.put("page_idx", coreData.optInt("page_idx"));
            } catch (Exception e) {
                RegulaLog.d(e);
            }

        // A missing DocBarCodeInfo passes null straight to DocumentReaderBarcodeResult.fromJson.
        return DocumentReaderBarcodeResult.fromJson(json);
    }

    @Nullable
    static List<DocumentReaderGraphicField> parseGraphicFields(JSONObject fieldData) {
        if (fieldData == null || !fieldData.has("Images"))
            return null;

        JSONObject jsonObject = fieldData.optJSONObject("Images");
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("fieldList");
            if (jsonArray != null) {
                // Each image field without its own page_idx inherits the container's page index
                // before the whole Images object is parsed.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = jsonArray.optJSONObject(i);
                    if (jsonItem == null)
                        continue;

                    try {
                        if (!jsonItem.has("page_idx"))
                            jsonItem.put("page_idx", fieldData.optInt("page_idx"));
                    } catch (JSONException e) {
                        RegulaLog.e(e);
                    }
                }
            }
            DocumentReaderGraphicResult result = DocumentReaderGraphicResult.fromJson(jsonObject);
            // Only the field list is returned, so the caller can merge fields from several
            // containers into one graphic result.
            return result != null ? result.fields : null;
        }
        return null;
    }

    @Nullable
    static DocumentReaderAuthenticityResult parseAuthenticityResult(JSONObject coreData) {
        if (coreData != null) {
            JSONObject jsonAuthenticity = coreData.optJSONObject("AuthenticityCheckList");
            if (jsonAuthenticity != null && !jsonAuthenticity.has("page_idx")) {
                try {
                    jsonAuthenticity.put("page_idx", coreData.optInt("page_idx"));
                } catch (JSONException e) {
                    RegulaLog.e(e);
                }
            }

            return DocumentReaderAuthenticityResult.fromJson(jsonAuthenticity);
        }
        return null;
    }

    @Nullable
    static ImageQualityGroup parseImageQualityGroup(JSONObject coreData) {
        try {
            if (coreData != null) {
                JSONObject json = coreData.optJSONObject("ImageQualityCheckList");
                if (json != null && !json.has("page_idx"))
                    json.put("page_idx", coreData.optInt("page_idx"));
                return ImageQualityGroup.fromJson(json);
            }
        } catch (Exception e) {
            RegulaLog.d(e);
        }
        return null;
    }

    @Nullable
    static DocumentReaderDocumentType parseDocumentType(JSONObject coreData) {
        try {
            if (coreData != null) {
                JSONObject oneCandidate = coreData.optJSONObject("OneCandidate");
                if (oneCandidate != null && !oneCandidate.has("page_idx"))
                    oneCandidate.put("page_idx", coreData.optInt("page_idx"));
                return DocumentReaderDocumentType.fromJson(oneCandidate);
            }
        } catch (Exception e) {
            RegulaLog.d(e);
        }
        return null;
    }

    @Nullable
    static RFIDSessionData parseRfidSessionData(JSONObject coreData) {
        try {
            // Each getJSONObject throws when its level is missing, so an incomplete TDocBinaryInfo
            // path, or a null coreData, ends in the catch and returns null.
            JSONObject json = coreData
                    .getJSONObject("TDocBinaryInfo")
                    .getJSONObject("RFID_BINARY_DATA")
                    .getJSONObject("RFID_Session_Data");
            // The sibling status object is copied into the session-data object so
            // RFIDSessionData.fromJson can read both from one object.
            json.put("RFID_Session_Data_Status", coreData
                    .getJSONObject("TDocBinaryInfo")
                    .getJSONObject("RFID_BINARY_DATA")
                    .getJSONObject("RFID_Session_Data_Status"));

            return RFIDSessionData.fromJson(json);
        } catch (Exception e) {
            RegulaLog.d(e);
        }
        return null;
    }

    @SuppressLint("SwitchIntDef")
    @NonNull
    public static Map<String, Object> parseCoreResults(String json) {
        // The map always gets an action key; error appears only on empty or unparsable input, and
        // docReaderResults only when ContainerList.List exists.
        Map<String, Object> resultMap = new HashMap<>();
        if (json == null || json.isEmpty()) {
            resultMap.put("error", new DocumentReaderException("No result"));
            resultMap.put("action", 1);
            return resultMap;
        }
        DocumentReaderResults results = new DocumentReaderResults();

        JSONObject parsedJson;
        try {
            parsedJson = new JSONObject(json);
        } catch (JSONException e) {
            RegulaLog.d(e);
            // Unparsable JSON gives action 3 with the exception wrapped, distinct from action 1
            // for empty input.
            resultMap.put("action", 3);
            resultMap.put("error", new DocumentReaderException(e));
            return resultMap;
        }
        int status = parsedJson.optInt("ProcessingFinished");
        RegulaLog.d("Process: Completed from JSON = " + status);

        // ppmIn is set only when present, keeping the field's own default otherwise, while the
        // other numeric fields fall back to 0.
        if (parsedJson.has("ppmIn"))
            results.ppmIn = parsedJson.optInt("ppmIn", 0);
        results.rawResult = json;
        results.processingFinishedStatus = status;
        results.hologramTiltType = parsedJson.optInt("hologramTiltType", 0);
        results.chipPage = parsedJson.optInt("ChipPage", 0);
        results.elapsedTime = parsedJson.optInt("elapsedTime", 0);
        results.elapsedTimeRFID = parsedJson.optInt("elapsedTimeRFID", 0);
        results.morePagesAvailable = parsedJson.optInt("morePagesAvailable");
        results.rfidResult = parsedJson.optInt("resultRfid");
        // Only a resolutionType of exactly 1 counts as high resolution.
        results.highResolution = parsedJson.optInt("resolutionType") == 1;
        resultMap.put("action", resolveAction(parsedJson));

        JSONObject containerList = parsedJson.optJSONObject("ContainerList");
        // Without a container list the caller gets the action code but no results object.
        if (containerList == null)
            return resultMap;
        JSONArray containerListList = containerList.optJSONArray("List");
        if (containerListList == null)
            return resultMap;

        // collect text fields data from all List objects
        JSONArray allFields = new JSONArray();
        // allFields is passed to prepareTextFields before the loop and to addTextFields for each
        // type-15 item, then converted once after the loop.
        DocReaderTextFieldsParser.prepareTextFields(containerListList, allFields);

        RegulaLog.d("Process: Iterating Container List");
        for (int i = 0; i < containerListList.length(); i++) {
            JSONObject fieldData = containerListList.optJSONObject(i);
            if (fieldData == null || fieldData.length() == 0)
                continue;
            // result_type decides which helper reads the item; types not listed in the switch are
            // skipped.
            DocReaderResultItem resultItem = DocReaderResultItem.fromJson(fieldData);
            if (resultItem == null)
                continue;

            switch (resultItem.resultType) {
                case 5: {
                    DocumentReaderBarcodeResult barcodeResult = DocReaderResultsJsonParser.parseBarcodeResult(fieldData);
                    // The first parsed barcode result is kept and later ones only contribute their
                    // fields, so barcodes from several containers merge into one object.
                    if (results.barcodeResult == null) {
                        results.barcodeResult = barcodeResult;
                    } else if (barcodeResult != null) {
                        results.barcodeResult.fields.addAll(barcodeResult.fields);
                    }
                }
                    break;
                case 9: {
                    DocumentReaderDocumentType documentType = DocReaderResultsJsonParser.parseDocumentType(fieldData);
                    // Each type-9 item adds one entry, including null when parsing yields nothing.
                    results.documentType.add(documentType);
                }
                    break;
                case 15: {
                    DocReaderTextFieldsParser.addTextFields(allFields, fieldData);
                }
                    break;
                case 20: {
                    // The authenticity result is created on the first type-20 item even if its
                    // checks fail to parse, so it is non-null whenever such an item appears.
                    if (results.authenticityResult == null)
                        results.authenticityResult = new DocumentReaderAuthenticityResult();
                    DocumentReaderAuthenticityResult authenticityResult = DocReaderResultsJsonParser.parseAuthenticityResult(fieldData);
                    if (authenticityResult != null)
                        results.authenticityResult.checks.addAll(authenticityResult.checks);
                }
                    break;
                case 30: {
                    ImageQualityGroup imageQuality = DocReaderResultsJsonParser.parseImageQualityGroup(fieldData);
                    results.imageQuality.add(imageQuality);
                }
                    break;
                case 37: {
                    List<DocumentReaderGraphicField> graphicFields = DocReaderResultsJsonParser.parseGraphicFields(fieldData);
                    if (graphicFields != null) {
                        // The graphic result is created only once some fields have been parsed,
                        // and later items append to it.
                        if (results.graphicResult == null)
                            results.graphicResult = new DocumentReaderGraphicResult();
                        results.graphicResult.fields.addAll(graphicFields);
                    }
                }
                    break;
                case 61: // MRZPOS
                case 62: // BCPOS
                case 85: { // DOCPOS
                    // Position types share one parse call and then route the result to the list
                    // matching the type, which also receives null when parsing fails.
                    ElementPosition position = DocReaderResultsJsonParser.parseElementPosition(fieldData, resultItem.resultType);
                    switch (resultItem.resultType) {
                        case 61:
                            results.mrzPosition.add(position);
                            break;
                        case 62:
                            results.barcodePosition.add(position);
                            break;
                        case 85:
                            results.documentPosition.add(position);
                            break;
                    }
                }
                    break;
                case 104: { // RFID Session Data
                    RFIDSessionData sessionData = DocReaderResultsJsonParser.parseRfidSessionData(fieldData);
                    // A later type-104 item overwrites an earlier one, even with null.
                    results.rfidSessionData = sessionData;
                }
                    break;
            }
        }

        // Text fields from all containers are converted here in one step and then sorted by field
        // type.
        DocumentReaderTextResult textResult = DocumentReaderTextResult.fromJson(DocReaderTextFieldsParser.toTextResultJson(allFields));
        results.textResult = textResult;
        if (results.textResult != null)
            results.textResult.sortByFieldType(false);
        RegulaLog.d("Process: Container List iteration finished");

        resultMap.put("docReaderResults", results);
        return resultMap;
    }
}
