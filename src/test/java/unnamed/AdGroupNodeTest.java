package unnamed;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A bidding group of a position's chain loads the sources of the configuration it was made with. */
@RunWith(RobolectricTestRunner.class)
public class AdGroupNodeTest {

    @Test
    public void groupMadeWithAConfigurationRequestsItsLoaders() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        CacheOptions options = new CacheOptions();
        options.setSource(new AdRequestManager2(app, new Label("pos-group")));
        options.setKey("pos-group");
        options.setContext(app);
        options.setEntry(new CacheOptions.TimedEntry());
        PositionConfigBean.PositionConfigItem source = new PositionConfigBean.PositionConfigItem();
        source.setAdId("unit-group");
        source.setAdPlatform("unregistered");
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(List.of(source)));
        ShowableAdSlot group = new ShowableAdSlot(options, config);

        group.reportAllLoaders(); // the group heads the chain: no setter ran before its load
        for (int i = 0; i < 100 && group.loaders == null; i++) { // the loaders are built in the background
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        assertNotNull(group.loaders);
    }
}
