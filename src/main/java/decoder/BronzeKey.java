package decoder;

public final class BronzeKey {
    private BronzeKey() {
    }

    public static int value() {
        return 0;
    }
}
