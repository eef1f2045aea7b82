package strings;

public final class StringDecrypter {
    private StringDecrypter() {
    }

    public static String decodeWithKeys(String s, short k, short k2) {
        return s;
    }
}
