/*
 * A Printer that remembers the most recent line it is given that starts with a computed prefix.
 * The constructor clears the stored line, println overwrites it on each match, and getLine returns
 * it. The line lives in a field that is reached only through reflection, with names built at
 * runtime.
 */
package yg;

import android.util.Printer;

import java.lang.reflect.Field;

public class LK implements Printer {

    // written and read through reflection under this name
    private String Xd;

    /**
     * Sets the stored line to null, so getLine returns null until println sees a matching line.
     */
    public LK() {
        int classKey = StepKey.value() ^ 0x439b0cac;
        int classKey1 = TwisterRandom.value() ^ 0x31891e82;
        String className = ZipUtils.decode("", (short)(TwisterRandom.value() ^ classKey), (short)(TwisterRandom.value() ^ classKey1));
        int fieldKey = MaskKey.value() ^ (0x1178d48 ^ 0x7546c5ec);
        String fieldName = MemberNameDecoderI.decodeVariant("", (short)(MaskKey.value() ^ fieldKey), (short)(MaskKey.value() ^ (0x60917ddf ^ 0x2087dd45 ^ 0xbfe929a0)));
        try{
            Class<?> owner = Class.forName(className);
            Field line = owner.getDeclaredField(fieldName);
            line.setAccessible(true);
            line.set(this, null);
        }catch (Throwable e){
        }
    }

    /**
     * Returns the last matching line, or null if none has arrived yet or the field lookup fails.
     */
    public String getLine() {
        int key = TwisterRandom.value() ^ (0x7038735e ^ 0xbe4e8991);
        int step = TwisterRandom.value() ^ 0xce76f1ee;
        short offset = (short)(SaltKey.value() ^ key);
        short factor = (short)(SaltKey.value() ^ step);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while(cursor.hasNext()){
            int c = cursor.next();
            UnitCodec codec = UnitCodec.forChar(c);
            // Java binds + tighter than ^, so the table entry is XORed with index*factor+offset.
            // With offset 1, factor 2 and entry 4, index 1 yields 4^3=7 subtracted.
            chars[index] = codec.fromValue(codec.toValue(c) - (KeyTable.table[index % KeyTable.table.length] ^ index * factor + offset));
            index++;
        }
        String className = new String(chars, 0, index);
        int fieldKey = StepKey.value() ^ (0x7ac3e292 ^ 0x3958f164);
        String fieldName = ByteTransforms.decode("", (short)(StepKey.value() ^ fieldKey), (short)(StepKey.value() ^ (0x3d45ae36 ^ 0xc2ba2404)));
        Object line = null;
        try{
            Class<?> owner1 = Class.forName(className);
            Field line0 = owner1.getDeclaredField(fieldName);
            line0.setAccessible(true);
            line = line0.get(this);
        }catch (Throwable e){
        }
        return (String) line;
    }

    @Override
    public void println(String s) {
        // Lines without the prefix are ignored and keep the earlier match. A null s throws
        // NullPointerException here.
        if(s.startsWith(MethodNameDecoderZ.decode("", (short)(BaseKey.value() ^ (0x6a860766 ^ 0x1b05e966 ^ 0x7183a8d0))))) {
            String className = FieldNameDecoderY.decode("", (short)(SaltKey.value() ^ (0x5926862e ^ 0x5926ea80)));
            String fieldName = ByteTransforms.decodeVariant("", (short)(BaseKey.value() ^ (0x16a5c7c6 ^ 0x6556512e ^ 0x73f3ff8f)));
            try{
                Class<?> owner = Class.forName(className);
                Field line = owner.getDeclaredField(fieldName);
                line.setAccessible(true);
                line.set(this, s);
            }catch (Throwable e){
            }
        }
    }
}
