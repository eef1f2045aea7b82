/*
 * Sends a generic request through a shared communication manager and routes the reply to a success
 * callback or to error handlers. Both consumeGenericService overloads store their callbacks and
 * the useBridgeResponse flag in fields, then call sendRequest; when a callback is null they send
 * nothing and only log an error. sendRequest checks the GenericModel, writes principal and
 * additional data into the inherited body map as parsed JSON trees, prints a log line, configures
 * the manager and issues the call. successEvent later gives the manager back to
 * CommunicationHelper and either builds the typed or bridge reply model, delegates to the base
 * class, or reports an error through callback.
 */
package com.zenrovan.vssh_android_core.generic;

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
import com.zenrovan.vssh_android_core.card.CoreCardImp;
import com.zenrovan.vssh_android_core.exception.CommunicationException;
import com.zenrovan.vssh_android_core.model.GenericModel;
import com.zenrovan.vssh_android_core.model.LambdaError;
import com.zenrovan.vssh_android_core.model.LambdaSuccess;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericBridgeModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;
import com.zenrovan.vssh_android_core.utils.CommunicationHelper;
import com.zenrovan.vssh_android_core.utils.ValidationsHelper;
import com.zenrovan.vssh_android_core.utils.VsshCoreConstants;

import java.io.PrintStream;
import java.util.Map;

import app.security.CharDecoder;
import app.security.CodePointIterator;
import app.security.DecoderAlpha;
import app.security.DecoderBeta;
import app.security.DecoderDelta;
import app.security.DecoderEpsilon;
import app.security.DecoderEta;
import app.security.DecoderGamma;
import app.security.DecoderIota;
import app.security.DecoderKappa;
import app.security.DecoderTheta;
import app.security.DecoderZeta;
import app.security.KeyTable;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.SeedProviderJ;
import app.security.SeedProviderN;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.SeedProviderZ;
import app.security.XorKeyProvider;

/**
 * Generic core for one request and reply exchange, where T is the typed model built on the
 * non-bridge path. The callbacks live in instance fields, so calling consumeGenericService again
 * before successEvent overwrites what the earlier call stored.
 */
@SuppressWarnings("StatementWithEmptyBody")
public class CoreGenericImp<T extends BaseResponse> extends BaseVsshCore implements CoreGeneric<T> {

    /**
     * Tag passed to VsshLogger.logError when a callback is missing. The static block sets it once
     * from CoreCardImp's simple name, not this class's name.
     */
    public static final String logTag;
    /**
     * Set in sendRequest from CommunicationHelper. All configuration setters and
     * consumeVsshService go through it, and successEvent stores this same instance back into
     * CommunicationHelper.
     */
    public CommunicationManager communicationManager;
    /**
     * Bridge-path callback, set by the first overload. successEvent calls it with the raw reply
     * parsed by Gson into CoreGenericBridgeModelResponse when useBridgeResponse is true.
     */
    public LambdaSuccess<CoreGenericBridgeModelResponse> bridgeSuccessCallback;
    /**
     * Typed-path callback, set by the second overload and called from successEvent when
     * useBridgeResponse is false.
     */
    public LambdaSuccess<T> successCallback;
    /**
     * Passed to getBaseResponseModel in successEvent to build the typed reply. Only the second
     * overload assigns it, so the typed path depends on that overload having run.
     */
    public Class<T> responseType;
    /**
     * Chooses the reply path in successEvent. It starts false, so the typed path is the default.
     * Because it is a boxed Boolean, successEvent unboxes it and needs it to be non-null.
     */
    public Boolean useBridgeResponse = false;

    static {
        // A local holds the result because a static final field must be assigned exactly once.
        // Assigning logTag after the try keeps that rule whether or not the catch runs.
        String tag = null;
        try {
            tag = CoreCardImp.class.getSimpleName();
        } catch (NullPointerException e) {
        }
        logTag = tag;
    }

    /**
     * Builds the request body and fires the call. Each step sits behind a gate that tests whether
     * flagText, or a state text derived from it, parses to zero, and the counters carried between
     * gates only decide which side of the next gate runs. Any Throwable, checked or not, leaves
     * through rethrowUnchecked, so callers receive it without a throws clause.
     */
    public final void sendRequest(GenericModel requestModel) {
        try {
            // Seed-derived value reused later as a shift, an exponent, a factor and a counter
            // addend in several gates.
            int shiftBase = SeedProviderA.seed() ^ 0x47fd9457;
            int urlCounter = 0;
            // flagSeed, flagMask and flagStep drive the per-character loop below. For character i,
            // the loop subtracts (i * flagStep) XOR flagMask from the character's value.
            int flagSeed = SeedProviderX.seed() ^ (0x2e80f035 ^ 0xe2f55eda);
            short flagMask = (short) (SeedProviderV.seed() ^ (0x19c8ea0b ^ 0x41b581e8 ^ 0xa782d187));
            short flagStep = (short) (SeedProviderV.seed() ^ flagSeed);
            // The array is sized by char length, which is never less than the code point count, so
            // writes by flagLength stay in bounds. flagLength ends as the number of code points
            // written.
            int[] flagChars = new int["".length()];
            CodePointIterator flagReader = new CodePointIterator("");
            int flagLength = 0;
            while (flagReader.hasNext()) {
                int codePoint = flagReader.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                // The offset is applied between toValue and fromValue of the decoder chosen for
                // this code point, so the arithmetic happens in that decoder's value space.
                flagChars[flagLength] = decoder.fromValue(decoder.toValue(codePoint) - (flagLength * flagStep ^ flagMask));
                flagLength++;
            }
            // Only the first flagLength slots are filled, so the String is built from that prefix
            // alone.
            String flagText = new String(flagChars, 0, flagLength);
            // A null model, or one rejected by ValidationsHelper, skips to the error response
            // after this block, which is reported through lambdaError.
            if (requestModel != null && ValidationsHelper.isValidGenericModel(requestModel)) {
                Map<String, Object> requestBody = requestModel.getRequestBody();
                int parseInt = Integer.parseInt(flagText);
                int additionalCounter = 11;
                int bodyCounter;
                // When flagText parses to nonzero, requestBody is nulled and this.body is left
                // unchanged. When it parses to zero, the model's body map becomes this.body, the
                // map later sent as the payload.
                if (parseInt != 0) {
                    bodyCounter = 11;
                    requestBody = null;
                } else {
                    this.body = requestBody;
                    bodyCounter = 13;
                }
                int principalCheck;
                int principalDivisor;
                int principalFactor;
                // bodyCounter is 11 or 13 at this point, so this side runs: the check value comes
                // from TextIndexHelper.opaqueValue, with factor 4 and the same value as the
                // divisor.
                if (bodyCounter != 0) {
                    principalCheck = TextIndexHelper.opaqueValue();
                    principalDivisor = principalCheck;
                    principalFactor = 4;
                } else {
                    principalCheck = 1;
                    principalDivisor = 1;
                    principalFactor = 1;
                }
                String principalKey;
                // Picks the source of the principal key. If check * factor leaves a remainder
                // modulo the divisor, the key comes from the character loop plus
                // StringHelper.decode. Otherwise it comes from DecoderAlpha. Either result is
                // rewritten with principalShift before use.
                if (principalCheck * principalFactor % principalDivisor != 0) {
                    int principalSeed = SeedProviderX.seed() ^ (0x2eabaa4f ^ 0x1d219482);
                    int principalStepSeed = SeedProviderA.seed() ^ (0x3894f458 ^ 0x7f694b61);
                    short principalMask = (short) (SeedProviderX.seed() ^ (0x141d94a1 ^ 0x5ffe5cdc ^ 0x4be3d07a));
                    short principalStep = (short) (SeedProviderX.seed() ^ principalStepSeed);
                    int[] principalChars = new int["".length()];
                    CodePointIterator principalReader = new CodePointIterator("");
                    int principalLength = 0;
                    while (principalReader.hasNext()) {
                        int codePoint = principalReader.next();
                        CharDecoder decoder = CharDecoder.of(codePoint);
                        // Each offset is a KeyTable entry, cycled by index modulo the table
                        // length, XOR (index * principalStep + principalMask), because + and *
                        // bind tighter than ^.
                        principalChars[principalLength] = decoder.fromValue(decoder.toValue(codePoint)
                                - (KeyTable.values[principalLength % KeyTable.values.length] ^ principalLength * principalStep + principalMask));
                        principalLength++;
                    }
                    principalKey = StringHelper.decode(principalSeed, new String(principalChars, 0, principalLength));
                } else {
                    int principalSeed = SeedProviderA.seed() ^ 0x47fdc8f8;
                    principalKey = DecoderAlpha.decode("", (short) (SeedProviderE.seed() ^ (0x557c9f26 ^ 0x557ce8ef)),
                            (short) (SeedProviderE.seed() ^ principalSeed));
                }
                int parseInt1 = Integer.parseInt(flagText);
                int principalDivisorBase = 19;
                // altCounter and altFlagText form the second state. Later gates move flagText and
                // altFlagText in and out of stateText, so each test parses one of the two.
                int altCounter = SeedProviderV.seed() ^ (0x3c0caa4f ^ 0xb7a2318c);
                String altFlagText = DecoderBeta.decode("", (short) (SeedProviderA.seed() ^ (0xcaefa88 ^ 0xf35137f2)));
                int shiftCount;
                String stateText;
                int stateStep;
                int principalShift;
                // Worked case when flagText parses to nonzero: shiftCount 0, stateStep 5 and
                // principalShift 1. The next gate then gives shiftAddend 0 << 2 = 0 and
                // principalCounter 0, and resets stateText to flagText.
                if (parseInt1 != 0) {
                    shiftCount = 0;
                    stateText = flagText;
                    stateStep = 5;
                    principalShift = 1;
                } else {
                    principalShift = SeedProviderX.seed() ^ 0x338a3ed6;
                    shiftCount = 19;
                    stateStep = altCounter;
                    stateText = altFlagText;
                }
                int shiftAddend;
                int principalCounter;
                if (stateStep != 0) {
                    shiftAddend = shiftCount << 2;
                    principalCounter = 0;
                    stateText = flagText;
                } else {
                    principalCounter = stateStep + 14;
                    shiftAddend = 1;
                }
                int shiftExtra;
                // Continuing the nonzero case: principalCounter becomes 0 + 14 = 14 and shiftExtra
                // 1. The following gate then adds 0 + 1, so principalShift ends at 2.
                if (Integer.parseInt(stateText) != 0) {
                    principalCounter += 14;
                    shiftExtra = 1;
                } else {
                    principalShift += shiftAddend;
                    principalCounter += 5;
                    shiftAddend = 4;
                    shiftExtra = 4;
                    stateText = altFlagText;
                }
                if (principalCounter != 0) {
                    principalShift += shiftAddend + shiftExtra;
                    principalCounter = 0;
                    stateText = flagText;
                } else {
                    principalCounter += 11;
                    // principalDivisorBase stays 19 unless this side zeroes it. It is used only as
                    // the doubled divisor applied to principalShift below.
                    principalDivisorBase = 0;
                }
                int parserCounter;
                if (Integer.parseInt(stateText) != 0) {
                    parserCounter = principalCounter + 8;
                } else {
                    principalShift /= principalDivisorBase + principalDivisorBase;
                    parserCounter = principalCounter + 5;
                    stateText = altFlagText;
                }
                JsonParser parser;
                int gsonCounter;
                if (parserCounter != 0) {
                    // The principal key is rewritten with TextIndexHelper.decode and the
                    // accumulated principalShift, and JsonParser is created only on this side.
                    principalKey = TextIndexHelper.decode(principalKey, principalShift);
                    parser = new JsonParser();
                    gsonCounter = 0;
                    stateText = flagText;
                } else {
                    gsonCounter = parserCounter + 14;
                    parser = null;
                }
                int parseInt2 = Integer.parseInt(stateText);
                int separatorCounter = 6;
                int principalDataCounter;
                Gson gson;
                if (parseInt2 != 0) {
                    principalDataCounter = gsonCounter + 6;
                    gson = null;
                } else {
                    gson = new Gson();
                    principalDataCounter = gsonCounter + 2;
                }
                // Principal data is serialised with Gson and parsed back into a JSON tree, so the
                // map holds a JsonElement under principalKey rather than the model object. This
                // map is the model's body map, which is also this.body when flagText parses to
                // zero.
                requestBody.put(principalKey, parser.parse(principalDataCounter != 0 ? gson.toJson(requestModel.getPrincipalData()) : null));
                Map<String, Object> additionalData = requestModel.getAdditionalData();
                int fixedOffset = 0x752ce51b ^ 0x1fba5a4a ^ 0x6a96bf5e;
                // Additional data is added only when the map is present and non-empty, and it goes
                // into this.body under its own key.
                if (additionalData != null && !requestModel.getAdditionalData().isEmpty()) {
                    Map<String, Object> currentBody = this.body;
                    int additionalCheck;
                    int additionalDivisor;
                    int additionalFactor;
                    if (Integer.parseInt(flagText) != 0) {
                        additionalCheck = 1;
                        additionalDivisor = 1;
                        additionalFactor = 1;
                    } else {
                        additionalCheck = TextIndexHelper.opaqueValue();
                        additionalFactor = 4;
                        additionalDivisor = additionalCheck;
                    }
                    String additionalKey;
                    // Same key-selection pattern as for the principal key. A zero remainder takes
                    // the DecoderGamma text, otherwise DecoderAlpha's alternate text rewritten
                    // with fixedOffset.
                    if (additionalCheck * additionalFactor % additionalDivisor == 0) {
                        additionalKey = DecoderGamma.decode("", (short) (SeedProviderV.seed() ^ (0x5f3957a ^ 0xfa0c5138)));
                    } else {
                        int additionalSeed = SeedProviderN.seed() ^ (0x7048c150 ^ 0xbe3e369e);
                        additionalKey = TextIndexHelper.decode(DecoderAlpha.decodeAlternate("",
                                (short) (SeedProviderE.seed() ^ additionalSeed)), fixedOffset);
                    }
                    String additionalStateText;
                    int additionalShift;
                    int additionalAddend;
                    int additionalExtra;
                    if (Integer.parseInt(flagText) != 0) {
                        additionalStateText = flagText;
                        additionalShift = 1;
                        additionalAddend = 1;
                        additionalExtra = 1;
                    } else {
                        additionalShift = 90;
                        additionalStateText = altFlagText;
                        // On this side additionalCounter is replaced by a constant XOR. Otherwise
                        // it keeps its initial 11, which makes the next gate add additionalAddend
                        // + additionalExtra to additionalShift.
                        additionalCounter = 0x46d980af ^ 0x6cff133c ^ 0x2a269390;
                        additionalAddend = 0x40fe209a ^ 0x2517edb5 ^ 0x65e9cd2c;
                        additionalExtra = SeedProviderV.seed() ^ 0x8bae9bc8;
                    }
                    int additionalStepCounter;
                    int additionalDivisorBase;
                    if (additionalCounter != 0) {
                        // On the nonzero flagText path this is 1 + (1 + 1), so additionalShift
                        // becomes 3 and additionalDivisorBase is 10.
                        additionalShift += additionalAddend + additionalExtra;
                        additionalStepCounter = 0;
                        additionalStateText = flagText;
                        additionalDivisorBase = 10;
                    } else {
                        additionalStepCounter = additionalCounter + 6;
                        additionalDivisorBase = 0;
                    }
                    int additionalParserCounter;
                    if (Integer.parseInt(additionalStateText) != 0) {
                        additionalParserCounter = additionalStepCounter + 4;
                    } else {
                        additionalShift /= additionalDivisorBase + additionalDivisorBase;
                        additionalParserCounter = additionalStepCounter + altCounter;
                        additionalStateText = altFlagText;
                    }
                    JsonParser additionalParser;
                    if (additionalParserCounter != 0) {
                        // The additional key is rewritten with the accumulated additionalShift,
                        // just as principalKey was.
                        additionalKey = TextIndexHelper.decode(additionalKey, additionalShift);
                        additionalParser = new JsonParser();
                        additionalStateText = flagText;
                    } else {
                        additionalParser = null;
                    }
                    // Parsing the Gson output stores a JsonElement, matching the form used for
                    // principal data, so both sections serialise the same way in the sent body.
                    currentBody.put(additionalKey,
                            additionalParser.parse((Integer.parseInt(additionalStateText) != 0 ? null : new Gson())
                                    .toJson(requestModel.getAdditionalData())));
                }
                // The gates below append to the log line in order: the prefix rewritten with
                // logShift, the API, the endpoint, a separator and this.body's text. Each piece is
                // added only on its side of its gate, and the line is printed to System.out at the
                // end.
                PrintStream out = System.out;
                StringBuilder logBuilder = new StringBuilder();
                int logCheck;
                int logDivisor;
                int logFactor;
                if (Integer.parseInt(flagText) != 0) {
                    logCheck = 1;
                    logDivisor = 1;
                    logFactor = 1;
                } else {
                    logCheck = TextIndexHelper.opaqueValue();
                    logDivisor = logCheck;
                    logFactor = 4;
                }
                String logPrefix;
                if (logCheck * logFactor % logDivisor == 0) {
                    int logSeed = SeedProviderE.seed() ^ 0x6e4447c5;
                    logPrefix = DecoderDelta.decode("",
                            (short) (SeedProviderZ.seed() ^ logSeed),
                            (short) (SeedProviderZ.seed() ^ (0x2dea922f ^ 0x6240da6c ^ 0x4faa1020)));
                } else {
                    logPrefix = StringHelper.decode(XorKeyProvider.seed() ^ (0x5029103e ^ 0xec4d8885),
                            DecoderGamma.decodeAlternate("", (short) (SeedProviderA.seed() ^ (0x5eb78f7f ^ 0x7f84fe34 ^ 0xdeccb0e9))));
                }
                String logStateText;
                int logShift;
                int logAddend;
                int logExponent;
                if (Integer.parseInt(flagText) != 0) {
                    logStateText = flagText;
                    // altCounter is forced to 13 on this side, which makes the next gate add
                    // logAddend << logExponent to logShift. That gives 1 << 1 = 2, so logShift
                    // becomes 3.
                    altCounter = 13;
                    logShift = 1;
                    logAddend = 1;
                    logExponent = 1;
                } else {
                    logShift = SeedProviderE.seed() ^ 0x6e44134a;
                    logExponent = shiftBase;
                    logAddend = 4;
                    logStateText = altFlagText;
                }
                int logDivisorBase;
                int logCounter;
                if (altCounter != 0) {
                    logShift += logAddend << logExponent;
                    logDivisorBase = 18;
                    logCounter = 0;
                    logStateText = flagText;
                } else {
                    logCounter = altCounter + fixedOffset;
                    logDivisorBase = 0;
                }
                int logPrefixCounter;
                if (Integer.parseInt(logStateText) != 0) {
                    logPrefixCounter = logCounter + 5;
                } else {
                    logShift /= logDivisorBase << shiftBase;
                    logPrefixCounter = logCounter + 2;
                    logStateText = altFlagText;
                }
                int apiCounter;
                if (logPrefixCounter != 0) {
                    // The log prefix is rewritten with logShift before being appended.
                    logBuilder.append(TextIndexHelper.decode(logPrefix, logShift));
                    apiCounter = 0;
                    logStateText = flagText;
                } else {
                    apiCounter = logPrefixCounter + 4;
                }
                int endPointCounter;
                if (Integer.parseInt(logStateText) != 0) {
                    endPointCounter = apiCounter + 8;
                } else {
                    logBuilder.append(requestModel.getApi());
                    endPointCounter = apiCounter + 4;
                    logStateText = altFlagText;
                }
                if (endPointCounter != 0) {
                    // endPointCounter is apiCounter plus 8 or 4, so it is nonzero whenever
                    // apiCounter is zero, and the endpoint is then appended.
                    logBuilder.append(requestModel.getEndPoint());
                    logStateText = flagText;
                }
                int separatorCheck;
                int separatorDivisor;
                int separatorFactor;
                if (Integer.parseInt(logStateText) != 0) {
                    separatorCheck = 1;
                    separatorDivisor = 1;
                    separatorFactor = 1;
                } else {
                    separatorCheck = TextIndexHelper.opaqueValue();
                    separatorFactor = shiftBase;
                    separatorDivisor = separatorCheck;
                }
                String separator;
                if (separatorCheck * separatorFactor % separatorDivisor == 0) {
                    int separatorSeed = SeedProviderZ.seed() ^ (0x5d36ca7 ^ 0xa5c3c54d);
                    separator = DecoderEpsilon.decode("", (short) (SeedProviderN.seed() ^ separatorSeed));
                } else {
                    int separatorSeed = SeedProviderE.seed() ^ 0x6e4413be;
                    int separatorStepSeed = SeedProviderE.seed() ^ (0x45e6ce98 ^ 0xd45d0300);
                    separator = StringHelper.decode(separatorSeed,
                            DecoderZeta.decode("", (short) (XorKeyProvider.seed() ^ (0x35d190aa ^ 0x4c9f85b3 ^ 0x86b1f288)),
                                    (short) (XorKeyProvider.seed() ^ separatorStepSeed)));
                }
                int separatorBase;
                int separatorShift;
                int separatorOffsetSeed;
                if (Integer.parseInt(flagText) != 0) {
                    separatorBase = 1;
                    separatorShift = 1;
                    separatorOffsetSeed = 1;
                } else {
                    separatorShift = 120;
                    separatorBase = 0x537cbf74 ^ 0x741cf0ff ^ 0x27604f88;
                    separatorOffsetSeed = SeedProviderN.seed() ^ (0x20a5c30d ^ 0xeed328ef);
                }
                // Worked case for the nonzero path: separatorSum is 1 + (1 + 1) = 3 and
                // separatorOffset is 1. The separator is then rewritten with shift 3 / (1 + 10) =
                // 0 by integer division.
                int separatorSum = separatorShift + (separatorOffsetSeed + separatorBase);
                String bodyStateText;
                int separatorOffset;
                if (Integer.parseInt(flagText) != 0) {
                    bodyStateText = flagText;
                    separatorCounter = 13;
                    separatorOffset = 1;
                } else {
                    separatorOffset = SeedProviderA.seed() ^ (0x5ac1c8a0 ^ 0x1d3c5ce1);
                    bodyStateText = altFlagText;
                }
                int bodyLogCounter;
                // separatorCounter is 6 or 13 here, so this side runs and bodyLogCounter is 0,
                // which makes printCounter 13 below.
                if (separatorCounter != 0) {
                    separator = TextIndexHelper.decode(separator, separatorSum / (separatorOffset + 10));
                    bodyLogCounter = 0;
                    bodyStateText = flagText;
                } else {
                    bodyLogCounter = separatorCounter + 10;
                }
                int printCounter;
                BaseVsshCore core;
                if (Integer.parseInt(bodyStateText) != 0) {
                    printCounter = bodyLogCounter + 13;
                    core = null;
                } else {
                    logBuilder.append(separator);
                    printCounter = bodyLogCounter + 13;
                    core = this;
                    bodyStateText = altFlagText;
                }
                // printCounter is 13 at this point, so the branch that appends core.body's text is
                // the one taken.
                if (printCounter != 0) {
                    logBuilder.append(core.body.toString());
                    bodyStateText = flagText;
                }
                CoreGenericImp<T> owner;
                if (Integer.parseInt(bodyStateText) != 0) {
                    owner = null;
                } else {
                    out.println(logBuilder.toString());
                    owner = this;
                }
                // The manager is fetched from CommunicationHelper on every request and kept in the
                // field, so successEvent can hand the same instance back.
                owner.communicationManager = CommunicationHelper.getInstance().getCommunicationManager();
                CommunicationManager manager = this.communicationManager;
                // A missing manager ends the request with CommunicationException before any
                // configuration. The outer catch passes it through rethrowUnchecked unchanged.
                if (manager == null) {
                    int errorCheck;
                    throw new CommunicationException(TextIndexHelper.decode((errorCheck = TextIndexHelper.opaqueValue()) * 2
                            % errorCheck != 0
                            ? StringHelper.decode(SeedProviderN.seed() ^ 0xce76eb80,
                            DecoderEta.decode("",
                                    (short) (SeedProviderN.seed() ^ (0x50876092 ^ 0xaf789d39))))
                            : DecoderTheta.decode("",
                            (short) (SeedProviderJ.seed() ^ (0x522a8af1 ^ 0x2932e54b ^ 0x7b18455a))), shiftBase));
                }
                // Each of the four settings below comes from the model only when configText parses
                // to zero. Otherwise false is passed. After each setter, manager is re-read from
                // the field.
                boolean sslPinning;
                String configText;
                int sslCounter;
                if (Integer.parseInt(flagText) != 0) {
                    sslPinning = false;
                    configText = flagText;
                    sslCounter = 12;
                } else {
                    sslPinning = requestModel.getSslPinning();
                    sslCounter = 4;
                    configText = altFlagText;
                }
                int encryptionCounter;
                // sslCounter is 12 or 4, so setEnableRequestWithSSLPinning runs on either path.
                if (sslCounter != 0) {
                    manager.setEnableRequestWithSSLPinning(sslPinning);
                    manager = this.communicationManager;
                    encryptionCounter = 0;
                    configText = flagText;
                } else {
                    encryptionCounter = sslCounter + 7;
                }
                boolean responseEncrypted;
                if (Integer.parseInt(configText) != 0) {
                    encryptionCounter += 13;
                    responseEncrypted = false;
                } else {
                    responseEncrypted = requestModel.getResponseEncrypted();
                    encryptionCounter += 6;
                    configText = altFlagText;
                }
                int secureCounter;
                // encryptionCounter was reset to 0 and then raised by 13 or 6, so
                // isResponseEncrypted runs on either path.
                if (encryptionCounter != 0) {
                    manager.isResponseEncrypted(responseEncrypted);
                    manager = this.communicationManager;
                    secureCounter = 0;
                    configText = flagText;
                } else {
                    secureCounter = encryptionCounter + 12;
                }
                boolean secureRequest;
                if (Integer.parseInt(configText) != 0) {
                    secureCounter += 14;
                    secureRequest = false;
                } else {
                    secureRequest = requestModel.getSecureRequest();
                    secureCounter += 14;
                    configText = altFlagText;
                }
                // secureCounter was raised by 14 on both sides, so disableSecureRequest runs.
                if (secureCounter != 0) {
                    manager.disableSecureRequest(secureRequest);
                    manager = this.communicationManager;
                    secureCounter = 0;
                    configText = flagText;
                } else {
                    secureCounter += 14;
                }
                int sessionCounter;
                boolean addSessionId;
                if (Integer.parseInt(configText) != 0) {
                    sessionCounter = secureCounter + fixedOffset;
                    addSessionId = false;
                } else {
                    addSessionId = requestModel.getAddSessionIdToRequest();
                    sessionCounter = secureCounter + 10;
                    configText = altFlagText;
                }
                int callbackCounter;
                // sessionCounter is secureCounter plus fixedOffset or plus 10, and the session-id
                // setting is applied only when that sum is nonzero.
                if (sessionCounter != 0) {
                    manager.addSessionIdInEncryptedData(addSessionId);
                    manager = this.communicationManager;
                    callbackCounter = 0;
                    configText = flagText;
                } else {
                    callbackCounter = sessionCounter + 4;
                }
                CoreGenericImp<T> callbackOwner;
                if (Integer.parseInt(configText) != 0) {
                    callbackCounter += 6;
                    callbackOwner = null;
                } else {
                    // Registers this object with the manager before the request is issued, so the
                    // callback is in place when consumeVsshService runs.
                    manager.setCallback(this);
                    callbackCounter += shiftBase;
                    callbackOwner = this;
                    configText = altFlagText;
                }
                CommunicationManager requestManager;
                Integer method;
                int methodCounter;
                if (callbackCounter != 0) {
                    requestManager = callbackOwner.communicationManager;
                    method = requestModel.getMethod();
                    methodCounter = 0;
                    configText = flagText;
                } else {
                    methodCounter = callbackCounter + 7;
                    requestManager = null;
                    method = null;
                }
                int methodCode;
                StringBuilder urlBuilder;
                if (Integer.parseInt(configText) != 0) {
                    methodCounter += 5;
                    altFlagText = configText;
                    methodCode = 1;
                    urlBuilder = null;
                } else {
                    // methodCode unboxes the model's Integer method. The other side uses 1 and
                    // leaves urlBuilder null.
                    methodCode = method;
                    urlBuilder = new StringBuilder();
                    methodCounter += 14;
                }
                if (methodCounter != 0) {
                    // The URL is the API text followed directly by the endpoint, with no separator
                    // inserted here.
                    urlBuilder.append(requestModel.getApi());
                } else {
                    urlCounter = methodCounter + 5;
                    flagText = altFlagText;
                }
                int headersCounter;
                if (Integer.parseInt(flagText) != 0) {
                    headersCounter = urlCounter + 5;
                } else {
                    urlBuilder.append(requestModel.getEndPoint());
                    headersCounter = urlCounter + shiftBase;
                }
                String url;
                Map<String, String> headers;
                if (headersCounter != 0) {
                    url = urlBuilder.toString();
                    headers = requestModel.getHeaders();
                } else {
                    url = null;
                    headers = null;
                }
                // Issues the call with the method code, the URL, the model's headers and
                // this.body, which now holds the merged principal and additional data.
                requestManager.consumeVsshService(methodCode, url, headers, this.body);
                return;
            }
            // Path for a null or invalid model. It builds an error with HTTP code 0 and
            // INVALID_PRINCIPAL_DATA_CODE and passes it to lambdaError, which the calling overload
            // stored before calling sendRequest.
            CoreErrorModelResponse errorResponse = new CoreErrorModelResponse();
            if (Integer.parseInt(flagText) != 0) {
                errorResponse = null;
            } else {
                errorResponse.setHttpErrorCode(0);
            }
            errorResponse.setInternalErrorCode(VsshCoreConstants.INVALID_PRINCIPAL_DATA_CODE);
            int errorCheck = TextIndexHelper.opaqueValue();
            // The message text is chosen by the same remainder test, then rewritten with
            // shiftBase.
            errorResponse.setErrorMessage(TextIndexHelper.decode(errorCheck * 2 % errorCheck != 0
                    ? StringHelper.decode(0x74aa33b9 ^ 0x74aa33f8,
                    DecoderZeta.decodeAlternate("",
                            (short) (SeedProviderJ.seed() ^ (0x7df04c9f ^ 0x7df01c9d)),
                            (short) (SeedProviderJ.seed() ^ (0x57699bcc ^ 0x4ab24342 ^ 0x1ddb89e5))))
                    : DecoderIota.decode("", (short) (XorKeyProvider.seed() ^ (0x4394758c ^ 0xbc6bc892)),
                    (short) (XorKeyProvider.seed() ^ (0x64dabe40 ^ 0x9b254179))), shiftBase));
            lambdaError.lambdaErrorResponse(errorResponse);
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally. The throw keyword here only tells Java that
            // the method ends at this point.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Bridge variant. All three callbacks must be non-null. Then useBridgeResponse, the bridge
     * callback and the generic callback are stored (each behind a gate), lambdaError is stored,
     * and sendRequest runs, so the fields are set before any reply arrives.
     */
    @Override
    public void consumeGenericService(GenericModel requestModel, LambdaSuccess<CoreGenericBridgeModelResponse> bridgeSuccessCallback, LambdaSuccess<CoreGenericModelResponse> genericCallback, LambdaError<CoreErrorModelResponse> errorCallback) {
        int stepCounter = XorKeyProvider.seed() ^ 0xbc6498e5;
        int altSeed = SeedProviderX.seed() ^ 0xcc75ca25;
        String altFlagText = DecoderTheta.decodeAlternate("", (short) (XorKeyProvider.seed() ^ altSeed));
        String flagText = DecoderEta.decodeAlternate("", (short) (SeedProviderA.seed() ^ (0x3db24b5c ^ 0x79df27c6 ^ 0xbb9295f9)));
        if (bridgeSuccessCallback != null && genericCallback != null && errorCallback != null) {
            if (Integer.parseInt(flagText) != 0) {
                altFlagText = flagText;
            } else {
                // Setting the flag to TRUE makes successEvent parse the raw reply into
                // CoreGenericBridgeModelResponse instead of using responseType.
                useBridgeResponse = Boolean.TRUE;
                stepCounter = XorKeyProvider.seed() ^ 0xbc6498ef;
            }
            // The bridge callback is stored only when stepCounter is nonzero.
            if (stepCounter != 0) {
                this.bridgeSuccessCallback = bridgeSuccessCallback;
            } else {
                flagText = altFlagText;
            }
            if (Integer.parseInt(flagText) == 0) {
                this.lambdaGenericResponse = genericCallback;
            }
            // Stored unconditionally because sendRequest's invalid-model path reports through
            // lambdaError.
            this.lambdaError = errorCallback;
            sendRequest(requestModel);
            return;
        }
        // Reached only when a callback is null: no request is sent, and an error text is built and
        // logged under logTag.
        String tag = CoreGenericImp.logTag;
        int parseInt = Integer.parseInt(flagText);
        int checkValue = 1;
        int messageCounter;
        int messageShift;
        int messageAddend;
        String stateText;
        if (parseInt != 0) {
            messageCounter = 0x7d7c7bed ^ 0x7d7c7beb;
            messageShift = 1;
            messageAddend = 1;
            stateText = flagText;
        } else {
            messageShift = 286;
            messageAddend = 4;
            stateText = altFlagText;
            messageCounter = 10;
        }
        int messageDivisor = 0;
        int messageDouble;
        // Worked case when flagText parses to nonzero: messageShift 1 and messageAddend 1, so
        // messageDouble is 2, and messageCounter is reset to 0.
        if (messageCounter != 0) {
            messageDouble = messageAddend + messageAddend;
            stateText = flagText;
            messageCounter = 0;
        } else {
            messageCounter += 5;
            messageDouble = 1;
        }
        int divisorCounter;
        if (Integer.parseInt(stateText) != 0) {
            divisorCounter = messageCounter + stepCounter;
            altFlagText = stateText;
        } else {
            messageShift += messageAddend + messageDouble;
            divisorCounter = messageCounter + 10;
            messageDivisor = SeedProviderA.seed() ^ 0x47fd9443;
        }
        int divisorExtra;
        if (divisorCounter != 0) {
            divisorExtra = messageDivisor + messageDivisor;
        } else {
            divisorExtra = 1;
            flagText = altFlagText;
        }
        // On the nonzero path this is skipped, so messageShift stays 1 and checkValue stays 1. The
        // test below then gives 1 * 2 % 1 = 0 and takes the DecoderKappa text.
        if (Integer.parseInt(flagText) == 0) {
            messageShift /= messageDivisor + divisorExtra;
            checkValue = StringHelper.opaqueValue();
        }
        String message;
        if (checkValue * 2 % checkValue != 0) {
            short messageMask = (short) (SeedProviderV.seed() ^ (0x4d029bbf ^ 0x590042a3 ^ 0xebfd2fd2));
            int[] messageChars = new int["".length()];
            CodePointIterator messageReader = new CodePointIterator("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                // Each character's offset is three times messageMask plus its index, subtracted
                // from the character value.
                messageChars[messageLength] = decoder.fromValue(decoder.toValue(codePoint) - (messageMask + messageMask + messageMask + messageLength));
                messageLength++;
            }
            message = TextIndexHelper.decode(new String(messageChars, 0, messageLength), 0x313c340e ^ 0x1ed93897 ^ 0x2fe50ca4);
        } else {
            int messageSeed = SeedProviderE.seed() ^ 0x6e445f68;
            int messageStepSeed = SeedProviderJ.seed() ^ (0x9cd14df ^ 0xde6709c);
            message = DecoderKappa.decode("", (short) (SeedProviderJ.seed() ^ messageSeed),
                    (short) (SeedProviderJ.seed() ^ messageStepSeed));
        }
        // The chosen text is passed through StringHelper.decode with messageShift as the first
        // argument before logging.
        VsshLogger.logError(tag, StringHelper.decode(messageShift, message));
    }

    /**
     * Typed variant. All three callbacks must be non-null. Then lambdaError, the generic callback,
     * the typed success callback and responseType are stored, so successEvent can build a T from
     * the reply. After that sendRequest runs.
     */
    @Override
    public void consumeGenericService(GenericModel requestModel, Class<T> responseType, LambdaSuccess<T> lambdaSuccess, LambdaSuccess<CoreGenericModelResponse> genericCallback, LambdaError<CoreErrorModelResponse> errorCallback) {
        int stepCounter = 0x383d2586 ^ 0x383d2589;
        int checkFactor = 3;
        String flagText = DecoderEpsilon.decodeAlternate("", (short) (XorKeyProvider.seed() ^ (0x5c6e63e1 ^ 0x10035e80 ^ 0xb392bd69)),
                (short) (XorKeyProvider.seed() ^ (0x77ecdb9a ^ 0x88134e17)));
        if (lambdaSuccess != null && genericCallback != null && errorCallback != null) {
            // FALSE is set explicitly on this side, so an earlier bridge call on this instance
            // does not leave the bridge path selected.
            if (Integer.parseInt(flagText) == 0) {
                useBridgeResponse = Boolean.FALSE;
            }
            this.lambdaError = errorCallback;
            if (Integer.parseInt(flagText) == 0) {
                this.lambdaGenericResponse = genericCallback;
                stepCounter = 3;
            }
            // stepCounter starts as a constant XOR and becomes 3 on the zero side, and the typed
            // callback is stored only when it is nonzero.
            if (stepCounter != 0) {
                this.successCallback = lambdaSuccess;
            }
            this.responseType = responseType;
            sendRequest(requestModel);
            return;
        }
        // Reached only when a callback is null: no request is sent, and an error text is logged
        // under logTag.
        String tag = CoreGenericImp.logTag;
        int parseInt = Integer.parseInt(flagText);
        String altFlagText = DecoderKappa.decodeAlternate("", (short) (SeedProviderE.seed() ^ (0x7bdbf0a8 ^ 0x7bdbc327)),
                (short) (SeedProviderE.seed() ^ (0x7d8329e7 ^ 0x7d8375b8)));
        int checkValue = 1;
        int messageCounter;
        int messageBase;
        String stateText;
        if (parseInt != 0) {
            messageCounter = SeedProviderZ.seed() ^ 0x5fef6f34;
            messageBase = 1;
            stateText = flagText;
        } else {
            messageBase = 22;
            messageCounter = 8;
            stateText = altFlagText;
        }
        int divisorPart = 0;
        int messageDouble;
        int shiftCounter;
        if (messageCounter != 0) {
            messageDouble = messageBase + messageBase;
            stateText = flagText;
            shiftCounter = 0;
        } else {
            shiftCounter = messageCounter + 6;
            messageDouble = 1;
        }
        int parseInt1 = Integer.parseInt(stateText);
        int offsetValue = 0x46f6b1 ^ 0x46f6ba;
        int sumCounter;
        int sumAddend;
        int messageShift;
        if (parseInt1 != 0) {
            sumCounter = shiftCounter + 13;
            sumAddend = 1;
            messageShift = 1;
        } else {
            messageShift = messageBase + messageDouble + offsetValue;
            sumCounter = shiftCounter + 10;
            stateText = altFlagText;
            sumAddend = 3;
        }
        if (sumCounter != 0) {
            // On the nonzero path sumAddend is 1, so messageShift grows from 1 to 3.
            messageShift += sumAddend + sumAddend;
            stateText = flagText;
            sumCounter = 0;
        } else {
            sumCounter += 10;
        }
        int divisorCounter;
        if (Integer.parseInt(stateText) != 0) {
            divisorCounter = sumCounter + offsetValue;
            offsetValue = 0;
            altFlagText = stateText;
        } else {
            divisorCounter = sumCounter + stepCounter;
            divisorPart = offsetValue;
        }
        if (divisorCounter != 0) {
            messageShift /= divisorPart + (offsetValue + divisorPart);
        } else {
            flagText = altFlagText;
        }
        // On the nonzero path checkFactor becomes 1 and checkValue stays 1, so 1 * 1 % 1 = 0
        // selects the DecoderAlpha text.
        if (Integer.parseInt(flagText) != 0) {
            checkFactor = 1;
        } else {
            checkValue = StringHelper.opaqueValue();
        }
        String message;
        if (checkValue * checkFactor % checkValue == 0) {
            int messageSeed = SeedProviderA.seed() ^ 0x47fdb574;
            int messageStepSeed = SeedProviderJ.seed() ^ 0x42b31ff;
            message = DecoderAlpha.decode("", (short) (SeedProviderZ.seed() ^ messageSeed), (short) (SeedProviderZ.seed() ^ messageStepSeed));
        } else {
            message = StringHelper.decode(XorKeyProvider.seed() ^ 0xbc6498b4,
                    DecoderBeta.decode("",
                            (short) (SeedProviderA.seed() ^ (0x3483d900 ^ 0x52e7e639 ^ 0x999baf8e))));
        }
        // Same logging shape as the other overload: the text is passed through StringHelper.decode
        // with messageShift, then logged.
        VsshLogger.logError(tag, StringHelper.decode(messageShift, message));
    }

    /**
     * Handles the manager's reply. A non-empty reply with the success status code goes to the
     * typed or bridge callback according to useBridgeResponse. Any other status goes to
     * BaseVsshCore.successEvent. A null or empty reply is reported through callback.onCoreError.
     */
    @SuppressWarnings("unused")
    @Override
    public void successEvent(BaseSuccessEvent baseSuccessEvent) {
        // Returns the manager used for this request to CommunicationHelper before the reply is
        // inspected.
        CommunicationHelper.getInstance().setCommunicationManager(communicationManager);
        Integer errorHttpCode = null;
        String rawResponse = null;
        Object fallbackValue = null;
        int flagSeed = XorKeyProvider.seed() ^ 0x439b199e;
        short flagMask = (short) (SeedProviderA.seed() ^ flagSeed);
        int[] flagChars = new int["\r".length()];
        CodePointIterator flagReader = new CodePointIterator("\r");
        int flagLength = 0;
        while (flagReader.hasNext()) {
            int codePoint = flagReader.next();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int value = decoder.toValue(codePoint);
            // For character i the new value is (KeyTable entry XOR (2 * flagMask + i)) plus the
            // original value, since + binds tighter than ^.
            flagChars[flagLength] = decoder.fromValue((KeyTable.values[flagLength % KeyTable.values.length] ^ flagMask + flagMask + flagLength) + value);
            flagLength++;
        }
        String flagText = new String(flagChars, 0, flagLength);
        // A reply counts only when the event, its response text and a non-empty string are all
        // present. Otherwise control falls to the error report at the end.
        if (baseSuccessEvent != null && baseSuccessEvent.getResponse() != null && !baseSuccessEvent.getResponse().isEmpty()) {
            Object typedResponse = baseSuccessEvent.getTypedResponse(BaseModelResponse.class);
            BaseModelResponse baseModelResponse;
            Integer successCode;
            if (Integer.parseInt(flagText) != 0) {
                baseModelResponse = null;
                successCode = null;
            } else {
                baseModelResponse = (BaseModelResponse) typedResponse;
                successCode = CommunicationConstants.STATUS_CODE_SUCCESS;
            }
            // equals is called on the success constant, so a null status code in the model gives
            // false and goes to the base handler.
            if (successCode.equals(baseModelResponse.getStatusCode())) {
                BaseResponse coreResponse;
                LambdaSuccess successLambda;
                if (!useBridgeResponse) {
                    // Typed path: the reply is built as BaseModelResponse with responseType, and
                    // its inner response is cast to BaseResponse.
                    BaseModelResponse typedModel = baseSuccessEvent.getBaseResponseModel(responseType);
                    coreResponse = (BaseResponse) (Integer.parseInt(flagText) == 0 ? typedModel.getResponse() : fallbackValue);
                    if (baseSuccessEvent.getHeader() != null) {
                        // Headers, when present, are attached as their toString text, not as a
                        // map.
                        coreResponse.setHeaders(baseSuccessEvent.getHeader().toString());
                    }
                    successLambda = this.successCallback;
                } else {
                    // Bridge path: responseType is ignored, and the raw reply text is parsed
                    // directly by Gson.
                    Gson gson = new Gson();
                    Class<CoreGenericBridgeModelResponse> bridgeType;
                    if (Integer.parseInt(flagText) != 0) {
                        bridgeType = null;
                    } else {
                        rawResponse = baseSuccessEvent.getResponse();
                        fallbackValue = rawResponse;
                        bridgeType = CoreGenericBridgeModelResponse.class;
                    }
                    coreResponse = (CoreGenericBridgeModelResponse) gson.fromJson(rawResponse, bridgeType);
                    if (baseSuccessEvent.getHeader() != null) {
                        coreResponse.setHeaders(baseSuccessEvent.getHeader().toString());
                    }
                    successLambda = this.bridgeSuccessCallback;
                }
                // A raw LambdaSuccess is used so that one call site can deliver either the typed
                // model or the bridge model.
                successLambda.lambdaSuccessResponse(coreResponse);
            } else {
                // Non-success status codes are left to the base class handling.
                super.successEvent(baseSuccessEvent);
            }
            return;
        }
        BaseVsshCoreCallback coreCallback = this.callback;
        int parseInt = Integer.parseInt(flagText);
        int baseOffset = 0x16a197d0 ^ 0x16a197db;
        int divisorPart = 0;
        int codeCounter;
        Integer errorCode;
        if (parseInt != 0) {
            codeCounter = 9;
            errorCode = null;
        } else {
            // On this side the error carries HTTP code 0 and
            // INVALID_COMMUNICATION_LIBRARY_RESPONSE_CODE. On the other, both codes stay null.
            errorHttpCode = 0;
            fallbackValue = errorHttpCode;
            errorCode = VsshCoreConstants.INVALID_COMMUNICATION_LIBRARY_RESPONSE_CODE;
            codeCounter = baseOffset;
        }
        int stepAddend = 3;
        int fallbackDivisor = 1;
        int messageCheck;
        int messageFactor;
        if (codeCounter != 0) {
            messageCheck = TextIndexHelper.opaqueValue();
            messageFactor = 3;
        } else {
            messageCheck = 1;
            messageFactor = 1;
        }
        String message;
        // Same remainder test as elsewhere. A remainder takes the character loop with a fixed
        // rewrite, otherwise the DecoderDelta text is used.
        if (messageFactor * messageCheck % messageCheck != 0) {
            short messageMask = (short) (SeedProviderN.seed() ^ (0x352492bc ^ 0x2d640562 ^ 0xe7bf4236));
            int[] messageChars = new int["".length()];
            CodePointIterator messageReader = new CodePointIterator("");
            int messageLength = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.next();
                CharDecoder decoder = CharDecoder.of(codePoint);
                messageChars[messageLength] = decoder.fromValue(messageMask + messageMask + messageMask + messageLength + decoder.toValue(codePoint));
                messageLength++;
            }
            message = TextIndexHelper.decode(new String(messageChars, 0, messageLength), 0x3d939d25 ^ 0x3d939d43);
        } else {
            message = DecoderDelta.decode("",
                    (short) (SeedProviderJ.seed() ^ (0x89ba4ec ^ 0x89ba20b)),
                    (short) (SeedProviderJ.seed() ^ (0x1c9b47da ^ 0x42c69ccf ^ 0x5e5d9b64)));
        }
        int parseInt1 = Integer.parseInt(flagText);
        int altSeed = SeedProviderZ.seed() ^ 0xa010883e;
        String altFlagText = DecoderGamma.decodeAlternate("", (short) (SeedProviderV.seed() ^ altSeed));
        int shiftSeed = SeedProviderE.seed() ^ 0x6e4413d6;
        int shiftCounter;
        String stateText;
        int messageShift;
        if (parseInt1 != 0) {
            shiftCounter = SeedProviderV.seed() ^ (0x5613776a ^ 0xddbdeca4);
            stateText = flagText;
            messageShift = 1;
        } else {
            messageShift = 30;
            stateText = altFlagText;
            shiftCounter = shiftSeed;
        }
        int stepCounter;
        if (shiftCounter != 0) {
            // messageShift triples here, for example 30 + 30 + 30 = 90 on the zero side.
            messageShift += messageShift + messageShift;
            stateText = flagText;
            stepCounter = 0;
        } else {
            stepCounter = shiftCounter + baseOffset;
        }
        int parseInt2 = Integer.parseInt(stateText);
        int divisorExtra = 7;
        int messageDividend;
        int dividendAddend;
        if (parseInt2 != 0) {
            stepCounter += 7;
            stepAddend = 1;
            messageDividend = 1;
            dividendAddend = 1;
        } else {
            messageDividend = messageShift + 15;
            stepCounter += shiftSeed;
            stateText = altFlagText;
            dividendAddend = 3;
        }
        if (stepCounter != 0) {
            // dividendAddend gains twice stepAddend, for example 3 + 3 + 3 = 9 on the zero side.
            dividendAddend = dividendAddend + stepAddend + stepAddend;
            stepCounter = 0;
        } else {
            stepCounter += 4;
            flagText = stateText;
        }
        int divisorCounter;
        if (Integer.parseInt(flagText) != 0) {
            divisorCounter = stepCounter + shiftSeed;
            divisorExtra = 0;
        } else {
            messageDividend += dividendAddend;
            divisorCounter = stepCounter + baseOffset;
            divisorPart = 7;
        }
        // The error text is rewritten with messageDividend divided by (2 * divisorPart +
        // divisorExtra) when divisorCounter is nonzero, else by 1. For example, on the zero side
        // with nonzero counters, messageDividend is 90 + 15 + 9 = 114 and the divisor is 7 + (7 +
        // 7) = 21, giving shift 5.
        coreCallback.onCoreError(errorHttpCode, errorCode, TextIndexHelper.decode(message,
                messageDividend / (divisorCounter != 0 ? divisorPart + (divisorExtra + divisorPart) : fallbackDivisor)));
    }

    // Rethrows any throwable without having to declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        // E is inferred as RuntimeException at the call site, and the generic cast is erased, so
        // the original throwable propagates with its own type and no wrapping.
        throw (E) thrown;
    }

}
