/*
 * Supplies EventBus with precomputed subscriber metadata, so it can find the subscribing methods
 * of MainActivity and SplashScreen from a lookup table. A static initializer builds one
 * SubscriberInfo per subscriber class and stores each through registerInfo into a shared map. Once
 * the class has loaded, getSubscriberInfo answers EventBus's queries from that map.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus 订阅者索引:按订阅类保存其订阅方法信息
 */
public class EventSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class. It is filled only during class initialization, because
     * registerInfo is private and is called only from the static block.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap = new HashMap<>();

    /**
     * 静态代码块初始化map
     */
    static {
        // The true flag makes EventBus also check superclasses. Each method entry gives a method
        // name, event type, delivery thread, priority and sticky flag, and entries marked sticky
        // also get the latest sticky event of their type when the subscriber registers.
        registerInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainEventHandler.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SplashEventHandler.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SignInEventHandler.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), UserEventHandler.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardEventHandler.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), TaskEventHandler.class, ThreadMode.MAIN, 0, true),
        }));

        registerInfo(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PrivacyChangedEvent.class, ThreadMode.MAIN, 0, true),
        }));
    }

    private static void registerInfo(SubscriberInfo info) {
        // A second registration for the same class replaces the first one.
        subscriberInfoMap.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class that was not registered yields null, which EventBus reads as having no index
        // data for that class.
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
