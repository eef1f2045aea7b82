/*
 * Signals a tag that appears twice. Each constructor builds its message by decoding a template,
 * cutting it with TextDecryptor.substring at a provider-derived index, and formatting it with the
 * tag names. getErrorName uses the same cut step on a second decoded text, at a position found by
 * an integer branch chain.
 */
package com.zenrovan.emvqr.exceptions;

import com.zenrovan.emvqr.TextDecryptor;

import app.security.AppUtils;
import app.security.CertificateLoader;
import security.CharDecoder;
import security.CodePointIterator;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.SeedProviderJ;
import app.security.SeedProviderN;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.SeedProviderZ;
import app.security.XorKeyProviderQY;
import app.security.ZipUtil;

public class DuplicateTagException extends EmvQrException
{
    /**
     * Maps each code point from its decoder shift minus the key XORed with the index, then joins
     * the results into a string.
     */
    private static String decodeTemplate()
    {
        short key = (short) (SeedProviderE.getSeed() ^ (0x5f8eb04e ^ 0x5f8ef740));
        int[] array = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext())
        {
            int cp = iterator.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(cp);
            array[index] = decoder.mapCode(decoder.shiftFor(cp) - (key ^ index));
            ++index;
        }
        return new String(array, 0, index);
    }
    
    public DuplicateTagException(String field)
    {
        // The cut template serves as a String.format pattern with field as its only argument. If
        // the pattern needs more arguments, String.format throws an IllegalFormatException.
        super(String.format(TextDecryptor.substring(decodeTemplate(), XorKeyProviderQY.getKey() ^ (0x3804352b ^ 0x8460adc2)), field));
    }
    
    public DuplicateTagException(String container, String entry)
    {
        // This pattern gets two arguments, container first and entry second, in that order.
        super(String.format(TextDecryptor.substring(CertificateLoader.decodeKeyed("",
                (short) (SeedProviderJ.getSeed() ^ (0x57bfb421 ^ 0x57bfecda))), SeedProviderN.getSeed() ^ 0xce76ebe2), container, entry));
    }
    
    @Override
    public int getErrorCode()
    {
        return SeedProviderN.getSeed() ^ 0x31891414;
    }

    @Override
    public String getErrorName()
    {
        int seed = SeedProviderZ.getSeed() ^ 0x5fef00a8;
        String switchText = ZipUtil.decodeText("", (short) (SeedProviderX.getSeed() ^ (0x162d6be ^ 0x162cac8)), (short) (SeedProviderX.getSeed() ^ seed));
        // Integer.parseInt throws NumberFormatException for non-numeric decoded text.
        int flag = Integer.parseInt(switchText);
        int one = 1;
        int stage1;
        String altText;
        int total;
        int base;
        if (flag != 0) {
            stage1 = SeedProviderA.getSeed() ^ (0x3d900ad ^ 0x442494fd);
            altText = switchText;
            total = 1;
            base = 1;
        } else {
            total = 135;
            base = 3;
            stage1 = 7;
            altText = AppUtils.decodeStringKeyed("", (short) (SeedProviderX.getSeed() ^ (0x6cdea627 ^ 0x6cdeccbc)),
                    (short) (SeedProviderX.getSeed() ^ (0x5675ba1d ^ 0x440a59c3 ^ 0x127fef11)));
        }
        int part = 0;
        int doubled;
        int stage2;
        if (stage1 != 0) {
            doubled = base + base;
            stage2 = 0;
        } else {
            stage2 = stage1 + 8;
            switchText = altText;
            doubled = 1;
        }
        if (Integer.parseInt(switchText) != 0) {
            stage2 += 4;
        } else {
            // On the zero path total becomes 135 + 3 + 6 = 144.
            total += base + doubled;
            stage2 += 13;
            part = SeedProviderX.getSeed() ^ 0x338a3eff;
        }
        // When stage2 is nonzero, the divisor is three times part, so a total of 144 is split by 3
        // * part. Otherwise the divisor is part + 1.
        int position = total / (part + (stage2 != 0 ? part + part : one));
        int key = SeedProviderV.getSeed() ^ (0xd4b0a39 ^ 0x86e5bba1);
        // The name is the second decoded text, cut by TextDecryptor.substring at position.
        return TextDecryptor.substring(ZipUtil.decodeKeyed("", (short) (SeedProviderE.getSeed() ^ (0x47327a0e ^ 0x4960191 ^ 0x43a4045f)),
                (short) (SeedProviderE.getSeed() ^ key)), position);
    }
}
