/*
 * An empty interface; SinkExceptionHandler is built around an instance of it.
 */
package coroutines;

public interface ExceptionSink {
}
