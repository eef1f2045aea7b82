package security;

public final class Decrypter {
    private Decrypter() {
    }

    public static String decrypt(String s, short k, short k2) {
        return s;
    }

    public static String recover(String s, short k, short k2) {
        return s;
    }
}
