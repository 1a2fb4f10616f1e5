package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Analytics collect nothing before the user agrees to the privacy policy; once agreed, the session
 * starts, events are tracked under the identified user and crash reporting takes over uncaught exceptions.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBootstrapTest {

    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void agreeingToPrivacyStartsAnalyticsAndCrashReporting() {
        Thread.UncaughtExceptionHandler handlerBefore = Thread.getDefaultUncaughtExceptionHandler();

        int before = SensorsDataAPI.sharedInstance().getEvents().size();
        DramaTracker.trackDramaPlay(null, "home", 1, null);
        assertEquals("no event before consent", before, SensorsDataAPI.sharedInstance().getEvents().size());

        AppBootstrap.getInstance().onPrivacyAgreed();
        DramaTracker.trackDramaPlay(null, "home", 1, null);

        List<JSONObject> events = SensorsDataAPI.sharedInstance().getEvents();
        assertTrue("the play event is tracked after consent", events.size() > before);
        assertTrue(events.get(events.size() - 1).has("distinct_id"));
        assertNotSame(handlerBefore, Thread.getDefaultUncaughtExceptionHandler());
    }
}
