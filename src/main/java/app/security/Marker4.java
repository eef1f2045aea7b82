/*
 * Declares an empty annotation with default class-file retention, so runtime reflection does not
 * see it.
 */
package app.security;

public @interface Marker4 {
}
