package strings;

public final class JuniperSeed {
    private JuniperSeed() {
    }

    public static int value() {
        return 0;
    }
}
