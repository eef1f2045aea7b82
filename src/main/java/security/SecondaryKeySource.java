package security;

public final class SecondaryKeySource {
    private SecondaryKeySource() {
    }

    public static int key() {
        return 0;
    }
}
