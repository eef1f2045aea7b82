/*
 * Acts as an android.util.Printer that keeps only the most recent line starting with a decoded
 * prefix. The constructor resets the stored line to null, println overwrites it with each matching
 * line, and getOutput returns it, so the result is null until a matching line arrives. Every read
 * and write of that line goes through a field resolved from decoded class and field names.
 */
package app.security;

import android.util.Printer;

import java.lang.reflect.Field;

public class LogCapture implements Printer {
    private String output;

    /**
     * If the reflective reset fails, the Throwable is swallowed and the field keeps its default.
     */
    public LogCapture() {
        final int seedQ = XorKeyProviderQY.value() ^ 0x439b6166;
        final int seedN = SeedProviderN.value() ^ 0x31894472;
        final short keyBase = (short)(SeedProviderA.value() ^ seedQ);
        final short keyStep = (short)(SeedProviderA.value() ^ seedN);
        int[] chars = new int["".length()];
        CodePointIterator codePointIterator = new CodePointIterator("");
        int index = 0;
        while (codePointIterator.hasNext()) {
            int codePoint = codePointIterator.next();
            CharDecoder charDecoder = CharDecoder.of(codePoint);
            int offset = charDecoder.offset(codePoint);
            // Since ^ binds looser than + and *, each key is KEYS[index % length] ^ (2 * keyBase +
            // index * keyStep), added to the code point's offset.
            chars[index] = charDecoder.toChar((KeyTable.KEYS[index % KeyTable.KEYS.length] ^ keyBase + keyBase + index * keyStep) + offset);
            index++;
        }
        String className = new String(chars, 0, index);
        final int seedV = SeedProviderV.value() ^ (0x1178d48 ^ 0x7546d021);
        String fieldName = CertificateLoader.decodeKeyed("", (short)(SeedProviderA.value() ^ seedV));
        try {
            Class targetClass = Class.forName(className);
            Field field = 0 != 0 ? targetClass.getField(fieldName) : targetClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            // Writing null explicitly makes getOutput report no line until println stores one.
            field.set(this, null);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void println(String line) {
        final int seedN = SeedProviderN.value() ^ 0x31891720;
        final int seedQ = XorKeyProviderQY.value() ^ (0x7ac3e292 ^ 0x39588dbc);
        // Only lines with the expected prefix are kept
        if (line.startsWith(NetworkHelper.decodeOffsetString("", (short)(SeedProviderA.value() ^ seedN), (short)(SeedProviderA.value() ^ seedQ)))) {
            String className = CipherUtils.decodeWithKeyAlt("", (short)(SeedProviderX.value() ^ (0x3d45ae36 ^ 0x3d45952a)));
            String fieldName = AppUtils.decodeString("", (short)(SeedProviderV.value() ^ (0x6a860766 ^ 0x1b05e966 ^ 0x8e7c7a1d)));
            try {
                Class targetClass = Class.forName(className);
                Field field = 0 != 0 ? targetClass.getField(fieldName) : targetClass.getDeclaredField(fieldName);
                field.setAccessible(true);
                // A later matching line replaces the earlier one; nothing accumulates.
                field.set(this, line);
            } catch (Throwable ignore) {
            }
        }
    }

    public String getOutput() {
        final short keyBase = (short)(SeedProviderN.value() ^ (0x60917ddf ^ 0x2087dd45 ^ 0xbfe91384));
        int[] chars = new int["".length()];
        CodePointIterator codePointIterator = new CodePointIterator("");
        int index = 0;
        while (codePointIterator.hasNext()) {
            int codePoint = codePointIterator.next();
            CharDecoder charDecoder = CharDecoder.of(codePoint);
            int offset = charDecoder.offset(codePoint);
            // The key is KEYS[index % length] ^ (2 * keyBase + index), added to the offset.
            chars[index] = charDecoder.toChar((KeyTable.KEYS[index % KeyTable.KEYS.length] ^ keyBase + keyBase + index) + offset);
            index++;
        }
        String className = new String(chars, 0, index);
        final int seedN = SeedProviderN.value() ^ (0x7038735e ^ 0xbe4ee399);
        final short shift = (short)(SeedProviderZ.value() ^ seedN);
        int[] nameChars = new int["".length()];
        CodePointIterator nameIterator = new CodePointIterator("");
        int nameIndex = 0;
        while (nameIterator.hasNext()) {
            int codePoint = nameIterator.next();
            CharDecoder charDecoder = CharDecoder.of(codePoint);
            // Adds 3 * shift + nameIndex to each offset, so index 1 moves one further than index
            // 0.
            nameChars[nameIndex] = charDecoder.toChar(shift + shift + shift + nameIndex + charDecoder.offset(codePoint));
            nameIndex++;
        }
        String fieldName = new String(nameChars, 0, nameIndex);
        Object lineObj = null;
        try {
            Class targetClass = Class.forName(className);
            Field field = 0 != 0 ? targetClass.getField(fieldName) : targetClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            lineObj = field.get(this);
        } catch (Throwable ignore) {
        }
        // Returns null when no matching line was stored or the field lookup failed.
        return (String) lineObj;
    }
}
