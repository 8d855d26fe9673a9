// Stand-in for Play services' OnFailureListener: receives a task's failure.
package v4;

public interface d_2 {

    void g(Exception e);
}
