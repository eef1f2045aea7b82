/*
 * Holds a JSON document and builds the objects that work on it. Each constructor makes a
 * JSONObject and writes it into a field of this instance through reflection, using a class name
 * and field name decoded at run time. The other methods read the document back the same way.
 * getChild inserts an empty child object when one is absent and wraps the stored child in a
 * JsonSection. create hands the serialized text, the given measurements and a decoded label to a
 * constructor chosen by reflection. toString returns the document's text.
 */
package app.security;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON-backed configuration holding named {@link JsonSection}s.
 */
public class JsonConfig implements JsonBacked {

    /**
     * No statement in this class assigns this field by name.
     */
    private JSONObject data;

    /**
     * Starts from an empty JSONObject. Any failure while resolving or writing the reflected field
     * is swallowed, so this constructor does not throw from that block.
     */
    public JsonConfig() {
        JSONObject data = new JSONObject();
        // Each decode key mixes XOR constants with seed provider values, so changing one constant
        // or seed call alone changes the decoded name.
        String className = XorDecoder.decodeText("", (short) (SeedProviderN.seed() ^ (0x6f02ed19 ^ 0x721b6767 ^ 0xe2e66176)));
        int fieldKey = SeedProviderZ.seed() ^ (0xf3e99d9 ^ 0x50d19abf);
        String fieldName = StringCipher.decipher("", (short) (SeedProviderZ.seed() ^ fieldKey));
        try {
            Class<?> cls = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = cls.getField(fieldName);
            } else {
                field = cls.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            // The target object is this instance. Any exception here is ignored and leaves the
            // field unwritten.
            field.set(this, data);
        } catch (Throwable ignored) {
        }
    }

    /**
     * @param json JSON text; text that does not parse yields an empty object
     */
    public JsonConfig(final String json) {
        JSONObject data;
        // Only JSONException falls back to an empty object. Other exceptions from parsing
        // propagate out of the constructor.
        try {
            data = new JSONObject(json);
        } catch (final JSONException e) {
            data = new JSONObject();
        }
        // These two keys feed the class-name decoder, while the field name is decoded inline
        // below.
        int classKey1 = 0x34887d5 ^ 0x581f0d6f ^ 0xa4a81105;
        int classKey2 = 0x79ee1f8f ^ 0x8611ed47;
        String className = StringCodec.unscramble("", (short) (SeedProviderV.seed() ^ classKey1), (short) (SeedProviderV.seed() ^ classKey2));
        short base = (short) (SeedProviderV.seed() ^ (0x7740e4fc ^ 0xb9f2897 ^ 0x83207f69));
        short step = (short) (SeedProviderV.seed() ^ (0x7b216f21 ^ 0x4c717876 ^ 0xc8af940f));
        // Inline decode: for position i the subtracted shift is (i * step) ^ base, because
        // multiplication binds tighter than XOR. For example, at i = 3 it is (3 * step) ^ base.
        int[] codePoints = new int["".length()];
        CodePointIterator itr = new CodePointIterator("");
        int i = 0;
        while (itr.hasNext()) {
            int codePoint = itr.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[i] = decoder.toChar(decoder.offsetOf(codePoint) - (i * step ^ base));
            i++;
        }
        // The array is sized by UTF-16 length, which is at least the number of code points, so
        // only the first i entries are used.
        String fieldName = new String(codePoints, 0, i);
        try {
            Class<?> cls = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = cls.getField(fieldName);
            } else {
                field = cls.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            field.set(this, data);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Builds a Binding by reflectively constructing a class whose name is decoded at run time. The
     * constructor receives the measurements, a decoded label and this config's JSON text, in that
     * order. The instance is cast to FieldWriter, so the constructed class must implement it.
     */
    @Override
    public Binding create(
            final Measurements measurements)
            throws
            ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchMethodException {
        // Every Throwable, checked or not, is rethrown unchanged through sneakyThrow, so callers
        // can receive exceptions beyond the declared list.
        try {
            final FieldWriter newFW;

            String className = OSMixin.decodeOSString("", (short) (SeedProviderN.seed() ^ (0x26e0c3e0 ^ 0xd91f0e17)));
            int fieldKey = SeedProviderE.seed() ^ 0x6e446669;
            String fieldName = PlatformUtils.decodePlatformString("", (short) (SeedProviderJ.seed() ^ fieldKey));
            Object data$ = null;
            try {
                Class<?> cls = Class.forName(className);
                Field field;
                if (0 != 0) {
                    field = cls.getField(fieldName);
                } else {
                    field = cls.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                // Reads the document through a reflected field of this instance. If the lookup
                // fails, data$ keeps its null start value.
                data$ = field.get(this);
            } catch (Throwable ignored) {
            }
            // The document is serialized here and passed on as a String. The new object therefore
            // gets text fixed at this moment, not the live JSONObject.
            final String json = ((JSONObject) data$).toString();
            final String label = SigningUtils.decodeString("",
                    (short) (SeedProviderE.seed() ^ (0x3f24bc93 ^ 0x700ca22a ^ 0x4f287e51)),
                    (short) (SeedProviderE.seed() ^ (0x7790bddb ^ 0x35398f4c ^ 0x42a950f1)));

            short classNameKey = (short) (SeedProviderZ.seed() ^ (0x2add0a7 ^ 0x2ad9e5f));
            int[] classNameChars = new int["".length()];
            CodePointIterator classNameItr = new CodePointIterator("");
            int i = 0;
            while (classNameItr.hasNext()) {
                int codePoint = classNameItr.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                // The shift for position i is classNameKey + i, computed in int. For example, at i
                // = 4 the subtracted amount is classNameKey + 4.
                classNameChars[i] = decoder.toChar(decoder.offsetOf(codePoint) - (classNameKey + i));
                i++;
            }
            String newFWCls = new String(classNameChars, 0, i);
            final Class<?> newFWClass = Class.forName(newFWCls);

            short paramKey = (short) (SeedProviderE.seed() ^ (0x19bf1edc ^ 0x7e79b87d ^ 0x67c6ed68));
            int[] paramChars = new int["".length()];
            CodePointIterator paramItr = new CodePointIterator("");
            int j = 0;
            while (paramItr.hasNext()) {
                int codePoint = paramItr.next();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                // Unlike the class-name decode above, this loop adds (paramKey ^ j) to the offset
                // instead of subtracting it.
                paramChars[j] = decoder.toChar((paramKey ^ j) + decoder.offsetOf(codePoint));
                j++;
            }
            // The three types must match the argument order below, since getConstructor looks for
            // a constructor with exactly this parameter list.
            Class<?>[] newFWCtorParamTypes = new Class<?>[]{
                    Class.forName(new String(paramChars, 0, j)),
                    Class.forName(SigningUtils.decodeStringAlt("", (short)(XorKeyProvider.seed()^(0xafe9f6d^0x67dc258b^0x92dd0bf3)), (short)(XorKeyProvider.seed()^(0x242d5af9^0x4467a58e^0x9fb54ff9)))),
                    Class.forName(ByteSocketUtils.decodeString("", (short)(SeedProviderE.seed()^(0x7106c687^0x7106bb89)), (short)(SeedProviderE.seed()^(0xbfb5103^0x259ccf3^0x9a2e164)))),
            };
            Object[] newFWCtorParams = new Object[]{
                    measurements,
                    label,
                    json,
            };
            // getConstructor finds only public constructors. A missing one throws
            // NoSuchMethodException, which reaches the caller through the outer catch.
            Constructor<?> newFWCtor = newFWClass.getConstructor(newFWCtorParamTypes);
            try {
                newFWCtor.setAccessible(1337 >= 1337);
                // InvocationTargetException is unwrapped, so the caller sees the constructor's own
                // exception rather than the reflection wrapper.
                newFW = (FieldWriter) newFWCtor.newInstance(newFWCtorParams);
            } catch (final InvocationTargetException ite) {
                throw ite.getCause();
            }
            return newFW;
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a JsonSection for the child object stored under handle.toString(). When that key is
     * absent, an empty object is inserted first, so a first call for a new handle yields a section
     * around an empty object. Handles whose toString results are equal share one child.
     */
    public JsonSection getChild(final ConfigHandle handle) {
        int classKey = XorKeyProvider.seed() ^ (0x5c97345b ^ 0xe0f3eb3b);
        String className = StringCodec.decode("", (short) (SeedProviderJ.seed() ^ classKey), (short) (SeedProviderJ.seed() ^ (0x46f07cb4 ^ 0x46f05897)));
        String fieldName = TextCodec.decodeWithKeys("", (short) (XorKeyProvider.seed() ^ (0x4189a04f ^ 0x4c9282bf ^ 0xf2e4e6b3)),
                (short) (XorKeyProvider.seed() ^ (0x266c4c8e ^ 0x669d084e ^ 0xbf0eddfa)));
        Object objs = null;
        try {
            Class<?> cls = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = cls.getField(fieldName);
            } else {
                field = cls.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            objs = field.get(this);
        } catch (Throwable ignored) {
        }

        // The presence test and the later get both use handle.toString() as the key, so they must
        // agree on the same string.
        if (!((JSONObject) objs).has(handle.toString())) {
            final JSONObject obj = new JSONObject();

            String itemClassName = StringCipher.decode("", (short) (SeedProviderZ.seed() ^ (0x48fc0c46 ^ 0x26e83532 ^ 0x6e14358a)));
            String itemFieldName = OSMixin.decodeString("", (short) (SeedProviderJ.seed() ^ (0x58369ed6 ^ 0x439d5903 ^ 0x1bab9a98)));
            Object item = null;
            try {
                Class<?> cls = Class.forName(itemClassName);
                Field field;
                if (0 != 0) {
                    field = cls.getField(itemFieldName);
                } else {
                    field = cls.getDeclaredField(itemFieldName);
                }
                field.setAccessible(true);
                item = field.get(this);
            } catch (Throwable ignored) {
            }
            // A JSONException from put is ignored, and the get below then determines the result.
            try {
                ((JSONObject) item).put(handle.toString(), obj);
            } catch (final JSONException ignored) {
            }
        }

        int objsKey = 0x75d550b3 ^ 0x8a2aa657;
        String objsClassName = TextCodec.decode("", (short) (SeedProviderN.seed() ^ objsKey));
        String objsFieldName = NameCodec.decode("", (short) (SeedProviderV.seed() ^ (0x54e62b15 ^ 0x78a829ec ^ 0xd3b1a355)),
                (short) (SeedProviderV.seed() ^ (0x2fcad1e7 ^ 0x2366369 ^ 0xd2030626)));
        Object objs$ = null;
        try {
            Class<?> cls = Class.forName(objsClassName);
            Field field;
            if (0 != 0) {
                field = cls.getField(objsFieldName);
            } else {
                field = cls.getDeclaredField(objsFieldName);
            }
            field.setAccessible(true);
            objs$ = field.get(this);
        } catch (Throwable ignored) {
        }
        // get throws JSONException for a missing key, which makes this method return null. A value
        // that is not a JSONObject fails the cast with ClassCastException, which is not caught
        // here.
        try {
            final JSONObject obj = (JSONObject) ((JSONObject) objs$).get(handle.toString());
            // The object passed in is the value returned by get, not a copy.
            return new JsonSection(this, obj);
        } catch (final JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Reads the document through a reflected field, as the other methods do, and returns its
        // compact JSON text.
        int classKey = SeedProviderX.seed() ^ 0x338a61ee;
        String className = CryptoUtils.decryptString("", (short) (SeedProviderX.seed() ^ classKey));
        int fieldKey = SeedProviderX.seed() ^ (0x581812ab ^ 0x6b9213d2);
        String fieldName = XorDecoder.decodeText("", (short) (SeedProviderX.seed() ^ fieldKey));
        Object data$ = null;
        try {
            Class<?> cls = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = cls.getField(fieldName);
            } else {
                field = cls.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            data$ = field.get(this);
        } catch (Throwable ignored) {
        }
        return ((JSONObject) data$).toString();
    }

    /* rethrows any Throwable without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to the type variable is erased, so nothing is checked at run time and a checked
        // exception passes through undeclared. The RuntimeException return type lets callers write
        // throw sneakyThrow(...), although the method never returns normally.
        throw (T) thrown;
    }
}
