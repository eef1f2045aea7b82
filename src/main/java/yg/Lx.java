/*
 * Wraps another Aspect and reports the same annotation type. value() returns the wrapped value
 * with each code point shifted down by an amount that depends on its position.
 */
package yg;

import org.mp4parser.aj.lang.annotation.Aspect;

public class Lx implements Aspect {
    private Aspect wrapped;

    public Lx(Aspect wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Class annotationType() {
        return Aspect.class;
    }

    @Override
    public String value() {
        String value = wrapped.value();
        int key = TwisterRandom.value() ^ (0x934cf3a ^ 0xc7425809);
        short left = (short) (SeedKey.value() ^ key);
        short mult = (short) (SeedKey.value() ^ (0x2cd78fb7 ^ 0x754d5ce0 ^ 0x599af896));
        int[] codePoints = new int[value.length()];
        CharCursor cursor = new CharCursor(value);
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            UnitCodec codec = UnitCodec.forChar(c);
            int a = codec.toValue(c);
            int b = index * mult;
            // Each code point is lowered by (index*mult) XOR left. With left 3, mult 2 and index 2
            // that is 4^3=7. An empty wrapped value gives an empty string.
            codePoints[index] = codec.fromValue(a - (b ^ left));
            index++;
        }
        return new String(codePoints, 0, index);

    }
}
