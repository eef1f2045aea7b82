package guard;

public final class OnyxSeed {
    private OnyxSeed() {
    }

    public static int value() {
        return 0;
    }
}
