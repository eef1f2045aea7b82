package guard;

public final class TweakProvider {
    private TweakProvider() {
    }

    public static int value() {
        return 0;
    }
}
