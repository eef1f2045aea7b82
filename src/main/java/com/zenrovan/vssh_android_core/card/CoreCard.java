package com.zenrovan.vssh_android_core.card;

import com.zenrovan.vssh_android_core.exception.CommunicationException;
import com.zenrovan.vssh_android_core.model.CardInformationModel;
import com.zenrovan.vssh_android_core.model.LambdaError;
import com.zenrovan.vssh_android_core.model.LambdaSuccess;
import com.zenrovan.vssh_android_core.model.PayModel;
import com.zenrovan.vssh_android_core.model.TransactionsModel;
import com.zenrovan.vssh_android_core.model.response.CardAccountInfoResponse;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;
import com.zenrovan.vssh_android_core.model.response.PayResponse;
import com.zenrovan.vssh_android_core.model.response.TransactionsResponse;

public interface CoreCard {
    void cardAccountInfo(CardInformationModel cardInformationModel, CoreCardCallback coreCardCallback) throws CommunicationException;

    void cardAccountInfo(CardInformationModel cardInformationModel, LambdaSuccess<CardAccountInfoResponse> lambdaSuccess, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse, LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException;

    void getTransactions(TransactionsModel transactionsModel, CoreCardCallback coreCardCallback) throws CommunicationException;

    void getTransactions(TransactionsModel transactionsModel, LambdaSuccess<TransactionsResponse> lambdaSuccess, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse, LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException;

    void pay(PayModel payModel, CoreCardCallback coreCardCallback) throws CommunicationException;

    void pay(PayModel payModel, LambdaSuccess<PayResponse> lambdaSuccess, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse, LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException;
}
