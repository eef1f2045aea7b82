/*
 * Signals missing characters in the input. Its message is selected by XorDecoder.indexOf from
 * decrypted text, its code is a fixed XOR of constants, and its name is a decoded text cut at a
 * computed index.
 */
package com.zenrovan.emvqr.exceptions;

import com.zenrovan.emvqr.TextDecryptor;
import com.zenrovan.emvqr.XorDecoder;

import app.security.ByteUtils;
import app.security.CertificateLoader;
import app.security.CryptoUtils;
import app.security.SeedProviderA;
import app.security.SeedProviderE;
import app.security.SeedProviderN;
import app.security.SeedProviderZ;

public class MissingCharactersException extends EmvQrException
{
    public MissingCharactersException()
    {
        // Takes no arguments, so every instance gets the same message built from a constant
        // position and a seeded key.
        super(XorDecoder.indexOf(0x8276304 ^ 0x8276301,
                CryptoUtils.decryptString("",
                (short) (SeedProviderZ.getSeed() ^ (0x23563ba1 ^ 0xd3c45a6 ^ 0x2e6a2479)))));
    }

    @Override
    public int getErrorCode()
    {
        return 0x7485a913 ^ 0x8b7a56e1;
    }

    @Override
    public String getErrorName()
    {
        int addend;
        int stage;
        int total;
        // Integer.parseInt throws NumberFormatException for non-numeric decoded text.
        if (Integer.parseInt(ByteUtils.decodeXored("", (short) (SeedProviderA.getSeed() ^ (0x667e8e12 ^ 0x99810bc7)))) != 0) {
            addend = 1;
            stage = 8;
            total = 1;
        } else {
            total = 187;
            addend = 3;
            stage = 0x4ab8bec0 ^ 0x4ab8bec7;
        }
        // When stage is nonzero the index is (total + 2 * addend) / 34. For example, 187 + 6 = 193
        // gives 5 by integer division, while 1 + 2 = 3 gives 0.
        int position = (stage != 0 ? total + (addend + addend) : total) / 34;
        int key = SeedProviderN.getSeed() ^ 0xce76c2f0;
        return TextDecryptor.substring(CertificateLoader.decodeKeyed("",
                (short) (SeedProviderE.getSeed() ^ key)), position);
    }
}
