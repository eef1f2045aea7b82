/*
 * Initializes the core library and reports the outcome. One of three setup overloads checks a
 * SetupModel, stores the caller's callbacks and calls initCommunication. initCommunication builds
 * a CommunicationManagerImp, configures it, registers this object as its callback and requests
 * certificates with the model's public key. successEvent then handles the replies: a success whose
 * service name matches a first computed name calls exchangeKey, which reconfigures the same
 * manager and starts the key exchange, and other successes end in the callback chosen at setup.
 * Because the fields set by setup are read by every later call, setup must run first. Most
 * branches depend on whether a decoded guard string parses to zero.
 */
package com.zenrovan.vssh_android_core.vsshcoreinit;

import com.google.gson.Gson;
import com.zenrovan.communication.events.BaseSuccessEvent;
import com.zenrovan.communication.helpers.CommunicationConstants;
import com.zenrovan.communication.managers.communicationmanager.CommunicationManager;
import com.zenrovan.communication.managers.communicationmanager.CommunicationManagerImp;
import com.zenrovan.communication.models.BaseModelResponse;
import com.zenrovan.communication.models.ExchangeRequestData;
import com.zenrovan.utils.VsshLogger;
import com.zenrovan.vssh_android_core.TextIndexHelper;
import com.zenrovan.vssh_android_core.StringHelper;
import com.zenrovan.vssh_android_core.basecore.BaseResponse;
import com.zenrovan.vssh_android_core.basecore.BaseVsshCore;
import com.zenrovan.vssh_android_core.basecore.BaseVsshCoreCallback;
import com.zenrovan.vssh_android_core.model.LambdaError;
import com.zenrovan.vssh_android_core.model.LambdaSuccess;
import com.zenrovan.vssh_android_core.model.SetupModel;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericBridgeModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;
import com.zenrovan.vssh_android_core.model.response.ParametersModelResponse;
import com.zenrovan.vssh_android_core.utils.CommunicationHelper;
import com.zenrovan.vssh_android_core.utils.ValidationsHelper;
import com.zenrovan.vssh_android_core.utils.VsshCoreConstants;

import java.util.Map;

import app.security.DataUtils;
import app.security.ZipUtil;
import app.security.CharDecoder;
import app.security.SeedProviderN;
import app.security.XorKeyProviderQY;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.KeyTable;
import app.security.AppUtils;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.ByteSocketUtils;
import app.security.NetworkHelper;
import app.security.CipherUtils;
import app.security.SeedProviderJ;
import app.security.CryptoUtils;
import app.security.CodePointIterator;
import app.security.CertificateLoader;
import app.security.SigningUtils;
import app.security.SeedProviderZ;
import app.security.ByteUtils;

/**
 * Holds the state of one initialization run. The three setup overloads differ only in the callback
 * style they store, and successEvent reads back whichever one was stored.
 */
public class VsshCoreInitImpl extends BaseVsshCore implements VsshCoreInit {

    /**
     * Stored by every setup overload before validation, even when the model is invalid.
     * initCommunication and exchangeKey read the URLs, keys, endpoints and headers from it, so
     * exchangeKey depends on a prior setup call.
     */
    public SetupModel setupModel;
    /**
     * Decoded once in the static block below and then passed as the tag to every
     * VsshLogger.logError call in this class.
     */
    public static String logTag;
    /**
     * Set by the setup overload on its zero-guard branch: the four-argument generic one sets TRUE
     * and the other two set FALSE. successEvent uses it to send a success either to
     * genericBridgeSuccessCallback or to the initCallback/booleanSuccessCallback pair.
     */
    public Boolean useGenericResponse = false;
    /**
     * Set by the callback-object setup. Whenever it is non-null, successEvent reports through it
     * instead of booleanSuccessCallback, so a value left from an earlier setup still takes
     * precedence.
     */
    public VsshCoreInitCallback initCallback;
    /**
     * Replaced by each initCommunication call and reused by exchangeKey. After a successful reply
     * it is also handed to the CommunicationHelper singleton.
     */
    public CommunicationManager communicationManager;

    /**
     * Receives TRUE or FALSE from successEvent, but only when initCallback is null and generic
     * mode is off.
     */
    public LambdaSuccess<Boolean> booleanSuccessCallback;
    /**
     * Receives the Gson-parsed response map, wrapped in a CoreGenericBridgeModelResponse, when
     * useGenericResponse is TRUE.
     */
    public LambdaSuccess<CoreGenericBridgeModelResponse> genericBridgeSuccessCallback;

    static {
        logTag = "";
        // The key comes from SeedProviderX and is combined with SeedProviderE for both short
        // arguments, so the tag depends on those providers' values when the class loads.
        int key = SeedProviderX.value() ^ 0x338a61cd;
        logTag = SigningUtils.decode("", (short) (SeedProviderE.value() ^ key), (short) (SeedProviderE.value() ^ (0x147ac2e2 ^ 0x147aaa4d)));
    }

    /**
     * Lambda-style setup. If either callback is null, nothing is stored and an error is only
     * logged. Otherwise it stores the callbacks and the model, then either starts communication
     * or, for a null or invalid model, reports INVALID_PRINCIPAL_DATA_CODE through lambdaError and
     * clears that field.
     */
    @Override
    public void setup(SetupModel setupModel, LambdaSuccess<Boolean> booleanSuccess, LambdaError<CoreErrorModelResponse> lambdaError) {
        // The guard string is parsed with Integer.parseInt at every branch below. A non-numeric
        // value would raise NumberFormatException there.
        String guardText = CryptoUtils.decodeVariant("", (short) (XorKeyProviderQY.value() ^ (0x5dbcc270 ^ 0xa24304cb)));
        if (booleanSuccess != null && lambdaError != null) {
            int step;
            // A non-zero guard gives step 0x5c ^ 0x55 = 9, so lambdaError is stored. A zero guard
            // turns generic mode off, and storing then depends on the value derived from
            // SeedProviderA.
            if (Integer.parseInt(guardText) != 0) {
                step = 0x19ec165c ^ 0x19ec1655;
            } else {
                useGenericResponse = Boolean.FALSE;
                step = SeedProviderA.value() ^ 0x47fd9453;
            }
            if (step != 0) {
                // lambdaError is not declared in this class, so this assigns the inherited field
                // that the error path below reads.
                this.lambdaError = lambdaError;
            }
            this.booleanSuccessCallback = booleanSuccess;
            this.setupModel = setupModel;
            // Validation runs only on a non-null model. A valid model hands control to
            // initCommunication, and the result later comes back through successEvent.
            if (setupModel != null && ValidationsHelper.isValidSetupModel(setupModel)) {
                initCommunication(setupModel);
                return;
            }
            // Error path for a missing or invalid model. On the zero-guard branch the response
            // gets HTTP code 0 along with INVALID_PRINCIPAL_DATA_CODE.
            CoreErrorModelResponse coreErrorModelResponse = new CoreErrorModelResponse();
            if (Integer.parseInt(guardText) != 0) {
                coreErrorModelResponse = null;
            } else {
                coreErrorModelResponse.setHttpErrorCode(0);
            }
            coreErrorModelResponse.setInternalErrorCode(VsshCoreConstants.INVALID_PRINCIPAL_DATA_CODE);
            // indexOf * 4 % indexOf selects between two decoded messages. The chosen message is
            // passed to TextIndexHelper.indexOf together with a count derived from SeedProviderX.
            int indexOf = TextIndexHelper.indexOf();
            coreErrorModelResponse.setErrorMessage(TextIndexHelper.indexOf(indexOf * 4 % indexOf != 0
                    ? TextIndexHelper.indexOf(ByteUtils.decodeVariant("",
                    (short) (SeedProviderV.value() ^ (0x4005c2bb ^ 0xbffa154c))), SeedProviderA.value() ^ 0x47fd9478)
                    : CertificateLoader.decode("", (short) (SeedProviderA.value() ^ (0x16680792 ^ 0x52df3278 ^ 0xbb488913))),
                    SeedProviderX.value() ^ 0x338a3ef5));
            // The error is delivered before the field is cleared, so the stored callback is
            // released only after the caller has been told.
            if (Integer.parseInt(guardText) == 0) {
                this.lambdaError.lambdaErrorResponse(coreErrorModelResponse);
            }
            this.lambdaError = null;
            return;
        }
        // Reached when either callback is null. Nothing is stored and the problem is only logged
        // under logTag.
        String tag = VsshCoreInitImpl.logTag;
        int indexOf = TextIndexHelper.indexOf();
        String message;
        // indexOf * 2 % indexOf selects which decoder builds the log message. The other branch
        // passes its decoded text to StringHelper.lastIndexOf with the count 0x16 ^ 0x64 = 114.
        if (indexOf * 2 % indexOf == 0) {
            int firstKey = SeedProviderN.value() ^ (0x119add33 ^ 0x2013a9e2);
            int secondKey = SeedProviderE.value() ^ (0x74672d3b ^ 0xe5dcfba9);
            message = ZipUtil.decode("", (short) (SeedProviderN.value() ^ firstKey), (short) (SeedProviderN.value() ^ secondKey));
        } else {
            int key = XorKeyProviderQY.value() ^ (0x760794be ^ 0xca637dbe);
            message = StringHelper.lastIndexOf(0x7a06af16 ^ 0x7a06af64,
                    AppUtils.decode("",
                    (short) (SeedProviderE.value() ^ key), (short) (SeedProviderE.value() ^ (0x63649d6d ^ 0x63648622))));
        }
        int guard = Integer.parseInt(guardText);
        int divisor = 4;
        int fallback = 1;
        String current;
        int step;
        int shift;
        int addend;
        // Worked numbers for a zero guard: shift starts at 0xfe ^ 0xd6 = 40 and grows by 3 + 3 to
        // 46, the divisor becomes 4 + 4 + 4 = 12, and 46 / 12 = 3. For a non-zero guard: shift is
        // 1 + 1 + 1 = 3, the divisor is 4 + 1 = 5, and the count is 0.
        if (guard != 0) {
            current = guardText;
            step = 4;
            shift = 1;
            addend = 1;
        } else {
            shift = 0x92ab8fe ^ 0x92ab8d6;
            addend = 3;
            step = 10;
            int key = XorKeyProviderQY.value() ^ (0x2b69846e ^ 0x68f2b45f);
            current = ZipUtil.decodeVariant("", (short) (XorKeyProviderQY.value() ^ key), (short) (XorKeyProviderQY.value() ^ (0x35c8b359 ^ 0xca371c66)));
        }
        if (step != 0) {
            shift += addend + addend;
        } else {
            divisor = addend;
            guardText = current;
        }
        // The quotient computed above is the count passed with the message to
        // TextIndexHelper.indexOf.
        VsshLogger.logError(tag, TextIndexHelper.indexOf(message, shift / (divisor + (Integer.parseInt(guardText) == 0 ? divisor + divisor : fallback))));
    }

    /**
     * Callback-object setup. A null callback is only logged. Otherwise the callback goes into the
     * inherited callback field, used for onCoreError, and into initCallback, used by successEvent.
     * The model is then validated as in the lambda overload, an invalid one is reported through
     * onCoreError, and the inherited field is cleared afterwards.
     */
    @Override
    public void setup(SetupModel setupModel, VsshCoreInitCallback vsshCoreInitCallback) {
        // These keys, counters and decoded strings are shared by the logging branch and the error
        // branch below. The guard string decides which values each branch actually uses.
        String altText = AppUtils.decode("", (short) (SeedProviderN.value() ^ (0x2b4a4ba3 ^ 0xd4b587d4)));
        int step = SeedProviderN.value() ^ (0x74d19fe0 ^ 0xbaa77409);
        int divisorKey = SeedProviderV.value() ^ (0x3ed343fc ^ 0xb57dd83e);
        int branch = 2;
        int offset = 0;
        int addend = 4;
        int firstKey = SeedProviderZ.value() ^ (0x293b8916 ^ 0x76d4ae61);
        int secondKey = SeedProviderA.value() ^ 0x47fd9a5c;
        String guardText = SigningUtils.decode("", (short) (SeedProviderE.value() ^ firstKey), (short) (SeedProviderE.value() ^ secondKey));
        int extra = 1;
        if (vsshCoreInitCallback == null) {
            String tag = VsshCoreInitImpl.logTag;
            int indexOf = TextIndexHelper.indexOf();
            String message;
            // Builds the log message one code point at a time. Each value is shifted back through
            // CharDecoder by the short key plus its position, while the other branch uses
            // CryptoUtils instead.
            if (indexOf * 4 % indexOf == 0) {
                short shortKey = (short) (SeedProviderN.value() ^ (0x176f4d39 ^ 0x5d1a7619 ^ 0xb58ab44d));
                int[] codePoints = new int[""
                        .length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codePoints[index] = decoder.fromValue(decoder.toValue(codePoint) - (shortKey + index));
                    index++;
                }
                message = new String(codePoints, 0, index);
            } else {
                message = TextIndexHelper.indexOf(CryptoUtils.decode("",
                        (short) (SeedProviderA.value() ^ (0x40ad1dab ^ 0xbf529528))), XorKeyProviderQY.value() ^ 0xbc6498be);
            }
            // Zero guard: base 18 gives tripled 54 and total 63. When the step derived from
            // XorKeyProviderQY is non-zero, total rises by 4 + 4 to 71 before division by
            // divisorKey << 2. Non-zero guard: total is 1, or 3 when the step is non-zero, and it
            // is passed undivided.
            int base;
            if (Integer.parseInt(guardText) != 0) {
                base = 1;
            } else {
                base = 18;
            }
            int tripled = base + (base + base);
            int total;
            if (Integer.parseInt(guardText) != 0) {
                altText = guardText;
                addend = 1;
                total = 1;
            } else {
                total = tripled + 9;
                step = XorKeyProviderQY.value() ^ (0x701cde94 ^ 0xcc78467e);
                extra = 4;
            }
            if (step != 0) {
                total += addend + extra;
            } else {
                guardText = altText;
                divisorKey = 0;
            }
            VsshLogger.logError(tag, TextIndexHelper.indexOf(message, Integer.parseInt(guardText) == 0 ? total / (divisorKey << 2) : total));
            return;
        }
        // A non-zero guard takes its store decision from SeedProviderZ. A zero guard turns generic
        // mode off and sets assignStep 4, so the callback is stored.
        int assignStep;
        if (Integer.parseInt(guardText) != 0) {
            assignStep = SeedProviderZ.value() ^ 0x5fef6f39;
        } else {
            useGenericResponse = Boolean.FALSE;
            assignStep = 4;
        }
        if (assignStep != 0) {
            // The inherited callback field is where both the invalid-model report below and
            // successEvent's error path are delivered.
            this.callback = vsshCoreInitCallback;
        }
        this.initCallback = vsshCoreInitCallback;
        this.setupModel = setupModel;
        if (setupModel != null && ValidationsHelper.isValidSetupModel(setupModel)) {
            initCommunication(setupModel);
            return;
        }
        // Captured in a local so the error can still be delivered after the field is cleared at
        // the end.
        BaseVsshCoreCallback baseVsshCoreCallback = this.callback;
        Integer httpCode;
        Integer errorCode;
        // Zero guard: HTTP code 0 and INVALID_PRINCIPAL_DATA_CODE are used, and addend 13 selects
        // the modulus taken from TextIndexHelper.
        if (Integer.parseInt(guardText) != 0) {
            httpCode = null;
            errorCode = null;
        } else {
            httpCode = 0;
            errorCode = VsshCoreConstants.INVALID_PRINCIPAL_DATA_CODE;
            addend = 13;
        }
        int modulus;
        int factor;
        if (addend != 0) {
            modulus = TextIndexHelper.indexOf();
            factor = 2;
        } else {
            modulus = 1;
            factor = 1;
        }
        String message;
        // The other branch passes the SigningUtils text to TextIndexHelper.indexOf with the count
        // 0x23 ^ 0x62 = 65.
        if (factor * modulus % modulus != 0) {
            int key = XorKeyProviderQY.value() ^ (0x1af79e9a ^ 0xa69335d4);
            message = TextIndexHelper.indexOf(SigningUtils.decodeVariant("",
                    (short) (SeedProviderE.value() ^ (0x6c2814ec ^ 0x5d93dd55 ^ 0x31bbce57)), (short) (SeedProviderE.value() ^ key)),
                    0x6bc48e23 ^ 0x6bc48e62);
        } else {
            // Builds the message by adding both short keys and the code point's position to its
            // CharDecoder value.
            short firstShort = (short) (SeedProviderZ.value() ^ (0x56583a88 ^ 0x5131c76e ^ 0x769908c));
            short secondShort = (short) (SeedProviderZ.value() ^ (0x53e1587d ^ 0x53e15222));
            int[] codePoints = new int[""
                    .length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                codePoints[index] = decoder.fromValue(firstShort + index + decoder.toValue(codePoint) + secondShort);
                index++;
            }
            message = new String(codePoints, 0, index);
        }
        // Zero guard: total 72 grows by 2 + 2 to 76 and is divided by divisorKey + divisorKey.
        // offset becomes 14, so onCoreError is called.
        int total;
        if (Integer.parseInt(guardText) != 0) {
            branch = step;
            altText = guardText;
            total = 1;
        } else {
            total = 72;
            extra = 2;
        }
        if (branch != 0) {
            total += extra + extra;
        } else {
            guardText = altText;
            divisorKey = 0;
            offset = branch + 5;
        }
        if (Integer.parseInt(guardText) != 0) {
            offset += step;
        } else {
            total /= divisorKey + divisorKey;
            offset += 14;
        }
        // The callback field is cleared after this point whether or not the error was sent.
        if (offset != 0) {
            baseVsshCoreCallback.onCoreError(httpCode, errorCode, TextIndexHelper.indexOf(message, total));
        }
        this.callback = null;
    }

    /**
     * Generic setup. All three lambdas must be non-null, otherwise the problem is only logged. It
     * stores the bridge success, generic response and error callbacks, sets useGenericResponse
     * TRUE on the zero-guard path, and then follows the same validate-or-report flow as the other
     * overloads.
     */
    @Override
    public void setup(SetupModel setupModel, LambdaSuccess<CoreGenericBridgeModelResponse> lambdaSuccess, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse, LambdaError<CoreErrorModelResponse> lambdaError) {
        // 0x4e3eb83f ^ 0x2c7868f6 ^ 0x6246d0ca = 3. This shift is both the count for the error
        // message and an addend on the log path.
        int shift = 0x4e3eb83f ^ 0x2c7868f6 ^ 0x6246d0ca;
        int step = SeedProviderN.value() ^ 0xce76ebe4;
        int divisorBase = 0;
        int firstKey = SeedProviderX.value() ^ 0x338a241f;
        int secondKey = SeedProviderN.value() ^ (0x7312e836 ^ 0xbd6453e2);
        String altText = DataUtils.decode("", (short) (SeedProviderJ.value() ^ firstKey), (short) (SeedProviderJ.value() ^ secondKey));
        String guardText = CertificateLoader.decodeVariant("", (short) (SeedProviderV.value() ^ (0x14a91b7 ^ 0xfeb51133)));
        if (lambdaSuccess != null && lambdaGenericResponse != null && lambdaError != null) {
            // On every path here, altText ends up equal to the guard string, so lambdaError is
            // stored exactly when the guard parses to zero. A zero guard also sets step 10, so the
            // bridge callback is stored.
            if (Integer.parseInt(guardText) != 0) {
                altText = guardText;
            } else {
                useGenericResponse = Boolean.TRUE;
                step = 10;
            }
            if (step != 0) {
                this.genericBridgeSuccessCallback = lambdaSuccess;
                altText = guardText;
            }
            if (Integer.parseInt(altText) == 0) {
                this.lambdaError = lambdaError;
            }
            // Stored unconditionally, unlike lambdaError. It is an inherited field, since this
            // class does not declare it.
            this.lambdaGenericResponse = lambdaGenericResponse;
            this.setupModel = setupModel;
            if (setupModel != null && ValidationsHelper.isValidSetupModel(setupModel)) {
                initCommunication(setupModel);
                return;
            }
            CoreErrorModelResponse coreErrorModelResponse = new CoreErrorModelResponse();
            if (Integer.parseInt(guardText) != 0) {
                coreErrorModelResponse = null;
            } else {
                coreErrorModelResponse.setHttpErrorCode(0);
            }
            coreErrorModelResponse.setInternalErrorCode(VsshCoreConstants.INVALID_PRINCIPAL_DATA_CODE);
            // lastIndexOf * 2 % lastIndexOf selects between the CipherUtils and DataUtils
            // messages. The first branch uses count 0xb9 ^ 0xfc = 69, and the chosen text is then
            // passed with shift 3.
            int lastIndexOf = StringHelper.lastIndexOf();
            String message;
            if (lastIndexOf * 2 % lastIndexOf != 0) {
                int key = SeedProviderA.value() ^ (0x51287732 ^ 0xe92a5c93);
                message = StringHelper.lastIndexOf(0x1a7998b9 ^ 0x1a7998fc,
                        CipherUtils.decode("", (short) (SeedProviderN.value() ^ key)));
            } else {
                message = DataUtils.decode("",
                        (short) (SeedProviderJ.value() ^ (0x422fea29 ^ 0x33d93923 ^ 0x71f6d982)));
            }
            coreErrorModelResponse.setErrorMessage(StringHelper.lastIndexOf(shift, message));
            if (Integer.parseInt(guardText) == 0) {
                this.lambdaError.lambdaErrorResponse(coreErrorModelResponse);
            }
            this.lambdaError = null;
            return;
        }
        // Log path for a null lambda: nothing is stored.
        String tag = VsshCoreInitImpl.logTag;
        int guard = Integer.parseInt(guardText);
        int modulus = 1;
        int base;
        String current;
        // Zero guard worked trace: increment is 7, total is base + 7 + 2 + 2, and divideStep is 0
        // + 3, so total is divided by 7 + 7 = 14. Here base comes from SeedProviderN.
        if (guard != 0) {
            base = 1;
            current = guardText;
        } else {
            base = SeedProviderN.value() ^ 0xce76ebfd;
            current = altText;
            step = 10;
        }
        int factor = 2;
        // 0x2a50d405 ^ 0x7c169524 ^ 0x56464126 = 7.
        int increment = 0x2a50d405 ^ 0x7c169524 ^ 0x56464126;
        int total;
        int offset;
        int addend;
        if (step != 0) {
            total = base + increment;
            offset = 0;
            current = guardText;
            addend = 2;
        } else {
            offset = step + 10;
            total = 1;
            addend = 1;
        }
        int divideStep;
        if (Integer.parseInt(current) != 0) {
            divideStep = offset + increment;
            altText = current;
        } else {
            total += addend + addend;
            divideStep = offset + shift;
            divisorBase = increment;
        }
        if (divideStep != 0) {
            total /= divisorBase + divisorBase;
        } else {
            guardText = altText;
        }
        if (Integer.parseInt(guardText) != 0) {
            factor = 1;
        } else {
            modulus = StringHelper.lastIndexOf();
        }
        String message;
        // modulus * factor % modulus selects the NetworkHelper text, with count 0xb9 ^ 0xd6 = 111,
        // or the CipherUtils text. total is the count given to StringHelper.lastIndexOf.
        if (modulus * factor % modulus != 0) {
            message = TextIndexHelper.indexOf(NetworkHelper.decode("", (short) (XorKeyProviderQY.value() ^ (0x6af02f57 ^ 0x950ff7d8)),
                    (short) (XorKeyProviderQY.value() ^ (0xaa1252e ^ 0xf55ed909))), 0x50575bb9 ^ 0x50575bd6);
        } else {
            int key = SeedProviderV.value() ^ 0x8baebb84;
            message = CipherUtils.decodeVariant("", (short) (SeedProviderX.value() ^ key));
        }
        VsshLogger.logError(tag, StringHelper.lastIndexOf(total, message));
    }

    // Configures the communication manager and requests the server certificates.
    public final void initCommunication(SetupModel setupModel) {
        // A transform value on the model selects the three-argument constructor. Without it, the
        // manager gets only the context and the base URL.
        if (setupModel.getTransformAes() == null) {
            this.communicationManager = new CommunicationManagerImp(setupModel.getContext(), setupModel.getUrlBase());
        } else {
            this.communicationManager = new CommunicationManagerImp(setupModel.getContext(), setupModel.getUrlBase(), setupModel.getTransformAes());
        }
        // Each configuration call below runs only on the branch picked by its step and guard. With
        // a zero guard and a non-zero XorKeyProviderQY step, the order is: pinning off, response
        // encryption off, secure requests disabled, session id kept out of encrypted data, this
        // object registered as callback, then the certificate request.
        CommunicationManager pinningManager = this.communicationManager;
        String guardText = ByteUtils.decode("", (short) (SeedProviderZ.value() ^ (0x549fb53e ^ 0x549f9de7)));
        int guard = Integer.parseInt(guardText);
        int altKey = SeedProviderX.value() ^ (0x77c04322 ^ 0xbbb5d194);
        String altText = CryptoUtils.decode("", (short) (SeedProviderA.value() ^ altKey));
        CommunicationManager certificateManager = null;
        int step;
        String current;
        VsshCoreInitImpl encryptionOwner;
        if (guard != 0) {
            step = SeedProviderX.value() ^ 0x338a3efd;
            current = guardText;
            encryptionOwner = null;
        } else {
            pinningManager.setEnableRequestWithSSLPinning(false);
            step = XorKeyProviderQY.value() ^ 0xbc6498e5;
            encryptionOwner = this;
            current = altText;
        }
        // Every stage sets step to 0 after its call, so the next stage is gated by re-parsing the
        // guard text rather than by the step.
        if (step != 0) {
            encryptionOwner.communicationManager.isResponseEncrypted(false);
            current = guardText;
            step = 0;
        } else {
            step += 5;
        }
        CommunicationManager secureManager;
        boolean disableSecure;
        if (Integer.parseInt(current) != 0) {
            step += 7;
            secureManager = null;
            disableSecure = false;
        } else {
            secureManager = this.communicationManager;
            step += 10;
            disableSecure = true;
            current = altText;
        }
        if (step != 0) {
            secureManager.disableSecureRequest(disableSecure);
            secureManager = this.communicationManager;
            current = guardText;
            step = 0;
        } else {
            step += 4;
        }
        VsshCoreInitImpl callbackOwner;
        if (Integer.parseInt(current) != 0) {
            step += 12;
            callbackOwner = null;
            altText = current;
        } else {
            secureManager.addSessionIdInEncryptedData(false);
            step += 6;
            callbackOwner = this;
        }
        if (step != 0) {
            // Registers this object with the manager as its callback. successEvent is this class's
            // handler for success events.
            callbackOwner.communicationManager.setCallback(this);
        } else {
            guardText = altText;
        }
        String certificatesApi;
        if (Integer.parseInt(guardText) != 0) {
            certificatesApi = null;
        } else {
            certificateManager = this.communicationManager;
            certificatesApi = setupModel.getApiGetCertificates();
        }
        // Issued last, after all the settings above have been applied to the same manager
        // instance.
        certificateManager.doGetCertificate(certificatesApi, setupModel.getPublicKey());
    }

    /**
     * Starts the key exchange on the manager built by initCommunication, so initCommunication must
     * have run first. successEvent calls it when a successful reply matches the first computed
     * service name. With a zero guard it turns pinning and response encryption on, keeps secure
     * requests enabled and session ids off, registers this object again, then calls
     * initExchangeKey.
     */
    @Override
    public void exchangeKey() {
        // Wraps the model's public key. On the non-zero-guard branch it is replaced by null.
        ExchangeRequestData exchangeRequestData = new ExchangeRequestData(setupModel.getPublicKey());
        int key = SeedProviderV.value() ^ (0x4ad1b459 ^ 0x3e80bf08);
        String guardText = SigningUtils.decodeVariant("", (short) (SeedProviderN.value() ^ key), (short) (SeedProviderN.value() ^ (0x28b2033b ^ 0xd74dc945)));
        int guard = Integer.parseInt(guardText);
        // 0x5e ^ 0x5d = 3. On the zero-guard path this non-zero step keeps each stage making its
        // configuration call.
        int increment = 0x117f7a5e ^ 0x117f7a5d;
        int firstKey = SeedProviderV.value() ^ (0xb7409e4 ^ 0x80da8c86);
        int secondKey = SeedProviderV.value() ^ 0x8baeb6a2;
        String altText = ByteSocketUtils.decode("", (short) (SeedProviderJ.value() ^ firstKey), (short) (SeedProviderJ.value() ^ secondKey));
        VsshCoreInitImpl endpointOwner = null;
        String current;
        int pinningStep;
        CommunicationManager pinningManager;
        if (guard != 0) {
            current = guardText;
            pinningStep = 13;
            pinningManager = null;
            exchangeRequestData = null;
        } else {
            pinningManager = this.communicationManager;
            pinningStep = increment;
            current = altText;
        }
        int offset = 0;
        VsshCoreInitImpl encryptionOwner;
        // The stages alternate: a non-zero step allows one call and then resets to 0, and the
        // re-parsed guard text allows the next call.
        if (pinningStep != 0) {
            pinningManager.setEnableRequestWithSSLPinning(true);
            encryptionOwner = this;
            current = guardText;
            pinningStep = 0;
        } else {
            pinningStep += 14;
            encryptionOwner = null;
        }
        int encryptionStep;
        if (Integer.parseInt(current) != 0) {
            encryptionStep = pinningStep + 13;
        } else {
            encryptionOwner.communicationManager.isResponseEncrypted(true);
            encryptionStep = pinningStep + increment;
            current = altText;
        }
        CommunicationManager secureManager;
        if (encryptionStep != 0) {
            secureManager = this.communicationManager;
            current = guardText;
            encryptionStep = 0;
        } else {
            encryptionStep += 4;
            secureManager = null;
        }
        int secureStep;
        if (Integer.parseInt(current) != 0) {
            secureStep = encryptionStep + 11;
        } else {
            secureManager.disableSecureRequest(false);
            secureManager = this.communicationManager;
            secureStep = encryptionStep + 9;
            current = altText;
        }
        VsshCoreInitImpl callbackOwner;
        if (secureStep != 0) {
            secureManager.addSessionIdInEncryptedData(false);
            callbackOwner = this;
            current = guardText;
        } else {
            offset = secureStep + 5;
            callbackOwner = null;
        }
        int callbackStep;
        if (Integer.parseInt(current) != 0) {
            callbackStep = offset + 13;
            altText = current;
        } else {
            callbackOwner.communicationManager.setCallback(this);
            callbackStep = offset + increment;
        }
        CommunicationManager exchangeManager;
        VsshCoreInitImpl apiOwner;
        if (callbackStep != 0) {
            exchangeManager = this.communicationManager;
            apiOwner = this;
        } else {
            guardText = altText;
            apiOwner = null;
            exchangeManager = null;
        }
        String exchangeApi;
        if (Integer.parseInt(guardText) != 0) {
            exchangeApi = null;
        } else {
            exchangeApi = apiOwner.setupModel.getApiExchange();
            endpointOwner = this;
        }
        // The exchange API and endpoint are read through owners set on the zero-guard path. The
        // extra data and headers come straight from setupModel.
        exchangeManager.initExchangeKey(exchangeApi, endpointOwner.setupModel.getExchangeEndPoint(), exchangeRequestData, setupModel.getExchangeAdditionalData(),
                setupModel.getExchangeHeaders());
    }

    /**
     * Handles a success event from the manager. A missing or empty response becomes an
     * INVALID_COMMUNICATION_LIBRARY_RESPONSE_CODE error through the inherited callback. Otherwise
     * the body is read as a BaseModelResponse: a non-success status reports false, and a success
     * either calls exchangeKey or reaches the generic bridge callback, initCallback or
     * booleanSuccessCallback, in that order of preference.
     */
    @Override
    public void successEvent(BaseSuccessEvent baseSuccessEvent) {
        int shift = 2;
        int flowStep = 10;
        int key = SeedProviderV.value() ^ 0x7451180f;
        String altText = CryptoUtils.decodeVariant("", (short) (SeedProviderN.value() ^ key));
        Integer httpCode = null;
        CoreGenericBridgeModelResponse bridgeResponse = null;
        int offset = 0;
        String guardText = ByteUtils.decodeVariant("", (short) (SeedProviderA.value() ^ (0x43aeb7d1 ^ 0x71b74ee0 ^ 0xcde6068f)));
        int modulus = 1;
        // The null checks come before isEmpty, so an event without a response, or with an empty
        // one, goes to the error path at the end.
        if (baseSuccessEvent != null && baseSuccessEvent.getResponse() != null && !baseSuccessEvent.getResponse().isEmpty()) {
            Object typedResponse = baseSuccessEvent.getTypedResponse(BaseModelResponse.class);
            BaseModelResponse baseModelResponse;
            Integer successCode;
            if (Integer.parseInt(guardText) != 0) {
                baseModelResponse = null;
                successCode = null;
            } else {
                baseModelResponse = (BaseModelResponse) typedResponse;
                successCode = CommunicationConstants.STATUS_CODE_SUCCESS;
            }
            LambdaSuccess<Boolean> successCallback;
            Boolean result;
            // The expected code is the receiver of equals, so a null status code in the reply
            // compares unequal and is reported as failure.
            if (successCode.equals(baseModelResponse.getStatusCode())) {
                int guard = Integer.parseInt(guardText);
                int addend = 3;
                int factor = 0x5f48b0d8 ^ 0x5f48b0dd;
                String current;
                int total;
                int step;
                if (guard != 0) {
                    current = guardText;
                    total = 1;
                    addend = 1;
                    step = 9;
                } else {
                    // Zero guard: 0x6523b962 ^ 0x26ac123c ^ 0x438fab3a = 100, plus 3 + 3 gives
                    // 106, and dividing by 10 + 10 gives 5. That 5 is the count passed with the
                    // decoded name to StringHelper.lastIndexOf. A non-zero guard gives 1 + 1 + 1 =
                    // 3 with no division.
                    total = 0x6523b962 ^ 0x26ac123c ^ 0x438fab3a;
                    current = altText;
                    step = factor;
                }
                int divisor;
                int exchangeStep;
                if (step != 0) {
                    total += addend + addend;
                    divisor = 10;
                    exchangeStep = 0;
                    current = guardText;
                } else {
                    exchangeStep = step + 9;
                    divisor = 0;
                }
                if (Integer.parseInt(current) != 0) {
                    exchangeStep += 15;
                } else {
                    total /= divisor + divisor;
                    exchangeStep += 8;
                }
                int lastIndexOf;
                if (exchangeStep != 0) {
                    lastIndexOf = StringHelper.lastIndexOf();
                } else {
                    lastIndexOf = 1;
                    shift = 1;
                }
                String exchangeServiceName;
                // The first branch uses count 0x2708eb15 ^ 0x7ed36c28 ^ 0x59db8778 = 69 with the
                // CertificateLoader text. The second decodes with ZipUtil.
                if (lastIndexOf * shift % lastIndexOf != 0) {
                    exchangeServiceName = TextIndexHelper.indexOf(CertificateLoader.decode("",
                            (short) (SeedProviderV.value() ^ (0x153c21a9 ^ 0xeac3effb))), 0x2708eb15 ^ 0x7ed36c28 ^ 0x59db8778);
                } else {
                    int firstKey = SeedProviderA.value() ^ (0x6cc502f3 ^ 0xd4c7122b);
                    int secondKey = SeedProviderE.value() ^ 0x91bb8c9c;
                    exchangeServiceName = ZipUtil.decode("", (short) (SeedProviderV.value() ^ firstKey), (short) (SeedProviderV.value() ^ secondKey));
                }
                // A match means this reply belongs to the first computed service. exchangeKey
                // starts the next request, and no callback is fired for this event.
                if (StringHelper.lastIndexOf(total, exchangeServiceName).equals(baseModelResponse.getServiceName())) {
                    exchangeKey();
                    return;
                }
                int parametersGuard = Integer.parseInt(guardText);
                int parametersStep = 11;
                int base;
                String parametersText;
                int parametersTotal;
                if (parametersGuard != 0) {
                    base = 0;
                    parametersText = guardText;
                    parametersTotal = 1;
                    parametersStep = 14;
                } else {
                    // Zero guard: parametersTotal starts at 18, gains 9 << 2 = 36 to reach 54,
                    // then 4 + 4 to reach 62, and is divided by divisorKey << 2, where divisorKey
                    // comes from SeedProviderE.
                    parametersTotal = 0x4ed61be5 ^ 0x783532aa ^ 0x36e3295d;
                    parametersText = altText;
                    base = 9;
                }
                int divisorKey = SeedProviderE.value() ^ (0x28ec738 ^ 0x6ccad4e4);
                int shifted;
                int shiftStep;
                if (parametersStep != 0) {
                    shifted = base << 2;
                    shiftStep = 0;
                    parametersText = guardText;
                } else {
                    shiftStep = parametersStep + 6;
                    shifted = 1;
                }
                int textGuard = Integer.parseInt(parametersText);
                int increment = 4;
                int sumStep;
                if (textGuard != 0) {
                    sumStep = shiftStep + 4;
                    increment = 1;
                } else {
                    parametersTotal += shifted;
                    sumStep = shiftStep + 3;
                    parametersText = altText;
                    shifted = 4;
                }
                int divideStep;
                if (sumStep != 0) {
                    parametersTotal += shifted + increment;
                    divideStep = 0;
                    parametersText = guardText;
                } else {
                    divideStep = sumStep + 11;
                    divisorKey = 0;
                }
                int lookupStep;
                if (Integer.parseInt(parametersText) != 0) {
                    lookupStep = divideStep + 10;
                } else {
                    parametersTotal /= divisorKey << 2;
                    lookupStep = divideStep + 7;
                }
                int parametersIndex;
                if (lookupStep != 0) {
                    parametersIndex = StringHelper.lastIndexOf();
                } else {
                    parametersIndex = 1;
                    factor = 1;
                }
                String parametersServiceName;
                // The first branch passes the AppUtils text with count 58. The second decodes with
                // ZipUtil.decodeVariant.
                if (parametersIndex * factor % parametersIndex != 0) {
                    parametersServiceName = TextIndexHelper.indexOf(AppUtils.decode("",
                            (short) (SeedProviderX.value() ^ (0x50e7c2ae ^ 0x5de96385 ^ 0xd0e86c3)),
                            (short) (SeedProviderX.value() ^ (0x589baa6f ^ 0x589bbe2a))), 0x21299928 ^ 0x5fbb8266 ^ 0x7e921b74);
                } else {
                    int secondKey = SeedProviderJ.value() ^ (0x5f7716aa ^ 0x5b5c2236);
                    parametersServiceName = ZipUtil.decodeVariant("",
                            (short) (SeedProviderJ.value() ^ (0x49bcfa70 ^ 0x7e83239f ^ 0x373fc1d3)), (short) (SeedProviderJ.value() ^ secondKey));
                }
                // When the reply matches the second computed service, the event header's string
                // form is copied onto the ParametersModelResponse. Processing then continues to
                // the normal success delivery instead of returning.
                if (StringHelper.lastIndexOf(parametersTotal, parametersServiceName).equals(baseModelResponse.getServiceName())) {
                    BaseModelResponse parametersModel = baseSuccessEvent.getBaseResponseModel(ParametersModelResponse.class);
                    BaseResponse parametersResponse = (ParametersModelResponse) (Integer.parseInt(guardText) != 0 ? null
                            : parametersModel.getResponse());
                    if (baseSuccessEvent.getHeader() != null) {
                        parametersResponse.setHeaders(baseSuccessEvent.getHeader().toString());
                    }
                }
                // Generic mode: the manager is handed to CommunicationHelper first. Then Gson
                // parses the response's toString into a Map, which is wrapped together with the
                // header string for genericBridgeSuccessCallback.
                if (useGenericResponse) {
                    CommunicationHelper instance = CommunicationHelper.getInstance();
                    Gson gson;
                    if (Integer.parseInt(guardText) != 0) {
                        gson = null;
                        altText = guardText;
                        flowStep = 14;
                    } else {
                        instance.setCommunicationManager(communicationManager);
                        gson = new Gson();
                    }
                    String json;
                    if (flowStep != 0) {
                        json = baseModelResponse.getResponse().toString();
                    } else {
                        offset = flowStep + 9;
                        guardText = altText;
                        json = null;
                    }
                    Object parsed;
                    if (Integer.parseInt(guardText) != 0) {
                        offset += 9;
                        parsed = null;
                    } else {
                        parsed = gson.fromJson(json, Map.class);
                        offset += 15;
                    }
                    Map map;
                    if (offset != 0) {
                        map = (Map) parsed;
                        bridgeResponse = new CoreGenericBridgeModelResponse();
                    } else {
                        map = null;
                    }
                    bridgeResponse.setResponse(map);
                    if (baseSuccessEvent.getHeader() != null) {
                        bridgeResponse.setHeaders(baseSuccessEvent.getHeader().toString());
                    }
                    genericBridgeSuccessCallback.lambdaSuccessResponse(bridgeResponse);
                    return;
                }
                // Non-generic success: the manager is made available through CommunicationHelper
                // before any callback fires. Then initCallback(true) is called if it is set,
                // otherwise booleanSuccessCallback(TRUE).
                CommunicationHelper.getInstance().setCommunicationManager(communicationManager);
                VsshCoreInitCallback currentCallback = this.initCallback;
                if (currentCallback != null) {
                    currentCallback.initResponse(true);
                    return;
                }
                successCallback = this.booleanSuccessCallback;
                result = Boolean.TRUE;
            } else {
                // Non-success status: the manager is not handed to CommunicationHelper, and the
                // same callback preference reports false.
                VsshCoreInitCallback currentCallback = this.initCallback;
                if (currentCallback != null) {
                    currentCallback.initResponse(false);
                    return;
                }
                successCallback = this.booleanSuccessCallback;
                result = Boolean.FALSE;
            }
            successCallback.lambdaSuccessResponse(result);
            return;
        }
        // Missing or empty response: on the zero-guard path it is reported with HTTP code 0 and
        // INVALID_COMMUNICATION_LIBRARY_RESPONSE_CODE.
        BaseVsshCoreCallback baseVsshCoreCallback = this.callback;
        Integer errorCode;
        String current;
        if (Integer.parseInt(guardText) != 0) {
            flowStep = 8;
            errorCode = null;
            current = guardText;
        } else {
            httpCode = 0;
            errorCode = VsshCoreConstants.INVALID_COMMUNICATION_LIBRARY_RESPONSE_CODE;
            current = altText;
        }
        // Zero guard: total 120 plus 0x76 ^ 0x66 = 16 gives 136, offset is 12, and dividing by 12
        // << 2 = 48 gives 2. A non-zero guard gives 120 + 1 = 121 with no division.
        int total;
        int counterStep;
        if (flowStep != 0) {
            total = 120;
            counterStep = 0;
            current = guardText;
        } else {
            counterStep = flowStep + 13;
            total = 1;
        }
        int increment;
        if (Integer.parseInt(current) != 0) {
            counterStep += 8;
            increment = 1;
            altText = current;
        } else {
            counterStep += 15;
            increment = 0x6a945276 ^ 0x6a945266;
        }
        if (counterStep != 0) {
            total += increment;
            offset = 12;
        } else {
            guardText = altText;
            shift = 1;
        }
        if (Integer.parseInt(guardText) == 0) {
            total /= offset << shift;
            modulus = StringHelper.lastIndexOf();
        }
        String message;
        // modulus * 5 % modulus selects either the DataUtils message with count 12 or a rebuild
        // from KeyTable.
        if (modulus * 5 % modulus != 0) {
            int firstKey = SeedProviderE.value() ^ (0x2070f6bc ^ 0xb1cb2851);
            message = TextIndexHelper.indexOf(DataUtils.decode("",
                    (short) (XorKeyProviderQY.value() ^ firstKey), (short) (XorKeyProviderQY.value() ^ (0x79ff0799 ^ 0x3af022ac ^ 0xbcf0b618))), 12);
        } else {
            int firstKey = SeedProviderJ.value() ^ 0xfbd483fe;
            short shortKey = (short) (SeedProviderN.value() ^ firstKey);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                // Java precedence makes this keys[i] ^ (shortKey + index), not (keys[i] ^
                // shortKey) + index. The table entry is chosen by position modulo the table
                // length.
                codePoints[index] = decoder.fromValue(decoder.toValue(codePoint) - (KeyTable.keys[index % KeyTable.keys.length] ^ shortKey + index));
                index++;
            }
            message = new String(codePoints, 0, index);
        }
        // total from the trace above is the count passed with the message to
        // StringHelper.lastIndexOf.
        baseVsshCoreCallback.onCoreError(httpCode, errorCode, StringHelper.lastIndexOf(total, message));
    }
}
