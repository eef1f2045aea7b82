/*
 * Implements the ChecksSdkIntAtLeast annotation by wrapping another instance. api, extension,
 * lambda and parameter are passed to it unchanged. codename is decoded character by character with
 * a seed-derived key before it is returned. annotationType always reports ChecksSdkIntAtLeast.
 */
package app.security;

import androidx.annotation.ChecksSdkIntAtLeast;

import java.lang.annotation.Annotation;

public class SdkIntAtLeastDelegate implements ChecksSdkIntAtLeast {

    /**
     * Every forwarding method dereferences this, so it must be non-null.
     */
    private ChecksSdkIntAtLeast delegate;

    public SdkIntAtLeastDelegate(ChecksSdkIntAtLeast delegate) {
        this.delegate = delegate;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ChecksSdkIntAtLeast.class;
    }

    @Override
    public int api() {
        return delegate.api();
    }

    @Override
    public String codename() {
        String k = delegate.codename();
        int seed = XorKeyProviderQY.seed() ^ 0xbc64955d;
        short key = (short) (SeedProviderE.seed() ^ seed);
        // The buffer is sized by the number of UTF-16 units, which is never fewer than the number
        // of code points written.
        int[] cBuf0 = new int[k.length()];
        CodePointIterator cIt0 = new CodePointIterator(k);
        int cBufPos0 = 0;
        while (cIt0.hasNext()) {
            int cp0 = cIt0.nextCodePoint();
            CharDecoder cDec0 = CharDecoder.forCodePoint(cp0);
            int cPos0 = cDec0.shiftOf(cp0);
            // Each character's shift is increased by the key XORed with its position, so equal
            // characters at different positions decode differently.
            cBuf0[cBufPos0] = cDec0.toChar((key ^ cBufPos0) + cPos0);
            ++cBufPos0;
        }
        return new String(cBuf0, 0, cBufPos0);
    }

    @Override
    public int extension() {
        return delegate.extension();
    }

    @Override
    public int lambda() {
        return delegate.lambda();
    }

    @Override
    public int parameter() {
        return delegate.parameter();
    }
}
