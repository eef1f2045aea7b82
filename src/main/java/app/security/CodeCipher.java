package app.security;

public final class CodeCipher {
    private CodeCipher() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }

    public static String decrypt(String s, short k, short k2) {
        return s;
    }
}
