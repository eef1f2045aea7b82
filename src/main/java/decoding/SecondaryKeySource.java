package decoding;

public final class SecondaryKeySource {
    private SecondaryKeySource() {
    }

    public static int get() {
        return 0;
    }
}
