package app.security;

public final class TertiaryKeySource {
    private TertiaryKeySource() {
    }

    public static int nextInt() {
        return 0;
    }
}
