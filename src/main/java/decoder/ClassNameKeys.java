package decoder;

public final class ClassNameKeys {
    private ClassNameKeys() {
    }

    public static int key() {
        return 0;
    }
}
