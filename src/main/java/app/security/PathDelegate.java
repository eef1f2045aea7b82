/*
 * Wraps a Retrofit Path annotation: annotationType reports Path, encoded passes through, and value
 * returns the wrapped value with each code point shifted down by key plus its index and then by
 * offsetKey, both derived from seeds.
 */
package app.security;

import retrofit2.http.Path;

public class PathDelegate implements Path {
    private Path delegate;

    public PathDelegate(Path path) {
        this.delegate = path;
    }

    @Override
    public Class annotationType() {
        return Path.class;
    }

    @Override
    public boolean encoded() {
        return this.delegate.encoded();
    }

    @Override
    public String value() {
        String value = this.delegate.value();
        int nameKey = SeedProviderJ.seed() ^ 0xFBD4D272;
        short key = (short) (XorKeyProviderQY.seed() ^ 0xFFFF8493);
        short offsetKey = (short) (XorKeyProviderQY.seed() ^ nameKey);
        // The array is sized by the UTF-16 length, which is never below the code point count, so
        // it fits; only the first i entries are used.
        int[] iArr = new int[value.length()];
        CodePointIterator codePointIterator = new CodePointIterator(value);
        int i = 0;
        while (codePointIterator.hasNext()) {
            int codePoint = codePointIterator.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            iArr[i] = decoder.encode((decoder.decode(codePoint) - (key + i)) - offsetKey);
            i++;
        }
        return new String(iArr, 0, i);
    }
}
