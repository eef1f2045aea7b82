package decode;

public final class XorKeyProvider {
    private XorKeyProvider() {
    }

    public static int seed() {
        return 0;
    }
}
