package com.ralnevio.common.http;

import java.io.Serializable;

// One exchange between the core and the SDK: a command code, binary data and JSON text.
public class RequestResponseData implements Serializable {
    public int command;
    public byte[] buffer;
    public byte[] json;

    public byte[] getBuffer() {
        return buffer;
    }

    public String getJson() {
        return json != null ? new String(json) : null;
    }
}
