package com.zenrovan.vssh_android_core.model.response;

import com.zenrovan.vssh_android_core.basecore.BaseResponse;

public class DocumentTypeResponse extends BaseResponse {

}
