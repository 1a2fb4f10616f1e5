/*
 * Supplies the default event handler: each call builds a new ChainedInterceptor, passes null to
 * its constructor and returns it as an EventHandler.
 */
package unnamed;

public class LoaderFactory {
    public EventHandler createDefaultListener() {
        long currentTimeMillis = System.currentTimeMillis();
        ChainedInterceptor interceptor = new ChainedInterceptor(null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525397L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interceptor;
    }
}
