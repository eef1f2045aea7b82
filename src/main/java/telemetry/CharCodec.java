package telemetry;

public final class CharCodec {
    private CharCodec() {
    }

    private static final CharCodec INSTANCE = new CharCodec();

    public static CharCodec of(int c) {
        return INSTANCE;
    }

    public int fromCode(int v) {
        return v;
    }

    public int toCode(int v) {
        return v;
    }
}
