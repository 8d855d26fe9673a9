/*
 * Holds one int index, set once in the constructor and never changed.
 */
package app.collections;

/**
 * Holds a fixed index.
 */
public final class Selector {
    public final int index;

    public Selector(int index) {
        this.index = index;
    }
}
