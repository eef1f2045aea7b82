package codec;

public final class NonceSeed {
    private NonceSeed() {
    }

    public static int value() {
        return 0;
    }
}
