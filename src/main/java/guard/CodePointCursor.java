package guard;

public final class CodePointCursor {
    private final String s;
    private int i;

    public CodePointCursor(String s) {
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
}
