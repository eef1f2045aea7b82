package security;

public final class IotaDecoder {
    private IotaDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
