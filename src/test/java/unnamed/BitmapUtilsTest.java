/*
 * Captures an ImageView with a two-pixel inset on each side and checks both the width of the crop
 * and that the view's own bitmap survives the capture.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.widget.ImageView;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** View captures for sharing and previews. */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @Test
    public void captureWithInsetsLeavesTheImageViewsBitmapUsable() {
        Bitmap shown = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ImageView view = new ImageView(ApplicationProvider.getApplicationContext());
        view.setImageBitmap(shown);
        view.layout(0, 0, 20, 20);

        // Insets of 2 on the left and right of a 20-pixel-wide view leave 20 - 2 - 2 = 16 pixels
        // of width; the height is not asserted.
        Bitmap cropped = BitmapUtils.captureViewWithInsets(view, 2, 2, 2, 2);

        assertEquals(16, cropped.getWidth());
        // A recycled source bitmap would break the ImageView the next time it draws.
        assertFalse(shown.isRecycled());
    }
}
