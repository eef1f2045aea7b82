package security;

public final class FixedKeySource {
    private FixedKeySource() {
    }

    public static int seed() {
        return 0;
    }
}
