package unnamed;

/** One API call: the action and its data for the payload; url and body identify it for de-duplication. */
public class RequestInfo {
    public String url;
    public String body;
    public String action;
    public String data;
    public String extra;

    @Override
    public String toString() {
        return "RequestInfo{url=" + url + ", action=" + action + ", data=" + data + ", extra=" + extra + ", body=" + body + "}";
    }
}
