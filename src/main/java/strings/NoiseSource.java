package strings;

public final class NoiseSource {
    private NoiseSource() {
    }

    public static int seed() {
        return 0;
    }
}
