/*
 * Wraps a Room Query annotation and returns its SQL from value() after moving each code point of
 * the wrapped text by an amount that grows with its position. The shift and the offset come from
 * BlendKey and OffsetKey, cut to 16 bits by the short casts. annotationType reports Query, so the
 * wrapper stands in for the original.
 */
package app.security;

import androidx.room.Query;

public class DecodedQuery implements Query {
    private Query delegate;

    public DecodedQuery(Query delegate) {
        this.delegate = delegate;
    }

    @Override
    public Class annotationType() {
        return Query.class;
    }

    // Decodes the wrapped annotation's value.
    @Override
    public String value() {
        String encoded = delegate.value();
        int offsetKey = OffsetKey.get() ^ (0x28f58e76 ^ 0x1b7fdc0b);
        short shift = (short) (BlendKey.get() ^ (0x5258d9fc ^ 0x3fde0451 ^ 0x6d86b834));
        short offset = (short) (BlendKey.get() ^ offsetKey);
        // The array is sized by UTF-16 length, which is never less than the code point count, so
        // it cannot overflow. The string is built only from the filled prefix.
        int[] chars = new int[encoded.length()];
        CodePointIterator iterator = new CodePointIterator(encoded);
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code point moves by shift - offset + position. For example, shift 7 and offset
            // 5 at position 3 raise the decoded value by 5.
            chars[length] = codec.encode(shift + length + codec.decode(codePoint) - offset);
            length++;
        }
        return new String(chars, 0, length);
    }
}
