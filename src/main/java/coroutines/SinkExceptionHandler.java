package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A coroutine exception handler that can be placed in a CoroutineContext and holds an
 * ExceptionSink. fold, get, minusKey and plus delegate to the interface's default implementations,
 * and getKey returns CoroutineExceptionHandler.Key so the coroutine runtime finds this element as
 * the context's exception handler.
 */
public final class SinkExceptionHandler implements CoroutineExceptionHandler {

    public final ExceptionSink tag;
    /**
     * Returning this key from getKey is what lets get and minusKey match this element as the
     * exception handler.
     */
    public final CoroutineExceptionHandler.Key key;

    public SinkExceptionHandler(ExceptionSink scope) {
        this.tag = scope;
        this.key = CoroutineExceptionHandler.Key;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return CoroutineExceptionHandler.DefaultImpls.fold(this, initial, operation);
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
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // The throwable is neither rethrown nor recorded; the only effect is the getClass call,
        // which throws a NullPointerException when the sink is null.
        this.tag.getClass();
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
