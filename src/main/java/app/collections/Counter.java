/*
 * Holds an int that anyone holding the object can read or change directly.
 */
package app.collections;

/**
 * Holds a mutable count.
 */
public final class Counter {
    public int count;

    public Counter(int initial) {
        this.count = initial;
    }
}
