/*
 * Plain holder that pairs a boolean flag with a time in milliseconds.
 */
package unnamed;

public class TimedFlag {
    public boolean enabled;
    public long timeMillis;
}
