package security;

public final class ClassKeySource {
    private ClassKeySource() {
    }

    public static int seed() {
        return 0;
    }
}
