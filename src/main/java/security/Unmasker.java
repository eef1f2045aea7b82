package security;

public final class Unmasker {
    private Unmasker() {
    }

    public static String reveal(String s, short k, short k2) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
