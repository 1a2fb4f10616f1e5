/*
 * Load-error listener that additionally receives a FragmentHost through onCallback.
 */
package unnamed;

public interface ProtocolCallback extends LoadErrorListener {

    void onCallback(FragmentHost fragmentHost);
}
