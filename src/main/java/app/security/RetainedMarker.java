/*
 * Empty marker annotation; with no @Retention it is kept in class files but cannot be seen by
 * reflection at run time.
 */
package app.security;

public @interface RetainedMarker {
}
