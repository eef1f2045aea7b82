package errors;

/**
 * Final implementation of ExceptionSink that adds no members of its own.
 */
public final class DefaultExceptionSink implements ExceptionSink {
}
