package security;

public final class ExtraKeySource {
    private ExtraKeySource() {
    }

    public static int nextInt() {
        return 0;
    }
}
