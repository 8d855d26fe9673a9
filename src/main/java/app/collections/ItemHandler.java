/*
 * A single-method callback that takes one untyped item and returns nothing.
 */
package app.collections;

/**
 * Handles one item.
 */
public interface ItemHandler {
    void handle(Object item);
}
