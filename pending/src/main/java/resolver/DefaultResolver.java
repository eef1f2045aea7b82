package resolver;

/**
 * A {@link Resolver} without further members.
 */
public interface DefaultResolver extends Resolver {
 
}
