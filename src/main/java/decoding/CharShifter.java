package decoding;

public final class CharShifter {
    private CharShifter() {
    }

    private static final CharShifter INSTANCE = new CharShifter();

    public static CharShifter of(int c) {
        return INSTANCE;
    }

    public int fromOffset(int v) {
        return v;
    }

    public int toOffset(int v) {
        return v;
    }
}
