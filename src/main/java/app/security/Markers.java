/*
 * Declares an empty public class with no members.
 */
package app.security;

public class Markers {
}
