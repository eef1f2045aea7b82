package guard;

public final class MemberCipher {
    private MemberCipher() {
    }

    public static String decode(String s, short k) {
        return s;
    }
}
