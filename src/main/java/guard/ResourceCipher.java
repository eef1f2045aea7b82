package guard;

public final class ResourceCipher {
    private ResourceCipher() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
