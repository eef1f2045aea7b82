package com.ralnevio.documentreader.api.results;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import org.json.JSONObject;

public class DocumentReaderGraphicField {
    public int fieldType;
    public int pageIndex;
    public Bitmap bitmap;

    public static DocumentReaderGraphicField fromJson(JSONObject json) {
        if (json == null)
            return null;

        DocumentReaderGraphicField result = new DocumentReaderGraphicField();
        result.fieldType = json.optInt("fieldType");
        result.pageIndex = json.optInt("page_idx");
        // The core sends the field's image as Base64 in "value".
        byte[] image = Base64.decode(json.optString("value"), Base64.DEFAULT);
        result.bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
        return result;
    }
}
