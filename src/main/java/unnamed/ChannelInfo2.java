package unnamed;

/**
 * A notification channel: its id and the name the user sees.
 */
public class ChannelInfo2 {
    public final String channelId;
    public final String channelName;

    public ChannelInfo2(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
