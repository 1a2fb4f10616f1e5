/*
 * Holds public mutable state: flags, counters, login results and text. The only logic is
 * isEnabled, which prefers the nullable enabledOverride over the enabled field.
 */
package unnamed;

import java.util.List;

public class FlagStore {

    /**
     * Defaults to true, so isEnabled reports true until this is cleared or an override is set.
     */
    public boolean enabled = true;
    public int level = 1;
    public TimedFlag config;

    public boolean isEnabled() {
        long startMillis = System.currentTimeMillis();
        // 优先使用覆盖值
        Boolean cached = enabledOverride;
        // A non-null override wins even when it is false. For example, override false with enabled
        // true returns false.
        if (cached != null) {
            boolean result = cached;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1717410525037L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717410525037L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public int initState;
    /** Result code of a login query, see {@link StatusCodes}. */
    public int statusCode;
    public String userId;
    public boolean sessionValid;
    public int userType;
    public boolean loggedIn;
    public int maxRetries;
    public long lastCheckMillis;
    public List<String> entries;
    /**
     * Null means no override. Any non-null value decides isEnabled.
     */
    public Boolean enabledOverride;
    public boolean loaded;
    public boolean paused;
    public String title;
    public String message;

    public interface StatusCodes {
        int CODE_NONE = -1;
        int CODE_OK = 200;
        int CODE_FAILED = -2;
        int CODE_DELAY = 500;
    }

}
