/*
 * Shows the first URL from an ad's URL list in the single ImageView given at construction, loaded
 * through ImageLoader2 with default display options.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class SingleImageBinder extends AspectRatioBase {
    private ImageView imageView;

    public SingleImageBinder(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onDataSet(AbstractAdView<?> adView) {
        long startTime = System.currentTimeMillis();
        // Does nothing when the image view is null or the list is null or empty; URLs after the
        // first are ignored.
        if (imageView != null) {
            List<String> urls = adView.getTrackingUrls();
            if (urls != null && !urls.isEmpty()) {
                ImageLoader2.getInstance().displayImage(urls.get(0), imageView, DisplayOptions2.defaultOptions());
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717410525078L) {
            // 打印执行耗时
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
