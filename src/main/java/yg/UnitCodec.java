package yg;

public final class UnitCodec {
    private UnitCodec() {
    }

    private static final UnitCodec INSTANCE = new UnitCodec();

    public static UnitCodec forChar(int c) {
        return INSTANCE;
    }

    public int fromValue(int v) {
        return v;
    }

    public int toValue(int v) {
        return v;
    }
}
