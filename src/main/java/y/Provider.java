package y;

/**
 * Supplies an instance for the {@link Container}.
 */
public interface Provider {
 Object resolve(Container container);
}
