/*
 * Abstract condition whose readiness, validity and UpdateInfo acceptance checks subclasses define.
 */
package unnamed;

public abstract class AbstractAdCondition {
    public abstract boolean isReady();

    public abstract boolean accept(UpdateInfo updateInfo);

    public abstract boolean isValid();
}
