package security;

public final class Deshuffler {
    private Deshuffler() {
    }

    public static String deshuffle(String s, short k, short k2) {
        return s;
    }
}
