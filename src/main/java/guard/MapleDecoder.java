package guard;

public final class MapleDecoder {
    private MapleDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String unmask(String s, short k) {
        return s;
    }
}
