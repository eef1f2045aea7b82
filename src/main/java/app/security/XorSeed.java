package app.security;

public final class XorSeed {
    private XorSeed() {
    }

    public static int value() {
        return 0;
    }
}
