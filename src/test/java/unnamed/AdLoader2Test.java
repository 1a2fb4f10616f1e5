package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 44: loading an ad by position. A position with no frequency rule is not blocked: the load asks for
 * the position's config, and with no server and nothing cached the caller hears that failure.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoader2Test {

    @Test
    public void positionLoadAsksForItsConfigAndReportsItsFailure() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        List<String> events = new ArrayList<>();
        AdLoader2 loader = new AdLoader2(app, "pos-feed", new AdListener() {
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
        assertEquals(String.valueOf(events), 1, events.size());
        // a position blocked up front fails with the bare (empty) block text; this one failed on its config request
        assertTrue(events.get(0), events.get(0).length() > "failed ".length());
        assertFalse(loader.isReady());
    }
}
