package app.security;

public final class XK {
    private XK() {
    }

    public static int Xd() {
        return 0;
    }
}
