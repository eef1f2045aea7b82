package security;

public final class BaseKeySource {
    private BaseKeySource() {
    }

    public static int nextInt() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
