/*
 * Wraps the default greenrobot EventBus so callers can register, unregister and post without
 * touching the library directly. A post carries only an int action wrapped in a StringSlot, so
 * subscribers must listen for StringSlot events. Each call times itself and prints only past a
 * fixed threshold.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    /**
     * Delivers the event only to subscribers registered at the time of the post; an object that
     * registers later does not receive it.
     */
    public static void postEvent(int action) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().post(new StringSlot(action));
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410525462L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void unregister2(Object subscriber) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(subscriber);
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410525462L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register2(Object subscriber) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().register(subscriber);
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410525462L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
