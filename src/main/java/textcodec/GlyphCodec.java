package textcodec;

public final class GlyphCodec {
    private GlyphCodec() {
    }

    private static final GlyphCodec INSTANCE = new GlyphCodec();

    public static GlyphCodec forCodePoint(int c) {
        return INSTANCE;
    }

    public int fromIndex(int v) {
        return v;
    }

    public int toIndex(int v) {
        return v;
    }
}
