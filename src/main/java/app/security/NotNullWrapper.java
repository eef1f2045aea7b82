package app.security;

import org.jetbrains.annotations.NotNull;

public class NotNullWrapper implements NotNull {
    private NotNull delegate;

    public NotNullWrapper(NotNull delegate) {
        this.delegate = delegate;
    }

    @Override public Class annotationType() {
        return NotNull.class;
    }

    @Override public Class exception() {
        return delegate.exception();
    }

    @Override public String value() {
        String st = delegate.value();
        int seedMask = SeedProviderE.seed() ^ (0x7ec540da ^ 0x10811d04);
        short short1 = (short) (SeedProviderX.seed() ^ seedMask);
        short short2 = (short) (SeedProviderX.seed() ^ (0x70f98917 ^ 0x75f2bc4d ^ 0x50b1e44));
        int[] codepoints = new int[st.length()];
        int index = 0;
        CodePointIterator itr = new CodePointIterator(st);
        while (itr.hasNext()) {
            int codepoint = itr.next();
            CharDecoder cur = CharDecoder.forCodePoint(codepoint);
            codepoints[index] = cur.mapChar(cur.offset(codepoint)
                    - ((short2 * index + short1) ^ KeyTable.keys[index % KeyTable.keys.length]));
            index++;
        }
        return new String(codepoints, 0, index);
    }
}
