/*
 * Declares a parameterless annotation that is applied as a tag to the collection classes.
 */
package app.security

annotation class RetainedMarker
