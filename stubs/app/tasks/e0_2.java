// Stand-in for kotlinx's DispatchedTask: a runnable unit of work queued on a dispatcher.
package app.tasks;

public abstract class e0_2<T> implements Runnable {
}
