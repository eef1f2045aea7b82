package app.security;

import androidx.compose.runtime.snapshots.AutoboxingStateValueProperty;

/**
 * Wrapper for {@link AutoboxingStateValueProperty}.
 * Returns the delegate's property name in decoded form.
 */
public class PropertyNameWrapper implements androidx.compose.runtime.snapshots.AutoboxingStateValueProperty {

    private androidx.compose.runtime.snapshots.AutoboxingStateValueProperty delegate;

    public PropertyNameWrapper(androidx.compose.runtime.snapshots.AutoboxingStateValueProperty delegate) {
        this.delegate = delegate;
    }

    @Override
    public Class annotationType() {
        return androidx.compose.runtime.snapshots.AutoboxingStateValueProperty.class;
    }

    @Override
    public String preferredPropertyName() {
        String name = delegate.preferredPropertyName();
        short key = (short) (SeedProviderV.seed() ^ (0x1AD18B7B ^ 0xE52E1DB6));
        int[] out = new int[name.length()];
        CodePointIterator it = new CodePointIterator(name);
        int i = 0;
        while (it.hasNext()) {
            int encoded = it.next();
            CharDecoder dec = CharDecoder.of(encoded);
            int enc = dec.offsetOf(encoded);
            int shift = (KeyTable.table[i % KeyTable.table.length] ^ key + key + i);
            out[i++] = dec.decode(enc + shift);
        }
        return new String(out, 0, i);
    }
}
