package security;

public final class StringDecrypter {
    private StringDecrypter() {
    }

    public static String decrypt(String s, short k, short k2) {
        return s;
    }

    public static String reveal(String s, short k, short k2) {
        return s;
    }
}
