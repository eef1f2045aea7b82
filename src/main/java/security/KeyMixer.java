package security;

public final class KeyMixer {
    private KeyMixer() {
    }

    public static int nextInt() {
        return 0;
    }
}
