/*
 * Base exception for this parser. Subclasses override getErrorCode and getErrorName.
 * getErrorMessage joins an optional error name, a decoded fragment and the exception message, in
 * that order. The base code and name come from seed providers XORed with constants, so their
 * values depend on those providers at run time.
 */
package com.zenrovan.emvqr.exceptions;

import com.zenrovan.emvqr.TextDecryptor;
import com.zenrovan.emvqr.XorDecoder;

import app.security.ByteSocketUtils;
import app.security.ByteUtils;
import security.CharDecoder;
import security.CodePointIterator;
import app.security.CryptoUtils;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.SeedProviderN;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.SeedProviderZ;
import app.security.SigningUtils;

public class EmvQrException extends Exception
{
    public EmvQrException(String message)
    {
        super(message);
    }

    public int getErrorCode()
    {
        return SeedProviderV.getSeed() ^ (0x7aafc736 ^ 0xefea30a);
    }
    
    public String getErrorMessage()
    {
        // Collects the pieces in order: the error name on one branch, then the decoded fragment,
        // then getMessage().
        StringBuilder sb = new StringBuilder();
        int seed = SeedProviderA.getSeed() ^ 0x47fdd763;
        String switchText = SigningUtils.decodeStringAlt("", (short) (SeedProviderX.getSeed() ^ seed), (short) (SeedProviderX.getSeed() ^ (0x4fd31fd8 ^ 0x4a29a44 ^ 0x4b719111)));
        int flag = Integer.parseInt(switchText);
        String altText = ByteSocketUtils.decodeString("", (short) (SeedProviderZ.getSeed() ^ (0xaf34208 ^ 0x5f9d0af6 ^ 0x556e1787)),
                (short) (SeedProviderZ.getSeed() ^ (0x4b2ffea ^ 0x4b2c22e)));
        String current;
        int stage1;
        if (flag != 0) {
            current = switchText;
            stage1 = 12;
        } else {
            // getErrorName is overridable, so a subclass's own name is appended here.
            sb.append(getErrorName());
            stage1 = 0x6eb620a6 ^ 0x3c461cdf ^ 0x52f03c77;
            current = altText;
        }
        int stage5 = 0;
        String decoded;
        int base;
        int stage2;
        if (stage1 != 0) {
            int decodedSeed = SeedProviderZ.getSeed() ^ 0xa010df98;
            decoded = CryptoUtils.decryptString("", (short) (SeedProviderV.getSeed() ^ decodedSeed));
            base = 11;
            stage2 = 0;
            current = switchText;
        } else {
            stage2 = stage1 + 6;
            decoded = null;
            base = 0;
        }
        // Integer.parseInt throws NumberFormatException if the text is not a decimal integer.
        int flag2 = Integer.parseInt(current);
        int divisorPart = 1;
        int stage3;
        int total;
        if (flag2 != 0) {
            stage3 = stage2 + 5;
            base = 0;
            total = 1;
        } else {
            // With base 11 this gives 22. A later zero branch adds shifted (44), giving 66, and
            // then adds 3 + 3, giving 72.
            total = base + base;
            stage3 = stage2 + 9;
            current = altText;
        }
        int shifted;
        int stage4;
        if (stage3 != 0) {
            shifted = base << 2;
            current = switchText;
            stage4 = 0;
        } else {
            stage4 = stage3 + 10;
            shifted = 1;
        }
        int stage6;
        int extra;
        if (Integer.parseInt(current) != 0) {
            stage6 = stage4 + 12;
            altText = current;
            extra = 1;
        } else {
            total += shifted;
            stage6 = stage4 + 12;
            shifted = 3;
            extra = 3;
        }
        int factor;
        if (stage6 != 0) {
            total += shifted + extra;
            factor = 6;
        } else {
            switchText = altText;
            factor = 0;
            stage5 = stage6 + 12;
        }
        int stage7;
        if (Integer.parseInt(switchText) != 0) {
            stage7 = stage5 + 12;
        } else {
            divisorPart = factor + factor;
            stage7 = stage5 + 6;
        }
        // Continuing that trace: factor is 6 and divisorPart is 12, so the cut index is 72 / 18 =
        // 4. The message text is appended after the fragment.
        return sb.append(stage7 != 0 ? TextDecryptor.substring(decoded, total / (factor + divisorPart)) : decoded)
                .append(getMessage())
                .toString();
    }

    public String getErrorName()
    {
        int seed = SeedProviderN.getSeed() ^ 0x318941cc;
        int addendA;
        int stage1;
        int total;
        int addendB;
        // The decoded text's parsed value picks between the two sets of starting values.
        if (Integer.parseInt(ByteUtils.decodeXored("", (short) (SeedProviderN.getSeed() ^ seed))) != 0) {
            addendA = 1;
            stage1 = 15;
            total = 1;
            addendB = 1;
        } else {
            total = 81;
            addendB = 2;
            stage1 = 7;
            addendA = 2;
        }
        int half;
        if (stage1 != 0) {
            // On the zero path this makes total 81 + 2 + 2 = 85.
            total += addendA + addendB;
            half = 0x59ae4ca3 ^ 0x45e3c5f4 ^ 0x1c4d895e;
        } else {
            half = 0;
        }
        // The position is total divided by twice half.
        int position = total / (half + half);
        int keySeed = SeedProviderE.getSeed() ^ (0x710f0576 ^ 0x1f4b20bc);
        short key = (short) (SeedProviderX.getSeed() ^ keySeed);
        int[] array = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int cp = iterator.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(cp);
            // Each mapped value is the decoder shift minus three times key plus the index.
            array[index] = decoder.mapCode(decoder.shiftFor(cp) - (key + key + key + index));
            ++index;
        }
        return XorDecoder.indexOf(position, new String(array, 0, index));
    }
}
