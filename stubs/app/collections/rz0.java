// Stand-in for an ad SDK value class that keeps an int.
package app.collections;

public final class rz0 {

    private final int value;

    public rz0(int value) {
        this.value = value;
    }
}
