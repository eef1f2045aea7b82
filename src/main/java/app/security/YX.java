package app.security;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YX {
    private JSONObject Xd;
    final JsonSection owner;

    public YX(JsonSection s, JSONObject o) {
        this.owner = s;
        int offset = SeedProviderA.seed() ^ (0x66d39c61 ^ 0xded186dd);
        short v1 = (short) (SeedProviderA.seed() ^ offset);
        int[] array = new int["".length()];
        CodePointIterator itr = new CodePointIterator("");
        int index = 0;
        while (itr.hasNext()) {
            int codePoint = itr.next();
            CharDecoder cur = CharDecoder.forCodePoint(codePoint);
            array[index] = cur.mapChar(cur.offset(codePoint) - (v1 + v1 + index));
            index++;
        }
        String s3 = new String(array, 0, index);
        int offset2 = SeedProviderE.seed() ^ 0x91bbf8e7;
        String s4 = SigningUtils.decodeString("", (short) (SeedProviderA.seed() ^ offset2),
                (short) (SeedProviderA.seed() ^ (0x57ea6473 ^ 0x2423440d ^ 0x8c368979)));
        // The JSON object is stored through a reflectively resolved field.
        try {
            Class<?> klass = Class.forName(s3);
            Field f = 0 != 0 ? klass.getField(s4) : klass.getDeclaredField(s4);
            f.setAccessible(true);
            f.set(this, o);
        } catch (Throwable t2) {
        }
    }

    public void appendValues(Sink2 k, Object[] values) {
        String s5 = ByteUtils.decodeShifted("", (short) (SeedProviderJ.seed() ^ (0x6b1d2a76 ^ 0x399109fb ^ 0x528c1637)));
        String s6 = CryptoUtils.decryptStringXor("", (short) (SeedProviderA.seed() ^ (0x4d0b5f92 ^ 0xb2f48ed5)));
        Object value = null;
        try {
            Class<?> klass = Class.forName(s5);
            Field f = 0 != 0 ? klass.getField(s6) : klass.getDeclaredField(s6);
            f.setAccessible(true);
            value = f.get(this);
        } catch (Throwable t) {
        }
        // Make sure an array exists under the key before appending to it.
        if (!((JSONObject) value).has(k.toString())) {
            JSONArray array = new JSONArray();
            String s14 = SigningUtils.decodeStringAlt("",
                    (short) (SeedProviderJ.seed() ^ (0x73fa9d39 ^ 0x33f66498 ^ 0x400cbdc2)),
                    (short) (SeedProviderJ.seed() ^ (0x7d3dee64 ^ 0x7d3db81b)));
            String s15 = TextDecoder.decodeKeyed("",
                    (short) (SeedProviderJ.seed() ^ (0x1038e315 ^ 0x79cebe03 ^ 0x69f619e6)),
                    (short) (SeedProviderJ.seed() ^ (0x621ad361 ^ 0x621ad9a5)));
            Object value2 = null;
            try {
                Class<?> klass3 = Class.forName(s14);
                Field f3 = 0 != 0 ? klass3.getField(s15) : klass3.getDeclaredField(s15);
                f3.setAccessible(true);
                value2 = f3.get(this);
            } catch (Throwable t2) {
            }
            try {
                ((JSONObject) value2).put(k.toString(), array);
            } catch (JSONException e) {
            }
        }
        if (values != null) {
            JSONArray a2 = null;
            String s17 = CryptoUtils.decryptStringAdd("", (short) (SeedProviderA.seed() ^ (0x13e86cca ^ 0x6014506b ^ 0x8c03a12c)));
            short h3 = (short) (SeedProviderZ.seed() ^ (0x28399b6 ^ 0x283e99b));
            int[] codePoints = new int["".length()];
            CodePointIterator itr = new CodePointIterator("");
            int index = 0;
            while (itr.hasNext()) {
                int codePoint = itr.next();
                CharDecoder cur = CharDecoder.forCodePoint(codePoint);
                codePoints[index] = cur.mapChar(cur.offset(codePoint) - (h3 ^ index));
                index++;
            }
            String s18 = new String(codePoints, 0, index);
            Object value3 = null;
            try {
                Class<?> klass4 = Class.forName(s17);
                Field f4 = 0 != 0 ? klass4.getField(s18) : klass4.getDeclaredField(s18);
                f4.setAccessible(true);
                value3 = f4.get(this);
            } catch (Throwable t3) {
            }
            try {
                a2 = (JSONArray) ((JSONObject) value3).get(k.toString());
            } catch (JSONException e2) {
            }
            for (Object put : values) {
                a2.put(put);
            }
        }
    }
}
