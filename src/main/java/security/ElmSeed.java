package security;

public final class ElmSeed {
    private ElmSeed() {
    }

    public static int value() {
        return 0;
    }
}
