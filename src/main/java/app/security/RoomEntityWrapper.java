package app.security;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

public class RoomEntityWrapper implements Entity {
    private Entity delegate;

    public RoomEntityWrapper(Entity delegate) {
        this.delegate = delegate;
    }

    @Override public Class annotationType() {
        return Entity.class;
    }

    @Override public ForeignKey[] foreignKeys() {
        return delegate.foreignKeys();
    }

    @Override public String[] ignoredColumns() {
        String[] decode = delegate.ignoredColumns();
        int l1 = decode.length;
        String[] retVal = new String[l1];
        for (int i2 = 0; i2 < l1; i2++) {
            String st = decode[i2];
            short short1 = (short) (SeedProviderZ.seed() ^ (0x16e29aaf ^ 0x7a7a0929 ^ 0x6c98b980));
            int[] codepoints = new int[st.length()];
            int index = 0;
            CodePointIterator itr = new CodePointIterator(st);
            while (itr.hasNext()) {
                int codepoint = itr.next();
                CharDecoder cur = CharDecoder.forCodePoint(codepoint);
                codepoints[index] = cur.mapChar(short1
                        + index
                        + cur.offset(codepoint));
                index++;
            }
            retVal[i2] = new String(codepoints, 0, index);
        }
        return retVal;
    }

    @Override public Index[] indices() {
        return delegate.indices();
    }

    @Override public boolean inheritSuperIndices() {
        return delegate.inheritSuperIndices();
    }

    @Override public String[] primaryKeys() {
        String[] decode = delegate.primaryKeys();
        int l2 = decode.length;
        String[] retVal = new String[l2];
        for (int i2 = 0; i2 < l2; i2++) {
            String st = decode[i2];
            int i = SeedProviderJ.seed() ^ 0x42b2936;
            short short1 = (short) (SeedProviderJ.seed() ^ i);
            int[] codepoints = new int[st.length()];
            int index = 0;
            CodePointIterator itr = new CodePointIterator(st);
            while (itr.hasNext()) {
                int codepoint = itr.next();
                CharDecoder cur = CharDecoder.forCodePoint(codepoint);
                codepoints[index] = cur.mapChar(cur.offset(codepoint)
                        - (short1 ^ index));
                index++;
            }
            retVal[i2] = new String(codepoints, 0, index);
        }
        return retVal;
    }

    @Override public String tableName() {
        String st = delegate.tableName();
        short short1 = (short) (SeedProviderV.seed() ^ (0x249dc050 ^ 0xdb6223ca));
        int[] codepoints = new int[st.length()];
        int index = 0;
        CodePointIterator itr = new CodePointIterator(st);
        while (itr.hasNext()) {
            int codepoint = itr.next();
            CharDecoder cur = CharDecoder.forCodePoint(codepoint);
            codepoints[index] = cur.mapChar(cur.offset(codepoint)
                    - (short1 + short1 + short1 + index));
            index++;
        }
        return new String(codepoints, 0, index);
    }
}
