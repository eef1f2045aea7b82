/*
 * A Binding packet that carries two strings, a name and a tag. The constructor passes the packet
 * type read by loadContext to Binding, then stores both strings through reflective field lookups
 * whose class and field names are computed at runtime. write emits the name and then the tag after
 * Binding's own output, calling writer methods found by reflection. hashCode folds the same two
 * fields into Binding's hash, so it depends on the constructor's assignments having taken effect.
 */
package app.security;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FieldWriter extends Binding {
    public String name;
    public String tag;

    /**
     * loadContext is static because it runs as an argument to super(...), before this instance can
     * be used.
     */
    public FieldWriter(Measurements measurements, String name, String tag) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        super(measurements, loadContext());
        // Resolves the class that owns the name field; both keys are SaltKey mixed with constants
        // and truncated to 16 bits.
        String nameOwnerClassName = StringMixer.decode("", (short) (SaltKey.get() ^ (0x5f5c272b ^ 0x1e05d029 ^ 0xbea6068e)),
                (short) (SaltKey.get() ^ (0x7114b3f8 ^ 0x398344e6 ^ 0xb76858b3)));
        short nameShift = (short) (MaskKey.get() ^ (0x11e4d80f ^ 0x11e4bd3e));
        int[] nameChars = new int["".length()];
        CodePointIterator nameIterator = new CodePointIterator("");
        int nameLength = 0;
        while (nameIterator.hasNext()) {
            int codePoint = nameIterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code point moves up by nameShift plus its position, so shift 3 at position 2
            // adds 5.
            nameChars[nameLength] = codec.encode(nameShift + nameLength + codec.decode(codePoint));
            nameLength++;
        }
        String nameFieldName = new String(nameChars, 0, nameLength);
        // Both fields are assigned reflectively; failures are ignored.
        try {
            Class<?> ownerClass = Class.forName(nameOwnerClassName);
            Field field;
            if (1 != 0) {
                field = ownerClass.getField(nameFieldName);
            } else {
                field = ownerClass.getDeclaredField(nameFieldName);
            }
            // If the lookup or the set fails, the field keeps its default value, which is null for
            // a String.
            field.setAccessible(true);
            field.set(this, name);
        } catch (Throwable ignored) {}
        int tagKey = 0x43661a11 ^ 0xbc99d39f;
        short tagShift = (short) (SaltKey.get() ^ tagKey);
        int[] tagChars = new int["".length()];
        CodePointIterator tagIterator = new CodePointIterator("");
        int tagLength = 0;
        while (tagIterator.hasNext()) {
            int codePoint = tagIterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Subtracts tagShift XOR position. For example, shift 6 at position 1 removes 6 ^ 1 =
            // 7.
            tagChars[tagLength] = codec.encode(codec.decode(codePoint) - (tagShift ^ tagLength));
            tagLength++;
        }
        String tagOwnerClassName = new String(tagChars, 0, tagLength);
        String tagFieldName = StringRotator.decode("", (short) (SeedKey.get() ^ (0x729d84ab ^ 0x8d627af9)));
        try {
            Class<?> ownerClass = Class.forName(tagOwnerClassName);
            Field field;
            if (1 != 0) {
                field = ownerClass.getField(tagFieldName);
            } else {
                field = ownerClass.getDeclaredField(tagFieldName);
            }
            field.setAccessible(true);
            field.set(this, tag);
        } catch (Throwable ignored) {}
    }

    // Reads the packet type from a static field looked up by a decoded name; null if the lookup fails.
    private static PacketType loadContext() {
        int classKey = OffsetKey.get() ^ (0x1c4ee787 ^ 0x2fc4b515);
        String className = StringShifter.decode("", (short) (MaskKey.get() ^ classKey));
        int shiftKey = SeedKey.get() ^ (0x502c1349 ^ 0x9e5afbce);
        int offsetKey = OffsetKey.get() ^ 0x338a6634;
        short shift = (short) (OffsetKey.get() ^ shiftKey);
        short offset = (short) (OffsetKey.get() ^ offsetKey);
        int[] chars = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Adds shift - offset + position, with both shift and offset derived from OffsetKey.
            // For example, shift 9 and offset 4 at position 0 raise the value by 5.
            chars[length] = codec.encode(shift + length + codec.decode(codePoint) - offset);
            length++;
        }
        String fieldName = new String(chars, 0, length);
        Object context = null;
        try {
            Class<?> ownerClass = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = ownerClass.getField(fieldName);
            } else {
                field = ownerClass.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            // The receiver is null because the field is read as a static; if the field is an
            // instance field, the call throws and is caught.
            context = field.get(null);
        } catch (Throwable ignored) {}
        // The cast sits outside the try, so a value that is not a PacketType throws
        // ClassCastException out of the constructor.
        return (PacketType) context;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain: ((seed * 31 + Binding hash) * 31 + name hash) * 31 +
        // tag hash. Objects whose Binding hash, name and tag match therefore hash alike.
        int hash = ((0x2e9a17fe ^ 0xad15cc9 ^ 0x244b4b30) * 31 + super.hashCode()) * 31;
        int nameKey = MaskKey.get() ^ (0x4a102fff ^ 0x4e3b6a41);
        String nameOwnerClassName = StringSwapper.decode("", (short) (MaskKey.get() ^ nameKey), (short) (MaskKey.get() ^ (0x4e4c5b53 ^ 0x4a5eba4 ^ 0x4ae982fa)));
        String nameFieldName = StringFlipper.decode("", (short) (ShiftKey.get() ^ (0x39de73b8 ^ 0xc621a492)));
        Object nameValue = null;
        try {
            Class<?> ownerClass = Class.forName(nameOwnerClassName);
            Field field;
            if (1 != 0) {
                field = ownerClass.getField(nameFieldName);
            } else {
                field = ownerClass.getDeclaredField(nameFieldName);
            }
            field.setAccessible(true);
            nameValue = field.get(this);
        } catch (Throwable ignored) {}
        // The cast and the hashCode call need the lookup to yield a non-null String; if value
        // stayed null, this throws NullPointerException.
        int hashWithName = (hash + ((String) nameValue).hashCode()) * 31;
        String tagOwnerClassName = StringShifter.decode("", (short) (SeedKey.get() ^ (0x61590b93 ^ 0x9ea6ce07)));
        String tagFieldName = StringSwapper.unmask("", (short) (MixKey.get() ^ (0x57bd5e88 ^ 0x57bd762a)),
                (short) (MixKey.get() ^ (0x239a02b2 ^ 0x34c74e5f ^ 0x175d0204)));
        Object tagValue = null;
        try {
            Class<?> ownerClass = Class.forName(tagOwnerClassName);
            Field field;
            if (1 != 0) {
                field = ownerClass.getField(tagFieldName);
            } else {
                field = ownerClass.getDeclaredField(tagFieldName);
            }
            field.setAccessible(true);
            tagValue = field.get(this);
        } catch (Throwable ignored) {}
        // Applies the same non-null requirement to the tag value.
        return hashWithName + ((String) tagValue).hashCode();
    }

    @Override
    public void write(PacketWriter writer) throws IOException {
        // The whole body sits in one try, so any throwable, including the writer's own
        // IOException, leaves through sneakyThrow unwrapped.
        try {
            // Binding's part is written first, then the name, then the tag; this order fixes the
            // layout of the output.
            super.write(writer);
            int shiftKey = SeedKey.get() ^ (0x3edb3f78 ^ 0xf0adef2b);
            int offsetKey = SeedKey.get() ^ 0xce76a38e;
            short shift = (short) (MaskKey.get() ^ shiftKey);
            short offset = (short) (MaskKey.get() ^ offsetKey);
            int[] nameChars = new int["".length()];
            CodePointIterator nameIterator = new CodePointIterator("");
            int nameLength = 0;
            while (nameIterator.hasNext()) {
                int codePoint = nameIterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Subtracts shift + position and adds offset. For example, shift 4 and offset 1 at
                // position 2 give a net change of -5.
                nameChars[nameLength] = codec.encode(codec.decode(codePoint) - (shift + nameLength) + offset);
                nameLength++;
            }
            String nameOwnerClassName = new String(nameChars, 0, nameLength);
            int nameFieldKey = OffsetKey.get() ^ (0x42a3c422 ^ 0x7129a94c);
            String nameFieldName = StringScrambler.decode("", (short) (BlendKey.get() ^ (0x16b2521a ^ 0x29ad7ff9 ^ 0x3f1f1b26)), (short) (BlendKey.get() ^ nameFieldKey));
            Object nameValue = null;
            try {
                Class<?> ownerClass = Class.forName(nameOwnerClassName);
                Field field;
                if (1 != 0) {
                    field = ownerClass.getField(nameFieldName);
                } else {
                    field = ownerClass.getDeclaredField(nameFieldName);
                }
                field.setAccessible(true);
                nameValue = field.get(this);
            } catch (Throwable ignored) {}
            String nameText = (String) nameValue;
            // The writer class, the parameter type and the method name are all resolved at
            // runtime. getMethod finds only public methods, including inherited ones, so the
            // resolved method must be public.
            Class<?> writerClass = Class.forName(StringPermuter.decode("", (short) (MaskKey.get() ^ (0xc5619d1 ^ 0xc566d80)),
                    (short) (MaskKey.get() ^ (0x41604fbc ^ 0x41601a13))));
            Class[] nameParameterTypes = {Class.forName(StringTwister.decode("",
                    (short) (OffsetKey.get() ^ (0x2eabd868 ^ 0x2c08ce70 ^ 0x2a357b3)),
                    (short) (OffsetKey.get() ^ (0x3f270d29 ^ 0xcb0b359 ^ 0x3397fe65))))};
            Object[] nameArguments = {nameText};
            Method writeName = writerClass.getMethod(StringRotator.unmask("", (short) (SeedKey.get() ^ (0x44dbddf4 ^ 0xbb24371d))), nameParameterTypes);
            try {
                writeName.setAccessible(true);
                writeName.invoke(writer, nameArguments);
            } catch (InvocationTargetException e) {
                // Unwraps the exception so callers see what the writer method threw, such as an
                // IOException, rather than InvocationTargetException.
                throw e.getCause();
            }
            short tagShift = (short) (SaltKey.get() ^ (0x65523bbb ^ 0x17a9d627 ^ 0x8d04409b));
            int[] tagChars = new int["".length()];
            CodePointIterator tagIterator = new CodePointIterator("");
            int tagLength = 0;
            while (tagIterator.hasNext()) {
                int codePoint = tagIterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                int decoded = codec.decode(codePoint);
                // Since ^ binds looser than +, the amount added is the table entry XOR (2 *
                // tagShift + position). For example, entry 5 with tagShift 1 at position 0 adds 5
                // ^ 2 = 7.
                tagChars[tagLength] = codec.encode((KeyTable.values[tagLength % KeyTable.values.length] ^ tagShift + tagShift + tagLength) + decoded);
                tagLength++;
            }
            String tagOwnerClassName = new String(tagChars, 0, tagLength);
            String tagFieldName = StringTwister.unmask("", (short) (SaltKey.get() ^ (0x32863387 ^ 0xcd79ee75)));
            Object tagValue = null;
            try {
                Class<?> ownerClass = Class.forName(tagOwnerClassName);
                Field field;
                if (1 != 0) {
                    field = ownerClass.getField(tagFieldName);
                } else {
                    field = ownerClass.getDeclaredField(tagFieldName);
                }
                field.setAccessible(true);
                tagValue = field.get(this);
            } catch (Throwable ignored) {}
            String tagText = (String) tagValue;
            Class<?> tagWriterClass = Class.forName(StringWeaver.decode("", (short) (MaskKey.get() ^ (0x4b7d09f ^ 0x4b7c2c3)),
                    (short) (MaskKey.get() ^ (0x120c8cfc ^ 0x663f9c8d ^ 0x74336e9c))));
            Class[] tagParameterTypes = {Class.forName(StringFolder.decode("",
                    (short) (TwistKey.get() ^ (0x3fe9766d ^ 0x5f7c2726 ^ 0x9f6abcb2))))};
            Object[] tagArguments = {tagText};
            Method writeTag = tagWriterClass.getMethod(StringScrambler.unmask("", (short) (SeedKey.get() ^ (0x3189dc67 ^ 0x6cd6b413 ^ 0xa2a08b3b))), tagParameterTypes);
            try {
                writeTag.setAccessible(true);
                writeTag.invoke(writer, tagArguments);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this rethrows the original object unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e), which tells
        // the compiler the path ends.
        throw (T) thrown;
    }
}
