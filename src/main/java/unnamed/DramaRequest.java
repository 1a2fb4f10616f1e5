package unnamed;

/** Parameters of a drama request: unlock / movie-ticket requests and reported play events. */
public class DramaRequest {
    public String dramaId;
    /** Episode the request is about. */
    public int position;
    public int episodeNo;
    public int episodeCount;
    public String cId;
    public int wId;
    public String qid;

    public String eventId;
    public String eventName;
    public String eventData;
    public String eventText;
    public String eventExtra;
    public long eventTime;
    /** Score of the named event; null when the event has none. */
    public Integer eventScore;
}
