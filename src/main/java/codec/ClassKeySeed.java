package codec;

public final class ClassKeySeed {
    private ClassKeySeed() {
    }

    public static int seed() {
        return 0;
    }
}
