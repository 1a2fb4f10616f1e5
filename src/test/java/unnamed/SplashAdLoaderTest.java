/*
 * Drives SplashAdLoader under Robolectric with a real Activity and a listener that records event
 * names in order. Each test loads, moves the main Looper's clock forward so posted work runs, then
 * shows the ad, moves the clock again and compares the recorded events. One test puts the
 * container in the activity's content view and expects the splash to play, be skipped once and
 * close last. The other never attaches the container and expects only loaded, then failed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The GDT splash source loads, shows in the splash container, lets the user skip at the end and closes. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdLoaderTest {

    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Builds a loader for ad type 1 on the given container. Started, completed and onSkippedVideo
     * are not recorded, so the lists compared below hold only the other names.
     */
    private SplashAdLoader splash(Activity activity, FrameLayout container) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("splash-unit");
        item.setAdType(1);
        ConfigState state = new ConfigState();
        state.setContainer(container);
        return new SplashAdLoader(activity, null, item, new AdEventListener2() {
            @Override public void onAdExposed() { events.add("exposed"); }
            @Override public void onAdStarted() { }
            @Override public void onAdPlayed() { events.add("played"); }
            @Override public void onAdSkipped() { events.add("skipped"); }
            @Override public void onAdCompleted() { }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onAdFailed(String errMsg) { events.add("failed"); }
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onSkippedVideo() { }
        }, state, "pos-splash");
    }

    private void runFor(long millis) {
        // Runs main Looper tasks due within the next millis, moving Robolectric's clock forward,
        // so delayed posts fire without real waiting.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void splashLoadsShowsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        SplashAdLoader loader = splash(activity, container);

        loader.load();
        runFor(1000);
        assertEquals(List.of("loaded"), events);

        loader.showAd(activity);
        runFor(10000);
        assertTrue(String.valueOf(events), events.contains("played"));
        assertEquals(String.valueOf(events), 1, events.stream().filter("skipped"::equals).count());
        assertEquals("closed", events.get(events.size() - 1));
    }

    @Test
    public void splashWithoutAShownContainerFailsInsteadOfShowing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdLoader loader = splash(activity, new FrameLayout(activity)); // never attached to the window

        loader.load();
        runFor(1000);
        loader.showAd(activity);
        runFor(10000);
        assertEquals(List.of("loaded", "failed"), events);
    }
}
