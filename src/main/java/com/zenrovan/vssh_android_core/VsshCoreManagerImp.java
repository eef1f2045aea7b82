package com.zenrovan.vssh_android_core;

import com.zenrovan.vssh_android_core.authentication.CoreAuthenticationImp;
import com.zenrovan.vssh_android_core.card.CoreCardImp;
import com.zenrovan.vssh_android_core.exception.CommunicationException;
import com.zenrovan.vssh_android_core.model.CardInformationModel;
import com.zenrovan.vssh_android_core.model.ClientHelloModel;
import com.zenrovan.vssh_android_core.model.GenerateOtpModel;
import com.zenrovan.vssh_android_core.model.LambdaError;
import com.zenrovan.vssh_android_core.model.LambdaSuccess;
import com.zenrovan.vssh_android_core.model.LoginModel;
import com.zenrovan.vssh_android_core.model.PayModel;
import com.zenrovan.vssh_android_core.model.RecoveryModel;
import com.zenrovan.vssh_android_core.model.RegisterModel;
import com.zenrovan.vssh_android_core.model.SetupModel;
import com.zenrovan.vssh_android_core.model.TransactionsModel;
import com.zenrovan.vssh_android_core.model.ValidateOtpModel;
import com.zenrovan.vssh_android_core.model.response.CardAccountInfoResponse;
import com.zenrovan.vssh_android_core.model.response.ClientHelloModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericBridgeModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;
import com.zenrovan.vssh_android_core.model.response.PayResponse;
import com.zenrovan.vssh_android_core.model.response.TransactionsResponse;
import com.zenrovan.vssh_android_core.validation.CoreValidationImp;
import com.zenrovan.vssh_android_core.vsshcoreinit.VsshCoreInitImpl;

import java.io.IOException;

/** The facade the app uses: set-up of the secure channel, then authentication, card and OTP services over it. */
public class VsshCoreManagerImp {
    private final VsshCoreInitImpl coreInit = new VsshCoreInitImpl();
    private final CoreAuthenticationImp coreAuthentication = new CoreAuthenticationImp();
    private final CoreCardImp coreCard = new CoreCardImp();
    private final CoreValidationImp coreValidation = new CoreValidationImp();

    public void setup(SetupModel setupModel, LambdaSuccess<CoreGenericBridgeModelResponse> lambdaSuccess,
                      LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse, LambdaError<CoreErrorModelResponse> lambdaError) {
        coreInit.setup(setupModel, lambdaSuccess, lambdaGenericResponse, lambdaError);
    }

    public void clientHello(ClientHelloModel model, LambdaSuccess<ClientHelloModelResponse> lambdaSuccess,
                            LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse, LambdaError<CoreErrorModelResponse> lambdaError)
            throws CommunicationException, ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        coreAuthentication.clientHello(model, lambdaSuccess, lambdaGenericResponse, lambdaError);
    }

    public void login(LoginModel model, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse,
                      LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException, IOException {
        coreAuthentication.login(model, lambdaGenericResponse, lambdaError);
    }

    public void recovery(RecoveryModel model, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse,
                         LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException, IOException {
        coreAuthentication.recovery(model, lambdaGenericResponse, lambdaError);
    }

    public void register(RegisterModel model, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse,
                         LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException, IOException {
        coreAuthentication.register(model, lambdaGenericResponse, lambdaError);
    }

    public void cardAccountInfo(CardInformationModel model, LambdaSuccess<CardAccountInfoResponse> lambdaSuccess,
                                LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse, LambdaError<CoreErrorModelResponse> lambdaError)
            throws CommunicationException {
        coreCard.cardAccountInfo(model, lambdaSuccess, lambdaGenericResponse, lambdaError);
    }

    public void getTransactions(TransactionsModel model, LambdaSuccess<TransactionsResponse> lambdaSuccess,
                                LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse, LambdaError<CoreErrorModelResponse> lambdaError)
            throws CommunicationException {
        coreCard.getTransactions(model, lambdaSuccess, lambdaGenericResponse, lambdaError);
    }

    public void pay(PayModel model, LambdaSuccess<PayResponse> lambdaSuccess, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse,
                    LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException {
        coreCard.pay(model, lambdaSuccess, lambdaGenericResponse, lambdaError);
    }

    public void generateOtp(GenerateOtpModel model, LambdaSuccess<CoreGenericModelResponse> lambdaSuccess,
                            LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException {
        coreValidation.generateOtp(model, lambdaSuccess, lambdaError);
    }

    public void validateOtp(ValidateOtpModel model, LambdaSuccess<CoreGenericModelResponse> lambdaSuccess,
                            LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException {
        coreValidation.validateOtp(model, lambdaSuccess, lambdaError);
    }
}
