/*
 * Wraps a Kotlin SinceKotlin annotation and returns its version string rebuilt character by
 * character through UnitCodec, with a shift that changes with each position; annotationType
 * reports SinceKotlin so the wrapper stands in for the original.
 */
package app.security;

import kotlin.SinceKotlin;

public class VersionAnnotation implements SinceKotlin {
    private SinceKotlin delegate;

    @Override
    public String version() {
        String sourceString = this.delegate.version();
        int mask = XorshiftRandom.nextInt2() ^ (0x56ffa10d ^ 0xea9b798f);
        short defaultValue = (short) (KeySource.value() ^ mask);
        // Both keys XOR constants with generator output, so the result depends on what KeySource
        // and XorshiftRandom return at call time.
        short step = (short) (KeySource.value() ^ (0x1ef9d037 ^ 0x1ef9ad62));
        int length = sourceString.length();
        int[] ageArray = new int[length];
        int unitCount = 0;
        CharCursor cursor = new CharCursor(sourceString);
        while (cursor.hasNext()) {
            int character = cursor.nextChar();
            UnitCodec codec = UnitCodec.forCodePoint(character);
            // Multiplication binds tighter than XOR, so the shift is (unitCount * step) XOR
            // defaultValue; at position 0 it is just defaultValue.
            ageArray[unitCount] = codec.decodeUnit((unitCount * step ^ defaultValue) + codec.unitOffset(character));
            unitCount++;
        }
        return new String(ageArray, 0, unitCount);
    }

    @Override
    public Class annotationType() {
        return SinceKotlin.class;
    }

    public VersionAnnotation(SinceKotlin sinceKotlin) {
        this.delegate = sinceKotlin;
    }
}
