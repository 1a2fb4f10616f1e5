/*
 * Verifies that AppConfigImpl.getMetaOrDefault returns getDefaultValue while the application
 * meta-data lacks the config's key, and returns the manifest value once Robolectric's package info
 * holds one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's configuration values. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigImplTest {

    @Test
    public void metaOrDefaultReadsTheManifestValue() {
        Application app = ApplicationProvider.getApplicationContext();
        AppConfigImpl config = new AppConfigImpl(app);
        assertEquals(config.getDefaultValue(), config.getMetaOrDefault()); // no such meta-data yet

        // The shadow's mutable package info is edited in place, and the config built earlier then
        // sees the new value, so the lookup happens at call time rather than when the config was
        // made.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("", "channel-7"); // the meta-data under the config's key

        assertEquals("channel-7", config.getMetaOrDefault());
    }
}
