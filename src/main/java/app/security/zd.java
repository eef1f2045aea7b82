package app.security;

public final class zd {
    private zd() {
    }

    public static int Xd() {
        return 0;
    }
}
