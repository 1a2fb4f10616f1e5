/*
 * Builds the style-2 native view from the application context with null attributes, and checks
 * that construction alone creates its banner container and headline view.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The style-2 native ad view. */
@RunWith(RobolectricTestRunner.class)
public class AdStyle2ViewTest {

    @Test
    public void viewIsBuiltWithItsBannerContainer() {
        AdStyle2View view = new AdStyle2View(ApplicationProvider.getApplicationContext(), null);

        assertNotNull(view.getBannerContainer());
        assertNotNull(view.getHeadlineView());
    }
}
