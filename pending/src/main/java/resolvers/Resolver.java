/*
 * Declares a single-method contract that maps a ResolverInput to an untyped result.
 */
package resolvers;

public interface Resolver {
    Object resolve(ResolverInput input);
}
