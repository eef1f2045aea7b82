/*
 * Empty interface with no methods, usable only as a type label.
 */
package result;

public interface Tag {
}
