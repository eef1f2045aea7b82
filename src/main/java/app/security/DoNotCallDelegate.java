/*
 * Wraps a DoNotCall annotation so that annotationType reports DoNotCall and value returns the
 * wrapped value rebuilt code point by code point, each shifted up by a seed-derived key taken
 * twice plus its index.
 */
package app.security;

import com.google.errorprone.annotations.DoNotCall;

public class DoNotCallDelegate implements DoNotCall {
    private DoNotCall delegate;

    public DoNotCallDelegate(DoNotCall doNotCall) {
        this.delegate = doNotCall;
    }

    @Override
    public Class annotationType() {
        return DoNotCall.class;
    }

    @Override
    public String value() {
        String value = this.delegate.value();
        short key = (short) (SeedProviderZ.seed() ^ 0x6245);
        int[] iArr = new int[value.length()];
        CodePointIterator codePointIterator = new CodePointIterator(value);
        int i = 0;
        while (codePointIterator.hasNext()) {
            int codePoint = codePointIterator.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            // Index 0 shifts by key + key and index 1 by key + key + 1, so repeated characters
            // come out different.
            iArr[i] = decoder.encode(key + key + i + decoder.decode(codePoint));
            i++;
        }
        return new String(iArr, 0, i);
    }
}
