// Stand-in for an ad SDK function interface: maps an input to an output.
package app.collections;

public interface y72 {

    Object d(Object input);
}
