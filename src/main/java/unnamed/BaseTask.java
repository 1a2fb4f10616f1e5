package unnamed;

/**
 * A background statistics task that its {@link TaskScheduler} runs: first after each of its delays, then at
 * its interval while it is enabled; each run verifies and counts.
 */
public abstract class BaseTask {
    public final TaskScheduler scheduler;

    public BaseTask(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public abstract String getName();

    public abstract boolean isEnabled();

    /** Milliseconds between runs. */
    public abstract long getInterval();

    /** Milliseconds to wait before the first runs. */
    public abstract long[] getDelays();

    /** One run; returns whether the task is done for this round. */
    public abstract boolean verifyAndCount();
}
