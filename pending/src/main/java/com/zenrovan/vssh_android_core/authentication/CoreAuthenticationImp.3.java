package com.zenrovan.vssh_android_core.authentication;

import com.zenrovan.communication.events.BaseSuccessEvent;
import com.zenrovan.communication.helpers.CommunicationConstants;
import com.zenrovan.communication.managers.communicationmanager.CommunicationManager;
import com.zenrovan.communication.models.BaseModelResponse;
import com.zenrovan.utils.VsshLogger;
import com.zenrovan.vssh_android_core.StringIndexHelper;
import com.zenrovan.vssh_android_core.StringLastIndexHelper;
import com.zenrovan.vssh_android_core.basecore.BaseVsshCore;
import com.zenrovan.vssh_android_core.exception.CommunicationException;
import com.zenrovan.vssh_android_core.model.LambdaError;
import com.zenrovan.vssh_android_core.model.LambdaSuccess;
import com.zenrovan.vssh_android_core.model.RecoveryModel;
import com.zenrovan.vssh_android_core.model.RegisterModel;
import com.zenrovan.vssh_android_core.model.response.ClientHelloModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreErrorModelResponse;
import com.zenrovan.vssh_android_core.model.response.CoreGenericModelResponse;
import com.zenrovan.vssh_android_core.utils.CommunicationHelper;

import java.io.IOException;

import app.security.ReflectUtils;
import app.security.ByteUtils2;
import app.security.UnitCodec;
import app.security.TwisterRandom;
import app.security.XorshiftRandom;
import decoding.SeedSource;
import decoding.KeySource;
import app.security.CryptoUtil;
import app.security.CertificateLoader;
import app.security.XorShiftRandom;
import decoding.MaskSource;
import app.security.ByteTransforms;
import app.security.ZipUtils;
import app.security.AppUtils;
import app.security.IntSource;
import app.security.DeviceUtils;
import app.security.CharCursor;
import app.security.ByteUtils3;
import app.security.CryptoUtils;
import decoding.XorSeedProvider;

public class CoreAuthenticationImp extends BaseVsshCore implements CoreAuthentication {
    public static String TAG;
    // Callback notified of the client hello response; cleared after each success event.
    public CoreAuthenticationCallback authenticationCallback;
    public CommunicationManager communicationManager;
    public LambdaSuccess<ClientHelloModelResponse> clientHelloSuccess;

    @Override
    public void recovery(RecoveryModel recoveryModel, CoreAuthenticationCallback callback) throws CommunicationException,
            IOException {
        int flagKey = IntSource.nextInt() ^ (0x56f3b21c ^ 0xad277b0f);
        int flagMask = MaskSource.nextInt() ^ (0xffa79c3 ^ 0x9e41de43);
        // Decoded flag string that steers the branches below.
        String flag = ZipUtils.decode("", (short) (TwisterRandom.nextInt() ^ flagKey),
                (short) (TwisterRandom.nextInt() ^ flagMask));
        if (callback == null) {
            String tag = TAG;
            int flagValue = Integer.parseInt(flag);
            int altKey = KeySource.nextInt() ^ 0xcc75c1d5;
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
            if (divisorSeed * factor % divisorSeed != 0) {
                int key = KeySource.nextInt() ^ 0xcc75f74f;
                int mask = XorShiftRandom.nextInt() ^ 0xb80202df;
                encoded = StringLastIndexHelper.lastIndexOf(0x26449206 ^ 0x26449261,
                        ZipUtils.unmask("",
                        (short) (SeedSource.nextInt() ^ key), (short) (SeedSource.nextInt() ^ mask)));
            } else {
                int key = XorshiftRandom.nextInt2() ^ 0xbc64fa1d;
                encoded = ByteTransforms.decode("", (short) (MaskSource.nextInt() ^ key),
                        (short) (MaskSource.nextInt() ^ (0x7cf1736e ^ 0x7cf16401)));
            }
            VsshLogger.logError(tag, StringLastIndexHelper.lastIndexOf(total, encoded));
            return;
        }
        this.callback = callback;
        if (Integer.parseInt(flag) == 0) {
            authenticationCallback = callback;
        }
        authenticate(recoveryModel);
    }

    @Override
    public void recovery(RecoveryModel recoveryModel, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse,
            LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException, IOException {
        String flag = CertificateLoader.decode("", (short) (XorSeedProvider.nextInt() ^ (0x6d99b0d6 ^ 0x6d99c3bc)));
        if (lambdaGenericResponse != null && lambdaError != null) {
            this.lambdaError = lambdaError;
            if (Integer.parseInt(flag) == 0) {
                this.lambdaGenericResponse = lambdaGenericResponse;
            }
            authenticate(recoveryModel);
            return;
        }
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
        VsshLogger.logError(tag, StringIndexHelper.indexOf(encoded,
                total / (adjusted != 0 ? divisor + (divisor + divisor) : fallback)));
    }

    @Override
    public void register(RegisterModel registerModel, CoreAuthenticationCallback callback) throws CommunicationException,
            IOException {
        int key = TwisterRandom.nextInt() ^ 0xce76f6eb;
        short shift = (short) (MaskSource.nextInt() ^ key);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            UnitCodec codec = UnitCodec.of(codePoint);
            chars[index] = codec.fromValue(shift + shift + index + codec.toValue(codePoint));
            index++;
        }
        String flag = new String(chars, 0, index);
        if (callback == null) {
            String tag = TAG;
            int seed = StringIndexHelper.indexOf();
            String encoded;
            if (seed * 4 % seed != 0) {
                int offset = KeySource.nextInt() ^ 0x338a3e88;
                int mask = KeySource.nextInt() ^ 0x338a3c59;
                encoded = StringLastIndexHelper.lastIndexOf(offset,
                        AppUtils.unmask("",
                        (short) (KeySource.nextInt() ^ mask)));
            } else {
                int mask = XorshiftRandom.nextInt2() ^ (0x7d67ace7 ^ 0xc1036837);
                short xorKey = (short) (KeySource.nextInt() ^ mask);
                short multiplier = (short) (KeySource.nextInt() ^ (0x6ba09404 ^ 0x6ba0fcc1));
                int[] encodedChars = new int["".length()];
                CharCursor encodedCursor = new CharCursor("");
                int position = 0;
                while (encodedCursor.hasNext()) {
                    int codePoint = encodedCursor.next();
                    UnitCodec codec = UnitCodec.of(codePoint);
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
                current = ByteUtils2.decode("", (short) (KeySource.nextInt() ^ (0x78bc2bb3 ^ 0x2bb6059c ^ 0x530a2bf2)));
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
        this.callback = callback;
        if (Integer.parseInt(flag) == 0) {
            authenticationCallback = callback;
        }
        register2(registerModel);
    }

    @Override
    public void register(RegisterModel registerModel, LambdaSuccess<CoreGenericModelResponse> lambdaGenericResponse,
            LambdaError<CoreErrorModelResponse> lambdaError) throws CommunicationException, IOException {
        String flag = CryptoUtils.decode("", (short) (XorSeedProvider.nextInt() ^ (0x574e5e86 ^ 0x35cd4f7f ^ 0x62836eac)));
        if (lambdaGenericResponse != null && lambdaError != null) {
            this.lambdaError = lambdaError;
            if (Integer.parseInt(flag) == 0) {
                this.lambdaGenericResponse = lambdaGenericResponse;
            }
            register2(registerModel);
            return;
        }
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
            short shift = (short) (MaskSource.nextInt() ^ (0xdd265a0 ^ 0xdd2338a));
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                UnitCodec codec = UnitCodec.of(codePoint);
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
            chars[index] = codec.fromValue(codec.toValue(codePoint) - (shift ^ index));
            index++;
        }
        String flag = new String(chars, 0, index);
        int step;
        Object typedResponse;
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
        if (successCode.equals(baseModelResponse.getStatusCode())) {
            int seed = StringIndexHelper.indexOf();
            String encoded;
            if (seed * 3 % seed == 0) {
                encoded = CertificateLoader.unmask("", (short) (KeySource.nextInt() ^ (0xfaf1890 ^ 0xfaf2d49)));
            } else {
                int offset = TwisterRandom.nextInt() ^ 0xce76eba1;
                int key = TwisterRandom.nextInt() ^ 0x31890086;
                encoded = StringLastIndexHelper.lastIndexOf(offset,
                        ZipUtils.decode("", (short) (XorshiftRandom.nextInt2() ^ key),
                        (short) (XorshiftRandom.nextInt2() ^ (0x3c8dae20 ^ 0xc37253c4))));
            }
            int flagValue = Integer.parseInt(flag);
            int altKey = XorshiftRandom.nextInt2() ^ (0x179f702b ^ 0xabfba7a6);
            String altFlag = AppUtils.decode("", (short) (XorSeedProvider.nextInt() ^ altKey),
                    (short) (XorSeedProvider.nextInt() ^ (0x2fe00b96 ^ 0x5314995d ^ 0x7cf4ced4)));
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
                BaseModelResponse baseClientHelloModel = successEvent.getBaseResponseModel(ClientHelloModelResponse.class);
                ClientHelloModelResponse clientHelloModelResponse = (ClientHelloModelResponse) (Integer.parseInt(flag) != 0
                        ? null
                        : baseClientHelloModel.getResponse());
                if (successEvent.getHeader() != null) {
                    clientHelloModelResponse.setHeaders(successEvent.getHeader().toString());
                }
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
        clientHelloSuccess = null;
        this.authenticationCallback = null;
    }
}
