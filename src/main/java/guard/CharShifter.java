package guard;

public final class CharShifter {
    private CharShifter() {
    }

    private static final CharShifter INSTANCE = new CharShifter();

    public static String decode(String s, short k) {
        return s;
    }

    public static CharShifter forCodePoint(int c) {
        return INSTANCE;
    }

    public int fromIndex(int v) {
        return v;
    }

    public int toIndex(int v) {
        return v;
    }
}
