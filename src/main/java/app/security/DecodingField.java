/*
 * Wraps an Encodable.Field annotation so that its name is rewritten while inline passes straight
 * through. The wrapper reports Encodable.Field as its annotation type, so it can stand in for the
 * wrapped annotation.
 */
package app.security;

import java.lang.annotation.Annotation;

import com.google.firebase.encoders.annotations.Encodable;

public class DecodingField implements Encodable.Field {

    private Encodable.Field delegate;

    public DecodingField(Encodable.Field delegate) {
        this.delegate = delegate;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Encodable.Field.class;
    }

    @Override
    public boolean inline() {
        return delegate.inline();
    }

    @Override
    public String name() {
        String reference = delegate.name();

        short keyOffset = (short) (XorShiftRandom.nextInt() ^ 0x6f19fa2e ^ 0x34276cc ^ 0x93a47bb9);
        short keyInput = (short) (XorShiftRandom.nextInt() ^ 0xc957d12c ^ 0x36a84bfe);

        int[] result = new int[reference.length()];
        CodePointReader reader = new CodePointReader(reference);
        int keyGen = 0;

        while (reader.hasNext()) {
            int codePoint = reader.next();
            UnitCodec unitCodec = UnitCodec.forCodePoint(codePoint);

            int xorSeed = KeyTable.table[keyGen % KeyTable.table.length];

            // Since * and + bind tighter than ^, the shift is the table value XOR (position *
            // keyInput + keyOffset). The table index wraps with modulo, so names longer than the
            // table reuse its entries.
            result[keyGen] = unitCodec.decodeUnit(unitCodec.unitOffset(codePoint) - (xorSeed ^ keyGen * keyInput + keyOffset));
            keyGen += 1;
        }
        return new String(result, 0, keyGen);
    }
}
