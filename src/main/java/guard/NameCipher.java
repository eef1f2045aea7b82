package guard;

public final class NameCipher {
    private NameCipher() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
