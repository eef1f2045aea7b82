package security;

public final class MessageSeedProvider {
    private MessageSeedProvider() {
    }

    public static int seed() {
        return 0;
    }
}
