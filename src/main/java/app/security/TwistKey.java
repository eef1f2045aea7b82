package app.security;

public final class TwistKey {
    private TwistKey() {
    }

    public static int get() {
        return 0;
    }
}
