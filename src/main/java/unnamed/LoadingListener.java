/*
 * Contract for receiving a state listener that tracks loading.
 */
package unnamed;

public interface LoadingListener {
    void setLoading(StateListener stateListener);
}
