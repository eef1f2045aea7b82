package guard;

public final class DisplaySeed {
    private DisplaySeed() {
    }

    public static int get() {
        return 0;
    }
}
