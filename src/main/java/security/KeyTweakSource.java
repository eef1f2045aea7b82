package security;

public final class KeyTweakSource {
    private KeyTweakSource() {
    }

    public static int value() {
        return 0;
    }
}
