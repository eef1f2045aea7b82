/*
 * Holds two strings that are stored and read through reflective field access instead of plain
 * assignments, with class and field names decoded at run time from generator keys. The constructor
 * writes value1 and value2, and getFirstValue and getSecondValue read them back, each decoding its
 * own names independently. Every reflection failure is silently swallowed, so a failed write
 * leaves its field null and a failed read returns null.
 */
package app.security;

import java.lang.reflect.Field;

// Both string fields are written and read through reflection.
public class ReflectiveStringHolder {

    private String firstValue;
    private String secondValue;
    final FieldRegistry owner;

    public ReflectiveStringHolder(FieldRegistry owner, final String value1, final String value2) {
        this.owner = owner;
        int load = XorshiftRandom.nextInt() ^ 0x439b0ba0;
        final short s1 = (short) (XorshiftRandom.nextInt() ^ load);
        final short s2 = (short) (XorshiftRandom.nextInt() ^ (0x7cca16c2 ^ 0x39c80c36 ^ 0xbafd867b));
        String className = ZipUtils.decryptString("", s1, s2);

        int s26 = KeySourceEB.nextKey() ^ (0x47c2452c ^ 0x47c26fad);
        final short s27 = (short) s26;
        final int s28 = KeySourceEB.nextKey() ^ (0x7230ee95 ^ 0x7230f23e);
        final short s29 = (short) s28;
        String rawStr2 = "";
        int[] chars = new int[rawStr2.length()];
        int idx = 0;
        {
            final CharCursor stream = new CharCursor(rawStr2);
            while (stream.hasNext()) {
                final int codePoint = stream.nextChar();
                final UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                final int unitVal = codec.unitOffset(codePoint);
                // The offset is s27 XOR (idx * s29); with s27 = 1 and s29 = 2, positions 0, 1 and
                // 2 subtract 1, 3 and 5.
                final int offset = s27 ^ (idx * s29);
                chars[idx] = codec.decodeUnit(unitVal - offset);
                idx++;
            }
        }
        String fieldName = new String(chars, 0, idx);
        try {
            Class cls = Class.forName(className);
            // declared is always false, so getDeclaredField is used: it finds fields of that exact
            // class, private ones included, but not inherited ones.
            boolean declared = (0 != 0);
            Field field = declared ? cls.getField(fieldName) : cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            // The named class must be this class or one of its superclasses, or set throws, the
            // exception is dropped and the value stays unset.
            field.set(this, value1);
        } catch (Throwable e) {
        }

        // The second write repeats the lookup with names decoded separately, and it runs even if
        // the first write failed.
        load = 0x2da96f6f ^ 0xd256dfb2;
        final short c3 = (short) (KeySourceF.nextKey() ^ load);
        load = 0x17f92e2 ^ 0x6f73e32f ^ 0x91f38a2b;
        final short c4 = (short) (KeySourceF.nextKey() ^ load);
        className = ZipUtils.decryptText("", c3, c4);
        final int c5 = IntSource.nextValue() ^ (0x4f375633 ^ 0x779f7ae6 ^ 0x38a83699);
        final short c6 = (short) c5;
        final int c7 = IntSource.nextValue() ^ (0x33077fe3 ^ 0x1a0aea46 ^ 0x290d93a0);
        final short c8 = (short) c7;
        fieldName = ByteTransforms.decodeWithKey("", c6, c8);
        try {
            Class cls = Class.forName(className);
            boolean declared = (0 != 0);
            Field field = declared ? cls.getField(fieldName) : cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(this, value2);
        } catch (Throwable e) {
        }
    }

    public String getFirstValue() {
        String className = CertificateLoader.decodeStringWithKey("", (short) (KeySourceF.nextKey() ^ (0x3c28fdb8 ^ 0xfd86849 ^ 0xcc0f0ae4)));
        int load = KeySourceXK.nextKey() ^ 0x338a03a6;
        final short s5 = (short) (IntSource.nextValue() ^ load);
        String fieldName = CryptoUtil.decodeChars("", s5);

        Object obj = null;
        try {
            Class cls = Class.forName(className);
            boolean declared = (0 != 0);
            Field f = declared ? cls.getField(fieldName) : cls.getDeclaredField(fieldName);
            f.setAccessible(true);
            // Any failure leaves obj null, so the getter returns null rather than throwing; a
            // field holding a non-String would make the cast below throw ClassCastException
            // outside the try.
            obj = f.get(this);
        } catch (Throwable e) {
        }
        return (String) obj;
    }

    public String getSecondValue() {
        String className = ByteTransforms.decodeString("", (short) (XorSeedProviderZd.nextSeed() ^ (0x6528a578 ^ 0x6528a102)));
        int s13 = IntSource.nextValue() ^ (0x7f1cf971 ^ 0x15fcfcd3 ^ 0x6ae045b0);
        final short s14 = (short) s13;
        int s15 = IntSource.nextValue() ^ (0x25d61781 ^ 0x25d67df0);
        final short s16 = (short) s15;
        // s17 is the sum of two sign-extended shorts, so it can fall outside the short range; each
        // unit is shifted down by pos + s17.
        final int s17 = s14 + s16;
        String s18 = "";
        int[] chars = new int[s18.length()];
        int pos = 0;
        final CharCursor stream = new CharCursor(s18);
        while (stream.hasNext()) {
            final int codePoint = stream.nextChar();
            final UnitCodec codec = UnitCodec.forCodePoint(codePoint);
            final int unitVal = codec.unitOffset(codePoint);
            int index = pos + s17;

            final int retval2 = unitVal - index;
            chars[pos] = codec.decodeUnit(retval2);
            pos++;
        }
        final String fieldName = new String(chars, 0, pos);
        Object obj = null;
        try {
            Class cls = Class.forName(className);
            boolean declared = (0 != 0);
            Field f = declared ? cls.getField(fieldName) : cls.getDeclaredField(fieldName);
            f.setAccessible(true);
            // As in getFirstValue, any lookup or access failure is swallowed and null is returned.
            obj = f.get(this);
        } catch (Throwable e) {
        }
        return (String) obj;
    }
}
