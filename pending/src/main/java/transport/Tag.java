/*
 * An interface with no members, usable only as a type.
 */
package transport;

public interface Tag {
}
