package guard;

public final class XorMask {
    private XorMask() {
    }

    public static int value() {
        return 0;
    }
}
