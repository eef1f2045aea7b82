package com.zenrovan.vssh_android_core.model.response;

import com.zenrovan.vssh_android_core.basecore.BaseResponse;
import java.util.Map;

public class CoreGenericBridgeModelResponse extends BaseResponse {
    private Map response;

    public Map getResponse() { return response; }
    public void setResponse(Map response) { this.response = response; }
}
