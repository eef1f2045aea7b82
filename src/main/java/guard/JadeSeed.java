package guard;

public final class JadeSeed {
    private JadeSeed() {
    }

    public static int value() {
        return 0;
    }
}
