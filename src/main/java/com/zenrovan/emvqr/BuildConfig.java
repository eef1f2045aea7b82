package com.zenrovan.emvqr;

import app.security.ByteUtils;
import app.security.CertificateLoader;
import app.security.CryptoUtils;
import app.security.SeedProviderA;
import app.security.SeedProviderX;
import app.security.SeedProviderZ;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = CryptoUtils.decryptStringAdd("[WYU[",
            (short) (SeedProviderX.getSeed() ^ (0x46ba5271 ^ 0x46ba6fce)));
    public static final int VERSION_CODE = 1;

    // Deobfuscated at class initialization
    public static final String BUILD_TYPE = ByteUtils.decodeXored("SGKEFYH",
            (short) (SeedProviderZ.getSeed() ^ (SeedProviderZ.getSeed() ^ (0x363663c5 ^ 0x69d9592f))));

    // Deobfuscated at class initialization
    public static final String APPLICATION_ID = CertificateLoader.decodeShifted("Uba#lXdb^)ajtpr",
            (short) (SeedProviderA.getSeed() ^ (0x23ceab99 ^ 0x5ed6b0d5 ^ 0x82e78d55)));

    public static final String FLAVOR = "";
}
