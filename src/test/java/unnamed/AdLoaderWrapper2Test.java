package unnamed;

import static org.junit.Assert.assertSame;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A group of ad sources of one priority: the sources load together; of the ads it holds the group keeps the best-paying one as its winner. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderWrapper2Test {

    private final Context app = ApplicationProvider.getApplicationContext();

    private AdLoader source(AdLoaderWrapper2 group, String adId, double price) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        AdLoader loader = new AdLoader(app, null, item, null, new ConfigState(), "pos-feed") { };
        loader.setPrice(price);
        group.appendLoader(loader);
        return loader;
    }

    @Test
    public void adsArrivingAfterTheAnswerKeepTheBestPayingOneAsWinner() {
        CacheOptions options = new CacheOptions();
        options.setSource(new AdRequestManager2(app, new Label("pos-feed")));
        options.setContext(app);
        options.setKey("pos-feed");
        options.setTitle("feed");
        options.setCapacity(3);
        options.setPriority(3); // the group is to fill as many ads as it has sources
        AdLoaderWrapper2 group = new AdLoaderWrapper2(options);
        AdLoader first = source(group, "unit-1", 10);
        AdLoader cheaper = source(group, "unit-2", 5);
        AdLoader dearer = source(group, "unit-3", 20);
        group.reportAllLoaders();
        group.retryLoad(); // the request is answered before any ad came

        first.notifyLoaded();
        assertSame(first, group.currentLoader);
        cheaper.notifyLoaded();
        assertSame(first, group.currentLoader);
        dearer.notifyLoaded();
        assertSame(dearer, group.currentLoader);
    }
}
