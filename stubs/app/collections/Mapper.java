// Stand-in for an ad SDK function interface: maps an input to an output.
package app.collections;

public interface Mapper {

    Object map(Object input);
}
