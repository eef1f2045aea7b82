package app.security;

public final class aX {
    private aX() {
    }

    public static int Xd() {
        return 0;
    }
}
