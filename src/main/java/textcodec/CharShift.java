package textcodec;

public final class CharShift {
    private CharShift() {
    }

    private static final CharShift INSTANCE = new CharShift();

    public static CharShift of(int c) {
        return INSTANCE;
    }

    public int fromIndex(int v) {
        return v;
    }

    public int toIndex(int v) {
        return v;
    }
}
