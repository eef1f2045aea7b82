package guard;

public final class SaltProvider {
    private SaltProvider() {
    }

    public static int value() {
        return 0;
    }
}
