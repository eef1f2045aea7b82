/*
 * Collects values into one JSONObject under keys taken from DispatchRequest.toString(), writing
 * each key only once: a later put for a key already present is ignored. putArray copies an Object
 * array into a new JSONArray, and putValue stores a value as is. A null argument becomes an empty
 * JSONArray or an empty JSONObject respectively. The JSONObject given to the constructor is held
 * in a field that is written and read through class and field names decoded at each call, so every
 * method looks it up again before use. A JSONException from a put is swallowed, leaving that key
 * absent.
 */
package app.security;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {

    private JSONObject json;

    /**
     * Set once from the constructor argument and never reassigned.
     */
    final JsonSection owner;

    /**
     * If the reflective store fails, the Throwable is swallowed and the JSONObject is not stored.
     */
    public JsonStore(JsonSection j, JSONObject json) {

        owner = j;

        final int seedE = SeedProviderE.value() ^ (0x383c4ad0 ^ 0x56786b21);
        final int seedA = SeedProviderA.value() ^ (0x4a9efd75 ^ 0xd632c5b);
        String className = ByteSocketUtils.decodeString("", (short)(SeedProviderE.value() ^ seedE), (short)(SeedProviderE.value() ^ seedA));
        String fieldName = CryptoUtils.decryptStringAdd("", (short)(XorKeyProviderQY.value() ^ (0x53fb636e ^ 0xac04996d)));
        // The JSON object is stored through a field resolved by its encoded name
        try {
            Class targetClass = Class.forName(className);
            Field field = 0 != 0 ? targetClass.getField(fieldName) : targetClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(this, json);
        } catch (Throwable ignore) {
        }
    }

    /**
     * The key is checked first, so calling putArray twice with the same key keeps the first array;
     * a failed lookup leaves jsonObj null.
     */
    public void putArray(DispatchRequest jsonKey, Object[] array) {
        final int seedQ = XorKeyProviderQY.value() ^ (0x3ce51309 ^ 0x7f7e6999);
        String className = CertificateLoader.decodeKeyed("", (short)(SeedProviderA.value() ^ seedQ));
        String fieldName = CipherUtils.decodeWithKey("", (short)(SeedProviderJ.value() ^ (0x45a6db55 ^ 0x45a68a6f)));
        Object jsonObj = null;
        try {
            Class targetClass = Class.forName(className);
            Field field = 0 != 0 ? targetClass.getField(fieldName) : targetClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            jsonObj = field.get(this);
        } catch (Throwable ignore) {
        }
        // Distinct DispatchRequest objects whose toString results match share one entry.
        if (((JSONObject) jsonObj).has(jsonKey.toString())) {
            // do not overwrite existing value
            return;
        }
        try {
            // A null array is written as an empty JSONArray rather than JSON null, so putArray(k,
            // null) gives {"k":[]}.
            if (array == null) {
                String emptyClassName = DataUtils.decodeString("", (short)(SeedProviderN.value() ^ (0x40c070cc ^ 0xbf3fda9f)));
                String emptyFieldName = NetworkHelper.decodeOffsetString("", (short)(SeedProviderE.value() ^ (0x44532a97 ^ 0x44531a4e)), (short)(SeedProviderE.value() ^ (0x3567e225 ^ 0x3567e65a)));
                Object json = null;
                try {
                    Class targetClass = Class.forName(emptyClassName);
                    Field field = 0 != 0 ? targetClass.getField(emptyFieldName) : targetClass.getDeclaredField(emptyFieldName);
                    field.setAccessible(true);
                    json = field.get(this);
                } catch (Throwable ignore) {
                }
                ((JSONObject) json).put(jsonKey.toString(), new JSONArray());
            } else {
                JSONArray jsonArray = new JSONArray();
                // Items are appended in array order, so the array {1, "a"} becomes [1,"a"].
                for (Object item : array) {
                    jsonArray.put(item);
                }
                String arrayClassName = CipherUtils.decodeWithKeyAlt("", (short)(SeedProviderX.value() ^ (0x614d64ca ^ 0x614d48bf)));
                String arrayFieldName = AppUtils.decodeString("", (short)(SeedProviderA.value() ^ (0x63efb8b ^ 0x77231aa1 ^ 0x8ee22b49)));
                Object json = null;
                try {
                    Class targetClass = Class.forName(arrayClassName);
                    Field field = 0 != 0 ? targetClass.getField(arrayFieldName) : targetClass.getDeclaredField(arrayFieldName);
                    field.setAccessible(true);
                    json = field.get(this);
                } catch (Throwable ignore) {
                }
                ((JSONObject) json).put(jsonKey.toString(), jsonArray);
            }
        } catch (JSONException ignore) {
        }
    }

    /**
     * Follows the same check-then-write order as putArray, so the first value written for a key
     * wins.
     */
    public void putValue(DispatchRequest jsonKey, Object value) {
        final int seedQ = XorKeyProviderQY.value() ^ (0x54803e2d ^ 0x171b69ae);
        String className = ByteUtils.decodeXored("", (short)(XorKeyProviderQY.value() ^ seedQ));
        final int seedA = SeedProviderA.value() ^ (0x2da25293 ^ 0x95a023b7);
        final short shift = (short)(SeedProviderV.value() ^ seedA);
        int[] array = new int["".length()];
        CodePointIterator codePointIterator = new CodePointIterator("");
        int index = 0;
        while (codePointIterator.hasNext()) {
            int codePoint = codePointIterator.next();
            CharDecoder charDecoder = CharDecoder.of(codePoint);
            int offset = charDecoder.offset(codePoint);
            // Each position subtracts 3 * shift + index from the offset; at index 4 that is 3 *
            // shift + 4.
            array[index] = charDecoder.toChar(offset - (shift + shift + shift + index));
            ++index;
        }
        String fieldName = new String(array, 0, index);
        Object jsonObj = null;
        try {
            Class targetClass = Class.forName(className);
            Field field = 0 != 0 ? targetClass.getField(fieldName) : targetClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            jsonObj = field.get(this);
        } catch (Throwable ignore) {
        }
        if (((JSONObject) jsonObj).has(jsonKey.toString())) {
            // do not overwrite existing value
            return;
        }
        try {
            // A null value is stored as an empty JSONObject, so putValue(k, null) gives {"k":{}}
            // instead of dropping the key.
            if (value == null) {
                String emptyClassName = ZipUtil.decodeText("", (short)(SeedProviderN.value() ^ (0x2d34da55 ^ 0x2938bc99 ^ 0xfbf3f24a)), (short)(SeedProviderN.value() ^ (0x8569a6 ^ 0xff7af291)));
                String emptyFieldName = AppUtils.decodeStringKeyed("", (short)(SeedProviderV.value() ^ (0x27df16bf ^ 0xd82086d9)), (short)(SeedProviderV.value() ^ (0x4cf4c5db ^ 0xb30b0217)));
                Object json = null;
                try {
                    Class targetClass = Class.forName(emptyClassName);
                    Field field = 0 != 0 ? targetClass.getField(emptyFieldName) : targetClass.getDeclaredField(emptyFieldName);
                    field.setAccessible(true);
                    json = field.get(this);
                } catch (Throwable ignore) {
                }
                ((JSONObject) json).put(jsonKey.toString(), new JSONObject());
            } else {
                String valueClassName = ZipUtil.decodeKeyed("", (short)(XorKeyProviderQY.value() ^ (0x2b4f6976 ^ 0xd4b0b81c)), (short)(XorKeyProviderQY.value() ^ (0x7412c62f ^ 0x5338530a ^ 0xd8d51528)));
                String valueFieldName = DataUtils.decodeKeyedString("", (short)(SeedProviderE.value() ^ (0x4d7bf2ec ^ 0x10d9b2a6 ^ 0x5da2465c)), (short)(SeedProviderE.value() ^ (0x352d5847 ^ 0x352d40b1)));
                Object json = null;
                try {
                    Class targetClass = Class.forName(valueClassName);
                    Field field = 0 != 0 ? targetClass.getField(valueFieldName) : targetClass.getDeclaredField(valueFieldName);
                    field.setAccessible(true);
                    json = field.get(this);
                } catch (Throwable ignore) {
                }
                ((JSONObject) json).put(jsonKey.toString(), value);
            }
        } catch (JSONException ignore) {
        }
    }
}
