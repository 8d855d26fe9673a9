// Stand-in for an ad SDK callback interface with a single action.
package app.collections;

public interface un0 {

    void z();
}
