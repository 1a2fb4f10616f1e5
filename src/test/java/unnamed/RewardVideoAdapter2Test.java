/*
 * Checks that when the Baidu SDK reports a reward it could not verify, RewardVideoAdapter2 passes
 * error code -500 to its listener's onError. The test initialises the SDK config, loads the ad and
 * runs the main Looper so the load settles. It then reads the SDK ad's listener field by
 * reflection and calls onRewardVerify(false) on it directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A Baidu reward video whose reward the SDK could not verify hands that error to the request's listener. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdapter2Test {

    @Test
    public void unverifiedRewardReachesTheListenerAsAnError() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        new BDAdConfig.Builder().setAppName("app").setAppsid("app-sid").build(app).init(); // as the ad SDK start does
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("unit-baidu-reward");
        List<Integer> errors = new ArrayList<>();
        RewardVideoAdapter2 loader = new RewardVideoAdapter2(app, null, item, new AdListenerAdapter2() {
            @Override
            public void onError(CodeLabel codeLabel) {
                errors.add(codeLabel.getCode());
            }
        }, null, "pos-baidu-reward");

        loader.loadAd();
        // Runs what is queued on the main Looper so the load has finished before its listener is
        // read.
        ShadowLooper.idleMainLooper();
        Field sdkListener = RewardVideoAd.class.getDeclaredField("listener");
        sdkListener.setAccessible(true);
        ((RewardVideoAd.RewardVideoAdListener) sdkListener.get(loader.getAdInstance())).onRewardVerify(false);

        // List.of compares size and order, so a second onError call of any code would also fail
        // the test.
        assertEquals(List.of(-500), errors);
    }
}
