package yg;

public final class MethodNameDecoderZ {
    private MethodNameDecoderZ() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
