package unnamed;

import java.util.List;

/**
 * A content position the app asks the content SDK to fill: its id and name, the channels to show and the
 * session it belongs to.
 */
public class ContentPosInfo {
    public String contentPosId;
    public String contentPosName;
    public List<String> channelIds;
    public String sessionId;
}
