package yg;

public final class ByteUtils3 {
    private ByteUtils3() {
    }

    public static String decode(String s, short k, short k2) {
        return s;
    }
}
