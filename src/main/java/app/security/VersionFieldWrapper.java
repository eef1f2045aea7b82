/*
 * Wraps a SafeParcelable.VersionField annotation: id passes straight through, while type and
 * getter return the delegate's strings rebuilt per character by UnitCodec, each with its own
 * position-dependent shift and keys taken from SeedProvider or SeedRandom at call time.
 */
package app.security;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class VersionFieldWrapper implements SafeParcelable.VersionField {
    private SafeParcelable.VersionField delegate;

    @Override
    public int id() {
        // The id is returned unchanged; only the string members go through a per-character shift.
        return this.delegate.id();
    }

    @Override
    public String type() {
        String sourceString = this.delegate.type();
        short charCode = (short) (SeedProvider.value() ^ (0x5e7fdb90 ^ 0x5e7f9f90));
        short offset = (short) (SeedProvider.value() ^ (0x4e7414ce ^ 0x4e744de2));
        int length = sourceString.length();
        int[] ageArray = new int[length];
        int unitCount = 0;
        CharCursor cursor = new CharCursor(sourceString);
        while (cursor.hasNext()) {
            int character = cursor.nextChar();
            UnitCodec codec = UnitCodec.forCodePoint(character);
            // Each unit moves by offset minus (charCode + position); with charCode 5 and offset 2,
            // position 0 shifts by -3 and position 3 by -6.
            ageArray[unitCount] = codec.decodeUnit(codec.unitOffset(character) - (charCode + unitCount) + offset);
            unitCount++;
        }
        return new String(ageArray, 0, unitCount);
    }

    @Override
    public String getter() {
        String sourceString = this.delegate.getter();
        short defaultValue = (short) (SeedRandom.nextInt() ^ (0x32a09855 ^ 0x3f9bebd ^ 0xcea6de28));
        int length = sourceString.length();
        int[] ageArray = new int[length];
        int unitCount = 0;
        CharCursor cursor = new CharCursor(sourceString);
        while (cursor.hasNext()) {
            int character = cursor.nextChar();
            UnitCodec codec = UnitCodec.forCodePoint(character);
            // The shift is three times defaultValue plus the position, computed in int; with
            // defaultValue 2, position 4 subtracts 10.
            ageArray[unitCount] = codec.decodeUnit(codec.unitOffset(character) - (defaultValue + defaultValue + defaultValue + unitCount));
            unitCount++;
        }
        return new String(ageArray, 0, unitCount);
    }

    public VersionFieldWrapper(SafeParcelable.VersionField versionField) {
        this.delegate = versionField;
    }

    @Override
    public Class annotationType() {
        return SafeParcelable.VersionField.class;
    }
}
