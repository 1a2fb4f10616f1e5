/*
 * Checks LoaderSelector.chooseLoader at show time when the preselect cache holds a cheaper ad than
 * the one at hand. A cached entry priced 5.0 is put into AbstractLoaderPool's pools map under the
 * request's preselect cache key. A loaded ad priced 10.0 is then passed as the current loader, and
 * the test expects null back for this case.
 */
package unnamed;

import static org.junit.Assert.assertNull;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.ConcurrentSkipListSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing between the ad at hand and the ads waiting in the caches. */
@RunWith(RobolectricTestRunner.class)
public class LoaderSelectorTest {

    private final Context app = ApplicationProvider.getApplicationContext();

    private AdLoader ad(String position, double price) {
        // An empty anonymous subclass lets the loader be created directly; only its position and
        // bid eCPM are set afterwards.
        AdLoader loader = new AdLoader(app, null, new PositionConfigBean.PositionConfigItem(), null, null, position) { };
        loader.setBidEcpm(price);
        return loader;
    }

    @Test
    public void atShowTheLoadedAdStaysInPlaceOfACheaperCachedOne() {
        String position = "pos-show";
        AdRequestManager2 request = new AdRequestManager2(app, new Label(position));
        ConcurrentSkipListSet<AdCacheEntry> pool = new ConcurrentSkipListSet<>();
        // A ConcurrentSkipListSet with no comparator keeps its entries in natural order, so the
        // AdCacheEntry elements must be comparable.
        pool.add(AdCacheEntry.createNow(ad(position, 5.0)));
        ((AbstractLoaderPool) AbstractLoaderPool.getPeHandler()).pools.put(request.getPreselectCacheKey(), pool);

        // the ad at hand is loaded, not shown and not expired, and priced higher
        AdLoader current = ad(position, 10.0);
        // Marking the ad loaded is what makes it a candidate to stay at show time; the comment
        // above adds that it is neither shown nor expired.
        current.markLoaded();
        assertNull(LoaderSelector.chooseLoader(position, request, current, true, true));
    }
}
