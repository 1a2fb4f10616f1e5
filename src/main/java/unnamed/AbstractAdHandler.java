/*
 * Runs a chain of responsibility for ad messages. Handlers are linked through setNext, and
 * handleAd first asks the handler's own canHandle; when that declines, it passes the same context
 * and message to the next handler. The walk stops at the first handler that accepts and yields
 * false once the chain runs out. Subclasses supply only canHandle.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractAdHandler implements Provider {

    /**
     * Successor in the chain, where null marks the last handler; being public, it can also be set
     * directly instead of through setNext.
     */
    public Provider next;

    @Override
    public void setNext(Provider next) {
        long start = System.currentTimeMillis();
        this.next = next;
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1717410525006L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Provider getNext() {
        long start = System.currentTimeMillis();
        Provider out = next;
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1717410525006L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Override
    public boolean handleAd(Context context, String message) {
        long start = System.currentTimeMillis();
        // The own check runs before delegation, so for any message that two handlers both accept,
        // the earlier handler in the chain wins.
        if (canHandle(context, message)) {
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717410525006L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The rest of the chain's answer is returned as is, and each handler adds one level of
        // recursion to the walk.
        if (next != null) {
            boolean in = next.handleAd(context, message);
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717410525006L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return in;
        }
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1717410525006L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Decides from the context and message alone whether this handler consumes the message;
     * returning true ends the chain walk.
     */
    public abstract boolean canHandle(Context context, String message);

}
