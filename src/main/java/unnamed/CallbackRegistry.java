/*
 * Singleton facade that forwards listener registration to the AdPoolManager instance and cached-ad
 * lookups to LoaderSelector.listAdResults. The single instance is built by a holder class when
 * that class first loads, so getInstance needs no locking.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CallbackRegistry {
    private final List<ResultCallback9<AdTypeInfo>> listeners = new ArrayList<>();

    public static CallbackRegistry getInstance() {
        long j = System.currentTimeMillis();
        CallbackRegistry registry = InstanceHolder.getRegistry();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1717410525005L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return registry;
    }

    /**
     * Returns whatever the pool manager reports for the removal, without checking anything here.
     */
    public boolean removeListener(ResultCallback9<AdTypeInfo> listener) {
        long j = System.currentTimeMillis();
        boolean removeListener = AdPoolManager.getInstance().removeListener(listener);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1717410525005L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removeListener;
    }

    /**
     * Passes positionId and count unchanged to LoaderSelector.listAdResults and returns its list
     * as is. The size and contents of the list are decided there.
     */
    public List<AdTypeInfo> getCachedItems(@NonNull String positionId, int count) {
        long j = System.currentTimeMillis();
        List<AdTypeInfo> listAdResults = LoaderSelector.listAdResults(positionId, count);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1717410525005L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listAdResults;
    }

    /**
     * Registers with the shared AdPoolManager instance, not with this object. Adding and removing
     * a listener therefore both act on that same pool.
     */
    public void addListener(ResultCallback9<AdTypeInfo> listener) {
        long j = System.currentTimeMillis();
        AdPoolManager.getInstance().addListener(listener);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1717410525005L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Initialization-on-demand holder: the JVM loads this class, and so builds INSTANCE, only on
     * first access. Class loading guarantees one instance across threads.
     */
    public static final class InstanceHolder {
        private static final CallbackRegistry INSTANCE = new CallbackRegistry();

        private InstanceHolder() {
        }

        public static CallbackRegistry getRegistry() {
            long j = System.currentTimeMillis();
            CallbackRegistry callbackRegistry = INSTANCE;
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1717410525005L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callbackRegistry;
        }
    }
}
