// Stand-in for Play services' task Continuation: maps a finished task to a result.
package v4;

public interface a_2 {

    Object f(g_2 task);
}
