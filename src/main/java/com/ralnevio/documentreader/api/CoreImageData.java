package com.ralnevio.documentreader.api;

import com.ralnevio.documentreader.api.utils.Common;

import org.json.JSONObject;

// One image handed to the core: its pixels, size, page and the light it was taken under.
class CoreImageData {
    byte[] imgBytes;
    int width, height, pageIndex, type, light, exposure;

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        Common.safePutKeyValue(json, "width", width);
        Common.safePutKeyValue(json, "height", height);
        Common.safePutKeyValue(json, "page_idx", pageIndex);
        Common.safePutKeyValue(json, "type", type);
        Common.safePutKeyValue(json, "light", light);
        Common.safePutKeyValue(json, "exposure", exposure);
        return json;
    }
}
