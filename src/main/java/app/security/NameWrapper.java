package app.security;

import kotlin.jvm.JvmName;

/**
 * JvmName implementation
 */
public class NameWrapper implements JvmName {

    private JvmName delegate;

    public NameWrapper(JvmName delegate) {
        this.delegate = delegate;
    }

    @Override
    public Class annotationType() {
        return JvmName.class;
    }

    @Override
    public String name() {
        String name = delegate.name();

        short key = (short) (SeedProviderN.seed() ^ (0x192FD3FB ^ 0x72C8157C ^ 0x94184904));
        int[] out = new int[name.length()];
        CodePointIterator it = new CodePointIterator(name);
        int i = 0;
        while (it.hasNext()) {
            int encoded = it.next();
            CharDecoder dec = CharDecoder.of(encoded);
            int enc = dec.offsetOf(encoded);
            out[i] = dec.decode(enc - (key + i));
            i++;
        }
        return new String(out, 0, i);
    }
}
