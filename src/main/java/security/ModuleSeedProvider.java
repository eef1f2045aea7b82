package security;

public final class ModuleSeedProvider {
    private ModuleSeedProvider() {
    }

    public static int seed() {
        return 0;
    }
}
