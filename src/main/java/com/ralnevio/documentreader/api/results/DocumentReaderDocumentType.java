package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class DocumentReaderDocumentType {
    public String name;
    public int documentID;
    public int dFormat;
    public int pageIndex;

    public static DocumentReaderDocumentType fromJson(JSONObject json) {
        if (json == null)
            return null;

        DocumentReaderDocumentType result = new DocumentReaderDocumentType();
        result.name = json.optString("DocumentName", null);
        result.documentID = json.optInt("ID");
        result.dFormat = json.optInt("dFormat");
        result.pageIndex = json.optInt("page_idx");
        return result;
    }
}
