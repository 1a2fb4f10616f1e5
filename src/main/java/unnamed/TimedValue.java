/*
 * Holds a named string value with a retry count and an expiry instant compared against
 * System.currentTimeMillis; every field is public and mutable.
 */
package unnamed;

public class TimedValue {
    public String name;
    public String value;
    public long expireTime;
    public int retryCount;

    public TimedValue(String name) {
        this.name = name;
    }

    public void resetExpireTime() {
        // Zero is below any current time, so isExpired then returns false.
        expireTime = 0;
    }

    public void setExpireTime(long time) {
        expireTime = time;
    }

    /**
     * Returns true while expireTime still lies in the future.
     */
    public boolean isExpired() {
        return expireTime > System.currentTimeMillis();
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setRetryCount(int value) {
        this.retryCount = value;
    }
}
