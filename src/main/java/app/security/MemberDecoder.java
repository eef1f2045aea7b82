package app.security;

public final class MemberDecoder {
    private MemberDecoder() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
