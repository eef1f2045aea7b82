/*
 * Empty interface with no members.
 */
package k;

public interface Tag {
}
