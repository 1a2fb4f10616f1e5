/*
 * Keeps one shared offset between the server clock and the device clock, and now() adds it to
 * device time. For example, setTime(1000) at device time 400 stores 600, so now() returns 1000.
 */
package unnamed;

/**
 * 与服务端对齐的时间：记下服务端时间与本机时间的差
 */
public final class TimeProvider {

    private static final TimeProvider INSTANCE = new TimeProvider();

    private volatile long offset;

    private TimeProvider() {
    }

    public static TimeProvider getInstance() {
        return INSTANCE;
    }

    public static long currentTimeMillis() {
        return INSTANCE.now();
    }

    public long now() {
        return System.currentTimeMillis() + offset;
    }

    /**
     * @param serverTime 服务端当前时间（毫秒）
     */
    public void setTime(long serverTime) {
        // Zero or negative server times are ignored, and the previous offset stays.
        if (serverTime > 0) {
            offset = serverTime - System.currentTimeMillis();
        }
    }
}
