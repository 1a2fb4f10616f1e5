package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A Baidu express feed ad that bids: its price is the one the SDK gave with the ad. */
@RunWith(RobolectricTestRunner.class)
public class BaiduFeedAd3Test {

    @Test
    public void loadedBiddingAdTakesTheSdkPrice() {
        Context app = ApplicationProvider.getApplicationContext();
        new BDAdConfig.Builder().setAppName("app").setAppsid("app-sid").build(app).init(); // as the ad SDK start does
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("unit-baidu-express");
        BaiduFeedAd3 loader = new BaiduFeedAd3(app, null, item, null, null, "pos-baidu-express");

        loader.loadAd();
        ShadowLooper.idleMainLooper();

        // the stand-in SDK's ad is priced 100 (in cents): 1.0 once read, not the configured 0
        assertEquals(1.0, loader.getEcpm(), 0.0);
    }
}
