package ids;

/**
 * Selects an ID from a {@link SessionInfo}.
 */
public interface Selector {
 
 String select(SessionInfo sessionInfo);
}
