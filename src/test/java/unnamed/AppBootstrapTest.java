/*
 * Checks the start-up path gated on privacy consent. Before AppBootstrap.onPrivacyAgreed, a drama
 * play event adds nothing to the analytics SDK's event list. Afterwards the same call records an
 * event carrying a distinct_id, and the default uncaught-exception handler has been replaced. A
 * second test installs CrashReporter, reports a caught exception, and compares the regular files
 * under the app's data directory before and after, expecting exactly one new file. The JVM-wide
 * default handler is shared by all tests, so it is captured and put back around each one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Analytics collect nothing before the user agrees to the privacy policy; once agreed, the session
 * starts, events are tracked under the identified user and crash reporting takes over uncaught exceptions,
 * keeping its reports in the app's own storage.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBootstrapTest {

    /**
     * JUnit builds a new instance for each test method, so this holds the handler from before
     * anything in that test installed its own.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        // Without this, a handler installed by onPrivacyAgreed or install would stay the process
        // default for the tests that run later.
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void agreeingToPrivacyStartsAnalyticsAndCrashReporting() {
        Thread.UncaughtExceptionHandler handlerBefore = Thread.getDefaultUncaughtExceptionHandler();

        // The count is taken rather than assumed to be zero because the SDK instance is shared and
        // may already hold events from earlier tests.
        int before = SensorsDataAPI.sharedInstance().getEvents().size();
        DramaTracker.trackDramaPlay(null, "home", 1, null);
        assertEquals("no event before consent", before, SensorsDataAPI.sharedInstance().getEvents().size());

        AppBootstrap.getInstance().onPrivacyAgreed();
        DramaTracker.trackDramaPlay(null, "home", 1, null);

        List<JSONObject> events = SensorsDataAPI.sharedInstance().getEvents();
        assertTrue("the play event is tracked after consent", events.size() > before);
        // Only the newest event is inspected, which is the play tracked just above.
        assertTrue(events.get(events.size() - 1).has("distinct_id"));
        // assertNotSame only proves that the handler object changed, not which handler took its
        // place.
        assertNotSame(handlerBefore, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void aCrashReportIsSavedInTheAppsOwnStorage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Set<Path> before = files(app.getDataDir());
        CrashReporter.getInstance().install(app);
        CrashReporter.getInstance().reportCaughtException(new IllegalStateException("crash"));

        Set<Path> after = files(app.getDataDir());
        // The set difference leaves only the files created by install and the report; files that
        // already existed are ignored.
        after.removeAll(before);
        assertEquals("the report is in the app's own folder, not in shared storage", 1, after.size());
    }

    private static Set<Path> files(File folder) throws Exception {
        // Files.walk is lazy and keeps directory handles open, so the stream is closed by
        // try-with-resources.
        try (Stream<Path> files = Files.walk(folder.toPath())) {
            return files.filter(Files::isRegularFile).collect(Collectors.toSet());
        }
    }
}
