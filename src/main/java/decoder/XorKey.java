package decoder;

public final class XorKey {
    private XorKey() {
    }

    public static int value() {
        return 0;
    }
}
