package yg;

public final class Yp {
    private final String s;
    private int i;

    public Yp(String s) {
        this.s = s;
    }

    public int CK() {
        int c = s.codePointAt(i);
        i += Character.charCount(c);
        return c;
    }

    public boolean fK() {
        return i < s.length();
    }
}
