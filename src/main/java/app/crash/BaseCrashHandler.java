/*
 * Declares an abstract main-thread coroutine dispatcher that also supports delays; both
 * constructors are empty, so subclasses supply all behaviour.
 */
package app.crash;

import kotlinx.coroutines.Delay;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class BaseCrashHandler extends MainCoroutineDispatcher implements Delay {
    public BaseCrashHandler() {
    }

    public BaseCrashHandler(DefaultConstructorMarker source) {
    }
}
