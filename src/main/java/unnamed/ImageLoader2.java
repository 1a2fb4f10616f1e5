/*
 * Process-wide wrapper around Universal Image Loader's singleton. It is created lazily and
 * initialises the loader with the default configuration only if no one has initialised it yet.
 * Every call goes straight to that shared loader.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Universal Image Loader's ImageLoader as the ad views use it: set up with the default configuration on first use.
 */
public final class ImageLoader2 {

    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile ImageLoader2 instance;

    private final ImageLoader loader;

    private ImageLoader2() {
        loader = ImageLoader.getInstance();
        // The isInited check keeps any configuration another component set earlier, instead of
        // calling init a second time.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(AppUtils3.getApplication()));
        }
    }

    public static ImageLoader2 getInstance() {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }

    public void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        loader.displayImage(url, imageView, options);
    }

    /**
     * This method behaves the same as displayImage.
     */
    public void display(String url, ImageView imageView, DisplayImageOptions options) {
        loader.displayImage(url, imageView, options);
    }

    public void loadImage(String url, DisplayImageOptions options, ImageLoadingListener listener) {
        loader.loadImage(url, options, listener);
    }
}
