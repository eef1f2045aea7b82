package app.security;

public final class StringDeobfuscator {
    private StringDeobfuscator() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
