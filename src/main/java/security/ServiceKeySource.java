package security;

public final class ServiceKeySource {
    private ServiceKeySource() {
    }

    public static int seed() {
        return 0;
    }
}
