package unnamed;

import androidx.test.core.app.ApplicationProvider;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Statistic events handed to the tracker. */
@RunWith(RobolectricTestRunner.class)
public class EventTracker3Test {

    @Test
    public void anEventReportedBeforeAFilterIsAttachedIsPassedOn() {
        // no filter attached yet: the event goes to the collector instead of failing
        EventTracker3.getInstance(ApplicationProvider.getApplicationContext()).report("launch", new JSONObject());
    }
}
