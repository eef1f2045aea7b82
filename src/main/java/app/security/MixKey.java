package app.security;

public final class MixKey {
    private MixKey() {
    }

    public static int get() {
        return 0;
    }
}
