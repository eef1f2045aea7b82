package decoder;

public final class BaseKey {
    private BaseKey() {
    }

    public static int value() {
        return 0;
    }
}
