package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.drama.a.style.CPOnSPage;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Loading an ad by position. A position with no frequency rule is not blocked: the load asks for
 * the position's config; with no server it falls back to the cached config and tries its sources, and the caller
 * hears the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoader2Test {

    private final List<String> events = new ArrayList<>();

    private AdLoader2 load(String position) throws InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        AdLoader2 loader = new AdLoader2(app, position, new AdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String errorMessage) {
                events.add("failed " + errorMessage);
            }
        });
        loader.loadAd(3000);
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return loader;
    }

    @Test
    public void positionLoadAsksForItsConfigAndReportsItsFailure() throws Exception {
        AdLoader2 loader = load("pos-feed");
        assertEquals(String.valueOf(events), 1, events.size());
        // a position blocked up front fails with the bare (empty) block text; this one failed on its config request
        assertTrue(events.get(0), events.get(0).length() > "failed ".length());
        assertFalse(loader.isReady());
    }

    @Test
    public void cachedPositionConfigIsUsedWhenTheServerFails() throws Exception {
        AppBootstrap.getInstance().onPrivacyAgreed(); // analytics records events once the user agreed
        PositionConfigBean.PositionConfigItem source = new PositionConfigBean.PositionConfigItem();
        source.setAdId("unit-1");
        source.setAdPlatform("unregistered");
        source.setAdType(3);
        PositionConfigBean cached = new PositionConfigBean();
        cached.setAdConfig(new ArrayList<>(List.of(source)));
        cached.setBidConfigs(new ArrayList<>());
        AdCacheManager2.saveConfig("pos-cached", cached);

        load("pos-cached");
        // the cached source was tried: its platform is not registered here, which the ad stats report (501)
        long missingPlatform = SensorsDataAPI.sharedInstance().getEvents().stream()
                .filter(e -> EventReporter3.EVENT_AD_STAT.equals(e.optString("event"))
                        && e.optJSONObject("properties").optInt("code") == 501)
                .count();
        assertEquals(1, missingPlatform);
        assertEquals(List.of("failed "), events); // the chain's own (hidden, empty) failure, not the server's error
    }

    @Test
    public void cachedWaterfallPositionWithoutBidListIsTried() throws Exception {
        PositionConfigBean.PositionConfigItem source = new PositionConfigBean.PositionConfigItem();
        source.setAdId("unit-2");
        source.setAdPlatform("unregistered");
        source.setAdType(3);
        PositionConfigBean cached = new PositionConfigBean();
        cached.setAdConfig(new ArrayList<>(List.of(source))); // a plain waterfall: the server sent no bid list
        AdCacheManager2.saveConfig("pos-waterfall", cached);

        load("pos-waterfall");
        assertEquals(List.of("failed "), events); // its source was tried and failed, as with an empty bid list
    }

    @Test
    public void tipPositionStartedDirectlyIsShownWhenLoadedAndItsCallerHearsTheShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CPOnSPage.DramaListener caller = new CPOnSPage.DramaListener() {
            @Override
            public void onAdShowed() {
                events.add("showed");
            }
        };
        // the membership tip positions (hidden, empty here) are loaded without the page, straight from the caller
        CPOnSPage.Companion.start(activity, MembershipTips.INSTANCE.getTipList().get(0), caller);
        AdListener component = caller.getDrama().getAdRequest().getAdListener();
        component.onLoaded(); // as the ad component reports the loaded ad: the ad is to be shown
        component.onExposed(); // and then on screen
        assertEquals(List.of("showed"), events);
    }
}
