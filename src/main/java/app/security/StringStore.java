package app.security;

public final class StringStore {
    public static String value;

    private StringStore() {
    }
}
