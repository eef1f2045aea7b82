package decoding;

public final class TertiaryKeySource {
    private TertiaryKeySource() {
    }

    public static int get() {
        return 0;
    }
}
