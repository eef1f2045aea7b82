package app.security;

public final class CharCursor {
    private final String s;
    private int i;

    public CharCursor(String s) {
        this.s = s;
    }

    public boolean hasNext() {
        return i < s.length();
    }

    public int next() {
        int c = s.codePointAt(i);
        i += Character.charCount(c);
        return c;
    }

    public int nextChar() {
        int c = s.codePointAt(i);
        i += Character.charCount(c);
        return c;
    }

    public int nextCodePoint() {
        int c = s.codePointAt(i);
        i += Character.charCount(c);
        return c;
    }

    public int nextOrd() {
        int c = s.codePointAt(i);
        i += Character.charCount(c);
        return c;
    }
}
