package security;

public final class OffsetProvider {
    private OffsetProvider() {
    }

    public static int value() {
        return 0;
    }
}
