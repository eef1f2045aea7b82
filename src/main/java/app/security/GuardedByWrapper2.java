/*
 * Wraps a GuardedBy annotation so that value() returns its wrapped value transformed: two 16-bit
 * keys are built from provider values and constants, then each code point is shifted by an amount
 * that grows with its position.
 */
package app.security;

import cz.msebera.android.httpclient.annotation.GuardedBy;

import java.lang.annotation.Annotation;

public class GuardedByWrapper2 implements GuardedBy {

    private GuardedBy wrapped;

    public GuardedByWrapper2(GuardedBy indicator) {
        wrapped = indicator;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return GuardedBy.class;
    }

    @Override
    public String value() {
        String input = wrapped.value();

        int key1 = SeedProviderA.get() ^ (0x5b573952 ^ 0xe35560ff);

        // The short cast keeps only the low 16 bits of each XOR result.
        short k1 = (short) (XorKeyProviderQY.get() ^ key1);
        short k2 = (short) (XorKeyProviderQY.get() ^ (0x2c4f0eca ^ 0x286732db ^ 0xfbd7cb57));

        // decoded output
        int output[] = new int[input.length()];
        int i = 0;
        // decode input char
        CodePointIterator iterator = new CodePointIterator(input);
        while(iterator.hasNext())
        {
            int point = iterator.next();
            CharDecoder decoder = CharDecoder.forCodePoint(point);
            // Each code point is lowered by k1 plus its index and then by k2, so equal characters
            // at different positions give different results.
            output[i] =  decoder.encode(decoder.decode(point) - (k1 + i) - k2);
            i++;
        }
        return new String(output,0, i);
    }
}
