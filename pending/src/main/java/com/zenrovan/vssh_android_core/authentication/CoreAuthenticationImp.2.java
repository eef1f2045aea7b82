package com.zenrovan.vssh_android_core.authentication;
import com.zenrovan.utils.VsshLogger;
import com.zenrovan.vssh_android_core.StringIndexHelper;
import com.zenrovan.vssh_android_core.StringLastIndexHelper;
import com.zenrovan.vssh_android_core.basecore.BaseVsshCore;
import com.zenrovan.vssh_android_core.exception.CommunicationException;
import com.zenrovan.vssh_android_core.model.ClientHelloModel;
import com.zenrovan.vssh_android_core.model.LambdaError;
import com.zenrovan.vssh_android_core.model.LambdaSuccess;
import com.zenrovan.vssh_android_core.model.LoginModel;
import com.zenrovan.vssh_android_core.model.response.ClientHelloModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;
import com.zenrovan.vssh_android_core.utils.ValidationsHelper;
import com.zenrovan.vssh_android_core.utils.VsshCoreConstants;

import java.io.IOException;

import app.security.AppUtils;
import security.BaseKeySource;
import security.ByteCodec;
import security.ByteHelper;
import app.security.ByteTransforms;
import app.security.CertificateLoader;
import app.security.CharCursor;
import app.security.CryptoUtil;
import app.security.CryptoUtils;
import app.security.DeviceUtils;
import security.ExtendedKeySource;
import security.FixedKeySource;
import app.security.IntSource;
import security.KeyTable;
import app.security.ReflectUtils;
import security.ShiftRandom;
import app.security.TwisterRandom;
import app.security.UnitCodec;
import security.XorSeedProvider;
import app.security.XorshiftRandom;
import app.security.ZipUtils;

public class CoreAuthenticationImp extends BaseVsshCore implements CoreAuthentication  {

    public static String TAG;
    public CoreAuthenticationCallback authenticationCallback;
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
        if(callback != null) {
            this.callback = callback;
            if (Integer.parseInt(flag) == 0) {
                this.authenticationCallback = callback;
            }
            sendClientHello(clientHelloModel);
        } else {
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
            VsshLogger.logError(TAG, StringLastIndexHelper.lastIndexOf(messageKey, encoded));
        }
    }

    //lambdas
    @Override
    public void clientHello(ClientHelloModel clientHelloModel, LambdaSuccess<ClientHelloModelResponse> lambdaSuccessClientHelloResponse, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse, LambdaError<CoreErrorModelResponse> lambdaErrorCoreErrorResponse) throws CommunicationException, ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        int guard = 6;
        int flagKey = XorshiftRandom.seed() ^ 0x439b5682;
        String flag = ZipUtils.unmask("", (short) (TwisterRandom.seed() ^ flagKey), (short) (TwisterRandom.seed() ^ (0x7c7a04f7 ^ 0x83858f0b)));
        if(lambdaSuccessClientHelloResponse != null && lambdaErrorCoreErrorResponse!=null) {
            this.lambdaError = lambdaErrorCoreErrorResponse;
            if (Integer.parseInt(flag) != 0) {
                guard = IntSource.seed() ^ (0x19a3e74e ^ 0x1d88efac);
            } else {
                this.clientHelloSuccess = lambdaSuccessClientHelloResponse;
            }
            if (guard != 0) {
                this.lambdaGenericResponse = lambdaGenericResponse;
            }
            sendClientHello(clientHelloModel);
        } else {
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
                    codePoints[count] = codec.fromValue((KeyTable.VALUES[count % KeyTable.VALUES.length] ^ charKey + charKey + count) + value);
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
        int multiplier = BaseKeySource.seed() ^ (0x6ccab048 ^ 0x28ea390);
        int toggle = 0x6eae47a8 ^ 0x6eae47ae;
        int baseKey = BaseKeySource.seed() ^ 0x6e4413d7;
        int flagKey = XorSeedProvider.seed() ^ 0x5fef57fa;
        String flag = ByteTransforms.unmask("", (short) (BaseKeySource.seed() ^ flagKey));
        int offset = 0;
        int altFlagKey = FixedKeySource.seed() ^ (0x7edf4fab ^ 0xf571ffc3);
        String altFlag = DeviceUtils.decode("", (short) (ExtendedKeySource.seed() ^ altFlagKey), (short) (ExtendedKeySource.seed() ^ (0x11922a4e ^ 0x11920d5b)));
        int check = 1;
        if(callback != null) {
            this.callback = callback;
            this.authenticationCallback = callback;
            if (ValidationsHelper.isValidLoginModel(loginModel)) {
                sendLogin(loginModel);
            } else {
                Integer httpErrorCode;
                Integer internalErrorCode;
                int seedValue;
                String currentFlag;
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
                        codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (charKey + count));
                        count++;
                    }
                    encoded = StringIndexHelper.indexOf(new String(codePoints, 0, count), 0x6b0071e1 ^ 0xaab38cd ^ 0x61ab4914);
                }
                this.callback.onCoreError(
                        httpErrorCode, internalErrorCode,
                        StringLastIndexHelper.lastIndexOf(messageKey, encoded)
                );
            }
        } else {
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
        if(lambdaGenericResponse != null && lambdaErrorCoreErrorResponse!=null){
            this.lambdaError = lambdaErrorCoreErrorResponse;
            this.lambdaGenericResponse = lambdaGenericResponse;
            if (ValidationsHelper.isValidLoginModel(loginModel)) {
                sendLogin(loginModel);
            } else {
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
}
