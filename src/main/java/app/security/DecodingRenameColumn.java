/*
 * Wraps a Room RenameColumn annotation and decodes its from-column, table and to-column names on
 * every call, with nothing cached. Each name is rebuilt code point by code point through
 * UnitCodec, shifted by an offset that depends on the position and on two short keys taken from
 * generators. The table and to-column names also mix in the shared KeyTable.keys array, indexed
 * cyclically by position.
 */
package app.security;

import androidx.room.RenameColumn;

public class DecodingRenameColumn implements RenameColumn {
    private RenameColumn delegate;

    public DecodingRenameColumn(RenameColumn delegate) {
        this.delegate = delegate;
    }

    @Override
    public Class annotationType() {
        return RenameColumn.class;
    }

    @Override
    public String fromColumnName() {
        String raw = delegate.fromColumnName();
        final short shortKey1 = (short) (TwisterRandom.nextInt() ^ (0x4a47d241 ^ 0x35890d5e ^ 0x80312470));
        final short shortKey2 = (short) (TwisterRandom.nextInt() ^ (0x5c5fe556 ^ 0x1f420aa5 ^ 0xbce258bf));
        int[] chars = new int[raw.length()];
        int idx = 0;
        {
            final CharCursor stream = new CharCursor(raw);
            while (stream.hasNext()) {
                final int codePoint = stream.nextChar();
                final UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                final int unitVal = codec.unitOffset(codePoint);
                final int pos = idx;
                // By Java precedence this is (pos * shortKey2) ^ shortKey1; with shortKey1 = 3 and
                // shortKey2 = 2, positions 0, 1 and 2 subtract 3, 1 and 7.
                chars[idx] = codec.decodeUnit(unitVal - (pos * shortKey2 ^ shortKey1));
                idx++;
            }
        }
        return new String(chars, 0, idx);
    }

    @Override
    public String tableName() {
        String raw = delegate.tableName();
        final int baseKey = XorshiftRandom.nextInt() ^ 0x439b5ccd;
        // shortKey mixes one KeySourceF value with an XorshiftRandom value, and a second
        // KeySourceF call supplies shortKey2, so the order of the generator calls shapes the key.
        final short shortKey = (short) (KeySourceF.nextKey() ^ baseKey);
        final int shortKey1 = shortKey;
        int rawKey = (KeySourceF.nextKey() ^ (0x91dc0ed ^ 0x28645d3e ^ 0xde8670c4));
        final short shortKey2 = (short) rawKey;
        int[] chars = new int[raw.length()];
        int idx = 0;
        {
            final CharCursor stream = new CharCursor(raw);
            while (stream.hasNext()) {
                final int codePoint = stream.nextChar();
                final UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                final int unitVal = codec.unitOffset(codePoint);
                final int pos = idx;
                // pos % keys.length cycles through KeyTable.keys, so names longer than the table
                // reuse its entries; an empty table would throw ArithmeticException here.
                chars[idx] = codec.decodeUnit(unitVal - (KeyTable.keys[pos % KeyTable.keys.length] ^ (shortKey1 + pos * shortKey2)));
                idx++;
            }
        }
        return new String(chars, 0, idx);
    }

    @Override
    public String toColumnName() {
        String raw = delegate.toColumnName();
        final int baseKey = XorShiftRandom.nextInt() ^ (0x163e2656 ^ 0xae3c2143);
        final short shortKey = (short) (XorShiftRandom.nextInt() ^ baseKey);
        final int shortKey1 = shortKey;
        int rawKey = (XorShiftRandom.nextInt() ^ (0x3054d475 ^ 0xcfab0127));
        final short shortKey2 = (short) rawKey;
        int[] chars = new int[raw.length()];
        int idx = 0;
        {
            final CharCursor stream = new CharCursor(raw);
            while (stream.hasNext()) {
                final int codePoint = stream.nextChar();
                final UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                final int unitVal = codec.unitOffset(codePoint);
                final int pos = idx;
                // Here the offset is added, and shortKey1 counts twice: the key entry XOR
                // (2*shortKey1 + pos*shortKey2).
                chars[idx] = codec.decodeUnit((KeyTable.keys[pos % KeyTable.keys.length] ^ ((shortKey1 + shortKey1) + pos * shortKey2)) + unitVal);
                idx++;
            }
        }
        return new String(chars, 0, idx);
    }
}
