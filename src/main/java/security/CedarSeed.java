package security;

public final class CedarSeed {
    private CedarSeed() {
    }

    public static int value() {
        return 0;
    }
}
