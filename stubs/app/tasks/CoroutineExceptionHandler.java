// Stand-in for kotlinx's CoroutineExceptionHandler, with a handler that may throw reflection errors.
package app.tasks;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineExceptionHandler extends CoroutineContext.Element {

    /** The context key of the handler. */
    Key Key = new Key();

    /**
     * Unlike the kotlinx interface, this declares checked reflection exceptions.
     */
    void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;

    final class Key implements CoroutineContext.Key<CoroutineExceptionHandler> {

        private Key() {
        }
    }
}
