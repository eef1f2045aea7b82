package com.dalvotec.daviviendaapp;

import security.ApplicationIdKey;
import security.BuildTypeKey;
import security.BuildTypeSeed;
import app.security.ByteUtils;
import security.CharDecoder;
import security.CodePointIterator;
import app.security.CryptoUtils;
import security.VersionKey;
import security.VersionSeed;

/**
 * Contains some useful configuration values about the current application.
 */
public final class BuildConfig {
    /**
     * The application ID.
     */
    public static final String APPLICATION_ID = ByteUtils.decodeXored("", (short) (ApplicationIdKey.key() ^ (0x42661f0a ^ 0x14a44a3f ^ 0x56c21577)));
    /**
     * The build type.
     */
    public static final String BUILD_TYPE = CryptoUtils.decryptStringAdd("", (short) ((BuildTypeSeed.seed() ^ 0xb802627a) ^ BuildTypeKey.key()));
    /**
     * The boolean that indicates if current build is flagged DEBUG.
     */
    public static final boolean DEBUG = false;
    /**
     * The version code of current app.
     */
    public static final int VERSION_CODE = 7062;
    /**
     * The app version name for current build.
     */
    public static final String VERSION_NAME = decodeVersionName();

    // Decodes the obfuscated version name code point by code point.
    private static String decodeVersionName() {
        int seed = 0x8baea33a ^ VersionSeed.seed();
        short shift = (short) (VersionKey.key() ^ (0x5ad4a579 ^ 0x5352a2c4 ^ 0x9862b5b));
        short offset = (short) (VersionKey.key() ^ seed);
        String encoded = "yormp";
        int[] encodedCodePoints = new int[encoded.length()];
        int count = 0;
        for (final CodePointIterator i = new CodePointIterator(encoded); i.hasNext(); count++) {
            final int encodedCodePoint = i.nextCodePoint();
            final CharDecoder decoder = CharDecoder.forCodePoint(encodedCodePoint);
            final int encodedCodePointOffset = decoder.offset(encodedCodePoint);
            final int codePoint = decoder.decodeChar(shift + count + encodedCodePointOffset + offset);
            encodedCodePoints[count] = codePoint;
        }
        return new String(encodedCodePoints, 0, count);
    }
}
