/*
 * Extends AbstractWriter, declares two public string fields, and fills, hashes and writes string
 * values through reflection, with each class, field, method and type name decoded at run time from
 * key values. The constructor passes the saved state and a static PacketType fetched by
 * loadInstance to the superclass. It then stores the type and exifDataType arguments in fields
 * looked up by name. hashCode folds a key-derived constant, the superclass hash and two
 * reflectively read strings together with the usual 31 multiplier. writeTo lets the superclass
 * write first, then hands two reflectively read strings to one-argument methods on the
 * PacketWriter, rethrowing failures unchecked.
 */
package app.security;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveRecord extends AbstractWriter {

    public String value;
    public String name;

    /**
     * Failures while storing either argument are swallowed, so construction can finish with a
     * target field still null.
     */
    public ReflectiveRecord(Measurements savedState, String type, String exifDataType) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        // loadInstance is static because nothing may run on this object before the superclass
        // call; it returns null if its own lookup fails.
        super(savedState, loadInstance());
        String typeClassName = SymbolDecoder.decode("", (short) (DeviceKey.value() ^ (0x5f5c272b ^ 0x1e05d029 ^ 0xbea644e9)));
        short typeKey = (short) (InstallKey.nextInt() ^ (0x7114b3f8 ^ 0x398344e6 ^ 0xb7686d13));
        int[] typeCodes = new int["".length()];
        CharCursor typeCursor = new CharCursor("");
        int typeLength = 0;
        while (typeCursor.hasNext()) {
            int ch = typeCursor.nextOrd();
            UnitCodec codec = UnitCodec.forCodePoint(ch);
            // Each unit's shift is the key XOR its position, added to the codec offset; a key of 6
            // at position 3 gives 6 ^ 3 = 5.
            typeCodes[typeLength] = codec.decodeUnit((typeKey ^ typeLength) + codec.unitOffset(ch));
            typeLength++;
        }
        String typeFieldName = new String(typeCodes, 0, typeLength);
        try {
            Class<?> c = Class.forName(typeClassName);
            Field field;
            if (true) {
                field = c.getField(typeFieldName);
            } else {
                field = c.getDeclaredField(typeFieldName);
            }
            field.setAccessible(true);
            // Field.set stores the type argument on this object.
            field.set(this, type);
        } catch (Throwable e) {
        }
        // Both masks are constants folded from XORs, and both keys start from the same SeedKey
        // value, so they differ only through these masks.
        int classMask1 = 0x11e4d80f ^ 0x11e489b4;
        int classMask2 = 0x43661a11 ^ 0x43661bf3;
        short classKey1 = (short) (SeedKey.seedValue() ^ classMask1);
        short classKey2 = (short) (SeedKey.seedValue() ^ classMask2);
        int[] classCodes = new int["".length()];
        CharCursor classCursor = new CharCursor("");
        int classLength = 0;
        while (classCursor.hasNext()) {
            int ch = classCursor.nextOrd();
            UnitCodec codec = UnitCodec.forCodePoint(ch);
            // The shift is classKey1 - classKey2 plus the position, so it rises by one per unit:
            // with keys 10 and 4 it is 6 at position 0 and 9 at position 3.
            classCodes[classLength] = codec.decodeUnit(classKey1 + classLength + codec.unitOffset(ch) - classKey2);
            classLength++;
        }
        String valueClassName = new String(classCodes, 0, classLength);
        short fieldKey1 = (short) (ProcessKey.nextInt() ^ (0x729d84ab ^ 0x8d620564));
        short fieldKey2 = (short) (ProcessKey.nextInt() ^ (0x3edb3f78 ^ 0xc124a612));
        int[] fieldCodes = new int["".length()];
        CharCursor fieldCursor = new CharCursor("");
        int fieldLength = 0;
        while (fieldCursor.hasNext()) {
            int ch = fieldCursor.nextOrd();
            UnitCodec codec = UnitCodec.forCodePoint(ch);
            // Here both keys are added to the codec offset, along with the position.
            fieldCodes[fieldLength] = codec.decodeUnit(fieldKey1 + fieldLength + codec.unitOffset(ch) + fieldKey2);
            fieldLength++;
        }
        String valueFieldName = new String(fieldCodes, 0, fieldLength);
        try {
            // Class.forName uses the decoded name; a missing class is swallowed just like a
            // missing field.
            Class<?> c = Class.forName(valueClassName);
            Field field;
            if (true) {
                field = c.getField(valueFieldName);
            } else {
                field = c.getDeclaredField(valueFieldName);
            }
            field.setAccessible(true);
            // The exifDataType argument is stored on this object the same way, and a failure
            // leaves the field as it was.
            field.set(this, exifDataType);
        } catch (Throwable e) {
        }
    }

    // Reads the static context instance passed to the superclass constructor.
    private static PacketType loadInstance() {
        int classMask = StartupKey.value() ^ (0x1c4ee787 ^ 0xd03b2b52);
        String className = TextDecoder.decode("", (short) (SessionKey.nextInt2() ^ classMask));
        int fieldMask1 = InstallKey.nextInt() ^ (0x502c1349 ^ 0x61a53c69);
        int fieldMask2 = StartupKey.value() ^ 0xcc75a6ab;
        // The field name takes two keys, both drawn from InstallKey but with different masks.
        String fieldName = NameDecoder.decode("", (short) (InstallKey.nextInt() ^ fieldMask1), (short) (InstallKey.nextInt() ^ fieldMask2));
        Object obj = null;
        try {
            Class<?> c = Class.forName(className);
            Field field;
            // The constant false selects getDeclaredField, which finds private fields of that
            // class but not inherited ones; setAccessible then opens a private field.
            if (false) {
                field = c.getField(fieldName);
            } else {
                field = c.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            // The null receiver works only for a static field; for an instance field the get
            // throws, the catch swallows it, and null is returned.
            obj = field.get(null);
        } catch (Throwable e) {
        }
        // A null obj casts to null without error, so callers receive null on any lookup failure; a
        // value of another type throws ClassCastException.
        return (PacketType) obj;
    }

    @Override
    public int hashCode() {
        // The hash starts from a key-derived constant, multiplied by 31, added to the superclass
        // hash and multiplied again; int overflow wraps silently.
        int result = ((BuildKey.value() ^ (0x2b37b242 ^ 0x2f1cbaad)) * 31 + super.hashCode()) * 31;
        int classMask = BuildKey.value() ^ 0x42b2a18;
        String className = TokenDecoder.decode("", (short) (RuntimeKey.value() ^ (0x6c66893b ^ 0x222ad268 ^ 0x4e4c406b)), (short) (RuntimeKey.value() ^ classMask));
        String fieldName = LabelDecoder.decode("", (short) (DeviceKey.value() ^ (0x61590b93 ^ 0x9ea68d91)));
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
        // The string read here must be non-null, or hashCode throws NullPointerException.
        result = (result + ((String) obj).hashCode()) * 31;
        String className2 = TextDecoder.decode("", (short) (BuildKey.value() ^ (0x57bd5e88 ^ 0x57bd5981)));
        short key1 = (short) (SeedKey.seedValue() ^ (0x239a02b2 ^ 0x34c74e5f ^ 0x175d5d29));
        short key2 = (short) (SeedKey.seedValue() ^ (0x14204a5e ^ 0x14204f17));
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextOrd();
            UnitCodec codec = UnitCodec.forCodePoint(ch);
            // Multiplication binds tighter than ^, so the shift is (position·key2) XOR key1; at
            // position 0 it is key1 alone.
            codes[length] = codec.decodeUnit((length * key2 ^ key1) + codec.unitOffset(ch));
            length++;
        }
        String fieldName2 = new String(codes, 0, length);
        Object obj2 = null;
        try {
            Class<?> c = Class.forName(className2);
            Field field;
            if (true) {
                field = c.getField(fieldName2);
            } else {
                field = c.getDeclaredField(fieldName2);
            }
            field.setAccessible(true);
            obj2 = field.get(this);
        } catch (Throwable e) {
        }
        // The final result is ((c·31 + super)·31 + h1)·31 + h2, the usual 31-based combination of
        // the parts.
        return result + ((String) obj2).hashCode();
    }

    @Override
    public void writeTo(PacketWriter target) throws IOException {
        try {
            // The superclass output comes first, so these two strings follow it in the target.
            super.writeTo(target);
            int classMask = InstallKey.nextInt() ^ 0x3189499d;
            String className = WordDecoder.decode("", (short) (SessionKey.nextInt2() ^ classMask));
            short fieldKey = (short) (StartupKey.value() ^ (0x16b2521a ^ 0x29ad7ff9 ^ 0x3f1f073e));
            int[] fieldCodes = new int["".length()];
            CharCursor fieldCursor = new CharCursor("");
            int fieldLength = 0;
            while (fieldCursor.hasNext()) {
                int ch = fieldCursor.nextOrd();
                UnitCodec codec = UnitCodec.forCodePoint(ch);
                // This subtracts the key XOR the position, where the constructor's first
                // field-name decode adds it.
                fieldCodes[fieldLength] = codec.decodeUnit(codec.unitOffset(ch) - (fieldKey ^ fieldLength));
                fieldLength++;
            }
            String fieldName = new String(fieldCodes, 0, fieldLength);
            Object valueObj = null;
            try {
                Class<?> c = Class.forName(className);
                Field field;
                if (true) {
                    field = c.getField(fieldName);
                } else {
                    field = c.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                valueObj = field.get(this);
            } catch (Throwable e) {
            }
            // A failed lookup leaves valueText null, and it is still passed to the method below.
            String valueText = (String) valueObj;
            Class<?> targetClass = Class.forName(CharDecoder.decode("",
                    (short) (SeedKey.seedValue() ^ (0x35edd0aa ^ 0x774e1488 ^ 0x42a3b8a8))));
            // The single parameter type is filled from a class name decoded in the loop below, so
            // getMethod matches a method taking exactly that type.
            Class[] paramTypes = new Class[1];
            short typeKey1 = (short) (BuildKey.value() ^ (0x62e1e7e9 ^ 0x4fef00b5 ^ 0x2d0eafee));
            short typeKey2 = (short) (BuildKey.value() ^ (0x2a31618 ^ 0x2c516fd0 ^ 0x2ef22742));
            int[] typeCodes = new int["".length()];
            CharCursor typeCursor = new CharCursor("");
            int typeLength = 0;
            while (typeCursor.hasNext()) {
                int ch = typeCursor.nextOrd();
                UnitCodec codec = UnitCodec.forCodePoint(ch);
                // The shift is typeKey2 - typeKey1 - position, so it falls by one per unit.
                typeCodes[typeLength] = codec.decodeUnit(codec.unitOffset(ch) - (typeKey1 + typeLength) + typeKey2);
                typeLength++;
            }
            paramTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
            Object[] args = {valueText};
            Method method = targetClass.getMethod(TextDecoder.unmask("", (short) (InstallKey.nextInt() ^ (0x36ce2a9f ^ 0xc93198ae)),
                    (short) (InstallKey.nextInt() ^ (0x61c44190 ^ 0xb7464d9 ^ 0x954fec1a))), paramTypes);
            try {
                method.setAccessible(true);
                // There is no return here, unlike after the second call, because the name write
                // still follows.
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The second string comes from a field on a class named through StringDecoder, read
            // from this object.
            String nameClassName = StringDecoder.decode("", (short) (BuildKey.value() ^ (0x72fbed9c ^ 0x30cdf00c ^ 0x42363660)),
                    (short) (BuildKey.value() ^ (0x543762db ^ 0x543724bf)));
            String nameFieldName = LiteralDecoder.decode("", (short) (StartupKey.value() ^ (0x4b7d09f ^ 0x40177ee7 ^ 0x44a0ab2d)),
                    (short) (StartupKey.value() ^ (0x120c8cfc ^ 0x663f9c8d ^ 0x74332001)));
            Object nameObj = null;
            try {
                Class<?> c = Class.forName(nameClassName);
                Field field;
                if (true) {
                    field = c.getField(nameFieldName);
                } else {
                    field = c.getDeclaredField(nameFieldName);
                }
                field.setAccessible(true);
                nameObj = field.get(this);
            } catch (Throwable e) {
            }
            String nameText = (String) nameObj;
            Class<?> targetClass2 = Class.forName(CharDecoder.unmask("", (short) (SessionKey.nextInt2() ^ (0x3fe9766d ^ 0x5f7c2726 ^ 0x9f6aeaad))));
            // The parameter type is resolved by Class.forName, and getMethod requires that exact
            // public signature.
            Class[] paramTypes2 = {Class.forName(LabelDecoder.unmask("",
                    (short) (BuildKey.value() ^ (0x3189dc67 ^ 0x6cd6b413 ^ 0x5d5f788e))))};
            Object[] args2 = {nameText};
            Method method2 = targetClass2.getMethod(LiteralDecoder.unmask("", (short) (InstallKey.nextInt() ^ (0x303cea90 ^ 0x1ea6fd6e ^ 0xd165c8ee))), paramTypes2);
            try {
                method2.setAccessible(true);
                method2.invoke(target, args2);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            // Lookup errors and exceptions from the invoked writer methods leave unchanged, so an
            // IOException thrown by a writer reaches the caller as itself.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
