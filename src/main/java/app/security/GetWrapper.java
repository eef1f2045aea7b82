/*
 * Wraps a Retrofit GET annotation and returns its value rebuilt character by character through
 * UnitCodec, shifting each unit by a KeyTable entry combined with a key and the position;
 * annotationType reports GET so reflection treats the wrapper as that annotation.
 */
package app.security;

public class GetWrapper implements retrofit2.http.GET {
    private retrofit2.http.GET delegate;

    @Override
    public String value() {
        String sourceString = this.delegate.value();
        int mask = IntSource.value() ^ (0x44507c36 ^ 0xbf84ae4a);
        short defaultValue = (short) (XorshiftRandom.nextInt2() ^ mask);
        int length = sourceString.length();
        int[] characterCodeArray = new int[length];
        int unitCount = 0;
        CharCursor cursor = new CharCursor(sourceString);
        while (cursor.hasNext()) {
            int character = cursor.nextChar();
            UnitCodec codec = UnitCodec.forCodePoint(character);
            // Addition binds tighter than XOR, so the shift is entry XOR (defaultValue +
            // unitCount); the table index wraps, so position 5 of a 4-entry table uses entry 1.
            characterCodeArray[unitCount] = codec.decodeUnit(codec.unitOffset(character) - (KeyTable.values[unitCount % KeyTable.values.length] ^ defaultValue + unitCount));
            unitCount++;
        }
        return new String(characterCodeArray, 0, unitCount);
    }

    @Override
    public Class annotationType() {
        return retrofit2.http.GET.class;
    }

    public GetWrapper(retrofit2.http.GET get) {
        this.delegate = get;
    }
}
