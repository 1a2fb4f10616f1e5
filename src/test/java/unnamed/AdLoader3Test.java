/*
 * Starts a splash load from a primary and a backup position into one container, and logs each
 * callback as a word in events, in the order it arrives. The test then calls the two positions'
 * listeners directly and checks which reports reach the callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Loading a splash ad from a position and a second (backup) position, the better one shown. */
@RunWith(RobolectricTestRunner.class)
public class AdLoader3Test {

    private final List<String> events = new ArrayList<>();

    private AdLoader3 load() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader3 loader = new AdLoader3();
        loader.setCallback(new AdLoader3.AdCallback() {
            @Override public void onAdStatus(boolean isSuccess) { events.add("status"); }
            @Override public void onAdTimeout() { events.add("timeout"); }
            @Override public void onAdExpired() { events.add("expired"); }
            @Override public void onAdDismissed() { events.add("dismissed"); }
            @Override public void onAdShowing() { events.add("showing"); }
            @Override public void onAdLoaded() { events.add("loaded"); }
        });
        // Nothing answers the load by itself here, so events stays empty until the test calls a
        // position's listener.
        loader.loadAd(activity, "pos-splash", "pos-splash-sub", new FrameLayout(activity));
        return loader;
    }

    @Test
    public void backupFailingAfterThePrimaryLoadedDoesNotReportTheLoadAgain() {
        AdLoader3 loader = load();
        AdLoader3.getPrimaryAd(loader).getAdRequest().getAdListener().onAdLoaded();
        // The primary has already loaded, so this later backup failure must add no second loaded
        // and no status event.
        AdLoader3.getSecondaryAd(loader).getAdRequest().getAdListener().onAdFailed("no fill");
        assertEquals(List.of("loaded"), events);
    }
}
