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

public class CoreAuthenticationImp extends BaseVsshCore implements CoreAuthentication {
    public CoreAuthenticationCallback callback;
    public CoreSecurityHelper securityHelper;
    public CommunicationManager communicationManager;

    // Builds the recovery request body, logs the request and sends it through the communication manager.
    public final void authenticate(RecoveryModel model) throws CommunicationException, IOException {
        CoreSecurityHelper helper = new CoreSecurityHelper();
        String branchKey = ByteUtils3.decode("", (short) (MaskSource.nextValue() ^ (0x5beebb ^ 0x5be259)), (short) (MaskSource.nextValue() ^ (0x73f6ba2c ^ 0x73f6c685)));
        int branch = Integer.parseInt(branchKey);
        short seed = (short) (TwisterRandom.nextInt() ^ (0x31181e58 ^ 0xcee794ee));
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            UnitCodec codec = UnitCodec.of(codePoint);
            codePoints[length] = codec.fromValue(seed + length + codec.toValue(codePoint));
            length++;
        }
        String altBranchKey = new String(codePoints, 0, length);
        String initKey;
        int mapStep;
        Map<String, Object> map;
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
        if (mapStep != 0) {
            principalData = map;
            initKey = branchKey;
        } else {
            map = null;
        }
        int keyBranch = Integer.parseInt(initKey);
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
            shift = TwisterRandom.nextInt() ^ (0x50f7085c ^ 0x9e81e3d5);
            stepKey = altBranchKey;
            step = offset;
            term = base;
            termCopy = term;
        }
        int divisorPart = 13;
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
            shift /= divisorPart + divisorPart;
            counter += offset;
            stepKey = altBranchKey;
        }
        CoreAuthenticationImp imp;
        int hashStep;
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
        int increment = 0x5ecbe16d ^ 0x5ecbe168;
        int bodyMapStep;
        HashMap<String, Object> newBody;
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
        body.put(principalKey, parser.parse(gsonStep != 0 ? gson.toJson(principalData) : null));
        if (model.getAdditionalData() != null && !model.getAdditionalData().isEmpty()) {
            Map<String, Object> requestBody = this.body;
            int extraProbe;
            int extraDivisor;
            int extraFactor;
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
                    chars[index] = codec.fromValue((KeyTable.values[index % KeyTable.values.length] ^ extraSeed + extraSeed + index * extraStep) + value);
                    index++;
                }
                additionalKey = new String(chars, 0, index);
            }
            String extraKey;
            int shiftBase;
            int extraShift;
            if (Integer.parseInt(branchKey) != 0) {
                extraKey = branchKey;
                shiftBase = 0;
                extraShift = 1;
            } else {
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
            if (Integer.parseInt(extraKey) != 0) {
                gsonCounter = parserCounter + increment;
                extraParser = null;
            } else {
                extraParser = new JsonParser();
                gsonCounter = parserCounter + increment;
            }
            requestBody.put(additionalKey, extraParser.parse((gsonCounter != 0 ? new Gson() : null).toJson(model.getAdditionalData())));
        }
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
        CoreAuthenticationImp target;
        if (Integer.parseInt(suffixKey) != 0) {
            target = null;
        } else {
            out.println(builder.toString());
            target = this;
        }
        target.communicationManager = CommunicationHelper.getInstance().getCommunicationManager();
        CommunicationManager current = this.communicationManager;
        if (current == null) {
            int errorProbe = BuildConfig$1.indexOf();
            String message;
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
                    chars[index] = codec.fromValue(codec.toValue(codePoint) - (errorSeed + index));
                    index++;
                }
                message = BuildConfig$1.indexOf(new String(chars, 0, index), prefixSeed);
            }
            String errorText = BuildConfig$1.indexOf(message, offset);
            throw new CommunicationException(errorText);
        }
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
            callbackTarget.communicationManager.setCallback(this);
            setupKey = branchKey;
            managerStep = 0;
        } else {
            managerStep = callbackStep + 11;
        }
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
        int pathProbeStep;
        if (Integer.parseInt(setupKey) != 0) {
            pathProbeStep = urlStep + 14;
        } else {
            urlBuilder.append(model.getApi());
            pathProbeStep = urlStep + 6;
        }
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
                chars[index] = codec.fromValue(pathCharSeed + index + codec.toValue(codePoint) - pathCharOffset);
                index++;
            }
            path = new String(chars, 0, index);
        }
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
            branchKey = altBranchKey;
        }
        serviceManager.consumeVsshService(requestType, Integer.parseInt(branchKey) != 0 ? null : urlBuilder.append(path).toString(),
                model.getHeaders(), this.body);
    }
}
