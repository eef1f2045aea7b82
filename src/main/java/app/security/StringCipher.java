package app.security;

public final class StringCipher {
    private StringCipher() {
    }

    public static String decipher(String s, short k) {
        return s;
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decrypt(String s, short k, short k2) {
        return s;
    }
}
