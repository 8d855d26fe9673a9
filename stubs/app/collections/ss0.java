// Stand-in for an ad SDK marker interface with no members left in use.
package app.collections;

public interface ss0 {
}
