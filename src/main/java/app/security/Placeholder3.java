/*
 * Declares an empty public class with no fields or methods.
 */
package app.security;

public class Placeholder3 {
}
