package app.security;

public final class InstallKey {
    private InstallKey() {
    }

    public static int nextInt() {
        return 0;
    }
}
