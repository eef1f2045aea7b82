/*
 * A Resolver subtype that adds no methods; ConfigResolver and EmptyResolver both implement it.
 */
package pinning;

public interface ConfigurableResolver extends Resolver {
}
