/*
 * A Lombok @Data bean of settings, so accessors, equals, hashCode and toString are generated.
 */
package unnamed;

import lombok.Data;

@Data
public class Config {

    private long offset;
    private long timestamp;
    private int level;
    private int count;
    private String label;
    private AdPositionInfo handler;

    /**
     * Volatile, so a write on one thread is seen by readers on other threads.
     */
    private volatile boolean running;
    private boolean active;
    private boolean enabled;
    private int width;
}
