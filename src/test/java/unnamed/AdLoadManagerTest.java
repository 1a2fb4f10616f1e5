package unnamed;

import static org.junit.Assert.assertSame;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loader chain of a position: a loader that reports its state is weighed and taken by the manager. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadManagerTest {

    @Test
    public void loadedLoaderOfACacheFillWithoutBidFloorIsTaken() {
        Context app = ApplicationProvider.getApplicationContext();
        AdRequestManager2 request = new AdRequestManager2(app, new Label("pos-fill"));
        request.startLoadWithVirtualId(); // a cache fill; its position has no bid eCPM floor
        CacheOptions options = new CacheOptions();
        options.setSource(request);
        options.setKey("pos-fill");
        options.setContext(app);
        options.setEntry(new CacheOptions.TimedEntry());
        AdWaterfall manager = new AdWaterfall(options);
        manager.setStrategy(new AdLoadTask(manager));
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("unit-fill");
        AdLoader loader = new AdLoader(app, new DefaultAdStrategy(), item, null, null, "pos-fill") { };
        manager.appendLoader(loader);

        loader.markLoaded();
        manager.onLoaderUpdate(loader);

        assertSame(loader, manager.currentLoader);
    }
}
