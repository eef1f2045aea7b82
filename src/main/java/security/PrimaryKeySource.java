package security;

public final class PrimaryKeySource {
    private PrimaryKeySource() {
    }

    public static int key() {
        return 0;
    }
}
