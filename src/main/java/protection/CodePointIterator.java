package protection;

public final class CodePointIterator {
    private final String s;
    private int i;

    public CodePointIterator(String s) {
        this.s = s;
    }

    public boolean hasNextCodePoint() {
        return i < s.length();
    }

    public int nextCodePoint() {
        int c = s.codePointAt(i);
        i += Character.charCount(c);
        return c;
    }
}
