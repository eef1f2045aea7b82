package resolver;

/**
 * A {@link Resolver} without further members.
 */
 public interface FallbackResolver extends Resolver {
 
}
