/*
 * A Packet that carries a time value. The constructor boxes millis as a Long and writes it into a
 * public field that it finds by a name decoded at run time. write reads two fields by reflection
 * and passes them, in order, to two public long-parameter methods called on the given
 * PacketWriter. Any throwable in write leaves through sneakyThrow without wrapping.
 */
package app.security;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TimedPacket extends Packet {

    /**
     * Public, so the getField lookups can reach it; no code here assigns it by this name.
     */
    public long value;

    public TimedPacket(PacketType src, long millis) {
        super(src);
        String c = CipherUtils.decodeWithKeyAlt("", (short) (SeedProviderV.seed() ^ (0x317d2ef0 ^ 0x791fb6a6 ^ 0xb79d3f9d)));
        String e = AppUtils.decodeString("", (short) (SeedProviderJ.seed() ^ (0x3bea26ad ^ 0x3bea318b)));
        Long h = millis;
        try {
            Class<?> target = Class.forName(c);
            Field j;
            // The condition is constant true, so getField is used; it finds only public fields,
            // including inherited ones.
            if (1 != 0) {
                j = target.getField(e);
            } else {
                j = target.getDeclaredField(e);
            }
            j.setAccessible(true);
            // Field.set unboxes the Long for a long field. Any failure is swallowed, and the field
            // then keeps its default.
            j.set(this, h);
        } catch (Throwable k) {
        }
    }

    @Override
    public void write(PacketWriter target) throws IOException {
        try {
            int seed = SeedProviderA.seed() ^ 0xb80241b4;
            String m1 = SigningUtils.decodeString("", (short) (SeedProviderA.seed() ^ (0x259287ee ^ 0x3977b2cf ^ 0xe31ae08c)),
                    (short) (SeedProviderA.seed() ^ seed));
            String m2 = ByteUtils.decodeShifted("", (short) (SeedProviderN.seed() ^ (0x356621dc ^ 0xca99d00a)));
            Object p = null;
            try {
                Class<?> n = Class.forName(m1);
                Field o;
                if (1 != 0) {
                    o = n.getField(m2);
                } else {
                    o = n.getDeclaredField(m2);
                }
                o.setAccessible(true);
                p = o.get(this);
            } catch (Throwable t) {
            }

            // The value must be an Integer: null or any other type throws here, and the exception
            // reaches sneakyThrow.
            long value2 = ((Integer) p).intValue();

            Class<?> b = Class.forName(CryptoUtils.decryptStringXor("", (short) (SeedProviderN.seed() ^ (0x23d2ecea ^ 0xdc2d1a79))));
            Class[] types = {long.class};
            Object[] args = {value2};
            Method r = b.getMethod(SigningUtils.decodeStringAlt("",
                    (short) (SeedProviderA.seed() ^ (0x49bb0bf1 ^ 0x6b3ac92b ^ 0xdd7e249e)),
                    (short) (SeedProviderA.seed() ^ (0x10ae44e ^ 0xfef53315))), types);
            try {
                r.setAccessible(true);
                // The method is called on the PacketWriter argument, not on this packet.
                r.invoke(target, args);
            } catch (InvocationTargetException t) {
                throw t.getCause();
            }

            String q = ByteSocketUtils.decodeString("", (short) (SeedProviderA.seed() ^ (0x24fc07d8 ^ 0x444b38d8 ^ 0x9f48cd07)),
                    (short) (SeedProviderA.seed() ^ (0x7e1e7b02 ^ 0x81e1e33e)));
            String q1 = CryptoUtils.decryptStringAdd("", (short) (SeedProviderN.seed() ^ (0x6973ac8f ^ 0x968c1df7)));
            Object k1 = null;
            try {
                Class<?> b1 = Class.forName(q);
                Field j1;
                if (1 != 0) {
                    j1 = b1.getField(q1);
                } else {
                    j1 = b1.getDeclaredField(q1);
                }
                j1.setAccessible(true);
                k1 = j1.get(this);
            } catch (Throwable t) {
            }

            // A null value, left when the lookup above fails, throws NullPointerException on
            // unboxing.
            long value1 = (Long) k1;

            short key12 = (short) (SeedProviderA.seed() ^ (0x54406d85 ^ 0x2de640ee ^ 0x8659e6de));
            int[] cBuf0 = new int["".length()];
            CodePointIterator cIt0 = new CodePointIterator("");
            int cBufPos0 = 0;
            while (cIt0.hasNext()) {
                int cp0 = cIt0.nextCodePoint();
                CharDecoder cDec0 = CharDecoder.forCodePoint(cp0);
                cBuf0[cBufPos0] = cDec0.toChar(cDec0.shiftOf(cp0) - (key12 ^ cBufPos0));
                ++cBufPos0;
            }
            Class<?> z2 = Class.forName(new String(cBuf0, 0, cBufPos0));
            Class[] types1 = {long.class};
            Object[] args1 = {value1};
            Method p2 = z2.getMethod(CertificateLoader.decodeShifted("", (short) (SeedProviderN.seed() ^ (0x9466441 ^ 0xf6b99750))), types1);
            try {
                p2.setAccessible(true);
                p2.invoke(target, args1);
                // This returns right after the second call, so the writer receives exactly these
                // two values, in this order.
                return;
            } catch (InvocationTargetException t) {
                throw t.getCause();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw statement exists only to satisfy the compiler,
            // and IOException and every other type pass through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it, bypassing checked-exception declarations.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is erased, so this cast checks nothing and any throwable, checked or
        // not, is thrown as it is.
        throw (T) thrown;
    }
}
