package security;

public final class ConstSourceH {
    private ConstSourceH() {
    }

    public static int seed() {
        return 0;
    }
}
