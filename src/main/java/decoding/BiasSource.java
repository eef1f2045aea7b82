package decoding;

public final class BiasSource {
    private BiasSource() {
    }

    public static int seed() {
        return 0;
    }
}
