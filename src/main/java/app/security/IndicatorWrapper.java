/*
 * Wraps a SafeParcelable.Indicator annotation so that getter() returns the wrapped getter string
 * transformed: two 16-bit keys come from three provider values and constants, and each code point
 * gets a shift that depends on its position.
 */
package app.security;

import java.lang.annotation.Annotation;

public class IndicatorWrapper implements com.google.android.gms.common.internal.safeparcel.SafeParcelable.Indicator {

    private com.google.android.gms.common.internal.safeparcel.SafeParcelable.Indicator wrapped;

    public IndicatorWrapper(com.google.android.gms.common.internal.safeparcel.SafeParcelable.Indicator indicator) {
        wrapped = indicator;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelable.Indicator.class;
    }

    @Override
    public String getter() {
        String input = wrapped.getter();

        int key1 = SeedProviderJ.get() ^ (0x640fd9a1 ^ 0x6024e61e);

        int key2 = SeedProviderV.get() ^ 0x8baef579;

        short k1 = (short) (KeyMaskProvider.get() ^ key1);
        short k2 = (short) (KeyMaskProvider.get() ^ key2);

        // decoded output
        int output[] = new int[input.length()];
        int i = 0;
        // decode input char
        CodePointIterator iterator = new CodePointIterator(input);
        while(iterator.hasNext())
        {
            int point = iterator.next();
            CharDecoder decoder = CharDecoder.forCodePoint(point);
            // Unlike the GuardedBy wrapper, k1 plus the index is added here and k2 subtracted, so
            // at index 2 the shift is k1 + 2 - k2.
            output[i] =  decoder.encode(decoder.decode(point) + (k1 + i) - k2);
            i++;
        }
        return new String(output,0, i);
    }
}
