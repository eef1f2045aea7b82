package errors;

/**
 * Interface with no methods, implemented by DefaultExceptionSink and held by SinkExceptionHandler.
 */
public interface ExceptionSink {
}
