/*
 * Abstract step that processes an UpdateInfo, returning a boolean and possibly throwing.
 */
package unnamed;

public abstract  class AdTask {
    public abstract boolean execute(UpdateInfo info) throws Exception;
}
