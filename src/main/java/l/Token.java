/*
 * Empty interface with no members.
 */
package l;

public interface Token {
}
