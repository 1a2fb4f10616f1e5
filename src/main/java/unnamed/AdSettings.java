/*
 * Reads and writes one boolean flag in a PrefsStore built over the application from SdkBootstrap.
 * Both accessors time themselves and print the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

public class AdSettings {
    private final PrefsStore settings;

    public AdSettings() {
        this.settings = new PrefsStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // Falls back to true when nothing has been stored, so the flag reads as enabled until
        // setEnabled(false) has run.
        boolean booleanOr = this.settings.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525107L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
        return booleanOr;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.settings.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525107L) {
        System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        }
    }
}
