package app.security;

public final class TextCipher {
    private TextCipher() {
    }

    public static String decrypt(String s, short k, short k2) {
        return s;
    }
}
