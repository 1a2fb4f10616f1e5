/*
 * Builds one shared four-handler chain at class load and passes each isAllowed call's context and
 * JSON to its head, returning that handler's verdict.
 */
package unnamed;

import android.content.Context;

public class HandlerChain {

    private static AbstractAdHandler chain;

    static {
        // Link order is fixed: web URL handler, JSON success check, default check, then JSON
        // launch handler.
        chain = new WebUrlHandler();
        AbstractAdHandler h2 = new JsonSuccessChecker();
        chain.setNext(h2);
        AbstractAdHandler h3 = new DefaultChecker();
        h2.setNext(h3);
        AbstractAdHandler h4 = new JsonLaunchHandler();
        h3.setNext(h4);
    }

    public static boolean isAllowed(Context context, String dataJson) {
        long startTime = System.currentTimeMillis();
        boolean isAllow = chain.handleAd(context, dataJson);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only when they exceed this fixed threshold.
        if (elapsed > 1717410525005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAllow;
    }

}
