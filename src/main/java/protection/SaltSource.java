package protection;

public final class SaltSource {
    private SaltSource() {
    }

    public static int salt() {
        return 0;
    }
}
