/*
 * Routes an object to one of three shared Transformer handlers and returns that handler's output.
 * The handler is chosen by comparing a type string against three decoded keys in order, and a type
 * that matches none of them yields null. The class also exposes fixed settings constants and a
 * recordTiming helper.
 */
package unnamed;

public class ConfigDispatcher {

    /**
     * The handlers are created once when the class loads and are shared by every dispatch call, so
     * any state they keep carries over between calls.
     */
    private static final Transformer primaryHandler = new CacheAdapter();
    private static final Transformer secondaryHandler = new JsonCacheProcessor();
    private static final Transformer fallbackHandler = new CachingResolver();

    public static Object dispatch(String type, Object object) {

        long startTime = System.currentTimeMillis();

        // The decoded key is the receiver of equals, so a null type matches no branch and reaches
        // the null return instead of throwing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            Object data = primaryHandler.apply(object);
            long takeTime = (System.currentTimeMillis() - startTime);
            if(takeTime  > 1717410525010L) {
                System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return data;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            Object data = secondaryHandler.apply(object);
            long takeTime = (System.currentTimeMillis() - startTime);
            if(takeTime  > 1717410525010L) {
                System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return data;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            Object data = fallbackHandler.apply(object);
            long takeTime = (System.currentTimeMillis() - startTime);
            if(takeTime  > 1717410525010L) {
                System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return data;
        }

        long takeTime = (System.currentTimeMillis() - startTime);
        if(takeTime  > 1717410525010L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Unknown types reach this point, so callers must handle a null result.
        return null;
    }

    public static final boolean ENABLED = false;
    public static final int PRIORITY = 8;
    public static final int MAX_ATTEMPTS = 5;
    public static final int BATCH_SIZE = 10;

    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static void recordTiming(String name) {

        long startTime = System.currentTimeMillis();

        long takeTime = (System.currentTimeMillis() - startTime);
        if(takeTime  > 1717410525010L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
