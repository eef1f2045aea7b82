package yg;

public final class ql {
    private final String s;
    private int i;

    public ql(String s) {
        this.s = s;
    }

    public boolean iK() {
        return i < s.length();
    }

    public int wK() {
        int c = s.codePointAt(i);
        i += Character.charCount(c);
        return c;
    }
}
