package text;

public final class StringRestorer {
    private StringRestorer() {
    }

    public static String restore(String s, short k, short k2) {
        return s;
    }
}
