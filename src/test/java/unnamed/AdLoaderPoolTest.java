package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loader pool kept per ad unit, and how it hands loaders to the other caches. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderPoolTest {

    private final Context app = ApplicationProvider.getApplicationContext();

    /** A bidding loader of the position, loaded at the price and waiting in a cache. */
    private CachedAdLoader bidLoader(String position, double price) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("unit-" + position);
        item.setAdPlatform("bid-platform");
        item.setPriorityS(3);
        CachedAdLoader loader = new CachedAdLoader(app, null, item, null, new ConfigState(), position) {
            @Override public void onWinNotify() { }
            @Override public void onLoseNotify() { }
            @Override public void onBidReady() { }
        };
        loader.setBidEcpm(price);
        loader.markLoaded();
        CacheOptions options = new CacheOptions();
        options.setSource(new AdRequestManager2(app, new Label(position)));
        options.setKey(position);
        loader.setHolder(new AdShowHelper(options));
        return loader;
    }

    @Test
    public void freqModeMovesBidLoadersAtTheFloorToTheSharedCacheUnderTheirPlacement() {
        ConfigResponse config = new ConfigResponse();
        config.adReqFreqConfig = new ConfigResponse.PoolStrategyConfig();
        config.adReqFreqConfig.shareStatus = true;
        config.adReqFreqConfig.shareEcpm = 10.0;
        AdCacheManager2.saveConfig(config);

        String placement = "pool-share";
        CachedAdLoader loader = bidLoader(placement, 12.0);
        AdLoaderPool registry = new AdLoaderPool("registry");
        registry.addLoader2(placement, loader);

        new AdLoaderPool("pool").putChild(placement, registry);

        // the loader priced above the floor left the pool for the shared cache, found there by its placement
        assertNotNull(AbstractLoaderPool.getOeHandler().getEntries(placement));
        assertEquals(1, AbstractLoaderPool.getOeHandler().getEntries(placement).size());
    }
}
