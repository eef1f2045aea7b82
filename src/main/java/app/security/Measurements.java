/*
 * Holds public numeric fields and a list of Packet elements, and reads and writes every field
 * through reflection, using class and field names rebuilt at run time from seed-keyed code point
 * shifts. The constructor assigns an empty list, its four arguments, a tag made from number and
 * type, and the constant 1. applyTo reads three stored values, masks one to 20 bits, and passes
 * them with value to four long-taking methods on the writer in a fixed order. hashCode folds
 * stored values and each element's result into a 31-based hash, and resolve passes this object to
 * a method on a Binding.
 */
package app.security;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Measurements {
    /**
     * All fields are public because every access below goes through getField, which only finds
     * public fields.
     */
    public long baseTime;
    public int rowCount;
    public long totalBytes;
    public ArrayList<Packet> items;
    public int width;
    public int height;
    public long offset;
    public long flags;

    // Every field is set through reflection, with class and field names decoded at run time.
    public Measurements(int id, int number, int type, long size) {
        // Each instance builds its own new list for the first reflective assignment.
        ArrayList list = new ArrayList();
        String className = CertificateLoader.decodeShifted("", (short) (SeedProviderV.seed() ^ 0xFFFFD1A5));
        String fieldName = ZipUtil.decodeRotated("", (short) (SeedProviderJ.seed() ^ 0x160F), (short) (SeedProviderJ.seed() ^ 0x2C8B));
        // Any Throwable from the class lookup, field lookup or assignment is caught and ignored,
        // so construction goes on and the target keeps its default value.
        try {
            Class<?> cls = Class.forName(className);
            // The condition is constant true, so only getField runs; it finds public fields,
            // including inherited ones, and throws if the name matches none.
            Field field = true ? cls.getField(fieldName) : cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(this, list);
        } catch (Throwable unused) {
        }
        String className2 = AppUtils.decodeShifted("", (short) (SeedProviderE.seed() ^ 0x2D34), (short) (SeedProviderE.seed() ^ 0x2476));
        short key = (short) (SeedProviderZ.seed() ^ 0x02EF);
        short step = (short) (SeedProviderZ.seed() ^ 0x30D8);
        // The array is sized by the string's UTF-16 length, which is never below its code point
        // count, so index i stays in bounds; new String then uses only the i filled entries.
        int[] iArr = new int["".length()];
        CodePointIterator codePointIterator = new CodePointIterator("");
        int i = 0;
        while (codePointIterator.hasNext()) {
            int codePoint = codePointIterator.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            // By precedence the subtracted amount is keys[i mod table length] XOR (i * step +
            // key); the table index wraps, so names longer than the table reuse entries from its
            // start.
            iArr[i] = decoder.encode(decoder.decode(codePoint) - (KeyTable.keys[i % KeyTable.keys.length] ^ i * step + key));
            i++;
        }
        String fieldName2 = new String(iArr, 0, i);
        // Autoboxed to Integer for Field.set, which unboxes it again, widening if needed, when the
        // target field is primitive.
        Object obj = id;
        try {
            Class<?> cls = Class.forName(className2);
            Field field = true ? cls.getField(fieldName2) : cls.getDeclaredField(fieldName2);
            field.setAccessible(true);
            // Field.set on this succeeds only for a field that this object's class or a superclass
            // declares.
            field.set(this, obj);
        } catch (Throwable unused) {
        }
        String className3 = DataUtils.decodeShifted("", (short) (SeedProviderX.seed() ^ 0x79EC), (short) (SeedProviderX.seed() ^ 0x4190));
        String fieldName3 = CertificateLoader.decodeRotated("", (short) (SeedProviderV.seed() ^ 0xFFFFC7E9));
        Object obj2 = number;
        try {
            Class<?> cls2 = Class.forName(className3);
            Field field2 = true ? cls2.getField(fieldName3) : cls2.getDeclaredField(fieldName3);
            field2.setAccessible(true);
            field2.set(this, obj2);
        } catch (Throwable unused2) {
        }
        String className4 = CipherUtils.decodeShifted("", (short) (XorKeyProviderQY.seed() ^ 0xFFFFF0BE));
        String fieldName4 = DataUtils.decodeRotated("", (short) (SeedProviderE.seed() ^ 0x19CF));
        Object obj3 = type;
        try {
            Class<?> cls3 = Class.forName(className4);
            Field field3 = true ? cls3.getField(fieldName4) : cls3.getDeclaredField(fieldName4);
            field3.setAccessible(true);
            field3.set(this, obj3);
        } catch (Throwable unused3) {
        }
        String className5 = NetworkHelper.decodeShifted("", (short) (XorKeyProviderQY.seed() ^ 0xFFFFF0F3), (short) (XorKeyProviderQY.seed() ^ 0xFFFFE5EF));
        String fieldName5 = CipherUtils.decodeRotated("", (short) (SeedProviderJ.seed() ^ 0x2C95));
        Object obj4 = size;
        try {
            Class<?> cls4 = Class.forName(className5);
            Field field4 = true ? cls4.getField(fieldName5) : cls4.getDeclaredField(fieldName5);
            field4.setAccessible(true);
            field4.set(this, obj4);
        } catch (Throwable unused4) {
        }
        // (number << 3) | type
        long tag = -1 - ((-1 - (number << 3)) & (-1 - type));
        short key2 = (short) (SeedProviderA.seed() ^ 0xFFFFE90F);
        int[] iArr2 = new int["".length()];
        CodePointIterator codePointIterator2 = new CodePointIterator("");
        int i2 = 0;
        while (codePointIterator2.hasNext()) {
            int codePoint2 = codePointIterator2.next();
            CharDecoder decoder2 = CharDecoder.forCodePoint(codePoint2);
            // Each code point moves down by key2 + key2 + its index, so the shift grows by one per
            // position.
            iArr2[i2] = decoder2.encode(decoder2.decode(codePoint2) - ((key2 + key2) + i2));
            i2++;
        }
        String className6 = new String(iArr2, 0, i2);
        String fieldName6 = SigningUtils.decodeShifted("", (short) (SeedProviderJ.seed() ^ 0x7EB5), (short) (SeedProviderJ.seed() ^ 0x630B));
        Object obj5 = tag;
        try {
            Class<?> cls5 = Class.forName(className6);
            Field field5 = true ? cls5.getField(fieldName6) : cls5.getDeclaredField(fieldName6);
            field5.setAccessible(true);
            field5.set(this, obj5);
        } catch (Throwable unused5) {
        }
        String className7 = ByteUtils.decodeShifted("", (short) (SeedProviderE.seed() ^ 0x5208));
        String fieldName7 = CryptoUtils.decodeShifted("", (short) (SeedProviderX.seed() ^ 0x5615));
        // A constant 1 boxed as Long, assigned reflectively like the values above.
        Object obj6 = 1L;
        try {
            Class<?> cls6 = Class.forName(className7);
            Field field6 = true ? cls6.getField(fieldName7) : cls6.getDeclaredField(fieldName7);
            field6.setAccessible(true);
            field6.set(this, obj6);
        } catch (Throwable unused6) {
        }
    }

    public void applyTo(PacketWriter output, long value) throws IOException {
        try {
            // nameKey is mixed with a second seed below to form the second key of the class-name
            // decode.
            int nameKey = SeedProviderJ.seed() ^ 0xFBD4DE31;
            String className = ZipUtil.decodeShifted("", (short) (SeedProviderN.seed() ^ 0xFFFFB528), (short) (SeedProviderN.seed() ^ nameKey));
            String fieldName = DataUtils.decodeShifted("", (short) (SeedProviderX.seed() ^ 0x2A28), (short) (SeedProviderX.seed() ^ 0x47DA));
            Object obj = null;
            try {
                Class<?> cls = Class.forName(className);
                Field field = true ? cls.getField(fieldName) : cls.getDeclaredField(fieldName);
                field.setAccessible(true);
                obj = field.get(this);
            } catch (Throwable unused) {
            }
            // If the reflective read failed, obj is still null and this unboxing throws
            // NullPointerException, which rethrow passes on to the caller.
            long longValue = ((Long) obj).longValue();
            short key = (short) (SeedProviderV.seed() ^ 0xFFFFC9D8);
            int[] iArr = new int["".length()];
            CodePointIterator codePointIterator = new CodePointIterator("");
            int i = 0;
            while (codePointIterator.hasNext()) {
                int codePoint = codePointIterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                iArr[i] = decoder.encode(decoder.decode(codePoint) - (KeyTable.keys[i % KeyTable.keys.length] ^ key + i));
                i++;
            }
            // The method is looked up by decoded name with a single long parameter and invoked on
            // output, so output must be an instance of the decoded class or invoke throws
            // IllegalArgumentException.
            Method method = Class.forName(new String(iArr, 0, i)).getMethod(CipherUtils.decodeShifted("", (short) (SeedProviderN.seed() ^ 0xFFFFA219)), new Class[]{Long.TYPE});
            Object[] objArr = {Long.valueOf(longValue)};
            try {
                method.setAccessible(true);
                method.invoke(output, objArr);
            } catch (InvocationTargetException e) {
                // Unwrapping the cause lets the callee's own exception, such as an IOException,
                // reach the caller instead of the reflective wrapper.
                throw e.getCause();
            }
            String className2 = DataUtils.decodeRotated("", (short) (SeedProviderV.seed() ^ 0xFFFFA1EC));
            String fieldName2 = NetworkHelper.decodeShifted("", (short) (SeedProviderV.seed() ^ 0xFFFFDCC9), (short) (SeedProviderV.seed() ^ 0xFFFFDD1A));
            Object obj2 = null;
            try {
                Class<?> cls2 = Class.forName(className2);
                Field field2 = true ? cls2.getField(fieldName2) : cls2.getDeclaredField(fieldName2);
                field2.setAccessible(true);
                obj2 = field2.get(this);
            } catch (Throwable unused2) {
            }
            // The stored Integer is widened to long to match the long parameter of the next call.
            long longValue2 = ((Integer) obj2).longValue();
            short key2 = (short) (SeedProviderE.seed() ^ 0x7970);
            int[] iArr2 = new int["".length()];
            CodePointIterator codePointIterator2 = new CodePointIterator("");
            int i2 = 0;
            while (codePointIterator2.hasNext()) {
                int codePoint2 = codePointIterator2.next();
                CharDecoder decoder2 = CharDecoder.forCodePoint(codePoint2);
                // Here the shift for position i2 is key2 + key2 + i2, added rather than
                // subtracted.
                iArr2[i2] = decoder2.encode(key2 + key2 + i2 + decoder2.decode(codePoint2));
                i2++;
            }
            Class<?> cls3 = Class.forName(new String(iArr2, 0, i2));
            Object[] objArr2 = {Long.valueOf(longValue2)};
            short key3 = (short) (XorKeyProviderQY.seed() ^ 0xFFFFAFBF);
            int[] iArr3 = new int["".length()];
            CodePointIterator codePointIterator3 = new CodePointIterator("");
            int i3 = 0;
            while (codePointIterator3.hasNext()) {
                int codePoint3 = codePointIterator3.next();
                CharDecoder decoder3 = CharDecoder.forCodePoint(codePoint3);
                iArr3[i3] = decoder3.encode(decoder3.decode(codePoint3) - ((key3 + key3) + i3));
                i3++;
            }
            Method method2 = cls3.getMethod(new String(iArr3, 0, i3), new Class[]{Long.TYPE});
            try {
                method2.setAccessible(true);
                method2.invoke(output, objArr2);
            } catch (InvocationTargetException e2) {
                throw e2.getCause();
            }
            // The third call passes the caller's value unchanged; the four calls run in this
            // order, and reordering them changes what output receives.
            Method method3 = Class.forName(SigningUtils.decodeShifted("", (short) (SeedProviderA.seed() ^ 0xFFFFE6E5), (short) (SeedProviderA.seed() ^ 0xFFFFB967))).getMethod(ByteUtils.decodeShifted("", (short) (SeedProviderJ.seed() ^ 0x7C1F)), new Class[]{Long.TYPE});
            try {
                method3.setAccessible(true);
                method3.invoke(output, new Object[]{Long.valueOf(value)});
            } catch (InvocationTargetException e3) {
                throw e3.getCause();
            }
            String className3 = CryptoUtils.decodeShifted("", (short) (SeedProviderV.seed() ^ 0xFFFF887E));
            String fieldName3 = SigningUtils.decodeRotated("", (short) (SeedProviderN.seed() ^ 0xFFFFC87E), (short) (SeedProviderN.seed() ^ 0xFFFF8903));
            Object obj3 = null;
            try {
                Class<?> cls4 = Class.forName(className3);
                Field field3 = true ? cls4.getField(fieldName3) : cls4.getDeclaredField(fieldName3);
                field3.setAccessible(true);
                obj3 = field3.get(this);
            } catch (Throwable unused3) {
            }
            long longValue3 = ((Long) obj3).longValue();
            // (a + mask) - (a | mask) equals a & mask, because a + mask = (a | mask) + (a & mask);
            // for a = 0x123456 it gives 0x223455 - 0x1FFFFF = 0x23456.
            long mask = 0xFFFFFL;
            Class<?> cls5 = Class.forName(ByteSocketUtils.decodeShifted("", (short) (SeedProviderE.seed() ^ 0x3CE1), (short) (SeedProviderE.seed() ^ 0x1312)));
            // keeps the low 20 bits
            Object[] objArr4 = {Long.valueOf((longValue3 + mask) - (longValue3 | mask))};
            short key4 = (short) (SeedProviderE.seed() ^ 0x0144);
            int[] iArr4 = new int["".length()];
            CodePointIterator codePointIterator4 = new CodePointIterator("");
            int i4 = 0;
            while (codePointIterator4.hasNext()) {
                int codePoint4 = codePointIterator4.next();
                CharDecoder decoder4 = CharDecoder.forCodePoint(codePoint4);
                iArr4[i4] = decoder4.encode(key4 + i4 + decoder4.decode(codePoint4));
                i4++;
            }
            Method method4 = cls5.getMethod(new String(iArr4, 0, i4), new Class[]{Long.TYPE});
            try {
                method4.setAccessible(true);
                method4.invoke(output, objArr4);
            } catch (InvocationTargetException e4) {
                throw e4.getCause();
            }
        } catch (Throwable undeclared) {
            // Every Throwable, checked or not, leaves through rethrow unchanged, which lets this
            // method declare only IOException.
            throw rethrow(undeclared);
        }
    }

    @Override
    public int hashCode() {
        try {
            // Starts from 7 * 31 = 217; each step adds a value and multiplies by 31, with int
            // overflow wrapping silently. For reads of 1, 2 and 3, then a long 4, then a long
            // 0x500000000 and no elements, the steps give 218 * 31 = 6758, 6760 * 31 = 209560,
            // 209563 * 31 = 6496453, 6496457 * 31 = 201390167, then + 5 = 201390172.
            int i = 7 * 31;
            String className = ByteUtils.decodeRotated("", (short) (SeedProviderA.seed() ^ 0xFFFF875B));
            String fieldName = CertificateLoader.decodeShifted("", (short) (SeedProviderE.seed() ^ 0x58E4));
            Object obj = null;
            try {
                Class<?> cls = Class.forName(className);
                Field field = true ? cls.getField(fieldName) : cls.getDeclaredField(fieldName);
                field.setAccessible(true);
                obj = field.get(this);
            } catch (Throwable unused) {
            }
            int intValue = (i + ((Integer) obj).intValue()) * 31;
            short key = (short) (SeedProviderA.seed() ^ 0xFFFFC870);
            short offsetKey = (short) (SeedProviderA.seed() ^ 0xFFFF94D4);
            int[] iArr = new int["".length()];
            CodePointIterator codePointIterator = new CodePointIterator("");
            int i2 = 0;
            while (codePointIterator.hasNext()) {
                int codePoint = codePointIterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                // By precedence this is decode - (key + i2) + offsetKey, so each code point moves
                // down by key + i2 and back up by offsetKey.
                iArr[i2] = decoder.encode(decoder.decode(codePoint) - (key + i2) + offsetKey);
                i2++;
            }
            String className2 = new String(iArr, 0, i2);
            short key2 = (short) (SeedProviderA.seed() ^ 0xFFFFA9CA);
            short step = (short) (SeedProviderA.seed() ^ 0xFFFFC952);
            int[] iArr2 = new int["".length()];
            CodePointIterator codePointIterator2 = new CodePointIterator("");
            int i3 = 0;
            while (codePointIterator2.hasNext()) {
                int codePoint2 = codePointIterator2.next();
                CharDecoder decoder2 = CharDecoder.forCodePoint(codePoint2);
                // The shift is (i3 * step) XOR key2, since * binds tighter than ^.
                iArr2[i3] = decoder2.encode(decoder2.decode(codePoint2) - (i3 * step ^ key2));
                i3++;
            }
            String fieldName2 = new String(iArr2, 0, i3);
            Object obj2 = null;
            try {
                Class<?> cls2 = Class.forName(className2);
                Field field2 = true ? cls2.getField(fieldName2) : cls2.getDeclaredField(fieldName2);
                field2.setAccessible(true);
                obj2 = field2.get(this);
            } catch (Throwable unused2) {
            }
            int intValue2 = (intValue + ((Integer) obj2).intValue()) * 31;
            String className3 = ZipUtil.decodeShifted("", (short) (SeedProviderN.seed() ^ 0xFFFFCE1A), (short) (SeedProviderN.seed() ^ 0xFFFFF613));
            String fieldName3 = DataUtils.decodeShifted("", (short) (SeedProviderZ.seed() ^ 0x5F0C), (short) (SeedProviderZ.seed() ^ 0x0CDD));
            Object obj3 = null;
            try {
                Class<?> cls3 = Class.forName(className3);
                Field field3 = true ? cls3.getField(fieldName3) : cls3.getDeclaredField(fieldName3);
                field3.setAccessible(true);
                obj3 = field3.get(this);
            } catch (Throwable unused3) {
            }
            int intValue3 = (intValue2 + ((Integer) obj3).intValue()) * 31;
            String className4 = CertificateLoader.decodeRotated("", (short) (SeedProviderE.seed() ^ 0x45FE));
            short key3 = (short) (SeedProviderX.seed() ^ 0x277F);
            int[] iArr3 = new int["".length()];
            CodePointIterator codePointIterator3 = new CodePointIterator("");
            int i4 = 0;
            while (codePointIterator3.hasNext()) {
                int codePoint3 = codePointIterator3.next();
                CharDecoder decoder3 = CharDecoder.forCodePoint(codePoint3);
                int decoded = decoder3.decode(codePoint3);
                // Here the table entry is XORed with key3 + key3 + i4 and added, not subtracted.
                iArr3[i4] = decoder3.encode((KeyTable.keys[i4 % KeyTable.keys.length] ^ key3 + key3 + i4) + decoded);
                i4++;
            }
            String fieldName4 = new String(iArr3, 0, i4);
            Object obj4 = null;
            try {
                Class<?> cls4 = Class.forName(className4);
                Field field4 = true ? cls4.getField(fieldName4) : cls4.getDeclaredField(fieldName4);
                field4.setAccessible(true);
                obj4 = field4.get(this);
            } catch (Throwable unused4) {
            }
            // The long is cast to int, so only its low 32 bits count.
            int intValue4 = (intValue3 + (int) ((Long) obj4).longValue()) * 31;
            String className5 = DataUtils.decodeRotated("", (short) (SeedProviderN.seed() ^ 0xFFFFB056));
            String fieldName5 = NetworkHelper.decodeShifted("", (short) (SeedProviderV.seed() ^ 0xFFFF9251), (short) (SeedProviderV.seed() ^ 0xFFFFADE5));
            Object obj5 = null;
            try {
                Class<?> cls5 = Class.forName(className5);
                Field field5 = true ? cls5.getField(fieldName5) : cls5.getDeclaredField(fieldName5);
                field5.setAccessible(true);
                obj5 = field5.get(this);
            } catch (Throwable unused5) {
            }
            // This value contributes only its high 32 bits through the unsigned shift, and it is
            // not multiplied by 31 here because the loop below does its own multiply.
            int result = intValue4 + ((int) (((Long) obj5).longValue() >>> 32));
            String className6 = CipherUtils.decodeRotated("", (short) (SeedProviderA.seed() ^ 0xFFFFF408));
            String fieldName6 = AppUtils.decodeRotated("", (short) (SeedProviderA.seed() ^ 0xFFFF8BF7));
            Object obj6 = null;
            try {
                Class<?> cls6 = Class.forName(className6);
                Field field6 = true ? cls6.getField(fieldName6) : cls6.getDeclaredField(fieldName6);
                field6.setAccessible(true);
                obj6 = field6.get(this);
            } catch (Throwable unused6) {
            }
            // The read value is cast unchecked to ArrayList<Packet>; a null from a failed read
            // throws NullPointerException when the loop starts, and each element's contribution
            // depends on its position in the list.
            for (Packet baseWriter : (ArrayList<Packet>) obj6) {
                int i5 = result * 31;
                Class<?> cls7 = Class.forName(SigningUtils.decodeShifted("", (short) (SeedProviderN.seed() ^ 0xFFFFC560), (short) (SeedProviderN.seed() ^ 0xFFFFAC98)));
                Class[] clsArr = new Class[0];
                Object[] objArr = new Object[0];
                // A no-argument method, looked up by decoded name, is called on each element and
                // must return an Integer for the cast below.
                Method method = cls7.getMethod(ByteUtils.decodeShifted("", (short) (SeedProviderA.seed() ^ 0xFFFFE9CE)), clsArr);
                Object obj7;
                try {
                    method.setAccessible(true);
                    obj7 = method.invoke(baseWriter, objArr);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Equivalent to result = result * 31 + element value; an empty list leaves result
                // unchanged.
                result = i5 + ((Integer) obj7).intValue();
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public Packet resolve(Binding binding) {
        try {
            short key = (short) (SeedProviderX.seed() ^ 0x6AC5);
            short offsetKey = (short) (SeedProviderX.seed() ^ 0x090E);
            int[] iArr = new int["".length()];
            CodePointIterator codePointIterator = new CodePointIterator("");
            int i = 0;
            while (codePointIterator.hasNext()) {
                int codePoint = codePointIterator.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                iArr[i] = decoder.encode(key + i + decoder.decode(codePoint) - offsetKey);
                i++;
            }
            // This is the class whose method is invoked on binding; binding must be an instance of
            // it for invoke to succeed.
            Class<?> cls = Class.forName(new String(iArr, 0, i));
            // The looked-up method takes one parameter of this decoded type, and this object is
            // passed as the argument.
            Class[] clsArr = {Class.forName(ByteSocketUtils.decodeShifted("", (short) (SeedProviderX.seed() ^ 0x389F), (short) (SeedProviderX.seed() ^ 0x006D)))};
            Object[] objArr = {this};
            // nameKey is XORed with another seed and truncated to short to give key2.
            int nameKey = SeedProviderJ.seed() ^ 0x042B6CD1;
            short key2 = (short) (SeedProviderZ.seed() ^ nameKey);
            int[] iArr2 = new int["".length()];
            CodePointIterator codePointIterator2 = new CodePointIterator("");
            int i2 = 0;
            while (codePointIterator2.hasNext()) {
                int codePoint2 = codePointIterator2.next();
                CharDecoder decoder2 = CharDecoder.forCodePoint(codePoint2);
                iArr2[i2] = decoder2.encode(key2 + i2 + decoder2.decode(codePoint2));
                i2++;
            }
            Method method = cls.getMethod(new String(iArr2, 0, i2), clsArr);
            Object obj;
            try {
                method.setAccessible(true);
                obj = method.invoke(binding, objArr);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The result is cast to BoundWriter, which throws ClassCastException if the invoked
            // method returns another type; null passes through.
            return (BoundWriter) obj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable leaves unchanged
        // whatever its type; the declared RuntimeException return lets callers write throw
        // rethrow(x), so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
