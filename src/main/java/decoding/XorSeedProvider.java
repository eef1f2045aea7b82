package decoding;

public final class XorSeedProvider {
    private XorSeedProvider() {
    }

    public static int nextInt() {
        return 0;
    }
}
