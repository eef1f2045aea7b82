package decoder;

public final class ParameterTypeKeys {
    private ParameterTypeKeys() {
    }

    public static int key() {
        return 0;
    }
}
