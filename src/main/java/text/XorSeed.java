package text;

public final class XorSeed {
    private XorSeed() {
    }

    public static int get() {
        return 0;
    }
}
