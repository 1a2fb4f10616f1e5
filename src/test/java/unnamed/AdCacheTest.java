package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Loaded ads kept for later and shared between requests: the cache pool's order, the requests
 * for one ad that wait on a single load, and a request's loader put aside for another request's ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {

    private final Context app = ApplicationProvider.getApplicationContext();

    private AdLoader loader(String position, int priority, boolean serverBidding) {
        PositionConfigBean.PositionConfigItem source = new PositionConfigBean.PositionConfigItem();
        source.setPriorityS(priority);
        return new AdLoader(app, null, source, null, null, position) {
            @Override
            public boolean isBidLoader() {
                return serverBidding;
            }
        };
    }

    private static void assertBothKept(AdCacheEntry first, AdCacheEntry second) {
        ConcurrentSkipListSet<AdCacheEntry> pool = new ConcurrentSkipListSet<>();
        pool.add(first);
        pool.add(second);
        assertEquals(2, pool.size());
        assertTrue("the first is found in the pool", pool.remove(first));
        assertTrue("the second is found in the pool", pool.remove(second));
    }

    @Test
    public void equallyPricedAdsCachedAtOnceCanBothBeTakenFromThePool() {
        // two ads of one kind, same price, loaded at the same moment
        assertBothKept(AdCacheEntry.create(loader("pos-a", 1, false), 1000L),
                AdCacheEntry.create(loader("pos-a", 1, false), 1000L));
        // a bidding ad and a fixed-price ad of the first priority, same price
        assertBothKept(AdCacheEntry.create(loader("pos-a", 1, true), 1000L),
                AdCacheEntry.create(loader("pos-a", 0, false), 2000L));
    }

    @Test
    public void ofTwoRequestsForOneAdAtOnceOnlyOneLoadsAndTheOtherWaits() throws Exception {
        AdCache2 cache = new AdCache2();
        List<Boolean> waits = new ArrayList<>();
        AdRequestManager2 second = new AdRequestManager2(app, new Label("pos-shared"));
        Thread secondThread = new Thread(() -> waits.add(cache.enqueue("key", second)));
        AdRequestManager2 first = new AdRequestManager2(app, new Label("pos-shared")) {
            @Override
            public void addItem(CallbackListener listener) {
                // the second request comes in on another thread while the first sets up its load
                secondThread.start();
                try {
                    secondThread.join(500);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                super.addItem(listener);
            }
        };
        waits.add(cache.enqueue("key", first));
        secondThread.join(5000);

        assertEquals(2, waits.size());
        assertTrue("one of them waits on the other's load: " + waits, waits.contains(true));
        assertTrue(waits.contains(false));
    }

    @Test
    public void loaderPutAsideForAnotherRequestsAdIsKeptForReuse() {
        AdRequestManager2 mine = new AdRequestManager2(app, new Label("pos-reuse"));
        AdRequestManager2 other = new AdRequestManager2(app, new Label("pos-reuse"));
        AdLoader selected = loader("pos-reuse", 1, false);
        selected.joinRequest(mine, null);
        CacheOptions options = new CacheOptions();
        options.setSource(mine);
        AdChainLoader holder = new AdChainLoader(options);
        holder.setHead(selected);
        // another request's ad of a later priority, on screen, is in the shared cache
        AdLoader visible = loader("pos-reuse", 2, false);
        visible.joinRequest(other, null);
        visible.lock();
        ConcurrentSkipListSet<AdCacheEntry> pool = new ConcurrentSkipListSet<>();
        pool.add(AdCacheEntry.createNow(visible));
        ((AbstractLoaderPool) AbstractLoaderPool.getOeHandler()).pools.put(mine.getPriorityLabel(), pool);

        assertTrue(holder.prepareLoad(selected));
        assertSame("the selected loader is kept for the request", selected, mine.getLastLoader());
        assertFalse("and not released", selected.isDestroyed());
    }
}
