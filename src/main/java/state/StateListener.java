/*
 * Empty interface that StateHolder implements, adding no methods.
 */
package state;

public interface StateListener {
}
