package app.security;

public final class UnitCodec {
    private UnitCodec() {
    }

    private static final UnitCodec INSTANCE = new UnitCodec();

    public static UnitCodec forCodePoint(int c) {
        return INSTANCE;
    }

    public static UnitCodec forUnit(int c) {
        return INSTANCE;
    }

    public static UnitCodec instance(int c) {
        return INSTANCE;
    }

    public static UnitCodec of(int c) {
        return INSTANCE;
    }

    public int decode(int v) {
        return v;
    }

    public int decodeUnit(int v) {
        return v;
    }

    public int encode(int v) {
        return v;
    }

    public int fromCode(int v) {
        return v;
    }

    public int fromInt(int v) {
        return v;
    }

    public int fromValue(int v) {
        return v;
    }

    public int toCode(int v) {
        return v;
    }

    public int toInt(int v) {
        return v;
    }

    public int toValue(int v) {
        return v;
    }

    public int unitOffset(int v) {
        return v;
    }
}
