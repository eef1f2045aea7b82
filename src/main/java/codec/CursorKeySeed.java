package codec;

public final class CursorKeySeed {
    private CursorKeySeed() {
    }

    public static int seed() {
        return 0;
    }
}
