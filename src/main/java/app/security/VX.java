package app.security;

public final class VX {
    private VX() {
    }

    public static int Xd() {
        return 0;
    }
}
