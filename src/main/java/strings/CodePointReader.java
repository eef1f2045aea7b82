package strings;

public final class CodePointReader {
    private final String s;
    private int i;

    public CodePointReader(String s) {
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
