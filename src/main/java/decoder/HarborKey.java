package decoder;

public final class HarborKey {
    private HarborKey() {
    }

    public static int value() {
        return 0;
    }
}
