package security;

public final class LiteralDecrypter {
    private LiteralDecrypter() {
    }

    public static String decrypt(String s, short k) {
        return s;
    }
}
