package decoder;

public final class GraniteKey {
    private GraniteKey() {
    }

    public static int value() {
        return 0;
    }
}
