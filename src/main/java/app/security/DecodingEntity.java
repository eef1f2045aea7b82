/*
 * Wraps a Room Entity annotation and returns decoded copies of its table name, primary keys and
 * ignored column names, while foreign keys, indices and the inheritSuperIndices flag pass through
 * unchanged. Each decoded string is rebuilt one code point at a time: UnitCodec picks a codec for
 * the code point, unitOffset turns it into a number, a key built from a generator and the position
 * is subtracted or added, and decodeUnit turns the result back. Each of the three string methods
 * uses its own generator and key formula, so they cannot be swapped for one another.
 */
package app.security;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

public class DecodingEntity implements Entity {
    private Entity delegate;

    public DecodingEntity(Entity delegate) {
        this.delegate = delegate;
    }

    @Override
    public Class annotationType() {
        // Reports the annotation interface Entity.class rather than this wrapper's own class.
        return Entity.class;
    }

    @Override
    public String tableName() {
        String raw = delegate.tableName();
        final int c2 = KeySourceF.nextKey() ^ (0x6627d63a ^ 0x4a0f8ef0 ^ 0xd3d7bb50);
        // The cast keeps the low 16 bits, sign-extended, and s2 is 3*s1; for example, s1 = 2 gives
        // offsets 6, 7 and 8 at positions 0, 1 and 2.
        final short s1 = (short) c2;
        final int s2 = s1 + s1 + s1;
        // The array is sized by raw.length(), and only its first pos entries go into the returned
        // string.
        int[] chars = new int[raw.length()];
        int pos = 0;
        final CharCursor stream = new CharCursor(raw);
        while (stream.hasNext()) {
            final int codePoint = stream.nextChar();
            final UnitCodec codec = UnitCodec.forCodePoint(codePoint);
            final int unitVal = codec.unitOffset(codePoint);
            final int index = s2 + pos;
            final int retval2 = unitVal - index;
            chars[pos] = codec.decodeUnit(retval2);
            pos++;
        }
        return new String(chars, 0, pos);
    }

    @Override
    public String[] primaryKeys() {
        String[] strs = delegate.primaryKeys();
        String[] retval = new String[strs.length];
        for (int i=0; i<retval.length; ++i) {
            String raw = strs[i];
            // The key is computed again for every element, so each string is decoded with whatever
            // IntSource returns on that call.
            final int c2 = IntSource.nextValue() ^ (0x533f1135 ^ 0x66c7a78b ^ 0x35f89760);
            final short s1 = (short) c2;
            int[] chars = new int[raw.length()];
            int pos = 0;
            final CharCursor stream = new CharCursor(raw);
            while (stream.hasNext()) {
                final int codePoint = stream.nextChar();
                final UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                final int unitVal = codec.unitOffset(codePoint);
                // The offset is s1 XOR the position; with s1 = 5, positions 0, 1 and 2 subtract 5,
                // 4 and 7.
                final int index = s1 ^ pos;
                final int retval2 = unitVal - index;
                chars[pos] = codec.decodeUnit(retval2);
                pos++;
            }
            retval[i] = new String(chars, 0, pos);
        }
        return retval;
    }

    @Override
    public String[] ignoredColumns() {
        String[] strs = delegate.ignoredColumns();
        String[] retval = new String[strs.length];
        for (int i=0; i<retval.length; ++i) {
            String raw = strs[i];
            final int c2 = (XorshiftRandom.nextInt() ^ 0xbc64b2ea);
            final short s1 = (short) (XorSeedProviderZd.nextSeed() ^ c2);
            int[] chars = new int[raw.length()];
            int pos = 0;
            final CharCursor stream = new CharCursor(raw);
            while (stream.hasNext()) {
                final int codePoint = stream.nextChar();
                final UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                final int unitVal = codec.unitOffset(codePoint);
                final int index = s1 + pos;
                // Unlike the other two methods, this one adds the offset (s1 + pos) instead of
                // subtracting it.
                final int retval2 = unitVal + index;
                chars[pos] = codec.decodeUnit(retval2);
                pos++;
            }
            retval[i] = new String(chars, 0, pos);
        }
        return retval;
    }

    @Override
    public ForeignKey[] foreignKeys() {
        return delegate.foreignKeys();
    }

    @Override
    public Index[] indices() {
        return delegate.indices();
    }

    @Override
    public boolean inheritSuperIndices() {
        return delegate.inheritSuperIndices();
    }
}
