/*
 * Sends the core library's authentication requests (client hello, login, registration and
 * recovery) through a CommunicationManager and routes the client hello response back to the
 * caller. Each request method takes either a callback or success and error lambdas, stores them in
 * fields when they are present, and otherwise only logs an error; login also rejects models that
 * fail ValidationsHelper. The request body is a map in the inherited body field holding principal
 * data and optional additional data as JSON trees, with the password added as an RSA-encrypted hex
 * SHA-256 digest. Recovery builds that body in authenticate and the other flows in
 * sendAuthenticationRequest. Before sending, the manager is taken from CommunicationHelper, four
 * request flags are switched off and this object becomes the manager's callback, so responses
 * arrive in successEvent, which serves client hello itself, passes the rest to the base class and
 * then clears the client hello receivers.
 */
package com.zenrovan.vssh_android_core.authentication;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zenrovan.communication.managers.communicationmanager.CommunicationManager;
import com.zenrovan.security.helpers.KeyHelper;
import com.zenrovan.vssh_android_core.BuildConfig$1;
import com.zenrovan.vssh_android_core.VsshCoreManagerImp$1;
import com.zenrovan.vssh_android_core.basecore.BaseVsshCore;
import com.zenrovan.vssh_android_core.exception.CommunicationException;
import com.zenrovan.vssh_android_core.model.RecoveryModel;
import com.zenrovan.vssh_android_core.utils.CommunicationHelper;
import com.zenrovan.vssh_android_core.utils.CoreSecurityHelper;
import com.zenrovan.vssh_android_core.utils.EncodeHelper;

import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import app.security.AppUtils;
import app.security.ByteTransforms;
import app.security.ByteUtils2;
import app.security.ByteUtils3;
import app.security.CertificateLoader;
import app.security.CharCursor;
import app.security.CryptoUtil;
import app.security.CryptoUtils;
import app.security.DeviceUtils;
import app.security.IntSource;
import app.security.KeySource;
import app.security.KeyTable;
import app.security.MaskSource;
import app.security.MixRandom;
import app.security.ReflectUtils;
import app.security.SaltSource;
import app.security.SeedProvider;
import app.security.TwisterRandom;
import app.security.UnitCodec;
import app.security.XorShiftRandom;
import app.security.ZipUtils;
import com.zenrovan.utils.VsshLogger;
import com.zenrovan.vssh_android_core.StringIndexHelper;
import com.zenrovan.vssh_android_core.StringLastIndexHelper;
import com.zenrovan.vssh_android_core.model.ClientHelloModel;
import com.zenrovan.vssh_android_core.model.LambdaError;
import com.zenrovan.vssh_android_core.model.LambdaSuccess;
import com.zenrovan.vssh_android_core.model.LoginModel;
import com.zenrovan.vssh_android_core.model.response.ClientHelloModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;
import com.zenrovan.vssh_android_core.utils.ValidationsHelper;
import com.zenrovan.vssh_android_core.utils.VsshCoreConstants;
import security.BaseKeySource;
import security.ByteCodec;
import security.ByteHelper;
import security.ExtendedKeySource;
import security.FixedKeySource;
import security.ShiftRandom;
import security.XorSeedProvider;
import app.security.XorshiftRandom;
import com.zenrovan.communication.events.BaseSuccessEvent;
import com.zenrovan.communication.helpers.CommunicationConstants;
import com.zenrovan.communication.models.BaseModelResponse;
import com.zenrovan.vssh_android_core.model.RegisterModel;
import decoding.SeedSource;

/**
 * Keeps per-request state in fields: the callback and lambdas chosen by the latest request method,
 * the helper used for RSA, and the communication manager. The request body lives in the inherited
 * body field, so only one request body is held at a time and each new request replaces it.
 */
public class CoreAuthenticationImp extends BaseVsshCore implements CoreAuthentication {
    /**
     * Callback stored by the callback-style request methods; login's invalid-model path reports
     * through it with onCoreError, and successEvent leaves it in place.
     */
    public CoreAuthenticationCallback callback;
    /**
     * Helper whose encryptRsa produces the encrypted password; withPassword replaces it on every
     * call, and authenticate replaces it only on the branch that also creates the principal map.
     */
    public CoreSecurityHelper securityHelper;
    /**
     * Refreshed from CommunicationHelper before each send and handed back to CommunicationHelper
     * by successEvent once a response arrives.
     */
    public CommunicationManager communicationManager;

    // Builds the recovery request body, logs the request and sends it through the communication manager.
    public final void authenticate(RecoveryModel model) throws CommunicationException, IOException {
        // A fresh helper is made on every call, but it reaches the securityHelper field only in
        // the branch that also creates the principal map.
        CoreSecurityHelper helper = new CoreSecurityHelper();
        // branchKey is decoded at run time and parsed as an int. From here on every choice reads
        // branchKey or altBranchKey through Integer.parseInt, and a nonzero or zero result picks
        // one of two branches. Integer.parseInt throws NumberFormatException for text that is not
        // a decimal int, which ends the method before any request is sent.
        String branchKey = ByteUtils3.decode("", (short) (MaskSource.nextValue() ^ (0x5beebb ^ 0x5be259)), (short) (MaskSource.nextValue() ^ (0x73f6ba2c ^ 0x73f6c685)));
        int branch = Integer.parseInt(branchKey);
        // Seed for the per-character rebuild below; the short cast keeps only the low 16 bits of
        // the XOR result.
        short seed = (short) (TwisterRandom.nextInt() ^ (0x31181e58 ^ 0xcee794ee));
        // The output array has one slot per char of the input, which is enough because each loop
        // step writes one code point; length counts the filled slots and bounds the String built
        // afterwards.
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            UnitCodec codec = UnitCodec.of(codePoint);
            // Each unit is moved by the seed plus its position: with seed 3, a unit whose value is
            // 10 at position 2 becomes fromValue(15), so equal input units at different positions
            // map to different outputs.
            codePoints[length] = codec.fromValue(seed + length + codec.toValue(codePoint));
            length++;
        }
        // altBranchKey is the second key. A branch that reads zero usually switches the working
        // key to it, and a branch that reads nonzero switches back to branchKey, so each step
        // passes its choice on to the next.
        String altBranchKey = new String(codePoints, 0, length);
        String initKey;
        int mapStep;
        Map<String, Object> map;
        Map<String, Object> principalData = null;
        // When branchKey reads nonzero, mapStep is 14 and map stays null; when it reads zero, the
        // helper is kept in securityHelper, the principal map is created and mapStep comes from
        // KeySource.
        if (branch != 0) {
            initKey = branchKey;
            mapStep = 14;
            map = null;
        } else {
            securityHelper = helper;
            map = new HashMap<>();
            initKey = altBranchKey;
            mapStep = KeySource.nextValue() ^ 0x8bae9bc8;
        }
        // A nonzero mapStep makes principalData the same object as map, so the encrypted password
        // put into map later is part of what gets serialized as principal data.
        if (mapStep != 0) {
            principalData = map;
            initKey = branchKey;
        } else {
            map = null;
        }
        // Password key choice: with initKey nonzero, probe, divisor and factor are all 1, the
        // remainder 1*1%1 is 0, and the else branch decodes the key with the same
        // CertificateLoader expression that withPassword uses. With initKey zero, the probe comes
        // from BuildConfig$1.indexOf() and the factor from offset.
        int keyBranch = Integer.parseInt(initKey);
        // offset is derived once here and reused by many later blocks as a step, factor or shift
        // distance.
        int offset = MixRandom.nextInt() ^ 0xbc6498ee;
        int passwordProbe;
        int passwordDivisor;
        int passwordFactor;
        if (keyBranch != 0) {
            passwordProbe = 1;
            passwordDivisor = 1;
            passwordFactor = 1;
        } else {
            passwordProbe = BuildConfig$1.indexOf();
            passwordDivisor = passwordProbe;
            passwordFactor = offset;
        }
        String passwordKey;
        if (passwordProbe * passwordFactor % passwordDivisor != 0) {
            passwordKey = BuildConfig$1.indexOf(ByteUtils2.decodeXor("",
                    (short) (SaltSource.nextValue() ^ (0x648d8f92 ^ 0x2c52c6a9 ^ 0x48df2402))), XorShiftRandom.nextInt() ^ 0x47fd9443);
        } else {
            passwordKey = CertificateLoader.decodeString("", (short) (MaskSource.nextValue() ^ (0x33647456 ^ 0x33645397)));
        }
        // This block derives shift, which is later passed with passwordKey to
        // BuildConfig$1.indexOf. Traced with branchKey nonzero: step is 6 and shift, term and
        // termCopy are 1, so shift becomes 1+1+1 = 3 and counter 0. divideBranch then reads
        // nonzero, counter becomes 8, and that nonzero counter sends passwordKey through
        // BuildConfig$1.indexOf with 3.
        int shiftBranch = Integer.parseInt(branchKey);
        int base = MaskSource.nextValue() ^ 0x6e4413de;
        int pathDivisorBase = 6;
        String stepKey;
        int step;
        int shift;
        int term;
        int termCopy;
        if (shiftBranch != 0) {
            stepKey = branchKey;
            step = 6;
            shift = 1;
            term = 1;
            termCopy = 1;
        } else {
            // On the zero branch shift and term come from TwisterRandom and MaskSource and step
            // takes offset, so a nonzero offset makes shift grow by twice base.
            shift = TwisterRandom.nextInt() ^ (0x50f7085c ^ 0x9e81e3d5);
            stepKey = altBranchKey;
            step = offset;
            term = base;
            termCopy = term;
        }
        int divisorPart = 13;
        // seedStep is one fixed int. It is reused as a counter step here and as the first argument
        // of the additional-data key, the same literal sendAuthenticationRequest passes there.
        int seedStep = 0x7b85ea20 ^ 0x7173410 ^ 0x7c92de39;
        int pathDivisorExtra = 0;
        int counter;
        if (step != 0) {
            shift += term + termCopy;
            stepKey = branchKey;
            counter = 0;
        } else {
            counter = step + seedStep;
            divisorPart = 0;
        }
        int divideBranch = Integer.parseInt(stepKey);
        int setupStep = 8;
        if (divideBranch != 0) {
            counter += 8;
        } else {
            // When divideBranch reads zero, shift is divided by divisorPart twice over, that is by
            // 13+13 = 26 when divisorPart kept its starting value.
            shift /= divisorPart + divisorPart;
            counter += offset;
            stepKey = altBranchKey;
        }
        CoreAuthenticationImp imp;
        int hashStep;
        // A nonzero counter applies shift to passwordKey and records this as imp, whose
        // securityHelper field the next step reads.
        if (counter != 0) {
            passwordKey = BuildConfig$1.indexOf(passwordKey, shift);
            imp = this;
            stepKey = branchKey;
            hashStep = 0;
        } else {
            hashStep = counter + 12;
            imp = null;
        }
        int encryptStep;
        CoreSecurityHelper currentHelper;
        String password;
        // On the zero branch the helper stored earlier and the plain password are read. The
        // password must be read before the hashing step, which overwrites the same variable.
        if (Integer.parseInt(stepKey) != 0) {
            encryptStep = hashStep + 8;
            currentHelper = null;
            password = null;
        } else {
            currentHelper = imp.securityHelper;
            password = model.getPassword();
            encryptStep = hashStep + 8;
            stepKey = altBranchKey;
        }
        int pathCounterStart = 7;
        String publicKey;
        int rsaStep;
        // encryptStep is hashStep plus 8, so it is 8 whenever counter was nonzero. The password is
        // then replaced by its hex SHA-256 digest from EncodeHelper, and the model's public key
        // text is fetched.
        if (encryptStep != 0) {
            password = EncodeHelper.getHexSha256FromString(password);
            publicKey = model.getPublicKey();
            rsaStep = 0;
            stepKey = branchKey;
        } else {
            rsaStep = encryptStep + 7;
            publicKey = null;
        }
        int storeStep;
        String encryptedPassword;
        // RSA step: KeyHelper turns the model's key text into a public key and the helper encrypts
        // the digest with it, the same sequence withPassword uses, so only the encrypted digest is
        // put into the principal map.
        if (Integer.parseInt(stepKey) != 0) {
            storeStep = rsaStep + 8;
            encryptedPassword = null;
        } else {
            encryptedPassword = currentHelper.encryptRsa(password, KeyHelper.getPublicKeyFromString(KeyHelper.buildPublicKeyAsString(publicKey)));
            storeStep = rsaStep + 7;
            stepKey = altBranchKey;
        }
        BaseVsshCore core;
        int bodyStep;
        // Storing the encrypted password under passwordKey must come before the principal map is
        // serialized further down, because serialization reads the map once and later puts would
        // not reach the request.
        if (storeStep != 0) {
            map.put(passwordKey, encryptedPassword);
            core = this;
            stepKey = branchKey;
            bodyStep = 0;
        } else {
            bodyStep = storeStep + 13;
            core = null;
        }
        int bodyBranch = Integer.parseInt(stepKey);
        // increment is the XOR of two literals that differ only in the low byte, 0x6d ^ 0x68 = 5;
        // several later blocks use it as a step, a factor or a divisor.
        int increment = 0x5ecbe16d ^ 0x5ecbe168;
        int bodyMapStep;
        HashMap<String, Object> newBody;
        // A new body map is built for each call and, in the following step, assigned to the
        // inherited body field through core, which is this. body then reads the field back, so the
        // local and the field are one map, and additional data added later through this.body lands
        // in the same request.
        if (bodyBranch != 0) {
            bodyMapStep = bodyStep + increment;
            newBody = null;
        } else {
            newBody = new HashMap<>();
            bodyMapStep = bodyStep + offset;
            stepKey = altBranchKey;
        }
        Map<String, Object> body;
        if (bodyMapStep != 0) {
            core.body = newBody;
            body = this.body;
            stepKey = branchKey;
        } else {
            body = null;
        }
        // Same probe pattern as for the password key: all-ones values give remainder 0 and the
        // inline rebuild below. Any other remainder gives the ZipUtils expression, identical to
        // the principal key that sendAuthenticationRequest uses.
        int principalProbe;
        int principalDivisor;
        int principalFactor;
        if (Integer.parseInt(stepKey) != 0) {
            principalProbe = 1;
            principalDivisor = 1;
            principalFactor = 1;
        } else {
            principalProbe = BuildConfig$1.indexOf();
            principalDivisor = principalProbe;
            principalFactor = increment;
        }
        String principalKey;
        if (principalProbe * principalFactor % principalDivisor != 0) {
            principalKey = BuildConfig$1.indexOf(ZipUtils.decryptString("",
                    (short) (MixRandom.nextInt() ^ (0x7a3a787 ^ 0x46cc0cf ^ 0xfc30c9ec)),
                    (short) (MixRandom.nextInt() ^ (0x77fbc86b ^ 0x17f41a6e ^ 0x9ff044c5))), KeySource.nextValue() ^ (0x4eacea5 ^ 0x8f445517));
        } else {
            // Inline rebuild of the key: each unit is reduced by index*maskStep XOR maskSeed, and
            // the product binds before the XOR. At index 2 with maskStep 3 and maskSeed 5 the unit
            // drops by 6^5 = 3.
            short maskSeed = (short) (KeySource.nextValue() ^ (0x25521e49 ^ 0xdaadeff1));
            short maskStep = (short) (KeySource.nextValue() ^ (0x7169dce3 ^ 0x474b8375 ^ 0xc9ddc18b));
            int[] chars = new int["".length()];
            CharCursor reader = new CharCursor("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                UnitCodec codec = UnitCodec.of(codePoint);
                chars[index] = codec.fromValue(codec.toValue(codePoint) - (index * maskStep ^ maskSeed));
                index++;
            }
            principalKey = new String(chars, 0, index);
        }
        // The block up to the JsonParser step derives dividend and divisor for a shift that is
        // applied to principalKey only when bodyKey reads zero. With branchKey zero and a nonzero
        // bodyCounter, dividend starts at 60 and gains 6, giving 66, while divisor becomes
        // increment (5) and then 5+5+5 = 15, so principalKey goes through BuildConfig$1.indexOf
        // with 66/15 = 4. With branchKey nonzero the shift is skipped and parserStep becomes 14.
        int principalBranch = Integer.parseInt(branchKey);
        int separatorStart = 10;
        String bodyKey;
        int bodyCounter;
        int dividend;
        if (principalBranch != 0) {
            bodyKey = branchKey;
            bodyCounter = 10;
            dividend = 1;
        } else {
            dividend = 60;
            bodyKey = altBranchKey;
            bodyCounter = SeedProvider.nextValue() ^ (0x73b51dbd ^ 0x2c5a728d);
        }
        int bodyOffset;
        int divisor;
        if (bodyCounter != 0) {
            bodyKey = branchKey;
            bodyOffset = 0;
            divisor = 6;
        } else {
            bodyOffset = bodyCounter + 14;
            divisor = 1;
        }
        int divisorBranch = Integer.parseInt(bodyKey);
        int additionalStep = 15;
        int divisorTerm;
        if (divisorBranch != 0) {
            bodyOffset += 6;
            divisorTerm = 1;
        } else {
            dividend += divisor;
            bodyOffset += 15;
            bodyKey = altBranchKey;
            divisor = increment;
            divisorTerm = divisor;
        }
        int parseStep;
        if (bodyOffset != 0) {
            divisor = divisor + divisorTerm + divisorTerm;
            bodyKey = branchKey;
            parseStep = 0;
        } else {
            parseStep = bodyOffset + 10;
        }
        int parserStep;
        if (Integer.parseInt(bodyKey) != 0) {
            parserStep = parseStep + 14;
        } else {
            principalKey = BuildConfig$1.indexOf(principalKey, dividend / divisor);
            parserStep = parseStep + offset;
            bodyKey = altBranchKey;
        }
        JsonParser parser;
        int gsonStep;
        // The parser is created only when parserStep is nonzero, and Gson only when bodyKey reads
        // zero; gsonStep then carries the choice into the put below.
        if (parserStep != 0) {
            parser = new JsonParser();
            bodyKey = branchKey;
            gsonStep = 0;
        } else {
            gsonStep = parserStep + 6;
            parser = null;
        }
        Gson gson;
        if (Integer.parseInt(bodyKey) != 0) {
            gsonStep += 11;
            gson = null;
        } else {
            gson = new Gson();
            gsonStep += increment;
        }
        // Principal data is turned into JSON text with Gson and parsed back into a JsonElement
        // tree, so the body holds JSON values rather than the caller's Java map. The map is read
        // at this moment, after the encrypted password was added.
        body.put(principalKey, parser.parse(gsonStep != 0 ? gson.toJson(principalData) : null));
        // Additional data is added only when it is non-null and has at least one entry, the same
        // rule sendAuthenticationRequest follows; an empty map adds no key at all.
        if (model.getAdditionalData() != null && !model.getAdditionalData().isEmpty()) {
            Map<String, Object> requestBody = this.body;
            int extraProbe;
            int extraDivisor;
            int extraFactor;
            // Same probe pattern again: all ones select the inline table-based rebuild, and any
            // nonzero remainder selects the expression that sendAuthenticationRequest also uses
            // for the additional-data key.
            if (Integer.parseInt(branchKey) != 0) {
                extraProbe = 1;
                extraDivisor = 1;
                extraFactor = 1;
            } else {
                extraProbe = BuildConfig$1.indexOf();
                extraDivisor = extraProbe;
                extraFactor = XorShiftRandom.nextInt() ^ (0x6e2dd01e ^ 0x29d04448);
            }
            String additionalKey;
            if (extraProbe * extraFactor % extraDivisor != 0) {
                int keyMask = SeedProvider.nextValue() ^ 0x5fef00b2;
                additionalKey = VsshCoreManagerImp$1.lastIndexOf(seedStep,
                        ZipUtils.decryptText("",
                        (short) (IntSource.nextValue() ^ (0x162d22af ^ 0x61cf8465 ^ 0x77e2fa85)), (short) (IntSource.nextValue() ^ keyMask)));
            } else {
                short extraSeed = (short) (MaskSource.nextValue() ^ (0x6700c301 ^ 0x172d6b06 ^ 0x702dc860));
                short extraStep = (short) (MaskSource.nextValue() ^ (0x4a150896 ^ 0xc7d71c5 ^ 0x46686157));
                int[] chars = new int["".length()];
                CharCursor reader = new CharCursor("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    UnitCodec codec = UnitCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    // Operator precedence makes this the table entry XOR (2*extraSeed +
                    // index*extraStep), plus the unit value. With entry 7, extraSeed 1, index 2
                    // and extraStep 3 the XOR term is 7 ^ 8 = 15. The table index wraps with
                    // modulo, so input of any length stays inside KeyTable.values.
                    chars[index] = codec.fromValue((KeyTable.values[index % KeyTable.values.length] ^ extraSeed + extraSeed + index * extraStep) + value);
                    index++;
                }
                additionalKey = new String(chars, 0, index);
            }
            // Shift for the additional-data key, traced with branchKey nonzero: extraShift 1 and
            // shiftBase 0 give shiftTerm 0, then extraCounter becomes 15 and shiftExtra 1.
            // extraShift is therefore 1+0+1 = 2, half is 6 and halfSum 1, and the key goes through
            // BuildConfig$1.indexOf with 2/(6+1) = 0.
            String extraKey;
            int shiftBase;
            int extraShift;
            if (Integer.parseInt(branchKey) != 0) {
                extraKey = branchKey;
                shiftBase = 0;
                extraShift = 1;
            } else {
                // On the zero branch extraShift starts at 0x9d ^ 0x8d = 16 and shiftBase at 8, so
                // shiftTerm is 8 << 2 = 32 when offset is nonzero; the later terms come from
                // IntSource and SaltSource.
                extraShift = 0x2689309d ^ 0x2689308d;
                extraKey = altBranchKey;
                additionalStep = offset;
                shiftBase = 8;
            }
            int shiftTerm;
            int extraCounter;
            if (additionalStep != 0) {
                shiftTerm = shiftBase << 2;
                extraKey = branchKey;
                extraCounter = 0;
            } else {
                extraCounter = additionalStep + increment;
                shiftTerm = 1;
            }
            int shiftExtra;
            if (Integer.parseInt(extraKey) != 0) {
                extraCounter += 15;
                shiftExtra = 1;
            } else {
                extraShift += shiftTerm;
                extraCounter += offset;
                extraKey = altBranchKey;
                shiftTerm = IntSource.nextValue() ^ 0x42b08eb;
                shiftExtra = SaltSource.nextValue() ^ 0x338a3ef3;
            }
            int parseCounter;
            int half;
            if (extraCounter != 0) {
                extraShift += shiftTerm + shiftExtra;
                extraKey = branchKey;
                parseCounter = 0;
                half = 6;
            } else {
                parseCounter = extraCounter + 14;
                half = 0;
            }
            int divCounter;
            int halfSum;
            if (Integer.parseInt(extraKey) != 0) {
                divCounter = parseCounter + 14;
                halfSum = 1;
            } else {
                halfSum = half + half;
                divCounter = parseCounter + offset;
                extraKey = altBranchKey;
            }
            int parserCounter;
            if (divCounter != 0) {
                additionalKey = BuildConfig$1.indexOf(additionalKey, extraShift / (half + halfSum));
                extraKey = branchKey;
                parserCounter = 0;
            } else {
                parserCounter = divCounter + 10;
            }
            int gsonCounter;
            JsonParser extraParser;
            // The parser exists only when extraKey reads zero. gsonCounter is parserCounter plus 5
            // on both branches, and a nonzero value picks a new Gson for serializing the
            // additional data.
            if (Integer.parseInt(extraKey) != 0) {
                gsonCounter = parserCounter + increment;
                extraParser = null;
            } else {
                extraParser = new JsonParser();
                gsonCounter = parserCounter + increment;
            }
            // Additional data is serialized and reparsed the same way as the principal data, into
            // the same body map reached through this.body.
            requestBody.put(additionalKey, extraParser.parse((gsonCounter != 0 ? new Gson() : null).toJson(model.getAdditionalData())));
        }
        // The console line is built from a prefix, the model's API text, a separator, a suffix and
        // the body's key set, each part added only on its own branch, and is then printed to
        // System.out.
        PrintStream out = System.out;
        StringBuilder builder = new StringBuilder();
        int logProbe;
        int logDivisor;
        int logFactor;
        if (Integer.parseInt(branchKey) != 0) {
            logProbe = 1;
            logDivisor = 1;
            logFactor = 1;
        } else {
            logProbe = BuildConfig$1.indexOf();
            logFactor = offset;
            logDivisor = logProbe;
        }
        // logCheck follows the same probe pattern; with branchKey nonzero it is 1*1%1 = 0, and the
        // CryptoUtil decode gives the prefix.
        int logCheck = logProbe * logFactor % logDivisor;
        int prefixSeed = SeedProvider.nextValue() ^ 0x5fef6f08;
        String prefix;
        if (logCheck != 0) {
            int prefixMask = MixRandom.nextInt() ^ (0xda8242 ^ 0xbcbe41e7);
            prefix = VsshCoreManagerImp$1.lastIndexOf(prefixSeed, CertificateLoader.decodeText("", (short) (SeedProvider.nextValue() ^ prefixMask)));
        } else {
            prefix = CryptoUtil.decodeString("",
                    (short) (IntSource.nextValue() ^ (0x5b52d019 ^ 0x5b52f8a4)));
        }
        String logKey;
        int prefixCounter;
        int prefixShift;
        int prefixPart;
        int prefixExtra;
        // Prefix shift traced with branchKey nonzero: 1+1+1 = 3, apiCounter 10, and the prefix is
        // appended after BuildConfig$1.indexOf with 3, while the API text is skipped because
        // logKey still reads nonzero. With branchKey zero the shift is a KeySource value plus a
        // literal plus a SeedProvider value, divided by 12+12 = 24, and the API text is appended.
        if (Integer.parseInt(branchKey) != 0) {
            logKey = branchKey;
            prefixCounter = 14;
            prefixShift = 1;
            prefixPart = 1;
            prefixExtra = 1;
        } else {
            prefixShift = KeySource.nextValue() ^ (0x6f1d7445 ^ 0xe4b3efbe);
            logKey = altBranchKey;
            prefixCounter = 7;
            prefixPart = 0x72c882da ^ 0x30d52486 ^ 0x421da65f;
            prefixExtra = SeedProvider.nextValue() ^ (0x6067c716 ^ 0x3f88a826);
        }
        int appendCounter;
        int prefixDivisor;
        if (prefixCounter != 0) {
            prefixShift += prefixPart + prefixExtra;
            logKey = branchKey;
            appendCounter = 0;
            prefixDivisor = 12;
        } else {
            appendCounter = prefixCounter + 4;
            prefixDivisor = 0;
        }
        int apiCounter;
        if (Integer.parseInt(logKey) != 0) {
            apiCounter = appendCounter + 10;
        } else {
            prefixShift /= prefixDivisor + prefixDivisor;
            apiCounter = appendCounter + 10;
            logKey = altBranchKey;
        }
        int apiAppendCounter;
        if (apiCounter != 0) {
            builder.append(BuildConfig$1.indexOf(prefix, prefixShift));
            logKey = branchKey;
            apiAppendCounter = 0;
        } else {
            apiAppendCounter = apiCounter + 9;
        }
        int separatorCounter;
        if (Integer.parseInt(logKey) != 0) {
            separatorCounter = apiAppendCounter + 9;
        } else {
            builder.append(model.getApi());
            separatorCounter = apiAppendCounter + 15;
        }
        int separatorProbe;
        int separatorFactor;
        int separatorDivisor;
        // apiCounter is always 10 or 14, so apiAppendCounter is 0 and separatorCounter is 9 or 15.
        // That makes the probe come from BuildConfig$1.indexOf() with increment, 5, as factor.
        if (separatorCounter != 0) {
            separatorProbe = BuildConfig$1.indexOf();
            separatorFactor = increment;
            separatorDivisor = separatorProbe;
        } else {
            separatorProbe = 1;
            separatorDivisor = 1;
            separatorFactor = 1;
        }
        String separator;
        if (separatorProbe * separatorFactor % separatorDivisor != 0) {
            int separatorMask = IntSource.nextValue() ^ (0x2e14ec46 ^ 0x2a3fa615);
            separator = BuildConfig$1.indexOf(ByteTransforms.decodeString("",
                    (short) (MaskSource.nextValue() ^ separatorMask)), 0x462e4406 ^ 0x462e445f);
        } else {
            int separatorMask = MaskSource.nextValue() ^ 0x91bb9f17;
            separator = DeviceUtils.decodeString("",
                    (short) (TwisterRandom.nextInt() ^ (0x282502a7 ^ 0xd7da8de7)), (short) (TwisterRandom.nextInt() ^ separatorMask));
        }
        String separatorKey;
        int separatorTerm;
        int separatorShift;
        // Separator shift traced with branchKey nonzero: shift 1+1+1 = 3, total 1+1+1 = 3, half 7
        // and halfSum 1, giving 3/8 = 0. With branchKey zero: shift 26+26+26 = 78, total 78+13 =
        // 91 plus a MaskSource term and 0xa2 ^ 0xa1 = 3, divided by 7+14 = 21.
        if (Integer.parseInt(branchKey) != 0) {
            separatorKey = branchKey;
            separatorTerm = 1;
            separatorShift = 1;
        } else {
            separatorTerm = 26;
            separatorKey = altBranchKey;
            separatorShift = 26;
            separatorStart = 11;
        }
        int separatorStep;
        if (separatorStart != 0) {
            separatorShift = separatorShift + separatorTerm + separatorTerm;
            separatorKey = branchKey;
            separatorStep = 0;
        } else {
            separatorStep = separatorStart + 6;
        }
        int separatorPart;
        int separatorTotal;
        int separatorExtra;
        if (Integer.parseInt(separatorKey) != 0) {
            separatorStep += seedStep;
            separatorPart = 1;
            separatorTotal = 1;
            separatorExtra = 1;
        } else {
            separatorTotal = separatorShift + 13;
            separatorStep += 11;
            separatorKey = altBranchKey;
            separatorPart = MaskSource.nextValue() ^ 0x6e4413d9;
            separatorExtra = 0x6705eba2 ^ 0x6705eba1;
        }
        int halfStep;
        int separatorHalf;
        if (separatorStep != 0) {
            separatorTotal += separatorPart + separatorExtra;
            separatorKey = branchKey;
            halfStep = 0;
            separatorHalf = 7;
        } else {
            halfStep = separatorStep + base;
            separatorHalf = 0;
        }
        int halfSumStep;
        int separatorHalfSum;
        if (Integer.parseInt(separatorKey) != 0) {
            halfSumStep = halfStep + 13;
            separatorHalfSum = 1;
        } else {
            separatorHalfSum = separatorHalf + separatorHalf;
            halfSumStep = halfStep + 8;
            separatorKey = altBranchKey;
        }
        if (halfSumStep != 0) {
            separator = BuildConfig$1.indexOf(separator, separatorTotal / (separatorHalf + separatorHalfSum));
            separatorKey = branchKey;
        }
        int suffixProbe;
        // The separator is appended only when separatorKey reads zero, and suffixProbe is then
        // taken from BuildConfig$1.indexOf(). On the other branch suffixProbe is 1, and 1*2%1 = 0
        // selects the CryptoUtil decode.
        if (Integer.parseInt(separatorKey) != 0) {
            suffixProbe = 1;
        } else {
            builder.append(separator);
            suffixProbe = BuildConfig$1.indexOf();
        }
        String suffix;
        if (suffixProbe * 2 % suffixProbe == 0) {
            suffix = CryptoUtil.decodeText("", (short) (IntSource.nextValue() ^ (0x3af1a505 ^ 0x7f261502 ^ 0x45d7c5f8)));
        } else {
            int suffixMask = KeySource.nextValue() ^ (0x4ceeb4e9 ^ 0xc74023a9);
            suffix = BuildConfig$1.indexOf(AppUtils.decodeBytes("", (short) (SeedProvider.nextValue() ^ suffixMask)), 0x1424b7a6 ^ 0x1424b784);
        }
        String suffixKey;
        int suffixCounter;
        int suffixShift;
        // Suffix shift with branchKey zero and a nonzero SaltSource counter: suffixShift gains 8
        // and is divided by 8 shifted left by offset. Java uses only the low five bits of offset
        // as the shift distance.
        if (Integer.parseInt(branchKey) != 0) {
            suffixKey = branchKey;
            suffixCounter = 6;
            suffixShift = 1;
        } else {
            suffixShift = KeySource.nextValue() ^ (0x529287b1 ^ 0xd93c1c52);
            suffixKey = altBranchKey;
            suffixCounter = SaltSource.nextValue() ^ (0x50f2ea8e ^ 0x6378d47d);
        }
        int suffixPart;
        if (suffixCounter != 0) {
            suffixKey = branchKey;
            suffixCounter = 0;
            suffixPart = 8;
        } else {
            suffixCounter += 15;
            suffixPart = 1;
        }
        int suffixBase;
        int suffixBits;
        if (Integer.parseInt(suffixKey) != 0) {
            suffixCounter += 6;
            suffixBase = 0;
            suffixBits = 1;
        } else {
            suffixShift += suffixPart;
            suffixCounter += 14;
            suffixKey = altBranchKey;
            suffixBits = offset;
            suffixBase = 8;
        }
        int appendStep;
        if (suffixCounter != 0) {
            suffix = BuildConfig$1.indexOf(suffix, suffixShift / (suffixBase << suffixBits));
            suffixKey = branchKey;
            appendStep = 0;
        } else {
            appendStep = suffixCounter + 15;
        }
        BaseVsshCore bodyOwner;
        if (Integer.parseInt(suffixKey) != 0) {
            appendStep += 6;
            bodyOwner = null;
        } else {
            // On the zero branch the suffix is appended and bodyOwner becomes this, whose body
            // field contributes its key set next.
            builder.append(suffix);
            appendStep += 15;
            bodyOwner = this;
            suffixKey = altBranchKey;
        }
        if (appendStep != 0) {
            // Only the field names are logged; the values carry the encrypted credentials.
            builder.append(bodyOwner.body.keySet().toString());
            suffixKey = branchKey;
        }
        // The line is printed only when suffixKey reads zero; target is then this and receives the
        // communication manager.
        CoreAuthenticationImp target;
        if (Integer.parseInt(suffixKey) != 0) {
            target = null;
        } else {
            out.println(builder.toString());
            target = this;
        }
        // The manager is fetched from the shared CommunicationHelper on each call and kept in the
        // field, which successEvent later hands back to the helper.
        target.communicationManager = CommunicationHelper.getInstance().getCommunicationManager();
        CommunicationManager current = this.communicationManager;
        // Without a manager the method throws CommunicationException with a message decoded at run
        // time, before any flag is set or request is sent; sendAuthenticationRequest passes
        // INVALID_COMMUNICATION_LIBRARY_RESPONSE_CODE instead.
        if (current == null) {
            int errorProbe = BuildConfig$1.indexOf();
            String message;
            // Same probe pattern: the remainder of errorProbe*5 divided by errorProbe picks the
            // ReflectUtils decode or the inline rebuild, and the chosen text then goes through
            // BuildConfig$1.indexOf with offset.
            if (errorProbe * 5 % errorProbe == 0) {
                message = ReflectUtils.decodeXorString("",
                        (short) (MaskSource.nextValue() ^ (0x373e9a35 ^ 0x373ed57e)), (short) (MaskSource.nextValue() ^ (0x59f7ed13 ^ 0x59f7a564)));
            } else {
                int errorMask = MixRandom.nextInt() ^ (0x7923ada8 ^ 0x3ab8d225);
                short errorSeed = (short) (MixRandom.nextInt() ^ errorMask);
                int[] chars = new int["".length()];
                CharCursor reader = new CharCursor("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    UnitCodec codec = UnitCodec.of(codePoint);
                    // Each unit is lowered by errorSeed plus its position; with errorSeed 4, the
                    // unit at position 3 drops by 7.
                    chars[index] = codec.fromValue(codec.toValue(codePoint) - (errorSeed + index));
                    index++;
                }
                message = BuildConfig$1.indexOf(new String(chars, 0, index), prefixSeed);
            }
            String errorText = BuildConfig$1.indexOf(message, offset);
            throw new CommunicationException(errorText);
        }
        // The manager is configured in the order sendAuthenticationRequest uses: SSL pinning off,
        // response not encrypted, disableSecureRequest(false), no session id in encrypted data,
        // then this as callback. Each call sits on its own branch, and the setupStep counters
        // carry the choice from one call to the next.
        String setupKey;
        CoreAuthenticationImp configTarget;
        if (Integer.parseInt(branchKey) != 0) {
            setupKey = branchKey;
            setupStep = IntSource.nextValue() ^ (0x5346461f ^ 0x576d4efb);
            configTarget = null;
        } else {
            current.setEnableRequestWithSSLPinning(false);
            configTarget = this;
            setupKey = altBranchKey;
        }
        // On the zero path setupStep still holds the 8 it was given at the start, so response
        // encryption is switched off through configTarget, which is this.
        if (setupStep != 0) {
            configTarget.communicationManager.isResponseEncrypted(false);
            setupKey = branchKey;
            setupStep = 0;
        } else {
            setupStep += 7;
        }
        CommunicationManager manager;
        if (Integer.parseInt(setupKey) != 0) {
            setupStep += base;
            manager = null;
        } else {
            manager = this.communicationManager;
            setupStep += 8;
            setupKey = altBranchKey;
        }
        int callbackStep;
        if (setupStep != 0) {
            manager.disableSecureRequest(false);
            manager = this.communicationManager;
            setupKey = branchKey;
            callbackStep = 0;
        } else {
            callbackStep = setupStep + 14;
        }
        CoreAuthenticationImp callbackTarget;
        if (Integer.parseInt(setupKey) != 0) {
            callbackStep += 15;
            callbackTarget = null;
        } else {
            manager.addSessionIdInEncryptedData(false);
            callbackStep += 6;
            callbackTarget = this;
            setupKey = altBranchKey;
        }
        int managerStep;
        if (callbackStep != 0) {
            // Registering this as callback makes the manager deliver the response to successEvent;
            // it is set before the request is issued.
            callbackTarget.communicationManager.setCallback(this);
            setupKey = branchKey;
            managerStep = 0;
        } else {
            managerStep = callbackStep + 11;
        }
        // requestType is 1 on the zero path, and also when managerStep is zero, matching the type
        // sendAuthenticationRequest sends; the other path leaves it at 0.
        int requestType;
        CommunicationManager serviceManager;
        if (Integer.parseInt(setupKey) != 0) {
            managerStep += SeedProvider.nextValue() ^ (0x42794709 ^ 0x1d962836);
            requestType = 0;
            serviceManager = null;
        } else {
            serviceManager = this.communicationManager;
            managerStep += 11;
            setupKey = altBranchKey;
            requestType = 1;
        }
        StringBuilder urlBuilder;
        int urlStep;
        if (managerStep != 0) {
            urlBuilder = new StringBuilder();
            urlStep = 0;
            setupKey = branchKey;
        } else {
            urlStep = managerStep + 8;
            urlBuilder = null;
            requestType = 1;
        }
        // The URL starts with the model's API text when setupKey reads zero; the path is appended
        // to it only in the send call at the end.
        int pathProbeStep;
        if (Integer.parseInt(setupKey) != 0) {
            pathProbeStep = urlStep + 14;
        } else {
            urlBuilder.append(model.getApi());
            pathProbeStep = urlStep + 6;
        }
        // urlStep is 0 or 8, so pathProbeStep is at least 6 and the probe always comes from
        // BuildConfig$1.indexOf(). With offset as factor, the remainder picks the CryptoUtils
        // expression that sendAuthenticationRequest also uses, or the inline rebuild.
        int pathProbe;
        int pathDivisor;
        if (pathProbeStep != 0) {
            pathProbe = BuildConfig$1.indexOf();
            pathDivisor = pathProbe;
        } else {
            pathProbe = 1;
            pathDivisor = 1;
            offset = 1;
        }
        String path;
        if (pathProbe * offset % pathDivisor != 0) {
            int pathMask = SaltSource.nextValue() ^ (0x1ae31792 ^ 0xd696a8dd);
            path = BuildConfig$1.indexOf(CryptoUtils.decodeString("",
                    (short) (XorShiftRandom.nextInt() ^ pathMask)), SeedProvider.nextValue() ^ (0x487eb554 ^ 0x1791da37));
        } else {
            short pathCharSeed = (short) (MixRandom.nextInt() ^ (0x6fd6c5d6 ^ 0x2c79b7a7 ^ 0xbc508fc5));
            short pathCharOffset = (short) (MixRandom.nextInt() ^ (0x9ceb019 ^ 0xf6310b0c));
            int[] chars = new int["".length()];
            CharCursor reader = new CharCursor("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                UnitCodec codec = UnitCodec.of(codePoint);
                // Each unit becomes pathCharSeed + index + value - pathCharOffset; with seed 10,
                // offset 4 and index 1, a unit rises by 7.
                chars[index] = codec.fromValue(pathCharSeed + index + codec.toValue(codePoint) - pathCharOffset);
                index++;
            }
            path = new String(chars, 0, index);
        }
        // Path shift on the zero path: pathCounterStart becomes increment, 5, so pathCounter is 0.
        // pathKey then reads zero, pathShift gains base, and the divisor is pathDivisorBase 6 plus
        // pathDivisorExtra 6, so the path goes through BuildConfig$1.indexOf with (pathShift +
        // base)/12.
        String pathKey;
        int pathShift;
        if (Integer.parseInt(branchKey) != 0) {
            pathKey = branchKey;
            pathShift = 1;
        } else {
            pathShift = IntSource.nextValue() ^ (0x2475cb91 ^ 0x205ec367);
            pathCounterStart = increment;
            pathKey = altBranchKey;
        }
        int pathCounter;
        if (pathCounterStart != 0) {
            pathKey = branchKey;
            pathCounter = 0;
        } else {
            pathCounter = pathCounterStart + 14;
            base = 1;
        }
        int pathFinalCounter;
        if (Integer.parseInt(pathKey) != 0) {
            pathFinalCounter = pathCounter + 15;
            pathDivisorBase = 0;
            altBranchKey = pathKey;
        } else {
            pathShift += base;
            pathFinalCounter = pathCounter + 9;
            pathDivisorExtra = 6;
        }
        if (pathFinalCounter != 0) {
            path = BuildConfig$1.indexOf(path, pathShift / (pathDivisorBase + pathDivisorExtra));
        } else {
            // A zero pathFinalCounter replaces branchKey with altBranchKey, which changes the URL
            // choice in the send below.
            branchKey = altBranchKey;
        }
        // The request goes out with the model's headers and the body field. The URL is the API
        // text plus the path when branchKey reads zero, and null otherwise.
        serviceManager.consumeVsshService(requestType, Integer.parseInt(branchKey) != 0 ? null : urlBuilder.append(path).toString(),
                model.getHeaders(), this.body);
    }

    // Sends the client hello: principalData and additionalData under the hidden keys authenticate() puts them under.
    private void sendClientHello(ClientHelloModel model) throws CommunicationException {
        // Any CommunicationException from the send reaches the public clientHello caller
        // unchanged.
        sendAuthenticationRequest(model.getApi(), model.getHeaders(), model.getPrincipalData(), model.getAdditionalData());
    }

    // Sends the login: principalData with the encrypted password, as authenticate() builds it.
    private void sendLogin(LoginModel model) throws CommunicationException {
        // The model's principal data is copied before the password is added, so the LoginModel's
        // own map is left unchanged.
        sendAuthenticationRequest(model.getApi(), model.getHeaders(),
                withPassword(model.getPrincipalData(), model.getPassword(), model.getPublicKey()), model.getAdditionalData());
    }

    // Sends the registration as the login.
    private void register2(RegisterModel model) throws CommunicationException {
        // RegisterModel is read through the same getters as LoginModel, so a registration body has
        // the same keys and the same password handling.
        sendAuthenticationRequest(model.getApi(), model.getHeaders(),
                withPassword(model.getPrincipalData(), model.getPassword(), model.getPublicKey()), model.getAdditionalData());
    }

    // The principal data with RSA(publicKey, SHA-256 hex of the password) under authenticate()'s hidden password key.
    private Map<String, Object> withPassword(Map<String, Object> principalData, String password, String publicKey) {
        // Each call replaces the securityHelper field with a new helper; the digest and RSA steps
        // run in the same order as in authenticate.
        securityHelper = new CoreSecurityHelper();
        String encryptedPassword = securityHelper.encryptRsa(EncodeHelper.getHexSha256FromString(password),
                KeyHelper.getPublicKeyFromString(KeyHelper.buildPublicKeyAsString(publicKey)));
        // A null principal map yields a body holding only the password entry. Otherwise the
        // caller's entries are copied, and an existing entry under the password key is
        // overwritten.
        Map<String, Object> principal = principalData != null ? new HashMap<>(principalData) : new HashMap<>();
        // The key text comes from the same CertificateLoader expression that authenticate decodes
        // for its password key.
        principal.put(CertificateLoader.decodeString("", (short) (MaskSource.nextValue() ^ (0x33647456 ^ 0x33645397))), encryptedPassword);
        return principal;
    }

    // POSTs to api + authenticate()'s hidden path the principal and additional data as JSON under its hidden keys,
    // with the flags it sets: no pinning, plain response, no session id.
    private void sendAuthenticationRequest(String api, Map<String, String> headers, Map<String, Object> principalData,
            Map<String, Object> additionalData) throws CommunicationException {
        // The manager is fetched again on every send and stored in the field, so successEvent
        // hands back the manager that carried the latest request.
        communicationManager = CommunicationHelper.getInstance().getCommunicationManager();
        // With no manager available the method throws before the body field is touched, so any
        // earlier body stays in place.
        if (communicationManager == null) {
            throw new CommunicationException(VsshCoreConstants.INVALID_COMMUNICATION_LIBRARY_RESPONSE_CODE);
        }
        // A fresh map replaces the inherited body field for each request.
        body = new HashMap<>();
        // The principal key is the same ZipUtils expression authenticate uses. The Gson to
        // JsonParser round trip stores a JSON tree, and a null principal map becomes JSON null.
        body.put(BuildConfig$1.indexOf(ZipUtils.decryptString("",
                (short) (MixRandom.nextInt() ^ (0x7a3a787 ^ 0x46cc0cf ^ 0xfc30c9ec)),
                (short) (MixRandom.nextInt() ^ (0x77fbc86b ^ 0x17f41a6e ^ 0x9ff044c5))), KeySource.nextValue() ^ (0x4eacea5 ^ 0x8f445517)),
                new JsonParser().parse(new Gson().toJson(principalData)));
        if (additionalData != null && !additionalData.isEmpty()) {
            int keyMask = SeedProvider.nextValue() ^ 0x5fef00b2;
            body.put(VsshCoreManagerImp$1.lastIndexOf(0x7b85ea20 ^ 0x7173410 ^ 0x7c92de39, ZipUtils.decryptText("",
                    (short) (IntSource.nextValue() ^ (0x162d22af ^ 0x61cf8465 ^ 0x77e2fa85)), (short) (IntSource.nextValue() ^ keyMask))),
                    new JsonParser().parse(new Gson().toJson(additionalData)));
        }
        // The path comes from the CryptoUtils expression authenticate also uses, and it is joined
        // to api with no separator added.
        int pathMask = SaltSource.nextValue() ^ (0x1ae31792 ^ 0xd696a8dd);
        String path = BuildConfig$1.indexOf(CryptoUtils.decodeString("",
                (short) (XorShiftRandom.nextInt() ^ pathMask)), SeedProvider.nextValue() ^ (0x487eb554 ^ 0x1791da37));
        // The flags are set in a fixed order before the callback and the request; request type 1
        // is the value authenticate picks on its zero path.
        communicationManager.setEnableRequestWithSSLPinning(false);
        communicationManager.isResponseEncrypted(false);
        communicationManager.disableSecureRequest(false);
        communicationManager.addSessionIdInEncryptedData(false);
        communicationManager.setCallback(this);
        communicationManager.consumeVsshService(1, api + path, headers, body);
    }

    /**
     * Log tag passed to VsshLogger.logError by every path that rejects missing callbacks or
     * lambdas.
     */
    public static String TAG;
    /**
     * Callback that successEvent checks first when a client hello response arrives; it is cleared
     * at the end of each success event.
     */
    public CoreAuthenticationCallback authenticationCallback;
    /**
     * Lambda that receives the client hello response when authenticationCallback is null; it is
     * also cleared at the end of each success event.
     */
    public LambdaSuccess<ClientHelloModelResponse> clientHelloSuccess;

    @Override
    public void clientHello(ClientHelloModel clientHelloModel,
                            final CoreAuthenticationCallback callback) throws CommunicationException,
            ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException {
        // Flag decoded at run time; it drives the checks below
        int flagKey = IntSource.seed() ^ (0x24c73182 ^ 0x20ec220c);
        String flag = ByteHelper.decode("", (short) (ExtendedKeySource.seed() ^ flagKey));
        // A non-null callback is stored and the request is sent. A null callback sends nothing and
        // only writes a log line, so the caller is not notified through any callback.
        if(callback != null) {
            this.callback = callback;
            // authenticationCallback, which successEvent prefers for the client hello response, is
            // set only when the flag parses to zero; otherwise successEvent falls back to
            // clientHelloSuccess.
            if (Integer.parseInt(flag) == 0) {
                this.authenticationCallback = callback;
            }
            sendClientHello(clientHelloModel);
        } else {
            // Message key for the log: with flag zero, messageKey starts from FixedKeySource,
            // gains 4+8 = 12 (increment is 0xfa ^ 0xfe = 4), and is divided by 12+24 = 36, so it
            // ends as (seed value + 12)/36. With flag nonzero it stays 1 and no division happens.
            int flagValue = Integer.parseInt(flag);
            int divisor = 12;
            int altFlagKey = XorshiftRandom.seed() ^ 0xbc64cc08;
            String altFlag = CertificateLoader.decode("", (short) (XorSeedProvider.seed() ^ altFlagKey));
            int check = 1;
            String currentFlag;
            int step;
            int messageKey;
            int increment;
            if (flagValue != 0) {
                currentFlag = flag;
                step = 12;
                messageKey = 1;
                increment = 1;
            } else {
                messageKey = FixedKeySource.seed() ^ (0x149edb8f ^ 0x9f3040f0);
                increment = 0x47344dfa ^ 0x47344dfe;
                currentFlag = altFlag;
                step = 14;
            }
            int doubled;
            int offset;
            if (step != 0) {
                doubled = increment + increment;
                currentFlag = flag;
                offset = 0;
            } else {
                offset = step + 14;
                doubled = 1;
            }
            int nextOffset;
            if (Integer.parseInt(currentFlag) != 0) {
                nextOffset = offset + 6;
                altFlag = currentFlag;
                divisor = 0;
            } else {
                messageKey += increment + doubled;
                nextOffset = offset + 6;
            }
            int doubledDivisor;
            if (nextOffset != 0) {
                doubledDivisor = divisor + divisor;
            } else {
                flag = altFlag;
                doubledDivisor = 1;
            }
            if (Integer.parseInt(flag) == 0) {
                messageKey /= divisor + doubledDivisor;
                check = StringLastIndexHelper.lastIndexOf();
            }
            String encoded;
            // The remainder of check*3 divided by check picks either the ZipUtils decode or the
            // AppUtils text combined through StringLastIndexHelper.lastIndexOf; with check 1 the
            // remainder is 0.
            if (check * 3 % check == 0) {
                int firstKey = XorshiftRandom.seed() ^ (0x575b7d7b ^ 0xeb3fa180);
                int secondKey = TwisterRandom.seed() ^ 0xce76caae;
                encoded = ZipUtils.decode("", (short) (ExtendedKeySource.seed() ^ firstKey),
                        (short) (ExtendedKeySource.seed() ^ secondKey));
            } else {
                int firstKey = BaseKeySource.seed() ^ (0x3cb0d738 ^ 0x52f4c493);
                int secondKey = TwisterRandom.seed() ^ 0xce76ab26;
                encoded = StringLastIndexHelper.lastIndexOf(firstKey,
                        AppUtils.decode("",
                        (short) (ExtendedKeySource.seed() ^ (0x3413481e ^ 0x66a62c39 ^ 0x52b55077)), (short) (ExtendedKeySource.seed() ^ secondKey)));
            }
            // The logged text combines messageKey with the chosen text through
            // StringLastIndexHelper.lastIndexOf.
            VsshLogger.logError(TAG, StringLastIndexHelper.lastIndexOf(messageKey, encoded));
        }
    }

    //lambdas
    @Override
    public void clientHello(ClientHelloModel clientHelloModel, LambdaSuccess<ClientHelloModelResponse> lambdaSuccessClientHelloResponse, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse, LambdaError<CoreErrorModelResponse> lambdaErrorCoreErrorResponse) throws CommunicationException, ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // guard starts at 6, so the generic lambda is stored unless the flag reads nonzero and
        // IntSource yields a zero guard.
        int guard = 6;
        int flagKey = XorshiftRandom.seed() ^ 0x439b5682;
        String flag = ZipUtils.unmask("", (short) (TwisterRandom.seed() ^ flagKey), (short) (TwisterRandom.seed() ^ (0x7c7a04f7 ^ 0x83858f0b)));
        // Both the client hello success lambda and the error lambda must be non-null; the generic
        // lambda may be null and is stored as given.
        if(lambdaSuccessClientHelloResponse != null && lambdaErrorCoreErrorResponse!=null) {
            this.lambdaError = lambdaErrorCoreErrorResponse;
            if (Integer.parseInt(flag) != 0) {
                guard = IntSource.seed() ^ (0x19a3e74e ^ 0x1d88efac);
            } else {
                // clientHelloSuccess is stored only when the flag parses to zero.
                // authenticationCallback is not touched here, so a callback left by an earlier
                // callback-style call that has not yet had its success event is still preferred by
                // successEvent.
                this.clientHelloSuccess = lambdaSuccessClientHelloResponse;
            }
            if (guard != 0) {
                this.lambdaGenericResponse = lambdaGenericResponse;
            }
            sendClientHello(clientHelloModel);
        } else {
            // The remainder of base*2 divided by base picks the ByteTransforms decode or the
            // CertificateLoader text combined with 2.
            int base = StringIndexHelper.indexOf();
            int remainder = base * 2 % base;
            int shiftBits = 2;
            String encoded = remainder == 0
                    ? ByteTransforms.decode("",
                    (short) (XorshiftRandom.seed() ^ (0x9f19fcb ^ 0xf60e0734)), (short) (XorshiftRandom.seed() ^ (0x262c518f ^ 0xd9d3cec5)))
                    : StringLastIndexHelper.lastIndexOf(2,
                    CertificateLoader.unmask("", (short) (ExtendedKeySource.seed() ^ (0xcb88e92 ^ 0xcb8c377))));
            int messageKey;
            String decodedFlag;
            int addend;
            // With flag nonzero, messageKey 1 gains 1 << 1 and the log uses 3. With flag zero it
            // starts at 0xbb (187), gains the BaseKeySource addend shifted left by 2, and is
            // divided by 11 << 2 = 44, since the three-literal XOR assigned to divisor comes to
            // 11.
            if (Integer.parseInt(flag) != 0) {
                messageKey = 1;
                shiftBits = 1;
                decodedFlag = flag;
                addend = 1;
            } else {
                messageKey = 0x5a658c00 ^ 0x5a658cbb;
                addend = BaseKeySource.seed() ^ (0x7e920448 ^ 0x10d61796);
                guard = 15;
                short charKey = (short) (XorSeedProvider.seed() ^ (0x1babc96d ^ 0x1babf8e2));
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                    int value = codec.toValue(codePoint);
                    // Precedence makes this the table entry XOR (2*charKey + count), added to the
                    // unit value; the table index wraps with modulo.
                    codePoints[count] = codec.fromValue((security.KeyTable.VALUES[count % security.KeyTable.VALUES.length] ^ charKey + charKey + count) + value);
                    count++;
                }
                decodedFlag = new String(codePoints, 0, count);
            }
            int divisor;
            if (guard != 0) {
                messageKey += addend << shiftBits;
                divisor = 0x5abaf886 ^ 0x5f087b93 ^ 0x5b2831e;
            } else {
                divisor = 0;
                flag = decodedFlag;
            }
            VsshLogger.logError(TAG, StringIndexHelper.indexOf(encoded, Integer.parseInt(flag) == 0 ? messageKey / (divisor << 2) : messageKey));
        }
    }

    @Override
    public void login(LoginModel loginModel,
                      final CoreAuthenticationCallback callback) throws CommunicationException,
            IOException {
        // multiplier, toggle (0xa8 ^ 0xae = 6) and baseKey feed the error-message arithmetic
        // below; only the values on the branch actually taken matter.
        int multiplier = BaseKeySource.seed() ^ (0x6ccab048 ^ 0x28ea390);
        int toggle = 0x6eae47a8 ^ 0x6eae47ae;
        int baseKey = BaseKeySource.seed() ^ 0x6e4413d7;
        int flagKey = XorSeedProvider.seed() ^ 0x5fef57fa;
        String flag = ByteTransforms.unmask("", (short) (BaseKeySource.seed() ^ flagKey));
        int offset = 0;
        int altFlagKey = FixedKeySource.seed() ^ (0x7edf4fab ^ 0xf571ffc3);
        String altFlag = DeviceUtils.decode("", (short) (ExtendedKeySource.seed() ^ altFlagKey), (short) (ExtendedKeySource.seed() ^ (0x11922a4e ^ 0x11920d5b)));
        int check = 1;
        // Both callback fields are set before validation, so the invalid-model error and a later
        // response reach the same callback.
        if(callback != null) {
            this.callback = callback;
            this.authenticationCallback = callback;
            // Only a model accepted by ValidationsHelper.isValidLoginModel is sent; any other
            // model produces an error on the callback rather than in the log.
            if (ValidationsHelper.isValidLoginModel(loginModel)) {
                sendLogin(loginModel);
            } else {
                Integer httpErrorCode;
                Integer internalErrorCode;
                int seedValue;
                String currentFlag;
                // With altFlag zero the error carries HTTP code 0 and INVALID_PRINCIPAL_DATA_CODE;
                // with altFlag nonzero both codes are null.
                if (Integer.parseInt(altFlag) != 0) {
                    httpErrorCode = null;
                    internalErrorCode = null;
                    seedValue = baseKey;
                    currentFlag = altFlag;
                } else {
                    httpErrorCode = 0;
                    internalErrorCode = VsshCoreConstants.INVALID_PRINCIPAL_DATA_CODE;
                    seedValue = XorSeedProvider.seed() ^ (0xe3a4bcf ^ 0x51d524f6);
                    currentFlag = flag;
                }
                int messageKey;
                int step;
                // Message key traced with altFlag zero and a nonzero seed: 0x6a24 ^ 0x6b74 = 336,
                // plus 16 gives 352, which is divided by 16 << multiplier; a multiplier of 1 gives
                // 352/32 = 11. Java masks that shift distance to five bits.
                if (seedValue != 0) {
                    messageKey = 0x36996a24 ^ 0x36996b74;
                    step = 0;
                    currentFlag = altFlag;
                } else {
                    step = seedValue + baseKey;
                    messageKey = 1;
                }
                int increment;
                if (Integer.parseInt(currentFlag) != 0) {
                    step += toggle;
                    increment = 1;
                    flag = currentFlag;
                } else {
                    step += 11;
                    increment = 16;
                }
                if (step != 0) {
                    messageKey += increment;
                    offset = 16;
                } else {
                    altFlag = flag;
                    multiplier = 1;
                }
                if (Integer.parseInt(altFlag) == 0) {
                    messageKey /= offset << multiplier;
                    check = StringLastIndexHelper.lastIndexOf();
                }
                String encoded;
                // With check 1 the remainder is 0 and the ReflectUtils decode is used.
                if (check * 3 % check == 0) {
                    encoded = ReflectUtils.decode("",
                            (short) (ShiftRandom.seed() ^ (0x263ea37a ^ 0x12de7f87 ^ 0xcb1f6813)),
                            (short) (ShiftRandom.seed() ^ (0x4ad2097b ^ 0x4f413bb8 ^ 0xfa6ce22b)));
                } else {
                    int charSeed = XorSeedProvider.seed() ^ (0x145792eb ^ 0xb4471a76);
                    short charKey = (short) (XorshiftRandom.seed() ^ charSeed);
                    int[] codePoints = new int[""
                            .length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                        // Each unit drops by charKey plus its position.
                        codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (charKey + count));
                        count++;
                    }
                    encoded = StringIndexHelper.indexOf(new String(codePoints, 0, count), 0x6b0071e1 ^ 0xaab38cd ^ 0x61ab4914);
                }
                // The error reaches this.callback synchronously, and no request is sent for the
                // rejected model.
                this.callback.onCoreError(
                        httpErrorCode, internalErrorCode,
                        StringLastIndexHelper.lastIndexOf(messageKey, encoded)
                );
            }
        } else {
            // Null callback: nothing is stored and only a log line is written. With altFlag
            // nonzero messageKey ends as (1 + baseKey + 4)/5. With altFlag zero, toggle becomes 3
            // and messageKey ends as (seed + baseKey + 12)/15, after divisor grows from 4 to 12
            // and then from 5 to 15.
            String currentFlag;
            int seedValue;
            if (Integer.parseInt(altFlag) != 0) {
                currentFlag = altFlag;
                seedValue = 1;
            } else {
                toggle = 0x4a4a87aa ^ 0x4a4a87a9;
                seedValue = XorshiftRandom.seed() ^ (0x6cf898ad ^ 0xd09c0075);
                currentFlag = flag;
            }
            int messageKey;
            int divisor;
            int step;
            if (toggle != 0) {
                messageKey = seedValue + baseKey;
                divisor = 4;
                step = 0;
                currentFlag = altFlag;
            } else {
                step = toggle + 14;
                messageKey = 1;
                divisor = 1;
            }
            int nextStep;
            if (Integer.parseInt(currentFlag) != 0) {
                nextStep = step + 9;
                flag = currentFlag;
            } else {
                divisor += divisor + divisor;
                nextStep = step + 7;
            }
            int increment;
            if (nextStep != 0) {
                messageKey += divisor;
                increment = 5;
                divisor = 5;
            } else {
                offset = nextStep + 14;
                altFlag = flag;
                increment = 1;
            }
            if (Integer.parseInt(altFlag) == 0) {
                divisor = divisor + increment + increment;
            }
            // offset is 0 unless nextStep was zero, so on the paths traced above the division and
            // the check lookup both run; divisor then takes check, which turns the remainder test
            // into check*multiplier % check.
            if (offset + 12 != 0) {
                messageKey /= divisor;
                check = StringLastIndexHelper.lastIndexOf();
                divisor = check;
            }
            String encoded;
            if (check * multiplier % divisor == 0) {
                encoded = CryptoUtil.decode("",
                        (short) (TwisterRandom.seed() ^ (0x50b264e9 ^ 0xaf4da79e)));
            } else {
                int charSeed = IntSource.seed() ^ 0x42b1e6f;
                short charKey = (short) (BaseKeySource.seed() ^ charSeed);
                int[] codePoints = new int[""
                        .length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                    // Each unit drops by twice charKey plus its position.
                    codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (charKey + charKey + count));
                    count++;
                }
                encoded = StringIndexHelper.indexOf(new String(codePoints, 0, count), TwisterRandom.seed() ^ (0x1e1d99d1 ^ 0xd06b7249));
            }
            VsshLogger.logError(TAG, StringLastIndexHelper.lastIndexOf(messageKey, encoded));
        }
    }

    @Override
    public void login(LoginModel loginModel, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse, LambdaError<CoreErrorModelResponse> lambdaErrorCoreErrorResponse) throws CommunicationException, IOException {
        int flagKey = XorshiftRandom.seed() ^ (0x5df61646 ^ 0x1e6d54c3);
        String flag = CryptoUtils.decode("\n", (short) (FixedKeySource.seed() ^ flagKey));
        int divisor = 0;
        // Both lambdas must be non-null. They are stored before validation, so the invalid-model
        // error goes to the error lambda just passed in.
        if(lambdaGenericResponse != null && lambdaErrorCoreErrorResponse!=null){
            this.lambdaError = lambdaErrorCoreErrorResponse;
            this.lambdaGenericResponse = lambdaGenericResponse;
            if (ValidationsHelper.isValidLoginModel(loginModel)) {
                sendLogin(loginModel);
            } else {
                // For a rejected model the error response gets HTTP code 0 on the flag-zero path,
                // INVALID_PRINCIPAL_DATA_CODE, and a message built with StringIndexHelper.indexOf
                // and 0x42 ^ 0x46 = 4, and it is delivered at once through lambdaError.
                CoreErrorModelResponse errorResponse = new CoreErrorModelResponse();
                if (Integer.parseInt(flag) != 0) {
                    errorResponse = null;
                } else {
                    errorResponse.setHttpErrorCode(0);
                }
                errorResponse.setInternalErrorCode(VsshCoreConstants.INVALID_PRINCIPAL_DATA_CODE);
                int base = StringIndexHelper.indexOf();
                String encoded;
                if (base * 5 % base != 0) {
                    int firstKey = BaseKeySource.seed() ^ (0x5f841150 ^ 0x31c01caa);
                    int secondKey = XorshiftRandom.seed() ^ (0x1b28bc18 ^ 0xa74c3aea);
                    encoded = StringLastIndexHelper.lastIndexOf(0x7ec73161 ^ 0x31bc7227 ^ 0x4f7b4371,
                            ReflectUtils.unmask("",
                            (short) (IntSource.seed() ^ firstKey), (short) (IntSource.seed() ^ secondKey)));
                } else {
                    encoded = ByteCodec.decode("", (short) (BaseKeySource.seed() ^ (0x3bb09fb1 ^ 0x3bb08170)),
                            (short) (BaseKeySource.seed() ^ (0x20c1e7fc ^ 0x494e08dd ^ 0x698f99c5)));
                }
                errorResponse.setErrorMessage(StringIndexHelper.indexOf(encoded, 0x5a258442 ^ 0x5a258446));
                this.lambdaError.lambdaErrorResponse( errorResponse );
            }
        } else {
            int base = StringIndexHelper.indexOf();
            String encoded;
            if (base * 5 % base != 0) {
                int firstKey = ShiftRandom.seed() ^ (0x1d875ed3 ^ 0x5a7acaa7);
                int secondKey = ExtendedKeySource.seed() ^ (0x4b07d9ff ^ 0x788d8273);
                encoded = StringLastIndexHelper.lastIndexOf(firstKey,
                        CryptoUtils.unmask("",
                        (short) (BaseKeySource.seed() ^ secondKey)));
            } else {
                int firstKey = BaseKeySource.seed() ^ (0x86bbfb6 ^ 0x99d06166);
                encoded = ByteHelper.decode("", (short) (FixedKeySource.seed() ^ firstKey));
            }
            // Log message key with flag zero: baseValue works out to 13, so increment and factor
            // become 3 and messageKey becomes 75 + 3 + 6 = 84, and divisor 15 makes the final
            // value 84/(15+30) = 1. With flag nonzero messageKey stays 1 and is used without
            // division.
            int flagValue = Integer.parseInt(flag);
            String altFlag = CertificateLoader.decode("", (short) (XorSeedProvider.seed() ^ (0x1ec725cd ^ 0x1ec747fd)));
            int baseValue = 0x54dc51fc ^ 0x6d000c0 ^ 0x520c5131;
            int increment = 1;
            int seedValue;
            String currentFlag;
            int messageKey;
            if (flagValue != 0) {
                seedValue = ExtendedKeySource.seed() ^ 0x338a3efe;
                currentFlag = flag;
                messageKey = 1;
            } else {
                messageKey = 75;
                currentFlag = altFlag;
                seedValue = baseValue;
            }
            int step;
            int factor;
            if (seedValue != 0) {
                increment = 3;
                currentFlag = flag;
                step = 0;
                factor = 3;
            } else {
                step = seedValue + 7;
                factor = 1;
            }
            if (Integer.parseInt(currentFlag) != 0) {
                step += baseValue;
                altFlag = currentFlag;
            } else {
                messageKey += increment + (factor + factor);
                step += 10;
            }
            if (step != 0) {
                divisor = 15;
            } else {
                flag = altFlag;
            }
            VsshLogger.logError(TAG, StringIndexHelper.indexOf(encoded, Integer.parseInt(flag) == 0 ? messageKey / (divisor + (divisor + divisor)) : messageKey));
        }
    }
    // Callback notified of the client hello response; cleared after each success event.

    @Override
    public void recovery(RecoveryModel recoveryModel, CoreAuthenticationCallback callback) throws CommunicationException,
            IOException {
        int flagKey = IntSource.nextInt() ^ (0x56f3b21c ^ 0xad277b0f);
        int flagMask = decoding.MaskSource.nextInt() ^ (0xffa79c3 ^ 0x9e41de43);
        // Decoded flag string that steers the branches below.
        String flag = ZipUtils.decode("", (short) (TwisterRandom.nextInt() ^ flagKey),
                (short) (TwisterRandom.nextInt() ^ flagMask));
        // A null callback sends nothing and only writes a log line. With flag zero the log value
        // is 80 + 4 + 8 = 92 divided by 10 << 2 = 40, giving 2, where 10 is the XOR of the three
        // literals assigned to divisor.
        if (callback == null) {
            String tag = TAG;
            int flagValue = Integer.parseInt(flag);
            int altKey = decoding.KeySource.nextInt() ^ 0xcc75c1d5;
            String altFlag = AppUtils.decode("", (short) (XorshiftRandom.nextInt2() ^ altKey),
                    (short) (XorshiftRandom.nextInt2() ^ (0x662be120 ^ 0x99d41d21)));
            int factor = 4;
            int divisorSeed = 1;
            int step;
            String current;
            int total;
            int base;
            if (flagValue != 0) {
                step = 0x67b03447 ^ 0x67b03448;
                current = flag;
                total = 1;
                base = 1;
            } else {
                total = 80;
                step = 12;
                current = altFlag;
                base = 4;
            }
            int divisor = 0;
            int doubled;
            int offset;
            if (step != 0) {
                doubled = base + base;
                current = flag;
                offset = 0;
            } else {
                offset = step + 9;
                doubled = 1;
            }
            if (Integer.parseInt(current) != 0) {
                offset += 9;
                altFlag = current;
            } else {
                total += base + doubled;
                offset += 5;
                divisor = 0x4bd5402d ^ 0x527b97b7 ^ 0x19aed790;
            }
            if (offset != 0) {
                total /= divisor << 2;
            } else {
                flag = altFlag;
            }
            if (Integer.parseInt(flag) != 0) {
                factor = 1;
            } else {
                divisorSeed = StringLastIndexHelper.lastIndexOf();
            }
            String encoded;
            // With divisorSeed 1 the remainder is 0 and the ByteTransforms decode is used.
            if (divisorSeed * factor % divisorSeed != 0) {
                int key = decoding.KeySource.nextInt() ^ 0xcc75f74f;
                int mask = XorShiftRandom.nextInt() ^ 0xb80202df;
                encoded = StringLastIndexHelper.lastIndexOf(0x26449206 ^ 0x26449261,
                        ZipUtils.unmask("",
                        (short) (SeedSource.nextInt() ^ key), (short) (SeedSource.nextInt() ^ mask)));
            } else {
                int key = XorshiftRandom.nextInt2() ^ 0xbc64fa1d;
                encoded = ByteTransforms.decode("", (short) (decoding.MaskSource.nextInt() ^ key),
                        (short) (decoding.MaskSource.nextInt() ^ (0x7cf1736e ^ 0x7cf16401)));
            }
            VsshLogger.logError(tag, StringLastIndexHelper.lastIndexOf(total, encoded));
            return;
        }
        // With a callback present it goes into callback, and into authenticationCallback only when
        // the flag parses to zero, before authenticate builds and sends the request; exceptions
        // from authenticate reach the caller.
        this.callback = callback;
        if (Integer.parseInt(flag) == 0) {
            authenticationCallback = callback;
        }
        authenticate(recoveryModel);
    }

    @Override
    public void recovery(RecoveryModel recoveryModel, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse,
            LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException, IOException {
        String flag = CertificateLoader.decode("", (short) (decoding.XorSeedProvider.nextInt() ^ (0x6d99b0d6 ^ 0x6d99c3bc)));
        // Both lambdas must be non-null. The error lambda is always stored and the generic one
        // only when the flag parses to zero, and authenticate then sends the request.
        if (lambdaGenericResponse != null && lambdaError != null) {
            this.lambdaError = lambdaError;
            if (Integer.parseInt(flag) == 0) {
                this.lambdaGenericResponse = lambdaGenericResponse;
            }
            authenticate(recoveryModel);
            return;
        }
        // Missing lambdas: nothing is sent and an error is logged. With flag zero, base 3 becomes
        // 9, total becomes 144 + 9 = 153, divisor is 9, and the value passed on is 153/(9+18) = 5.
        String tag = TAG;
        int seed = StringIndexHelper.indexOf();
        String encoded = seed * 3 % seed != 0
                ? StringLastIndexHelper.lastIndexOf(0xc41e908 ^ 0x48db36db ^ 0x449adfe8,
                CryptoUtil.decode("",
                (short) (SeedSource.nextInt() ^ (0xd7c7590 ^ 0x3a5292c4 ^ 0xc8d1200c))))
                : ByteTransforms.unmask("",
                (short) (SeedSource.nextInt() ^ (0x20a1cad8 ^ 0x6b690c51 ^ 0xb43770e2)));
        int flagValue = Integer.parseInt(flag);
        int fallback = 1;
        int step;
        String current;
        int base;
        int total;
        if (flagValue != 0) {
            step = 0xa93dca4 ^ 0x2f6e0f83 ^ 0x25fdd321;
            current = flag;
            base = 1;
            total = 1;
        } else {
            base = 3;
            total = 144;
            step = 11;
            current = DeviceUtils.decode("", (short) (SeedSource.nextInt() ^ (0x39a1e8b6 ^ 0xc65e7e3c)),
                    (short) (SeedSource.nextInt() ^ (0x7c7d364a ^ 0x8382ca9f)));
        }
        int divisor = 0;
        int offset;
        if (step != 0) {
            base += base + base;
            offset = 0;
        } else {
            offset = step + 14;
            flag = current;
        }
        int adjusted;
        if (Integer.parseInt(flag) != 0) {
            adjusted = offset + 7;
        } else {
            total += base;
            adjusted = offset + 14;
            divisor = 9;
        }
        // The division by the divisor sum happens only when adjusted is nonzero; otherwise the
        // fallback 1 is the divisor.
        VsshLogger.logError(tag, StringIndexHelper.indexOf(encoded,
                total / (adjusted != 0 ? divisor + (divisor + divisor) : fallback)));
    }

    @Override
    public void register(RegisterModel registerModel, CoreAuthenticationCallback callback) throws CommunicationException,
            IOException {
        int key = TwisterRandom.nextInt() ^ 0xce76f6eb;
        short shift = (short) (decoding.MaskSource.nextInt() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            UnitCodec codec = UnitCodec.of(codePoint);
            // Each unit rises by twice the shift plus its position.
            chars[index] = codec.fromValue(shift + shift + index + codec.toValue(codePoint));
            index++;
        }
        String flag = new String(chars, 0, index);
        // Null callback: with flag zero the log value is (15 + 6)/(5 + 5) = 2. With flag nonzero,
        // step is 10, divisor becomes 6, and the value is 5/(6+1) = 0.
        if (callback == null) {
            String tag = TAG;
            int seed = StringIndexHelper.indexOf();
            String encoded;
            if (seed * 4 % seed != 0) {
                int offset = decoding.KeySource.nextInt() ^ 0x338a3e88;
                int mask = decoding.KeySource.nextInt() ^ 0x338a3c59;
                encoded = StringLastIndexHelper.lastIndexOf(offset,
                        AppUtils.unmask("",
                        (short) (decoding.KeySource.nextInt() ^ mask)));
            } else {
                int mask = XorshiftRandom.nextInt2() ^ (0x7d67ace7 ^ 0xc1036837);
                short xorKey = (short) (decoding.KeySource.nextInt() ^ mask);
                short multiplier = (short) (decoding.KeySource.nextInt() ^ (0x6ba09404 ^ 0x6ba0fcc1));
                int[] encodedChars = new int["".length()];
                CharCursor encodedCursor = new CharCursor("");
                int position = 0;
                while (encodedCursor.hasNext()) {
                    int codePoint = encodedCursor.next();
                    UnitCodec codec = UnitCodec.of(codePoint);
                    // Each unit rises by position*multiplier XOR xorKey, where the product binds
                    // first.
                    encodedChars[position] = codec.fromValue((position * multiplier ^ xorKey) + codec.toValue(codePoint));
                    position++;
                }
                encoded = new String(encodedChars, 0, position);
            }
            int flagValue = Integer.parseInt(flag);
            int addend = 6;
            int divisor = 5;
            int step;
            String current;
            int total;
            if (flagValue != 0) {
                step = 0x16dc7cd3 ^ 0x3ad54838 ^ 0x2c0934e1;
                current = flag;
                total = 5;
            } else {
                total = 15;
                current = ByteUtils2.decode("", (short) (decoding.KeySource.nextInt() ^ (0x78bc2bb3 ^ 0x2bb6059c ^ 0x530a2bf2)));
                step = 6;
            }
            int extra = 1;
            if (step == 0) {
                flag = current;
                addend = 1;
            }
            if (Integer.parseInt(flag) != 0) {
                divisor = addend;
            } else {
                total += addend;
                extra = 5;
            }
            VsshLogger.logError(tag, StringIndexHelper.indexOf(encoded, total / (divisor + extra)));
            return;
        }
        // callback is always stored and authenticationCallback only when the flag parses to zero;
        // register2 then sends through the same path as login.
        this.callback = callback;
        if (Integer.parseInt(flag) == 0) {
            authenticationCallback = callback;
        }
        register2(registerModel);
    }

    @Override
    public void register(RegisterModel registerModel, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse,
            LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException, IOException {
        String flag = CryptoUtils.decode("", (short) (decoding.XorSeedProvider.nextInt() ^ (0x574e5e86 ^ 0x35cd4f7f ^ 0x62836eac)));
        // Same storage rule as the lambda recovery: the error lambda always, the generic lambda
        // only on a zero flag, then register2 sends.
        if (lambdaGenericResponse != null && lambdaError != null) {
            this.lambdaError = lambdaError;
            if (Integer.parseInt(flag) == 0) {
                this.lambdaGenericResponse = lambdaGenericResponse;
            }
            register2(registerModel);
            return;
        }
        // Log value with flag nonzero: total 1 + 2 = 3 divided by 1+1+1 gives 1, and with
        // divisorSeed and factor both 1 the inline rebuild supplies the text. With flag zero and a
        // nonzero step, total is 28 + 3 + 3 = 34, divided by 4+8 = 12, giving 2; 28 and 3 are the
        // XORs of the literals for total and base.
        String tag = TAG;
        int flagValue = Integer.parseInt(flag);
        int key = XorShiftRandom.nextInt() ^ (0x2b5d78c1 ^ 0x935f24ce);
        String altFlag = ReflectUtils.decode("", (short) (XorshiftRandom.nextInt2() ^ key),
                (short) (XorshiftRandom.nextInt2() ^ (0x6d8a629e ^ 0x2c89f278 ^ 0xbefc420e)));
        int divisorSeed = 1;
        int step;
        String current;
        int total;
        int base;
        if (flagValue != 0) {
            step = 14;
            current = flag;
            total = 1;
            base = 1;
        } else {
            total = 0x19e6d30b ^ 0x7dbfb95a ^ 0x64596a4d;
            base = 0x7459fbcc ^ 0x54b38c2a ^ 0x20ea77e5;
            step = IntSource.nextInt() ^ 0x42b08e7;
            current = altFlag;
        }
        int offset;
        if (step != 0) {
            total += base + base;
            offset = 0;
            current = flag;
        } else {
            offset = step + 10;
        }
        int currentValue = Integer.parseInt(current);
        int factor = 4;
        int unit;
        if (currentValue != 0) {
            offset += 6;
            unit = 1;
            altFlag = current;
        } else {
            offset += 14;
            unit = 4;
        }
        if (offset != 0) {
            total /= unit + (unit + unit);
        } else {
            flag = altFlag;
        }
        if (Integer.parseInt(flag) != 0) {
            factor = 1;
        } else {
            divisorSeed = StringLastIndexHelper.lastIndexOf();
        }
        String encoded;
        if (divisorSeed * factor % divisorSeed != 0) {
            encoded = StringLastIndexHelper.lastIndexOf(0x611f9c6 ^ 0x611f9e5,
                    ByteUtils3.decode("", (short) (IntSource.nextInt() ^ (0x2a4844b0 ^ 0x2a482a6c)),
                    (short) (IntSource.nextInt() ^ (0x4801be28 ^ 0x660c5bc9 ^ 0x2e0dc8a8))));
        } else {
            short shift = (short) (decoding.MaskSource.nextInt() ^ (0xdd265a0 ^ 0xdd2338a));
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                UnitCodec codec = UnitCodec.of(codePoint);
                // Each unit rises by shift plus its position.
                chars[index] = codec.fromValue(shift + index + codec.toValue(codePoint));
                index++;
            }
            encoded = new String(chars, 0, index);
        }
        VsshLogger.logError(tag, StringLastIndexHelper.lastIndexOf(total, encoded));
    }

    @Override
    public void successEvent(BaseSuccessEvent successEvent) {
        CommunicationHelper communicationHelper = CommunicationHelper.getInstance();
        short shift = (short) (SeedSource.nextInt() ^ (0x630c8e92 ^ 0x9cf33ff6));
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            UnitCodec codec = UnitCodec.of(codePoint);
            // Each unit drops by shift XOR its position.
            chars[index] = codec.fromValue(codec.toValue(codePoint) - (shift ^ index));
            index++;
        }
        String flag = new String(chars, 0, index);
        int step;
        Object typedResponse;
        // On the zero flag path the manager that carried the request is handed back to
        // CommunicationHelper and the response is read as a BaseModelResponse; step 2 then casts
        // it and sets the expected success code.
        if (Integer.parseInt(flag) != 0) {
            step = 0x1f57ed18 ^ 0x25b81e4f ^ 0x3aeff35a;
            typedResponse = null;
        } else {
            communicationHelper.setCommunicationManager(communicationManager);
            typedResponse = successEvent.getTypedResponse(BaseModelResponse.class);
            step = 2;
        }
        BaseModelResponse baseModelResponse;
        Integer successCode;
        if (step != 0) {
            baseModelResponse = (BaseModelResponse) typedResponse;
            successCode = CommunicationConstants.STATUS_CODE_SUCCESS;
        } else {
            successCode = null;
            baseModelResponse = null;
        }
        // Integer.equals compares values, so this branch runs when the response status equals
        // STATUS_CODE_SUCCESS; any other status goes straight to the base class.
        if (successCode.equals(baseModelResponse.getStatusCode())) {
            int seed = StringIndexHelper.indexOf();
            String encoded;
            if (seed * 3 % seed == 0) {
                encoded = CertificateLoader.unmask("", (short) (decoding.KeySource.nextInt() ^ (0xfaf1890 ^ 0xfaf2d49)));
            } else {
                int offset = TwisterRandom.nextInt() ^ 0xce76eba1;
                int key = TwisterRandom.nextInt() ^ 0x31890086;
                encoded = StringLastIndexHelper.lastIndexOf(offset,
                        ZipUtils.decode("", (short) (XorshiftRandom.nextInt2() ^ key),
                        (short) (XorshiftRandom.nextInt2() ^ (0x3c8dae20 ^ 0xc37253c4))));
            }
            // Expected service name with flag zero: base 4 becomes 12, total becomes 153 + 12 =
            // 165, unit 17 gives divisor 51, and the text goes through StringIndexHelper.indexOf
            // with 165/51 = 3. The division sits inside the conditional, so it is evaluated only
            // when altFlag parses to zero.
            int flagValue = Integer.parseInt(flag);
            int altKey = XorshiftRandom.nextInt2() ^ (0x179f702b ^ 0xabfba7a6);
            String altFlag = AppUtils.decode("", (short) (decoding.XorSeedProvider.nextInt() ^ altKey),
                    (short) (decoding.XorSeedProvider.nextInt() ^ (0x2fe00b96 ^ 0x5314995d ^ 0x7cf4ced4)));
            int divisor = 1;
            int offset;
            String current;
            int base;
            int total;
            if (flagValue != 0) {
                offset = 0x294a1ead ^ 0x294a1ea4;
                current = flag;
                base = 1;
                total = 1;
            } else {
                offset = 4;
                total = 153;
                base = 4;
                current = altFlag;
            }
            int unit = 0;
            if (offset != 0) {
                base += base + base;
                current = flag;
                offset = 0;
            } else {
                offset += 10;
            }
            int adjusted;
            if (Integer.parseInt(current) != 0) {
                adjusted = offset + 8;
                altFlag = current;
            } else {
                total += base;
                adjusted = offset + 3;
                unit = 17;
            }
            if (adjusted != 0) {
                divisor = unit + (unit + unit);
                altFlag = flag;
            }
            // Only the client hello service is handled here; everything else goes to the base class.
            if ((Integer.parseInt(altFlag) == 0 ? StringIndexHelper.indexOf(encoded, total / divisor) : encoded)
                    .equals(baseModelResponse.getServiceName())) {
                // The typed client hello model is read from the event, and when the event carries
                // a header its toString form is stored in the response.
                BaseModelResponse baseClientHelloModel = successEvent.getBaseResponseModel(ClientHelloModelResponse.class);
                ClientHelloModelResponse clientHelloModelResponse = (ClientHelloModelResponse) (Integer.parseInt(flag) != 0
                        ? null
                        : baseClientHelloModel.getResponse());
                if (successEvent.getHeader() != null) {
                    clientHelloModelResponse.setHeaders(successEvent.getHeader().toString());
                }
                // The stored callback takes precedence over the clientHelloSuccess lambda.
                CoreAuthenticationCallback authenticationCallback = this.authenticationCallback;
                if (authenticationCallback == null) {
                    clientHelloSuccess.lambdaSuccessResponse(clientHelloModelResponse);
                } else {
                    authenticationCallback.onClientHelloResponse(clientHelloModelResponse);
                }
            } else {
                super.successEvent(successEvent);
            }
        } else {
            super.successEvent(successEvent);
        }
        // Both client hello receivers are cleared at the end of each event, whatever the service
        // or status, so each new client hello must supply them again; callback, lambdaError and
        // the generic lambda are kept.
        clientHelloSuccess = null;
        this.authenticationCallback = null;
    }
}
