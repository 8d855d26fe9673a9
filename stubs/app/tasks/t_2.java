// Stand-in for kotlinx's CoroutineExceptionHandler, with a handler that may throw reflection errors.
package app.tasks;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface t_2 extends CoroutineContext.Element {

    void m(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;

    /** The context key of the handler. */
    final class a_2 implements CoroutineContext.Key<t_2> {
        public static final a_2 j = new a_2();

        private a_2() {
        }
    }
}
