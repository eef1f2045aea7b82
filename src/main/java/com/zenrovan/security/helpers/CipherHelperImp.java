/*
 * Maps each EncryptionType to a transformation string and returns the Cipher that
 * Cipher.getInstance builds for it. Before the switch, getCipher derives shared inputs from seed
 * providers and XOR constants: a short key for a code-point loop that yields decoded, and a flag
 * string. Each case runs a chain of branches steered by whether flag or decoded parses to zero. It
 * then decodes a string with its own routine and combines it with the computed integer through
 * BuildConfigHelper.equals or CipherHelperSuffix.concat. When the algorithm or padding is
 * unavailable, the result is null rather than an exception.
 */
package com.zenrovan.security.helpers;

import com.zenrovan.security.BuildConfigHelper;
import com.zenrovan.security.entities.EncryptionType;
import com.zenrovan.utils.VsshLogger;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import app.security.DataUtils;
import app.security.ZipUtil;
import app.security.CharDecoder;
import app.security.SeedProviderN;
import app.security.XorKeyProviderQY;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.AppUtils;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.CipherUtils;
import app.security.SeedProviderJ;
import app.security.CryptoUtils;
import app.security.CodePointIterator;
import app.security.CertificateLoader;
import app.security.SeedProviderZ;

public class CipherHelperImp implements CipherHelper {

    /**
     * Set once by the static block at class initialization; its only use is as the log tag in
     * newCipher.
     */
    private static String TAG = "";

    static {
        // The short passed to decryptStringAdd is this key XORed again with SeedProviderZ's seed,
        // and the cast keeps only its low 16 bits.
        int tagKey = SeedProviderA.seed() ^ (0x656aa23d ^ 0x229701ce);
        TAG = CryptoUtils.decryptStringAdd("", (short) (SeedProviderZ.seed() ^ tagKey));
    }

    /**
     * Catches NoSuchAlgorithmException and NoSuchPaddingException, logs them under TAG and returns
     * null, so getCipher returns null in that case and callers must check for it.
     */
    private static Cipher newCipher(String transformation) {
        try {
            return Cipher.getInstance(transformation);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException ex) {
            VsshLogger.logError(TAG, ex.getMessage(), ex);
            return null;
        }
    }

    @Override
    public Cipher getCipher(EncryptionType type) {
        // Starting values for the per-case arithmetic; several cases overwrite them, so what a
        // case sees depends only on its own assignments.
        int width = 15;
        int factor = 3;
        int offset = 11;
        int alpha = SeedProviderJ.seed() ^ (0x38b2a6a9 ^ 0x3c99ae46);
        int beta = 0x42b6d907 ^ 0x1305f38c ^ 0x51b32a87;
        int seed = 18;
        int limit = 14;
        int gamma = SeedProviderZ.seed() ^ 0x5fef6f39;
        int base = 2;
        int delta = SeedProviderE.seed() ^ (0x7f637c25 ^ 0x11276ffb);
        int epsilon = SeedProviderN.seed() ^ (0x3774badf ^ 0xf9025137);
        // Each code point is shifted down by key XOR its position, so index 0 subtracts key itself
        // and index 1 subtracts key ^ 1.
        short key = (short) (SeedProviderJ.seed() ^ (0x70a4580b ^ 0x6751fbcd ^ 0x17f598a2));
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codes[count] = decoder.charOf(decoder.codeOf(codePoint) - (key ^ count));
            count++;
        }
        // Only the first count entries of codes become the string, so any unused slots at the end
        // of the array are ignored.
        String decoded = new String(codes, 0, count);
        int acc = 0;
        int maskKey = SeedProviderA.seed() ^ (0x16e74bc8 ^ 0x511a8ac7);
        // Every case parses flag with Integer.parseInt, and whether it is zero decides which side
        // of each branch runs.
        String flag = CertificateLoader.unmask("", (short) (SeedProviderX.seed() ^ maskKey));
        int shift = 1;
        String suffix;
        String transformation;
        int value;
        String prefix;
        // Each branch decodes the transformation name for the requested encryption type
        switch (type) {
            case ECB_NOPADDING: {
                int temp;
                // With a non-zero flag, temp is 1 and limit keeps 14, so value becomes 9 and shift
                // 2. The later flag test then adds 13 to acc, so value is divided by delta shifted
                // left two bits.
                if (Integer.parseInt(flag) != 0) {
                    decoded = flag;
                    temp = 1;
                } else {
                    temp = SeedProviderE.seed() ^ (0xe822dc0 ^ 0x60c63e3a);
                    limit = delta;
                }
                if (limit != 0) {
                    value = temp + 8;
                    shift = 2;
                } else {
                    acc = limit + 4;
                    flag = decoded;
                    value = 1;
                    delta = 1;
                }
                if (Integer.parseInt(flag) != 0) {
                    acc += 13;
                } else {
                    value += delta << shift;
                    acc += 6;
                    delta = XorKeyProviderQY.seed() ^ (0x321dad75 ^ 0x8e79359c);
                }
                if (acc != 0) {
                    value /= delta << 2;
                }
                int prefixKey = 0x3531eb19 ^ 0xcace44eb;
                // The prefix key mixes SeedProviderV's seed with a fixed XOR. The transformation
                // is whatever BuildConfigHelper.equals returns for that prefix and value.
                prefix = CipherUtils.decode("", (short) (SeedProviderV.seed() ^ prefixKey));
                transformation = BuildConfigHelper.equals(prefix, value);
                break;
            }
            case CBC_NOPADDING: {
                String current;
                // With a non-zero flag, seed starts at 1 and becomes 3 because width is still 15.
                // The next test resets seed to 1 and factor to 1, and if gamma is non-zero, seed
                // becomes 3 again and acc takes epsilon.
                if (Integer.parseInt(flag) != 0) {
                    current = flag;
                    seed = 1;
                } else {
                    width = beta;
                    current = decoded;
                }
                int temp;
                if (width != 0) {
                    seed += seed + seed;
                    temp = 0;
                    current = flag;
                } else {
                    temp = width + gamma;
                }
                int temp2;
                if (Integer.parseInt(current) != 0) {
                    temp2 = temp + gamma;
                    decoded = current;
                    seed = 1;
                    factor = 1;
                } else {
                    seed += epsilon;
                    temp2 = temp + 14;
                }
                if (temp2 != 0) {
                    seed += factor + factor;
                    temp2 = 0;
                    acc = epsilon;
                } else {
                    temp2 += 8;
                    flag = decoded;
                }
                int temp3;
                if (Integer.parseInt(flag) != 0) {
                    temp3 = temp2 + beta;
                } else {
                    shift = acc + acc;
                    temp3 = temp2 + epsilon;
                }
                // temp3 decides whether a suffix is decoded. When it is zero, concat receives null
                // in place of a suffix.
                if (temp3 != 0) {
                    seed /= acc + shift;
                    int suffixKey = SeedProviderX.seed() ^ 0xcc75c5ca;
                    suffix = CertificateLoader.decode("",
                            (short) (XorKeyProviderQY.seed() ^ suffixKey));
                    transformation = CipherHelperSuffix.concat(seed, suffix);
                    break;
                }
                suffix = null;
                transformation = CipherHelperSuffix.concat(seed, suffix);
                break;
            }
            case ECB_PKCS1PADDING: {
                if (Integer.parseInt(flag) != 0) {
                    decoded = flag;
                    value = 1;
                    delta = 1;
                } else {
                    value = SeedProviderA.seed() ^ (0x7732ac80 ^ 0x30cf3843);
                    beta = gamma;
                }
                int temp;
                if (beta != 0) {
                    shift = delta + delta;
                    temp = 0;
                } else {
                    temp = beta + alpha;
                    flag = decoded;
                }
                int temp2;
                if (Integer.parseInt(flag) != 0) {
                    temp2 = temp + 11;
                    gamma = 0;
                } else {
                    value += delta + shift;
                    temp2 = temp + 11;
                }
                if (temp2 != 0) {
                    value /= gamma << 2;
                }
                int prefixKey = SeedProviderA.seed() ^ 0xb8022e94;
                // This prefix is decoded with two keys, both derived from SeedProviderA's seed but
                // XORed with different constants.
                prefix = DataUtils.decodeWithKeys("", (short) (SeedProviderA.seed() ^ prefixKey),
                        (short) (SeedProviderA.seed() ^ (0x25bd9d9a ^ 0x1f2fb01f ^ 0xc56dca2f)));
                transformation = BuildConfigHelper.equals(prefix, value);
                break;
            }
            case CBC_PKCS1PADDING: {
                int temp;
                String current;
                // With a non-zero flag and a non-zero delta, temp stays 0, temp3 becomes 6, base 0
                // and seed rises from 1 to 2 through shift.
                if (Integer.parseInt(flag) != 0) {
                    temp = 0;
                    current = flag;
                    seed = 1;
                } else {
                    delta = 13;
                    temp = epsilon;
                    current = decoded;
                }
                int temp2;
                int temp3;
                if (delta != 0) {
                    temp2 = temp << 2;
                    temp3 = 0;
                    current = flag;
                } else {
                    temp3 = delta + 15;
                    temp2 = 1;
                }
                if (Integer.parseInt(current) != 0) {
                    temp3 += 6;
                    base = temp2;
                    decoded = current;
                } else {
                    seed += temp2;
                    temp3 += 13;
                    shift = 2;
                }
                if (temp3 != 0) {
                    seed += base + shift;
                } else {
                    flag = decoded;
                    epsilon = 0;
                }
                // seed is divided by twice epsilon only when flag parses to zero. Otherwise it
                // passes through unchanged as result.
                int result = Integer.parseInt(flag) == 0 ? seed / (epsilon + epsilon) : seed;
                int firstKey = 0x7cff2e48 ^ 0x7cff2037;
                int secondKey = SeedProviderV.seed() ^ 0x8baea1e4;
                transformation = CipherHelperSuffix.concat(result,
                        ZipUtil.decode("", (short) (SeedProviderE.seed() ^ firstKey),
                                (short) (SeedProviderE.seed() ^ secondKey)));
                break;
            }
            case ECB_OAEPWITHSHA256ANDMGF1PADDING: {
                int temp;
                // With a non-zero flag, temp starts at 1 and delta at 1, and offset is still 11,
                // so temp becomes 3. Dividing by shift, which is 1, gives value 3.
                if (Integer.parseInt(flag) != 0) {
                    decoded = flag;
                    temp = 1;
                    delta = 1;
                } else {
                    temp = XorKeyProviderQY.seed() ^ 0xbc649858;
                    offset = 2;
                }
                if (offset != 0) {
                    temp += delta + delta;
                } else {
                    flag = decoded;
                }
                // The divisor is shift whenever flag is non-zero, and a seed-derived value when it
                // is zero.
                value = temp / (Integer.parseInt(flag) == 0 ? XorKeyProviderQY.seed() ^ 0xbc6498c8 : shift);
                prefix = AppUtils.decode("",
                        (short) (SeedProviderZ.seed() ^ (0x68569b2c ^ 0x6856a187)),
                        (short) (SeedProviderZ.seed() ^ (0x7572cafd ^ 0x7572bf37)));
                transformation = BuildConfigHelper.equals(prefix, value);
                break;
            }
            case CBC_OAEPWITHSHA256ANDMGF1PADDING: {
                int temp;
                // factor takes alpha here, so temp grows by twice delta only if alpha is non-zero.
                // Otherwise flag is set to decoded, which already equals flag on this path.
                if (Integer.parseInt(flag) != 0) {
                    factor = alpha;
                    decoded = flag;
                    temp = 1;
                    delta = 1;
                } else {
                    temp = SeedProviderV.seed() ^ (0xb40402a ^ 0x80eedb4a);
                }
                if (factor != 0) {
                    temp += delta + delta;
                } else {
                    flag = decoded;
                }
                value = temp / (Integer.parseInt(flag) == 0 ? SeedProviderA.seed() ^ 0x47fd9473 : shift);
                int firstKey = SeedProviderE.seed() ^ 0x6e442fdb;
                prefix = ZipUtil.unscramble("", (short) (SeedProviderE.seed() ^ firstKey),
                        (short) (SeedProviderE.seed() ^ (0x149e13f0 ^ 0x149e1fa7)));
                transformation = BuildConfigHelper.equals(prefix, value);
                break;
            }
            // Covers every type without its own case. With a non-zero flag, seed goes 1, then 3,
            // is reset to 1, and ends at 3 after adding factor 1 and shift 1. No division follows,
            // so concat receives 3.
            default: {
                int temp;
                String current;
                if (Integer.parseInt(flag) != 0) {
                    temp = 14;
                    current = flag;
                    seed = 1;
                } else {
                    temp = epsilon;
                    current = decoded;
                }
                int temp2;
                if (temp != 0) {
                    seed += seed + seed;
                    temp2 = 0;
                    current = flag;
                } else {
                    temp2 = temp + 14;
                }
                if (Integer.parseInt(current) != 0) {
                    temp2 += 6;
                    decoded = current;
                    seed = 1;
                    factor = 1;
                } else {
                    seed += 9;
                    temp2 += alpha;
                    shift = 3;
                }
                if (temp2 != 0) {
                    seed += factor + shift;
                } else {
                    flag = decoded;
                    epsilon = 0;
                }
                if (Integer.parseInt(flag) == 0) {
                    seed /= epsilon + epsilon;
                }
                int suffixKey = SeedProviderV.seed() ^ (0x62bf7b1 ^ 0x8d857f82);
                // The suffix key XORs SeedProviderV's seed with a constant, and that key is XORed
                // again with SeedProviderE's seed for the short.
                suffix = DataUtils.decode("", (short) (SeedProviderE.seed() ^ suffixKey));
                transformation = CipherHelperSuffix.concat(seed, suffix);
                break;
            }
        }
        // All cases, including default, assign transformation before this call.
        return newCipher(transformation);
    }

}
