/*
 * Base for packets that carry an int type code. The constructor gets the code from the given
 * PacketType by calling a no-argument method found by reflection, then stores it in a public field
 * located through runtime-computed class and field names. hashCode and write read an int field
 * located the same way; write widens it to long and passes it to a writer method that takes a
 * long. Failures outside the field lookups are rethrown unwrapped through sneakyThrow.
 */
package app.security;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class Packet {
    public int type;

    protected Packet(PacketType packetType) {
        try {
            short shift = (short) (MixKey.get() ^ (0x5a37b5f1 ^ 0x66981952 ^ 0x3caf9895));
            int[] chars = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Subtracts the table entry XOR (shift + position), since ^ binds looser than +.
                chars[length] = codec.encode(codec.decode(codePoint) - (KeyTable.values[length % KeyTable.values.length] ^ shift + length));
                length++;
            }
            Class<?> typeClass = Class.forName(new String(chars, 0, length));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            int methodKey = SaltKey.get() ^ (0xf00fb92 ^ 0xb3640426);
            // An empty parameter list selects a public no-argument method. A null packetType makes
            // invoke throw NullPointerException, which the outer catch rethrows.
            Method getter = typeClass.getMethod(StringFolder.unmask("", (short) (MixKey.get() ^ methodKey)), parameterTypes);
            Object result;
            try {
                getter.setAccessible(true);
                result = getter.invoke(packetType, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The cast and the unboxing need the method to return a non-null Integer, otherwise
            // they throw.
            int intValue = (Integer) result;
            String ownerClassName = StringTwister.unmask("", (short) (MixKey.get() ^ (0x595fa58 ^ 0x595860f)));
            String fieldName = StringWeaver.decode("", (short) (SeedKey.get() ^ (0x6433cf5a ^ 0x9bcc531c)),
                    (short) (SeedKey.get() ^ (0x660d1d64 ^ 0x561ee455 ^ 0xcfec209b)));
            Integer integer = intValue;
            try {
                Class<?> ownerClass = Class.forName(ownerClassName);
                Field field;
                if (1 != 0) {
                    field = ownerClass.getField(fieldName);
                } else {
                    field = ownerClass.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                // A failed lookup or set is swallowed, so the field keeps its default value.
                field.set(this, integer);
            } catch (Throwable ignored) {}
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public int hashCode() {
        int classKey = MixKey.get() ^ 0xa0108433;
        String ownerClassName = StringShifter.decode("", (short) (TwistKey.get() ^ classKey));
        int fieldKey = BlendKey.get() ^ (0x59a62a3a ^ 0x37e26e5c);
        String fieldName = StringSwapper.unmask("", (short) (MixKey.get() ^ fieldKey), (short) (MixKey.get() ^ (0x79791a0c ^ 0x797933f1)));
        Object value = null;
        try {
            Class<?> ownerClass = Class.forName(ownerClassName);
            Field field;
            if (1 != 0) {
                field = ownerClass.getField(fieldName);
            } else {
                field = ownerClass.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            value = field.get(this);
        } catch (Throwable ignored) {}
        // Unboxing throws NullPointerException if the lookup failed and value stayed null.
        return (Integer) value;
    }

    public void write(PacketWriter writer) throws IOException {
        try {
            String ownerClassName = StringFolder.decode("", (short) (TwistKey.get() ^ (0x72e1c813 ^ 0x8d1e2dac)));
            String fieldName = StringScrambler.unmask("", (short) (OffsetKey.get() ^ (0x724d8f7f ^ 0x724d9d16)));
            Object value = null;
            try {
                Class<?> ownerClass = Class.forName(ownerClassName);
                Field field;
                if (1 != 0) {
                    field = ownerClass.getField(fieldName);
                } else {
                    field = ownerClass.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                value = field.get(this);
            } catch (Throwable ignored) {}
            // Widens the int to long so it matches the long.class parameter type used in the
            // getMethod call below.
            long typeValue = ((Integer) value).intValue();
            short mask = (short) (TwistKey.get() ^ (0x3cd69fa2 ^ 0x6ad24beb ^ 0xa9fb2908));
            short step = (short) (TwistKey.get() ^ (0x5d8401ff ^ 0xa27bf67f));
            int[] chars = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Adds (position * step) XOR mask, since * binds tighter than ^. For example, step
                // 2 and mask 1 at position 3 add 6 ^ 1 = 7.
                chars[length] = codec.encode((length * step ^ mask) + codec.decode(codePoint));
                length++;
            }
            Class<?> writerClass = Class.forName(new String(chars, 0, length));
            Class[] parameterTypes = {long.class};
            Object[] arguments = {typeValue};
            Method writeLong = writerClass.getMethod(StringFlipper.decode("", (short) (OffsetKey.get() ^ (0x18459c55 ^ 0x1845c385))), parameterTypes);
            try {
                writeLong.setAccessible(true);
                writeLong.invoke(writer, arguments);
                return;
            } catch (InvocationTargetException e) {
                // Rethrows what the writer method threw instead of the reflective wrapper.
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable propagates even when it is a
        // checked exception.
        throw (T) thrown;
    }
}
