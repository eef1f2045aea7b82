package marker;

/**
 * Marker interface.
 */
public interface Token {
	
}
