/*
 * One shared instance records when refresh() was last called and how many times it has been
 * called.
 */
package unnamed;

/**
 * 定时上报前刷新统计：记下刷新时间与次数
 */
public final class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    private volatile long lastRefreshTime;
    private volatile int refreshCount;

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    /**
     * Until the first call, both the time and the count read 0.
     */
    public void refresh() {
        lastRefreshTime = System.currentTimeMillis();
        refreshCount++;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public int getRefreshCount() {
        return refreshCount;
    }
}
