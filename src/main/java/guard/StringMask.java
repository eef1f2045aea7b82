package guard;

public final class StringMask {
    private StringMask() {
    }

    public static String reveal(String s, short k) {
        return s;
    }
}
