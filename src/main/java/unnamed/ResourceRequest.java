package unnamed;

/** Asks ResourceCache for the content pages of one source: key names the source, value is its channel id. */
public class ResourceRequest {
    public String key;
    public String value;
}
