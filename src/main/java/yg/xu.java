package yg;

public final class xu {
    private final String s;
    private int i;

    public xu(String s) {
        this.s = s;
    }

    public boolean GK() {
        return i < s.length();
    }

    public int MK() {
        int c = s.codePointAt(i);
        i += Character.charCount(c);
        return c;
    }
}
