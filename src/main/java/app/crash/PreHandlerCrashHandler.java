/*
 * Coroutine exception handler that passes an uncaught coroutine exception to the thread
 * pre-handler returned by the reflective static method Thread.getUncaughtExceptionPreHandler. The
 * Method is looked up at most once per instance and cached in preHandler. The instance itself
 * serves as the "not looked up" marker, so a failed lookup is cached as null and not retried. Each
 * call invokes the cached method. If the result is an UncaughtExceptionHandler, that handler
 * receives the current thread and the exception.
 */
package app.crash;

import android.os.Build;

import kotlin.coroutines.CoroutineContext;

import app.tasks.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Acts only on API 26 and 27. On every other level handleException returns without doing anything.
 */
public final class PreHandlerCrashHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Cached reflective getter; "this" means not looked up yet
    private volatile Object preHandler = this;

    public PreHandlerCrashHandler() {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element as its exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int sdk = Build.VERSION.SDK_INT;
        boolean notPublicStatic = true;
        // On API 26-27 the exception is forwarded to the thread's pre-handler
        if (26 <= sdk && sdk < 28) {
            Object cached = this.preHandler;
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
            Method method;
            // Any value other than the marker means a lookup already ran; it can be null, and then
            // no handler is called.
            if (cached != this) {
                method = (Method) cached;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static method is kept, because it is later invoked with a null
                    // receiver.
                    if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())) {
                        notPublicStatic = false;
                    }
                    if (notPublicStatic) {
                        method = null;
                    }
                } catch (Throwable unused) {
                    method = null;
                }
                this.preHandler = method;
            }
            Object handler;
            if (method != null) {
                // Exceptions thrown by invoke are not caught here; they leave handleException.
                handler = method.invoke(null);
            } else {
                handler = null;
            }
            // instanceof is false for null, so a missing method or a result that is not a handler
            // leads to no call.
            if (handler instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) handler;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
