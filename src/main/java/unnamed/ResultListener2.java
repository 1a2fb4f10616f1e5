/*
 * Declares a paired add and remove operation for ResultCallback6 callbacks.
 */
package unnamed;

public interface ResultListener2 {
    void addCallback(ResultCallback6 callback);

    void removeCallback(ResultCallback6 callback);
}
