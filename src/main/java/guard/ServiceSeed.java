package guard;

public final class ServiceSeed {
    private ServiceSeed() {
    }

    public static int get() {
        return 0;
    }
}
