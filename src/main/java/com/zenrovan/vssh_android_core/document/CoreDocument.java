package com.zenrovan.vssh_android_core.document;

import com.zenrovan.vssh_android_core.exception.CommunicationException;
import com.zenrovan.vssh_android_core.model.DocumentTypeModel;
import com.zenrovan.vssh_android_core.model.LambdaError;
import com.zenrovan.vssh_android_core.model.LambdaSuccess;
import com.zenrovan.vssh_android_core.model.ScanDocumentModel;
import com.zenrovan.vssh_android_core.model.UploadImageModel;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;
import com.zenrovan.vssh_android_core.model.response.DocumentTypeResponse;
import com.zenrovan.vssh_android_core.model.response.ScanDocumentModelResponse;
import java.io.IOException;

public interface CoreDocument {
    void getDocumentType(DocumentTypeModel documentTypeData, LambdaSuccess<DocumentTypeResponse> lambdaSuccess, LambdaSuccess<CoreGenericModelResponse> lambdaCoreGenericResponse, LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException;

    void scanDocument(ScanDocumentModel scanDocumentData, LambdaSuccess<ScanDocumentModelResponse> callback, LambdaSuccess<CoreGenericModelResponse> lambdaCoreGenericResponse, LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException;

    void uploadImage(UploadImageModel uploadImageData, LambdaSuccess<CoreGenericModelResponse> lambdaSuccess, LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException, IOException;
}
