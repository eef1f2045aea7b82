/*
 * Runs three card operations (card account info, transactions and pay), each through a listener
 * overload or a three-lambda overload. Entry methods check their callbacks and model, store the
 * callbacks in fields, then call a send method. That method builds this.body from Gson JSON trees,
 * prints the request, takes the shared CommunicationManager from CommunicationHelper, sets this
 * object as its callback and calls consumeVsshService. The reply arrives in successEvent, which
 * picks the response type from the service name and notifies the stored listener or lambda. Keys,
 * texts and counters come from seed providers and decoded strings, and decoded strings parsed as
 * ints steer most branches.
 */
package com.zenrovan.vssh_android_core.card;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zenrovan.communication.events.BaseSuccessEvent;
import com.zenrovan.communication.helpers.CommunicationConstants;
import com.zenrovan.communication.managers.communicationmanager.CommunicationManager;
import com.zenrovan.communication.models.BaseModelResponse;
import com.zenrovan.utils.VsshLogger;
import com.zenrovan.vssh_android_core.TextIndexHelper;
import com.zenrovan.vssh_android_core.StringHelper;
import com.zenrovan.vssh_android_core.basecore.BaseResponse;
import com.zenrovan.vssh_android_core.basecore.BaseVsshCore;
import com.zenrovan.vssh_android_core.basecore.BaseVsshCoreCallback;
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
import com.zenrovan.vssh_android_core.utils.CommunicationHelper;
import com.zenrovan.vssh_android_core.utils.ValidationsHelper;
import com.zenrovan.vssh_android_core.utils.VsshCoreConstants;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import app.security.AppUtils;
import app.security.ByteSocketUtils;
import app.security.ByteUtils;
import app.security.CertificateLoader;
import security.CharDecoder;
import app.security.CipherUtils;
import security.CodePointIterator;
import app.security.CryptoUtils;
import app.security.DataUtils;
import security.KeyTable;
import app.security.NetworkHelper;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.SeedProviderJ;
import app.security.SeedProviderN;
import security.SeedProviderQ;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.SeedProviderZ;
import app.security.SigningUtils;
import app.security.ZipUtil;

public class CoreCardImp extends BaseVsshCore implements CoreCard {
    /**
     * Tag passed to VsshLogger.logError by every entry overload when a callback or lambda argument
     * is missing; it is filled once by the static initializer below, before any instance method
     * can run.
     */
    public static String logTag;
    /**
     * Manager used for the current request; each send method reads it from the CommunicationHelper
     * singleton, and successEvent writes it back into that singleton before handling a reply.
     */
    public CommunicationManager communicationManager;
    /**
     * Success lambda for card account info, stored by the lambda overload of cardAccountInfo and
     * read by successEvent only when cardCallback is null at the time the reply arrives.
     */
    public LambdaSuccess<CardAccountInfoResponse> cardAccountInfoSuccess;
    /**
     * Success lambda for transactions, set by the lambda overload of getTransactions; successEvent
     * calls it for a transactions reply when no listener is stored.
     */
    public LambdaSuccess<TransactionsResponse> transactionsSuccess;
    /**
     * Success lambda for pay, set by the lambda overload of pay; used by successEvent for a pay
     * reply when no listener is waiting.
     */
    public LambdaSuccess<PayResponse> paySuccess;
    /**
     * Listener set by the callback overloads; successEvent delivers one typed response to it and
     * then sets it back to null, so later replies fall through to the lambda fields unless a new
     * listener is registered.
     */
    public CoreCardCallback cardCallback;

    static {
        // Gives logTag a value before the decode call, so the field is never left in its default
        // state if that call throws during class initialization.
        logTag = "";
        int mask = SeedProviderX.seed() ^ 0xcc75ad43;
        // The two short keys are each a seed provider value XORed with a mask, so the resulting
        // tag depends on what SeedProviderN and SeedProviderX return at class load time.
        logTag = AppUtils.decodeStringKeyed("", (short) (SeedProviderN.seed() ^ mask),
                (short) (SeedProviderN.seed() ^ (0x482b7d55 ^ 0x337fd7f8 ^ 0x84ab028d)));
    }

    /**
     * Receives every reply from the CommunicationManager this object registered with setCallback.
     * A non-empty reply with a success status is matched to one of three services by its name and
     * parsed into the matching response type. Replies that match none go to
     * BaseVsshCore.successEvent. A null or empty reply ends in onCoreError on the base callback.
     */
    @Override
    public void successEvent(BaseSuccessEvent baseSuccessEvent) {
        // Hands this instance's manager back to the shared helper, so the helper and this object
        // point at the same manager after any reply.
        CommunicationHelper.getInstance().setCommunicationManager(communicationManager);
        int part = 8;
        int addend = 4;
        // Route number that marks the pay service; it is derived from a seed, so the pay branch
        // below compares against this variable rather than a literal.
        int payRoute = SeedProviderN.seed() ^ 0xce76ebe3;
        int route = 0;
        // Decoded guard string; throughout the method Integer.parseInt(guard) chooses between two
        // branches, and the zero branch is the one that assigns the objects later lines use.
        String guard = DataUtils.decode("", (short) (SeedProviderA.seed() ^ (0x2be8d5de ^ 0xd417792f)));
        int check = 1;
        Integer httpCode = null;
        // A reply counts as present only when the event, its raw response and that response's
        // content are all non-null and non-empty; anything else skips to the error report at the
        // end of the method.
        if (baseSuccessEvent != null && baseSuccessEvent.getResponse() != null && !baseSuccessEvent.getResponse().isEmpty()) {
            Object typedResponse = baseSuccessEvent.getTypedResponse(BaseModelResponse.class);
            BaseModelResponse baseModelResponse;
            Integer successCode;
            // With a zero guard the typed response is used as a BaseModelResponse and compared
            // against the success status constant from CommunicationConstants.
            if (Integer.parseInt(guard) != 0) {
                baseModelResponse = null;
                successCode = null;
            } else {
                baseModelResponse = (BaseModelResponse) typedResponse;
                successCode = CommunicationConstants.STATUS_CODE_SUCCESS;
            }
            // Integer.equals returns false for a null status code, so a reply without a status
            // code goes straight to the superclass handler instead of being routed.
            if (successCode.equals(baseModelResponse.getStatusCode())) {
                String serviceName = baseModelResponse.getServiceName();
                // The hash code only narrows the candidates; each branch then confirms with
                // String.equals against a decoded name, because different names can share a hash
                // code.
                int hashCode = serviceName.hashCode();
                // Select the response type from the service name; -1 means no match
                if (hashCode != (0x485f5710 ^ 0x5ab3d7d ^ 0x989871a6)) {
                    if (hashCode != (0x4721fc2a ^ 0x723ca9a8 ^ 0x351ce52a)) {
                        // The third candidate hash, itself seed-derived, marks the card account
                        // info service; route keeps its starting value 0 on a confirmed match and
                        // becomes -1 otherwise.
                        if (hashCode == (SeedProviderJ.seed() ^ (0xc6002fd ^ 0x20164f0))) {
                            int lastIndex = StringHelper.lastIndexOf();
                            String name;
                            // The product check picks which of two decoders yields the expected
                            // service name; a zero lastIndex here would make the remainder throw
                            // ArithmeticException.
                            if (lastIndex * 5 % lastIndex == 0) {
                                int keyMask = SeedProviderJ.seed() ^ (0x7f21279d ^ 0x84f5dbf9);
                                name = NetworkHelper.decode("",
                                        (short) (SeedProviderV.seed() ^ keyMask),
                                        (short) (SeedProviderV.seed() ^ (0x4e726f94 ^ 0x11b6f9ea ^ 0xa03b1400)));
                            } else {
                                name = TextIndexHelper.indexOf(CipherUtils.decodeString("",
                                        (short) (SeedProviderQ.seed() ^ (0x55eae2a0 ^ 0x129c64c2 ^ 0xb8894a4f))), payRoute);
                            }
                            // Only a mismatch changes route here, which is why route must start at
                            // 0: that initial value is what selects the card account info branch
                            // below.
                            if (!serviceName.equals(StringHelper.lastIndexOf(payRoute, name))) {
                                route = 0x7b1ee3c1 ^ 0x84e11c3e;
                            }
                        } else {
                            route = 0x7b1ee3c1 ^ 0x84e11c3e;
                        }
                    } else {
                        // The second candidate hash marks the pay service; a confirmed name sets
                        // route to payRoute, anything else to -1.
                        int lastIndex = StringHelper.lastIndexOf();
                        String name;
                        if (lastIndex * 5 % lastIndex == 0) {
                            int keyMask = SeedProviderJ.seed() ^ (0x27b7c5ba ^ 0x239ca9e9);
                            name = AppUtils.decodeString("", (short) (SeedProviderJ.seed() ^ keyMask));
                        } else {
                            int keyMask = SeedProviderZ.seed() ^ 0xa010a426;
                            int altKeyMask = SeedProviderQ.seed() ^ 0x439b5df2;
                            name = TextIndexHelper.indexOf(SigningUtils.decode("",
                                    (short) (SeedProviderQ.seed() ^ keyMask), (short) (SeedProviderQ.seed() ^ altKeyMask)), 0x55301515 ^ 0x55301563);
                        }
                        // The decoded name is first passed through StringHelper.lastIndexOf with
                        // the computed number, and the result is what the service name must equal.
                        if (serviceName.equals(StringHelper.lastIndexOf(0x76efb3aa ^ 0xf3825c7 ^ 0x79d79668, name))) {
                            route = payRoute;
                        } else {
                            route = 0x7b1ee3c1 ^ 0x84e11c3e;
                        }
                    }
                } else {
                    // The first candidate hash marks the transactions service; a confirmed name
                    // sets route to 1, otherwise -1.
                    int lastIndex = StringHelper.lastIndexOf();
                    String name;
                    if (lastIndex * 2 % lastIndex != 0) {
                        int keyMask = SeedProviderJ.seed() ^ (0xf4a198c ^ 0xb6109de);
                        name = StringHelper.lastIndexOf(8, ByteUtils.decode("", (short) (SeedProviderJ.seed() ^ keyMask)));
                    } else {
                        int keyMask = SeedProviderJ.seed() ^ 0x42b0419;
                        name = CryptoUtils.decodeString("", (short) (SeedProviderZ.seed() ^ keyMask));
                    }
                    // Same confirmation step as the other branches, here applying
                    // StringHelper.lastIndexOf with 4 to the decoded name before comparing.
                    if (serviceName.equals(StringHelper.lastIndexOf(4, name))) {
                        route = 1;
                    } else {
                        route = 0x7b1ee3c1 ^ 0x84e11c3e;
                    }
                }
                BaseResponse baseResponse;
                LambdaSuccess success;
                // Card account info reply: the body is parsed again as a CardAccountInfoResponse
                // and becomes the object handed to the listener or lambda.
                if (route == 0) {
                    BaseModelResponse responseModel = baseSuccessEvent.getBaseResponseModel(CardAccountInfoResponse.class);
                    CardAccountInfoResponse cardAccountInfoResponse = (CardAccountInfoResponse) (Integer.parseInt(guard) != 0 ? null
                            : responseModel.getResponse());
                    baseResponse = cardAccountInfoResponse;
                    // Response headers, when present, are copied onto the response as their
                    // toString text, so receivers get them as one string rather than a map.
                    if (baseSuccessEvent.getHeader() != null) {
                        baseResponse.setHeaders(baseSuccessEvent.getHeader().toString());
                    }
                    // A stored listener takes precedence; without one the reply goes to
                    // cardAccountInfoSuccess, which therefore must have been set by the lambda
                    // overload before the request was sent.
                    CoreCardCallback listener = this.cardCallback;
                    if (listener == null) {
                        success = this.cardAccountInfoSuccess;
                        success.lambdaSuccessResponse(baseResponse);
                        return;
                    }
                    listener.onCardAccountInfoResponse(cardAccountInfoResponse);
                    // Clearing the listener after delivery makes it one-shot: the next reply of
                    // any kind goes to the lambda fields unless a callback overload runs again
                    // first.
                    this.cardCallback = null;
                    return;
                }
                // Transactions reply, parsed as TransactionsResponse; delivery follows the same
                // listener-first, lambda-second rule as the other two routes.
                if (route == 1) {
                    try {
                        BaseModelResponse responseModel = baseSuccessEvent.getBaseResponseModel(TransactionsResponse.class);
                        TransactionsResponse transactionsResponse = (TransactionsResponse) (Integer.parseInt(guard) != 0 ? null
                                : responseModel.getResponse());
                        if (baseSuccessEvent.getHeader() != null) {
                            transactionsResponse.setHeaders(baseSuccessEvent.getHeader().toString());
                        }
                        CoreCardCallback listener = this.cardCallback;
                        if (listener == null) {
                            transactionsSuccess.lambdaSuccessResponse(transactionsResponse);
                            return;
                        }
                        listener.onTransactionsResponse(transactionsResponse);
                        this.cardCallback = null;
                        return;
                    } catch (CoreCardImp$Exception e) {
                        return;
                    }
                }
                // Pay reply, matched against the seed-derived payRoute rather than a literal;
                // parsed as PayResponse and delivered listener-first.
                if (route == payRoute) {
                    BaseModelResponse responseModel = baseSuccessEvent.getBaseResponseModel(PayResponse.class);
                    PayResponse payResponse = (PayResponse) (Integer.parseInt(guard) != 0 ? null
                            : responseModel.getResponse());
                    baseResponse = payResponse;
                    if (baseSuccessEvent.getHeader() != null) {
                        baseResponse.setHeaders(baseSuccessEvent.getHeader().toString());
                    }
                    CoreCardCallback listener = this.cardCallback;
                    if (listener == null) {
                        success = this.paySuccess;
                        success.lambdaSuccessResponse(baseResponse);
                        return;
                    }
                    listener.onPayResponse(payResponse);
                    this.cardCallback = null;
                    return;
                }
            }
            // Reached for a non-success status, an unknown service name (route -1) or a route that
            // none of the three blocks handled; the base class then decides what to report.
            super.successEvent(baseSuccessEvent);
            return;
        }
        // Error path for a null or empty reply: it reports through the base callback, so
        // this.callback must already be set; the lambda overloads do not set it.
        BaseVsshCoreCallback coreCallback = this.callback;
        int guardValue = Integer.parseInt(guard);
        int keyMask = SeedProviderZ.seed() ^ 0x5fef688e;
        String altGuard = SigningUtils.decodeKeyed("", (short) (SeedProviderZ.seed() ^ (0x1cc04073 ^ 0x1145d145 ^ 0xd85e341)),
                (short) (SeedProviderZ.seed() ^ keyMask));
        int step;
        String current;
        Integer errorCode;
        // With a zero guard the error carries HTTP code 0 and
        // INVALID_COMMUNICATION_LIBRARY_RESPONSE_CODE; the other branch leaves both codes null.
        if (guardValue != 0) {
            step = 12;
            current = guard;
            errorCode = null;
        } else {
            httpCode = 0;
            errorCode = VsshCoreConstants.INVALID_COMMUNICATION_LIBRARY_RESPONSE_CODE;
            step = 4;
            current = altGuard;
        }
        int numerator;
        int phase;
        // The steps below derive the number given to StringHelper.lastIndexOf with the message.
        // With a zero guard: numerator 120, plus addend 4 and 4 + 4 gives 132, then divided by 8 +
        // (8 + 8) = 24 gives 5.
        if (step != 0) {
            numerator = 120;
            current = guard;
            phase = 0;
        } else {
            phase = step + 4;
            numerator = 1;
        }
        int currentValue = Integer.parseInt(current);
        phase += 6;
        int term;
        if (currentValue != 0) {
            addend = 1;
            term = 1;
        } else {
            term = 4;
            current = altGuard;
        }
        if (phase != 0) {
            numerator += addend + (term + term);
            phase = 0;
            current = guard;
        } else {
            phase += 11;
        }
        int round;
        if (Integer.parseInt(current) != 0) {
            round = phase + 11;
            part = 0;
            altGuard = current;
        } else {
            round = phase + 6;
            route = 8;
        }
        if (round != 0) {
            numerator /= part + (route + part);
        } else {
            guard = altGuard;
        }
        if (Integer.parseInt(guard) != 0) {
            payRoute = 1;
        } else {
            check = StringHelper.lastIndexOf();
        }
        String message;
        // The product check selects one of two decoders for the error message; the second variant
        // also runs the decoded text through TextIndexHelper.indexOf.
        if (check * payRoute % check == 0) {
            int messageMask = SeedProviderN.seed() ^ 0xce768c01;
            message = ByteSocketUtils.decode("",
                    (short) (SeedProviderX.seed() ^ (0x3df9e06 ^ 0x3dfe124)), (short) (SeedProviderX.seed() ^ messageMask));
        } else {
            message = TextIndexHelper.indexOf(CryptoUtils.decode("",
                    (short) (SeedProviderN.seed() ^ (0x7cf6dacb ^ 0x556176a5 ^ 0xd6683a0b))), SeedProviderA.seed() ^ 0x47fd9461);
        }
        // The message is passed through StringHelper.lastIndexOf with the numerator traced above
        // before reaching onCoreError together with the HTTP and internal codes.
        coreCallback.onCoreError(httpCode, errorCode, StringHelper.lastIndexOf(numerator, message));
    }

    /**
     * Builds the pay request body and sends it. The amount is placed in a principal map under a
     * decoded key, and that map plus the model's additional data are stored in this.body as Gson
     * JSON trees. The URL text and body are printed, then the shared manager is configured and
     * consumeVsshService is called with the model's API and headers. A missing shared manager
     * throws CommunicationException before any request is made.
     */
    public final void sendPayRequest(PayModel payModel) throws CommunicationException {
        // Principal data map; with a zero guard principalData aliases it, so the amount put into
        // data later is what gets serialized under dataKey.
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> principalData = null;
        // Guard string for this method; each Integer.parseInt(guard) below chooses between a
        // working branch (value zero) and one that leaves references null.
        String guard = CipherUtils.decodeString("", (short) (SeedProviderE.seed() ^ (0x18a9574b ^ 0x7d9eff0a ^ 0x6537f578)));
        int dataStep;
        if (Integer.parseInt(guard) != 0) {
            dataStep = 13;
            data = null;
        } else {
            principalData = data;
            dataStep = 3;
        }
        int requestType = 1;
        int checkValue;
        int checkFactor;
        if (dataStep != 0) {
            checkValue = TextIndexHelper.indexOf();
            checkFactor = 5;
        } else {
            checkValue = 1;
            checkFactor = 1;
        }
        String amountKey;
        // Chooses one of two decoders for the key under which the amount is stored; the remainder
        // test throws ArithmeticException if checkValue is zero.
        if (checkFactor * checkValue % checkValue != 0) {
            int mask = SeedProviderQ.seed() ^ (0x18921a28 ^ 0xa4f681ce);
            amountKey = TextIndexHelper.indexOf(AppUtils.decodeString("",
                    (short) (SeedProviderX.seed() ^ mask)), SeedProviderQ.seed() ^ 0xbc649890);
        } else {
            int mask = SeedProviderE.seed() ^ (0x21963c85 ^ 0xb02dee14);
            amountKey = SigningUtils.decode("", (short) (SeedProviderV.seed() ^ (0x58c1876 ^ 0xfa73fbd9)), (short) (SeedProviderV.seed() ^ mask));
        }
        // Derives the number applied to amountKey. With a zero guard and a nonzero shift:
        // numerator 14 grows to 42, then 54; the divisor 7 + (7 + 7) = 21; so amountKey is passed
        // through TextIndexHelper.indexOf with 54 / 21 = 2.
        int guardValue = Integer.parseInt(guard);
        int increment = 0x4f67105a ^ 0x4f67105d;
        int shiftBase = 14;
        int shift = SeedProviderQ.seed() ^ (0x5797f5c0 ^ 0xebf36d2e);
        String altGuard = ByteUtils.decode("", (short) (SeedProviderJ.seed() ^ (0x3425dee ^ 0x3424f0a)));
        String current;
        int amountNumerator;
        int amountStep;
        int amountBase;
        if (guardValue != 0) {
            current = guard;
            amountNumerator = 1;
            amountStep = 9;
            amountBase = 0;
        } else {
            amountBase = increment;
            amountNumerator = 14;
            amountStep = shift;
            current = altGuard;
        }
        int amountDivisor;
        if (amountStep != 0) {
            amountDivisor = amountBase << 2;
            current = guard;
            amountStep = 0;
        } else {
            amountStep += 6;
            amountDivisor = 1;
        }
        int currentValue = Integer.parseInt(current);
        int suffixStep = 4;
        int amountAddend;
        if (currentValue != 0) {
            amountStep += 9;
            amountAddend = 1;
        } else {
            amountNumerator += amountDivisor;
            amountStep += 14;
            current = altGuard;
            amountDivisor = 4;
            amountAddend = 4;
        }
        int divisorStep;
        if (amountStep != 0) {
            amountDivisor = amountDivisor + amountAddend + amountAddend;
            current = guard;
            divisorStep = 0;
        } else {
            divisorStep = amountStep + 4;
        }
        int nextValue = Integer.parseInt(current);
        int bodyKeyTerm = 11;
        int sumStep;
        int sumPart;
        int sumCopy;
        if (nextValue != 0) {
            sumStep = divisorStep + 13;
            sumPart = 0;
            sumCopy = 0;
        } else {
            amountNumerator += amountDivisor;
            sumStep = divisorStep + 11;
            sumPart = increment;
            sumCopy = sumPart;
            current = altGuard;
        }
        int additionalTerm = SeedProviderV.seed() ^ (0x24120f19 ^ 0xafbc94d8);
        int amountDenominator;
        int keyStep;
        if (sumStep != 0) {
            amountDenominator = sumPart + (sumCopy + sumPart);
            current = guard;
            keyStep = 0;
        } else {
            keyStep = sumStep + 10;
            amountDenominator = 1;
        }
        int keyValue = Integer.parseInt(current);
        int sslStep = 15;
        int putStep;
        if (keyValue != 0) {
            putStep = keyStep + 15;
        } else {
            amountKey = TextIndexHelper.indexOf(amountKey, amountNumerator / amountDenominator);
            putStep = keyStep + 10;
            current = altGuard;
        }
        int bodyStep;
        if (putStep != 0) {
            // Stores the model's amount under the computed key; payModel.getAmount() is non-null
            // here because both pay overloads check it before calling this method.
            data.put(amountKey, payModel.getAmount());
            current = guard;
            bodyStep = 0;
        } else {
            bodyStep = putStep + 15;
        }
        HashMap<String, Object> newBody;
        BaseVsshCore core;
        // A fresh HashMap replaces the inherited body on every call, so keys from an earlier
        // request never leak into this one; the base class field is written through core, which is
        // this object.
        if (Integer.parseInt(current) != 0) {
            bodyStep += 12;
            newBody = null;
            core = null;
        } else {
            newBody = new HashMap<>();
            bodyStep += 14;
            core = this;
            current = altGuard;
        }
        Map<String, Object> requestBody;
        if (bodyStep != 0) {
            core.body = newBody;
            requestBody = this.body;
            current = guard;
        } else {
            requestBody = null;
        }
        int bodyCheck;
        int bodyFactor;
        if (Integer.parseInt(current) != 0) {
            bodyCheck = 1;
            bodyFactor = 1;
        } else {
            bodyCheck = TextIndexHelper.indexOf();
            bodyFactor = 3;
        }
        String dataKey;
        // Decodes the key for the principal data point by point: each code point is mapped to a
        // value by CharDecoder, shifted by the seed combined with its index, and mapped back.
        if (bodyFactor * bodyCheck % bodyCheck == 0) {
            int mask = SeedProviderE.seed() ^ (0x695ba7b6 ^ 0x71f8951);
            short seed = (short) (SeedProviderZ.seed() ^ mask);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                codePoints[index] = decoder.fromValue((seed ^ index) + decoder.toValue(codePoint));
                index++;
            }
            dataKey = new String(codePoints, 0, index);
        } else {
            short seed = (short) (SeedProviderE.seed() ^ (0x181c2af6 ^ 0x401fef1c ^ 0x5803c58c));
            short offsetSeed = (short) (SeedProviderE.seed() ^ (0x12131fbf ^ 0x12134771));
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                codePoints[index] = decoder.fromValue(seed + index + decoder.toValue(codePoint) - offsetSeed);
                index++;
            }
            dataKey = TextIndexHelper.indexOf(new String(codePoints, 0, index), 0x7dd3d6c9 ^ 0x382a77d1 ^ 0x45f9a106);
        }
        // Derives the number applied to dataKey. With a zero guard, 55 plus addend 8 gives 63, and
        // the divisor is 11 + 11 = 22, so dataKey is passed through TextIndexHelper.indexOf with
        // 63 / 22 = 2.
        int dataValue = Integer.parseInt(guard);
        int prefixStep = 8;
        String dataGuard;
        int dataNumerator;
        int dataStage;
        if (dataValue != 0) {
            dataGuard = guard;
            dataNumerator = 1;
            dataStage = 8;
        } else {
            dataNumerator = 0x50e41aee ^ 0x50e41ad9;
            dataStage = increment;
            dataGuard = altGuard;
        }
        int dataAddend;
        int dataKeyStep;
        if (dataStage != 0) {
            dataGuard = guard;
            dataAddend = 8;
            dataKeyStep = 0;
        } else {
            dataKeyStep = dataStage + 12;
            dataAddend = 1;
        }
        int dataTerm;
        if (Integer.parseInt(dataGuard) != 0) {
            dataKeyStep += 12;
            bodyKeyTerm = 0;
            dataTerm = 0;
        } else {
            dataNumerator += dataAddend;
            dataKeyStep += 13;
            dataGuard = altGuard;
            dataTerm = 11;
        }
        int parserStep;
        if (dataKeyStep != 0) {
            dataKey = TextIndexHelper.indexOf(dataKey, dataNumerator / (bodyKeyTerm + dataTerm));
            dataGuard = guard;
            parserStep = 0;
        } else {
            parserStep = dataKeyStep + 15;
        }
        int gsonStep;
        JsonParser parser;
        if (Integer.parseInt(dataGuard) != 0) {
            gsonStep = parserStep + 6;
            parser = null;
        } else {
            // Parser and Gson work as a pair: Gson turns the Java map into JSON text and
            // JsonParser turns that text into a JsonElement, so the body holds JSON trees rather
            // than raw Java objects.
            parser = new JsonParser();
            gsonStep = parserStep + 6;
            dataGuard = altGuard;
        }
        Gson gson;
        int jsonStep;
        if (gsonStep != 0) {
            gson = new Gson();
            dataGuard = guard;
            jsonStep = 0;
        } else {
            jsonStep = gsonStep + 13;
            gson = null;
        }
        String dataJson;
        if (Integer.parseInt(dataGuard) != 0) {
            jsonStep += 14;
            dataJson = null;
        } else {
            // Serializes principalData, the same map that received the amount, not the empty body
            // map.
            dataJson = gson.toJson(principalData);
            jsonStep += 7;
            dataGuard = altGuard;
        }
        if (jsonStep != 0) {
            // Puts the principal JSON tree into the body under dataKey; requestBody is this.body
            // as assigned just above.
            requestBody.put(dataKey, parser.parse(dataJson));
            dataGuard = guard;
        }
        int additionalCheck;
        Map<String, Object> bodyMap;
        if (Integer.parseInt(dataGuard) != 0) {
            additionalCheck = 1;
            bodyMap = null;
        } else {
            bodyMap = this.body;
            additionalCheck = TextIndexHelper.indexOf();
        }
        String additionalKey;
        // Chooses a decoder for the key of the additional data entry; a zero additionalCheck would
        // make this remainder throw ArithmeticException.
        if (additionalCheck * 5 % additionalCheck != 0) {
            int shiftValue = 0x693ea5b5 ^ 0x5f336818 ^ 0x360dcdc7;
            short seed = (short) (SeedProviderA.seed() ^ (0x7d6707f0 ^ 0x65f153b2 ^ 0xe769af20));
            short offsetSeed = (short) (SeedProviderA.seed() ^ (0x4012439 ^ 0xfbfe906e));
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                codePoints[index] = decoder.fromValue(seed + index + decoder.toValue(codePoint) + offsetSeed);
                index++;
            }
            additionalKey = StringHelper.lastIndexOf(shiftValue, new String(codePoints, 0, index));
        } else {
            additionalKey = CryptoUtils.decode("",
                    (short) (SeedProviderX.seed() ^ (0x6b214a2a ^ 0x6b21429d)));
        }
        String additionalGuard;
        int additionalNumerator;
        int additionalAddend;
        int additionalStage;
        if (Integer.parseInt(guard) != 0) {
            additionalGuard = guard;
            additionalNumerator = 1;
            additionalAddend = 1;
            additionalStage = 8;
        } else {
            // With a zero guard the numerator starts from a seed value and grows by 3 + 3; the
            // later divisor is three times additionalTerm, so additionalKey gets (seed value + 6)
            // / (3 × additionalTerm).
            additionalNumerator = SeedProviderN.seed() ^ 0xce76eb4b;
            additionalAddend = 3;
            additionalStage = 9;
            additionalGuard = altGuard;
        }
        int additionalStep;
        if (additionalStage != 0) {
            additionalNumerator += additionalAddend + additionalAddend;
            additionalGuard = guard;
            additionalStep = 0;
        } else {
            additionalStep = additionalStage + 9;
            additionalTerm = 0;
        }
        int additionalDenominator;
        if (Integer.parseInt(additionalGuard) != 0) {
            additionalStep += 6;
            additionalDenominator = 1;
        } else {
            additionalDenominator = additionalTerm + additionalTerm;
            additionalStep += 3;
            additionalGuard = altGuard;
        }
        int additionalParserStep;
        if (additionalStep != 0) {
            additionalKey = TextIndexHelper.indexOf(additionalKey, additionalNumerator / (additionalTerm + additionalDenominator));
            additionalGuard = guard;
            additionalParserStep = 0;
        } else {
            additionalParserStep = additionalStep + 14;
        }
        JsonParser additionalParser;
        if (Integer.parseInt(additionalGuard) != 0) {
            additionalParserStep += 12;
            additionalParser = null;
        } else {
            additionalParser = new JsonParser();
            additionalParserStep += 13;
            additionalGuard = altGuard;
        }
        Gson additionalGson;
        int additionalJsonStep;
        if (additionalParserStep != 0) {
            additionalGson = new Gson();
            additionalJsonStep = 0;
            additionalGuard = guard;
        } else {
            additionalJsonStep = additionalParserStep + increment;
            additionalGson = null;
        }
        String additionalJson;
        if (Integer.parseInt(additionalGuard) != 0) {
            additionalJsonStep += 6;
            additionalJson = null;
        } else {
            // The model's additional data is serialized as is; pay does not check it for null or
            // empty, unlike the transactions request.
            additionalJson = additionalGson.toJson(payModel.getAdditionalData());
            additionalJsonStep += 9;
            additionalGuard = altGuard;
        }
        int printStep;
        if (additionalJsonStep != 0) {
            // Adds the additional-data JSON tree to the same body map, so the body ends with two
            // entries: principal data and additional data.
            bodyMap.put(additionalKey, additionalParser.parse(additionalJson));
            additionalGuard = guard;
            printStep = 0;
        } else {
            printStep = additionalJsonStep + 11;
        }
        int streamStep;
        PrintStream stream;
        StringBuilder builder;
        if (Integer.parseInt(additionalGuard) != 0) {
            streamStep = printStep + 11;
            stream = null;
            builder = null;
        } else {
            // Builds a line for standard output made of a prefix, the API, a separator and the
            // body text.
            stream = System.out;
            builder = new StringBuilder();
            streamStep = printStep + 6;
        }
        int prefixCheck;
        int prefixFactor;
        if (streamStep != 0) {
            prefixCheck = TextIndexHelper.indexOf();
            prefixFactor = 4;
        } else {
            prefixCheck = 1;
            prefixFactor = 1;
        }
        String prefix;
        // Decodes the prefix text by subtracting the seed XORed with each index from every code
        // point value.
        if (prefixFactor * prefixCheck % prefixCheck == 0) {
            int mask = SeedProviderA.seed() ^ 0x47fdbd01;
            short seed = (short) (SeedProviderX.seed() ^ mask);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                codePoints[index] = decoder.fromValue(decoder.toValue(codePoint) - (seed ^ index));
                index++;
            }
            prefix = new String(codePoints, 0, index);
        } else {
            int shiftValue = SeedProviderQ.seed() ^ 0xbc649894;
            int mask = SeedProviderZ.seed() ^ 0xa01088cb;
            prefix = StringHelper.lastIndexOf(shiftValue, CertificateLoader.decodeString("", (short) (SeedProviderQ.seed() ^ mask)));
        }
        String prefixGuard;
        int prefixNumerator;
        int prefixAddend;
        if (Integer.parseInt(guard) != 0) {
            prefixGuard = guard;
            prefixNumerator = 1;
            prefixAddend = 1;
            prefixStep = 14;
        } else {
            // With a zero guard prefixNumerator is 28, becomes 28 + 4 + 4 = 36 and is divided by 4
            // << 2 = 16, so the prefix is passed through TextIndexHelper.indexOf with 2.
            prefixNumerator = 0x2cc4fcb2 ^ 0x25deeb4 ^ 0x2e99121a;
            prefixGuard = altGuard;
            prefixAddend = 4;
        }
        int prefixStage;
        if (prefixStep != 0) {
            prefixNumerator += prefixAddend + prefixAddend;
            prefixGuard = guard;
            prefixAddend = 4;
            prefixStage = 0;
        } else {
            prefixStage = prefixStep + 8;
        }
        int prefixDivideStep;
        if (Integer.parseInt(prefixGuard) != 0) {
            prefixDivideStep = prefixStage + increment;
        } else {
            prefixNumerator /= prefixAddend << 2;
            prefixDivideStep = prefixStage + 9;
            prefixGuard = altGuard;
        }
        int apiStep;
        if (prefixDivideStep != 0) {
            builder.append(TextIndexHelper.indexOf(prefix, prefixNumerator));
            prefixGuard = guard;
            apiStep = 0;
        } else {
            apiStep = prefixDivideStep + 13;
        }
        if (Integer.parseInt(prefixGuard) != 0) {
            apiStep += 11;
        } else {
            // The API from the model follows the prefix directly, and the same API string is used
            // later as the request target.
            builder.append(payModel.getApi());
            apiStep += 5;
        }
        int separatorCheck;
        int separatorFactor;
        if (apiStep != 0) {
            separatorCheck = TextIndexHelper.indexOf();
            separatorFactor = 5;
        } else {
            separatorCheck = 1;
            separatorFactor = 1;
        }
        String separator;
        // Chooses a decoder for the separator text between API and body; checks the remainder the
        // same way as the other selectors.
        if (separatorFactor * separatorCheck % separatorCheck == 0) {
            int mask = SeedProviderA.seed() ^ 0xb80216c1;
            separator = ZipUtil.decodeKeyed("", (short) (SeedProviderA.seed() ^ (0x6cf044c5 ^ 0x930f98de)),
                    (short) (SeedProviderA.seed() ^ mask));
        } else {
            int mask = SeedProviderE.seed() ^ (0x8fdd281 ^ 0x66b9b7e9);
            separator = TextIndexHelper.indexOf(AppUtils.decodeStringKeyed("",
                    (short) (SeedProviderE.seed() ^ (0x489e3356 ^ 0x79a44dba ^ 0x313a5be7)), (short) (SeedProviderE.seed() ^ mask)),
                    0x147f0c39 ^ 0x60b754bf ^ 0x74c858e2);
        }
        String separatorGuard;
        int separatorNumerator;
        int separatorBase;
        int separatorShift;
        if (Integer.parseInt(guard) != 0) {
            separatorGuard = guard;
            separatorNumerator = 1;
            separatorBase = 1;
            separatorShift = 1;
        } else {
            // With a zero guard the separator number is a seed value plus 4 << shift, divided by
            // 14 << shift; suffixStep is set to increment so the addition branch runs.
            separatorNumerator = SeedProviderV.seed() ^ 0x8bae9aff;
            separatorShift = shift;
            separatorGuard = altGuard;
            separatorBase = 4;
            suffixStep = increment;
        }
        int separatorStep;
        if (suffixStep != 0) {
            separatorNumerator += separatorBase << separatorShift;
            separatorGuard = guard;
            separatorStep = 0;
        } else {
            separatorStep = suffixStep + 14;
            shiftBase = 0;
        }
        int separatorDivideStep;
        if (Integer.parseInt(separatorGuard) != 0) {
            separatorDivideStep = separatorStep + 7;
        } else {
            separatorNumerator /= shiftBase << shift;
            separatorDivideStep = separatorStep + 12;
            separatorGuard = altGuard;
        }
        int bodyTextStep;
        if (separatorDivideStep != 0) {
            builder.append(TextIndexHelper.indexOf(separator, separatorNumerator));
            separatorGuard = guard;
            bodyTextStep = 0;
        } else {
            bodyTextStep = separatorDivideStep + 14;
        }
        String bodyText;
        if (Integer.parseInt(separatorGuard) != 0) {
            bodyTextStep += 5;
            bodyText = null;
        } else {
            // The body is printed with Map.toString, so JSON elements appear in their own string
            // form after the separator.
            bodyText = this.body.toString();
            bodyTextStep += 15;
            separatorGuard = altGuard;
        }
        if (bodyTextStep != 0) {
            stream.println(builder.append(bodyText).toString());
            separatorGuard = guard;
        }
        CommunicationManager manager;
        CoreCardImp owner;
        if (Integer.parseInt(separatorGuard) != 0) {
            manager = null;
            owner = null;
        } else {
            // The manager is fetched only now, after the body is built; a manager set on the
            // helper by successEvent of an earlier reply is what gets reused here.
            manager = CommunicationHelper.getInstance().getCommunicationManager();
            owner = this;
        }
        owner.communicationManager = manager;
        CommunicationManager currentManager = this.communicationManager;
        // Without a shared manager the request cannot go out: the decoded message is passed
        // through TextIndexHelper.indexOf with shift and thrown as CommunicationException, leaving
        // the new body in place but nothing sent.
        if (currentManager == null) {
            int errorCheck = TextIndexHelper.indexOf();
            String message;
            if (errorCheck * 2 % errorCheck != 0) {
                message = StringHelper.lastIndexOf(0x612ac319 ^ 0x95ad87e ^ 0x68701b78,
                        ZipUtil.decodeText("",
                        (short) (SeedProviderJ.seed() ^ (0x5c9bc2fe ^ 0x5c9bdcd0)),
                        (short) (SeedProviderJ.seed() ^ (0x2e2fc5 ^ 0x4a475a0a ^ 0x4a69226e))));
            } else {
                short seedLow = (short) (SeedProviderA.seed() ^ (0xe9c97c ^ 0xff1600f5));
                short seedHigh = (short) (SeedProviderA.seed() ^ (0x75203b52 ^ 0x8adf8e05));
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    int value = decoder.toValue(codePoint);
                    // Decoding variant that mixes a KeyTable entry chosen by index modulo the
                    // table length with both seeds before adding it to each code point value.
                    codePoints[index] = decoder.fromValue((KeyTable.keys[index % KeyTable.keys.length] ^ seedLow + seedLow + index * seedHigh) + value);
                    index++;
                }
                message = new String(codePoints, 0, index);
            }
            String errorMessage = TextIndexHelper.indexOf(message, shift);
            throw new CommunicationException(errorMessage);
        }
        String sslGuard;
        CoreCardImp sslOwner;
        if (Integer.parseInt(guard) != 0) {
            sslGuard = guard;
            sslOwner = null;
        } else {
            // With a zero guard the manager is configured in a fixed order before sending: pinning
            // on, response encryption on, disableSecureRequest(false), session id in encrypted
            // data, then this object as callback.
            currentManager.setEnableRequestWithSSLPinning(true);
            sslOwner = this;
            sslStep = shift;
            sslGuard = altGuard;
        }
        int encryptStep;
        if (sslStep != 0) {
            sslOwner.communicationManager.isResponseEncrypted(true);
            sslGuard = guard;
            encryptStep = 0;
        } else {
            encryptStep = sslStep + 9;
        }
        CommunicationManager configManager;
        if (Integer.parseInt(sslGuard) != 0) {
            encryptStep += 15;
            configManager = null;
        } else {
            configManager = this.communicationManager;
            encryptStep += shift;
            sslGuard = altGuard;
        }
        int selectedType = 0;
        int sessionStep;
        if (encryptStep != 0) {
            configManager.disableSecureRequest(false);
            configManager = this.communicationManager;
            sslGuard = guard;
            sessionStep = 0;
        } else {
            sessionStep = encryptStep + 12;
        }
        CoreCardImp callbackOwner;
        if (Integer.parseInt(sslGuard) != 0) {
            sessionStep += 8;
            altGuard = sslGuard;
            callbackOwner = null;
        } else {
            configManager.addSessionIdInEncryptedData(true);
            sessionStep += 8;
            callbackOwner = this;
        }
        int requestStep;
        if (sessionStep != 0) {
            // Registers this object as the manager's callback, which is how the reply reaches
            // successEvent; it must happen before consumeVsshService or the reply would go to
            // another listener.
            callbackOwner.communicationManager.setCallback(this);
            requestStep = 0;
        } else {
            requestStep = sessionStep + 5;
            guard = altGuard;
        }
        CommunicationManager requestManager;
        if (Integer.parseInt(guard) != 0) {
            requestStep += 6;
            requestManager = null;
        } else {
            requestManager = this.communicationManager;
            requestStep += shift;
            selectedType = 1;
        }
        String api;
        Map<String, String> headers;
        if (requestStep != 0) {
            // Target and headers come straight from the model; requestType is 1 when the guard was
            // zero.
            api = payModel.getApi();
            headers = payModel.getHeaders();
            requestType = selectedType;
        } else {
            headers = null;
            api = null;
        }
        // Sends the request with the body built above; the reply is asynchronous and handled in
        // successEvent.
        requestManager.consumeVsshService(requestType, api, headers, this.body);
    }

    /**
     * Builds the transactions request. The index and size limit are stored under decoded keys in a
     * principal map, whose JSON tree goes into a fresh this.body. The additional data is added
     * only when it is non-empty. The method prints the request text, configures the shared manager
     * the same way as pay and sends to the API joined with a decoded path suffix.
     */
    public final void sendTransactionsRequest(TransactionsModel transactionsModel) throws CommunicationException {
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> principalData = null;
        int guardMask = SeedProviderJ.seed() ^ 0xfbd4cbd9;
        short guardSeed = (short) (SeedProviderA.seed() ^ guardMask);
        // Decode the protected literal character by character
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            // Each code point value is reduced by a KeyTable entry (chosen by index modulo table
            // length) XORed with the seed plus the index.
            codePoints[index] = decoder.fromValue(decoder.toValue(codePoint) - (KeyTable.keys[index % KeyTable.keys.length] ^ guardSeed + index));
            index++;
        }
        // The decoded guard controls the two-way branches in the rest of the method; the zero
        // branch fills in data and principalData.
        String guard = new String(codePoints, 0, index);
        int guardValue = Integer.parseInt(guard);
        int pathAddend = 4;
        int dataStep;
        if (guardValue != 0) {
            dataStep = 4;
            data = null;
        } else {
            principalData = data;
            dataStep = 6;
        }
        int pathDivisor = 1;
        int checkValue;
        int checkFactor;
        if (dataStep != 0) {
            checkValue = TextIndexHelper.indexOf();
            checkFactor = 5;
        } else {
            checkValue = 1;
            checkFactor = 1;
        }
        String indexKey;
        // Chooses a decoder for the key under which the transactions index is stored; checkValue
        // must be nonzero for the remainder to be defined.
        if (checkFactor * checkValue % checkValue != 0) {
            int keyMask = SeedProviderA.seed() ^ 0xb802130f;
            indexKey = TextIndexHelper.indexOf(CipherUtils.decode("", (short) (SeedProviderA.seed() ^ keyMask)),
                    SeedProviderQ.seed() ^ 0xbc6498df);
        } else {
            indexKey = DataUtils.decode("", (short) (SeedProviderV.seed() ^ (0x764e02ab ^ 0x89b1c89a)));
        }
        int currentValue = Integer.parseInt(guard);
        int shiftStep = SeedProviderE.seed() ^ 0x6e4413d1;
        int indexBase = 10;
        int altMask = SeedProviderA.seed() ^ (0x3c74313c ^ 0x7b89810c);
        String altGuard = NetworkHelper.decode("", (short) (SeedProviderZ.seed() ^ (0x4d0f0d4a ^ 0x2eda10e7 ^ 0x63d57137)), (short) (SeedProviderZ.seed() ^ altMask));
        int pathStep = 0;
        String current;
        int indexNumerator;
        int indexStage;
        if (currentValue != 0) {
            current = guard;
            indexNumerator = 1;
            indexStage = 9;
            indexBase = 0;
        } else {
            // With a zero guard and nonzero shiftStep: numerator 20 plus 40 gives 60, plus 12
            // gives 72; the denominator is 6 + 6 + 6 = 18; so indexKey is passed through
            // TextIndexHelper.indexOf with 72 / 18 = 4.
            indexNumerator = 20;
            indexStage = shiftStep;
            current = altGuard;
        }
        int suffixBits = 2;
        int suffixStage = 12;
        int indexAddend;
        int indexStep;
        if (indexStage != 0) {
            indexAddend = indexBase << 2;
            current = guard;
            indexStep = 0;
        } else {
            indexStep = indexStage + 12;
            indexAddend = 1;
        }
        int indexTerm;
        if (Integer.parseInt(current) != 0) {
            indexStep += 10;
            indexTerm = 1;
        } else {
            indexNumerator += indexAddend;
            indexStep += 4;
            indexAddend = 4;
            indexTerm = 4;
            current = altGuard;
        }
        int sslStep = 8;
        if (indexStep != 0) {
            indexAddend = indexAddend + indexTerm + indexTerm;
            current = guard;
            indexStep = 0;
        } else {
            indexStep += 8;
        }
        int nextValue = Integer.parseInt(current);
        int middleStage = 7;
        int sumStep;
        int sumPart;
        if (nextValue != 0) {
            sumStep = indexStep + 7;
            sumPart = 0;
        } else {
            indexNumerator += indexAddend;
            sumStep = indexStep + 14;
            sumPart = 6;
            current = altGuard;
        }
        int additionalStage = 13;
        int indexDenominator;
        int keyStep;
        if (sumStep != 0) {
            indexDenominator = sumPart + (sumPart + sumPart);
            current = guard;
            keyStep = 0;
        } else {
            keyStep = sumStep + 13;
            indexDenominator = 1;
        }
        int keyValue = Integer.parseInt(current);
        int limitStage = 15;
        int putStep;
        if (keyValue != 0) {
            putStep = keyStep + 14;
        } else {
            indexKey = TextIndexHelper.indexOf(indexKey, indexNumerator / indexDenominator);
            putStep = keyStep + 15;
            current = altGuard;
        }
        int principalStep;
        if (putStep != 0) {
            // Stores the model's index under indexKey in the principal map before the map is
            // serialized.
            data.put(indexKey, transactionsModel.getIndex());
            current = guard;
            principalStep = 0;
        } else {
            principalStep = putStep + 8;
        }
        int limitCheckStep;
        Map<String, Object> principal;
        if (Integer.parseInt(current) != 0) {
            limitCheckStep = principalStep + 10;
            principal = null;
        } else {
            principal = principalData;
            limitCheckStep = principalStep + 10;
        }
        int limitCheck;
        int limitFactor;
        if (limitCheckStep != 0) {
            limitCheck = TextIndexHelper.indexOf();
            limitFactor = 5;
        } else {
            limitCheck = 1;
            limitFactor = 1;
        }
        String limitKey;
        // Chooses one of two decoders for the key of the size limit; the first variant applies
        // StringHelper.lastIndexOf to its decoded text.
        if (limitFactor * limitCheck % limitCheck != 0) {
            limitKey = StringHelper.lastIndexOf(0x463c6837 ^ 0x463c682c,
                    CipherUtils.decodeString("",
                    (short) (SeedProviderX.seed() ^ (0x7cc83d60 ^ 0x7cc83e77))));
        } else {
            limitKey = AppUtils.decodeString("", (short) (SeedProviderN.seed() ^ (0x7f7e8aea ^ 0x808174ab)));
        }
        String limitGuard;
        int limitNumerator;
        int limitBase;
        int limitShift;
        if (Integer.parseInt(guard) != 0) {
            limitGuard = guard;
            limitStage = 6;
            limitNumerator = 1;
            limitBase = 1;
            limitShift = 1;
        } else {
            // With a zero guard the limit number is a seed value plus 4 << 2 = 16, then divided by
            // 23 << 2 = 92, and limitKey is transformed with that result.
            limitNumerator = SeedProviderN.seed() ^ 0xce76eb59;
            limitBase = 4;
            limitGuard = altGuard;
            limitShift = 2;
        }
        int limitDivisor;
        int limitStep;
        if (limitStage != 0) {
            limitNumerator += limitBase << limitShift;
            limitDivisor = 23;
            limitGuard = guard;
            limitStep = 0;
        } else {
            limitStep = limitStage + 15;
            limitDivisor = 0;
        }
        int limitDivideStep;
        if (Integer.parseInt(limitGuard) != 0) {
            limitDivideStep = limitStep + 8;
        } else {
            limitNumerator /= limitDivisor << 2;
            limitDivideStep = limitStep + 8;
            limitGuard = altGuard;
        }
        Integer sizeLimit;
        int sizeStep;
        if (limitDivideStep != 0) {
            limitKey = TextIndexHelper.indexOf(limitKey, limitNumerator);
            // Size limit from the model; it is stored as is, so a null limit becomes a null map
            // value that Gson serialization may drop.
            sizeLimit = transactionsModel.getSizeLimit();
            limitGuard = guard;
            sizeStep = 0;
        } else {
            sizeStep = limitDivideStep + 4;
            sizeLimit = null;
        }
        int bodyStep;
        BaseVsshCore core;
        if (Integer.parseInt(limitGuard) != 0) {
            bodyStep = sizeStep + 4;
            core = null;
        } else {
            // Adds the size limit to the principal map; principal refers to principalData, the
            // same map that holds the index.
            principal.put(limitKey, sizeLimit);
            bodyStep = sizeStep + 13;
            core = this;
            limitGuard = altGuard;
        }
        HashMap<String, Object> newBody;
        int newBodyStep;
        if (bodyStep != 0) {
            // Starts a new body for this request so entries from an earlier call are not carried
            // over.
            newBody = new HashMap<>();
            limitGuard = guard;
            newBodyStep = 0;
        } else {
            newBodyStep = bodyStep + 15;
            newBody = null;
        }
        int bodyCheckStep;
        Map<String, Object> bodyMap;
        if (Integer.parseInt(limitGuard) != 0) {
            bodyCheckStep = newBodyStep + 10;
            bodyMap = null;
        } else {
            core.body = newBody;
            bodyMap = this.body;
            bodyCheckStep = newBodyStep + 11;
        }
        int dataKeyCheck;
        int dataKeyFactor;
        if (bodyCheckStep != 0) {
            dataKeyCheck = TextIndexHelper.indexOf();
            dataKeyFactor = 2;
        } else {
            dataKeyCheck = 1;
            dataKeyFactor = 1;
        }
        String dataKey;
        // Chooses a decoder for the key of the principal data entry; the first variant uses
        // SigningUtils.decode with two seeded keys.
        if (dataKeyFactor * dataKeyCheck % dataKeyCheck == 0) {
            int keyMask = SeedProviderN.seed() ^ 0x31893a9b;
            dataKey = SigningUtils.decode("", (short) (SeedProviderA.seed() ^ keyMask),
                    (short) (SeedProviderA.seed() ^ (0x44e57a27 ^ 0xbb1aeadd)));
        } else {
            int keyMask = SeedProviderN.seed() ^ 0xce76eedb;
            short seed = (short) (SeedProviderX.seed() ^ keyMask);
            int[] chars = new int["".length()];
            CodePointIterator reader = new CodePointIterator("");
            int position = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                chars[position] = decoder.fromValue(decoder.toValue(codePoint) - (seed + position));
                position++;
            }
            dataKey = TextIndexHelper.indexOf(new String(chars, 0, position), SeedProviderN.seed() ^ (0x55311f96 ^ 0x9b47f468));
        }
        int dataNumerator;
        int dataBase;
        if (Integer.parseInt(guard) != 0) {
            dataNumerator = 1;
            dataBase = 1;
        } else {
            // With a zero guard dataNumerator is 273 plus dataAddend 4 + 4 + 4 = 12, giving 285;
            // the denominator is 21 + 21 + 21 = 63; so dataKey is passed through
            // TextIndexHelper.indexOf with 285 / 63 = 4.
            dataNumerator = 273;
            dataBase = 4;
        }
        int dataAddend = dataBase + (dataBase + dataBase);
        int dataValue = Integer.parseInt(guard);
        int pathTerm = 21;
        String dataGuard;
        int dataStage;
        int dataPart;
        if (dataValue != 0) {
            dataGuard = guard;
            dataStage = 4;
            dataPart = 0;
        } else {
            dataNumerator += dataAddend;
            dataStage = 5;
            dataGuard = altGuard;
            dataPart = 21;
        }
        int dataDenominator;
        int dataKeyStep;
        if (dataStage != 0) {
            dataDenominator = dataPart + (dataPart + dataPart);
            dataGuard = guard;
            dataKeyStep = 0;
        } else {
            dataKeyStep = dataStage + 13;
            dataDenominator = 1;
        }
        int parserStep;
        if (Integer.parseInt(dataGuard) != 0) {
            parserStep = dataKeyStep + 7;
        } else {
            dataKey = TextIndexHelper.indexOf(dataKey, dataNumerator / dataDenominator);
            parserStep = dataKeyStep + 7;
            dataGuard = altGuard;
        }
        JsonParser parser;
        int gsonStep;
        if (parserStep != 0) {
            parser = new JsonParser();
            dataGuard = guard;
            gsonStep = 0;
        } else {
            gsonStep = parserStep + 8;
            parser = null;
        }
        int jsonStep;
        Gson gson;
        if (Integer.parseInt(dataGuard) != 0) {
            jsonStep = gsonStep + 12;
            gson = null;
        } else {
            gson = new Gson();
            jsonStep = gsonStep + 14;
        }
        // Serializes the principal map with Gson and parses the text back into a JSON tree, which
        // is stored in the body under dataKey.
        bodyMap.put(dataKey, parser.parse(jsonStep != 0 ? gson.toJson(principalData) : null));
        // Additional data is added only when present and non-empty, so an empty map leaves the
        // body with the principal entry alone.
        if (transactionsModel.getAdditionalData() != null && !transactionsModel.getAdditionalData().isEmpty()) {
            Map<String, Object> requestBody = this.body;
            int additionalCheck;
            int additionalFactor;
            if (Integer.parseInt(guard) != 0) {
                additionalCheck = 1;
                additionalFactor = 1;
            } else {
                additionalCheck = TextIndexHelper.indexOf();
                additionalFactor = 2;
            }
            String additionalKey;
            if (additionalFactor * additionalCheck % additionalCheck != 0) {
                additionalKey = StringHelper.lastIndexOf(0x191baeac ^ 0x191bae9c,
                        CryptoUtils.decodeString("",
                        (short) (SeedProviderV.seed() ^ (0x10e05331 ^ 0xef1ff085))));
            } else {
                int keyMask = SeedProviderE.seed() ^ 0x6e440c6f;
                additionalKey = SigningUtils.decodeKeyed("",
                        (short) (SeedProviderZ.seed() ^ (0x54d1abce ^ 0x51fe1479 ^ 0x52fe0ae)), (short) (SeedProviderZ.seed() ^ keyMask));
            }
            String additionalGuard;
            int additionalNumerator;
            if (Integer.parseInt(guard) != 0) {
                additionalGuard = guard;
                additionalNumerator = 1;
            } else {
                // With a zero guard: 33 plus 8 gives 41, and the denominator 4 + 4 + 4 = 12, so
                // additionalKey is passed through TextIndexHelper.indexOf with 41 / 12 = 3.
                additionalNumerator = 33;
                additionalGuard = altGuard;
                additionalStage = 12;
            }
            int additionalStep;
            int additionalDenominator;
            if (additionalStage != 0) {
                additionalGuard = guard;
                additionalStep = 0;
                additionalDenominator = 8;
            } else {
                additionalStep = additionalStage + 12;
                additionalDenominator = 1;
            }
            int additionalDivideStep;
            int additionalTerm;
            if (Integer.parseInt(additionalGuard) != 0) {
                additionalDivideStep = additionalStep + shiftStep;
                additionalTerm = 1;
            } else {
                additionalNumerator += additionalDenominator;
                additionalDivideStep = additionalStep + 9;
                additionalDenominator = 4;
                additionalTerm = 4;
                additionalGuard = altGuard;
            }
            int additionalKeyStep;
            if (additionalDivideStep != 0) {
                additionalDenominator = additionalDenominator + additionalTerm + additionalTerm;
                additionalGuard = guard;
                additionalKeyStep = 0;
            } else {
                additionalKeyStep = additionalDivideStep + 4;
            }
            int additionalParserStep;
            if (Integer.parseInt(additionalGuard) != 0) {
                additionalParserStep = additionalKeyStep + 13;
            } else {
                additionalKey = TextIndexHelper.indexOf(additionalKey, additionalNumerator / additionalDenominator);
                additionalParserStep = additionalKeyStep + 13;
                additionalGuard = altGuard;
            }
            JsonParser additionalParser;
            if (additionalParserStep != 0) {
                additionalParser = new JsonParser();
                additionalGuard = guard;
            } else {
                additionalParser = null;
            }
            // Stores the additional data as a JSON tree under the computed key, using a new Gson
            // when the guard is zero.
            requestBody.put(additionalKey,
                    additionalParser.parse((Integer.parseInt(additionalGuard) != 0 ? null : new Gson()).toJson(transactionsModel.getAdditionalData())));
        }
        // Assembles the debug line printed to standard output: prefix, API, middle text, suffix,
        // then the body text.
        PrintStream out = System.out;
        StringBuilder builder = new StringBuilder();
        int prefixCheck;
        int prefixFactor;
        if (Integer.parseInt(guard) != 0) {
            prefixCheck = 1;
            prefixFactor = 1;
        } else {
            prefixCheck = TextIndexHelper.indexOf();
            prefixFactor = 3;
        }
        String prefix;
        if (prefixFactor * prefixCheck % prefixCheck == 0) {
            int keyMask = SeedProviderZ.seed() ^ 0x5fef1fbd;
            prefix = ByteSocketUtils.decode("",
                    (short) (SeedProviderE.seed() ^ keyMask), (short) (SeedProviderE.seed() ^ (0x3473ee0b ^ 0x3473ff3b)));
        } else {
            int shiftValue = SeedProviderV.seed() ^ (0x7d43b11f ^ 0xf6ed2aa5);
            short seed = (short) (SeedProviderV.seed() ^ (0x108c0ca6 ^ 0x74386268 ^ 0x9b4bc8c3));
            int[] chars = new int["".length()];
            CodePointIterator reader = new CodePointIterator("");
            int position = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                chars[position] = decoder.fromValue(seed + position + decoder.toValue(codePoint));
                position++;
            }
            prefix = StringHelper.lastIndexOf(shiftValue, new String(chars, 0, position));
        }
        String prefixGuard;
        int prefixStage;
        int prefixNumerator;
        int prefixAddend;
        if (Integer.parseInt(guard) != 0) {
            prefixGuard = guard;
            prefixStage = 6;
            prefixNumerator = 1;
            prefixAddend = 1;
        } else {
            // With a zero guard and nonzero shiftStep: prefixAddend becomes 12, the numerator 352
            // + 12 = 364, the denominator 22 × 3 = 66, so the prefix is transformed with 364 / 66
            // = 5.
            prefixNumerator = 352;
            prefixAddend = 4;
            prefixStage = shiftStep;
            prefixGuard = altGuard;
        }
        int prefixStep;
        if (prefixStage != 0) {
            prefixAddend += prefixAddend + prefixAddend;
            prefixGuard = guard;
            prefixStep = 0;
        } else {
            prefixStep = prefixStage + 4;
        }
        int prefixSumStep;
        int prefixPart;
        if (Integer.parseInt(prefixGuard) != 0) {
            prefixSumStep = prefixStep + 7;
            prefixPart = 0;
        } else {
            prefixNumerator += prefixAddend;
            prefixSumStep = prefixStep + 12;
            prefixPart = 22;
            prefixGuard = altGuard;
        }
        int prefixDenominator;
        int prefixKeyStep;
        if (prefixSumStep != 0) {
            prefixDenominator = prefixPart + (prefixPart + prefixPart);
            prefixGuard = guard;
            prefixKeyStep = 0;
        } else {
            prefixKeyStep = prefixSumStep + 9;
            prefixDenominator = 1;
        }
        int prefixAppendStep;
        if (Integer.parseInt(prefixGuard) != 0) {
            prefixAppendStep = prefixKeyStep + 14;
        } else {
            prefix = TextIndexHelper.indexOf(prefix, prefixNumerator / prefixDenominator);
            prefixAppendStep = prefixKeyStep + 10;
            prefixGuard = altGuard;
        }
        if (prefixAppendStep != 0) {
            // After the prefix is appended the variable is reused to hold the model's API, which
            // the next block appends.
            builder.append(prefix);
            prefix = transactionsModel.getApi();
            prefixGuard = guard;
        }
        int middleCheck;
        if (Integer.parseInt(prefixGuard) != 0) {
            middleCheck = 1;
        } else {
            builder.append(prefix);
            middleCheck = TextIndexHelper.indexOf();
        }
        String middle;
        if (middleCheck * 5 % middleCheck == 0) {
            middle = ByteUtils.decodeString("", (short) (SeedProviderA.seed() ^ (0x6638c887 ^ 0x4710d2aa ^ 0xded7ee2b)));
        } else {
            int shiftValue = SeedProviderN.seed() ^ 0xce76ebcb;
            int keyMask = SeedProviderZ.seed() ^ (0x1906ea95 ^ 0xb916639b);
            middle = StringHelper.lastIndexOf(shiftValue, CertificateLoader.decodeString("", (short) (SeedProviderV.seed() ^ keyMask)));
        }
        String middleGuard;
        int middleNumerator;
        if (Integer.parseInt(guard) != 0) {
            middleGuard = guard;
            middleNumerator = 1;
        } else {
            // With a zero guard the middle number is a seed value plus 4, divided by 5 + 5 = 10,
            // and the middle text is transformed with that result.
            middleNumerator = SeedProviderX.seed() ^ (0x332045f5 ^ 0xaa7b1b);
            middleGuard = altGuard;
            middleStage = 8;
        }
        int middleAddend;
        int middleStep;
        if (middleStage != 0) {
            middleGuard = guard;
            middleAddend = 4;
            middleStep = 0;
        } else {
            middleStep = middleStage + 5;
            middleAddend = 1;
        }
        int middleTerm;
        if (Integer.parseInt(middleGuard) != 0) {
            middleStep += 8;
            middleTerm = 1;
        } else {
            middleNumerator += middleAddend;
            middleStep += 4;
            middleAddend = 5;
            middleTerm = 5;
            middleGuard = altGuard;
        }
        if (middleStep != 0) {
            middle = TextIndexHelper.indexOf(middle, middleNumerator / (middleAddend + middleTerm));
            middleGuard = guard;
        }
        int suffixCheck;
        if (Integer.parseInt(middleGuard) != 0) {
            suffixCheck = 1;
        } else {
            builder.append(middle);
            suffixCheck = TextIndexHelper.indexOf();
        }
        int suffixRemainder = suffixCheck * 3 % suffixCheck;
        int suffixShift = SeedProviderJ.seed() ^ (0x354dc6da ^ 0x3166ce48);
        String suffix;
        if (suffixRemainder != 0) {
            int keyMask = SeedProviderJ.seed() ^ (0x23b3ac40 ^ 0x2798a17d);
            suffix = StringHelper.lastIndexOf(suffixShift,
                    ZipUtil.decodeKeyed("", (short) (SeedProviderE.seed() ^ (0x21fab122 ^ 0x21faba1a)), (short) (SeedProviderE.seed() ^ keyMask)));
        } else {
            int keyMask = SeedProviderJ.seed() ^ (0x6dfcab05 ^ 0x96283fca);
            int altKeyMask = SeedProviderE.seed() ^ 0x91bbf108;
            suffix = AppUtils.decodeStringKeyed("", (short) (SeedProviderQ.seed() ^ keyMask), (short) (SeedProviderQ.seed() ^ altKeyMask));
        }
        String suffixGuard;
        int suffixNumerator;
        int suffixBase;
        if (Integer.parseInt(guard) != 0) {
            suffixGuard = guard;
            suffixNumerator = 1;
            suffixBase = 1;
            suffixBits = 1;
        } else {
            // With a zero guard the suffix number is a seed value plus 4 << 2 = 16, then divided
            // by 8 << 2 = 32 before transforming the suffix.
            suffixNumerator = SeedProviderA.seed() ^ (0x2e01efd4 ^ 0x69fc7b01);
            suffixBase = 4;
            suffixGuard = altGuard;
            suffixStage = 14;
        }
        int suffixStep;
        int suffixDivisor;
        if (suffixStage != 0) {
            suffixNumerator += suffixBase << suffixBits;
            suffixGuard = guard;
            suffixStep = 0;
            suffixDivisor = 8;
        } else {
            suffixStep = suffixStage + 13;
            suffixDivisor = 0;
        }
        int suffixDivideStep;
        if (Integer.parseInt(suffixGuard) != 0) {
            suffixDivideStep = suffixStep + 7;
        } else {
            suffixNumerator /= suffixDivisor << 2;
            suffixDivideStep = suffixStep + 6;
            suffixGuard = altGuard;
        }
        int bodyTextStep;
        if (suffixDivideStep != 0) {
            builder.append(TextIndexHelper.indexOf(suffix, suffixNumerator));
            suffixGuard = guard;
            bodyTextStep = 0;
        } else {
            bodyTextStep = suffixDivideStep + 14;
        }
        String bodyText;
        if (Integer.parseInt(suffixGuard) != 0) {
            bodyTextStep += 8;
            bodyText = null;
        } else {
            bodyText = this.body.toString();
            bodyTextStep += 10;
            suffixGuard = altGuard;
        }
        if (bodyTextStep != 0) {
            // Prints the whole line once the body text is appended; this happens before the
            // manager is checked, so the line appears even when the request later fails.
            out.println(builder.append(bodyText).toString());
            suffixGuard = guard;
        }
        CommunicationManager manager;
        CoreCardImp owner;
        if (Integer.parseInt(suffixGuard) != 0) {
            manager = null;
            owner = null;
        } else {
            // Reads the shared manager from CommunicationHelper; a null manager ends the method
            // with CommunicationException.
            manager = CommunicationHelper.getInstance().getCommunicationManager();
            owner = this;
        }
        owner.communicationManager = manager;
        CommunicationManager currentManager = this.communicationManager;
        if (currentManager == null) {
            int errorCheck = TextIndexHelper.indexOf();
            String message;
            if (errorCheck * 4 % errorCheck == 0) {
                int keyMask = SeedProviderZ.seed() ^ (0x5fb5f86c ^ 0xffa54f38);
                message = ZipUtil.decodeText("",
                        (short) (SeedProviderN.seed() ^ keyMask), (short) (SeedProviderN.seed() ^ (0xd9277f2 ^ 0x2500407d ^ 0xd76dbcf2)));
            } else {
                int keyMask = SeedProviderQ.seed() ^ (0x4c944b4e ^ 0xf0f307c);
                message = StringHelper.lastIndexOf(0x7117969b ^ 0x711796ed,
                        DataUtils.decodeKeyed("", (short) (SeedProviderN.seed() ^ keyMask),
                        (short) (SeedProviderN.seed() ^ (0x7e5c43f8 ^ 0x81a38192))));
            }
            // The decoded message is passed through TextIndexHelper.indexOf with 5 before being
            // thrown.
            String errorMessage = TextIndexHelper.indexOf(message, 5);
            throw new CommunicationException(errorMessage);
        }
        String sslGuard;
        CoreCardImp sslOwner;
        if (Integer.parseInt(guard) != 0) {
            sslGuard = guard;
            sslOwner = null;
        } else {
            // Same manager configuration sequence as in sendPayRequest, ending with this object
            // registered as callback so successEvent gets the reply.
            currentManager.setEnableRequestWithSSLPinning(true);
            sslOwner = this;
            sslStep = 4;
            sslGuard = altGuard;
        }
        int encryptStep;
        if (sslStep != 0) {
            sslOwner.communicationManager.isResponseEncrypted(true);
            sslGuard = guard;
            encryptStep = 0;
        } else {
            encryptStep = sslStep + 4;
        }
        CommunicationManager configManager;
        if (Integer.parseInt(sslGuard) != 0) {
            encryptStep += 12;
            configManager = null;
        } else {
            configManager = this.communicationManager;
            encryptStep += 6;
            sslGuard = altGuard;
        }
        int sessionStep;
        if (encryptStep != 0) {
            configManager.disableSecureRequest(false);
            configManager = this.communicationManager;
            sslGuard = guard;
            sessionStep = 0;
        } else {
            sessionStep = encryptStep + 15;
        }
        CoreCardImp callbackOwner;
        if (Integer.parseInt(sslGuard) != 0) {
            sessionStep += 8;
            callbackOwner = null;
        } else {
            configManager.addSessionIdInEncryptedData(true);
            sessionStep += shiftStep;
            callbackOwner = this;
            sslGuard = altGuard;
        }
        int requestStep;
        if (sessionStep != 0) {
            callbackOwner.communicationManager.setCallback(this);
            sslGuard = guard;
            requestStep = 0;
        } else {
            requestStep = sessionStep + 9;
        }
        int requestType;
        CommunicationManager requestManager;
        if (Integer.parseInt(sslGuard) != 0) {
            requestStep += 13;
            requestType = 0;
            requestManager = null;
        } else {
            requestManager = this.communicationManager;
            requestStep += 3;
            requestType = 1;
            sslGuard = altGuard;
        }
        StringBuilder pathBuilder;
        int pathBuilderStep;
        if (requestStep != 0) {
            // The request target is built separately from the printed line: the model's API
            // followed by a decoded path suffix.
            pathBuilder = new StringBuilder();
            pathBuilderStep = 0;
            sslGuard = guard;
        } else {
            pathBuilderStep = requestStep + 12;
            requestType = 1;
            pathBuilder = null;
        }
        int apiStep;
        if (Integer.parseInt(sslGuard) != 0) {
            apiStep = pathBuilderStep + 14;
        } else {
            pathBuilder.append(transactionsModel.getApi());
            apiStep = pathBuilderStep + 7;
        }
        int pathCheck;
        int pathFactor;
        if (apiStep != 0) {
            pathCheck = TextIndexHelper.indexOf();
            pathFactor = 4;
        } else {
            pathCheck = 1;
            pathFactor = 1;
        }
        String pathSuffix;
        if (pathFactor * pathCheck % pathCheck == 0) {
            int keyMask = SeedProviderJ.seed() ^ 0x42b64cb;
            pathSuffix = CertificateLoader.decode("", (short) (SeedProviderX.seed() ^ keyMask));
        } else {
            short seed = (short) (SeedProviderX.seed() ^ (0x6b0a8ae8 ^ 0x6b0af5fd));
            int[] chars = new int["".length()];
            CodePointIterator reader = new CodePointIterator("");
            int position = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                int value = decoder.toValue(codePoint);
                chars[position] = decoder.fromValue((KeyTable.keys[position % KeyTable.keys.length] ^ seed + seed + position) + value);
                position++;
            }
            String decoded = new String(chars, 0, position);
            pathSuffix = StringHelper.lastIndexOf(SeedProviderZ.seed() ^ 0x5fef6f49, decoded);
        }
        String pathGuard;
        int pathNumerator;
        if (Integer.parseInt(guard) != 0) {
            pathGuard = guard;
            shiftStep = 6;
            pathAddend = 1;
            pathNumerator = 1;
        } else {
            // With a zero guard and nonzero shiftStep: pathAddend becomes 12, so 294 + 12 = 306,
            // divided by 21 + 21 + 21 = 63, transforms the path suffix with 4.
            pathNumerator = 294;
            pathGuard = altGuard;
        }
        int pathDivideStep;
        if (shiftStep != 0) {
            pathAddend = pathAddend + pathAddend + pathAddend;
            pathGuard = guard;
            pathDivideStep = 0;
        } else {
            pathDivideStep = shiftStep + 7;
        }
        if (Integer.parseInt(pathGuard) != 0) {
            pathDivideStep += 6;
            pathTerm = 0;
            altGuard = pathGuard;
        } else {
            pathNumerator += pathAddend;
            pathDivideStep += 12;
        }
        if (pathDivideStep != 0) {
            pathDivisor = pathTerm + (pathTerm + pathTerm);
        } else {
            pathStep = pathDivideStep + 5;
            guard = altGuard;
        }
        if (Integer.parseInt(guard) != 0) {
            pathStep += 6;
        } else {
            pathSuffix = TextIndexHelper.indexOf(pathSuffix, pathNumerator / pathDivisor);
            pathStep += 7;
        }
        String path;
        Map<String, String> headers;
        if (pathStep != 0) {
            // Joins API and suffix into the request path; headers come from the model unchanged.
            path = pathBuilder.append(pathSuffix).toString();
            headers = transactionsModel.getHeaders();
        } else {
            headers = null;
            path = null;
        }
        // Sends the transactions request with the body built above; the answer is routed in
        // successEvent by service name.
        requestManager.consumeVsshService(requestType, path, headers, this.body);
    }

    /**
     * Sends the card account info request. It reads the shared manager first and throws
     * CommunicationException if there is none. It then configures the manager like the other send
     * methods and calls consumeVsshService with no body. The path is the model's API followed by a
     * decoded suffix passed through StringHelper.lastIndexOf with a computed number.
     */
    public final void sendCardAccountInfoRequest(CardInformationModel cardInformationModel) throws CommunicationException {
        CommunicationManager currentManager = CommunicationHelper.getInstance().getCommunicationManager();
        communicationManager = currentManager;
        int check = 1;
        // Unlike the other send methods, the manager check comes before any request data is built,
        // so a missing manager fails before any request text is printed.
        if (currentManager == null) {
            int checkValue = StringHelper.lastIndexOf();
            String message;
            if (checkValue * 2 % checkValue != 0) {
                int mask = SeedProviderQ.seed() ^ (0x7fd4286b ^ 0x3c4f1a31);
                message = TextIndexHelper.indexOf(ZipUtil.decodeText("",
                        (short) (SeedProviderQ.seed() ^ mask), (short) (SeedProviderQ.seed() ^ (0x150ed091 ^ 0x7ed2856a ^ 0x9423e836))),
                        0x57e99810 ^ 0x57e99857);
            } else {
                int mask = SeedProviderN.seed() ^ 0x31896f72;
                int secondMask = SeedProviderA.seed() ^ 0xb8026bfc;
                short seedLow = (short) (SeedProviderA.seed() ^ mask);
                short seedHigh = (short) (SeedProviderA.seed() ^ secondMask);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    int value = decoder.toValue(codePoint);
                    codePoints[index] = decoder.fromValue((KeyTable.keys[index % KeyTable.keys.length] ^ seedLow + seedLow + index * seedHigh) + value);
                    index++;
                }
                message = new String(codePoints, 0, index);
            }
            // The error text is passed through StringHelper.lastIndexOf with 1 before being
            // thrown.
            String errorMessage = StringHelper.lastIndexOf(1, message);
            throw new CommunicationException(errorMessage);
        }
        String guard = CertificateLoader.decode("", (short) (SeedProviderQ.seed() ^ (0x5afe7aa0 ^ 0x30790a97 ^ 0x9578e2c1)));
        int guardValue = Integer.parseInt(guard);
        int increment = 0x471e0c31 ^ 0x70994e7d ^ 0x3787424b;
        int mask = SeedProviderZ.seed() ^ 0xa010af25;
        String altGuard = CipherUtils.decode("", (short) (SeedProviderQ.seed() ^ mask));
        int step;
        String current;
        CoreCardImp target;
        if (guardValue != 0) {
            step = SeedProviderJ.seed() ^ 0x42b08ec;
            current = guard;
            target = null;
        } else {
            // With a zero guard the manager gets the pinning, encrypted-response, secure-request
            // and session-id settings, and then this object as callback.
            currentManager.setEnableRequestWithSSLPinning(true);
            target = this;
            step = increment;
            current = altGuard;
        }
        int divisorPart = 0;
        if (step != 0) {
            target.communicationManager.isResponseEncrypted(true);
            current = guard;
            step = 0;
        } else {
            step += 8;
        }
        CommunicationManager manager;
        if (Integer.parseInt(current) != 0) {
            step += 13;
            manager = null;
        } else {
            manager = communicationManager;
            step += 13;
            current = altGuard;
        }
        int addend = 6;
        int stage;
        if (step != 0) {
            manager.disableSecureRequest(false);
            manager = communicationManager;
            current = guard;
            stage = 0;
        } else {
            stage = step + 6;
        }
        CoreCardImp owner;
        if (Integer.parseInt(current) != 0) {
            stage += increment;
            owner = null;
        } else {
            manager.addSessionIdInEncryptedData(true);
            stage += 3;
            owner = this;
            current = altGuard;
        }
        int phase;
        if (stage != 0) {
            owner.communicationManager.setCallback(this);
            current = guard;
            phase = 0;
        } else {
            phase = stage + 10;
        }
        int currentValue = Integer.parseInt(current);
        int factor = SeedProviderX.seed() ^ (0x4f5f7252 ^ 0x7cd54cae);
        CommunicationManager requestManager;
        int requestType;
        if (currentValue != 0) {
            phase += factor;
            requestManager = null;
            requestType = 0;
        } else {
            requestManager = communicationManager;
            phase += 8;
            requestType = 1;
            current = altGuard;
        }
        StringBuilder builder;
        int round;
        if (phase != 0) {
            builder = new StringBuilder();
            round = 0;
            current = guard;
        } else {
            round = phase + 11;
            requestType = 1;
            builder = null;
        }
        if (Integer.parseInt(current) != 0) {
            round += 5;
        } else {
            // The builder starts with the model's API; the decoded suffix is appended in the final
            // call.
            builder.append(cardInformationModel.getApi());
            round += factor;
            current = altGuard;
        }
        int term;
        int extra;
        if (round != 0) {
            current = guard;
            term = factor;
            extra = term;
            round = 0;
        } else {
            round += 8;
            term = 0;
            extra = 0;
        }
        int tick;
        int numerator;
        if (Integer.parseInt(current) != 0) {
            tick = round + 10;
            numerator = 1;
            extra = 0;
        } else {
            // With a zero guard and nonzero factor the number becomes (2 × factor + 4 × factor +
            // 6) / (2 × factor); for factor 4 that is 30 / 8 = 3.
            numerator = term + term;
            tick = round + 8;
            current = altGuard;
        }
        int pass;
        if (tick != 0) {
            numerator += extra << 2;
            current = guard;
            pass = 0;
        } else {
            pass = tick + 9;
        }
        int level;
        if (Integer.parseInt(current) != 0) {
            level = pass + 15;
            addend = 1;
            altGuard = current;
        } else {
            level = pass + 13;
        }
        if (level != 0) {
            numerator += addend;
            divisorPart = factor;
        } else {
            guard = altGuard;
            factor = 0;
        }
        if (Integer.parseInt(guard) == 0) {
            numerator /= divisorPart + factor;
            check = StringHelper.lastIndexOf();
        }
        String suffix;
        if (check * 5 % check != 0) {
            int shiftValue = 0x585df506 ^ 0x585df568;
            int keyMask = SeedProviderE.seed() ^ (0x181232f7 ^ 0x7656497e);
            short seed = (short) (SeedProviderX.seed() ^ keyMask);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                codePoints[index] = decoder.fromValue(seed + seed + seed + index + decoder.toValue(codePoint));
                index++;
            }
            suffix = StringHelper.lastIndexOf(shiftValue, new String(codePoints, 0, index));
        } else {
            suffix = NetworkHelper.decode("",
                    (short) (SeedProviderQ.seed() ^ (0x39dbdf39 ^ 0x743da5d2 ^ 0xb219d936)),
                    (short) (SeedProviderQ.seed() ^ (0x577e2408 ^ 0xa881c1a3)));
        }
        // No body is sent for this request: the last argument is null, so only the path and the
        // model's headers reach the service.
        requestManager.consumeVsshService(requestType, builder.append(StringHelper.lastIndexOf(numerator, suffix)).toString(),
                cardInformationModel.getHeaders(), null);
    }

    /**
     * Listener overload. A null listener is logged and ignored. Otherwise it becomes both the base
     * callback and cardCallback. A valid model is sent; an invalid one is reported at once through
     * onCoreError.
     */
    @Override
    public void cardAccountInfo(CardInformationModel cardInformationModel, CoreCardCallback coreCardCallback) throws CommunicationException {
        int guardMask = SeedProviderV.seed() ^ (0x6c1ac091 ^ 0xe7b4367f);
        String guard = DataUtils.decode("", (short) (SeedProviderJ.seed() ^ guardMask));
        int divisor = 0;
        int altMask = SeedProviderQ.seed() ^ 0xbc64e77d;
        int altKeyMask = SeedProviderJ.seed() ^ (0x4e69fdf ^ 0xcdb886);
        String altGuard = NetworkHelper.decode("", (short) (SeedProviderE.seed() ^ altMask), (short) (SeedProviderE.seed() ^ altKeyMask));
        int addend = 1;
        // Nothing can be notified without a listener, so the method only logs under logTag and
        // returns without throwing.
        if (coreCardCallback == null) {
            String tag = CoreCardImp.logTag;
            int checkValue = TextIndexHelper.indexOf();
            String message;
            if (checkValue * 4 % checkValue == 0) {
                int keyMask = SeedProviderN.seed() ^ 0xce76d27e;
                message = CipherUtils.decodeString("", (short) (SeedProviderZ.seed() ^ keyMask));
            } else {
                int keyMask = SeedProviderV.seed() ^ (0x482266fd ^ 0xc38cf3b5);
                message = TextIndexHelper.indexOf(AppUtils.decodeString("",
                        (short) (SeedProviderX.seed() ^ keyMask)), 0x76eb769c ^ 0x9b570e3 ^ 0x7f5e0632);
            }
            int altValue = Integer.parseInt(altGuard);
            int term = 13;
            int numerator;
            int stage;
            if (altValue != 0) {
                guard = altGuard;
                numerator = 1;
                stage = 6;
            } else {
                // With a zero altGuard the log number is a seed value plus 6, divided by 13 + 13 =
                // 26.
                numerator = SeedProviderE.seed() ^ 0x6e4413fd;
                stage = 13;
            }
            if (stage != 0) {
                addend = 6;
            } else {
                altGuard = guard;
            }
            if (Integer.parseInt(altGuard) != 0) {
                term = 0;
            } else {
                numerator += addend;
                divisor = 13;
            }
            VsshLogger.logError(tag, TextIndexHelper.indexOf(message, numerator / (divisor + term)));
            return;
        }
        // Both fields are set: this.callback serves the base-class error paths and cardCallback
        // serves the typed success delivery in successEvent.
        this.callback = coreCardCallback;
        cardCallback = coreCardCallback;
        // Validation happens after the listener is stored, so an invalid model can still be
        // reported to it below.
        if (cardInformationModel != null && ValidationsHelper.isValidCardInformationModel(cardInformationModel)) {
            sendCardAccountInfoRequest(cardInformationModel);
            return;
        }
        BaseVsshCoreCallback coreCallback = this.callback;
        int altValue = Integer.parseInt(altGuard);
        int errorAddend = 3;
        Integer httpCode;
        int errorStep;
        Integer errorCode;
        if (altValue != 0) {
            httpCode = null;
            errorStep = 4;
            errorCode = null;
        } else {
            // With a zero altGuard the error carries HTTP code 0 and INVALID_PRINCIPAL_DATA_CODE.
            httpCode = 0;
            errorCode = VsshCoreConstants.INVALID_PRINCIPAL_DATA_CODE;
            errorStep = 3;
        }
        int checkValue;
        int checkFactor;
        if (errorStep != 0) {
            checkValue = TextIndexHelper.indexOf();
            checkFactor = 5;
        } else {
            checkValue = 1;
            checkFactor = 1;
        }
        String errorMessage;
        if (checkFactor * checkValue % checkValue == 0) {
            int keyMask = SeedProviderV.seed() ^ (0x1d92b07 ^ 0x8a77f223);
            errorMessage = SigningUtils.decode("", (short) (SeedProviderJ.seed() ^ keyMask),
                    (short) (SeedProviderJ.seed() ^ (0x14fade6 ^ 0x14fca27)));
        } else {
            errorMessage = TextIndexHelper.indexOf(ByteUtils.decode("", (short) (SeedProviderE.seed() ^ (0x6e086473 ^ 0x16e9bf04 ^ 0x78e1ddec))),
                    0x41a17f1c ^ 0x41a17f43);
        }
        int errorStage;
        if (Integer.parseInt(altGuard) != 0) {
            errorStage = SeedProviderE.seed() ^ 0x6e4413d3;
            errorAddend = 1;
            guard = altGuard;
        } else {
            // With a zero altGuard addend 108 grows by 3 + 3 to 114, and the message is passed
            // through TextIndexHelper.indexOf with 114 / (2 × divisor), where divisor is
            // seed-derived.
            addend = 108;
            errorStage = 2;
        }
        if (errorStage != 0) {
            addend += errorAddend + errorAddend;
            divisor = SeedProviderX.seed() ^ (0x753723e8 ^ 0x46bd1d14);
        } else {
            altGuard = guard;
        }
        coreCallback.onCoreError(httpCode, errorCode,
                TextIndexHelper.indexOf(errorMessage, Integer.parseInt(altGuard) == 0 ? addend / (divisor + divisor) : addend));
    }

    /**
     * Lambda overload. All three lambdas must be non-null, or the call is only logged. The error
     * lambda is stored, and the generic lambda too when the guard is zero. The success lambda goes
     * to cardAccountInfoSuccess. A valid model is sent, and an invalid one is answered at once
     * through the error lambda with a built CoreErrorModelResponse.
     */
    @Override
    public void cardAccountInfo(CardInformationModel cardInformationModel, LambdaSuccess<CardAccountInfoResponse> lambdaSuccess,
            LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse,
            LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException {
        int divisor = 0;
        short guardSeed = (short) (SeedProviderA.seed() ^ (0x69130042 ^ 0x96ecfc3d));
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[index] = decoder.fromValue((guardSeed ^ index) + decoder.toValue(codePoint));
            index++;
        }
        String guard = new String(codePoints, 0, index);
        // Any null lambda skips the request entirely and only logs, since a reply could not be
        // delivered.
        if (lambdaSuccess != null && lambdaGenericResponse != null && lambdaError != null) {
            this.lambdaError = lambdaError;
            if (Integer.parseInt(guard) == 0) {
                this.lambdaGenericResponse = lambdaGenericResponse;
            }
            // Must be set before sending, because successEvent calls this field when no listener
            // is stored.
            this.cardAccountInfoSuccess = lambdaSuccess;
            if (cardInformationModel != null && ValidationsHelper.isValidCardInformationModel(cardInformationModel)) {
                sendCardAccountInfoRequest(cardInformationModel);
                return;
            }
            // The immediate error response gets HTTP code 0 (zero guard),
            // INVALID_PRINCIPAL_DATA_CODE and a decoded message passed through
            // TextIndexHelper.indexOf.
            CoreErrorModelResponse coreErrorModelResponse = new CoreErrorModelResponse();
            if (Integer.parseInt(guard) != 0) {
                coreErrorModelResponse = null;
            } else {
                coreErrorModelResponse.setHttpErrorCode(0);
            }
            coreErrorModelResponse.setInternalErrorCode(VsshCoreConstants.INVALID_PRINCIPAL_DATA_CODE);
            int checkValue = TextIndexHelper.indexOf();
            String message;
            if (checkValue * 5 % checkValue == 0) {
                message = SigningUtils.decodeKeyed("", (short) (SeedProviderN.seed() ^ (0x502f0b2f ^ 0x5b71b22f ^ 0xf4a1723b)),
                        (short) (SeedProviderN.seed() ^ (0x34e9cbf6 ^ 0xcb16504d)));
            } else {
                int keyMask = SeedProviderZ.seed() ^ 0xa010c7e9;
                message = TextIndexHelper.indexOf(ByteSocketUtils.decode("",
                        (short) (SeedProviderA.seed() ^ keyMask), (short) (SeedProviderA.seed() ^ (0x67e88eaa ^ 0x98176787))), SeedProviderN.seed() ^ 0xce76eb9d);
            }
            coreErrorModelResponse.setErrorMessage(TextIndexHelper.indexOf(message, SeedProviderA.seed() ^ 0x47fd9450));
            this.lambdaError.lambdaErrorResponse(coreErrorModelResponse);
            return;
        }
        String tag = CoreCardImp.logTag;
        int logCheck = TextIndexHelper.indexOf();
        String logMessage;
        if (logCheck * 5 % logCheck != 0) {
            short seed = (short) (SeedProviderZ.seed() ^ (0x303b1fbc ^ 0x63692e06 ^ 0x53521658));
            int[] chars = new int["".length()];
            CodePointIterator reader = new CodePointIterator("");
            int position = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                chars[position] = decoder.fromValue(seed + position + decoder.toValue(codePoint));
                position++;
            }
            logMessage = TextIndexHelper.indexOf(new String(chars, 0, position), 0x640c116e ^ 0x640c1168);
        } else {
            int keyMask = SeedProviderQ.seed() ^ 0x439b2bda;
            logMessage = ByteUtils.decodeString("", (short) (SeedProviderV.seed() ^ keyMask));
        }
        int guardValue = Integer.parseInt(guard);
        int fallback = 1;
        int stage;
        int numerator;
        int addend;
        String current;
        if (guardValue != 0) {
            stage = SeedProviderA.seed() ^ (0x7770be7e ^ 0x308d2a20);
            numerator = 1;
            addend = 1;
            current = guard;
        } else {
            // With a zero guard: 140 plus 3 + 3 gives 146, divisor is 10, and the final divisor 10
            // + 10 + 10 = 30, so the log message is transformed with 146 / 30 = 4.
            numerator = 140;
            addend = 3;
            stage = 4;
            int keyMask = SeedProviderA.seed() ^ 0xb802500d;
            short seed = (short) (SeedProviderV.seed() ^ keyMask);
            int[] chars = new int["".length()];
            CodePointIterator reader = new CodePointIterator("");
            int position = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                chars[position] = decoder.fromValue(decoder.toValue(codePoint) - (seed + seed + seed + position));
                position++;
            }
            current = new String(chars, 0, position);
        }
        if (stage != 0) {
            numerator += addend + addend;
            divisor = 0x3c4871d2 ^ 0x3c4871d8;
        } else {
            guard = current;
        }
        VsshLogger.logError(tag, TextIndexHelper.indexOf(logMessage, numerator / (divisor + (Integer.parseInt(guard) == 0 ? divisor + divisor : fallback))));
    }

    /**
     * Listener overload for transactions, same shape as cardAccountInfo: a null listener is logged
     * and ignored, and otherwise it is stored in both callback fields. A model passing
     * isValidTransactionModel is sent; any other model goes to onCoreError at once.
     */
    @Override
    public void getTransactions(TransactionsModel transactionsModel, CoreCardCallback coreCardCallback) throws CommunicationException {
        int errorStep = 13;
        int altMask = SeedProviderV.seed() ^ (0x26e37438 ^ 0x52b235ae);
        String altGuard = ZipUtil.decodeKeyed("", (short) (SeedProviderQ.seed() ^ altMask), (short) (SeedProviderQ.seed() ^ (0x35c20999 ^ 0xca3daee0)));
        int factor = 0x44129a87 ^ 0x14a5e0ff ^ 0x50b77a7c;
        int guardMask = SeedProviderA.seed() ^ 0x47fdfc65;
        int guardStepMask = SeedProviderV.seed() ^ (0x52bee6d4 ^ 0xd91005f5);
        short seedLow = (short) (SeedProviderJ.seed() ^ guardMask);
        short seedHigh = (short) (SeedProviderJ.seed() ^ guardStepMask);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[index] = decoder.fromValue(decoder.toValue(codePoint) - (index * seedHigh ^ seedLow));
            index++;
        }
        String guard = new String(codePoints, 0, index);
        int divisorPart = 0;
        int check = 1;
        // Without a listener the method logs the decoded message, passed through
        // StringHelper.lastIndexOf with a computed number, and returns.
        if (coreCardCallback == null) {
            String tag = CoreCardImp.logTag;
            int stage;
            int numerator;
            int addend;
            if (Integer.parseInt(guard) != 0) {
                stage = 13;
                altGuard = guard;
                numerator = 1;
                addend = 1;
            } else {
                numerator = SeedProviderX.seed() ^ (0x5d3d42cc ^ 0x6eb77ce1);
                stage = 0x3ec4f686 ^ 0x36192a7f ^ 0x8dddcfe;
                addend = factor;
            }
            if (stage != 0) {
                numerator += addend << 2;
            } else {
                divisorPart = stage + 15;
                guard = altGuard;
            }
            int divisor;
            if (Integer.parseInt(guard) != 0) {
                divisorPart += 13;
                divisor = 1;
            } else {
                divisorPart += 2;
                divisor = 0x4e3e1a1f ^ 0x787bb3a0 ^ 0x3645a9fb;
            }
            if (divisorPart != 0) {
                numerator /= divisor;
                check = StringHelper.lastIndexOf();
                divisor = check;
            }
            String message;
            if (check * factor % divisor != 0) {
                message = TextIndexHelper.indexOf(ZipUtil.decodeText("", (short) (SeedProviderX.seed() ^ (0x48007326 ^ 0x762cb43f ^ 0x3e2ca446)),
                        (short) (SeedProviderX.seed() ^ (0x545139df ^ 0x5451585e))), SeedProviderX.seed() ^ (0x50abd902 ^ 0x6321e7bc));
            } else {
                int keyMask = SeedProviderN.seed() ^ (0x767ab2b4 ^ 0xb80c565a);
                message = DataUtils.decodeKeyed("", (short) (SeedProviderJ.seed() ^ (0xd57171d ^ 0xd5722cf)),
                        (short) (SeedProviderJ.seed() ^ keyMask));
            }
            VsshLogger.logError(tag, StringHelper.lastIndexOf(numerator, message));
            return;
        }
        // Stored before validation so the invalid-model report below can reach the listener.
        this.callback = coreCardCallback;
        cardCallback = coreCardCallback;
        if (transactionsModel != null && ValidationsHelper.isValidTransactionModel(transactionsModel)) {
            sendTransactionsRequest(transactionsModel);
            return;
        }
        BaseVsshCoreCallback coreCallback = this.callback;
        Integer httpCode;
        String current;
        Integer errorCode;
        if (Integer.parseInt(guard) != 0) {
            httpCode = null;
            current = guard;
            errorCode = null;
        } else {
            // With a zero guard the error uses HTTP code 0 and INVALID_PRINCIPAL_DATA_CODE.
            httpCode = 0;
            errorCode = VsshCoreConstants.INVALID_PRINCIPAL_DATA_CODE;
            errorStep = 15;
            current = altGuard;
        }
        int numerator;
        int stage;
        if (errorStep != 0) {
            // With a zero guard: numerator 224 plus 3 × factor (factor 4) gives 236, divided by 16
            // × 3 = 48 gives 4, which is passed with the message to StringHelper.lastIndexOf.
            numerator = 0x1368bebe ^ 0x42f5b11c ^ 0x519d0f42;
            current = guard;
            stage = 0;
        } else {
            stage = errorStep + 15;
            numerator = 1;
        }
        int currentValue = Integer.parseInt(current);
        int phase = stage + 10;
        int addend;
        if (currentValue != 0) {
            addend = 1;
        } else {
            current = altGuard;
            addend = factor;
        }
        int round;
        if (phase != 0) {
            numerator += addend + (addend + addend);
            current = guard;
            round = 0;
        } else {
            round = phase + 14;
        }
        if (Integer.parseInt(current) != 0) {
            round += factor;
            altGuard = current;
        } else {
            round += 3;
            divisorPart = 16;
        }
        if (round != 0) {
            numerator /= divisorPart + (divisorPart + divisorPart);
        } else {
            guard = altGuard;
        }
        int multiplier;
        int divisor;
        if (Integer.parseInt(guard) != 0) {
            multiplier = 1;
            divisor = 1;
        } else {
            check = StringHelper.lastIndexOf();
            multiplier = 0x65411f79 ^ 0x735d682 ^ 0x6274c9fe;
            divisor = check;
        }
        String message;
        if (check * multiplier % divisor != 0) {
            message = StringHelper.lastIndexOf(0xf998289 ^ 0x27a45f83 ^ 0x283ddd50,
                    CertificateLoader.decode("", (short) (SeedProviderA.seed() ^ (0x7643550e ^ 0x89bc9033))));
        } else {
            int keyMask = SeedProviderN.seed() ^ (0x9f4c2cd ^ 0xc78220d2);
            message = CipherUtils.decode("", (short) (SeedProviderZ.seed() ^ keyMask));
        }
        // Reported through the base callback, which is the listener stored just above.
        coreCallback.onCoreError(httpCode, errorCode, StringHelper.lastIndexOf(numerator, message));
    }

    /**
     * Lambda overload for transactions: all three lambdas are required. The error lambda and
     * transactionsSuccess are stored, along with the generic lambda when the guard is zero. Then
     * either the request is sent or an immediate error response goes to the error lambda.
     */
    @Override
    public void getTransactions(TransactionsModel transactionsModel, LambdaSuccess<TransactionsResponse> lambdaSuccess,
            LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse,
            LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException {
        int divisor = 0;
        int guardMask = SeedProviderV.seed() ^ 0x7451693d;
        String guard = DataUtils.decode("", (short) (SeedProviderV.seed() ^ guardMask));
        if (lambdaSuccess != null && lambdaGenericResponse != null && lambdaError != null) {
            this.lambdaError = lambdaError;
            if (Integer.parseInt(guard) == 0) {
                this.lambdaGenericResponse = lambdaGenericResponse;
            }
            // Read by successEvent for a transactions reply when cardCallback is null.
            this.transactionsSuccess = lambdaSuccess;
            if (transactionsModel != null && ValidationsHelper.isValidTransactionModel(transactionsModel)) {
                sendTransactionsRequest(transactionsModel);
                return;
            }
            // Immediate error for an invalid model: HTTP code 0 with a zero guard,
            // INVALID_PRINCIPAL_DATA_CODE and a decoded message.
            CoreErrorModelResponse coreErrorModelResponse = new CoreErrorModelResponse();
            if (Integer.parseInt(guard) != 0) {
                coreErrorModelResponse = null;
            } else {
                coreErrorModelResponse.setHttpErrorCode(0);
            }
            coreErrorModelResponse.setInternalErrorCode(VsshCoreConstants.INVALID_PRINCIPAL_DATA_CODE);
            int checkValue = TextIndexHelper.indexOf();
            String message;
            if (checkValue * 5 % checkValue == 0) {
                int keyMask = SeedProviderQ.seed() ^ 0xbc648d24;
                message = NetworkHelper.decode("", (short) (SeedProviderE.seed() ^ (0x6279f7ea ^ 0x6279e732)),
                        (short) (SeedProviderE.seed() ^ keyMask));
            } else {
                int shiftValue = SeedProviderA.seed() ^ 0x47fd946e;
                int keyMask = SeedProviderZ.seed() ^ 0x5fef4f16;
                message = StringHelper.lastIndexOf(shiftValue,
                        CipherUtils.decodeString("", (short) (SeedProviderE.seed() ^ keyMask)));
            }
            coreErrorModelResponse.setErrorMessage(TextIndexHelper.indexOf(message, SeedProviderX.seed() ^ (0x77b07dcf ^ 0x443a433a)));
            this.lambdaError.lambdaErrorResponse(coreErrorModelResponse);
            return;
        }
        // Reached only when a lambda is missing; the method logs and sends nothing.
        String tag = CoreCardImp.logTag;
        int logCheck = TextIndexHelper.indexOf();
        String logMessage;
        if (logCheck * 4 % logCheck == 0) {
            logMessage = AppUtils.decodeString("", (short) (SeedProviderX.seed() ^ (0x2ccdc660 ^ 0x2ccda002)));
        } else {
            int keyMask = SeedProviderZ.seed() ^ (0x5b58ebac ^ 0x4b7b8ae);
            logMessage = TextIndexHelper.indexOf(SigningUtils.decode("",
                    (short) (SeedProviderJ.seed() ^ (0x26a046f9 ^ 0x26a063a5)), (short) (SeedProviderJ.seed() ^ keyMask)), SeedProviderX.seed() ^ 0x338a3ee5);
        }
        int guardValue = Integer.parseInt(guard);
        int shiftBits = 2;
        int stage = 4;
        int numerator;
        int base;
        String altGuard;
        if (guardValue != 0) {
            numerator = 1;
            base = 1;
            altGuard = guard;
            shiftBits = 1;
        } else {
            // With a zero guard the log number is a seed value plus 4 << 2 = 16, divided by the
            // seed-derived divisor shifted left by 2.
            numerator = SeedProviderZ.seed() ^ 0x5fef6ff3;
            int keyMask = SeedProviderN.seed() ^ 0x31897389;
            altGuard = ByteUtils.decode("", (short) (SeedProviderN.seed() ^ keyMask));
            base = 4;
            stage = 2;
        }
        if (stage != 0) {
            numerator += base << shiftBits;
            divisor = SeedProviderE.seed() ^ (0x2fe07693 ^ 0x41a46545);
        } else {
            guard = altGuard;
        }
        VsshLogger.logError(tag, TextIndexHelper.indexOf(logMessage, Integer.parseInt(guard) == 0 ? numerator / (divisor << 2) : numerator));
    }

    /**
     * Listener overload for pay. A null listener is logged and ignored, and otherwise it is stored
     * in both callback fields. The request is sent when payModel and its amount are non-null;
     * otherwise onCoreError reports invalid principal data.
     */
    @Override
    public void pay(PayModel payModel, CoreCardCallback coreCardCallback) throws CommunicationException {
        int errorStep = 6;
        int altMask = SeedProviderQ.seed() ^ 0xbc64b104;
        String altGuard = CryptoUtils.decodeString("", (short) (SeedProviderJ.seed() ^ altMask));
        int offset = 0;
        int guardMask = SeedProviderA.seed() ^ (0xd6b0c30 ^ 0xb5696859);
        int guardKeyMask = SeedProviderN.seed() ^ (0x7695e801 ^ 0x471cf39f);
        String guard = SigningUtils.decodeKeyed("", (short) (SeedProviderV.seed() ^ guardMask), (short) (SeedProviderV.seed() ^ guardKeyMask));
        int check = 1;
        if (coreCardCallback == null) {
            String tag = CoreCardImp.logTag;
            int stage;
            int base;
            int numerator;
            if (Integer.parseInt(guard) != 0) {
                stage = 8;
                altGuard = guard;
                base = 1;
                numerator = 1;
            } else {
                stage = 4;
                // With a zero guard: 253 plus 4 << 2 = 16 gives 269, divided by 92 gives 2 for the
                // logged message.
                numerator = 253;
                base = 4;
            }
            if (stage != 0) {
                numerator += base << 2;
            } else {
                offset = stage + 14;
                guard = altGuard;
            }
            int phase;
            int divisor;
            if (Integer.parseInt(guard) != 0) {
                phase = offset + 8;
                divisor = 1;
            } else {
                phase = offset + 6;
                divisor = 0xd3666db ^ 0x1be7d6ea ^ 0x16d1b06d;
            }
            if (phase != 0) {
                numerator /= divisor;
                check = StringHelper.lastIndexOf();
                divisor = check;
            }
            String message;
            if (check * 3 % divisor != 0) {
                message = TextIndexHelper.indexOf(ByteSocketUtils.decode("",
                        (short) (SeedProviderA.seed() ^ (0x7042e603 ^ 0x7f3e04a1 ^ 0xf083435e)),
                        (short) (SeedProviderA.seed() ^ (0x72ac0871 ^ 0x8d53eb9d))), 0x66b4c07c ^ 0x349abe07 ^ 0x522e7e45);
            } else {
                int keyMask = SeedProviderZ.seed() ^ 0x5fef7529;
                message = CryptoUtils.decode("",
                        (short) (SeedProviderJ.seed() ^ keyMask));
            }
            VsshLogger.logError(tag, StringHelper.lastIndexOf(numerator, message));
            return;
        }
        this.callback = coreCardCallback;
        cardCallback = coreCardCallback;
        // Pay only requires a non-null model and amount; unlike the other operations it does not
        // call a ValidationsHelper method.
        if (payModel != null && payModel.getAmount() != null) {
            sendPayRequest(payModel);
            return;
        }
        BaseVsshCoreCallback coreCallback = this.callback;
        int guardValue = Integer.parseInt(guard);
        int divisor = 10;
        Integer httpCode;
        String current;
        Integer errorCode;
        if (guardValue != 0) {
            httpCode = null;
            current = guard;
            errorCode = null;
        } else {
            httpCode = 0;
            errorCode = VsshCoreConstants.INVALID_PRINCIPAL_DATA_CODE;
            current = altGuard;
            errorStep = 10;
        }
        int stage;
        int numerator;
        if (errorStep != 0) {
            stage = 0;
            current = guard;
            // With a zero guard: numerator 5 plus 5 + 5 gives 15, plus 2 + 2 gives 19, divided by
            // 10 gives 1 for the error message.
            numerator = 5;
        } else {
            stage = errorStep + 8;
            numerator = 1;
        }
        int addend = numerator;
        if (Integer.parseInt(current) != 0) {
            stage += 11;
            altGuard = current;
        } else {
            numerator += addend + addend;
            stage += 5;
            addend = 2;
        }
        if (stage != 0) {
            numerator += addend + addend;
        } else {
            offset = stage + 13;
            guard = altGuard;
        }
        int phase;
        if (Integer.parseInt(guard) != 0) {
            phase = offset + 9;
            divisor = 1;
        } else {
            phase = offset + 7;
        }
        if (phase != 0) {
            numerator /= divisor;
            check = StringHelper.lastIndexOf();
            divisor = check;
        }
        String message;
        if (check * 2 % divisor != 0) {
            message = TextIndexHelper.indexOf(ByteUtils.decodeString("", (short) (SeedProviderZ.seed() ^ (0x6db1e7fa ^ 0x5ca50408 ^ 0x3114c7c0))),
                    SeedProviderE.seed() ^ (0x3205770d ^ 0x5c4164f6));
        } else {
            int keyMask = SeedProviderE.seed() ^ (0xcc71a78 ^ 0x628364a7);
            message = CertificateLoader.decodeString("",
                    (short) (SeedProviderX.seed() ^ keyMask));
        }
        // Delivered through the base callback with HTTP code 0 and INVALID_PRINCIPAL_DATA_CODE
        // when the guard is zero.
        coreCallback.onCoreError(httpCode, errorCode, StringHelper.lastIndexOf(numerator, message));
    }

    /**
     * Lambda overload for pay. All three lambdas must be non-null; the error lambda and paySuccess
     * are stored, plus the generic lambda when the guard is zero. A model with an amount is sent,
     * and anything else goes at once to the error lambda as a CoreErrorModelResponse.
     */
    @Override
    public void pay(PayModel payModel, LambdaSuccess<PayResponse> lambdaSuccess,
            LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse,
            LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException {
        int divisor = 0;
        int guardMask = SeedProviderZ.seed() ^ (0x55ab8454 ^ 0xf5bb0bd8);
        int guardKeyMask = SeedProviderN.seed() ^ (0x6d80d4e8 ^ 0x5c09d9a3);
        String guard = ZipUtil.decodeKeyed("", (short) (SeedProviderV.seed() ^ guardMask), (short) (SeedProviderV.seed() ^ guardKeyMask));
        if (lambdaSuccess != null && lambdaGenericResponse != null && lambdaError != null) {
            this.lambdaError = lambdaError;
            if (Integer.parseInt(guard) == 0) {
                this.lambdaGenericResponse = lambdaGenericResponse;
            }
            // Read by successEvent for a pay reply when cardCallback is null.
            this.paySuccess = lambdaSuccess;
            if (payModel != null && payModel.getAmount() != null) {
                sendPayRequest(payModel);
                return;
            }
            // Immediate error for a missing model or amount: HTTP code 0 with a zero guard,
            // INVALID_PRINCIPAL_DATA_CODE and a decoded message.
            CoreErrorModelResponse coreErrorModelResponse = new CoreErrorModelResponse();
            if (Integer.parseInt(guard) != 0) {
                coreErrorModelResponse = null;
            } else {
                coreErrorModelResponse.setHttpErrorCode(0);
            }
            coreErrorModelResponse.setInternalErrorCode(VsshCoreConstants.INVALID_PRINCIPAL_DATA_CODE);
            int checkValue = TextIndexHelper.indexOf();
            String message;
            if (checkValue * 5 % checkValue == 0) {
                int keyMask = SeedProviderJ.seed() ^ 0x42b4a28;
                int stepMask = SeedProviderA.seed() ^ (0x1dac40ef ^ 0x5a51d601);
                short seedLow = (short) (SeedProviderJ.seed() ^ keyMask);
                short seedHigh = (short) (SeedProviderJ.seed() ^ stepMask);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    // Each code point value is reduced by its index times seedHigh XORed with
                    // seedLow.
                    codePoints[index] = decoder.fromValue(decoder.toValue(codePoint) - (index * seedHigh ^ seedLow));
                    index++;
                }
                message = new String(codePoints, 0, index);
            } else {
                int shiftValue = SeedProviderZ.seed() ^ 0x5fef6f77;
                int stepMask = SeedProviderQ.seed() ^ (0x541e3122 ^ 0x17855921);
                short seedLow = (short) (SeedProviderQ.seed() ^ (0x418765d3 ^ 0x9b05ce3 ^ 0xb7c8880b));
                short seedHigh = (short) (SeedProviderQ.seed() ^ stepMask);
                int[] codePoints = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    codePoints[index] = decoder.fromValue(decoder.toValue(codePoint) - (KeyTable.keys[index % KeyTable.keys.length] ^ index * seedHigh + seedLow));
                    index++;
                }
                message = StringHelper.lastIndexOf(shiftValue, new String(codePoints, 0, index));
            }
            coreErrorModelResponse.setErrorMessage(TextIndexHelper.indexOf(message, SeedProviderE.seed() ^ 0x6e4413df));
            this.lambdaError.lambdaErrorResponse(coreErrorModelResponse);
            return;
        }
        // Reached when any lambda is missing: only a log entry under logTag is written.
        String tag = CoreCardImp.logTag;
        int logCheck = TextIndexHelper.indexOf();
        String logMessage;
        if (logCheck * 4 % logCheck != 0) {
            int keyMask = SeedProviderX.seed() ^ 0x338a1a5e;
            logMessage = TextIndexHelper.indexOf(DataUtils.decodeKeyed("",
                    (short) (SeedProviderE.seed() ^ (0x6f862762 ^ 0x7e3048c1 ^ 0x11b60c11)), (short) (SeedProviderE.seed() ^ keyMask)),
                    0x7ab79f81 ^ 0x7ffd6a4c ^ 0x54af595);
        } else {
            int keyMask = SeedProviderV.seed() ^ 0x8bae9fdd;
            logMessage = CertificateLoader.decode("", (short) (SeedProviderX.seed() ^ keyMask));
        }
        int guardValue = Integer.parseInt(guard);
        int stage = SeedProviderX.seed() ^ (0x6da27dd8 ^ 0x5e28432c);
        int numerator;
        int addend;
        String altGuard;
        if (guardValue != 0) {
            numerator = 1;
            addend = 1;
            altGuard = guard;
        } else {
            // With a zero guard the numerator starts at 242 and grows by twice a seed-derived
            // addend, then is divided by twice a seed-derived divisor before transforming the log
            // message.
            numerator = 0x548583b9 ^ 0x22d71fcb ^ 0x76529c80;
            altGuard = CipherUtils.decode("", (short) (SeedProviderJ.seed() ^ (0x6fbf2178 ^ 0x185d7f6a ^ 0x77e25159)));
            addend = stage;
            stage = 3;
        }
        if (stage != 0) {
            numerator += addend + addend;
            divisor = SeedProviderX.seed() ^ 0x338a3ee6;
        } else {
            guard = altGuard;
        }
        VsshLogger.logError(tag, TextIndexHelper.indexOf(logMessage, Integer.parseInt(guard) == 0 ? numerator / (divisor + divisor) : numerator));
    }
}
