/*
 * A coroutine exception handler that holds an ExceptionSink and hands the rest of the
 * CoroutineContext element contract to the library's default implementations. handleException only
 * calls getClass on the sink, so an exception that reaches it is neither rethrown nor recorded
 * here. A null sink surfaces as a NullPointerException at that call.
 */
package errors;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SinkExceptionHandler implements CoroutineExceptionHandler {
    public final ExceptionSink sink;
    /**
     * getKey returns this shared CoroutineExceptionHandler key, which is how coroutine machinery
     * finds the handler inside a context.
     */
    public final CoroutineExceptionHandler.Key key;

    public SinkExceptionHandler(ExceptionSink sink) {
        this.sink = sink;
        this.key = CoroutineExceptionHandler.Key;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        this.sink.getClass();
    }

    @Override
    public final Object fold(Object initial, Function2 function2) {
        return CoroutineExceptionHandler.DefaultImpls.fold(this, initial, function2);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineExceptionHandler.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineExceptionHandler.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineExceptionHandler.DefaultImpls.plus(this, context);
    }
}
