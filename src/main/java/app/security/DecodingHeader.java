/*
 * Wraps a Retrofit Header annotation, reports Header as its type, and returns the wrapped value
 * after shifting each code point.
 */
package app.security;

import java.lang.annotation.Annotation;

import retrofit2.http.Header;

public class DecodingHeader implements Header {

    private Header delegate;

    public DecodingHeader(Header delegate) {
        this.delegate = delegate;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Header.class;
    }

    @Override
    public String value() {
        String reference = delegate.value();
        int seed = IntSource.nextInt() ^ (0x58dbf001 ^ 0xa30f2aa4);
        short fakeInput = (short) (MixRandom.nextInt() ^ seed);
        int[] result = new int[reference.length()];
        CodePointReader reader = new CodePointReader(reference);
        int keyGen = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            UnitCodec unitCodec = UnitCodec.forCodePoint(codePoint);
            // The shift is three times fakeInput plus the position, so with fakeInput k the third
            // code point moves by 3k + 2. fakeInput is computed once per call.
            result[keyGen] = unitCodec.decodeUnit(fakeInput + fakeInput + fakeInput + keyGen + unitCodec.unitOffset(codePoint));
            keyGen += 1;
        }
        return new String(result, 0, keyGen);
    }
}
