/*
 * Scheduled task that checks the app key against the shared validator and turns events off for
 * that key after repeated failures.
 */
package unnamed;

public class EventVerifier extends BaseTask {
    public final String appKey;
    public int failureCount = 0;

    @Override
    public long getInterval() {
        return 1000L;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public EventVerifier(TaskScheduler taskScheduler, String appKey) {
        super(taskScheduler);
        this.appKey = appKey;
    }

    @Override
    public boolean verifyAndCount() {
        int i = 0;
        if (!ValidationHelper.validator.verify(null, this.appKey)) {
            i = this.failureCount + 1;
        }
        this.failureCount = i;
        if (i > 3) {
            ValidationHelper.setEventEnabled(false, this.appKey);
            return true;
        }
        return true;
    }

    @Override
    public String getName() {
        return "RangersEventVerify";
    }

    @Override
    public long[] getDelays() {
        return new long[]{1000};
    }
}
