/*
 * Empty interface with no members.
 */
package j;

public interface Marker {
}
