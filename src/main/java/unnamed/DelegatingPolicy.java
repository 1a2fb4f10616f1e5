/*
 * Wraps another AbstractAdCondition and forwards its readiness and acceptance checks to it, while
 * reporting itself as never valid.
 */
package unnamed;

public class DelegatingPolicy extends AbstractAdCondition {
    private AbstractAdCondition  delegate;

    public DelegatingPolicy(AbstractAdCondition c) {
        this.delegate = c;
    }

    @Override
    public boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean accept(UpdateInfo updateInfo) {
        return this.delegate.accept(updateInfo);
    }
}
