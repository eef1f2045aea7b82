package strings;

public final class BiasSource {
    private BiasSource() {
    }

    public static int key() {
        return 0;
    }
}
