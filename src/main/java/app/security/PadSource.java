package app.security;

public final class PadSource {
    private PadSource() {
    }

    public static int value() {
        return 0;
    }
}
