/*
 * Three channel default strings, decoded once when the interface is first initialised and
 * implicitly public static final.
 */
package unnamed;

public interface NotificationConstants {
     String defaultChannelId = StringDecoder.decode(new byte[]{}, new byte[]{});
     String defaultChannelName = StringDecoder.decode(new byte[]{}, new byte[]{});
     String defaultChannelGroup = StringDecoder.decode(new byte[]{}, new byte[]{});
}
