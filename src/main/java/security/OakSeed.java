package security;

public final class OakSeed {
    private OakSeed() {
    }

    public static int value() {
        return 0;
    }
}
