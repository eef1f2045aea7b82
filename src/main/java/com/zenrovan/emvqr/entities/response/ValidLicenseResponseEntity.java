/*
 * Holds a license response string and checks it against an expected text built from seeded
 * decoders. setResponse must run before isValid, because isValid compares against the stored
 * field.
 */
package com.zenrovan.emvqr.entities.response;

import com.zenrovan.emvqr.TextDecryptor;

import app.security.ByteUtils;
import app.security.CryptoUtils;
import app.security.SeedProviderA;
import app.security.SeedProviderJ;
import app.security.SeedProviderN;
import app.security.SeedProviderV;
import app.security.SigningUtils;

public class ValidLicenseResponseEntity 
{
    private String response;    

    /**
     * Returns the stored response text as it was set.
     */
    public String isResponse() {
        return response;
    }

    /**
     * Returns true only when the expected text, possibly cut by TextDecryptor.substring, equals
     * the stored response. A null response gives false, because String.equals returns false for
     * null.
     */
    public boolean isValid()
    {
        int seed = SeedProviderN.getSeed() ^ 0x31894268;
        String switchText = SigningUtils.decodeString("\t", (short) (SeedProviderV.getSeed() ^ seed), (short) (SeedProviderV.getSeed() ^ (0x5508ce4c ^ 0xaaf7660a)));
        // Integer.parseInt throws NumberFormatException for non-numeric decoded text.
        int flag = Integer.parseInt(switchText);
        String altText = ByteUtils.decodeShifted("", (short) (SeedProviderJ.getSeed() ^ (0x67383824 ^ 0x673855d6)));
        int divisorPart = 1;
        int stage1;
        String current;
        int total;
        int base;
        if (flag != 0) {
            stage1 = 0x1d0550c8 ^ 0x7b9bce3c ^ 0x669e9efc;
            current = switchText;
            total = 1;
            base = 1;
        } else {
            total = 170;
            base = 3;
            stage1 = 2;
            current = altText;
        }
        int half = 0;
        int increment = 0x730177e8 ^ 0x730177e2;
        int doubled;
        int stage2;
        if (stage1 != 0) {
            doubled = base + base;
            current = switchText;
            stage2 = 0;
        } else {
            stage2 = stage1 + increment;
            doubled = 1;
        }
        if (Integer.parseInt(current) != 0) {
            stage2 += increment;
            altText = current;
        } else {
            // On the zero path this adds base plus doubled: 170 + 3 + 6 = 179.
            total += base + doubled;
            stage2 += 12;
            half = increment;
        }
        if (stage2 != 0) {
            divisorPart = half + half;
        } else {
            switchText = altText;
        }
        int flag2 = Integer.parseInt(switchText);
        String expected = CryptoUtils.decryptStringAdd("", (short) (SeedProviderA.getSeed() ^ (0x437e28f5 ^ 0x1a7d009c ^ 0xa6fca4b6)));
        // The cut index is total divided by half plus divisorPart, where divisorPart is twice
        // half, so the divisor is three times half. The cut applies only when the second parsed
        // flag is zero.
        return (flag2 == 0 ? TextDecryptor.substring(expected, total / (half + divisorPart)) : expected).equals(response);
    }
    
    /**
     * The given text is stored as is, including null.
     */
    public void setResponse(String response) {
        try {
            this.response = response;
        } catch(NullPointerException exc) {
            
        }
    }
    
}
