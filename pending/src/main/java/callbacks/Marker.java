/*
 * Declares an empty interface with no methods, usable as a marker.
 */
package callbacks;

public interface Marker {}
