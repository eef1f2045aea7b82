package security;

public final class ExtendedKeySource {
    private ExtendedKeySource() {
    }

    public static int seed() {
        return 0;
    }
}
