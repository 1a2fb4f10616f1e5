package unnamed;

import java.util.List;

/**
 * Parameters of a content position (news page) to load: its id and name, the channels it shows and the session
 * it belongs to.
 */
public class LoadParams {
    public String contentPosId;
    public String contentPosName;
    public List<String> channelIds;
    public String sessionId;

    public LoadParams() {
    }

    public LoadParams(String contentPosId, String contentPosName) {
        this.contentPosId = contentPosId;
        this.contentPosName = contentPosName;
    }
}
