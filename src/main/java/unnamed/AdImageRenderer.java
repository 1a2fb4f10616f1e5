/*
 * Places one ad's content into a host ViewGroup and resizes the container or the content to fit
 * it. onDataSet uses the ad's own view when it has one: it detaches that view, adds it to fill the
 * container, and, depending on videoMode, registers a global-layout listener that sets the
 * container height (mode 0) or the inner media view's size (mode 1). Without such a view, it takes
 * the first tracking URL, builds an ImageView shaped by the corner settings, adds it, and loads
 * the bitmap asynchronously. A successful load posts showBitmap through the container, and a
 * failed load retries through retryLoad and startLoad, which share renderCount. showBitmap sets
 * the container height from the bitmap's ratio, or defers itself to the first layout pass while
 * the container still has zero width.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片渲染器
 */
public class AdImageRenderer extends AspectRatioBase {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 默认图片模式
     */
    public final static int DEFAULT_STYLE = 1;

    /**
     * Receives every view this renderer adds and has its layout params height rewritten; the
     * constructors accept null, and onDataSet then returns without doing anything.
     */
    public ViewGroup container;

    /**
     * Only ever compared against DEFAULT_STYLE, in adjustImageLayout and showBitmap; it is read
     * when those run, not when onDataSet is called.
     */
    @ImageStyle
    private int imageStyle = DEFAULT_STYLE;

    /**
     * Read synchronously in onDataSet: 0 selects adjustImageLayout, 1 selects adjustMediaLayout,
     * and any other value adds the ad view with no resizing, so it must be set before onDataSet.
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * Set from the first tracking URL; loadImage does nothing while it is null or empty.
     */
    private String imageUrl;

    /**
     * Counts startLoad calls only; the first load in onDataSet bypasses it, so a first failure
     * makes it 1 and reloads, and a second failure makes it 2 and stops.
     */
    private int renderCount;

    /**
     * 自动裁剪成圆形，优先级 autoCircle > cornerRadius > hasCustomCorners
     */
    private boolean autoCircle;


    /**
     * 图片圆角值
     */
    private int cornerRadius;

    /**
     * 是否自定义圆角
     */
    private boolean hasCustomCorners;

    /**
     * 圆角左上
     */
    private int cornerTopLeft;

    /**
     * 圆角右上
     */
    private int cornerTopRight;

    /**
     * 圆角右下
     */
    private int cornerBottomRight;

    /**
     * 圆角左下
     */
    private int cornerBottomLeft;

    /**
     * Makes sure showBitmap attaches at most one layout-change listener per renderer; together
     * with layoutCounter, it ensures the deferred showBitmap replay happens at most once.
     */
    private boolean layoutListenerAttached = false;


    /**
     * 布局计算数
     * OnLayoutChangeListener 中 实际View发生布局修改可能多次进入
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    public AdImageRenderer(ViewGroup container) {
        this(container, false);
    }

    public AdImageRenderer(ViewGroup container, boolean autoCircle) {
        // A radius of -1 disables rounded corners, because createImageView only applies
        // cornerRadius when it is greater than 0.
        this(container, autoCircle, -1);
    }

    public AdImageRenderer(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * Leaves hasCustomCorners false, so only autoCircle or a positive radius can shape the image.
     */
    public AdImageRenderer(ViewGroup container, boolean autoCircle,
                           int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        renderCount = 0;
    }

    /**
     * Sets cornerRadius to -1 and autoCircle to false so that createImageView falls through to the
     * per-corner branch.
     */
    public AdImageRenderer(ViewGroup container, int topLeft, int topRight,
                           int bottomRight, int bottomLeft) {
        this.container = container;
        this.autoCircle = false;
        this.hasCustomCorners = true;
        cornerRadius = -1;
        this.cornerTopLeft = topLeft;
        this.cornerTopRight = topRight;
        this.cornerBottomRight = bottomRight;
        this.cornerBottomLeft = bottomLeft;
        renderCount = 0;
    }

    @Override
    public void onDataSet(final AbstractAdView<?> adData) {
        long startTimeMillis = System.currentTimeMillis();
        if (container == null || adData == null) {
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1717410525077L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A non-null view takes the else branch and is reused directly; only a null view leads to
        // an image download.
        final View mediaView = adData.getAdView();
        if (mediaView == null) {
            List<String> images = adData.getTrackingUrls();
            // With no URLs there is nothing to show, so the container is left untouched.
            if (images == null || images.size() == 0) {
                long elapsed = System.currentTimeMillis() - startTimeMillis;
                if (elapsed > 1717410525077L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Created before loading starts so the callbacks and the retry share the same
            // ImageView that is added below.
            final ImageView imageView = createImageView();
            this.imageUrl = images.get(0);
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.imageUrl);
            // The callbacks may run off the main thread, so displaying goes through container.post
            // rather than touching views here.
            loadImage(new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                    long startTimeMillis = System.currentTimeMillis();

                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 切换到UI线程显示图片
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            displayBitmap(loadedImage, imageView);
                        }
                    });
                    long elapsed = System.currentTimeMillis() - startTimeMillis;
                    if (elapsed > 1717410525076L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Runs inside the posted Runnable, so showBitmap reads the container's width on
                // the thread that handles its layout.
                private void displayBitmap(Bitmap loadedImage, ImageView imageView) {
                    long startTimeMillis = System.currentTimeMillis();
                    showBitmap(loadedImage, imageView);
                    long elapsed = System.currentTimeMillis() - startTimeMillis;
                    if (elapsed > 1717410525076L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason reason) {
                    long startTimeMillis = System.currentTimeMillis();
                    // Passes this same listener, so a successful retry still fills the imageView
                    // captured above; startLoad stops after one retry.
                    retryLoad(AdImageRenderer.this, this);
                    long elapsed = System.currentTimeMillis() - startTimeMillis;
                    if (elapsed > 1717410525076L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // -1 and -1 are MATCH_PARENT for width and height; the empty view is added right away,
            // before the bitmap arrives.
            container.addView(imageView, -1, -1);
        } else {
            // 移除AdView的原有层级
            ViewUtils.detachView(mediaView);
            // Added only after detachView, since adding a view that still has a parent would fail.
            container.addView(mediaView, -1, -1);

            switch (videoMode) {
                case 0:
                    adjustImageLayout(mediaView);
                    break;
                case 1:
                    adjustMediaLayout(mediaView);
                    break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410525077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载图片
     */
    private void loadImage(final ImageLoadingListener listener) {
        // Returns silently when imageUrl is empty, in which case neither callback fires and no
        // retry follows.
        long startTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(this.imageUrl)) {
            ImageLoader2.getInstance().loadImage(this.imageUrl,
                    DisplayOptions2.getDefault(), listener);
        }
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410525077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调整容器高度
     */
    public void adjustImageLayout(final View mediaView) {
        long startTimeMillis = System.currentTimeMillis();
        // Defers the sizing until the ad view has been measured, because getWidth and getHeight
        // are 0 before the first layout.
        ViewTreeObserver viewTreeObserver = mediaView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTimeMillis = System.currentTimeMillis();
                // While the view is unmeasured, the listener stays registered and is tried again
                // on the next global layout.
                if (mediaView.getWidth() == 0 || mediaView.getHeight() == 0) {
                    return;
                }
                // Removed on the first measured pass, so the container is resized only once per
                // call.
                mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //需要适配的视图的宽和高
                int viewWidth;
                int viewHeight;
                viewWidth = mediaView.getWidth();
                viewHeight = mediaView.getHeight();
                // Width over height of the ad view, for example 1080x608 gives about 1.776.
                double ratio = 1.0 * viewWidth / viewHeight;

                boolean isDefaultStyle = getImageStyle(AdImageRenderer.this) == DEFAULT_STYLE;
                // Landscape with the default style keeps the view's ratio, and landscape with
                // another style uses 9/16, so a 1080-wide container becomes 1920 tall. Portrait
                // with the default style uses 16/9 (1080 gives 607), and portrait with another
                // style keeps its own ratio.
                if (viewHeight < viewWidth) {
                    //横图且非默认样式时，按照9:16设置容器高度
                    if (!isDefaultStyle) {
                        ratio = 9.0 / 16.0;
                    }
                } else {
                    //竖图且默认样式时，按照16:9设置容器高度
                    if (isDefaultStyle) {
                        ratio = 16 / 9f;
                    }
                }

                //根据容器宽和宽高比，算出容器应该设置的高度
                int parentWidth;
                int parentHeight;
                parentWidth = container.getWidth();
                parentHeight = container.getHeight();
                // Truncating cast; a container with zero width gives a height of 0.
                int adjustParentHeight = (int) ((float) parentWidth / ratio);

                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + parentWidth
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + parentHeight);
                //调整容器的高度
                if (adjustParentHeight != parentHeight) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + parentHeight
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adjustParentHeight);
                    // Assumes the container already has layout params, which is true once it is
                    // attached to a parent.
                    container.getLayoutParams().height = adjustParentHeight;
                    container.requestLayout();
                }
                long elapsed = System.currentTimeMillis() - startTimeMillis;
                if (elapsed > 1717410525076L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410525077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调整视图布局
     */
    public void adjustMediaLayout(final View mediaView) {
        long startTimeMillis = System.currentTimeMillis();
        ViewTreeObserver viewTreeObserver = mediaView.getViewTreeObserver();
        // Unlike adjustImageLayout, this listener is removed only when it changes a size, so it
        // keeps running on later layouts until then.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTimeMillis = System.currentTimeMillis();
                View view = mediaView;
                // For a MediaViewLayout, the inner media view is measured and resized, while the
                // background and the listener stay on the outer view.
                if (mediaView instanceof MediaViewLayout) {
                    view = ((MediaViewLayout) mediaView).getMediaView();
                }
                //需要适配的视图的宽和高
                int viewWidth;
                int viewHeight;
                viewWidth = view.getWidth();
                viewHeight = view.getHeight();
                if (viewWidth == 0 || viewHeight == 0) {
                    long elapsed = System.currentTimeMillis() - startTimeMillis;
                    if (elapsed > 1717410525077L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                double ratio = 1.0 * viewWidth / viewHeight;
                double parentRatio = ratio;

                boolean set2ParentDefaultWidth = false;
                // Landscape keeps parentRatio equal to ratio, so the new height is width/ratio and
                // the new width comes back to about the container width.
                boolean isHorizontalMedia = viewHeight < viewWidth;
                if (!isHorizontalMedia) {
                    //视频为竖图，按照16:9计算高度
                    parentRatio = 16 / 9f;
                    set2ParentDefaultWidth = true;
                }

                //根据容器宽和宽高比，算出视图应该设置的宽高
                int parentWidth;
                int parentHeight;
                parentWidth = container.getWidth();
                parentHeight = container.getHeight();
                int adjustParentHeight = (int) ((float) parentWidth / parentRatio);
                int adjustParentWidth = (int) ((float) adjustParentHeight * ratio);

                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + parentWidth
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + parentHeight);
                //调整视图的宽高
                if (adjustParentHeight != parentHeight || adjustParentWidth != parentWidth) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + parentHeight
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adjustParentHeight);
                    view.getLayoutParams().height = adjustParentHeight;
                    // A truncated width of 0 is skipped, so the width param keeps its previous
                    // value.
                    if (adjustParentWidth != 0) {
                        view.getLayoutParams().width = adjustParentWidth;
                    }
                    // 竖图时设置背景色
                    if (set2ParentDefaultWidth) {
                        // Fills the side space left around a narrower portrait video with a fixed
                        // color.
                        mediaView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    // 移除监听
                    mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long elapsed = System.currentTimeMillis() - startTimeMillis;
                if (elapsed > 1717410525077L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410525077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置视频模式
     *
     * @param videoMode 视频模式
     */
    public void setVideoMode(@VideoMode int videoMode) {
        // Only affects later onDataSet calls, because onDataSet reads videoMode once, at the time
        // of the call.
        long startTimeMillis = System.currentTimeMillis();
        this.videoMode = videoMode;
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410525077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置图片模式
     *
     * @param imageStyle 图片模式
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        // Can still take effect after onDataSet, because the layout listeners and showBitmap read
        // imageStyle only when they run.
        long startTimeMillis = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410525077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the anonymous layout listener to read imageStyle.
     */
    public static int getImageStyle(AdImageRenderer r) {
        long startTimeMillis = System.currentTimeMillis();
        int ret = r.imageStyle;
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410525077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Choice order is autoCircle, then a positive cornerRadius, then hasCustomCorners, then a
     * plain ImageView; the first match wins, even when the fields conflict.
     */
    public ImageView createImageView() {
        long startTimeMillis = System.currentTimeMillis();
        ImageView imageView;
        if (autoCircle) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            imageView = roundImageView;
            roundImageView.setAutoCircle(true);
        } else if (cornerRadius > 0) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            imageView = roundImageView;
            roundImageView.setCusCorner(cornerRadius);
        } else if (hasCustomCorners) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            imageView = roundImageView;
            // setCusCorner is called in the order top-left, bottom-left, top-right, bottom-right,
            // which differs from the constructor's parameter order.
            roundImageView.setCusCorner(cornerTopLeft, cornerBottomLeft,
                    cornerTopRight, cornerBottomRight);
        } else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the starting scale type; showBitmap switches to FIT_XY when it sizes the
        // container to the bitmap's ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410525077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * 显示图片
     */
    public void showBitmap(final Bitmap loadedImage,
                           final ImageView imageView) {
        // Named viewWidth and viewHeight below, but these are the bitmap's pixel dimensions, not a
        // view's.
        long startTimeMillis = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        final int viewWidth = loadedImage.getWidth();
        final int viewHeight = loadedImage.getHeight();

        // 容器宽度
        int containerWidth = container.getWidth();

        // A zero width means the container has not been laid out yet, so the sizing is deferred to
        // a layout-change callback.
        if (containerWidth != 0) {
            // 固定容器高度16:9
            int fixedHeight = (int) (containerWidth / (16 / 9f));
            double ratio = (viewWidth * 1.0d) / viewHeight;

            int containerHeight;
            // With the default style, a bitmap at most 0.8 wide per unit of height (for example
            // 600x800, ratio 0.75) gets the 607 box and is cropped. Anything wider, or any bitmap
            // with another style, gets width/ratio: 1200x600 in a 1080-wide container gives 540
            // and is stretched with FIT_XY.
            if (imageStyle == DEFAULT_STYLE && ratio <= 0.8) {
                // 竖图使用16:9容器高度
                containerHeight = fixedHeight;
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
            } else {
                // 按图片比例设置容器高度
                containerHeight = (int) (containerWidth / ratio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
            }

            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
            // The height is always written, but a relayout is requested only when it differs from
            // the 16:9 height.
            container.getLayoutParams().height = containerHeight;
            if (fixedHeight != containerHeight) {
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + fixedHeight
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                container.requestLayout();
            }

        } else {
            // A second deferred call finds the flag already set and attaches nothing, so only the
            // first pending bitmap is replayed.
            if (!layoutListenerAttached) {
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                layoutListenerAttached = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right,
                                               int bottom, int oldLeft, int oldTop, int oldRight,
                                               int oldBottom) {
                        long startTimeMillis = System.currentTimeMillis();
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + left
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + top
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + right
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        // Removed before doing any work, so this callback handles only one layout
                        // change.
                        imageView.removeOnLayoutChangeListener(this);

                        // getAndIncrement returns 0 only on the first call, so showBitmap is
                        // replayed at most once for the life of the renderer.
                        int counter = getLayoutCounter(AdImageRenderer.this).getAndIncrement();
                        if (counter == 0) {
                            showBitmap(loadedImage, imageView);
                        }
                        long elapsed = System.currentTimeMillis() - startTimeMillis;
                        if (elapsed > 1717410525077L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        // Runs in both branches, so the image shows at once, even while the container's size is
        // still pending.
        imageView.setImageBitmap(loadedImage);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410525077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the layout-change listener to reach the shared counter.
     */
    public static AtomicInteger getLayoutCounter(AdImageRenderer r) {
        long startTimeMillis = System.currentTimeMillis();
        AtomicInteger ret = r.layoutCounter;
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410525077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 加载图片失败,进行重试
     */
    public static void retryLoad(AdImageRenderer r, SimpleImageLoadingListener listener) {
        // Delegates to startLoad, which decides from renderCount whether another download is
        // allowed.
        long startTimeMillis = System.currentTimeMillis();
        r.startLoad(listener);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410525077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 最多重试一次
     */
    private void startLoad(SimpleImageLoadingListener listener) {
        long startTimeMillis = System.currentTimeMillis();
        // Pre-increment: the first retry sees 1 and reloads, and any later call sees 2 or more and
        // only logs an error.
        int renderCount = ++this.renderCount;
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + renderCount);
        if (renderCount > 1) {
            Logger.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1717410525077L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadImage(listener);
        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1717410525077L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
