/*
 * Makes a session ID from a random UUID with its dashes removed, giving 32 hex characters.
 */
package unnamed;

import java.util.UUID;

/**
 * 生成播放会话 ID
 */
public final class SessionUtil {

    private SessionUtil() {
    }

    public static String sessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
