/*
 * Wraps one child JSONObject of a JsonConfig and hands out YX objects for entries keyed by a
 * handle's string form. The constructor stores the given object into a field found by reflection,
 * using names decoded at run time. getSection reads fields the same way, inserts an empty object
 * when the key is missing, and wraps the looked-up entry together with this section.
 */
package app.security;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A wrapper around JSON intended for retrieving named {@link YX}s
 */
public class JsonSection {

    /**
     * No statement in this class assigns this field by name.
     */
    private JSONObject data;
    /**
     * The config this section came from. It is visible within the package and fixed after
     * construction.
     */
    final JsonConfig owner;

    public JsonSection(final JsonConfig owner, final JSONObject data) {
        this.owner = owner;
        int classKey = SeedProviderX.seed() ^ (0x359839c0 ^ 0x6126f9d);
        String className = StringCodec.decode("", (short) (SeedProviderZ.seed() ^ (0x2c61515c ^ 0x50726f85 ^ 0x7c131ad3)),
                (short) (SeedProviderZ.seed() ^ classKey));
        int fieldKey1 = SeedProviderJ.seed() ^ (0x6a23269f ^ 0x91f7a8a4);
        int fieldKey2 = SeedProviderX.seed() ^ 0xcc75f708;
        String fieldName = TextCodec.decodeWithKeys("", (short) (SeedProviderV.seed() ^ fieldKey1), (short) (SeedProviderV.seed() ^ fieldKey2));
        try {
            Class<?> cls = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = cls.getField(fieldName);
            } else {
                field = cls.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            // Any failure in the field lookup or the write is swallowed, so the constructor
            // completes regardless.
            field.set(this, data);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns a YX for the entry under handle.toString(), creating an empty object there first if
     * it is absent. Unlike JsonConfig.getChild, a failed get does not return null here: obj stays
     * null and a YX is still built with it.
     */
    public YX getSection(final StoreHandle handle) {
        int classKey = SeedProviderV.seed() ^ (0x7254b84d ^ 0xf9fa56cd);
        String className = StringCipher.decode("", (short) (SeedProviderX.seed() ^ classKey));
        String fieldName = OSMixin.decodeString("", (short) (SeedProviderV.seed() ^ (0x75ab4a10 ^ 0x740aacea ^ 0xfe5e6d1a)));
        Object sections = null;
        try {
            Class<?> cls = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = cls.getField(fieldName);
            } else {
                field = cls.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            sections = field.get(this);
        } catch (Throwable ignored) {
        }

        if (!((JSONObject) sections).has(handle.toString())) {
            final JSONObject obj = new JSONObject();

            String itemClassName = TextCodec.decode("", (short) (SeedProviderJ.seed() ^ (0x246044f ^ 0x7cb444d5 ^ 0x7ef213ad)));
            String itemFieldName = NameCodec.decode("", (short) (SeedProviderE.seed() ^ (0xb8ada64 ^ 0xb8ab68d)),
                    (short) (SeedProviderE.seed() ^ (0x19d9444b ^ 0x19d91231)));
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
            try {
                ((JSONObject) item).put(handle.toString(), obj);
            } catch (final JSONException ignored) {
            }
        }

        JSONObject obj = null;
        int mask = 0x1c1811a1 ^ 0xe3e7d961;
        short key = (short) (SeedProviderV.seed() ^ mask);
        int[] codePoints = new int["".length()];
        CodePointIterator itr = new CodePointIterator("");
        int i = 0;
        while (itr.hasNext()) {
            int codePoint = itr.next();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            // The shift for position i is key + key + i, computed in int and added to the offset.
            // For example, at i = 2 it is 2 * key + 2.
            codePoints[i] = decoder.toChar(key + key + i + decoder.offsetOf(codePoint));
            i++;
        }
        String objsClassName = new String(codePoints, 0, i);
        String objsFieldName = PlatformUtils.decodePlatformString("", (short) (XorKeyProvider.seed() ^ (0x3a38428 ^ 0x666e76fc ^ 0x9a3228ac)));
        Object objs = null;
        try {
            Class<?> cls = Class.forName(objsClassName);
            Field field;
            if (0 != 0) {
                field = cls.getField(objsFieldName);
            } else {
                field = cls.getDeclaredField(objsFieldName);
            }
            field.setAccessible(true);
            objs = field.get(this);
        } catch (Throwable ignored) {
        }
        // A JSONException for a missing key is ignored, which leaves obj null. A non-JSONObject
        // value fails the cast uncaught.
        try {
            obj = (JSONObject) ((JSONObject) objs).get(handle.toString());
        } catch (final JSONException ignored) {
        }
        return new YX(this, obj);
    }

}
