/*
 * Signals a tag the parser does not recognise and uses the tag itself as the message. The error
 * code is a fixed XOR of constants. The error name is decoded text from which XorDecoder.indexOf
 * picks a position computed through integer branches, some of which parse decoded text as numbers.
 */
package com.zenrovan.emvqr.exceptions;

import com.zenrovan.emvqr.XorDecoder;

import app.security.CertificateLoader;
import app.security.CipherUtils;
import app.security.DataUtils;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.SeedProviderJ;
import app.security.SeedProviderX;

public class UnknownTagException extends EmvQrException
{
    public UnknownTagException(String tag)
    {
        super(tag);
    }

    @Override
    public int getErrorCode()
    {
    	return 0x609a6909 ^ 0x4c842a19 ^ 0xd3e1bce6;
    }
    
    @Override
    public String getErrorName()
    {
        int seed = SeedProviderE.getSeed() ^ 0x6e445b05;
        String switchText = CertificateLoader.decodeShifted("", (short) (SeedProviderX.getSeed() ^ seed));
        // Integer.parseInt throws NumberFormatException if the decoded text is not a decimal
        // integer.
        int flag = Integer.parseInt(switchText);
        int addend = 1;
        int step = 0x2b41a4b1 ^ 0x2b41a4b4;
        int stage1;
        String altText;
        int total;
        if (flag != 0) {
            stage1 = SeedProviderJ.getSeed() ^ (0x444da8ff ^ 0x4066a018);
            altText = switchText;
            total = 1;
        } else {
            total = 36;
            int altSeed = SeedProviderJ.getSeed() ^ (0x6d3404d7 ^ 0x691f0dff);
            altText = CipherUtils.decodeWithKey("", (short) (SeedProviderX.getSeed() ^ altSeed));
            stage1 = step;
        }
        int term;
        int stage2;
        if (stage1 != 0) {
            term = 0xe78679b ^ 0x7165362e ^ 0x7f1d51b3;
            stage2 = 0;
        } else {
            stage2 = stage1 + 13;
            term = 1;
            switchText = altText;
        }
        int stage3;
        if (Integer.parseInt(switchText) != 0) {
            stage3 = stage2 + step;
        } else {
            // On the zero path total grows by term, and both term and addend become 3 for the
            // division below.
            total += term;
            stage3 = stage2 + step;
            addend = 3;
            term = 3;
        }
        // When stage3 is nonzero the divisor is term plus twice addend. With term and addend both
        // 3 it is 9, so a total of 45 gives position 5.
        int position = total / (stage3 != 0 ? term + addend + addend : term);
        int key = SeedProviderE.getSeed() ^ (0x7e2cba9e ^ 0xef973c0e);
        // The name is the position passed with a text that DataUtils decodes using a seeded 16-bit
        // key.
        return XorDecoder.indexOf(position, DataUtils.decodeString("", (short) (SeedProviderA.getSeed() ^ key)));
    }
}
