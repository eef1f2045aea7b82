package security;

public final class AshSeed {
    private AshSeed() {
    }

    public static int value() {
        return 0;
    }
}
