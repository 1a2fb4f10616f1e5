/*
 * Wraps one volatile boolean, so a write from one thread is seen by readers on others.
 */
package unnamed;

public class CancelFlag {
    public volatile boolean cancelled = false;
}
