package com.zenrovan.vssh_bio_validation_library_embed;

import app.security.CharDecoder;
import app.security.CodePointIterator;
import app.security.SeedProviderA;
import app.security.SeedProviderZ;

public final class BuildConfig {
    public static final String BUILD_TYPE;
    public static final boolean DEBUG = true;
    public static final String LIBRARY_PACKAGE_NAME;

    // The string constants are decoded when the class is loaded.
    static {
        int mask = SeedProviderA.seed() ^ (0x33721430 ^ 0x748fc068);
        short seed = (short) (SeedProviderZ.seed() ^ mask);
        int[] codePoints = new int["".length()];
        CodePointIterator codePointIterator = new CodePointIterator("");
        int i = 0;
        while (codePointIterator.hasNext()) {
            int codePointAt = codePointIterator.nextCodePoint();
            CharDecoder forType = CharDecoder.forCodePoint(codePointAt);
            codePoints[i] = forType.decode(forType.offset(codePointAt) - (i ^ seed));
            i++;
        }
        LIBRARY_PACKAGE_NAME = new String(codePoints, 0, i);
        short seed2 = (short) (SeedProviderA.seed() ^ (0x43bb7144 ^ 0xbc449514));
        int[] codePoints2 = new int["".length()];
        CodePointIterator codePointIterator2 = new CodePointIterator("");
        int i2 = 0;
        while (codePointIterator2.hasNext()) {
            int codePointAt2 = codePointIterator2.nextCodePoint();
            CharDecoder forType2 = CharDecoder.forCodePoint(codePointAt2);
            codePoints2[i2] = forType2.decode(forType2.offset(codePointAt2) - (seed2 + seed2 + seed2 + i2));
            i2++;
        }
        BUILD_TYPE = new String(codePoints2, 0, i2);
    }
}
