/*
 * Empty abstract class with no members, meant only as a supertype.
 */
package y;

public abstract class BaseModule {
}
