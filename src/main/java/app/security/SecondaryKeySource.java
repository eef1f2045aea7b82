package app.security;

public final class SecondaryKeySource {
    private SecondaryKeySource() {
    }

    public static int nextInt() {
        return 0;
    }
}
