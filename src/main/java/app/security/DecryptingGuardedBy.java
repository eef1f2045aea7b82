/*
 * Wraps another GuardedBy instance and reports GuardedBy as its annotation type, but value() does
 * not return the delegate's string as it is: it shifts each code point of that string by an amount
 * built from two seed provider values and the code point's position.
 */
package app.security;

import java.lang.annotation.Annotation;

import javax.annotation.concurrent.GuardedBy;

/*
 * GuardedBy wrapper whose value() decodes the delegate's value.
 */
public class DecryptingGuardedBy implements GuardedBy {

    /**
     * Source of the encoded text. It is set once in the constructor and read on every value()
     * call.
     */
    private GuardedBy delegate;

    public DecryptingGuardedBy(GuardedBy delegate) {
        this.delegate = delegate;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return GuardedBy.class;
    }

    @Override
    public String value() {
        String encrypted = delegate.value();

        /* shift each code point back by (key ^ index) */
        int mask = 0x460e07ca^0xe61e90b1;
        short key = (short)(SeedProviderZ.seed()^mask^SeedProviderN.seed());
        int[] codePoints = new int[encrypted.length()];
        CodePointIterator itr = new CodePointIterator(encrypted);
        int i = 0;
        while (itr.hasNext()) {
            int codePoint = itr.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int c = decoder.offsetOf(codePoint);
            // The shift includes the running index, so equal input code points at different
            // positions decode to different results.
            c = decoder.toChar(c - (key^i));
            codePoints[i++] = c;
        }
        String decrypted = new String(codePoints, 0, i);

        return decrypted;
    }
}
