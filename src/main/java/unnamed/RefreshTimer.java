/*
 * Tracks the last fetch time, persisting it in a PrefsStore and caching it in memory, with a fixed
 * 30-second interval.
 */
package unnamed;

public class RefreshTimer {
    private static final int REFRESH_INTERVAL_MS = 30 * 1000;

    private final PrefsStore storage = new PrefsStore(
            SdkBootstrap.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    private long lastFetchTime = 0L;

    public long getLastFetchTime() {
        // Re-read from storage once the cached time is more than 30 seconds old
        if (System.currentTimeMillis() - lastFetchTime > REFRESH_INTERVAL_MS) {
            lastFetchTime = storage.getLong(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return lastFetchTime;
    }

    public long getRefreshIntervalMillis() {
        return REFRESH_INTERVAL_MS;
    }

    public void setLastFetchTime(long time) {
        // Storage is written first and the cache second, so both end up holding the same value.
        storage.setLong(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                time);

        lastFetchTime = time;
    }
}
