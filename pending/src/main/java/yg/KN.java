/*
 * Keeps a JSONObject in a field of this instance and adds entries to it only when the key, taken
 * from a ConfigEntry's string form, is missing. The constructor stores the object first. Each put
 * method then reads a field back through reflection, returns if the key exists, and otherwise
 * stores an empty container or the given value. Class and field names are built at runtime from
 * helper decoders and key values. Lookup and JSON errors are caught and dropped, so a failed step
 * leaves the object unchanged instead of raising.
 */
package yg;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KN {
    // written and read through reflection under this name
    private JSONObject Xd;
    final JsonStore2 session;

    /**
     * Stores jc into a field of this object whose class and field names are computed below. If the
     * class or field is not found, or the value does not fit the field, the Throwable is swallowed
     * and nothing is stored.
     */
    public KN(JsonStore2 session, JSONObject jc){
        this.session = session;
        int classKey = BaseKey.value() ^ (0x383c4ad0 ^ 0x56785932);
        String className = FieldNameDecoderY.decode("", (short)(SaltKey.value() ^ classKey));
        int fieldKey = ShiftKey.value() ^ (0x4a9efd75 ^ 0xd63555f);
        short shift = (short)(SeedKey.value() ^ fieldKey);
        // Each code point of the literal goes through its UnitCodec. It is shifted up by three
        // times shift plus its position, then mapped back. With shift 2, the code point at index 1
        // rises by 7. The array is sized to the literal's length, and index counts the entries
        // actually written.
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while(cursor.hasNext()){
            int c = cursor.next();
            UnitCodec codec = UnitCodec.forChar(c);
            chars[index] = codec.fromValue(shift + shift + shift + index + codec.toValue(c));
            index++;
        }
        String fieldName = new String(chars, 0, index);
        try{
            Class<?> owner = Class.forName(className);
            Field json = owner.getDeclaredField(fieldName);
            json.setAccessible(true);
            json.set(this, jc);
        }catch (Throwable e){
        }
    }

    /**
     * Stores value as a JSONArray under name, but only when the object read by reflection has no
     * entry for that key yet.
     */
    public void putArrayIfAbsent(ConfigEntry name, Object[] value){
        int classKey = TwisterRandom.value() ^ 0x31897c94;
        String className = ReflectUtils.decode("", (short)(TwisterRandom.value() ^ (0x272a9525 ^ 0xca094e1 ^ 0xd47596d1)), (short)(TwisterRandom.value() ^ classKey));
        int fieldKey = TwisterRandom.value() ^ (0x352d5847 ^ 0x4a47365);
        String fieldName = ByteUtils3.decode("", (short)(MaskKey.value() ^ (0x4d7bf2ec ^ 0x10d9b2a6 ^ 0xa25d8e67)), (short)(MaskKey.value() ^ fieldKey));
        Object js = null;
        try{
            Class<?> owner = Class.forName(className);
            Field json = owner.getDeclaredField(fieldName);
            json.setAccessible(true);
            js = json.get(this);
        }catch (Throwable e){
        }
        // If the lookup above failed, js is null and this cast-and-call throws
        // NullPointerException. A key that is already present returns at once and keeps its old
        // value, whatever its type.
        if (((JSONObject) js).has(name.toString())){
            return;
        }
        // A null value is stored as an empty JSONArray, not as JSON null.
        if(value == null){
            String className1 = CryptoUtils.decode("", (short) (ShiftKey.value() ^ (0x3ce51309 ^ 0xc31aacfd)));
            short key = (short) (MaskKey.value() ^ (0x31b09b82 ^ 0x694e37c2 ^ 0xa7016d6c));
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while(cursor.hasNext()){
                int c = cursor.next();
                UnitCodec codec = UnitCodec.forChar(c);
                // Each code point is lowered by key XOR its index, so with key 5 the code point at
                // index 1 drops by 4.
                chars[index] = codec.fromValue(codec.toValue(c) - (key ^ index));
                index++;
            }
            String fieldName1 = new String(chars, 0, index);
            Object js1 = null;
            try {
                Class<?> owner1 = Class.forName(className1);
                Field data = owner1.getDeclaredField(fieldName1);
                data.setAccessible(true);
                js1 = data.get(this);
            }catch (Throwable e){
            }
            // A JSONException from put is ignored, and the key stays absent.
            try {
                ((JSONObject) js1).put(name.toString(), new JSONArray());
            }catch (JSONException e){
            }
        }else {
            // Elements are copied in order into a new array, so later changes to value do not
            // reach the JSON. An empty value gives [], the same result as null.
            JSONArray array = new JSONArray();
            for (Object o : value) {
                array.put(o);
            }
            short key = (short) (MaskKey.value() ^ (0x142ffccb ^ 0xebd043de));
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while(cursor.hasNext()){
                int c = cursor.next();
                UnitCodec codec = UnitCodec.forChar(c);
                // Each code point is lowered by three times key plus its index; with key 2, index
                // 3 drops by 9.
                chars[index] = codec.fromValue(codec.toValue(c) - (key + key + key + index));
                index++;
            }
            String className2 = new String(chars, 0, index);
            String fieldName2 = ZipUtils.decode("", (short)(SeedKey.value() ^ (0x3567e225 ^ 0x60ff1f01 ^ 0x5598ec8b)), (short)(SeedKey.value() ^ (0x614d64ca ^ 0x614d1c56)));
            Object js2 = null;
            try {
                Class<?> owner2 = Class.forName(className2);
                Field data1 = owner2.getDeclaredField(fieldName2);
                data1.setAccessible(true);
                js2 = data1.get(this);
            }catch (Throwable e){
            }
            try {
                ((JSONObject) js2).put(name.toString(), array);
            }catch (JSONException e){
            }
        }
    }

    /**
     * Stores value under name only when the object read by reflection lacks that key. It has the
     * same early-return and error rules as putArrayIfAbsent.
     */
    public void putIfAbsent(ConfigEntry name, Object value){
        int classKey = StepKey.value() ^ (0x54803e2d ^ 0xe8e48a95);
        String className = ByteReader.decode("", (short)(SaltKey.value() ^ (0x53fb636e ^ 0x53fb51bf)), (short)(SaltKey.value() ^ classKey));
        int fieldKey = ShiftKey.value() ^ (0x2da25293 ^ 0x95a0618f);
        String fieldName = FieldNameDecoderY.decodeVariant("", (short)(MaskKey.value() ^ fieldKey));
        Object js = null;
        try{
            Class<?> owner = Class.forName(className);
            Field json = owner.getDeclaredField(fieldName);
            json.setAccessible(true);
            js = json.get(this);
        }catch (Throwable e){
        }
        // A null js from a failed lookup throws NullPointerException here; an existing key leaves
        // the object untouched.
        if (((JSONObject) js).has(name.toString())){
            return;
        }
        // A null value becomes an empty JSONObject rather than JSON null.
        if(value == null){
            String className1 = MemberNameDecoderI.decode("", (short) (MaskKey.value() ^ (0x2d34da55 ^ 0x2938bc99 ^ 0xfbf386fa)));
            String fieldName1 = ReflectUtils.decodeVariant("", (short) (ShiftKey.value() ^ (0x8569a6 ^ 0xff7ad29d)), (short) (ShiftKey.value() ^ (0x27df16bf ^ 0xd820c6f6)));
            Object js1 = null;
            try {
                Class<?> owner1 = Class.forName(className1);
                Field data = owner1.getDeclaredField(fieldName1);
                data.setAccessible(true);
                js1 = data.get(this);
            }catch (Throwable e){
            }
            try {
                ((JSONObject) js1).put(name.toString(), new JSONObject());
            }catch (JSONException e){
            }
        }else {
            String className2 = ClassNameLookup.decode("", (short)(SeedKey.value() ^ (0x4cf4c5db ^ 0x4cf4d250)));
            short key = (short)(TweakKey.value() ^ (0x2b4f6976 ^ 0x2b4f66df));
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while(cursor.hasNext()){
                int c = cursor.next();
                UnitCodec codec = UnitCodec.forChar(c);
                // Each code point is raised by key XOR its index; with key 6, index 2 rises by 4.
                chars[index] = codec.fromValue((key ^ index) + codec.toValue(c));
                index++;
            }
            String fieldName2 = new String(chars, 0, index);
            Object js2 = null;
            try {
                Class<?> owner2 = Class.forName(className2);
                Field data1 = owner2.getDeclaredField(fieldName2);
                data1.setAccessible(true);
                js2 = data1.get(this);
            }catch (Throwable e){
            }
            // The value is put as given, with no copy, so a mutable JSON value stays shared with
            // the caller.
            try {
                ((JSONObject) js2).put(name.toString(), value);
            }catch (JSONException e){
            }
        }
    }
}
