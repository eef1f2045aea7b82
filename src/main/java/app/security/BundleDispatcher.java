/*
 * Holds a TelemetryRecorder and acts on a restored Bundle. The constructor writes the recorder
 * into a field that it finds by reflection from class and field names decoded at run time.
 * restoreState reads a boolean under a decoded key. When it is true, it reads two fields from this
 * object by reflection, records a decoded event on the first and passes the second to
 * IntegrityChecker.runVerification. Otherwise it calls IntegrityChecker.invokeInitializer.
 */
package app.security;

import android.os.Bundle;

import java.lang.reflect.Field;

public class BundleDispatcher implements BundleRestorable {

    /**
     * Package-private; the constructor never assigns it by its own name, only through the
     * reflective lookup.
     */
    TelemetryRecorder handler;

    public BundleDispatcher(TelemetryRecorder handler) {
        int seed1 = SeedProviderX.seed() ^ (0xa597bb9 ^ 0xc62cb4f1);
        int seed2 = XorKeyProviderQY.seed() ^ (0x2cf9b54d ^ 0x6f62b3bc);
        short key22 = (short) (SeedProviderV.seed() ^ seed1);
        short key23 = (short) (SeedProviderV.seed() ^ seed2);
        int[] cBuf0 = new int["".length()];
        CodePointIterator cIt0 = new CodePointIterator("");
        int cBufPos0 = 0;
        while (cIt0.hasNext()) {
            int cp0 = cIt0.nextCodePoint();
            CharDecoder cDec0 = CharDecoder.forCodePoint(cp0);
            // Multiplication binds tighter than XOR, so each character's shift is reduced by
            // (position * key23) ^ key22.
            cBuf0[cBufPos0] = cDec0.toChar(cDec0.shiftOf(cp0) - (cBufPos0 * key23 ^ key22));
            ++cBufPos0;
        }
        String name = new String(cBuf0, 0, cBufPos0);
        String name1 = TextDecoder.decode("", (short) (SeedProviderJ.seed() ^ (0x118b527c ^ 0x1f1f899b ^ 0xe9487a8)),
                (short) (SeedProviderJ.seed() ^ (0x58a17118 ^ 0x58a11e99)));
        // The handler field is assigned reflectively by its encoded name.
        try {
            Class<?> c = Class.forName(name);
            Field f;
            // The condition is constant false, so getDeclaredField is used; it finds a field of
            // any access declared on that class itself, but not an inherited one.
            if (0 != 0) {
                f = c.getField(name1);
            } else {
                f = c.getDeclaredField(name1);
            }
            // This lets set write a field that is not public.
            f.setAccessible(true);
            // Any failure, such as a missing class or field or a wrong value type, is swallowed by
            // the empty catch, so the object is built without the assignment.
            f.set(this, handler);
        } catch (Throwable cq) {
        }
    }

    @Override
    public void restoreState(Bundle state) {
        int seed = SeedProviderJ.seed() ^ (0x17c4bf68 ^ 0x13efaf84);
        short key23 = (short) (SeedProviderE.seed() ^ (0x23c588c7 ^ 0x23c5e8a0));
        short key24 = (short) (SeedProviderE.seed() ^ seed);
        int[] cBuf2 = new int["".length()];
        CodePointIterator cIt2 = new CodePointIterator("");
        int cBufPos2 = 0;
        while (cIt2.hasNext()) {
            int cp2 = cIt2.nextCodePoint();
            CharDecoder cDec2 = CharDecoder.forCodePoint(cp2);
            int cPos2 = cDec2.shiftOf(cp2);
            // The sum key23 + key23 + position * key24 is computed first and then XORed with a
            // KEYS entry; the index wraps modulo KEYS.length.
            cBuf2[cBufPos2] = cDec2.toChar((KeyTable.KEYS[cBufPos2 % KeyTable.KEYS.length] ^ key23 + key23 + cBufPos2 * key24) + cPos2);
            ++cBufPos2;
        }
        String k = new String(cBuf2, 0, cBufPos2);
        // Bundle.getBoolean gives false for a missing key, so a state without that entry takes the
        // invokeInitializer branch.
        if (state.getBoolean(k)) {
            String event = CertificateLoader.decodeKeyed("", (short) (SeedProviderZ.seed() ^ (0x72c443f ^ 0x72c1f76)));
            String className = CipherUtils.decodeWithKey("", (short) (SeedProviderJ.seed() ^ (0x273d2083 ^ 0x273d083e)));
            String fieldName = DataUtils.decodeString("", (short) (SeedProviderE.seed() ^ (0x39232393 ^ 0x39236128)));
            // If the reflective read fails, ob stays null and the recordEvent call below throws
            // NullPointerException.
            Object ob = null;
            try {
                Class<?> c = Class.forName(className);
                Field f;
                if (0 != 0) {
                    f = c.getField(fieldName);
                } else {
                    f = c.getDeclaredField(fieldName);
                }
                f.setAccessible(true);
                ob = f.get(this);
            } catch (Throwable t) {
            }

            ((TelemetryRecorder) ob).recordEvent(event);

            String className1 = NetworkHelper.decodeOffsetString("",
                    (short) (SeedProviderN.seed() ^ (0x347cb475 ^ 0x67ec4a52 ^ 0xac6f7167)),
                    (short) (SeedProviderN.seed() ^ (0x167e7e42 ^ 0xf1e1b10 ^ 0xe69fe99f)));
            String fieldName1 = CipherUtils.decodeWithKeyAlt("",
                    (short) (SeedProviderJ.seed() ^ (0x7dff4bc8 ^ 0x1e5cc241 ^ 0x63a3fc76)));
            // Like ob, this stays null when the lookup fails, and is passed on as null in that
            // case.
            Object ob1j = null;
            try {
                Class<?> b1f = Class.forName(className1);
                Field f1j;
                if (0 != 0) {
                    f1j = b1f.getField(fieldName1);
                } else {
                    f1j = b1f.getDeclaredField(fieldName1);
                }
                f1j.setAccessible(true);
                ob1j = f1j.get(this);
            } catch (Throwable tj) {
            }

            IntegrityChecker.runVerification((TelemetryRecorder) ob1j);

        } else {
            // This branch runs when the flag is false or absent, and then neither field is read.
            IntegrityChecker.invokeInitializer();
        }
    }
}
