/*
 * A single-method action with no arguments and no result, so a lambda can supply it.
 */
package app.collections;

/**
 * An action without arguments.
 */
public interface Callback {
    void call();
}
