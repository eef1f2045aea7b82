package app.security;

public final class eB {
    private eB() {
    }

    public static int Xd() {
        return 0;
    }
}
