package unnamed;

import com.syvetor.drama.util.UserGroupTestManager;

/**
 * Where the content screens take the user's channel from: the user-group settings, which keep the
 * channel id the server assigned.
 */
public final class ChannelSource {
    private static final ChannelSource INSTANCE = new ChannelSource();

    private ChannelSource() {
    }

    public static ChannelSource getInstance() {
        return INSTANCE;
    }

    public UserGroupTestManager getConfig() {
        return UserGroupTestManager.Companion.getInstance();
    }
}
