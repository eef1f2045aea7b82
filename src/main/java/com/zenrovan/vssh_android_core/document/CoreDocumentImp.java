/*
 * Sends three kinds of document request through a shared CommunicationManager: document-type
 * lookups, document scans and image uploads. It also routes each reply back to the caller. Each
 * request method stores the caller's lambdas in fields and fills the inherited body map. It then
 * fetches the manager from the CommunicationHelper singleton, sets its encryption and session
 * flags, registers this object as the manager's callback and calls consumeVsshService.
 * successEvent later gets the reply, returns the manager to the helper and picks the stored
 * success lambda by the reply's service name, passing anything else to the base class. Because
 * callbacks, body and manager live in fields, a new request replaces what an earlier one stored.
 */
package com.zenrovan.vssh_android_core.document;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zenrovan.communication.events.BaseSuccessEvent;
import com.zenrovan.communication.helpers.CommunicationConstants;
import com.zenrovan.communication.managers.communicationmanager.CommunicationManager;
import com.zenrovan.communication.models.BaseModelResponse;
import com.zenrovan.security.helpers.KeyHelper;
import com.zenrovan.utils.VsshLogger;
import com.zenrovan.vssh_android_core.TextIndexHelper;
import com.zenrovan.vssh_android_core.StringHelper;
import com.zenrovan.vssh_android_core.basecore.BaseResponse;
import com.zenrovan.vssh_android_core.basecore.BaseVsshCore;
import com.zenrovan.vssh_android_core.basecore.BaseVsshCoreCallback;
import com.zenrovan.vssh_android_core.exception.CommunicationException;
import com.zenrovan.vssh_android_core.model.DocumentTypeModel;
import com.zenrovan.vssh_android_core.model.LambdaError;
import com.zenrovan.vssh_android_core.model.LambdaSuccess;
import com.zenrovan.vssh_android_core.model.ScanDocumentModel;
import com.zenrovan.vssh_android_core.model.UploadImageModel;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;
import com.zenrovan.vssh_android_core.model.response.DocumentTypeResponse;
import com.zenrovan.vssh_android_core.model.response.ProcessImageResponse;
import com.zenrovan.vssh_android_core.model.response.ScanDocumentModelResponse;
import com.zenrovan.vssh_android_core.utils.CommunicationHelper;
import com.zenrovan.vssh_android_core.utils.CoreSecurityHelper;
import com.zenrovan.vssh_android_core.utils.EncodeHelper;
import com.zenrovan.vssh_android_core.utils.ValidationsHelper;
import com.zenrovan.vssh_android_core.utils.VsshCoreConstants;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.security.DataUtils;
import app.security.ZipUtil;
import security.CharDecoder;
import app.security.SeedProviderN;
import app.security.XorKeyProviderQY;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import security.KeyTable;
import app.security.AppUtils;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.ByteSocketUtils;
import app.security.NetworkHelper;
import app.security.CipherUtils;
import app.security.SeedProviderJ;
import app.security.CryptoUtils;
import security.CodePointIterator;
import app.security.CertificateLoader;
import app.security.SigningUtils;
import security.ConstSourceH;
import app.security.ByteUtils;

/**
 * The core implementation of the core-document API.
 */
public class CoreDocumentImp extends BaseVsshCore implements CoreDocument {
    /**
     * Log tag used by all three request methods when they are called with a missing lambda. It is
     * built once in the static initializer and never reassigned afterwards.
     */
    public static String logTag;
    /**
     * Success lambda stored by getDocumentType. successEvent invokes it when the reply's service
     * name selects case 1. A later getDocumentType call replaces it, so only the most recent
     * caller is notified.
     */
    public LambdaSuccess<DocumentTypeResponse> documentTypeCallback;
    /**
     * Success lambda stored by scanDocument. successEvent invokes it for case 0, the first of the
     * three hashed service names, after attaching the reply headers to the response.
     */
    public LambdaSuccess<ScanDocumentModelResponse> scanDocumentCallback;
    /**
     * Set from CommunicationHelper at the start of each request. successEvent gives it back to the
     * helper with setCommunicationManager before anything else, so the helper ends up holding
     * whichever manager this object used last.
     */
    public CommunicationManager communicationManager;

    // Tag used for error logging.
    static {
        logTag = "";
        // The key is one seed XORed with a constant. It is then XORed with a second seed and
        // narrowed to short before ByteUtils.decode turns the source into the tag. The tag is
        // computed once per class load, not per call.
        int tagKey = SeedProviderV.seed() ^ 0x7451568f;
        logTag = ByteUtils.decode("", (short) (SeedProviderA.seed() ^ tagKey));
    }

    /**
     * Needs all three lambdas. If any is null it only logs through VsshLogger and returns, with no
     * callback. With the lambdas present, a null model or null API path leads to
     * requestParamsError. Otherwise the URL is the API path plus a computed suffix, and the body
     * carries the additional data as parsed JSON under one computed key. The result comes back
     * later through successEvent. A missing manager raises CommunicationException instead.
     */
    @Override
    public void getDocumentType(DocumentTypeModel documentTypeData,
                                LambdaSuccess<DocumentTypeResponse> lambdaSuccess,
                                LambdaSuccess<CoreGenericModelResponse> lambdaCoreGenericResponse,
                                LambdaError<CoreErrorModelResponse> lambdaError)
            throws CommunicationException {
        // logDivisor and logBranch are read only by the logging tail that runs when a lambda is
        // null.
        int logDivisor = 12;
        int logBranch = 7;
        String altText = CertificateLoader.decode("", (short) (ConstSourceH.seed() ^ (0x1db7c07e ^ 0x29c569 ^ 0x1d9e14c1)));
        // baseStep is 0x464a9155 ^ 0x464a9151 = 4. It feeds the body-key shift, the path divisor
        // and the log shift below. It also makes the manager-fetch test non-zero.
        int baseStep = 0x464a9155 ^ 0x464a9151;
        int apiStep = 0;
        // Two seed-derived masks used by the code-point loop below. The first mask is subtracted
        // together with the character position, and the second is added back.
        int firstKey = SeedProviderA.seed() ^ (0x69b8b6cf ^ 0x2e452c14);
        int secondKey = SeedProviderE.seed() ^ 0x6e445670;
        short firstMask = (short) (SeedProviderX.seed() ^ firstKey);
        short secondMask = (short) (SeedProviderX.seed() ^ secondKey);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        // Each code point is mapped to an offset by its CharDecoder, shifted down by firstMask
        // plus its index and up by secondMask, then mapped back. The resulting guardText is parsed
        // many times below. Integer.parseInt throws NumberFormatException for text that is not an
        // integer.
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[index] = decoder.fromOffset(decoder.toOffset(codePoint) - (firstMask + index) + secondMask);
            index++;
        }
        String guardText = new String(codePoints, 0, index);
        int logAddend = 1;
        // lambdaError is stored unconditionally. The generic lambda is stored only when guardText
        // parses to zero, and the document-type lambda is stored before the model is checked, so
        // even a rejected model replaces the earlier callbacks.
        if (lambdaSuccess != null && lambdaCoreGenericResponse != null && lambdaError != null) {
            this.lambdaError = lambdaError;
            if (Integer.parseInt(guardText) == 0) {
                this.lambdaGenericResponse = lambdaCoreGenericResponse;
            }
            this.documentTypeCallback = lambdaSuccess;
            // Both the model and its API path must be non-null; otherwise the request is skipped
            // and requestParamsError runs with the lambdas already stored.
            if (documentTypeData != null && documentTypeData.getApi() != null) {
                Map<String, Object> bodyMap = new HashMap<>();
                int guardValue = Integer.parseInt(guardText);
                StringBuilder urlBuilder = null;
                int mapStep;
                // On the zero branch the inherited body field and the local bodyMap point at the
                // same map, so the later put into bodyMap is what consumeVsshService sends as
                // body.
                if (guardValue != 0) {
                    mapStep = 11;
                    bodyMap = null;
                } else {
                    body = bodyMap;
                    mapStep = SeedProviderV.seed() ^ (0x2ede2fde ^ 0xa570b416);
                }
                int keyCheck;
                int keyFactor;
                // When mapStep is non-zero, keyCheck comes from TextIndexHelper.indexOf() and
                // keyFactor from a seed. Otherwise both are 1, which makes the remainder test
                // below zero.
                if (mapStep != 0) {
                    keyCheck = TextIndexHelper.indexOf();
                    keyFactor = XorKeyProviderQY.seed() ^ (0x51ce12fb ^ 0xedaa8a14);
                } else {
                    keyCheck = 1;
                    keyFactor = 1;
                }
                String bodyKey;
                // A product that does not overflow is divisible by keyCheck, for example 3 * 5 % 3
                // = 0, which selects the ZipUtil branch. A keyCheck of zero would make the %
                // operator throw ArithmeticException.
                if (keyCheck * keyFactor % keyCheck != 0) {
                    int lowKey = SeedProviderJ.seed() ^ 0xfbd48497;
                    int highKey = SeedProviderJ.seed() ^ (0x5fd77169 ^ 0xa403db38);
                    bodyKey = TextIndexHelper.indexOf(AppUtils.decodeWithKeys("",
                            (short) (SeedProviderN.seed() ^ lowKey), (short) (SeedProviderN.seed() ^ highKey)), 0x37e72d9b ^ 0x37e72dad);
                } else {
                    int highKey = SeedProviderE.seed() ^ 0x91bbee60;
                    bodyKey = ZipUtil.decodeWithKeys("", (short) (SeedProviderA.seed() ^ (0x720b7a6f ^ 0x8df4c124)),
                            (short) (SeedProviderA.seed() ^ highKey));
                }
                // On the zero branch bodyKeyShift = keyBase + (4 + 4) = keyBase + 8. The next
                // block then divides it by 16. For a seed-derived keyBase of 40 that gives 48 / 16
                // = 3.
                int keyBase;
                int keyStep;
                if (Integer.parseInt(guardText) != 0) {
                    keyBase = 1;
                    keyStep = 1;
                } else {
                    keyBase = SeedProviderV.seed() ^ 0x8bae9b8b;
                    keyStep = baseStep;
                }
                int bodyKeyShift = keyBase + (keyStep + keyStep);
                String guardState;
                int parseStep;
                if (Integer.parseInt(guardText) != 0) {
                    guardState = guardText;
                    parseStep = 14;
                } else {
                    bodyKeyShift /= 16;
                    parseStep = 7;
                    guardState = altText;
                }
                JsonParser jsonParser;
                int gsonStep;
                // parseStep is 14 or 7 and never zero, so bodyKey always gets the shift and a
                // JsonParser is always created here; gsonStep starts at 0.
                if (parseStep != 0) {
                    bodyKey = TextIndexHelper.indexOf(bodyKey, bodyKeyShift);
                    jsonParser = new JsonParser();
                    gsonStep = 0;
                    guardState = guardText;
                } else {
                    gsonStep = parseStep + 12;
                    jsonParser = null;
                }
                Gson gson;
                // A Gson instance is created only when guardState, just reset to guardText, parses
                // to zero. gsonStep then becomes 15; otherwise it becomes 5.
                if (Integer.parseInt(guardState) != 0) {
                    gsonStep += 5;
                    gson = null;
                } else {
                    gson = new Gson();
                    gsonStep += 15;
                    guardState = altText;
                }
                String additionalData;
                int managerStep;
                // gsonStep is 5 or 15 at this point and never zero, so the additional data is
                // serialized with gson.toJson and managerStep becomes 0.
                if (gsonStep != 0) {
                    additionalData = gson.toJson(documentTypeData.getAdditionalData());
                    managerStep = 0;
                    guardState = guardText;
                } else {
                    managerStep = gsonStep + 12;
                    additionalData = null;
                }
                // The JSON text is parsed back into a JSON tree before being stored. The posted
                // body therefore nests the additional data as an object under bodyKey rather than
                // as a quoted string.
                if (Integer.parseInt(guardState) == 0) {
                    bodyMap.put(bodyKey, jsonParser.parse(additionalData));
                }
                CommunicationManager fetchedManager;
                CoreDocumentImp target;
                // managerStep is 0 and baseStep is still 4, so the sum is non-zero and the manager
                // is always fetched from the CommunicationHelper singleton into the field.
                if (managerStep + baseStep != 0) {
                    fetchedManager = CommunicationHelper.getInstance().getCommunicationManager();
                    target = this;
                } else {
                    fetchedManager = null;
                    target = null;
                }
                target.communicationManager = fetchedManager;
                CommunicationManager currentManager = this.communicationManager;
                int messageShift = SeedProviderE.seed() ^ 0x6e4413ab;
                // With no manager available the method throws CommunicationException carrying a
                // computed message. This failure reaches the caller as an exception, not through
                // the stored error lambda.
                if (currentManager == null) {
                    int messageCheck = TextIndexHelper.indexOf();
                    String encodedMessage;
                    // The remainder test has the same shape as the body-key choice: with
                    // messageCheck non-zero and no overflow, messageCheck * 2 % messageCheck is 0,
                    // which selects CertificateLoader.decodeAlternate. The message then gets a
                    // shift of 0x5f565c22 ^ 0x5f565c20 = 2.
                    if (messageCheck * 2 % messageCheck != 0) {
                        int lowKey = SeedProviderN.seed() ^ 0xce76a7e5;
                        int highKey = SeedProviderV.seed() ^ (0x141cabfb ^ 0x9fb22a2a);
                        encodedMessage = StringHelper.lastIndexOf(messageShift,
                                DataUtils.decodeWithKeys("", (short) (SeedProviderE.seed() ^ lowKey), (short) (SeedProviderE.seed() ^ highKey)));
                    } else {
                        int messageKey = SeedProviderJ.seed() ^ (0x2bfd7cfa ^ 0x2fd639d4);
                        encodedMessage = CertificateLoader.decodeAlternate("",
                                (short) (SeedProviderJ.seed() ^ messageKey));
                    }
                    String message = TextIndexHelper.indexOf(encodedMessage, 0x5f565c22 ^ 0x5f565c20);
                    throw new CommunicationException(message);
                }
                int encryptStep;
                String guardFlow;
                CoreDocumentImp encryptTarget;
                // On the zero branch the manager is told to expect encrypted responses. The steps
                // that follow keep secure requests enabled, ask for the session id inside
                // encrypted data and register this object as callback, all before the request is
                // sent.
                if (Integer.parseInt(guardText) != 0) {
                    encryptStep = baseStep;
                    guardFlow = guardText;
                    encryptTarget = null;
                } else {
                    currentManager.isResponseEncrypted(true);
                    encryptTarget = this;
                    encryptStep = 9;
                    guardFlow = altText;
                }
                int sessionStep;
                // encryptStep is either baseStep (4) or 9, never zero, so
                // disableSecureRequest(false) always runs and sessionStep is reset to 0.
                if (encryptStep != 0) {
                    encryptTarget.communicationManager.disableSecureRequest(false);
                    sessionStep = 0;
                    guardFlow = guardText;
                } else {
                    sessionStep = encryptStep + 7;
                }
                boolean addSessionId;
                CommunicationManager manager;
                if (Integer.parseInt(guardFlow) != 0) {
                    sessionStep += 11;
                    addSessionId = false;
                    manager = null;
                } else {
                    manager = this.communicationManager;
                    sessionStep += 5;
                    guardFlow = altText;
                    addSessionId = true;
                }
                int callbackStep;
                // sessionStep is 11 or 5 at this point, so addSessionIdInEncryptedData is always
                // called with the flag chosen just above.
                if (sessionStep != 0) {
                    manager.addSessionIdInEncryptedData(addSessionId);
                    manager = this.communicationManager;
                    callbackStep = 0;
                    guardFlow = guardText;
                } else {
                    callbackStep = sessionStep + 9;
                }
                CoreDocumentImp callbackTarget;
                if (Integer.parseInt(guardFlow) != 0) {
                    callbackStep += 14;
                    callbackTarget = null;
                    altText = guardFlow;
                } else {
                    manager.setCallback(this);
                    callbackStep += 15;
                    callbackTarget = this;
                }
                CommunicationManager requestManager;
                // callbackStep is 14 or 15, never zero, so the request manager is taken from the
                // field and a fresh StringBuilder for the URL is created.
                if (callbackStep != 0) {
                    requestManager = callbackTarget.communicationManager;
                    urlBuilder = new StringBuilder();
                    altText = guardText;
                } else {
                    apiStep = callbackStep + 4;
                    requestManager = null;
                }
                // The API path is appended first, so the URL is the model's path followed by the
                // suffix computed below. apiStep ends non-zero, which makes the path-suffix check
                // run.
                if (Integer.parseInt(altText) != 0) {
                    apiStep += 11;
                } else {
                    urlBuilder.append(documentTypeData.getApi());
                    apiStep += 5;
                }
                int pathCheck;
                int pathFactor;
                if (apiStep != 0) {
                    pathCheck = TextIndexHelper.indexOf();
                    pathFactor = SeedProviderA.seed() ^ 0x47fd9456;
                } else {
                    pathCheck = 1;
                    pathFactor = 1;
                }
                String encodedPath;
                // The same remainder test picks between two ways of producing the path suffix.
                // With pathCheck non-zero and no overflow the DataUtils branch is taken.
                if (pathCheck * pathFactor % pathCheck != 0) {
                    encodedPath = StringHelper.lastIndexOf(messageShift,
                            CipherUtils.decode("",
                            (short) (SeedProviderA.seed() ^ (0x6708a58f ^ 0x98f7527c))));
                } else {
                    encodedPath = DataUtils.decode("", (short) (ConstSourceH.seed() ^ (0xa933b38 ^ 0xa933de4)));
                }
                // On the zero branch pathShift = 51 + 8 = 59, pathStep = baseStep = 4 and
                // pathDivisor = 4 + (4 + 4) = 12. The suffix is therefore shifted by 59 / 12 = 4.
                // On the other branch the suffix is appended unshifted.
                int pathShift;
                if (Integer.parseInt(guardText) != 0) {
                    pathShift = 1;
                } else {
                    pathShift = 51;
                }
                int pathStep;
                if (Integer.parseInt(guardText) != 0) {
                    pathStep = 8;
                    baseStep = 1;
                } else {
                    pathShift += 8;
                    pathStep = baseStep;
                }
                int pathDivisor = baseStep + (pathStep + baseStep);
                // The request uses service code 1, the model's headers and the inherited body. The
                // method returns right away; the outcome arrives only through successEvent or the
                // base class error handling.
                requestManager.consumeVsshService(1,
                        urlBuilder.append(Integer.parseInt(guardText) == 0
                                ? TextIndexHelper.indexOf(encodedPath, pathShift / pathDivisor) : encodedPath).toString(),
                        documentTypeData.getHeaders(), body);
                return;
            }
            // Reached when the model or its API path is null. The lambdas stored above stay in
            // place for requestParamsError to use.
            requestParamsError();
            return;
        }
        // Reached only when a lambda is null. No callback fires; the failure is only written to
        // the error log under logTag.
        String tag = CoreDocumentImp.logTag;
        int logCheck = TextIndexHelper.indexOf();
        String encodedLog;
        // With logCheck non-zero and no overflow the remainder is zero, so the
        // CipherUtils.decodeAlternate branch provides the log text.
        if (logCheck * 2 % logCheck != 0) {
            int highKey = SeedProviderE.seed() ^ (0x21d1929e ^ 0x4f9596ea);
            encodedLog = TextIndexHelper.indexOf(NetworkHelper.decodeWithKeys("",
                    (short) (SeedProviderX.seed() ^ (0x7c37e5b ^ 0x7c30089)), (short) (SeedProviderX.seed() ^ highKey)),
                    SeedProviderX.seed() ^ (0x3c97214e ^ 0xf1d1ffb));
        } else {
            int logKey = SeedProviderA.seed() ^ 0x47fd80d3;
            encodedLog = CipherUtils.decodeAlternate("", (short) (SeedProviderE.seed() ^ logKey));
        }
        // Worked example for the zero branch: logShift starts at 132, logBranch becomes 0x2386b4c
        // ^ 0x2386b4f = 3 and logAddend becomes 4. logShift then grows by 4 + 4 to 140, and the
        // division by 12 + 12 yields a shift of 5. Otherwise logShift is 1 + 1 + 1 = 3 and is
        // passed as is.
        int logShift;
        if (Integer.parseInt(guardText) != 0) {
            altText = guardText;
            logShift = 1;
            baseStep = 1;
        } else {
            logShift = 132;
            logBranch = 0x2386b4c ^ 0x2386b4f;
            logAddend = baseStep;
        }
        if (logBranch != 0) {
            logShift += baseStep + logAddend;
        } else {
            guardText = altText;
            logDivisor = 0;
        }
        VsshLogger.logError(tag, TextIndexHelper.indexOf(encodedLog,
                Integer.parseInt(guardText) == 0 ? logShift / (logDivisor + logDivisor) : logShift));
    }

    /**
     * Follows the same contract as getDocumentType, with a ScanDocumentModel. All three lambdas
     * are required, and so are the model and its API path. CommunicationException is thrown when
     * no manager exists. The API value is sent unchanged, with no suffix, and the body carries the
     * additional data as parsed JSON under a key shifted by StringHelper.lastIndexOf.
     */
    @Override
    public void scanDocument(ScanDocumentModel scanDocumentData,
                             LambdaSuccess<ScanDocumentModelResponse> callback,
                             LambdaSuccess<CoreGenericModelResponse> lambdaCoreGenericResponse,
                             LambdaError<CoreErrorModelResponse> lambdaError)
            throws CommunicationException {
        // keyAddend is 0x641d90b0 ^ 0x641d90a0 = 16. It adds to the body-key shift and, on the
        // missing-lambda path, to the log shift.
        int keyAddend = 0x641d90b0 ^ 0x641d90a0;
        int keyIncrement = 8;
        int logBranch = 7;
        // This seed-derived value is used three ways: as the gate for the key arithmetic, as the
        // shift for the no-manager message and as a divisor part in the logging tail.
        int messageShift = SeedProviderX.seed() ^ 0x338a3ef3;
        int flowStep = 0;
        String altText = AppUtils.decode("", (short) (SeedProviderE.seed() ^ (0x18c4fbf0 ^ 0x18c49c81)));
        // guardText gates nearly every step below; each branch that compares its parsed value with
        // zero chooses between doing the step and leaving the value null.
        String guardText = SigningUtils.decodeWithKeys("\f", (short) (SeedProviderV.seed() ^ (0x22e0edf9 ^ 0x118b7e07 ^ 0xcc945047)),
                (short) (SeedProviderV.seed() ^ (0x210eeea1 ^ 0xdef15169)));
        int logDivisorPart = 1;
        // lambdaError is stored first. The generic lambda is stored only on the zero branch, and
        // scanDocumentCallback is stored before the model is checked.
        if (callback != null && lambdaCoreGenericResponse != null && lambdaError != null) {
            this.lambdaError = lambdaError;
            if (Integer.parseInt(guardText) == 0) {
                this.lambdaGenericResponse = lambdaCoreGenericResponse;
            }
            this.scanDocumentCallback = callback;
            if (scanDocumentData != null && scanDocumentData.getApi() != null) {
                Map<String, Object> bodyMap = new HashMap<>();
                // On the zero branch body and bodyMap alias one map, so the put below fills the
                // body that consumeVsshService sends.
                if (Integer.parseInt(guardText) != 0) {
                    bodyMap = null;
                } else {
                    body = bodyMap;
                }
                int guardValue = Integer.parseInt(guardText);
                int encryptStep = 13;
                String guardState;
                int keyBase;
                int keyFactor;
                int shiftStep;
                if (guardValue != 0) {
                    guardState = guardText;
                    keyBase = 1;
                    keyFactor = 1;
                    shiftStep = 13;
                } else {
                    keyBase = 32;
                    keyFactor = 32;
                    shiftStep = messageShift;
                    guardState = altText;
                }
                // Worked example with guardText at zero and messageShift non-zero: 32 + (32 + 32)
                // + 16 = 112. Adding keyIncrement 8 gives 120, and dividing by 7 << 2 = 28 gives a
                // key shift of 4. If messageShift is zero the shift starts from 1 instead.
                int bodyKeyShift;
                int divisorStep;
                if (shiftStep != 0) {
                    bodyKeyShift = keyBase + (keyBase + keyFactor) + keyAddend;
                    divisorStep = 0;
                    guardState = guardText;
                } else {
                    divisorStep = shiftStep + 14;
                    bodyKeyShift = 1;
                }
                int incrementStep;
                if (Integer.parseInt(guardState) != 0) {
                    incrementStep = divisorStep + 9;
                    keyIncrement = 1;
                } else {
                    incrementStep = divisorStep + 10;
                    guardState = altText;
                }
                int divisorShift;
                int divisorBase;
                if (incrementStep != 0) {
                    bodyKeyShift += keyIncrement;
                    divisorShift = 2;
                    divisorBase = 7;
                    guardState = guardText;
                } else {
                    divisorBase = 0;
                    divisorShift = 1;
                }
                int keyCheck;
                // Only the zero branch divides the shift and takes keyCheck from
                // StringHelper.lastIndexOf(); otherwise keyCheck is 1, which satisfies the
                // remainder test below.
                if (Integer.parseInt(guardState) != 0) {
                    keyCheck = 1;
                } else {
                    bodyKeyShift /= divisorBase << divisorShift;
                    keyCheck = StringHelper.lastIndexOf();
                }
                String encodedKey;
                // keyCheck * 5 % keyCheck is zero for any keyCheck whose product does not
                // overflow, for example 1 * 5 % 1 = 0. That selects ByteUtils.decodeAlternate for
                // the key text.
                if (keyCheck * 5 % keyCheck == 0) {
                    encodedKey = ByteUtils.decodeAlternate("", (short) (SeedProviderJ.seed() ^ (0x5ad1c6e8 ^ 0x5ad1a3c1)));
                } else {
                    int keyMask = SeedProviderA.seed() ^ (0x2ac61e3d ^ 0x6d3bb435);
                    encodedKey = TextIndexHelper.indexOf(CryptoUtils.decode("",
                            (short) (SeedProviderE.seed() ^ keyMask)), SeedProviderE.seed() ^ (0xf8d2680 ^ 0x61c93570));
                }
                // The shift comes first in StringHelper.lastIndexOf, whereas
                // TextIndexHelper.indexOf takes the text first and the shift second.
                String bodyKey = StringHelper.lastIndexOf(bodyKeyShift, encodedKey);
                String parseState;
                int gsonStep;
                JsonParser jsonParser;
                // On the zero branch gsonStep is seed-derived. If it is non-zero a Gson is
                // created, gsonStep is reset to 0 and parseState returns to guardText.
                if (Integer.parseInt(guardText) != 0) {
                    parseState = guardText;
                    gsonStep = 6;
                    jsonParser = null;
                } else {
                    jsonParser = new JsonParser();
                    gsonStep = SeedProviderV.seed() ^ 0x8bae9bcf;
                    parseState = altText;
                }
                Gson gson;
                if (gsonStep != 0) {
                    gson = new Gson();
                    gsonStep = 0;
                    parseState = guardText;
                } else {
                    gsonStep += 9;
                    gson = null;
                }
                int putStep;
                String additionalData;
                // When parseState parses to zero the additional data is serialized and putStep
                // becomes 6, so the put below runs.
                if (Integer.parseInt(parseState) != 0) {
                    putStep = gsonStep + 13;
                    additionalData = null;
                } else {
                    additionalData = gson.toJson(scanDocumentData.getAdditionalData());
                    putStep = gsonStep + 6;
                    parseState = altText;
                }
                // The parsed JSON tree is stored under bodyKey, so the additional data is sent as
                // a nested object.
                if (putStep != 0) {
                    bodyMap.put(bodyKey, jsonParser.parse(additionalData));
                    parseState = guardText;
                }
                CommunicationManager fetchedManager;
                CoreDocumentImp target;
                // The manager is fetched from the CommunicationHelper singleton only when
                // parseState parses to zero.
                if (Integer.parseInt(parseState) != 0) {
                    fetchedManager = null;
                    target = null;
                } else {
                    fetchedManager = CommunicationHelper.getInstance().getCommunicationManager();
                    target = this;
                }
                target.communicationManager = fetchedManager;
                CommunicationManager currentManager = this.communicationManager;
                // Without a manager, CommunicationException is thrown. Its message comes from one
                // of two code-point loops, which differ in whether secondMask is subtracted or
                // added, and then gets a shift of messageShift.
                if (currentManager == null) {
                    int messageCheck = StringHelper.lastIndexOf();
                    String encodedMessage;
                    if (messageCheck * 2 % messageCheck != 0) {
                        int firstKey = SeedProviderX.seed() ^ (0x177c8deb ^ 0xdb092f27);
                        short firstMask = (short) (XorKeyProviderQY.seed() ^ firstKey);
                        short secondMask = (short) (XorKeyProviderQY.seed() ^ (0x11db3f80 ^ 0x39718a50 ^ 0xd7556dc5));
                        int[] codePoints = new int["".length()];
                        CodePointIterator iterator = new CodePointIterator("");
                        int index = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.next();
                            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                            codePoints[index] = decoder.fromOffset(firstMask + index + decoder.toOffset(codePoint) - secondMask);
                            index++;
                        }
                        encodedMessage = TextIndexHelper.indexOf(new String(codePoints, 0, index), 0x7975114d ^ 0x46f27a ^ 0x7933e30c);
                    } else {
                        int firstKey = SeedProviderA.seed() ^ 0x47fdf952;
                        int secondKey = SeedProviderX.seed() ^ 0x338a30e8;
                        short firstMask = (short) (ConstSourceH.seed() ^ firstKey);
                        short secondMask = (short) (ConstSourceH.seed() ^ secondKey);
                        int[] codePoints = new int[""
                                .length()];
                        CodePointIterator iterator = new CodePointIterator("");
                        int index = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.next();
                            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                            codePoints[index] = decoder.fromOffset(firstMask + index + decoder.toOffset(codePoint) + secondMask);
                            index++;
                        }
                        encodedMessage = new String(codePoints, 0, index);
                    }
                    String message = StringHelper.lastIndexOf(messageShift, encodedMessage);
                    throw new CommunicationException(message);
                }
                String guardFlow;
                CoreDocumentImp encryptTarget;
                // encryptStep starts at 13 and becomes 7 on the zero branch, so it is never zero
                // and disableSecureRequest(false) always follows.
                if (Integer.parseInt(guardText) != 0) {
                    guardFlow = guardText;
                    encryptTarget = null;
                } else {
                    currentManager.isResponseEncrypted(true);
                    encryptTarget = this;
                    encryptStep = 7;
                    guardFlow = altText;
                }
                int sessionStep;
                if (encryptStep != 0) {
                    encryptTarget.communicationManager.disableSecureRequest(false);
                    sessionStep = 0;
                    guardFlow = guardText;
                } else {
                    sessionStep = encryptStep + 7;
                }
                int addStep;
                boolean addSessionId;
                CommunicationManager manager;
                if (Integer.parseInt(guardFlow) != 0) {
                    addStep = sessionStep + 6;
                    altText = guardFlow;
                    addSessionId = false;
                    manager = null;
                } else {
                    manager = this.communicationManager;
                    addStep = sessionStep + 2;
                    addSessionId = true;
                }
                // addStep is 6 or 2, so the session-id flag is always applied. flowStep then stays
                // 0 and guardText is not replaced.
                if (addStep != 0) {
                    manager.addSessionIdInEncryptedData(addSessionId);
                    manager = this.communicationManager;
                } else {
                    flowStep = addStep + 13;
                    guardText = altText;
                }
                int requestStep;
                CoreDocumentImp callbackTarget;
                // On the zero branch this object becomes the manager's callback, which must happen
                // before consumeVsshService so the reply is routed here.
                if (Integer.parseInt(guardText) != 0) {
                    requestStep = flowStep + 15;
                    callbackTarget = null;
                } else {
                    manager.setCallback(this);
                    requestStep = flowStep + 12;
                    callbackTarget = this;
                }
                CommunicationManager requestManager;
                String api;
                // requestStep is 15 or 12, never zero, so the request manager comes from the field
                // and the API path is read straight from the model.
                if (requestStep != 0) {
                    requestManager = callbackTarget.communicationManager;
                    api = scanDocumentData.getApi();
                } else {
                    api = null;
                    requestManager = null;
                }
                requestManager.consumeVsshService(1, api, scanDocumentData.getHeaders(), body);
                return;
            }
            requestParamsError();
            return;
        }
        // Missing-lambda path: no callback runs and the failure is only logged under logTag.
        String tag = CoreDocumentImp.logTag;
        String logState;
        // Worked example on the zero branch with logBranch non-zero and messageShift m = 2:
        // logShift = 16 + 8 = 24. It then becomes 24 + 2 + 2 = 28, and flowStep becomes m. The
        // divisor is m + 2m = 6, giving a shift of 4.
        if (Integer.parseInt(guardText) != 0) {
            logState = guardText;
            keyAddend = 1;
        } else {
            logBranch = SeedProviderN.seed() ^ (0x6b817878 ^ 0xa5f79392);
            logState = altText;
        }
        int logShift;
        int logPart;
        int logPartCopy;
        if (logBranch != 0) {
            logShift = keyAddend + 8;
            logPart = messageShift;
            logPartCopy = logPart;
            logState = guardText;
        } else {
            flowStep = logBranch + 9;
            logPart = 1;
            logShift = 1;
            logPartCopy = 1;
        }
        if (Integer.parseInt(logState) != 0) {
            flowStep += 12;
            altText = logState;
            messageShift = logPart;
        } else {
            logShift += logPart + logPartCopy;
            flowStep += messageShift;
        }
        if (flowStep != 0) {
            logDivisorPart = messageShift + messageShift;
        } else {
            guardText = altText;
        }
        // After the division, messageShift is replaced by StringHelper.lastIndexOf(), and that new
        // value decides which decoder produces the log text.
        if (Integer.parseInt(guardText) == 0) {
            logShift /= messageShift + logDivisorPart;
            messageShift = StringHelper.lastIndexOf();
        }
        String encodedLog;
        if (messageShift * 2 % messageShift == 0) {
            int logKey = SeedProviderV.seed() ^ (0x550014d0 ^ 0x21517fd1);
            encodedLog = CryptoUtils.decodeAlternate("",
                    (short) (SeedProviderV.seed() ^ logKey));
        } else {
            int logKey = XorKeyProviderQY.seed() ^ 0x439b0310;
            encodedLog = StringHelper.lastIndexOf(0x2a637c94 ^ 0x2a637ca0,
                    ByteUtils.decode("", (short) (SeedProviderN.seed() ^ logKey)));
        }
        VsshLogger.logError(tag, StringHelper.lastIndexOf(logShift, encodedLog));
    }

    /**
     * Runs when the manager reports a reply. The manager first goes back to CommunicationHelper. A
     * null event, null response or empty response triggers onCoreError on the base callback. A
     * non-success status or an unknown service name goes to super.successEvent. A known scan or
     * document-type name delivers the typed response, with the reply headers attached, to the
     * matching stored lambda.
     */
    @Override
    public void successEvent(BaseSuccessEvent baseEvent) {
        CoreDocumentImp$ParseException e;
        try {
            // Runs before any check, even for a null event, so the helper holds this object's
            // manager again whatever the reply contains.
            CommunicationHelper.getInstance().setCommunicationManager(communicationManager);
        } catch (CoreDocumentImp$ParseException caught) {
            e = caught;
            return;
        }
        int divisorBase = 3;
        int caseIndex = 0;
        int checkFactor = 2;
        // messageShift is 0x4b23b6c5 ^ 0x34b403ee ^ 0x7f97b52f = 4. The error-message arithmetic
        // below reworks it into the shift for the error text.
        int messageShift = 0x4b23b6c5 ^ 0x34b403ee ^ 0x7f97b52f;
        Integer errorType = null;
        Object fallback = null;
        String guardText = CertificateLoader.decode("\n", (short) (SeedProviderE.seed() ^ (0x4485c997 ^ 0x3ef15815 ^ 0x7a74d1f8)));
        // The labeled blocks work as a jump table. break noMatch sets caseIndex to the not-found
        // value. break dispatch jumps to response delivery with caseIndex already chosen. break
        // delegate calls super.successEvent. break handled ends the method once a success lambda
        // has run.
        handled: {
            delegate: {
                dispatch: {
                    noMatch: {
                        String serviceName;
                        int documentTypeCheck;
                        documentTypeHash: {
                            int otherCheck;
                            otherHash: {
                                int scanCheck;
                                scanHash: {
                                    int errorCheck;
                                    BaseVsshCoreCallback coreCallback;
                                    Integer errorCode;
                                    int guardValue;
                                    try {
                                        errorCheck = 1;
                                        // A null event, a null response or an empty response skips
                                        // the status check and falls to the error report to the
                                        // base callback.
                                        if (baseEvent != null && baseEvent.getResponse() != null
                                                && !baseEvent.getResponse().isEmpty()) {
                                            Object typedResponse = baseEvent.getTypedResponse(BaseModelResponse.class);
                                            BaseModelResponse baseModelResponse;
                                            Integer successCode;
                                            // The expected code STATUS_CODE_SUCCESS and the typed
                                            // model are set only on the zero branch.
                                            if (Integer.parseInt(guardText) != 0) {
                                                baseModelResponse = null;
                                                successCode = null;
                                            } else {
                                                baseModelResponse = (BaseModelResponse) typedResponse;
                                                successCode = CommunicationConstants.STATUS_CODE_SUCCESS;
                                            }
                                            // Any status other than the success code skips the
                                            // name dispatch and goes straight to the base class
                                            // handler through break delegate.
                                            if (successCode.equals(baseModelResponse.getStatusCode())) {
                                                serviceName = baseModelResponse.getServiceName();
                                                // The service name's hashCode is checked against
                                                // three constants, as a switch on strings would do.
                                                // The first match leads to the scan case, the second
                                                // to a case that is delegated and the third to the
                                                // document-type case. No match goes to noMatch. Each
                                                // hash match still compares the full string with
                                                // equals, because different strings can share a hash
                                                // code.
                                                int hashCode = serviceName.hashCode();
                                                if (hashCode != (0x3fba0596 ^ 0x9ca20e9 ^ 0xb3c10bc7)) {
                                                    if (hashCode != (0xbef9271 ^ 0x4ce0ec7 ^ 0x3160df6c)) {
                                                        if (hashCode != (0x66e83702 ^ 0x6ce719ca ^ 0x487e2bf4)) {
                                                            break noMatch;
                                                        }
                                                        // Each matched branch keeps the remainder hashCheck
                                                        // * k % hashCheck, which is zero for a non-zero
                                                        // hashCheck whose product does not overflow. The
                                                        // remainder only chooses which decoder builds the
                                                        // expected name.
                                                        int hashCheck = StringHelper.lastIndexOf();
                                                        documentTypeCheck = hashCheck * 2 % hashCheck;
                                                        break documentTypeHash;
                                                    }
                                                    int hashCheck = StringHelper.lastIndexOf();
                                                    otherCheck = hashCheck * 5 % hashCheck;
                                                    break otherHash;
                                                }
                                                int hashCheck = StringHelper.lastIndexOf();
                                                scanCheck = hashCheck * 4 % hashCheck;
                                                break scanHash;
                                            }
                                            break delegate;
                                        }
                                        // Error report for an empty event: error type 0 and
                                        // INVALID_COMMUNICATION_LIBRARY_RESPONSE_CODE go to
                                        // this.callback, the base class callback, not to
                                        // lambdaError. fallback holds the same Integer 0.
                                        coreCallback = this.callback;
                                        if (Integer.parseInt(guardText) != 0) {
                                            errorCode = null;
                                        } else {
                                            errorType = 0;
                                            fallback = errorType;
                                            errorCode = VsshCoreConstants.INVALID_COMMUNICATION_LIBRARY_RESPONSE_CODE;
                                        }
                                        guardValue = Integer.parseInt(guardText);
                                    } catch (CoreDocumentImp$ParseException caught) {
                                        e = caught;
                                        return;
                                    }
                                    // Worked example on the zero branch: shiftBase 3 raises
                                    // messageShift from 12 to 18. divisorPart 3 and divisorBase 3
                                    // give a divisor of 3 + 6 = 9, so the shift is 2. On the other
                                    // branch 4 + 4 + 4 = 12 is divided by 1 + 2 = 3, giving 4.
                                    int shiftStep = 10;
                                    String encodedState = DataUtils.decode("",
                                            (short) (ConstSourceH.seed() ^ (0x77b390d3 ^ 0x5fc89c5b ^ 0x287b78c0)));
                                    int messageCheck;
                                    try {
                                        int shiftBase;
                                        String guardState;
                                        if (guardValue != 0) {
                                            shiftBase = messageShift;
                                            guardState = guardText;
                                        } else {
                                            shiftStep = 12;
                                            shiftBase = 3;
                                            messageShift = 12;
                                            guardState = encodedState;
                                        }
                                        if (shiftStep != 0) {
                                            messageShift += shiftBase + shiftBase;
                                            guardState = guardText;
                                        } else {
                                            caseIndex = shiftStep + 10;
                                        }
                                        int divisorStep;
                                        int divisorPart;
                                        if (Integer.parseInt(guardState) != 0) {
                                            divisorStep = caseIndex + 13;
                                            divisorBase = 1;
                                            divisorPart = 1;
                                            encodedState = guardState;
                                        } else {
                                            divisorStep = caseIndex + 8;
                                            divisorPart = 3;
                                        }
                                        if (divisorStep != 0) {
                                            messageShift /= divisorBase + (divisorPart + divisorPart);
                                        } else {
                                            guardText = encodedState;
                                        }
                                        // On the zero branch errorCheck comes from
                                        // StringHelper.lastIndexOf() and checkFactor stays 2;
                                        // otherwise both are 1, which gives a remainder of 0.
                                        if (Integer.parseInt(guardText) != 0) {
                                            checkFactor = 1;
                                        } else {
                                            errorCheck = StringHelper.lastIndexOf();
                                        }
                                        messageCheck = errorCheck * checkFactor % errorCheck;
                                    } catch (CoreDocumentImp$ParseException caught) {
                                        e = caught;
                                        return;
                                    }
                                    String encodedMessage;
                                    // A zero remainder takes the NetworkHelper branch; otherwise
                                    // the CipherUtils text is shifted by 98.
                                    if (messageCheck == 0) {
                                        encodedMessage = NetworkHelper.decodeWithKeys("",
                                                (short) (SeedProviderN.seed() ^ (0x545f40cd ^ 0xaba0e06a)),
                                                (short) (SeedProviderN.seed() ^ (0x559b73f2 ^ 0xaa64e24e)));
                                    } else {
                                        String rawMessage = CipherUtils.decodeAlternate("",
                                                (short) (XorKeyProviderQY.seed() ^ (0x793cc996 ^ 0x6674a916 ^ 0xe0b789b6)));
                                        try {
                                            encodedMessage = StringHelper.lastIndexOf(98, rawMessage);
                                        } catch (CoreDocumentImp$ParseException caught) {
                                            e = caught;
                                            return;
                                        }
                                    }
                                    // The error goes out with the shift computed above, and the
                                    // method returns without calling the base class handler.
                                    try {
                                        coreCallback.onCoreError(errorType, errorCode,
                                                StringHelper.lastIndexOf(messageShift, encodedMessage));
                                        return;
                                    } catch (CoreDocumentImp$ParseException caught) {
                                        e = caught;
                                        return;
                                    }
                                }
                                String encodedName;
                                // The expected name for the first hash is built here and shifted
                                // by 2 before comparison. If they are equal caseIndex stays 0, the
                                // scan case; otherwise control continues at noMatch.
                                if (scanCheck == 0) {
                                    encodedName = CertificateLoader.decodeAlternate("",
                                            (short) (SeedProviderN.seed() ^ (0x66050a23 ^ 0x6ad0971e ^ 0xf32a5546)));
                                } else {
                                    String rawName = CipherUtils.decode("", (short) (SeedProviderA.seed() ^ (0x5d34283 ^ 0xfa2cb3d7)));
                                    try {
                                        encodedName = TextIndexHelper.indexOf(rawName, 0x89d1075 ^ 0x279d8162 ^ 0x2f00914b);
                                    } catch (CoreDocumentImp$ParseException caught) {
                                        e = caught;
                                        return;
                                    }
                                }
                                try {
                                    if (serviceName.equals(StringHelper.lastIndexOf(2, encodedName))) {
                                        break dispatch;
                                    }
                                    break noMatch;
                                } catch (CoreDocumentImp$ParseException caught) {
                                    e = caught;
                                    return;
                                }
                            }
                            String encodedName;
                            // The zero-remainder branch builds the expected name by subtracting,
                            // for each position, a KeyTable entry XORed with the position times
                            // secondMask plus firstMask, indexing KeyTable modulo its length.
                            if (otherCheck == 0) {
                                short firstMask = (short) (SeedProviderV.seed() ^ (0x352859b1 ^ 0xcad79b08));
                                short secondMask = (short) (SeedProviderV.seed() ^ (0x3078f6c8 ^ 0xcf87566a));
                                int[] codePoints = new int["".length()];
                                CodePointIterator iterator = new CodePointIterator("");
                                int index = 0;
                                while (iterator.hasNext()) {
                                    int codePoint = iterator.next();
                                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                                    codePoints[index] = decoder.fromOffset(decoder.toOffset(codePoint)
                                            - (KeyTable.values[index % KeyTable.values.length] ^ index * secondMask + firstMask));
                                    index++;
                                }
                                encodedName = new String(codePoints, 0, index);
                            } else {
                                String rawName = DataUtils.decodeWithKeys("",
                                        (short) (SeedProviderV.seed() ^ (0x66a44a7e ^ 0x60628295 ^ 0xf9397374)),
                                        (short) (SeedProviderV.seed() ^ (0x30f759ec ^ 0x16f9fdd2 ^ 0xd9f15c23)));
                                try {
                                    encodedName = StringHelper.lastIndexOf(98, rawName);
                                } catch (CoreDocumentImp$ParseException caught) {
                                    e = caught;
                                    return;
                                }
                            }
                            try {
                                // On a match caseIndex becomes 2. Dispatch then finds it is
                                // neither 0 nor 1 and passes the event to the base class.
                                if (serviceName.equals(StringHelper.lastIndexOf(messageShift, encodedName))) {
                                    caseIndex = 2;
                                    break dispatch;
                                }
                                break noMatch;
                            } catch (CoreDocumentImp$ParseException caught) {
                                e = caught;
                                return;
                            }
                        }
                        String encodedName;
                        // For the third hash, a non-zero remainder shifts the ZipUtil text by a
                        // computed amount; otherwise AppUtils supplies the text directly.
                        if (documentTypeCheck != 0) {
                            String rawName = ZipUtil.decodeWithKeysAlternate("",
                                    (short) (SeedProviderN.seed() ^ (0x3c57a0dd ^ 0xc3a83198)),
                                    (short) (SeedProviderN.seed() ^ (0x25e600e3 ^ 0xda19d9e0)));
                            try {
                                encodedName = StringHelper.lastIndexOf(0x3cc97c1e ^ 0x5ce23c10 ^ 0x602b4043, rawName);
                            } catch (CoreDocumentImp$ParseException caught) {
                                e = caught;
                                return;
                            }
                        } else {
                            encodedName = AppUtils.decodeWithKeys("",
                                    (short) (SeedProviderX.seed() ^ (0x4000bb86 ^ 0x7c8663e8 ^ 0x3c86c43e)),
                                    (short) (SeedProviderX.seed() ^ (0x3d6c8e76 ^ 0xaabc4a1 ^ 0x37c70745)));
                        }
                        try {
                            // On a match caseIndex becomes 1, the document-type case. Otherwise
                            // the try block ends and control falls out of the noMatch block like
                            // an unknown name.
                            if (serviceName.equals(StringHelper.lastIndexOf(3, encodedName))) {
                                caseIndex = 1;
                                break dispatch;
                            }
                        } catch (CoreDocumentImp$ParseException caught) {
                            e = caught;
                            return;
                        }
                    }
                    try {
                        // The three constants XOR to 0xffffffff, which is -1. Since that is
                        // neither 0 nor 1, an unrecognized name ends up in super.successEvent.
                        caseIndex = 0x76bfd1de ^ 0x221879ba ^ 0xab58579b;
                    } catch (CoreDocumentImp$ParseException caught) {
                        e = caught;
                        return;
                    }
                }
                try {
                    BaseResponse response;
                    LambdaSuccess successCallback;
                    // caseIndex 1 reads the reply as DocumentTypeResponse and caseIndex 0 as
                    // ScanDocumentModelResponse. Any other value delegates. On the zero branch the
                    // response is unwrapped from the BaseModelResponse.
                    if (caseIndex != 0) {
                        if (caseIndex != 1) {
                            break delegate;
                        }
                        BaseModelResponse baseResponseModel = baseEvent.getBaseResponseModel(DocumentTypeResponse.class);
                        response = (DocumentTypeResponse) (Integer.parseInt(guardText) == 0 ? baseResponseModel.getResponse()
                                : fallback);
                        // When the event has a header, its toString form is copied onto the
                        // response, so callers receive the raw headers as text.
                        if (baseEvent.getHeader() != null) {
                            response.setHeaders(baseEvent.getHeader().toString());
                        }
                        successCallback = this.documentTypeCallback;
                    } else {
                        BaseModelResponse baseResponseModel = baseEvent.getBaseResponseModel(ScanDocumentModelResponse.class);
                        response = (ScanDocumentModelResponse) (Integer.parseInt(guardText) == 0
                                ? baseResponseModel.getResponse() : fallback);
                        if (baseEvent.getHeader() != null) {
                            response.setHeaders(baseEvent.getHeader().toString());
                        }
                        successCallback = scanDocumentCallback;
                    }
                    // The chosen lambda is the one stored by the latest matching request, so an
                    // overlapping request of the same kind would receive this reply.
                    successCallback.lambdaSuccessResponse(response);
                    break handled;
                } catch (CoreDocumentImp$ParseException caught) {
                    e = caught;
                    return;
                }
            }
            try {
                // Reached for a non-success status, for the delegated service name and for
                // unrecognized names; the base class then decides what to do with the event.
                super.successEvent(baseEvent);
            } catch (CoreDocumentImp$ParseException caught) {
                e = caught;
                return;
            }
        }
        try {
            return;
        } catch (CoreDocumentImp$ParseException caught) {
            e = caught;
        }
    }

    /**
     * Needs both lambdas, and the success lambda is stored as lambdaGenericResponse. The image is
     * Base64-encoded and split by EncodeHelper.segmentImage. The first part is RSA-encrypted with
     * the model's public key and the second is sent as is, each under its own computed key,
     * followed by any additional data entries. Unlike the other two methods, responses are marked
     * unencrypted and secure requests disabled.
     */
    @Override
    public void uploadImage(UploadImageModel uploadImageData,
                            LambdaSuccess<CoreGenericModelResponse> lambdaSuccess,
                            LambdaError<CoreErrorModelResponse> lambdaError)
            throws CommunicationException, IOException {
        // logBase and logPart are read only by the missing-lambda logging tail; encryptStep starts
        // at 14 so the secure-request step runs even when guardText is non-zero.
        int logBase = 8;
        int logPart = 4;
        int encryptStep = 14;
        String altText = AppUtils.decode("", (short) (XorKeyProviderQY.seed() ^ (0xffc3b7f ^ 0xf0039662)));
        int flowStep = 0;
        String guardText = SigningUtils.decodeWithKeys("", (short) (SeedProviderE.seed() ^ (0x77e3e3fe ^ 0x5cd39697 ^ 0x2b30777a)),
                (short) (SeedProviderE.seed() ^ (0x7a6e037d ^ 0x7fb04695 ^ 0x5de3528)));
        if (lambdaSuccess != null && lambdaError != null) {
            this.lambdaError = lambdaError;
            this.lambdaGenericResponse = lambdaSuccess;
            // The model must be non-null and pass ValidationsHelper.isValidUploadImageModel before
            // any image work starts; otherwise requestParamsError runs.
            if (uploadImageData != null && ValidationsHelper.isValidUploadImageModel(uploadImageData)) {
                ProcessImageResponse processedResponse = EncodeHelper.segmentImage(
                        EncodeHelper.bitmapToBase64(uploadImageData.getImage()),
                        uploadImageData.getSegmentLength());
                // A null segmentation result stops the upload through requestParamsError before
                // anything is encrypted or sent.
                if (processedResponse == null) {
                    requestParamsError();
                    return;
                }
                CoreSecurityHelper securityHelper = new CoreSecurityHelper();
                int guardValue = Integer.parseInt(guardText);
                // stepIncrement is 0x3174a535 ^ 0x3174a53a = 15. On the zero branch it becomes
                // mapStep after the first part is encrypted.
                int stepIncrement = 0x3174a535 ^ 0x3174a53a;
                String guardState;
                int mapStep;
                String encryptedFirstPart;
                // Only the zero branch encrypts: the model's public key string is turned into a
                // key by KeyHelper, and encryptRsa applies it to the first image segment.
                if (guardValue != 0) {
                    guardState = guardText;
                    mapStep = 12;
                    encryptedFirstPart = null;
                } else {
                    encryptedFirstPart = securityHelper.encryptRsa(processedResponse.getFirstPart(),
                            KeyHelper.getPublicKeyFromString(KeyHelper.
                                    buildPublicKeyAsString(uploadImageData.getPublicKey())));
                    guardState = altText;
                    mapStep = stepIncrement;
                }
                HashMap<String, Object> newBody;
                BaseVsshCore target;
                int putStep;
                // mapStep is 12 or 15, never zero, so a new map is created. This upload never adds
                // to the body left by an earlier request.
                if (mapStep != 0) {
                    newBody = new HashMap<>();
                    target = this;
                    putStep = 0;
                    guardState = guardText;
                } else {
                    putStep = mapStep + 12;
                    encryptedFirstPart = null;
                    target = null;
                    newBody = null;
                }
                Map<String, Object> firstBody;
                // On the zero branch the new map becomes the inherited body, and firstBody aliases
                // it for the first put.
                if (Integer.parseInt(guardState) != 0) {
                    putStep += 12;
                    firstBody = null;
                } else {
                    target.body = newBody;
                    firstBody = body;
                    putStep += 11;
                }
                int secondKeyStep = 2;
                int keyCheck;
                int keyFactor;
                // keyCheck comes from TextIndexHelper.indexOf() with factor 2. With no overflow
                // the remainder is zero and ByteUtils.decodeAlternate supplies the first key text.
                if (putStep != 0) {
                    keyCheck = TextIndexHelper.indexOf();
                    keyFactor = 2;
                } else {
                    keyCheck = 1;
                    keyFactor = 1;
                }
                String encodedKey = keyFactor * keyCheck % keyCheck == 0
                        ? ByteUtils.decodeAlternate("", (short) (XorKeyProviderQY.seed() ^ (0x2b37f25e ^ 0x14d6aff9 ^ 0xc01ef47d)))
                        : TextIndexHelper.indexOf(CryptoUtils.decode("",
                        (short) (SeedProviderV.seed() ^ (0x345c42ae ^ 0xcba380d3))), SeedProviderV.seed() ^ 0x8bae9be6);
                int shiftStep;
                String keyState;
                int keyShift;
                int keyPart;
                // On the zero branch keyShift is seed-derived plus 4 + 4, then divided by 4 << 2 =
                // 16. For a seed value of 40 that is 48 / 16 = 3. Otherwise the shift is 1 + 1 + 1
                // = 3 and is not divided.
                if (Integer.parseInt(guardText) != 0) {
                    shiftStep = 14;
                    keyState = guardText;
                    keyShift = 1;
                    keyPart = 1;
                } else {
                    keyShift = SeedProviderV.seed() ^ (0x71ae1485 ^ 0xfa008f56);
                    keyPart = 4;
                    keyState = altText;
                    shiftStep = 11;
                }
                int divideStep;
                if (shiftStep != 0) {
                    keyShift += keyPart + keyPart;
                    keyPart = 4;
                    divideStep = 0;
                    keyState = guardText;
                } else {
                    divideStep = shiftStep + 13;
                }
                int firstPutStep;
                if (Integer.parseInt(keyState) != 0) {
                    firstPutStep = divideStep + 11;
                } else {
                    keyShift /= keyPart << 2;
                    firstPutStep = divideStep + 15;
                    keyState = altText;
                }
                int bodyStep;
                // firstPutStep is 11 or 15, so the encrypted first part is always stored under the
                // shifted key.
                if (firstPutStep != 0) {
                    firstBody.put(TextIndexHelper.indexOf(encodedKey, keyShift), encryptedFirstPart);
                    bodyStep = 0;
                    keyState = guardText;
                } else {
                    bodyStep = firstPutStep + 5;
                }
                int secondStep;
                Map<String, Object> secondBody;
                // secondBody aliases the same body map only on the zero branch.
                if (Integer.parseInt(keyState) != 0) {
                    secondStep = bodyStep + 14;
                    secondBody = null;
                } else {
                    secondBody = body;
                    secondStep = bodyStep + 13;
                }
                int secondKeyPart = 3;
                int secondCheck;
                int secondFactor;
                if (secondStep != 0) {
                    secondCheck = TextIndexHelper.indexOf();
                    secondFactor = 3;
                } else {
                    secondCheck = 1;
                    secondFactor = 1;
                }
                String secondKey;
                // With secondCheck non-zero and no overflow, secondCheck * 3 % secondCheck is zero
                // and SigningUtils supplies the second key text.
                if (secondFactor * secondCheck % secondCheck == 0) {
                    int highKey = SeedProviderX.seed() ^ (0x5ae1ac52 ^ 0x969418ea);
                    secondKey = SigningUtils.decodeWithKeysAlternate("", (short) (SeedProviderN.seed() ^ (0x7ca8145a ^ 0x1c265242 ^ 0x9f71e957)),
                            (short) (SeedProviderN.seed() ^ highKey));
                } else {
                    int highKey = SeedProviderV.seed() ^ 0x8baedcf1;
                    secondKey = StringHelper.lastIndexOf(0x7bc3fd16 ^ 0x10ec952 ^ 0x7acd3425,
                            ByteSocketUtils.decodeWithKeys("", (short) (ConstSourceH.seed() ^ (0x1ba862fa ^ 0xc0c436d ^ 0x17a44d9c)),
                            (short) (ConstSourceH.seed() ^ highKey)));
                }
                // Worked example on the zero branch: secondKeyPart grows from 3 to 3 + 3 + 3 = 9,
                // and secondShift becomes 187 + 9 = 196. The divisor is 17 + 17 + 17 = 51, so the
                // key is shifted by 196 / 51 = 3.
                String secondState;
                int secondShift;
                if (Integer.parseInt(guardText) != 0) {
                    secondState = guardText;
                    secondKeyPart = 1;
                    secondShift = 1;
                    secondKeyStep = 11;
                } else {
                    secondShift = 187;
                    secondState = altText;
                }
                int secondFlow;
                if (secondKeyStep != 0) {
                    secondKeyPart += secondKeyPart + secondKeyPart;
                    secondFlow = 0;
                    secondState = guardText;
                } else {
                    secondFlow = secondKeyStep + 7;
                }
                int secondDivisorPart;
                if (Integer.parseInt(secondState) != 0) {
                    secondFlow += stepIncrement;
                    secondDivisorPart = 0;
                } else {
                    secondShift += secondKeyPart;
                    secondFlow += 10;
                    secondDivisorPart = 17;
                    secondState = altText;
                }
                int secondDivisor;
                int secondPutStep;
                if (secondFlow != 0) {
                    secondDivisor = secondDivisorPart + (secondDivisorPart + secondDivisorPart);
                    secondPutStep = 0;
                    secondState = guardText;
                } else {
                    secondPutStep = secondFlow + 8;
                    secondDivisor = 1;
                }
                if (Integer.parseInt(secondState) == 0) {
                    secondKey = TextIndexHelper.indexOf(secondKey, secondShift / secondDivisor);
                }
                // secondPutStep is 0 at this point, so the condition holds and the unencrypted
                // second segment is always stored.
                if (secondPutStep + 13 != 0) {
                    secondBody.put(secondKey, processedResponse.getSecondPart());
                }
                // The extra entries are merged last. A key equal to one of the two image keys
                // therefore replaces that image part in the sent body.
                if (uploadImageData.getAdditionalData() != null && !uploadImageData.getAdditionalData().isEmpty()) {
                    body.putAll(uploadImageData.getAdditionalData());
                }
                // The manager is fetched without any guard. If none is available
                // CommunicationException is thrown after the body has already been built.
                CommunicationManager fetchedManager = CommunicationHelper.getInstance().getCommunicationManager();
                this.communicationManager = fetchedManager;
                if (fetchedManager == null) {
                    int messageCheck = TextIndexHelper.indexOf();
                    String encodedMessage;
                    // The remainder test picks the message source. The fallback loop subtracts
                    // messageMask XOR the position from each code point, and the result is shifted
                    // by 0x12b65067 ^ 0x12b6504c = 43.
                    if (messageCheck * 4 % messageCheck == 0) {
                        int messageKey = XorKeyProviderQY.seed() ^ (0x698d011a ^ 0x2a16649c);
                        encodedMessage = CryptoUtils.decodeAlternate("",
                                (short) (SeedProviderV.seed() ^ messageKey));
                    } else {
                        int messageShift = 0x12b65067 ^ 0x12b6504c;
                        short messageMask = (short) (XorKeyProviderQY.seed() ^ (0x40b92247 ^ 0xbf46add3));
                        int[] codePoints = new int[""
                                .length()];
                        CodePointIterator iterator = new CodePointIterator("");
                        int index = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.next();
                            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                            codePoints[index] = decoder.fromOffset(decoder.toOffset(codePoint) - (messageMask ^ index));
                            index++;
                        }
                        encodedMessage = StringHelper.lastIndexOf(messageShift, new String(codePoints, 0, index));
                    }
                    String message = TextIndexHelper.indexOf(encodedMessage, 4);
                    throw new CommunicationException(message);
                }
                String guardFlow;
                CoreDocumentImp encryptTarget;
                // On the zero branch responses are marked unencrypted. Because encryptStep is 14
                // or 11, disableSecureRequest(true) runs next in every case.
                if (Integer.parseInt(guardText) != 0) {
                    guardFlow = guardText;
                    encryptTarget = null;
                } else {
                    fetchedManager.isResponseEncrypted(false);
                    encryptTarget = this;
                    guardFlow = altText;
                    encryptStep = 11;
                }
                int sessionStep;
                if (encryptStep != 0) {
                    encryptTarget.communicationManager.disableSecureRequest(true);
                    sessionStep = 0;
                    guardFlow = guardText;
                } else {
                    sessionStep = encryptStep + 8;
                }
                int addStep;
                boolean addSessionId;
                CommunicationManager manager;
                if (Integer.parseInt(guardFlow) != 0) {
                    addStep = sessionStep + 5;
                    altText = guardFlow;
                    addSessionId = false;
                    manager = null;
                } else {
                    manager = this.communicationManager;
                    addStep = sessionStep + 5;
                    addSessionId = true;
                }
                // addStep is 5 on both branches, so the session-id flag is always applied and
                // guardText is not replaced.
                if (addStep != 0) {
                    manager.addSessionIdInEncryptedData(addSessionId);
                    manager = this.communicationManager;
                } else {
                    flowStep = addStep + 12;
                    guardText = altText;
                }
                int requestStep;
                CoreDocumentImp callbackTarget;
                // Registering this object as callback precedes the request, so the upload reply
                // reaches this class's handlers.
                if (Integer.parseInt(guardText) != 0) {
                    requestStep = flowStep + 10;
                    callbackTarget = null;
                } else {
                    manager.setCallback(this);
                    requestStep = flowStep + 13;
                    callbackTarget = this;
                }
                CommunicationManager requestManager;
                String api;
                if (requestStep != 0) {
                    requestManager = callbackTarget.communicationManager;
                    api = uploadImageData.getApi();
                } else {
                    api = null;
                    requestManager = null;
                }
                // The upload uses service code 1 with the model's API path and headers; the body
                // holds both segments and any extra entries.
                requestManager.consumeVsshService(1, api, uploadImageData.getHeaders(), body);
                return;
            }
            // Reached when the model is null or fails validation; the lambdas stored above remain
            // for requestParamsError.
            requestParamsError();
            return;
        }
        // Missing-lambda path: nothing is called back and only an error log entry is written under
        // logTag.
        String tag = CoreDocumentImp.logTag;
        int logCheck = TextIndexHelper.indexOf();
        String encodedLog;
        if (logCheck * 5 % logCheck == 0) {
            encodedLog = CertificateLoader.decode("",
                    (short) (SeedProviderJ.seed() ^ (0x609844de ^ 0x19fee15d ^ 0x7966dfd8)));
        } else {
            int firstKey = SeedProviderE.seed() ^ 0x6e4458ea;
            int secondKey = SeedProviderJ.seed() ^ 0x42b58d5;
            encodedLog = TextIndexHelper.indexOf(ZipUtil.decodeWithKeysAlternate("",
                    (short) (SeedProviderX.seed() ^ firstKey), (short) (SeedProviderX.seed() ^ secondKey)), 0x7b0ac1c3 ^ 0x7b0ac1bf);
        }
        int logBranch;
        int logShift;
        // Worked example on the zero branch: logShift starts at 30 and logBranch is 6, so the
        // reset is skipped. logShift then becomes 30 + 8 = 38 and logBase 4. With flowStep 13 the
        // divisor is 4 + 4 + 4 = 12, giving 3. On the other branch a non-zero logBranch gives 1 /
        // (8 + 1 + 1) = 0.
        if (Integer.parseInt(guardText) != 0) {
            logBranch = SeedProviderN.seed() ^ (0x5ae1e53b ^ 0x94970ed3);
            altText = guardText;
            logShift = 1;
        } else {
            logShift = 30;
            logBranch = 6;
        }
        if (logBranch == 0) {
            flowStep = logBranch + 14;
            logBase = 1;
            guardText = altText;
        }
        if (Integer.parseInt(guardText) != 0) {
            flowStep += 14;
            logPart = 1;
        } else {
            logShift += logBase;
            flowStep += 13;
            logBase = 4;
        }
        VsshLogger.logError(tag, TextIndexHelper.indexOf(encodedLog,
                logShift / (flowStep != 0 ? logBase + logPart + logPart : logBase)));
    }
}
