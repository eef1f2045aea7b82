/*
 * Keeps an integer in a public field and moves it in and out through reflection, with each class,
 * field and method name produced at run time by decoder helpers and key values. The constructor
 * calls a no-argument method on the given PacketType and stores the Integer it returns. hashCode
 * reads the stored value back as the hash. writeTo reads it, widens it to long and hands it to a
 * method taking one long on a PacketWriter. Field lookups swallow their failures, while failures
 * in class lookups, method lookups and invoked methods are rethrown unchecked through rethrow.
 */
package app.security;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class CountHolder {

    public int count;

    protected CountHolder(PacketType context) {
        try {
            // The class name is decoded with two shorts from DeviceKey, the second XORed with this
            // mask built from SessionKey; the short casts keep only the low 16 bits.
            int classMask = SessionKey.nextInt2() ^ (0xf00fb92 ^ 0x4c9bf800);
            Class<?> contextClass = Class.forName(NameDecoder.unmask("", (short) (DeviceKey.value() ^ (0x5a37b5f1 ^ 0x66981952 ^ 0xc35060f6)),
                    (short) (DeviceKey.value() ^ classMask)));
            // Empty type and argument arrays select and call a method with no parameters.
            Class[] paramTypes = new Class[0];
            Object[] args = new Object[0];
            int methodMask = ProcessKey.nextInt() ^ 0xb8020db9;
            Method method = contextClass.getMethod(PhraseDecoder.decode("", (short) (ProcessKey.nextInt() ^ (0x15c6ba6a ^ 0xea393730)),
                    (short) (ProcessKey.nextInt() ^ methodMask)), paramTypes);
            Object result;
            try {
                // setAccessible lets the call go through even when the method or its class is not
                // public.
                method.setAccessible(true);
                result = method.invoke(context, args);
            } catch (InvocationTargetException e) {
                // Unwrapping InvocationTargetException makes the method's own exception reach the
                // outer catch and then the caller.
                throw e.getCause();
            }
            // The result must be an Integer: null fails on unboxing with NullPointerException and
            // any other type with ClassCastException, and both are rethrown from the outer catch.
            int intValue = (Integer) result;
            String className = WordDecoder.decode("", (short) (InstallKey.nextInt() ^ (0x5e7b816a ^ 0xa1840d07)));
            short fieldKey = (short) (BuildKey.value() ^ (0x10dabe68 ^ 0x76d7a30c ^ 0x660d72de));
            // The array is sized to the source string's length, and the decoded length is taken
            // from the loop count rather than the array size.
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextOrd();
                UnitCodec codec = UnitCodec.forCodePoint(ch);
                // Each unit is decoded by subtracting the key XORed with its position from the
                // codec offset; for a key of 5 at position 2 the shift is 5 ^ 2 = 7.
                codes[length] = codec.decodeUnit(codec.unitOffset(ch) - (fieldKey ^ length));
                length++;
            }
            String fieldName = new String(codes, 0, length);
            Integer boxed = intValue;
            try {
                Class<?> c = Class.forName(className);
                Field field;
                // The condition is constant, so getField is the branch that runs; it finds only
                // public fields, including inherited ones.
                if (true) {
                    field = c.getField(fieldName);
                } else {
                    field = c.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                // Field.set unboxes the Integer for an int field; any lookup or set failure is
                // swallowed below and leaves the field unchanged.
                field.set(this, boxed);
            } catch (Throwable e) {
            }
        } catch (Throwable thrown) {
            // Any other failure, checked or not, leaves the constructor as the original throwable,
            // so no object is built.
            throw rethrow(thrown);
        }
    }

    @Override
    public int hashCode() {
        // Returns the stored integer itself as the hash, read back through a field found by name.
        short key1 = (short) (ProcessKey.nextInt() ^ (0x4ae1bee6 ^ 0xb51e67f8));
        short key2 = (short) (ProcessKey.nextInt() ^ (0x13685f6b ^ 0xec97dcc4));
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextOrd();
            UnitCodec codec = UnitCodec.forCodePoint(ch);
            int offset = codec.unitOffset(ch);
            // Because + and * bind tighter than ^, the shift is the table entry XOR (2·key1 +
            // position·key2); with key1 = 3 and key2 = 2 at position 1 that is entry ^ 8. The
            // modulo makes the table index wrap.
            codes[length] = codec.decodeUnit((KeyTable.keys[length % KeyTable.keys.length] ^ key1 + key1 + length * key2) + offset);
            length++;
        }
        String className = new String(codes, 0, length);
        String fieldName = CharDecoder.unmask("", (short) (StartupKey.value() ^ (0x323bce51 ^ 0x323bc8e3)));
        Object obj = null;
        try {
            Class<?> c = Class.forName(className);
            Field field;
            if (true) {
                field = c.getField(fieldName);
            } else {
                field = c.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            obj = field.get(this);
        } catch (Throwable e) {
        }
        // If the field lookup failed, obj is still null and unboxing it throws
        // NullPointerException to the caller.
        return (Integer) obj;
    }

    public void writeTo(PacketWriter target) throws IOException {
        try {
            String className = CharDecoder.decode("", (short) (InstallKey.nextInt() ^ (0x724d8f7f ^ 0x75e6117 ^ 0x8aec54c5)));
            int fieldMask = SeedKey.seedValue() ^ (0x7f61dab1 ^ 0x208eb2df);
            String fieldName = StringDecoder.unmask("", (short) (StartupKey.value() ^ (0x2bc818bb ^ 0x2bc83d46)), (short) (StartupKey.value() ^ fieldMask));
            Object obj = null;
            try {
                Class<?> c = Class.forName(className);
                Field field;
                if (true) {
                    field = c.getField(fieldName);
                } else {
                    field = c.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                obj = field.get(this);
            } catch (Throwable e) {
            }
            // The int is widened to long to match the long.class parameter type used in the method
            // lookup; a null obj fails here with NullPointerException, which is rethrown below.
            long countValue = ((Integer) obj).intValue();
            Class<?> targetClass = Class.forName(TextDecoder.unmask("", (short) (BuildKey.value() ^ (0x2dd7ddbf ^ 0x2dd7b46f)),
                    (short) (BuildKey.value() ^ (0x47f01577 ^ 0x47f065a3))));
            // getMethod needs an exact public match, so the primitive long type is used, not Long.
            Class[] paramTypes = {long.class};
            // The long is boxed into a Long, which invoke unboxes for the primitive parameter.
            Object[] args = {countValue};
            Method method = targetClass.getMethod(StringDecoder.decode("", (short) (SessionKey.nextInt2() ^ (0x59a62a3a ^ 0x5a338995 ^ 0xfc6a7dd0)),
                    (short) (SessionKey.nextInt2() ^ (0x53f171a3 ^ 0xac0ee72b))), paramTypes);
            try {
                method.setAccessible(true);
                method.invoke(target, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
