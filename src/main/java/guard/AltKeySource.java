package guard;

public final class AltKeySource {
    private AltKeySource() {
    }

    public static int key() {
        return 0;
    }
}
