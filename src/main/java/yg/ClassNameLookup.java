package yg;

public final class ClassNameLookup {
    private ClassNameLookup() {
    }

    public static String decode(String s, short k) {
        return s;
    }

    public static String decodeVariant(String s, short k) {
        return s;
    }
}
