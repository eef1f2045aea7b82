package security;

public final class MixRandom {
    private MixRandom() {
    }

    public static int nextInt() {
        return 0;
    }
}
