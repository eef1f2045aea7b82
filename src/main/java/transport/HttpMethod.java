package transport;

/**
 * The method of a {@link Request}.
 */
public enum HttpMethod {
}
