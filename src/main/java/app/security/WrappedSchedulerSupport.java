/*
 * Wraps a SchedulerSupport annotation instance, reporting the same annotation type but returning
 * the delegate's value with each code point shifted by two seed-derived keys plus its position.
 */
package app.security;

import io.reactivex.annotations.SchedulerSupport;

public class WrappedSchedulerSupport implements SchedulerSupport {
    public WrappedSchedulerSupport(SchedulerSupport delegate) {
        this.delegate = delegate;
    }

    @Override
    public Class annotationType() {
        return SchedulerSupport.class;
    }

    @Override
    public String value() {
        String value = delegate.value();
        short a = (short) (SeedProviderV.seed() ^ (0x3e576433 ^ 0xc1a8c886));
        short a2 = (short) (SeedProviderV.seed() ^ (0x650cdda8 ^ 0x9af37307));
        // Shifts every code point of the delegate's value by both keys and its position.
        int[] codePoints = new int[value.length()];
        CodePointReader reader = new CodePointReader(value);
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
            // The shift is a + a2 + i on the mapped value, so the code point at index 2 rises by a
            // + a2 + 2.
            codePoints[i] = mapper.fromValue(a + i + mapper.toValue(codePoint) + a2);
            i++;
        }
        return new String(codePoints, 0, i);
    }

    private SchedulerSupport delegate;
}
