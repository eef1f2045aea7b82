package codec;

public final class TextDeobfuscator {
    private TextDeobfuscator() {
    }

    public static String decodeWithKey(String s, short k) {
        return s;
    }
}
