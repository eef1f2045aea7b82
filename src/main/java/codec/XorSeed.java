package codec;

public final class XorSeed {
    private XorSeed() {
    }

    public static int value() {
        return 0;
    }
}
