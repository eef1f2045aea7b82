package ids;

/**
 * A source of IDs, implemented by {@link BrowserIdProvider}.
 */
public interface IdSource {
}
