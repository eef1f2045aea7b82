package security;

public final class BirchSeed {
    private BirchSeed() {
    }

    public static int value() {
        return 0;
    }
}
