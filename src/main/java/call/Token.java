package call;

/**
 * Marker interface implemented by {@link CallStateReader}.
 */
public interface Token {

}
