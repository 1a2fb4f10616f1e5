package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Universal Image Loader's SimpleImageLoadingListener under the name the ad views use: override what is needed. */
public class ImageLoadListener extends SimpleImageLoadingListener {
}
