// Stand-in for kotlinx's DispatchedTask: a runnable unit of work queued on a dispatcher.
package app.tasks;

public abstract class DispatchedTask<T> implements Runnable {
}
