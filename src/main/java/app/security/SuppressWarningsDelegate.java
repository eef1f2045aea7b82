/*
 * Wraps the SuppressWarnings annotation from com.drew.lang.annotations, reporting that type and
 * returning its justification and value strings decoded on each call.
 */
package app.security;

import com.drew.lang.annotations.SuppressWarnings;

import java.lang.annotation.Annotation;

public class SuppressWarningsDelegate implements SuppressWarnings {

    private SuppressWarnings delegate;

    public SuppressWarningsDelegate(SuppressWarnings suppressWarnings) {
        this.delegate = suppressWarnings;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return SuppressWarnings.class;
    }

    @Override
    public String justification() {
        String justification = this.delegate.justification();
        int key = StartupKey.value() ^ (0x28f58e76 ^ 0x1b7ff618);
        // Two keys are drawn from RuntimeKey with different masks; their sum, plus the position,
        // shifts each unit.
        short s = (short) (RuntimeKey.value() ^ (0x5258d9fc ^ 0x3fde0451 ^ 0x6d86a75d));
        short seedValue = (short) (RuntimeKey.value() ^ key);
        int[] iArr = new int[justification.length()];
        CharCursor cursor = new CharCursor(justification);
        int i2 = 0;
        while (cursor.hasNext()) {
            int nextOrd = cursor.nextOrd();
            UnitCodec forCodePoint = UnitCodec.forCodePoint(nextOrd);
            // With a key sum of 7, position 2 gets a shift of 9; the string is cut to the i2 units
            // filled.
            iArr[i2] = forCodePoint.decodeUnit(s + i2 + forCodePoint.unitOffset(nextOrd) + seedValue);
            i2++;
        }
        return new String(iArr, 0, i2);
    }

    @Override
    public String value() {
        String value = this.delegate.value();
        int key = BuildKey.value() ^ 0xfbd4fa5a;
        // The single mask combines InstallKey with a value derived from BuildKey.
        short mask = (short) (InstallKey.nextInt() ^ key);
        int[] iArr = new int[value.length()];
        CharCursor cursor = new CharCursor(value);
        int i = 0;
        while (cursor.hasNext()) {
            int nextOrd = cursor.nextOrd();
            UnitCodec forCodePoint = UnitCodec.forCodePoint(nextOrd);
            // The shift is the mask plus the position, so each unit shifts by one more than the
            // one before it.
            iArr[i] = forCodePoint.decodeUnit(mask + i + forCodePoint.unitOffset(nextOrd));
            i++;
        }
        return new String(iArr, 0, i);
    }
}
