package guard;

public final class SessionSeed {
    private SessionSeed() {
    }

    public static int value() {
        return 0;
    }
}
