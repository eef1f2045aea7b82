package security;

public final class MapleSeed {
    private MapleSeed() {
    }

    public static int value() {
        return 0;
    }
}
