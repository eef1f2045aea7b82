package decoding;

public final class KeySource {
    private KeySource() {
    }

    public static int nextInt() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
