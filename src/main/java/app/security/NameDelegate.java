package app.security;

import androidx.navigation.Navigator;

import java.lang.annotation.Annotation;

public class NameDelegate implements Navigator.Name {

    private Navigator.Name delegate;
    public NameDelegate(Navigator.Name delegate){
        this.delegate = delegate;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Navigator.Name.class;
    }

    @Override
    public String value() {
        String txt = delegate.value();
        int mask = MaskSeed.value() ^ 0xfbd4b1bd;
        short j = (short) (BaseSeed.value() ^ (0x16e29aaf ^ 0x7a7a0929 ^ 0x93674dbc));
        short k = (short) (BaseSeed.value() ^ mask);

        int[] myString = new int[txt.length()];
        int count = 0;
        for (CharCursor cc = new CharCursor(txt); cc.hasNext();) {
            int cp = cc.nextChar();
            UnitCodec codec = UnitCodec.forCodePoint(cp);
            int enc = codec.unitOffset(cp);
            myString[count] = codec.decodeUnit(enc - (j + count) + k);
            count++;
        }
        return new String(myString,0,count);
    }
}
