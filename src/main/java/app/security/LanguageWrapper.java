/*
 * Stands in for a Language annotation: annotationType reports Language.class, and value, prefix
 * and suffix each read the delegate's string and return it with every code point moved by a
 * position-dependent amount. The three methods differ only in that amount, so each result has the
 * same code point count as the delegate's string.
 */
package app.security;

import org.intellij.lang.annotations.Language;

public class LanguageWrapper implements Language {

    /**
     * Read on every call; results are not cached, so each call decodes again.
     */
    private Language delegate;

    public LanguageWrapper(Language delegate) {
        this.delegate = delegate;
    }

    @Override
    public String value() {
        String value = delegate.value();
        final int seedV = SeedProviderV.value() ^ (0xdf59318 ^ 0x865b5a4d);
        final short shift = (short)(SeedProviderE.value() ^ (0x6696f751 ^ 0x60a058ca ^ 0x6368870));
        final short offsetKey = (short)(SeedProviderE.value() ^ seedV);
        int[] chars = new int[value.length()];
        CodePointIterator codePointIterator = new CodePointIterator(value);
        int index = 0;
        while (codePointIterator.hasNext()) {
            int codePoint = codePointIterator.next();
            CharDecoder charDecoder = CharDecoder.of(codePoint);
            // The net shift per position is offsetKey - shift - index; index 0 moves by offsetKey
            // - shift, and index 1 moves by one less.
            chars[index] = charDecoder.toChar(charDecoder.offset(codePoint) - (shift + index) + offsetKey);
            index++;
        }
        return new String(chars, 0, index);
    }

    @Override
    public Class annotationType() {
        return Language.class;
    }

    @Override
    public String prefix() {
        String prefix = delegate.prefix();
        final int seedN = SeedProviderN.value() ^ (0x934cf3a ^ 0x38bdec23);
        final short shift = (short)(SeedProviderA.value() ^ seedN);
        int[] chars = new int[prefix.length()];
        CodePointIterator codePointIterator = new CodePointIterator(prefix);
        int index = 0;
        while (codePointIterator.hasNext()) {
            int codePoint = codePointIterator.next();
            CharDecoder charDecoder = CharDecoder.of(codePoint);
            // The subtracted amount is shift ^ index, not a sum: for an even shift, index 1
            // subtracts shift + 1, while for an odd shift it subtracts shift - 1.
            chars[index] = charDecoder.toChar(charDecoder.offset(codePoint) - (shift ^ index));
            index++;
        }
        return new String(chars, 0, index);
    }

    @Override
    public String suffix() {
        String suffix = delegate.suffix();
        final short shift = (short)(XorKeyProviderQY.value() ^ (0x2cd78fb7 ^ 0x754d5ce0 ^ 0xa6655cd9));
        int[] chars = new int[suffix.length()];
        CodePointIterator codePointIterator = new CodePointIterator(suffix);
        int index = 0;
        while (codePointIterator.hasNext()) {
            int codePoint = codePointIterator.next();
            CharDecoder charDecoder = CharDecoder.of(codePoint);
            // Each position subtracts 3 * shift + index: 3 * shift at index 0 and 3 * shift + 1 at
            // index 1.
            chars[index] = charDecoder.toChar(charDecoder.offset(codePoint) - (shift + shift + shift + index));
            index++;
        }
        return new String(chars, 0, index);
    }
}
