package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own settings kept in the cache store. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void storedPriceStringIsReadBack() {
        AppSettings.getInstance().setPrefString("12.5");
        assertEquals("12.5", AppSettings.getInstance().getScore());
    }
}
