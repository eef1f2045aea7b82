package protection;

public final class KeyMaterial {
    private KeyMaterial() {
    }

    public static int mask() {
        return 0;
    }
}
