package app.security;

public final class QN {
    private QN() {
    }

    public static int Xd() {
        return 0;
    }
}
