/*
 * Extends ValueProvider without declaring any further methods of its own.
 */
package provider;

public interface ExtendedProvider extends ValueProvider {
}
