/*
 * Signals a tag conflict. Its error code is a provider key XORed with a constant. Its error name
 * is text decoded with a 16-bit key, from which XorDecoder.indexOf takes a position. That position
 * comes from integer branches, some driven by parsing decoded text as numbers.
 */
package com.zenrovan.emvqr.exceptions;

import com.zenrovan.emvqr.XorDecoder;

import app.security.ByteSocketUtils;
import security.CharDecoder;
import security.CodePointIterator;
import app.security.SeedProviderA;
import app.security.SeedProviderN;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.SeedProviderZ;
import app.security.SigningUtils;
import app.security.XorKeyProviderQY;

public class ConflictingTagException extends EmvQrException
{
    public ConflictingTagException(String message)
    {
        super(message);
    }

    @Override
    public int getErrorCode()
    {
        return XorKeyProviderQY.getKey() ^ 0x439b6703;
    }
    
    @Override
    public String getErrorName()
    {
        String switchText = SigningUtils.decodeStringAlt("", (short) (SeedProviderV.getSeed() ^ (0x3dd066be ^ 0xc22fb113)),
                (short) (SeedProviderV.getSeed() ^ (0x18b9391 ^ 0x53285c35 ^ 0xad5c5c5e)));
        // Integer.parseInt throws NumberFormatException if the decoded text is not a decimal
        // integer.
        int flag = Integer.parseInt(switchText);
        int divisorBase = 0;
        int shiftAmount = 1;
        String altText;
        int stage1;
        int base;
        int total;
        if (flag != 0) {
            altText = switchText;
            stage1 = 5;
            base = 0;
            total = 1;
        } else {
            total = SeedProviderA.getSeed() ^ (0x29dd189e ^ 0x6e208ce9);
            stage1 = SeedProviderN.getSeed() ^ (0x26564fb1 ^ 0xe820a459);
            int keyA = SeedProviderN.getSeed() ^ (0x5f9180b ^ 0xcb8ffe8d);
            int keyB = SeedProviderN.getSeed() ^ (0x371d8859 ^ 0xf96b4bcd);
            altText = ByteSocketUtils.decodeString("", (short) (SeedProviderZ.getSeed() ^ keyA), (short) (SeedProviderZ.getSeed() ^ keyB));
            base = 17;
        }
        int term;
        int stage2;
        if (stage1 != 0) {
            // Shifting left by 2 multiplies by four, so a base of 17 gives 68.
            term = base << 2;
            stage2 = 0;
        } else {
            stage2 = stage1 + 7;
            switchText = altText;
            term = 1;
        }
        if (Integer.parseInt(switchText) != 0) {
            stage2 += 8;
        } else {
            total += term;
            stage2 += 5;
            term = SeedProviderX.getSeed() ^ 0x338a3ef4;
            shiftAmount = 2;
        }
        if (stage2 != 0) {
            // term is shifted by shiftAmount. For example, a term of 1 shifted by 1 adds 2.
            total += term << shiftAmount;
            divisorBase = 17;
        }
        // The divisor is divisorBase times four: 68 when divisorBase is 17.
        int position = total / (divisorBase << 2);
        short key = (short) (XorKeyProviderQY.getKey() ^ (0x7379fbf1 ^ 0x8c863760));

        int[] array = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int cp = iterator.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(cp);
            // Each output code point is key plus the index plus the shift from the decoder chosen
            // for the source code point.
            array[index] = decoder.mapCode(key + index + decoder.shiftFor(cp));
            ++index;
        }

        return XorDecoder.indexOf(position, new String(array, 0, index));
    }
}
