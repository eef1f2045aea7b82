package session;

public final class StartingState extends SessionState {
    public static final StartingState INSTANCE = new StartingState();

    public StartingState() {
        super(false, true, false, false, "Starting");
    }
}
