package security;

public final class ValueDecrypter {
    private ValueDecrypter() {
    }

    public static String decrypt(String s, short k, short k2) {
        return s;
    }
}
