package app.security;

import org.jetbrains.annotations.Nullable;

import java.lang.annotation.Annotation;

public class NullableDelegate implements Nullable {

    private Nullable delegate;

    public NullableDelegate(Nullable delegate){
        this.delegate = delegate;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Nullable.class;
    }

    @Override
    public String value() {
        String txt = delegate.value();
        int mask = OffsetSeed.value() ^ (0x7ec540da ^ 0x10810b20);
        short i = (short) (OffsetSeed.value() ^ mask);
        short j = (short) (OffsetSeed.value() ^ (0x70f98917 ^ 0x75f2bc4d ^ 0x50b28b7));
        int[] myString = new int[txt.length()];
        int count = 0;
        for (CharCursor cc = new CharCursor(txt); cc.hasNext();) {
            int cp = cc.nextChar();
            UnitCodec codec = UnitCodec.forCodePoint(cp);
            int enc = codec.unitOffset(cp);
            myString[count] = codec.decodeUnit((KeyTable.KEYS[count % KeyTable.KEYS.length] ^ i + i + count * j) + enc);
            count++;
        }

        return new String(myString, 0, count);
    }
}
