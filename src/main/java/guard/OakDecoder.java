package guard;

public final class OakDecoder {
    private OakDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
