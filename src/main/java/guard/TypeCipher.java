package guard;

public final class TypeCipher {
    private TypeCipher() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
