package unnamed;

import com.kwad.sdk.api.tube.KSTubeChannelData;

/** A short drama of the Kuaishou tube channel, as the app keeps it. */
public class DataListener {
    public KSTubeChannelData channelData;
    public long tubeId;
    public String tubeName;
    public String authorId;
    public String authorName;
    public String coverUrl;
    public long playCount;
    public int totalEpisodeCount;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
    public boolean finished;
}
