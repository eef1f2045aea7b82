package app.security;

public final class Zd {
    private Zd() {
    }

    public static final int[] Xd = {0};
}
