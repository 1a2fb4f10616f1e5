/*
 * Holds one labeled config entry: a fixed label plus an ad slot and weight that callers set later.
 */
package unnamed;

public class ConfigHolder {
    public static final String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String tertiaryKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String fallbackKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public final String label;
    /**
     * The constructor sets only label, so this stays null and weight stays 0.0 until assigned.
     */
    public AbstractAdController adSlot;
    public double weight;

    public ConfigHolder(String str) {
        this.label = str;
    }
}
