/*
 * Supplies EventBus with a prebuilt table of subscriber methods, so registering a subscriber can
 * look its handlers up here rather than scanning its class. A static initializer fills one shared
 * map, keyed by subscriber class, with one SimpleSubscriberInfo per class, and getSubscriberInfo
 * only reads from that map. Each entry gives a handler's method name, the event type it accepts
 * and that it runs on the main thread. The map is filled once when the class loads and is not
 * changed afterwards.
 */
package unnamed;

import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.DramaBalanceView;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class DramaEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, so a lookup for a subclass that was not added finds no
     * entry.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INFO_MAP;

    static {
        SUBSCRIBER_INFO_MAP = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument asks EventBus to also check this class's superclasses for subscriber
        // methods, so handlers declared in a parent class are still found.
        addSubscriberInfo(new SimpleSubscriberInfo(KSDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), PlayEvent.class, ThreadMode.MAIN),
        }));

        // The first handler is registered with priority 0 and sticky set, so on registration it
        // also receives the last sticky event of its type if one was posted earlier. The other two
        // handlers use the default non-sticky setup.
        addSubscriberInfo(new SimpleSubscriberInfo(DramaMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), DramaPlayEventHandler.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), DramaEventHandler.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), DramaHolder.class, ThreadMode.MAIN),
        }));

        addSubscriberInfo(new SimpleSubscriberInfo(CSJDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), PlayEvent.class, ThreadMode.MAIN),
        }));

        addSubscriberInfo(new SimpleSubscriberInfo(InnerDramaPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), PlayEvent.class, ThreadMode.MAIN),
        }));

        // DramaBalanceView and DramaHomeFragment below both subscribe to BalanceEventHandler, so
        // one posted event of that type reaches every registered instance of either class.
        addSubscriberInfo(new SimpleSubscriberInfo(DramaBalanceView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), BalanceEventHandler.class, ThreadMode.MAIN),
        }));

        addSubscriberInfo(new SimpleSubscriberInfo(DramaPlayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), DialogCloseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), FloatWindowEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), PlayActivityHandler.class, ThreadMode.MAIN),
        }));

        addSubscriberInfo(new SimpleSubscriberInfo(DramaHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), BalanceEventHandler.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Put replaces any earlier entry for the same class, so adding a class twice keeps only its
     * last list of methods.
     */
    private static void addSubscriberInfo(SubscriberInfo info) {
        SUBSCRIBER_INFO_MAP.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Gives null for any class not added above, which tells EventBus that this index holds no
        // data for it.
        SubscriberInfo info = SUBSCRIBER_INFO_MAP.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
