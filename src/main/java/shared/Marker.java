/*
 * An empty interface with no members.
 */
package shared;

public interface Marker {
}
