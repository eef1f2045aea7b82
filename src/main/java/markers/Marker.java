/*
 * Declares an annotation type with no elements.
 */
package markers;

public @interface Marker {
}
