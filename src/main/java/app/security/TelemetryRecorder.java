/*
 * Keeps a JSON tree of recorded events, keyed through a registry of checksums, and builds a
 * binding object from that tree on request. Each field is reached only through reflection, with
 * class and field names computed at runtime from seed and key providers. The constructor stores a
 * new CRC32, EntryRegistry and JSONObject into fields of this object. recordEvent computes a CRC32
 * over the event name, formats it into a lookup key and, if the registry has an entry for it,
 * ensures a child object under that entry's key. create serializes the JSON tree and passes it to
 * a three-argument constructor found by name.
 */
package app.security;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

public class TelemetryRecorder implements JsonBacked {
    /**
     * These fields have no initializers, and the constructor's reflective writes are the only
     * assignments to them in this class.
     */
    private CRC32 checksum;
    private EntryRegistry cache;
    private JSONObject json;

    public TelemetryRecorder() {
        // Every field is written reflectively, resolved by encoded class and field names.
        CRC32 crc = new CRC32();
        // Keys combine provider seeds with constants, so the decoded names depend on what the
        // providers return at call time.
        int checksumKey = SeedProviderN.seed() ^ 0x3189398b;
        String CRC32ClassName = SigningUtils.decode("", (short) (XorKeyProvider.key() ^ (0x58584a59 ^ 0x7f05a3d4 ^ 0xd8a20803)),
                (short) (XorKeyProvider.key() ^ checksumKey));
        int fieldKey = XorKeyProvider.key() ^ 0x439b6c7f;
        int fieldKey2 = SeedProviderE.seed() ^ (0x298c0b79 ^ 0xb837e81c);
        String CRC32FieldName = ByteSocketUtils.decode("", (short) (SeedProviderN.seed() ^ fieldKey), (short) (SeedProviderN.seed() ^ fieldKey2));
        try {
            Class<?> c = Class.forName(CRC32ClassName);
            Field declaredField;
            // The constant condition is false, so getDeclaredField is the branch taken, which also
            // finds private fields declared directly on the class.
            if (0 != 0) {
                declaredField = c.getField(CRC32FieldName);
            } else {
                declaredField = c.getDeclaredField(CRC32FieldName);
            }
            declaredField.setAccessible(true);
            // Any failure while resolving or writing the field is swallowed by the empty catch,
            // leaving that field null.
            declaredField.set(this, crc);
        } catch (Throwable th) {
        }
        // The same reflective write is repeated for the registry and then for the JSON object.
        EntryRegistry registry = new EntryRegistry();
        String registryClassName = CryptoUtils.decode("", (short) (SeedProviderV.seed() ^ (0x50724df1 ^ 0xaf8dcf73)));
        String registryFieldName = ByteUtils.decode("", (short) (SeedProviderV.seed() ^ (0x6fca4090 ^ 0x9035a68b)));
        try {
            Class<?> c2 = Class.forName(registryClassName);
            Field declaredField2;
            if (0 != 0) {
                declaredField2 = c2.getField(registryFieldName);
            } else {
                declaredField2 = c2.getDeclaredField(registryFieldName);
            }
            declaredField2.setAccessible(true);
            declaredField2.set(this, registry);
        } catch (Throwable th2) {
        }
        JSONObject jsonObject = new JSONObject();
        short a = (short) (SeedProviderA.seed() ^ (0x7d4507af ^ 0x82ba8bd9));
        int[] array = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
            // Each code point's mapped value is lowered by three times the key plus its position,
            // so the code point at index 2 drops by 3a + 2.
            array[index] = mapper.fromValue(mapper.toValue(codePoint) - (a + a + a + index));
            index++;
        }
        // Only the first index slots are used, because the array is sized by char count and a
        // supplementary code point fills one slot for two chars.
        String className = new String(array, 0, index);
        String str2 = ZipUtil.decode("", (short) (SeedProviderE.seed() ^ (0xecbc406 ^ 0xecba460)),
                (short) (SeedProviderE.seed() ^ (0x3174af10 ^ 0x3174e85c)));
        try {
            Class<?> c3 = Class.forName(className);
            Field declaredField3;
            if (0 != 0) {
                declaredField3 = c3.getField(str2);
            } else {
                declaredField3 = c3.getDeclaredField(str2);
            }
            declaredField3.setAccessible(true);
            declaredField3.set(this, jsonObject);
        } catch (Throwable th3) {
        }
    }

    @Override
    public Binding create(Measurements recordInfo) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException {
        // The body runs inside one catch-all, so every failure leaves through rethrow with its
        // original type.
        try {
            int classKey = SeedProviderE.seed() ^ (0x2cd677c3 ^ 0xbd6dcb36);
            int classKey2 = SeedProviderN.seed() ^ (0x5f6be8dc ^ 0x6ee2ee64);
            String className = ZipUtil.decode("", (short) (SeedProviderN.seed() ^ classKey), (short) (SeedProviderN.seed() ^ classKey2));
            int fieldKey = SeedProviderN.seed() ^ 0x31897be0;
            String str = AppUtils.decode("", (short) (SeedProviderV.seed() ^ fieldKey),
                    (short) (SeedProviderV.seed() ^ (0x4f97a13a ^ 0x7d51431e ^ 0xcd391eb6)));
            Object current = null;
            try {
                Class<?> c = Class.forName(className);
                Field declaredField;
                if (0 != 0) {
                    declaredField = c.getField(str);
                } else {
                    declaredField = c.getDeclaredField(str);
                }
                declaredField.setAccessible(true);
                current = declaredField.get(this);
            } catch (Throwable th) {
            }
            // If the reflective read failed, current is null and toString throws
            // NullPointerException, which the outer catch rethrows.
            String jsonString = ((JSONObject) current).toString();
            String recordName = ZipUtil.unscramble("",
                    (short) (SeedProviderJ.seed() ^ (0x7594193e ^ 0x249817ff ^ 0x510c1528)),
                    (short) (SeedProviderJ.seed() ^ (0x690a8881 ^ 0x6f135fe5 ^ 0x6198eb8)));
            Class<?> c2 = Class.forName(DataUtils.decode("", (short) (SeedProviderA.seed() ^ (0x20843744 ^ 0x992712b ^ 0xd6e9c300)),
                    (short) (SeedProviderA.seed() ^ (0x4452a6b5 ^ 0xbbad7efb))));
            // The XOR constant gives an array length of 3, matching the three arguments built
            // below.
            Class[] parameterTypes = new Class[0x7b17121c ^ 0x5250fa48 ^ 0x2947e857];
            parameterTypes[0] = Class.forName(CertificateLoader.decode("", (short) (SeedProviderJ.seed() ^ (0x353a5822 ^ 0x353a1982))));
            parameterTypes[1] = Class.forName(CipherUtils.decode("", (short) (XorKeyProvider.key() ^ (0x294239a ^ 0xfd6b9234))));
            parameterTypes[0x26dbbfe4 ^ 0x2de4b06a ^ 0xb3f0f8c] = Class.forName(DataUtils.unscramble("",
                    (short) (SeedProviderZ.seed() ^ (0x60458098 ^ 0x70c745f0 ^ 0x1082df2b))));
            Object[] arguments = new Object[0x338abdfa ^ 0x338abdf9];
            arguments[0] = recordInfo;
            arguments[1] = recordName;
            arguments[0x667ef74a ^ 0x667ef748] = jsonString;
            // getConstructor matches only a public constructor whose parameter types equal the
            // three resolved classes, in this order.
            Constructor<?> constructor = c2.getConstructor(parameterTypes);
            Object result;
            try {
                constructor.setAccessible(true);
                // InvocationTargetException is unwrapped so callers see the constructor's own
                // exception rather than the reflective wrapper.
                result = constructor.newInstance(arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The instance is cast to FieldWriter, so a constructed object of another type fails
            // here with ClassCastException.
            return (FieldWriter) result;
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword only satisfies the compiler's need for a
            // return or throw on this path.
            throw rethrow(undeclared);
        }
    }

    /**
     * Looks up name by checksum: an event whose formatted CRC32 is not a key in the registry is
     * ignored, otherwise the matching entry's key gets a JSON object and its value is ensured on
     * it.
     */
    public void recordEvent(String name) {
        String className = AppUtils.decode("", (short) (SeedProviderZ.seed() ^ (0x1666bf12 ^ 0x1666b526)),
                (short) (SeedProviderZ.seed() ^ (0x5be7b4c6 ^ 0x4ece23c8 ^ 0x1529ec4c)));
        String str2 = ZipUtil.unscramble("", (short) (SeedProviderX.seed() ^ (0x13870db7 ^ 0x1332fdf3 ^ 0xb5edfa)),
                (short) (SeedProviderX.seed() ^ (0x2c1140ff ^ 0x5d5841fb ^ 0x71492f4a)));
        Object m_field = null;
        try {
            Class<?> c = Class.forName(className);
            Field declaredField;
            if (0 != 0) {
                declaredField = c.getField(str2);
            } else {
                declaredField = c.getDeclaredField(str2);
            }
            declaredField.setAccessible(true);
            // The field read here is used as a CRC32 and fed the name's bytes in the platform
            // default charset.
            m_field = declaredField.get(this);
        } catch (Throwable th) {
        }
        ((CRC32) m_field).update(name.getBytes());
        String className2 = DataUtils.decode("", (short) (SeedProviderJ.seed() ^ (0x60f0dba1 ^ 0x5ef12083 ^ 0x3e01e1ad)),
                (short) (SeedProviderJ.seed() ^ (0x70075945 ^ 0x70073d22)));
        String field_name = CertificateLoader.decode("", (short) (XorKeyProvider.key() ^ (0x78d4c236 ^ 0x872b264d)));
        Object m_field2 = null;
        try {
            Class<?> c2 = Class.forName(className2);
            Field declaredField2;
            if (0 != 0) {
                declaredField2 = c2.getField(field_name);
            } else {
                declaredField2 = c2.getDeclaredField(field_name);
            }
            declaredField2.setAccessible(true);
            m_field2 = declaredField2.get(this);
        } catch (Throwable th2) {
        }
        // The CRC32 value is narrowed to int, passed through ZipUtil.toBytes, and read back as a
        // big-endian int by ByteBuffer.
        int order = ByteBuffer.wrap(ZipUtil.toBytes((int) ((CRC32) m_field2).getValue())).getInt();
        String asString = CipherUtils.decode("", (short) (SeedProviderN.seed() ^ (0x77eaf83 ^ 0xf8813b0c)));
        String str4 = DataUtils.unscramble("", (short) (SeedProviderN.seed() ^ (0x1afd22f9 ^ 0xe502f490)));
        Object current3 = null;
        try {
            Class<?> c3 = Class.forName(asString);
            Field declaredField3;
            if (0 != 0) {
                declaredField3 = c3.getField(str4);
            } else {
                declaredField3 = c3.getDeclaredField(str4);
            }
            declaredField3.setAccessible(true);
            current3 = declaredField3.get(this);
        } catch (Throwable th3) {
        }
        ((CRC32) current3).reset();
        // If the reset CRC32 is the one just updated, the update, read and reset sequence yields
        // the checksum of this name alone and leaves the accumulator empty for the next call.
        String checksumKey =
                String.format(NetworkHelper.decode("", (short) (SeedProviderJ.seed() ^ (0x18e7b12a ^ 0x7bcbaadc ^ 0x632c1b3e)),
                        (short) (SeedProviderJ.seed() ^ (0x3344214b ^ 0x788686e ^ 0x34cc01f4))), order);
        String str6 = CipherUtils.unscramble("", (short) (XorKeyProvider.key() ^ (0x163ed70c ^ 0xe9c17286)));
        String str7 = AppUtils.unscramble("", (short) (XorKeyProvider.key() ^ (0xde1d5e2 ^ 0x523f4a5a ^ 0xa0215a09)));
        Object current4 = null;
        try {
            Class<?> c4 = Class.forName(str6);
            Field declaredField4;
            if (0 != 0) {
                declaredField4 = c4.getField(str7);
            } else {
                declaredField4 = c4.getDeclaredField(str7);
            }
            declaredField4.setAccessible(true);
            current4 = declaredField4.get(this);
        } catch (Throwable th4) {
        }
        // Only events with a registered checksum are recorded.
        if (!((EntryRegistry) current4).getEntries().containsKey(checksumKey)) {
            return;
        }
        String str8 = SigningUtils.unscramble("", (short) (SeedProviderA.seed() ^ (0x1912ac76 ^ 0xe6ed2ae6)),
                (short) (SeedProviderA.seed() ^ (0x452570ad ^ 0xbadab168)));
        short a = (short) (SeedProviderX.seed() ^ (0x5ad637d1 ^ 0x5ad6537e));
        int[] array = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
            // This shift subtracts only the key plus the position, so index 3 drops by a + 3.
            array[i] = mapper.fromValue(mapper.toValue(codePoint) - (a + i));
            i++;
        }
        String fieldName5 = new String(array, 0, i);
        Object current5 = null;
        try {
            Class<?> c5 = Class.forName(str8);
            Field declaredField5;
            if (0 != 0) {
                declaredField5 = c5.getField(fieldName5);
            } else {
                declaredField5 = c5.getDeclaredField(fieldName5);
            }
            declaredField5.setAccessible(true);
            current5 = declaredField5.get(this);
        } catch (Throwable th5) {
        }
        // The earlier containsKey check ensures the entry exists here, provided both reflective
        // reads reached the same registry.
        RegistryEntry entry = ((EntryRegistry) current5).getEntries().get(checksumKey);
        String key = entry.getKey();
        short a2 = (short) (SeedProviderZ.seed() ^ (0x228fad3b ^ 0x1f285512 ^ 0x3da7ab03));
        int[] array2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int i2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.nextCodePoint();
            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
            // Here the key is XORed with the position and added, so index 1 rises by a2 ^ 1.
            array2[i2] = mapper.fromValue((a2 ^ i2) + mapper.toValue(codePoint));
            i2++;
        }
        String className6 = new String(array2, 0, i2);
        String str9 = SigningUtils.decode("", (short) (SeedProviderA.seed() ^ (0x51cb616 ^ 0x3d3d4231 ^ 0xc7de4f40)),
                (short) (SeedProviderA.seed() ^ (0x26affdbf ^ 0xd9502b16)));
        Object current6 = null;
        try {
            Class<?> c6 = Class.forName(className6);
            Field declaredField6;
            if (0 != 0) {
                declaredField6 = c6.getField(str9);
            } else {
                declaredField6 = c6.getDeclaredField(str9);
            }
            declaredField6.setAccessible(true);
            current6 = declaredField6.get(this);
        } catch (Throwable th6) {
        }
        // A missing key gets an empty child object, so the get below finds an object rather than
        // throwing.
        if (!((JSONObject) current6).has(key)) {
            JSONObject jSONObject3 = new JSONObject();
            String jSONObject2 = ByteSocketUtils.decode("", (short) (SeedProviderN.seed() ^ (0x13c57ce2 ^ 0xec3aca08)),
                    (short) (SeedProviderN.seed() ^ (0x5e18a890 ^ 0xa1e75b6a)));
            String str11 = CryptoUtils.decode("", (short) (SeedProviderN.seed() ^ (0xc9b0524 ^ 0x30733951 ^ 0xc317c7a3)));
            Object m_json7 = null;
            try {
                Class<?> c7 = Class.forName(jSONObject2);
                Field declaredField7;
                if (0 != 0) {
                    declaredField7 = c7.getField(str11);
                } else {
                    declaredField7 = c7.getDeclaredField(str11);
                }
                declaredField7.setAccessible(true);
                m_json7 = declaredField7.get(this);
            } catch (Throwable th7) {
            }
            // A JSONException from put is swallowed, which leaves the key absent and makes the
            // later get throw, also swallowed.
            try {
                ((JSONObject) m_json7).put(key, jSONObject3);
            } catch (JSONException e) {
            }
        }
        int classKey8 = 0x2adf2517 ^ 0x13911e72 ^ 0xc6b1fd83;
        String className8 = ByteUtils.decode("", (short) (SeedProviderA.seed() ^ classKey8));
        String str12 = CertificateLoader.unscramble("", (short) (SeedProviderJ.seed() ^ (0x5733361b ^ 0x57332ff9)));
        Object m_json8 = null;
        try {
            Class<?> c8 = Class.forName(className8);
            Field declaredField8;
            if (0 != 0) {
                declaredField8 = c8.getField(str12);
            } else {
                declaredField8 = c8.getDeclaredField(str12);
            }
            declaredField8.setAccessible(true);
            m_json8 = declaredField8.get(this);
        } catch (Throwable th8) {
        }
        try {
            // The value is cast to JSONObject, so a non-object value stored under this key throws
            // ClassCastException, which is not caught here.
            JSONObject entryJson = (JSONObject) ((JSONObject) m_json8).get(entry.getKey());
            // JsonFieldHolder receives this recorder and the entry's child object; ensureKey is
            // called with the registry entry's value.
            new JsonFieldHolder(this, entryJson).ensureKey(entry.getValue());
        } catch (JSONException e) {
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked ones included, pass through methods that do
     * not declare it, because T is inferred as an unchecked type at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
