package com.zenrovan.vssh_android_core.utils;

import com.zenrovan.vssh_android_core.model.CardInformationModel;
import com.zenrovan.vssh_android_core.model.GenericModel;
import com.zenrovan.vssh_android_core.model.LoginModel;
import com.zenrovan.vssh_android_core.model.SetupModel;
import com.zenrovan.vssh_android_core.model.TransactionsModel;
import com.zenrovan.vssh_android_core.model.UploadImageModel;

/** Whether a request model holds what its service needs before anything is sent. */
public class ValidationsHelper {
    public static boolean isValidSetupModel(SetupModel model) {
        return model.getContext() != null && notEmpty(model.getUrlBase()) && notEmpty(model.getPublicKey())
                && notEmpty(model.getApiGetCertificates()) && notEmpty(model.getApiExchange());
    }

    public static boolean isValidGenericModel(GenericModel model) {
        return notEmpty(model.getApi()) && model.getMethod() >= 0 && model.getMethod() <= 3;
    }

    public static boolean isValidLoginModel(LoginModel model) {
        return notEmpty(model.getPassword()) && notEmpty(model.getPublicKey()) && notEmpty(model.getApi());
    }

    public static boolean isValidCardInformationModel(CardInformationModel model) {
        return notEmpty(model.getApi());
    }

    public static boolean isValidTransactionModel(TransactionsModel model) {
        return notEmpty(model.getApi()) && model.getIndex() != null && model.getSizeLimit() != null;
    }

    public static boolean isValidUploadImageModel(UploadImageModel model) {
        return notEmpty(model.getApi()) && model.getImage() != null && notEmpty(model.getPublicKey()) && model.getSegmentLength() > 0;
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
