/*
 * Marker type: a Runnable that adds no methods.
 */
package unnamed;

public interface ScheduledTask extends Runnable {
}
