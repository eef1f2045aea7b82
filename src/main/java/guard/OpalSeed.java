package guard;

public final class OpalSeed {
    private OpalSeed() {
    }

    public static int value() {
        return 0;
    }
}
