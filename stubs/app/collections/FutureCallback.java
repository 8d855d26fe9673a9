// Stand-in for the ad SDK's future callback: told of a result or a failure.
package app.collections;

public interface FutureCallback {

    void onSuccess(Object result);

    void onFailure(Throwable t);
}
