package security;

public final class ParameterKeySource {
    private ParameterKeySource() {
    }

    public static int seed() {
        return 0;
    }
}
