/*
 * Checks the shared ProgressTracker reached through its Kotlin companion: a value set before start
 * must not reach an observer registered for the new load, only the value updated after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tracker of the eCPM of the ad it loads. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTrackerTest {

    @Test
    public void observerOfASecondLoadGetsThatLoadsValueNotTheEarlierOne() {
        Context app = ApplicationProvider.getApplicationContext();
        ProgressTracker tracker = ProgressTracker.Companion.getInstance();
        tracker.updateProgress(1.5); // the earlier ad's eCPM

        tracker.start(app, "pos-feed");
        List<Double> seen = new ArrayList<>();
        // A Java lambda for a Kotlin function type must return Unit.INSTANCE explicitly.
        tracker.observeProgress(value -> { seen.add(value); return Unit.INSTANCE; });
        tracker.updateProgress(2.0); // the new load's eCPM

        // Exactly one value was seen, so the earlier 1.5 was not replayed to the new observer.
        assertEquals(List.of(2.0), seen);
    }
}
