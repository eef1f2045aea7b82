/*
 * Wraps a Retrofit Headers annotation, reports Headers as its annotation type, and decodes each
 * wrapped header string every time value() is called.
 */
package app.security;

import java.lang.annotation.Annotation;

import retrofit2.http.Headers;

public class HeadersDelegate implements Headers {

    private Headers delegate;

    public HeadersDelegate(Headers headers) {
        this.delegate = headers;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Headers.class;
    }

    // Returns the wrapped header values, each one decoded.
    @Override
    public String[] value() {
        String[] value = this.delegate.value();
        int length = value.length;
        String[] strArr2 = new String[length];
        for (int i = 0; i < length; i++) {
            String str = value[i];
            // The key is recomputed for every header from BuildKey and SeedKey; the short cast
            // keeps the low 16 bits.
            int key = BuildKey.value() ^ 0x42b73be;
            short seedValue = (short) (SeedKey.seedValue() ^ key);
            int[] iArr = new int[str.length()];
            CharCursor cursor = new CharCursor(str);
            int i2 = 0;
            while (cursor.hasNext()) {
                int nextOrd = cursor.nextOrd();
                UnitCodec forCodePoint = UnitCodec.forCodePoint(nextOrd);
                int offset = forCodePoint.unitOffset(nextOrd);
                // Since + ranks above ^, each shift is the cycling table entry XOR (2·seed +
                // position).
                iArr[i2] = forCodePoint.decodeUnit((KeyTable.keys[i2 % KeyTable.keys.length] ^ seedValue + seedValue + i2) + offset);
                i2++;
            }
            // Only the i2 filled slots form the string, so the array may be longer than the
            // result.
            strArr2[i] = new String(iArr, 0, i2);
        }
        return strArr2;
    }
}
