/*
 * Checks that AppUtils3.shareText launches an activity through the application context, by asking
 * Robolectric's shadow application for the next started activity.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** App helpers that start screens from the application context. */
@RunWith(RobolectricTestRunner.class)
public class AppUtils3Test {

    @Test
    public void shareTextStartsTheChooser() {
        AppUtils3.shareText("a drama", "title");
        Application app = ApplicationProvider.getApplicationContext();
        // Only the presence of a started activity is asserted; the intent's action and extras are
        // not inspected.
        assertNotNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
