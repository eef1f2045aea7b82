/*
 * Wraps a Retrofit GET annotation and rebuilds its relative URL on each value() call by shifting
 * every code point of the wrapped annotation's stored text by a position-dependent key.
 * annotationType reports GET, so code that inspects the annotation treats the wrapper as the real
 * one.
 */
package app.security;

import retrofit2.http.GET;

public class DecodedGet implements GET {
    private GET delegate;

    public DecodedGet(GET get) {
        delegate = get;
    }

    @Override
    public Class annotationType() {
        return GET.class;
    }

    // Decodes the wrapped annotation's value.
    @Override
    public String value() {
        String encoded = delegate.value();
        int key = MaskKey.get() ^ 0xfbd4d27c;
        short shift = (short) (SaltKey.get() ^ key);
        // The array is sized in UTF-16 units, which is never fewer than the number of code points.
        // The loop therefore cannot overrun it, and only the first length entries become the
        // result.
        int[] chars = new int[encoded.length()];
        CodePointIterator iterator = new CodePointIterator(encoded);
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Since ^ binds looser than +, the amount subtracted is the table entry XOR (shift +
            // position), and the table repeats every KeyTable.values.length positions. For
            // example, entry 5 with shift 2 at position 1 subtracts 5 ^ 3 = 6.
            chars[length] = codec.encode(codec.decode(codePoint) - (KeyTable.values[length % KeyTable.values.length] ^ shift + length));
            length++;
        }
        return new String(chars, 0, length);
    }
}
