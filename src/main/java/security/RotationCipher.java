package security;

public final class RotationCipher {
    private RotationCipher() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
