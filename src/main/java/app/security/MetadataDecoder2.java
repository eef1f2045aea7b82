package app.security;

import kotlin.coroutines.jvm.internal.DebugMetadata;

// Wraps coroutine debug metadata and decodes its encoded string values on access.
public class MetadataDecoder2 implements DebugMetadata {
    private DebugMetadata delegate;

    public MetadataDecoder2(DebugMetadata delegate) {
        this.delegate = delegate;
    }

    @Override
    public Class annotationType() {
        // Reports DebugMetadata as its type, so callers treat the wrapper like the annotation it
        // wraps.
        return DebugMetadata.class;
    }

    @Override
    public String c() {
        String packed = delegate.c();
        // The key is recomputed on every call rather than cached, and the cast keeps only its low
        // 16 bits.
        short key = (short) (XorSeedProvider.next() ^ (0x427ff30e ^ 0x427f89de));
        // Only the first index entries become the String, so unused array slots never show up as
        // trailing characters.
        int[] chars = new int[packed.length()];
        CharCursor iterator = new CharCursor(packed);
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextChar();
            UnitCodec codec = UnitCodec.forCodePoint(codePoint);
            // Because index is part of the sum, one encoded unit decodes differently at each
            // position, and characters cannot be reordered.
            chars[index] = codec.decodeUnit(key + key + key + index + codec.unitOffset(codePoint));
            index++;
        }
        return new String(chars, 0, index);
    }

    @Override
    public String f() {
        String packed = delegate.f();
        int firstSeed = KeySource.next() ^ 0x6e446e46;
        short first = (short) (MaskSource.next() ^ firstSeed);
        short second = (short) (MaskSource.next() ^ (0x73f52804 ^ 0x73f5102c));
        int[] chars = new int[packed.length()];
        CharCursor iterator = new CharCursor(packed);
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextChar();
            UnitCodec codec = UnitCodec.forCodePoint(codePoint);
            // Here the key and position are subtracted from the unit, unlike the additions in c()
            // and m().
            chars[index] = codec.decodeUnit(codec.unitOffset(codePoint) - (first + index) - second);
            index++;
        }
        return new String(chars, 0, index);
    }

    @Override
    public int[] i() {
        // The int arrays and the version pass through unchanged; only string values are decoded.
        return delegate.i();
    }

    @Override
    public int[] l() {
        return delegate.l();
    }

    @Override
    public int[] nl() {
        return delegate.nl();
    }

    @Override
    public String m() {
        String packed = delegate.m();
        int seed = ShiftSource.next() ^ 0x8baeb824;
        short key = (short) (OffsetSource.next() ^ seed);
        int[] chars = new int[packed.length()];
        CharCursor iterator = new CharCursor(packed);
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextChar();
            UnitCodec codec = UnitCodec.forCodePoint(codePoint);
            chars[index] = codec.decodeUnit(key + key + index + codec.unitOffset(codePoint));
            index++;
        }
        return new String(chars, 0, index);
    }

    @Override
    public String[] n() {
        String[] packedValues = delegate.n();
        int length = packedValues.length;
        String[] decodedValues = new String[length];
        for (int i = 0; i < length; i++) {
            String packed = packedValues[i];
            // A new key is drawn for each element, so every array entry decodes with its own key.
            int seed = XorSeedProvider.next() ^ (0x5eca9903 ^ 0x125cfb8);
            short key = (short) (KeySource.next() ^ seed);
            int[] chars = new int[packed.length()];
            CharCursor cursor = new CharCursor(packed);
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                chars[index] = codec.decodeUnit(codec.unitOffset(codePoint) - (key + key + index));
                index++;
            }
            decodedValues[i] = new String(chars, 0, index);
        }
        return decodedValues;
    }

    @Override
    public String[] s() {
        String[] packedValues = delegate.s();
        int length = packedValues.length;
        String[] decodedValues = new String[length];
        for (int i = 0; i < length; i++) {
            String packed = packedValues[i];
            // There are three draws per element, in the order offset, stride, multiplier, and
            // multiplier depends on offset.
            int offset = TwisterRandom.nextInt() ^ 0x31896e26;
            short stride = (short) (TwisterRandom.nextInt() ^ (0x39b25b8b ^ 0x28716d9e ^ 0xee3cbc38));
            short multiplier = (short) (TwisterRandom.nextInt() ^ offset);
            int[] chars = new int[packed.length()];
            CharCursor cursor = new CharCursor(packed);
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                UnitCodec codec = UnitCodec.forCodePoint(codePoint);
                // In Java, * binds tighter than ^, so this is (index * multiplier) XOR stride,
                // added to the unit offset.
                chars[index] = codec.decodeUnit((index * multiplier ^ stride) + codec.unitOffset(codePoint));
                index++;
            }
            decodedValues[i] = new String(chars, 0, index);
        }
        return decodedValues;
    }

    @Override
    public int v() {
        return delegate.v();
    }
}
