package com.zenrovan.vssh_android_core.validation;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zenrovan.communication.events.BaseSuccessEvent;
import com.zenrovan.communication.managers.communicationmanager.CommunicationManager;
import com.zenrovan.utils.VsshLogger;
import com.zenrovan.vssh_android_core.StringIndexHelper;
import com.zenrovan.vssh_android_core.StringLastIndexHelper;
import com.zenrovan.vssh_android_core.basecore.BaseVsshCore;
import com.zenrovan.vssh_android_core.exception.CommunicationException;
import com.zenrovan.vssh_android_core.model.GenerateOtpModel;
import com.zenrovan.vssh_android_core.model.LambdaError;
import com.zenrovan.vssh_android_core.model.LambdaSuccess;
import com.zenrovan.vssh_android_core.model.ValidateOtpModel;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;
import com.zenrovan.vssh_android_core.utils.CommunicationHelper;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import app.security.ReflectUtils;
import app.security.ByteUtils2;
import app.security.UnitCodec;
import app.security.TwisterRandom;
import app.security.XorshiftRandom;
import app.security.KeySourceF;
import security.PrimaryKeySource;
import app.security.CryptoUtil;
import security.KeyTable;
import app.security.CertificateLoader;
import security.ShiftRandom;
import security.SecondaryKeySource;
import app.security.ByteTransforms;
import app.security.ZipUtils;
import app.security.AppUtils;
import app.security.IntSource;
import app.security.DeviceUtils;
import security.CodePointReader;
import app.security.ByteUtils3;
import app.security.CryptoUtils;
import security.XorSeedProvider;

/**
 * Shares state with BaseVsshCore through the inherited fields lambdaError, lambdaGenericResponse,
 * callback and body: the public entry points fill the handler fields and the send methods rebuild
 * body for each request.
 */
public class CoreValidationImp extends BaseVsshCore implements CoreValidation {

    /**
     * Tag passed to every VsshLogger.logError call in this class; it is filled once by the static
     * initializer below.
     */
    public static String logTag;

    /**
     * Set by each send method from CommunicationHelper.getInstance() and read back by
     * successEvent, so it only holds a manager after a request has been prepared.
     */
    public CommunicationManager communicationManager;

    static {
        // logTag is first set to an empty string so the field has a value before the helper call
        // that produces the real tag returns.
        logTag = "";
        // The seed and the two shorts passed to decodeXorString are each formed by XOR-ing a key
        // from a key source with a constant, so the resulting tag depends on what those sources
        // return at class load time.
        int tagSeed = SecondaryKeySource.key() ^ 0x6e4428cb;
        logTag = ReflectUtils.decodeXorString("", (short) (PrimaryKeySource.key() ^ tagSeed),
                (short) (PrimaryKeySource.key() ^ (0x7f5c7925 ^ 0x7f5c67bb)));
    }

    /**
     * Lambda-based entry point: with both lambdas present it records them and sends the request;
     * with either one null it only writes an error to the log and returns without sending.
     */
    @Override
    public void generateOtp(GenerateOtpModel otpModel, LambdaSuccess<CoreGenericModelResponse> successLambda,
            LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException {
        // flagOffset and flagBias feed the loop below, which maps each code point of the literal
        // through the UnitCodec chosen for that code point, adding flagOffset plus the index and
        // subtracting flagBias, and turns the collected ints into flagText.
        short flagOffset = (short) (SecondaryKeySource.key() ^ (0x7969706a ^ 0x64a9b2cb ^ 0x1dc0ab8f));
        short flagBias = (short) (SecondaryKeySource.key() ^ (0x6b60abd5 ^ 0x3c63931d ^ 0x5703621d));
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            UnitCodec codec = UnitCodec.forCodePoint(codePoint);
            codePoints[length] = codec.fromValue(flagOffset + length + codec.toValue(codePoint) - flagBias);
            length++;
        }
        String flagText = new String(codePoints, 0, length);
        CoreValidationImp$ArrayOutOfBoundsException error;
        // Both lambdas must be non-null; the error lambda is stored unconditionally, while the
        // success lambda is stored only when flagText parses to 0.
        if (successLambda != null && lambdaError != null) {
            try {
                this.lambdaError = lambdaError;
                if (Integer.parseInt(flagText) == 0) {
                    this.lambdaGenericResponse = successLambda;
                }
                // Any CommunicationException from the send step propagates to the caller, because
                // the surrounding catch handles only CoreValidationImp$ArrayOutOfBoundsException.
                sendGenerateOtpRequest(otpModel);
                return;
            } catch (CoreValidationImp$ArrayOutOfBoundsException e) {
                error = e;
            }
        } else {
            // Missing-handler path: the remaining steps only compute a message and an index for
            // the log call and then fall out of the method, so no request is sent and neither
            // lambda field is changed.
            String tag;
            int check;
            try {
                tag = CoreValidationImp.logTag;
                int mask = StringIndexHelper.indexOf();
                // check is the remainder of twice the helper's value divided by that value; it
                // picks which of the two ways of producing messageText is used.
                check = mask * 2 % mask;
            } catch (CoreValidationImp$ArrayOutOfBoundsException e) {
                error = e;
                return;
            }
            String messageText;
            // A nonzero check takes messageText from the last-index helper applied to a decoded
            // string, and a zero check takes it directly from CryptoUtils.decodeIndexed.
            if (check != 0) {
                String encoded = ByteUtils3.decodeString("", (short) (ShiftRandom.key() ^ (0x5927b8e1 ^ 0xa6d85a53)),
                        (short) (ShiftRandom.key() ^ (0xec743ce ^ 0xf138a4b8)));
                try {
                    messageText = StringLastIndexHelper.lastIndexOf(0x2f5470d7 ^ 0x525381ce ^ 0x7d07f144, encoded);
                } catch (CoreValidationImp$ArrayOutOfBoundsException e) {
                    error = e;
                    return;
                }
            } else {
                messageText = CryptoUtils.decodeIndexed("",
                        (short) (SecondaryKeySource.key() ^ (0x47d01fb6 ^ 0x47d05733)));
            }
            int fallbackDivisor;
            int messageValue;
            int messageFlag;
            try {
                // Worked example: when flagText parses to 0, base becomes 36, so messageValue is
                // 36 + (36 + 36) = 108; for any nonzero parse, base is 1 and messageValue is 3.
                int valueFlag = Integer.parseInt(flagText);
                fallbackDivisor = 1;
                int base;
                if (valueFlag != 0) {
                    base = 1;
                } else {
                    base = 36;
                }
                messageValue = base + (base + base);
                messageFlag = Integer.parseInt(flagText);
            } catch (CoreValidationImp$ArrayOutOfBoundsException e) {
                error = e;
                return;
            }
            int messageStep = 18;
            int messageStage;
            String messageCursor;
            int messageKey;
            int messageIncrement;
            // A nonzero flag keeps the cursor on flagText with key and increment of 1, while a
            // zero flag sets messageKey to messageValue + 18, which is 108 + 18 = 126 when traced
            // from the zero case above.
            if (messageFlag != 0) {
                messageStage = 0x519ce383 ^ 0x519ce389;
                messageCursor = flagText;
                messageKey = 1;
                messageIncrement = 1;
            } else {
                messageKey = messageValue + 18;
                messageStage = 2;
                messageIncrement = 4;
                messageCursor = ByteUtils2.decodeXor("", (short) (SecondaryKeySource.key() ^ (0x230bee15 ^ 0x2dabcc86 ^ 0xea067f5)));
            }
            int messageBase = 0;
            int messageFlow;
            // A nonzero stage triples messageIncrement (4 becomes 12 on the zero-flag path) and
            // leaves messageFlow at 0; a zero stage instead copies the cursor into flagText for
            // the next parse.
            if (messageStage != 0) {
                messageIncrement += messageIncrement + messageIncrement;
                messageFlow = 0;
            } else {
                messageFlow = messageStage + 15;
                flagText = messageCursor;
            }
            try {
                int messagePhase;
                // Continuing the zero-flag trace: messageKey becomes 126 + 12 = 138, messageBase
                // 18 and messagePhase 7, so the divisor in the log call is 18 + (18 + 18) = 54 and
                // the index passed to indexOf is 138 / 54 = 2 by integer division.
                if (Integer.parseInt(flagText) != 0) {
                    messagePhase = messageFlow + 12;
                    messageStep = 0;
                } else {
                    messageKey += messageIncrement;
                    messagePhase = messageFlow + 7;
                    messageBase = 18;
                }
                // The divisor falls back to fallbackDivisor (1) only when messagePhase is 0.
                VsshLogger.logError(tag, StringIndexHelper.indexOf(messageText,
                        messageKey / (messagePhase != 0 ? messageStep + (messageBase + messageStep) : fallbackDivisor)));
            } catch (CoreValidationImp$ArrayOutOfBoundsException e) {
                error = e;
            }
        }
    }

    /**
     * Callback-based entry point: a non-null callback is stored and the request is sent; a null
     * callback produces only an error log and an early return.
     */
    @Override
    public void generateOtp(GenerateOtpModel otpModel, CoreValidationCallback callback) throws CommunicationException {
        // On this path the message index and text are built from flagText and altFlagText, which
        // come from CertificateLoader and ZipUtils helpers seeded by the key sources, before one
        // logError call.
        if (callback == null) {
            String tag = CoreValidationImp.logTag;
            int flagSeed = SecondaryKeySource.key() ^ (0x41fa78ca ^ 0xd0418acd);
            String flagText = CertificateLoader.decodeString(" ", (short) (XorshiftRandom.key() ^ flagSeed));
            int messageFlag = Integer.parseInt(flagText);
            String altFlagText = ZipUtils.decryptString("", (short) (IntSource.key() ^ (0x19bddf17 ^ 0x33bab28b ^ 0x2a075b90)),
                    (short) (IntSource.key() ^ (0x7645b276 ^ 0x7645a334)));
            int messageMask = 1;
            String messageCursor;
            int messageStage;
            int messageValue;
            // A nonzero messageFlag keeps the cursor on flagText with stage 10 and value 1; a zero
            // flag takes the value and stage from key-based and constant XOR expressions and moves
            // the cursor to altFlagText.
            if (messageFlag != 0) {
                messageCursor = flagText;
                messageStage = 10;
                messageValue = 1;
            } else {
                messageValue = XorshiftRandom.key() ^ (0x57d1737e ^ 0xebb5ebca);
                messageStage = 0xc2c6587 ^ 0x5a77ed47 ^ 0x565b88c6;
                messageCursor = altFlagText;
            }
            int messageBase = 0;
            int messageShift = 2;
            int keyedStep = KeySourceF.key() ^ 0x8bae9bdd;
            int messageKey;
            int messageIncrement;
            int messageFlow;
            // With a nonzero stage, messageKey is messageValue plus keyedStep and the cursor
            // returns to flagText; a zero stage leaves messageKey at 1 and drops the shift to 1.
            if (messageStage != 0) {
                messageKey = messageValue + keyedStep;
                messageIncrement = 4;
                messageCursor = flagText;
                messageFlow = 0;
            } else {
                messageFlow = messageStage + 10;
                messageKey = 1;
                messageIncrement = 1;
                messageShift = 1;
            }
            int messagePhase;
            // When the cursor parses to 0, messageKey grows by messageIncrement shifted left by
            // messageShift (4 << 2 = 16 after a nonzero stage) and messageBase takes keyedStep,
            // which then scales the divisor below.
            if (Integer.parseInt(messageCursor) != 0) {
                messagePhase = messageFlow + 14;
                altFlagText = messageCursor;
            } else {
                messageKey += messageIncrement << messageShift;
                messagePhase = messageFlow + 11;
                messageBase = keyedStep;
            }
            // The divisor is messageBase << 2, so on the zero-cursor arm it is keyedStep times 4;
            // on the nonzero arm messageBase keeps its initial 0.
            if (messagePhase != 0) {
                messageKey /= messageBase << 2;
            } else {
                flagText = altFlagText;
            }
            int messageFactor;
            int messageModulus;
            // A nonzero flag leaves mask, factor and modulus at 1, so the ternary below computes 1
            // * 1 % 1 = 0 and takes the ZipUtils.decryptText text.
            if (Integer.parseInt(flagText) != 0) {
                messageFactor = 1;
                messageModulus = 1;
            } else {
                messageMask = StringLastIndexHelper.lastIndexOf();
                messageFactor = 0xb86e500 ^ 0xb86e503;
                messageModulus = messageMask;
            }
            // The logged text is the last-index helper applied to messageKey and one of two
            // decoded strings, chosen by whether messageMask * messageFactor % messageModulus is
            // nonzero.
            VsshLogger.logError(tag,
                    StringLastIndexHelper.lastIndexOf(messageKey,
                    messageMask * messageFactor % messageModulus != 0
                    ? StringLastIndexHelper.lastIndexOf(KeySourceF.key() ^ 0x8bae9bfb,
                    AppUtils.decodeWithKeys("", (short) (KeySourceF.key() ^ (0x15336a2e ^ 0x5854673b ^ 0xb298c801)),
                    (short) (KeySourceF.key() ^ (0x4227191e ^ 0xbdd8a1a3))))
                    : ZipUtils.decryptText("",
                    (short) (IntSource.key() ^ (0x765a5947 ^ 0x765a106c)),
                    (short) (IntSource.key() ^ (0x2283d04b ^ 0x3ea6ab91 ^ 0x1c256be4)))));
            return;
        }
        // The callback is stored before sending because sendGenerateOtpRequest registers this
        // object as the manager's callback during the same call.
        this.callback = callback;
        sendGenerateOtpRequest(otpModel);
    }

    /**
     * Before the base class handles a success event, the CommunicationHelper singleton is pointed
     * at this instance's manager, which is the one the last send method configured.
     */
    @Override
    public void successEvent(BaseSuccessEvent event) {
        try {
            // If no send method has run yet, communicationManager is still unset and that value is
            // what gets handed to the helper.
            CommunicationHelper.getInstance().setCommunicationManager(communicationManager);
            super.successEvent(event);
        } catch (CoreValidationImp$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Lambda-based validation entry point; it follows the same rules as the lambda generateOtp:
     * both lambdas are needed to send, and the success lambda is stored only when flagText parses
     * to 0.
     */
    @Override
    public void validateOtp(ValidateOtpModel validateOtpModel, LambdaSuccess<CoreGenericModelResponse> successLambda,
            LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException {
        int flagSeed = XorSeedProvider.key() ^ 0x5fef02ab;
        // flagText here comes from ByteTransforms.decodeWithKey with two shorts, each the XOR of a
        // PrimaryKeySource key and a seed.
        String flagText = ByteTransforms.decodeWithKey("", (short) (PrimaryKeySource.key() ^ flagSeed),
                (short) (PrimaryKeySource.key() ^ (0x283ea9c5 ^ 0x34e685fa ^ 0x1cd81fef)));
        if (successLambda != null && lambdaError != null) {
            this.lambdaError = lambdaError;
            if (Integer.parseInt(flagText) == 0) {
                this.lambdaGenericResponse = successLambda;
            }
            sendValidateOtpRequest(validateOtpModel);
            return;
        }
        // Missing-lambda path: everything from here on only builds a key and a text for a single
        // logError call under logTag.
        String tag = CoreValidationImp.logTag;
        int messageFlag = Integer.parseInt(flagText);
        short altOffset = (short) (ShiftRandom.key() ^ (0x1bd272f3 ^ 0xe42d81d5));
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            UnitCodec codec = UnitCodec.forCodePoint(codePoint);
            // Each code point is lowered by the KeyTable entry for its index (the index wraps
            // modulo the table length) XOR-ed with altOffset plus the index; the results form
            // altFlagText.
            codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (KeyTable.keys[length % KeyTable.keys.length] ^ altOffset + length));
            length++;
        }
        String altFlagText = new String(codePoints, 0, length);
        int messageStep = 4;
        int messageMask = 1;
        String messageCursor;
        int messageStage;
        int messageBase;
        // Worked example for a nonzero messageFlag: stage 4 and base 1 give messageDouble 2; if
        // the cursor then parses nonzero, messageKey is 1 and messageStep 1, so messageIncrement
        // is 2, messageLevel 10, and messageDivisor = 0 + 0 = 0.
        if (messageFlag != 0) {
            messageCursor = flagText;
            messageStage = 4;
            messageBase = 1;
        } else {
            messageBase = TwisterRandom.key() ^ (0x2c84dbb6 ^ 0xe2f2304d);
            messageStage = KeySourceF.key() ^ (0x43d68e57 ^ 0xc8781597);
            messageCursor = altFlagText;
        }
        int messageOffset = 0;
        int messageDouble;
        int messageFlow;
        if (messageStage != 0) {
            messageDouble = messageBase + messageBase;
            messageCursor = flagText;
            messageFlow = 0;
        } else {
            messageFlow = messageStage + 4;
            messageDouble = 1;
        }
        int messagePhase;
        int messageKey;
        if (Integer.parseInt(messageCursor) != 0) {
            messagePhase = messageFlow + 10;
            messageKey = 1;
            messageStep = 1;
        } else {
            messageKey = messageBase + messageDouble + 13;
            messagePhase = messageFlow + 14;
            messageCursor = altFlagText;
        }
        int messageIncrement;
        int messageProgress;
        if (messagePhase != 0) {
            messageIncrement = messageStep + messageStep;
            messageCursor = flagText;
            messageProgress = 0;
        } else {
            messageProgress = messagePhase + 15;
            messageIncrement = 1;
        }
        int messageLevel;
        if (Integer.parseInt(messageCursor) != 0) {
            messageLevel = messageProgress + 10;
            altFlagText = messageCursor;
        } else {
            messageKey += messageStep + messageIncrement;
            messageLevel = messageProgress + 9;
            messageOffset = 13;
        }
        int messageDivisor;
        if (messageLevel != 0) {
            messageDivisor = messageOffset + messageOffset;
        } else {
            flagText = altFlagText;
            messageDivisor = 1;
        }
        // The division and the mask lookup happen only when flagText parses to 0; otherwise
        // messageMask stays 1 and 1 * 4 % 1 = 0 picks the CryptoUtil.decodeChars text.
        if (Integer.parseInt(flagText) == 0) {
            messageKey /= messageOffset + messageDivisor;
            messageMask = StringLastIndexHelper.lastIndexOf();
        }
        String messageText;
        if (messageMask * 4 % messageMask == 0) {
            messageText = CryptoUtil.decodeChars("", (short) (SecondaryKeySource.key() ^ (0x206895a2 ^ 0x20689f5c)));
        } else {
            // The fallback text is built by a loop that adds three times fallbackOffset plus the
            // index to each code point, and is then passed with fallbackKey to the last-index
            // helper.
            int fallbackKey = 0x30b537b5 ^ 0x565406bd ^ 0x66e13122;
            short fallbackOffset = (short) (XorshiftRandom.key() ^ (0xf4447f3 ^ 0xf0bbf233));
            int[] fallbackCodePoints = new int[""
                    .length()];
            CodePointReader fallbackReader = new CodePointReader("");
            int fallbackLength = 0;
            while (fallbackReader.hasNext()) {
                int codePoint = fallbackReader.next();
                UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                fallbackCodePoints[fallbackLength] = codec.fromValue(fallbackOffset + fallbackOffset + fallbackOffset + fallbackLength + codec.toValue(codePoint));
                fallbackLength++;
            }
            messageText = StringLastIndexHelper.lastIndexOf(fallbackKey, new String(fallbackCodePoints, 0, fallbackLength));
        }
        // The final message is the last-index helper applied to messageKey and messageText; in the
        // nonzero-flag trace above, messageKey is 1.
        VsshLogger.logError(tag, StringLastIndexHelper.lastIndexOf(messageKey, messageText));
    }

    /**
     * Callback-based validation entry point: a non-null callback is stored and the request is
     * sent; a null one leads only to the logging branch.
     */
    @Override
    public void validateOtp(ValidateOtpModel validateOtpModel, CoreValidationCallback callback) throws CommunicationException {
        if (callback == null) {
            String tag = CoreValidationImp.logTag;
            int flagSeed = IntSource.key() ^ 0x42b7448;
            int flagMaskSeed = TwisterRandom.key() ^ 0xce76c831;
            short flagOffset = (short) (PrimaryKeySource.key() ^ flagSeed);
            short flagBias = (short) (PrimaryKeySource.key() ^ flagMaskSeed);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                // Each code point is lowered by flagOffset plus its index and then by flagBias,
                // the reverse of the adding loop in generateOtp.
                codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (flagOffset + length) - flagBias);
                length++;
            }
            String flagText = new String(codePoints, 0, length);
            int messageFlag = Integer.parseInt(flagText);
            int altFlagSeed = SecondaryKeySource.key() ^ (0x70543edc ^ 0xe1efc7e1);
            String altFlagText = CryptoUtil.decodeWords("", (short) (TwisterRandom.key() ^ altFlagSeed));
            int messageMask = 1;
            int messageStage;
            String messageCursor;
            int messageKey;
            // For a zero messageFlag, messageKey starts at 32, messageStage 11 and the cursor
            // moves to altFlagText; a nonzero flag sets messageKey to 1 and keeps the cursor on
            // flagText.
            if (messageFlag != 0) {
                messageStage = 0x65ad6d6b ^ 0x4d60ea7b ^ 0x28cd871a;
                messageCursor = flagText;
                messageKey = 1;
            } else {
                messageKey = 32;
                messageStage = 11;
                messageCursor = altFlagText;
            }
            int messageBase = 0;
            int messageFactor = 3;
            int messageStep = 0x7123862e ^ 0x7123863e;
            int messageValue;
            int messageFlow;
            int messageIncrement;
            // A nonzero stage sets messageValue to messageKey plus messageStep and increment 3;
            // when the cursor then parses to 0, messageValue grows by 3 + 3 = 6 and messageBase
            // takes messageStep.
            if (messageStage != 0) {
                messageValue = messageKey + messageStep;
                messageCursor = flagText;
                messageFlow = 0;
                messageIncrement = 3;
            } else {
                messageFlow = messageStage + 5;
                messageValue = 1;
                messageIncrement = 1;
            }
            int messagePhase;
            if (Integer.parseInt(messageCursor) != 0) {
                messagePhase = messageFlow + 9;
                altFlagText = messageCursor;
            } else {
                messageValue += messageIncrement + messageIncrement;
                messagePhase = messageFlow + 2;
                messageBase = messageStep;
            }
            // The divisor is messageBase + messageBase, which is twice messageStep on the
            // zero-cursor arm and 0 when the cursor parsed nonzero.
            if (messagePhase != 0) {
                messageValue /= messageBase + messageBase;
            } else {
                flagText = altFlagText;
            }
            if (Integer.parseInt(flagText) != 0) {
                messageFactor = 1;
            } else {
                messageMask = StringLastIndexHelper.lastIndexOf();
            }
            // As in the callback generateOtp, a nonzero flag leaves mask and factor at 1, so the
            // ternary evaluates 1 % 1 = 0 and the text comes from ReflectUtils.decodeXorString.
            VsshLogger.logError(tag,
                    StringLastIndexHelper.lastIndexOf(messageValue,
                    messageMask * messageFactor % messageMask != 0
                    ? StringIndexHelper.indexOf(AppUtils.decodeString("",
                    (short) (KeySourceF.key() ^ (0x70a6bed7 ^ 0x372d040e ^ 0xb8743ee9))), SecondaryKeySource.key() ^ (0x193af85a ^ 0x777eebec))
                    : ReflectUtils.decodeXorString("",
                    (short) (IntSource.key() ^ (0x1612a529 ^ 0x2158bcc0 ^ 0x374a5d39)),
                    (short) (IntSource.key() ^ (0x7b2a905 ^ 0x7b290eb)))));
            return;
        }
        // The callback is set before the send because sendValidateOtpRequest registers this object
        // as the manager's callback.
        this.callback = callback;
        sendValidateOtpRequest(validateOtpModel);
    }

    /**
     * @param generateOtpModel it's an input parameter for generate otp api
     * @throws CommunicationException exception
     */
    public final void sendGenerateOtpRequest(GenerateOtpModel generateOtpModel) throws CommunicationException {
        // Email and cellphone are written into this map, which is the model's own additional data,
        // before it is turned into JSON further down, so those puts must come before the toJson
        // calls.
        Map<String, Object> additionalData = generateOtpModel.getAdditionalData();
        int flagSeed = TwisterRandom.key() ^ (0x28f710dd ^ 0xe681fed6);
        // flagText, parsed as emailFlag, is the value most branches below are tested against;
        // altFlagText, built further down, is the other text the cursors can hold.
        String flagText = ByteUtils2.decodeAdd("", (short) (XorSeedProvider.key() ^ flagSeed));
        int emailFlag = Integer.parseInt(flagText);
        int urlDoubled = 1;
        int emailMask;
        int emailFactor;
        if (emailFlag != 0) {
            emailMask = 1;
            emailFactor = 1;
        } else {
            emailMask = StringIndexHelper.indexOf();
            emailFactor = 3;
        }
        String emailKey;
        // A nonzero emailFlag keeps mask and factor at 1, so 1 * 1 % 1 = 0 and emailKey comes from
        // ReflectUtils.decodeAddString; otherwise the mask comes from the index helper.
        if (emailFactor * emailMask % emailMask != 0) {
            int fallbackSeed = KeySourceF.key() ^ (0x3112b318 ^ 0x4543ad25);
            emailKey = StringLastIndexHelper.lastIndexOf(0x6e90911c ^ 0x494224fb ^ 0x27d2b5ca,
                    CryptoUtils.decodeString("", (short) (KeySourceF.key() ^ fallbackSeed)));
        } else {
            emailKey = ReflectUtils.decodeAddString("", (short) (XorSeedProvider.key() ^ (0x7dd26a14 ^ 0x5d1fdeb9 ^ 0x20cd8981)),
                    (short) (XorSeedProvider.key() ^ (0x1192018b ^ 0x42fb0128 ^ 0x53695ced)));
        }
        int emailKeyFlag = Integer.parseInt(flagText);
        int fixedStep = 0x4f21d59f ^ 0x28117374 ^ 0x6730a6ed;
        int altFlagSeed = PrimaryKeySource.key() ^ 0xcc75a34d;
        int altFlagMask = XorshiftRandom.key() ^ (0x3ab35ebc ^ 0x79280b08);
        String altFlagText = ByteUtils3.decodeString("", (short) (TwisterRandom.key() ^ altFlagSeed), (short) (TwisterRandom.key() ^ altFlagMask));
        String emailCursor;
        int emailValue;
        int emailStage;
        if (emailKeyFlag != 0) {
            emailCursor = flagText;
            emailValue = 1;
            emailStage = 13;
        } else {
            emailValue = 0x72104fe1 ^ 0x2e5b8dea ^ 0x5c4bc237;
            emailStage = fixedStep;
            emailCursor = altFlagText;
        }
        int urlState = 0;
        int emailIncrement;
        int emailFlow;
        if (emailStage != 0) {
            emailCursor = flagText;
            emailIncrement = 8;
            emailFlow = 0;
        } else {
            emailFlow = emailStage + 7;
            emailIncrement = 1;
        }
        int emailPhase;
        int emailDivisor;
        // When the cursor parses to 0, emailValue grows by the increment and the divisor becomes
        // 20, so emailKey is later indexed with emailValue / 40; the nonzero arm sets the divisor
        // to 0.
        if (Integer.parseInt(emailCursor) != 0) {
            emailPhase = emailFlow + 13;
            emailDivisor = 0;
        } else {
            emailValue += emailIncrement;
            emailPhase = emailFlow + 3;
            emailDivisor = 20;
            emailCursor = altFlagText;
        }
        int urlStage = 11;
        int emailProgress;
        if (emailPhase != 0) {
            emailKey = StringIndexHelper.indexOf(emailKey, emailValue / (emailDivisor + emailDivisor));
            emailCursor = flagText;
            emailProgress = 0;
        } else {
            emailProgress = emailPhase + 11;
        }
        int emailValueFlag = Integer.parseInt(emailCursor);
        int keyedStep = PrimaryKeySource.key() ^ (0x734eec6f ^ 0x40c4d291);
        String email;
        // A zero cursor selects the model's email as the value to store; a nonzero one leaves
        // email null and adds keyedStep to emailProgress instead.
        if (emailValueFlag != 0) {
            emailProgress += keyedStep;
            email = null;
        } else {
            email = generateOtpModel.getEmail();
            emailProgress += 7;
            emailCursor = altFlagText;
        }
        // A nonzero emailProgress stores the email (or null) under emailKey and re-reads the
        // model's additional data map for the phone step.
        if (emailProgress != 0) {
            additionalData.put(emailKey, email);
            additionalData = generateOtpModel.getAdditionalData();
            emailCursor = flagText;
        }
        int phoneFlag = Integer.parseInt(emailCursor);
        int urlStep = 2;
        int phoneMask;
        int phoneFactor;
        // Same selection as for the email key: a nonzero flag keeps mask 1 so the decodeXor text
        // is used, and a zero flag takes the mask from the index helper.
        if (phoneFlag != 0) {
            phoneMask = 1;
            phoneFactor = 1;
        } else {
            phoneMask = StringIndexHelper.indexOf();
            phoneFactor = 2;
        }
        String phoneKey;
        if (phoneFactor * phoneMask % phoneMask != 0) {
            phoneKey = StringIndexHelper.indexOf(CryptoUtils.decodeIndexed("", (short) (TwisterRandom.key() ^ (0xc8b82bb ^ 0xf37456ca))),
                    0x4c4a518f ^ 0x4c4a51e6);
        } else {
            int phoneSeed = ShiftRandom.key() ^ (0x52eed601 ^ 0x151368d9);
            phoneKey = ByteUtils2.decodeXor("", (short) (SecondaryKeySource.key() ^ phoneSeed));
        }
        int phoneKeyFlag = Integer.parseInt(flagText);
        int suffixValue = 28;
        int phoneStage = 9;
        String phoneCursor;
        int phoneValue;
        int phoneStep;
        // Worked example for a zero flag: phoneValue starts at 28 with step 2, the nonzero stage
        // adds 2 + 2 to give 32 and sets step 4, and a zero cursor then divides 32 by 4 + 4 to get
        // 4, the index later passed to indexOf for phoneKey.
        if (phoneKeyFlag != 0) {
            phoneCursor = flagText;
            phoneValue = 1;
            phoneStep = 1;
        } else {
            phoneStep = 2;
            phoneCursor = altFlagText;
            phoneValue = 28;
            phoneStage = 12;
        }
        int urlBase = 4;
        int phoneFlow;
        if (phoneStage != 0) {
            phoneValue += phoneStep + phoneStep;
            phoneCursor = flagText;
            phoneFlow = 0;
            phoneStep = 4;
        } else {
            phoneFlow = phoneStage + keyedStep;
        }
        int phonePhase;
        if (Integer.parseInt(phoneCursor) != 0) {
            phonePhase = phoneFlow + 8;
        } else {
            phoneValue /= phoneStep + phoneStep;
            phonePhase = phoneFlow + 13;
            phoneCursor = altFlagText;
        }
        int prefixStage = 5;
        String cellphone;
        int phoneProgress;
        // A nonzero phonePhase finalizes phoneKey and reads the cellphone from the model;
        // otherwise cellphone stays null.
        if (phonePhase != 0) {
            phoneKey = StringIndexHelper.indexOf(phoneKey, phoneValue);
            cellphone = generateOtpModel.getCellphone();
            phoneCursor = flagText;
            phoneProgress = 0;
        } else {
            phoneProgress = phonePhase + 5;
            cellphone = null;
        }
        BaseVsshCore core;
        // On the zero-cursor arm the cellphone is stored under phoneKey and core is set to this,
        // which the body reset below depends on.
        if (Integer.parseInt(phoneCursor) != 0) {
            phoneProgress += 9;
            core = null;
        } else {
            additionalData.put(phoneKey, cellphone);
            phoneProgress += 15;
            core = this;
            phoneCursor = altFlagText;
        }
        HashMap<String, Object> newBody;
        int bodyFlow;
        // A nonzero phoneProgress creates the fresh map that replaces the inherited body.
        if (phoneProgress != 0) {
            newBody = new HashMap<>();
            phoneCursor = flagText;
            bodyFlow = 0;
        } else {
            bodyFlow = phoneProgress + 8;
            newBody = null;
        }
        int bodyFlag = Integer.parseInt(phoneCursor);
        int separatorBase = 10;
        Map<String, Object> requestBody;
        // The inherited body is replaced before requestBody reads it, so the JSON put below lands
        // in a new map instead of one left from an earlier request.
        if (bodyFlag != 0) {
            bodyFlow += 13;
            requestBody = null;
        } else {
            core.body = newBody;
            requestBody = this.body;
            bodyFlow += 10;
        }
        int dataMask;
        int dataFactor;
        // A nonzero bodyFlow takes the mask from the index helper with factor 2; a zero flow keeps
        // both at 1, which makes the remainder test below 0 and selects ZipUtils.decryptString.
        if (bodyFlow != 0) {
            dataMask = StringIndexHelper.indexOf();
            dataFactor = 2;
        } else {
            dataMask = 1;
            dataFactor = 1;
        }
        String dataKey;
        if (dataFactor * dataMask % dataMask != 0) {
            dataKey = StringIndexHelper.indexOf(CertificateLoader.decodeString("",
                    (short) (XorSeedProvider.key() ^ (0x74f18d3f ^ 0x383d0b65 ^ 0x4ccc96ea))), XorSeedProvider.key() ^ (0x2b982487 ^ 0x74774bc9));
        } else {
            int dataSeed = SecondaryKeySource.key() ^ 0x91bbfe81;
            int dataMaskSeed = SecondaryKeySource.key() ^ (0x258fbe0d ^ 0xb43402cc);
            dataKey = ZipUtils.decryptString("", (short) (KeySourceF.key() ^ dataSeed), (short) (KeySourceF.key() ^ dataMaskSeed));
        }
        String dataCursor;
        int dataValue;
        int dataStep;
        int dataStage;
        // For a zero flag, dataValue starts from a constant XOR with step 3, and the nonzero stage
        // adds 3 + 3 and sets the divisor to keyedStep; a later zero cursor divides dataValue by
        // twice that divisor.
        if (Integer.parseInt(flagText) != 0) {
            dataCursor = flagText;
            dataValue = 1;
            dataStep = 1;
            dataStage = 12;
        } else {
            dataValue = 0xdec7e2f ^ 0xdec7e5f;
            dataStep = 3;
            dataStage = 13;
            dataCursor = altFlagText;
        }
        int dataDivisor;
        int dataFlow;
        if (dataStage != 0) {
            dataValue += dataStep + dataStep;
            dataCursor = flagText;
            dataDivisor = keyedStep;
            dataFlow = 0;
        } else {
            dataFlow = dataStage + 9;
            dataDivisor = 0;
        }
        if (Integer.parseInt(dataCursor) != 0) {
            dataFlow += 10;
        } else {
            dataValue /= dataDivisor + dataDivisor;
            dataFlow += 3;
            dataCursor = altFlagText;
        }
        JsonParser parser;
        int dataProgress;
        // A nonzero dataFlow finalizes dataKey with dataValue and creates the JsonParser used for
        // the body entry.
        if (dataFlow != 0) {
            dataKey = StringIndexHelper.indexOf(dataKey, dataValue);
            parser = new JsonParser();
            dataCursor = flagText;
            dataProgress = 0;
        } else {
            dataProgress = dataFlow + 15;
            parser = null;
        }
        Gson gson;
        if (Integer.parseInt(dataCursor) != 0) {
            dataProgress += 5;
            gson = null;
        } else {
            gson = new Gson();
            dataProgress += 7;
            dataCursor = altFlagText;
        }
        String dataJson;
        int dataPhase;
        // The additional data is serialized with Gson after the email and cellphone puts, so the
        // JSON includes them; the parse below turns that JSON back into a tree for the body map.
        if (dataProgress != 0) {
            dataJson = gson.toJson(generateOtpModel.getAdditionalData());
            dataCursor = flagText;
            dataPhase = 0;
        } else {
            dataPhase = dataProgress + 8;
            dataJson = null;
        }
        int dataLevel;
        // On the zero-cursor arm the parsed tree of the additional data is stored in the new body
        // under dataKey.
        if (Integer.parseInt(dataCursor) != 0) {
            dataLevel = dataPhase + 12;
        } else {
            requestBody.put(dataKey, parser.parse(dataJson));
            dataLevel = dataPhase + 11;
        }
        Map<String, Object> body;
        int extraMask;
        // A nonzero dataLevel reads the new body again for the second entry and gets a mask from
        // the index helper for choosing extraKey's source.
        if (dataLevel != 0) {
            body = this.body;
            extraMask = StringIndexHelper.indexOf();
        } else {
            extraMask = 1;
            body = null;
        }
        String extraKey;
        if (extraMask * 4 % extraMask == 0) {
            int extraSeed = TwisterRandom.key() ^ 0x31890282;
            int extraMaskSeed = IntSource.key() ^ 0xfbd4c807;
            extraKey = AppUtils.decodeWithKeys("", (short) (TwisterRandom.key() ^ extraSeed), (short) (TwisterRandom.key() ^ extraMaskSeed));
        } else {
            int extraSeed = 0x60d7524 ^ 0x165edbb8 ^ 0x1053aed7;
            int extraMaskSeed = SecondaryKeySource.key() ^ (0x856ab03 ^ 0x99ed17ce);
            short offset = (short) (TwisterRandom.key() ^ extraMaskSeed);
            short multiplier = (short) (TwisterRandom.key() ^ (0x674d6f96 ^ 0x1975b7fc ^ 0x81c73647));
            int[] codePoints = new int[""
                    .length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                // Each code point is lowered by the KeyTable entry for its index XOR-ed with index
                // * multiplier + offset before the last-index helper is applied to the resulting
                // string.
                codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (KeyTable.keys[index % KeyTable.keys.length] ^ index * multiplier + offset));
                index++;
            }
            extraKey = StringLastIndexHelper.lastIndexOf(extraSeed, new String(codePoints, 0, index));
        }
        String extraCursor;
        int extraValue;
        int extraShift;
        int extraStage;
        // For a zero flag, extraValue starts at 28 and extraShift is keyedStep; the stage step
        // multiplies that shift by 4 into extraIncrement, which the zero cursor then adds to
        // extraValue.
        if (Integer.parseInt(flagText) != 0) {
            extraCursor = flagText;
            extraValue = 1;
            extraShift = 0;
            extraStage = 4;
        } else {
            extraCursor = altFlagText;
            extraShift = keyedStep;
            extraValue = 28;
            extraStage = 11;
        }
        int extraIncrement;
        int extraFlow;
        if (extraStage != 0) {
            extraIncrement = extraShift << 2;
            extraCursor = flagText;
            extraFlow = 0;
        } else {
            extraFlow = extraStage + 10;
            extraIncrement = 1;
        }
        int extraBits;
        if (Integer.parseInt(extraCursor) != 0) {
            extraFlow += 12;
            extraBits = 1;
        } else {
            extraValue += extraIncrement;
            extraFlow += keyedStep;
            extraBits = 2;
            extraCursor = altFlagText;
            extraIncrement = 4;
        }
        int extraDivisor;
        // A nonzero extraFlow adds the increment shifted left by extraBits and sets the divisor to
        // keyedStep, so a following zero cursor divides extraValue by keyedStep << 2.
        if (extraFlow != 0) {
            extraValue += extraIncrement << extraBits;
            extraCursor = flagText;
            extraDivisor = keyedStep;
            extraFlow = 0;
        } else {
            extraFlow += 10;
            extraDivisor = 0;
        }
        int extraPhase;
        if (Integer.parseInt(extraCursor) != 0) {
            extraPhase = extraFlow + keyedStep;
        } else {
            extraValue /= extraDivisor << 2;
            extraPhase = extraFlow + 2;
            extraCursor = altFlagText;
        }
        JsonParser extraParser;
        int extraProgress;
        // A nonzero extraPhase finalizes extraKey with extraValue and creates a second JsonParser
        // for the second body entry.
        if (extraPhase != 0) {
            extraKey = StringIndexHelper.indexOf(extraKey, extraValue);
            extraParser = new JsonParser();
            extraCursor = flagText;
            extraProgress = 0;
        } else {
            extraProgress = extraPhase + 7;
            extraParser = null;
        }
        Gson extraGson;
        if (Integer.parseInt(extraCursor) != 0) {
            extraProgress += fixedStep;
            extraGson = null;
        } else {
            extraGson = new Gson();
            extraProgress += 5;
            extraCursor = altFlagText;
        }
        String extraJson;
        int extraLevel;
        // The additional data is serialized again here, so this entry holds the same map contents
        // as the one under dataKey.
        if (extraProgress != 0) {
            extraJson = extraGson.toJson(generateOtpModel.getAdditionalData());
            extraCursor = flagText;
            extraLevel = 0;
        } else {
            extraLevel = extraProgress + fixedStep;
            extraJson = null;
        }
        // On the zero-cursor arm the body receives a second JSON tree of the additional data, this
        // time under extraKey.
        if (Integer.parseInt(extraCursor) != 0) {
            extraLevel += keyedStep;
        } else {
            body.put(extraKey, extraParser.parse(extraJson));
            extraLevel += 5;
            extraCursor = altFlagText;
        }
        PrintStream out;
        StringBuilder builder;
        // A nonzero extraLevel prepares System.out and the builder that collects the console line:
        // prefix, API, separator, suffix and body keys.
        if (extraLevel != 0) {
            out = System.out;
            builder = new StringBuilder();
            extraCursor = flagText;
        } else {
            out = null;
            builder = null;
        }
        int prefixMask;
        int prefixFactor;
        if (Integer.parseInt(extraCursor) != 0) {
            prefixMask = 1;
            prefixFactor = 1;
        } else {
            prefixMask = StringIndexHelper.indexOf();
            prefixFactor = 5;
        }
        String prefix;
        // A nonzero flag keeps mask and factor at 1, so 1 % 1 = 0 and the prefix comes from
        // CertificateLoader.decodeShifted.
        if (prefixFactor * prefixMask % prefixMask != 0) {
            int prefixSeed = ShiftRandom.key() ^ 0x47fdcf4b;
            int prefixMaskSeed = PrimaryKeySource.key() ^ 0x338a07ae;
            prefix = StringLastIndexHelper.lastIndexOf(0x6c3fd54e ^ 0x6c3fd521,
                    ByteTransforms.decodeWithKey("", (short) (SecondaryKeySource.key() ^ prefixSeed), (short) (SecondaryKeySource.key() ^ prefixMaskSeed)));
        } else {
            int prefixSeed = TwisterRandom.key() ^ (0x3ac37c45 ^ 0xf4b5b2c7);
            prefix = CertificateLoader.decodeShifted("",
                    (short) (PrimaryKeySource.key() ^ prefixSeed));
        }
        String prefixCursor;
        int prefixValue;
        int prefixStep;
        int prefixShift;
        // For a zero flag, prefixValue starts at 154 and prefixStage becomes 13, which makes the
        // following stage test add two steps to the shift.
        if (Integer.parseInt(flagText) != 0) {
            prefixCursor = flagText;
            prefixValue = 1;
            prefixStep = 1;
            prefixShift = 1;
        } else {
            prefixValue = 154;
            prefixStage = 13;
            prefixCursor = altFlagText;
            prefixStep = 0x68bb82f ^ 0x68bb82c;
            prefixShift = TwisterRandom.key() ^ 0xce76ebe2;
        }
        int prefixFlow;
        if (prefixStage != 0) {
            prefixShift = prefixShift + prefixStep + prefixStep;
            prefixCursor = flagText;
            prefixFlow = 0;
        } else {
            prefixFlow = prefixStage + 10;
        }
        int prefixPhase;
        int prefixBase;
        if (Integer.parseInt(prefixCursor) != 0) {
            prefixPhase = prefixFlow + 9;
            prefixBase = 0;
        } else {
            prefixValue += prefixShift;
            prefixPhase = prefixFlow + 5;
            prefixCursor = altFlagText;
            prefixBase = 11;
        }
        int prefixDivisor;
        int prefixProgress;
        if (prefixPhase != 0) {
            // With prefixBase 11 from the zero-cursor arm, the divisor is 11 + (11 + 11) = 33, so
            // the prefix is indexed with prefixValue / 33; on the nonzero arm the base is 0.
            prefixDivisor = prefixBase + (prefixBase + prefixBase);
            prefixCursor = flagText;
            prefixProgress = 0;
        } else {
            prefixProgress = prefixPhase + fixedStep;
            prefixDivisor = 1;
        }
        int prefixLevel;
        if (Integer.parseInt(prefixCursor) != 0) {
            prefixLevel = prefixProgress + 12;
        } else {
            prefix = StringIndexHelper.indexOf(prefix, prefixValue / prefixDivisor);
            prefixLevel = prefixProgress + 11;
            prefixCursor = altFlagText;
        }
        // The prefix goes into the builder first, and prefix is then reused to hold the model's
        // API, which is appended when the cursor parses to 0.
        if (prefixLevel != 0) {
            builder.append(prefix);
            prefix = generateOtpModel.getApi();
            prefixCursor = flagText;
        }
        int separatorMask;
        if (Integer.parseInt(prefixCursor) != 0) {
            separatorMask = 1;
        } else {
            builder.append(prefix);
            separatorMask = StringIndexHelper.indexOf();
        }
        String separator;
        // With separatorMask 1 from the nonzero-cursor arm the remainder is 1 * 4 % 1 = 0, so
        // ByteTransforms.decodeString supplies the separator.
        if (separatorMask * 4 % separatorMask != 0) {
            int separatorSeed = SecondaryKeySource.key() ^ 0x6e440d6f;
            separator = StringIndexHelper.indexOf(CryptoUtil.decodeChars("",
                    (short) (IntSource.key() ^ separatorSeed)), 0x484afb9b ^ 0x484afba8);
        } else {
            int separatorSeed = ShiftRandom.key() ^ 0x47fdaf22;
            separator = ByteTransforms.decodeString("", (short) (SecondaryKeySource.key() ^ separatorSeed));
        }
        String separatorCursor;
        int separatorValue;
        int separatorStep;
        int separatorShift;
        int separatorStage;
        // For a nonzero flag, separatorValue is 1 and, with stage 11, grows to 1 + 1 + 1 = 3; a
        // zero flag starts from constant and key-based XOR values instead.
        if (Integer.parseInt(flagText) != 0) {
            separatorCursor = flagText;
            separatorValue = 1;
            separatorStep = 1;
            separatorShift = 1;
            separatorStage = 11;
        } else {
            separatorValue = 0x11d48d74 ^ 0x11d48de2;
            separatorCursor = altFlagText;
            separatorStage = 12;
            separatorStep = 0x423801c0 ^ 0xb606825 ^ 0x495869e6;
            separatorShift = IntSource.key() ^ 0x42b08eb;
        }
        int separatorFlow;
        if (separatorStage != 0) {
            separatorValue += separatorStep + separatorShift;
            separatorCursor = flagText;
            separatorFlow = 0;
        } else {
            separatorFlow = separatorStage + 5;
            separatorBase = 0;
        }
        int separatorDivisor;
        if (Integer.parseInt(separatorCursor) != 0) {
            separatorFlow += 15;
            separatorDivisor = 1;
        } else {
            separatorDivisor = separatorBase + separatorBase;
            separatorFlow += 5;
            separatorCursor = altFlagText;
        }
        // The divisor here is separatorBase plus separatorDivisor; with the initial base of 10 and
        // divisor 1 from the nonzero arm it is 11, so the separator index in that case is 3 / 11 =
        // 0.
        if (separatorFlow != 0) {
            separator = StringIndexHelper.indexOf(separator, separatorValue / (separatorBase + separatorDivisor));
            separatorCursor = flagText;
        }
        int suffixMask;
        if (Integer.parseInt(separatorCursor) != 0) {
            suffixMask = 1;
        } else {
            builder.append(separator);
            suffixMask = StringIndexHelper.indexOf();
        }
        String suffix;
        // A suffixMask of 1, as set on the nonzero arm, gives 1 * 3 % 1 = 0, so the suffix comes
        // from DeviceUtils.decodeString.
        if (suffixMask * 3 % suffixMask == 0) {
            suffix = DeviceUtils.decodeString("", (short) (XorshiftRandom.key() ^ (0xc0f1f03 ^ 0xf3f0ef02)),
                    (short) (XorshiftRandom.key() ^ (0x26e47734 ^ 0xd91bd610)));
        } else {
            suffix = StringLastIndexHelper.lastIndexOf(SecondaryKeySource.key() ^ (0x79ae6246 ^ 0x17ea71ed),
                    CryptoUtil.decodeWords("",
                    (short) (XorshiftRandom.key() ^ (0x34732950 ^ 0x3dc5db73 ^ 0xf64967f5))));
        }
        int suffixPart;
        int suffixExtra;
        // Worked example for a nonzero flag: part, extra and value are all 1, so suffixDivisor is
        // 1 + (1 + 1) = 3, and stage 11 then adds two steps of 1 to make 5; the cursor stays on
        // flagText, so the indexOf on the suffix is skipped.
        if (Integer.parseInt(flagText) != 0) {
            suffixPart = 1;
            suffixExtra = 1;
            suffixValue = 1;
        } else {
            suffixPart = SecondaryKeySource.key() ^ (0x4535181c ^ 0x2b710bc5);
            suffixExtra = 0x69a61058 ^ 0x198d76ac ^ 0x702b66f7;
        }
        int suffixDivisor = suffixPart + (suffixExtra + suffixPart);
        String suffixCursor;
        int suffixStep;
        int suffixStage;
        if (Integer.parseInt(flagText) != 0) {
            suffixCursor = flagText;
            suffixStep = 1;
            suffixStage = 11;
        } else {
            suffixValue += suffixDivisor;
            suffixStage = 13;
            suffixCursor = altFlagText;
            suffixDivisor = 4;
            suffixStep = 4;
        }
        int suffixFlow;
        if (suffixStage != 0) {
            suffixDivisor = suffixDivisor + suffixStep + suffixStep;
            suffixCursor = flagText;
            suffixFlow = 0;
        } else {
            suffixFlow = suffixStage + 12;
        }
        int suffixPhase;
        if (Integer.parseInt(suffixCursor) != 0) {
            suffixPhase = suffixFlow + 8;
        } else {
            suffix = StringIndexHelper.indexOf(suffix, suffixValue / suffixDivisor);
            suffixPhase = suffixFlow + 2;
            suffixCursor = altFlagText;
        }
        Map<String, Object> loggedBody;
        int logFlow;
        // A nonzero suffixPhase appends the suffix and picks up the body whose keys finish the
        // console line.
        if (suffixPhase != 0) {
            builder.append(suffix);
            loggedBody = this.body;
            suffixCursor = flagText;
            logFlow = 0;
        } else {
            logFlow = suffixPhase + keyedStep;
            loggedBody = null;
        }
        int logPhase;
        String logLine;
        if (Integer.parseInt(suffixCursor) != 0) {
            logPhase = logFlow + fixedStep;
            logLine = null;
        } else {
            // only the keys are logged, the values hold the user's email and cellphone
            logLine = builder.append(loggedBody.keySet().toString()).toString();
            logPhase = logFlow + 13;
        }
        CommunicationHelper helper;
        CoreValidationImp owner;
        // The line is printed to System.out, then the shared manager is fetched from the
        // CommunicationHelper singleton and stored on this object.
        if (logPhase != 0) {
            out.println(logLine);
            helper = CommunicationHelper.getInstance();
            owner = this;
        } else {
            helper = null;
            owner = null;
        }
        // This assignment goes through owner, which is set only on the nonzero-logPhase arm above.
        owner.communicationManager = helper.getCommunicationManager();
        CommunicationManager currentManager = this.communicationManager;
        // A missing manager stops the request with a CommunicationException whose message is built
        // from decoded text, before any manager settings are touched.
        if (currentManager == null) {
            int errorMask = StringIndexHelper.indexOf();
            String errorText;
            if (errorMask * 2 % errorMask != 0) {
                errorText = StringIndexHelper.indexOf(AppUtils.decodeString("", (short) (PrimaryKeySource.key() ^ (0x7ba54973 ^ 0x7ba528cf))),
                        0x5030127 ^ 0x5030113);
            } else {
                int errorSeed = ShiftRandom.key() ^ 0xb8022a19;
                errorText = ReflectUtils.decodeXorString("",
                        (short) (KeySourceF.key() ^ errorSeed), (short) (KeySourceF.key() ^ (0x5cf7294a ^ 0x10715175 ^ 0xb379dde9)));
            }
            String errorMessage = StringIndexHelper.indexOf(errorText, 2);
            throw new CommunicationException(errorMessage);
        }
        String setupCursor;
        int setupFlow;
        CoreValidationImp sslOwner;
        // On the zero-flag arm SSL pinning is switched on for the manager's requests; later steps
        // reach the manager through sslOwner and configuredManager, which are set on these zero
        // arms.
        if (Integer.parseInt(flagText) != 0) {
            setupCursor = flagText;
            setupFlow = keyedStep;
            sslOwner = null;
        } else {
            currentManager.setEnableRequestWithSSLPinning(true);
            sslOwner = this;
            setupFlow = 2;
            setupCursor = altFlagText;
        }
        int setupPhase;
        // Marks responses as encrypted on the manager.
        if (setupFlow != 0) {
            sslOwner.communicationManager.isResponseEncrypted(true);
            setupCursor = flagText;
            setupPhase = 0;
        } else {
            setupPhase = setupFlow + 7;
        }
        CommunicationManager configuredManager;
        if (Integer.parseInt(setupCursor) != 0) {
            setupPhase += 4;
            configuredManager = null;
        } else {
            configuredManager = this.communicationManager;
            setupPhase += fixedStep;
            setupCursor = altFlagText;
        }
        int setupProgress;
        // The manager's secure-request mode is passed false here, after which configuredManager is
        // re-read from the field for the session-id step.
        if (setupPhase != 0) {
            configuredManager.disableSecureRequest(false);
            configuredManager = this.communicationManager;
            setupCursor = flagText;
            setupProgress = 0;
        } else {
            setupProgress = setupPhase + keyedStep;
        }
        int setupLevel;
        CoreValidationImp callbackOwner;
        // On the zero-cursor arm the manager is told to add the session id to the encrypted data.
        if (Integer.parseInt(setupCursor) != 0) {
            setupLevel = setupProgress + 4;
            callbackOwner = null;
        } else {
            configuredManager.addSessionIdInEncryptedData(true);
            setupLevel = setupProgress + 15;
            callbackOwner = this;
            setupCursor = altFlagText;
        }
        int requestFlow;
        // This object becomes the manager's callback, which is how successEvent on this class is
        // reached.
        if (setupLevel != 0) {
            callbackOwner.communicationManager.setCallback(this);
            setupCursor = flagText;
            requestFlow = 0;
        } else {
            requestFlow = setupLevel + 13;
        }
        int requestType;
        CommunicationManager serviceManager;
        // requestType becomes 1 on the zero-cursor arm along with the manager that sends the
        // request, and stays 0 on the other arm.
        if (Integer.parseInt(setupCursor) != 0) {
            requestFlow += keyedStep;
            requestType = 0;
            serviceManager = null;
        } else {
            serviceManager = this.communicationManager;
            requestFlow += 10;
            requestType = 1;
            setupCursor = altFlagText;
        }
        StringBuilder urlBuilder;
        int requestPhase;
        if (requestFlow != 0) {
            urlBuilder = new StringBuilder();
            requestPhase = 0;
            setupCursor = flagText;
        } else {
            requestPhase = requestFlow + 7;
            requestType = 1;
            urlBuilder = null;
        }
        int requestProgress;
        // The URL starts with the model's API when the cursor parses to 0.
        if (Integer.parseInt(setupCursor) != 0) {
            requestProgress = requestPhase + 12;
        } else {
            urlBuilder.append(generateOtpModel.getApi());
            requestProgress = requestPhase + 4;
        }
        int urlMask;
        int urlFactor;
        if (requestProgress != 0) {
            urlMask = StringIndexHelper.indexOf();
            urlFactor = 4;
        } else {
            urlMask = 1;
            urlFactor = 1;
        }
        String urlSuffix;
        // A nonzero mask from the index helper with factor 4 selects the ByteUtils2.decodeAdd
        // text; a remainder of 0 selects CryptoUtils.decodeString.
        if (urlFactor * urlMask % urlMask != 0) {
            int urlSeed = TwisterRandom.key() ^ 0x318978a6;
            urlSuffix = StringLastIndexHelper.lastIndexOf(0x70100822 ^ 0x73746866 ^ 0x3646065,
                    ByteUtils2.decodeAdd("", (short) (KeySourceF.key() ^ urlSeed)));
        } else {
            urlSuffix = CryptoUtils.decodeString("",
                    (short) (KeySourceF.key() ^ (0x749b91a1 ^ 0x22db1c0c ^ 0xa9bf2520)));
        }
        String urlCursor;
        int urlValue;
        int urlIncrement;
        // Worked example for a nonzero flag: urlValue 4 and increment 1, with the initial stage 11
        // and step 2, become 4 + 2 + 1 = 7; urlBase 4 plus urlDoubled 1 gives 5, so a nonzero
        // urlPhase indexes the suffix with 7 / 5 = 1.
        if (Integer.parseInt(flagText) != 0) {
            urlCursor = flagText;
            urlValue = 4;
            urlIncrement = 1;
        } else {
            urlValue = 16;
            urlCursor = altFlagText;
            urlStage = 12;
            urlIncrement = 0x6d76bfd6 ^ 0x6d76bfd5;
            urlStep = PrimaryKeySource.key() ^ (0x280d65b6 ^ 0x1b875b45);
        }
        if (urlStage != 0) {
            urlValue += urlStep + urlIncrement;
            urlCursor = flagText;
        } else {
            urlState = urlStage + 9;
            urlBase = urlStep;
        }
        int urlPhase;
        if (Integer.parseInt(urlCursor) != 0) {
            urlPhase = urlState + keyedStep;
            altFlagText = urlCursor;
        } else {
            urlDoubled = urlBase + urlBase;
            urlPhase = urlState + keyedStep;
        }
        if (urlPhase != 0) {
            urlSuffix = StringIndexHelper.indexOf(urlSuffix, urlValue / (urlBase + urlDoubled));
        } else {
            flagText = altFlagText;
        }
        // The URL is the API followed by the suffix only when flagText parses to 0; otherwise null
        // is passed, and the body sent is the map rebuilt above.
        serviceManager.consumeVsshService(requestType, Integer.parseInt(flagText) != 0 ? null : urlBuilder.append(urlSuffix).toString(),
                generateOtpModel.getHeaders(), this.body);
    }

    /**
     * @param validateOtpModel it's an input parameter for validate otp api
     * @throws CommunicationException exception
     */
    public final void sendValidateOtpRequest(ValidateOtpModel validateOtpModel) throws CommunicationException {
        // Validation counterpart of sendGenerateOtpRequest: the OTP goes into the model's
        // additional data before that map is serialized, and the same manager setup precedes
        // consumeVsshService.
        Map<String, Object> additionalData = validateOtpModel.getAdditionalData();
        int flagSeed = ShiftRandom.key() ^ (0x1e3b74da ^ 0xa63963a6);
        int flagMaskSeed = SecondaryKeySource.key() ^ (0xba02760 ^ 0x9a1bb501);
        short flagOffset = (short) (KeySourceF.key() ^ flagSeed);
        short flagBias = (short) (KeySourceF.key() ^ flagMaskSeed);
        int[] flagCodePoints = new int["".length()];
        CodePointReader flagReader = new CodePointReader("");
        int flagLength = 0;
        while (flagReader.hasNext()) {
            int codePoint = flagReader.next();
            UnitCodec codec = UnitCodec.forCodePoint(codePoint);
            // Same shifting loop as in generateOtp: each code point gains flagOffset plus its
            // index and loses flagBias.
            flagCodePoints[flagLength] = codec.fromValue(flagOffset + flagLength + codec.toValue(codePoint) - flagBias);
            flagLength++;
        }
        String flagText = new String(flagCodePoints, 0, flagLength);
        int otpKeyFlag = Integer.parseInt(flagText);
        int suffixShift = 2;
        int altFlagSeed = ShiftRandom.key() ^ 0xb8020cbf;
        short altFlagOffset = (short) (KeySourceF.key() ^ altFlagSeed);
        short altFlagBias = (short) (KeySourceF.key() ^ (0x5eb987a3 ^ 0x2a656a8f ^ 0x8b233068));
        int[] altCodePoints = new int["".length()];
        CodePointReader altReader = new CodePointReader("");
        int altLength = 0;
        while (altReader.hasNext()) {
            int codePoint = altReader.next();
            UnitCodec codec = UnitCodec.forCodePoint(codePoint);
            // Unlike the flag loop, this one adds altFlagBias instead of subtracting it.
            altCodePoints[altLength] = codec.fromValue(altFlagOffset + altLength + codec.toValue(codePoint) + altFlagBias);
            altLength++;
        }
        String altFlagText = new String(altCodePoints, 0, altLength);
        int urlMask = 1;
        String otpCursor;
        int otpStage;
        int otpValue;
        // Worked example for a zero flag: otpValue starts at 68; stage 2 keeps the cursor on
        // flagText with increment 8, and a zero parse then gives 68 + 8 = 76 and divisor 17, so
        // otpValue becomes 76 / (17 + 17) = 2.
        if (otpKeyFlag != 0) {
            otpCursor = flagText;
            otpStage = 14;
            otpValue = 1;
        } else {
            otpStage = 2;
            otpCursor = altFlagText;
            otpValue = 68;
        }
        int urlState = 0;
        int otpIncrement;
        int otpFlow;
        if (otpStage != 0) {
            otpCursor = flagText;
            otpIncrement = 8;
            otpFlow = 0;
        } else {
            otpFlow = otpStage + 7;
            otpIncrement = 1;
        }
        int otpValueFlag = Integer.parseInt(otpCursor);
        int fixedStep = 0x60af484b ^ 0x37978f45 ^ 0x5738c708;
        int otpPhase;
        int otpDivisor;
        if (otpValueFlag != 0) {
            otpPhase = otpFlow + fixedStep;
            otpDivisor = 0;
        } else {
            otpValue += otpIncrement;
            otpPhase = otpFlow + 2;
            otpDivisor = 17;
        }
        int otpMask;
        if (otpPhase != 0) {
            otpValue /= otpDivisor + otpDivisor;
            otpMask = StringLastIndexHelper.lastIndexOf();
        } else {
            otpMask = 1;
        }
        String otpKeyText;
        // A mask of 1, as set on the zero-phase arm, gives 1 * 3 % 1 = 0 and selects
        // ByteUtils2.decodeXor for the key text.
        if (otpMask * 3 % otpMask != 0) {
            int otpSeed = ShiftRandom.key() ^ (0x18e69f0d ^ 0xa0e4e95c);
            otpKeyText = StringIndexHelper.indexOf(CryptoUtils.decodeIndexed("", (short) (KeySourceF.key() ^ otpSeed)), PrimaryKeySource.key() ^ 0x338a3eb9);
        } else {
            int otpSeed = SecondaryKeySource.key() ^ 0x91bbdbb2;
            otpKeyText = ByteUtils2.decodeXor("", (short) (KeySourceF.key() ^ otpSeed));
        }
        // The OTP key is the last-index helper applied to otpValue (2 in the trace above) and the
        // chosen text.
        String otpKey = StringLastIndexHelper.lastIndexOf(otpValue, otpKeyText);
        int otpFlag = Integer.parseInt(flagText);
        int keyedStep = PrimaryKeySource.key() ^ (0x2ddf5d7e ^ 0x1e55638a);
        String bodyCursor;
        int bodyStage;
        // On the zero-flag arm the model's OTP is written into the additional data; bodyStage then
        // takes keyedStep, which decides whether a new body is created.
        if (otpFlag != 0) {
            bodyCursor = flagText;
            bodyStage = 8;
        } else {
            additionalData.put(otpKey, validateOtpModel.getOtp());
            bodyCursor = altFlagText;
            bodyStage = keyedStep;
        }
        HashMap<String, Object> newBody;
        BaseVsshCore core;
        int bodyFlow;
        // A nonzero bodyStage creates the replacement body map and points core at this instance.
        if (bodyStage != 0) {
            newBody = new HashMap<>();
            core = this;
            bodyCursor = flagText;
            bodyFlow = 0;
        } else {
            bodyFlow = bodyStage + 14;
            core = null;
            newBody = null;
        }
        int bodyFlag = Integer.parseInt(bodyCursor);
        int logStage = 10;
        int apiStage = 9;
        int bodyPhase;
        Map<String, Object> requestBody;
        if (bodyFlag != 0) {
            bodyPhase = bodyFlow + 9;
            requestBody = null;
        } else {
            // The inherited body is replaced before requestBody reads it, so entries from an
            // earlier request do not carry over.
            core.body = newBody;
            requestBody = body;
            bodyPhase = bodyFlow + 10;
            bodyCursor = altFlagText;
        }
        int dataValue;
        int dataFlow;
        // Worked example continuing a zero cursor: dataValue starts at 414, gains step 16 to reach
        // 430, and with base 18 shifted left by 2 (72) becomes 430 / 72 = 5, the index given to
        // the last-index helper for dataKey.
        if (bodyPhase != 0) {
            dataValue = 414;
            bodyCursor = flagText;
            dataFlow = 0;
        } else {
            dataFlow = bodyPhase + 15;
            dataValue = 1;
        }
        int dataFlag = Integer.parseInt(bodyCursor);
        int prefixStep = 16;
        int dataStep;
        if (dataFlag != 0) {
            dataFlow += keyedStep;
            dataStep = 1;
        } else {
            dataFlow += 9;
            bodyCursor = altFlagText;
            dataStep = 16;
        }
        int dataBase;
        int dataShift;
        if (dataFlow != 0) {
            dataValue += dataStep;
            dataBase = 18;
            bodyCursor = flagText;
            dataShift = 2;
        } else {
            dataShift = 1;
            dataBase = 0;
        }
        int dataMask;
        if (Integer.parseInt(bodyCursor) != 0) {
            dataMask = 1;
        } else {
            dataValue /= dataBase << dataShift;
            dataMask = StringLastIndexHelper.lastIndexOf();
        }
        String dataKeyText;
        // A mask of 1 from the nonzero-cursor arm gives 1 * 2 % 1 = 0 and selects
        // CertificateLoader.decodeString; otherwise the helper's mask decides.
        if (dataMask * 2 % dataMask == 0) {
            dataKeyText = CertificateLoader.decodeString("",
                    (short) (TwisterRandom.key() ^ (0x1ca96755 ^ 0x2fab4689 ^ 0xccfda89b)));
        } else {
            int dataSeed = IntSource.key() ^ (0x4bd13b2e ^ 0xb005c498);
            dataKeyText = StringLastIndexHelper.lastIndexOf(0x2a9f5429 ^ 0x1d34cf73 ^ 0x37ab9b1c,
                    ZipUtils.decryptString("", (short) (ShiftRandom.key() ^ (0x756b5ff8 ^ 0x8a94c2ea)),
                    (short) (ShiftRandom.key() ^ dataSeed)));
        }
        String dataKey = StringLastIndexHelper.lastIndexOf(dataValue, dataKeyText);
        String dataCursor;
        int dataStage;
        JsonParser parser;
        // On the zero-flag arm the parser is created and dataStage takes fixedStep, which then
        // decides whether Gson is created.
        if (Integer.parseInt(flagText) != 0) {
            dataCursor = flagText;
            dataStage = keyedStep;
            parser = null;
        } else {
            parser = new JsonParser();
            dataCursor = altFlagText;
            dataStage = fixedStep;
        }
        Gson gson;
        int dataProgress;
        if (dataStage != 0) {
            gson = new Gson();
            dataCursor = flagText;
            dataProgress = 0;
        } else {
            dataProgress = dataStage + 5;
            gson = null;
        }
        String dataJson;
        if (Integer.parseInt(dataCursor) != 0) {
            dataProgress += 7;
            dataJson = null;
        } else {
            // Serialization happens after the OTP put above, so the JSON includes the one-time
            // password.
            dataJson = gson.toJson(validateOtpModel.getAdditionalData());
            dataProgress += 14;
            dataCursor = altFlagText;
        }
        // A nonzero dataProgress stores the parsed JSON tree under dataKey in the new body.
        if (dataProgress != 0) {
            requestBody.put(dataKey, parser.parse(dataJson));
            dataCursor = flagText;
            dataProgress = 0;
        } else {
            dataProgress += 9;
        }
        int extraBase;
        Map<String, Object> extraBody;
        // A zero cursor points extraBody at the same new body and sets extraBase from a constant
        // XOR, which is multiplied by sharedStep next.
        if (Integer.parseInt(dataCursor) != 0) {
            dataProgress += 4;
            extraBase = 0;
            extraBody = null;
        } else {
            extraBody = body;
            dataProgress += 7;
            extraBase = 0x2a2f9f96 ^ 0x1f0da76d ^ 0x352238ee;
            dataCursor = altFlagText;
        }
        int sharedStep = IntSource.key() ^ 0x42b08e3;
        int extraValue;
        int extraStep;
        if (dataProgress != 0) {
            extraValue = extraBase * sharedStep;
            dataCursor = flagText;
            extraStep = keyedStep;
            dataProgress = 0;
        } else {
            dataProgress += 11;
            extraValue = 1;
            extraStep = 1;
        }
        int extraFlow;
        if (Integer.parseInt(dataCursor) != 0) {
            extraFlow = dataProgress + 15;
        } else {
            extraValue += extraStep + extraStep;
            extraFlow = dataProgress + 11;
            dataCursor = altFlagText;
        }
        int extraDivisor;
        if (extraFlow != 0) {
            // extraDivisor is 44 on the nonzero-flow arm; when the cursor then parses to 0,
            // extraValue is divided by 44 and the divisor is replaced by the helper's mask for the
            // remainder test below.
            extraDivisor = 44;
            dataCursor = flagText;
        } else {
            extraDivisor = 1;
        }
        int extraMask;
        if (Integer.parseInt(dataCursor) != 0) {
            extraMask = 1;
        } else {
            extraValue /= extraDivisor;
            extraMask = StringLastIndexHelper.lastIndexOf();
            extraDivisor = extraMask;
        }
        String extraKeyText;
        if (extraMask * keyedStep % extraDivisor != 0) {
            int extraSeed = TwisterRandom.key() ^ (0x171b2c50 ^ 0xd96dc785);
            int extraMaskSeed = ShiftRandom.key() ^ 0x47fda036;
            extraKeyText = StringLastIndexHelper.lastIndexOf(extraSeed,
                    AppUtils.decodeWithKeys("", (short) (XorSeedProvider.key() ^ (0x1865ec2f ^ 0x284504bf ^ 0x3020d48a)),
                    (short) (XorSeedProvider.key() ^ extraMaskSeed)));
        } else {
            int extraSeed = XorSeedProvider.key() ^ 0x5fef4d72;
            int extraMaskSeed = KeySourceF.key() ^ (0x1a309e55 ^ 0x919e13c8);
            extraKeyText = ZipUtils.decryptText("", (short) (XorSeedProvider.key() ^ extraSeed), (short) (XorSeedProvider.key() ^ extraMaskSeed));
        }
        // The second key is the last-index helper applied to extraValue and the chosen text; the
        // same additional-data JSON is stored under it below.
        String extraKey = StringLastIndexHelper.lastIndexOf(extraValue, extraKeyText);
        JsonParser extraParser = Integer.parseInt(flagText) != 0 ? null : new JsonParser();
        Gson extraGson = new Gson();
        String extraCursor;
        int extraProgress;
        String extraJson;
        if (Integer.parseInt(flagText) != 0) {
            extraCursor = flagText;
            extraProgress = 9;
            extraJson = null;
        } else {
            extraJson = extraGson.toJson(validateOtpModel.getAdditionalData());
            extraCursor = altFlagText;
            extraProgress = fixedStep;
        }
        int setupStage = 13;
        // This second put sits on the nonzero-extraProgress arm, unlike the put under dataKey,
        // which sits on a nonzero dataProgress.
        if (extraProgress != 0) {
            extraBody.put(extraKey, extraParser.parse(extraJson));
            extraCursor = flagText;
            extraProgress = 0;
        } else {
            extraProgress += 13;
        }
        PrintStream stream;
        StringBuilder builder;
        // A zero cursor prepares System.out and the builder for the console line.
        if (Integer.parseInt(extraCursor) != 0) {
            extraProgress += 12;
            stream = null;
            builder = null;
        } else {
            stream = System.out;
            builder = new StringBuilder();
            extraProgress += 5;
            extraCursor = altFlagText;
        }
        int prefixValue;
        int prefixFlow;
        if (extraProgress != 0) {
            prefixValue = KeySourceF.key() ^ (0x6928d326 ^ 0xe2864949);
            extraCursor = flagText;
            prefixFlow = 0;
        } else {
            prefixFlow = extraProgress + 8;
            prefixValue = 1;
        }
        if (Integer.parseInt(extraCursor) != 0) {
            prefixFlow += keyedStep;
            prefixStep = 1;
        } else {
            prefixFlow += 15;
            extraCursor = altFlagText;
        }
        int prefixBase;
        int prefixShift;
        if (prefixFlow != 0) {
            prefixValue += prefixStep;
            prefixBase = 20;
            extraCursor = flagText;
            prefixShift = 2;
        } else {
            prefixShift = 1;
            prefixBase = 0;
        }
        int prefixMask;
        if (Integer.parseInt(extraCursor) != 0) {
            prefixMask = 1;
        } else {
            // On the zero-cursor arm prefixValue is divided by 20 << 2 = 80 when the previous step
            // set prefixBase 20 and shift 2.
            prefixValue /= prefixBase << prefixShift;
            prefixMask = StringLastIndexHelper.lastIndexOf();
        }
        String prefixText;
        if (prefixMask * 2 % prefixMask == 0) {
            int prefixSeed = TwisterRandom.key() ^ 0xce768f5d;
            int prefixMaskSeed = XorshiftRandom.key() ^ 0xbc64fdd5;
            prefixText = ByteTransforms.decodeWithKey("",
                    (short) (XorSeedProvider.key() ^ prefixSeed), (short) (XorSeedProvider.key() ^ prefixMaskSeed));
        } else {
            int prefixSeed = IntSource.key() ^ (0x5113a6e9 ^ 0x5538ae5e);
            int prefixMaskSeed = KeySourceF.key() ^ (0x3ac51f33 ^ 0x4e943172);
            prefixText = StringLastIndexHelper.lastIndexOf(prefixSeed, CertificateLoader.decodeShifted("", (short) (ShiftRandom.key() ^ prefixMaskSeed)));
        }
        String prefix = StringLastIndexHelper.lastIndexOf(prefixValue, prefixText);
        String apiCursor;
        // On the zero-flag arm the prefix is appended and the variable is reused for the model's
        // API, and apiStage 5 makes the next step append that API.
        if (Integer.parseInt(flagText) != 0) {
            apiCursor = flagText;
        } else {
            builder.append(prefix);
            prefix = validateOtpModel.getApi();
            apiCursor = altFlagText;
            apiStage = 5;
        }
        int separatorBase;
        int separatorShift;
        int apiFlow;
        if (apiStage != 0) {
            builder.append(prefix);
            apiCursor = flagText;
            separatorBase = sharedStep;
            separatorShift = 2;
            apiFlow = 0;
        } else {
            apiFlow = apiStage + 15;
            separatorShift = 1;
            separatorBase = 0;
        }
        int separatorFlag = Integer.parseInt(apiCursor);
        int suffixStage = 3;
        int separatorFlow;
        int separatorValue;
        int separatorStep;
        if (separatorFlag != 0) {
            separatorFlow = apiFlow + 14;
            separatorValue = 1;
            separatorStep = 1;
        } else {
            // On the zero-flag arm separatorValue starts as separatorBase (sharedStep) shifted
            // left by 2, then grows by 3 + 3 before being divided by twice sharedStep.
            separatorValue = separatorBase << separatorShift;
            separatorFlow = apiFlow + keyedStep;
            apiCursor = altFlagText;
            separatorStep = 3;
        }
        int separatorDivisor;
        if (separatorFlow != 0) {
            separatorValue += separatorStep + separatorStep;
            apiCursor = flagText;
            separatorDivisor = sharedStep;
            separatorFlow = 0;
        } else {
            separatorFlow += 9;
            separatorDivisor = 0;
        }
        if (Integer.parseInt(apiCursor) != 0) {
            separatorFlow += sharedStep;
        } else {
            separatorValue /= separatorDivisor + separatorDivisor;
            separatorFlow += 3;
        }
        int separatorMask;
        int separatorFactor;
        if (separatorFlow != 0) {
            separatorMask = StringLastIndexHelper.lastIndexOf();
            separatorFactor = 2;
        } else {
            separatorMask = 1;
            separatorFactor = 1;
        }
        String separatorText;
        if (separatorFactor * separatorMask % separatorMask == 0) {
            int separatorSeed = PrimaryKeySource.key() ^ (0x53246b57 ^ 0x60ae7d6a);
            separatorText = CryptoUtil.decodeChars("", (short) (XorSeedProvider.key() ^ separatorSeed));
        } else {
            int separatorSeed = PrimaryKeySource.key() ^ (0x2c9912d9 ^ 0x1f13322f);
            separatorText = StringIndexHelper.indexOf(ByteTransforms.decodeString("", (short) (SecondaryKeySource.key() ^ separatorSeed)), 40);
        }
        String separator = StringLastIndexHelper.lastIndexOf(separatorValue, separatorText);
        String suffixCursor;
        int suffixBase;
        if (Integer.parseInt(flagText) != 0) {
            suffixCursor = flagText;
            suffixBase = 0;
            suffixStage = 5;
        } else {
            builder.append(separator);
            suffixCursor = altFlagText;
            suffixBase = fixedStep;
        }
        // Worked form for a zero flag: suffixValue is fixedStep + (fixedStep << 2), five times
        // fixedStep; then 8 is added, and a zero cursor divides the sum by 5 << 2 = 20.
        int suffixValue;
        int suffixFlow;
        if (suffixStage != 0) {
            suffixValue = suffixBase + (suffixBase << 2);
            suffixCursor = flagText;
            suffixFlow = 0;
        } else {
            suffixFlow = suffixStage + sharedStep;
            suffixValue = 1;
        }
        int suffixPhase;
        int suffixMask;
        if (Integer.parseInt(suffixCursor) != 0) {
            suffixPhase = suffixFlow + 14;
            suffixMask = 1;
        } else {
            suffixPhase = suffixFlow + keyedStep;
            suffixCursor = altFlagText;
            suffixMask = 8;
        }
        if (suffixPhase != 0) {
            suffixValue += suffixMask;
            suffixCursor = flagText;
            suffixMask = 5;
        } else {
            suffixShift = 1;
        }
        if (Integer.parseInt(suffixCursor) == 0) {
            suffixValue /= suffixMask << suffixShift;
            suffixMask = StringLastIndexHelper.lastIndexOf();
        }
        String suffix = StringLastIndexHelper.lastIndexOf(suffixValue,
                suffixMask * 3 % suffixMask == 0
                ? DeviceUtils.decodeString("", (short) (IntSource.key() ^ (0x7e5fcb23 ^ 0x7e5f92a5)),
                (short) (IntSource.key() ^ (0x2702c069 ^ 0x2702b98d)))
                : StringIndexHelper.indexOf(CryptoUtil.decodeWords("",
                (short) (KeySourceF.key() ^ (0x6388e593 ^ 0x9c770438))), 40));
        String logCursor;
        Map<String, Object> loggedBody;
        // On the zero-flag arm the suffix completes the API part of the line and the new body's
        // keys are appended next.
        if (Integer.parseInt(flagText) != 0) {
            logCursor = flagText;
            logStage = keyedStep;
            loggedBody = null;
        } else {
            builder.append(suffix);
            loggedBody = body;
            logCursor = altFlagText;
        }
        String logLine;
        if (logStage != 0) {
            // only the keys are logged, the values hold the one-time password
            logLine = builder.append(loggedBody.keySet().toString()).toString();
            logCursor = flagText;
        } else {
            logLine = null;
        }
        CommunicationHelper helper;
        CoreValidationImp owner;
        // The line is printed and the manager fetched only on the zero-cursor arm; owner and
        // helper are set only there, and the assignment below goes through them.
        if (Integer.parseInt(logCursor) != 0) {
            helper = null;
            owner = null;
        } else {
            stream.println(logLine);
            helper = CommunicationHelper.getInstance();
            owner = this;
        }
        owner.communicationManager = helper.getCommunicationManager();
        CommunicationManager currentManager = this.communicationManager;
        // A missing manager ends the request with a CommunicationException built from decoded
        // text, before any manager settings change.
        if (currentManager == null) {
            int errorMask = StringLastIndexHelper.lastIndexOf();
            String errorText;
            if (errorMask * 4 % errorMask == 0) {
                short errorOffset = (short) (IntSource.key() ^ (0x798ea614 ^ 0x798ef356));
                int[] errorCodePoints = new int[""
                        .length()];
                CodePointReader errorReader = new CodePointReader("");
                int errorLength = 0;
                while (errorReader.hasNext()) {
                    int codePoint = errorReader.next();
                    UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                    errorCodePoints[errorLength] = codec.fromValue(codec.toValue(codePoint) - (errorOffset + errorOffset + errorLength));
                    errorLength++;
                }
                errorText = new String(errorCodePoints, 0, errorLength);
            } else {
                int errorSeed = PrimaryKeySource.key() ^ 0x338a490c;
                errorText = StringLastIndexHelper.lastIndexOf(8,
                        ReflectUtils.decodeXorString("", (short) (SecondaryKeySource.key() ^ errorSeed), (short) (SecondaryKeySource.key() ^ (0x5915f01f ^ 0x5915982d))));
            }
            String errorMessage = StringLastIndexHelper.lastIndexOf(fixedStep, errorText);
            throw new CommunicationException(errorMessage);
        }
        String setupCursor;
        CoreValidationImp sslOwner;
        // The manager setup follows the same order as in sendGenerateOtpRequest: SSL pinning,
        // encrypted responses, secure-request flag, session id in encrypted data, then this object
        // as callback.
        if (Integer.parseInt(flagText) != 0) {
            setupCursor = flagText;
            setupStage = 14;
            sslOwner = null;
        } else {
            currentManager.setEnableRequestWithSSLPinning(true);
            sslOwner = this;
            setupCursor = altFlagText;
        }
        int setupFlow;
        if (setupStage != 0) {
            sslOwner.communicationManager.isResponseEncrypted(true);
            setupCursor = flagText;
            setupFlow = 0;
        } else {
            setupFlow = setupStage + keyedStep;
        }
        CommunicationManager configuredManager;
        if (Integer.parseInt(setupCursor) != 0) {
            setupFlow += sharedStep;
            configuredManager = null;
        } else {
            configuredManager = this.communicationManager;
            setupFlow += 3;
            setupCursor = altFlagText;
        }
        if (setupFlow != 0) {
            configuredManager.disableSecureRequest(false);
            configuredManager = this.communicationManager;
            setupCursor = flagText;
            setupFlow = 0;
        } else {
            setupFlow += 12;
        }
        CoreValidationImp callbackOwner;
        if (Integer.parseInt(setupCursor) != 0) {
            setupFlow += 5;
            callbackOwner = null;
        } else {
            configuredManager.addSessionIdInEncryptedData(true);
            setupFlow += 9;
            callbackOwner = this;
            setupCursor = altFlagText;
        }
        int requestFlow;
        if (setupFlow != 0) {
            callbackOwner.communicationManager.setCallback(this);
            setupCursor = flagText;
            requestFlow = 0;
        } else {
            requestFlow = setupFlow + 14;
        }
        int requestPhase;
        int requestType;
        CommunicationManager serviceManager;
        if (Integer.parseInt(setupCursor) != 0) {
            requestPhase = requestFlow + fixedStep;
            requestType = 0;
            serviceManager = null;
        } else {
            serviceManager = this.communicationManager;
            requestPhase = requestFlow + keyedStep;
            setupCursor = altFlagText;
            requestType = 1;
        }
        StringBuilder urlBuilder;
        int urlFlow;
        if (requestPhase != 0) {
            urlBuilder = new StringBuilder();
            setupCursor = flagText;
            urlFlow = 0;
        } else {
            urlFlow = requestPhase + 13;
            requestType = 1;
            urlBuilder = null;
        }
        if (Integer.parseInt(setupCursor) != 0) {
            urlFlow += keyedStep;
        } else {
            urlBuilder.append(validateOtpModel.getApi());
            urlFlow += 7;
            setupCursor = altFlagText;
        }
        int urlValue;
        int urlPhase;
        // urlValue starts at 340; on the zero-cursor arm both the step and the half take
        // keyedStep, so it grows by three times keyedStep before being divided.
        if (urlFlow != 0) {
            urlValue = 340;
            setupCursor = flagText;
            urlPhase = 0;
        } else {
            urlPhase = urlFlow + 14;
            urlValue = 1;
        }
        int urlHalf;
        int urlStep;
        if (Integer.parseInt(setupCursor) != 0) {
            urlPhase += 15;
            urlHalf = 1;
            altFlagText = setupCursor;
            urlStep = 1;
        } else {
            urlPhase += fixedStep;
            urlStep = keyedStep;
            urlHalf = urlStep;
        }
        if (urlPhase != 0) {
            urlValue += urlStep + (urlHalf + urlHalf);
            altFlagText = flagText;
        } else {
            urlState = urlPhase + 14;
        }
        int urlProgress;
        int urlDivisor;
        if (Integer.parseInt(altFlagText) != 0) {
            urlProgress = urlState + keyedStep;
            urlDivisor = 1;
        } else {
            urlProgress = urlState + fixedStep;
            urlDivisor = 0x7539ca78 ^ 0x7539ca3c;
        }
        // A nonzero urlProgress divides urlValue and replaces the divisor with the helper's mask,
        // which is then used as the modulus in the suffix choice.
        if (urlProgress != 0) {
            urlValue /= urlDivisor;
            urlMask = StringLastIndexHelper.lastIndexOf();
            urlDivisor = urlMask;
        }
        String urlSuffix = StringLastIndexHelper.lastIndexOf(urlValue,
                urlMask * keyedStep % urlDivisor != 0
                ? StringLastIndexHelper.lastIndexOf(XorshiftRandom.key() ^ 0xbc6498b2,
                ByteUtils2.decodeAdd("", (short) (XorshiftRandom.key() ^ (0x7b9e4f23 ^ 0x84618131))))
                : CryptoUtils.decodeString("", (short) (IntSource.key() ^ (0x672e5afe ^ 0x672e42ad))));
        Map<String, String> headers;
        String url;
        // URL and headers are filled only when flagText parses to 0; otherwise both are passed as
        // null.
        if (Integer.parseInt(flagText) != 0) {
            headers = null;
            url = null;
        } else {
            url = urlBuilder.append(urlSuffix).toString();
            headers = validateOtpModel.getHeaders();
        }
        // The request goes out with the body rebuilt above, which holds the JSON trees of the
        // additional data, including the OTP.
        serviceManager.consumeVsshService(requestType, url, headers, body);
    }
}
