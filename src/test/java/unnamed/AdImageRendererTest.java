package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The banner container takes the height of the ad's media once the media is laid out. */
@RunWith(RobolectricTestRunner.class)
public class AdImageRendererTest {

    @Test
    public void containerWaitsForTheMediaToHaveASizeBeforeTakingItsHeight() {
        FrameLayout container = new FrameLayout(ApplicationProvider.getApplicationContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        container.layout(0, 0, 320, 100);
        View media = new View(container.getContext());
        container.addView(media);
        new AdImageRenderer(container).adjustImageLayout(media);

        media.layout(0, 0, 320, 0); // first layout pass: the media has no height yet
        media.getViewTreeObserver().dispatchOnGlobalLayout();
        media.layout(0, 0, 320, 180); // a 16:9 media
        media.getViewTreeObserver().dispatchOnGlobalLayout();

        assertEquals(180, container.getLayoutParams().height);
    }
}
