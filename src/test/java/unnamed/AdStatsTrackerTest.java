/*
 * Leaves a position's stats report active with a note, then fails a request with both error
 * arguments null, and checks that the report is closed anyway.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The online statistics of an ad position's loads. */
@RunWith(RobolectricTestRunner.class)
public class AdStatsTrackerTest {

    @Test
    public void failureWithoutErrorIsStillReported() {
        ReflectionHelpers.setField(SdkBootstrap.getAppConfig(), "compress", true); // the config is synced
        AdStatsTracker tracker = new AdStatsTracker("pos-stats");
        tracker.getReport().setNote("note-1");
        tracker.getReport().setActive(true);

        // The request manager gets a null label; null for both failure details is the case under
        // test.
        tracker.onRequestFailed(new AdRequestManager2(ApplicationProvider.getApplicationContext(), null), null, null);

        assertFalse(tracker.getReport().isActive());
    }
}
