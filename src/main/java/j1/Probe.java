/*
 * Empty interface with no members.
 */
package j1;

public interface Probe {
}
