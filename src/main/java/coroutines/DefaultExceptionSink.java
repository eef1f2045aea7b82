/*
 * An ExceptionSink implementation that adds no members of its own.
 */
package coroutines;

public final class DefaultExceptionSink implements ExceptionSink {
}
