/*
 * Holds eight string keys, each decoded by StringDecoder once when the interface is first
 * initialized and then read by other classes as constants.
 */
package unnamed;

public interface ConfigKeys {
    public static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String endpointKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String nameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String idKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String hostKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
