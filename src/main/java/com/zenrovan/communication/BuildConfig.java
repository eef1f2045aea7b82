package com.zenrovan.communication;

import security.CharDecoder;
import app.security.CipherUtils;
import security.CodePointIterator;
import app.security.SeedProviderN;
import app.security.SeedProviderV;
import app.security.SeedProviderX;
import app.security.SeedProviderZ;
import app.security.SigningUtils;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID;
  public static final String BUILD_TYPE;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME;

  static {
    VERSION_NAME = CipherUtils.decodeWithKeyAlt("", (short) (SeedProviderX.value() ^ (0x5f63d891 ^ 0x5f63f0a9)));
    short key = (short) (SeedProviderZ.value() ^ (0x4fddeb0 ^ 0x9e1a604 ^ 0xd1c07e3));
    int[] codePoints = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int index = 0;
    // Shift every code point back by the key and its position
    while (iterator.hasNext()) {
      int codePoint = iterator.next();
      CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
      codePoints[index] = decoder.encode(decoder.decode(codePoint) - (key + key + index));
      index++;
    }
    BUILD_TYPE = new String(codePoints, 0, index);
    int seed = SeedProviderV.value() ^ (0x73bd4339 ^ 0x7ec316d);
    APPLICATION_ID = SigningUtils.decodeString("",
        (short) (SeedProviderN.value() ^ (0x2db2ab6d ^ 0xd24d3ae5)), (short) (SeedProviderN.value() ^ seed));
  }
}
