package app.security;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFieldHolder {

    private JSONObject json;

    final TelemetryRecorder outerInstance;

    public JsonFieldHolder(TelemetryRecorder outerInstance, JSONObject object) {
        this.outerInstance = outerInstance;
        String keyring = CipherUtils.decodeWithKey(
                "",
                (short) (SeedProviderJ.seed()
                        ^ (0x14DA1AFC ^ 0x0EC95D06 ^ 0x1A130B82))
        );
        String fieldName = DataUtils.decodeString(
                "",
                (short) (SeedProviderN.seed()
                        ^ (0x665C942F ^ 0x99A36AD0))
        );

        // Stores the JSON object through a reflective field lookup.
        try {
            Class<?> cls = Class.forName(keyring);
            Field field = 0 != 0 ? cls.getField(fieldName) : cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(this, object);
        } catch (Throwable ignore) {
        }
    }

    public void ensureKey(String key) {
        int keySalt = SeedProviderJ.seed() ^ 0x42B1B82;
        int shiftSalt = SeedProviderV.seed() ^ (0x4689B365 ^ 0xCD275868);
        String keyring = NetworkHelper.decodeOffsetString(
                "",
                (short) (SeedProviderJ.seed() ^ keySalt),
                (short) (SeedProviderJ.seed() ^ shiftSalt)
        );
        int fieldSalt = SeedProviderJ.seed() ^ 0x42B5C4E;
        String fieldName = CipherUtils.decodeWithKeyAlt(
                "",
                (short) (SeedProviderZ.seed() ^ fieldSalt)
        );

        Object holder = null;
        try {
            Class<?> cls = Class.forName(keyring);
            Field field = 0 != 0 ? cls.getField(fieldName) : cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            holder = field.get(this);
        } catch (Throwable ignore) {
        }

        if (((JSONObject) holder).has(key)) {
            return;
        }

        String cls = AppUtils.decodeString(
                "",
                (short) (SeedProviderN.seed()
                        ^ (0x574D079E ^ 0x5C52D42C ^ 0xF4E02707))
        );
        String field = SigningUtils.decodeIndexed(
                "",
                (short) (SeedProviderA.seed()
                        ^ (0x78F35CD3 ^ 0x72DB8804 ^ 0xF5D76A7E)),
                (short) (SeedProviderA.seed()
                        ^ (0x0956421E ^ 0xF6A9ADC5))
        );

        Object jsonObject = null;
        try {
            Class<?> cls2 = Class.forName(cls);
            Field field2 = 0 != 0 ? cls2.getField(field) : cls2.getDeclaredField(field);
            field2.setAccessible(true);
            jsonObject = field2.get(this);
        } catch (Throwable ignore) {
        }

        try {
            ((JSONObject) jsonObject).put(key, new JSONObject());
        } catch (JSONException ignore) {
        }
    }
}
