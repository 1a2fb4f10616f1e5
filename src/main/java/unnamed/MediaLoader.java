/*
 * Loads remote images and Lottie animations into views, choosing the path from the URL's
 * lower-cased suffix: Lottie suffixes go to LottieAnimationView.setAnimationFromUrl and everything
 * else goes to Glide. loadImageDefault, loadAnimationFromUrl and loadAnimationWithFallback
 * delegate to loadImageSized, loadLottieWithListeners and loadAnimationWithCallback with zero
 * sizes or null listeners. The preload methods start fetches without a target. A private path
 * fetches the URL itself and picks zip or plain parsing from the response content type.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class MediaLoader {
    /**
     * Each suffix is tested with endsWith against the lower-cased URL, so the URL's own letter
     * case does not change which branch is taken.
     */
    private static final String gifSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lottieSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lottieZipSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The fetch runs inside a Runnable handed to MainThreadPoster.post. An IOException anywhere in
     * it is printed and leaves the view as it was.
     */
    private static void loadLottieFromUrl(LottieAnimationView animationView, String url) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
                    con.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    con.connect();
                    // An error stream, or any status other than 200, abandons the load before the
                    // content type is read.
                    if (con.getErrorStream() != null || con.getResponseCode() != 200) return;
                    String contentType = con.getContentType();
                    // A content type containing the first marker is parsed as a zipped Lottie
                    // bundle straight from the open response. The second marker hands the URL back
                    // to Lottie, which fetches it again itself.
                    if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        InputStream is = con.getInputStream();
                        ZipInputStream zis = new ZipInputStream(is);
                        // A null cache key keeps this composition out of Lottie's cache.
                        LottieCompositionFactory.fromZipStream(zis, null).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition composition) {
                                animationView.setComposition(composition);
                                animationView.setRepeatCount(-1);
                                animationView.playAnimation();
                                // fromZipStream reads from the streams until the result arrives,
                                // so the streams and the connection are closed only here, in
                                // reverse order of opening.
                                try {
                                    zis.close();
                                    is.close();
                                    con.disconnect();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        animationView.setAnimationFromUrl(url);
                        animationView.setRepeatCount(-1);
                        animationView.playAnimation();
                        // This connection only supplied the content type, so it is dropped at
                        // once.
                        con.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both Lottie suffixes play through setAnimationFromUrl without a repeat count. Any other URL
     * is drawn by Glide into the same view. An empty URL or a null view does nothing.
     */
    public static void loadAnimationByType(Context context, LottieAnimationView animationView, String resourceUrl) {
        if (!TextUtils.isEmpty(resourceUrl) && animationView != null) {
            if (resourceUrl.toLowerCase().endsWith(lottieSuffix)) {
                animationView.setAnimationFromUrl(resourceUrl);
                animationView.playAnimation();
            } else if (resourceUrl.toLowerCase().endsWith(lottieZipSuffix)) {
                animationView.setAnimationFromUrl(resourceUrl);
                animationView.playAnimation();
            } else {
                loadImageDefault(context, animationView, resourceUrl);
            }
        }
    }

    public static void loadImage(Context context, ImageView imageView, String imageUrl, int fallbackResId) {
        if (!TextUtils.isEmpty(imageUrl) && imageView != null) {
            // GIFs cache their source data on disk and get no error drawable. Other images show
            // fallbackResId when the load fails.
            if (imageUrl.toLowerCase().endsWith(gifSuffix)) {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(context).load(imageUrl).apply(options).into(imageView);
            } else {
                RequestOptions options = new RequestOptions().error(fallbackResId).fallback(fallbackResId);
                Glide.with(context).load(imageUrl).apply(options).into(imageView);
            }
        }
    }

    /**
     * cacheKey is used as the URL, and fromUrlSync fetches on the calling thread. Any exception is
     * printed and swallowed.
     */
    public static void loadCachedAnimation(LottieAnimationView animationView, String cacheKey) {
        try {
            LottieComposition composition = LottieCompositionFactory.fromUrlSync(AppUtils3.getApp(), cacheKey).getValue();
            animationView.setComposition(composition);
            animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty animationUrl plays as Lottie and the callback receives the LottieComposition.
     * Otherwise Glide loads fallbackUrl at IMMEDIATE priority and the callback receives the
     * Drawable. A failure arrives as String.valueOf of the error, which is the text "null" when
     * Glide passes no exception. On the Lottie path a null view makes loadLottieWithListeners
     * return early, so neither callback method runs.
     */
    public static void loadAnimationWithCallback(LottieAnimationView animationView, String animationUrl, String fallbackUrl, LoadCallback callback) {
        if (!TextUtils.isEmpty(animationUrl)) {
            loadLottieWithListeners(animationView, animationUrl, composition -> {
                if (callback != null) {
                    callback.onSuccess(composition);
                }
            }, e -> {
                if (callback != null) {
                    callback.onFail(String.valueOf(e));
                }
            });
        } else {
            Glide.with(animationView.getContext()).load(fallbackUrl).priority(Priority.IMMEDIATE).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) {
                        callback.onSuccess(resource);
                    }
                    // Returning false leaves Glide to deliver the drawable to the view as usual.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        callback.onFail(String.valueOf(e));
                    }
                    return false;
                }
            }).into(animationView);
        }
    }

    public static void loadAnimationFromUrl(LottieAnimationView animationView, String url) {
        loadLottieWithListeners(animationView, url, null, null);
    }

    /**
     * Starts an asynchronous fetch and discards the returned task.
     */
    public static void preloadAnimation(String url) {
        LottieCompositionFactory.fromUrl(AppUtils3.getApp(), url);
    }

    /**
     * Only the plain Lottie suffix is preloaded through Lottie. Every other URL, including
     * zip-suffixed ones, is preloaded by Glide.
     */
    public static void preloadMedia(Context context, LottieAnimationView animationView, String resourceUrl) {
        if (!TextUtils.isEmpty(resourceUrl) && animationView != null) {
            if (resourceUrl.toLowerCase().endsWith(lottieSuffix)) {
                LottieCompositionFactory.fromUrl(AppUtils3.getApp(), resourceUrl);
            } else {
                Glide.with(context).load(resourceUrl).preload();
            }
        }
    }

    public static void loadImageSized(Context context, ImageView imageView, String imageUrl, int width, int height) {
        if (!TextUtils.isEmpty(imageUrl) && imageView != null) {
            if (imageUrl.toLowerCase().endsWith(gifSuffix)) {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                // The size override applies only when both sizes are positive. A 0x0 request from
                // loadImageDefault, or a 200x0 request, lets Glide size the image itself.
                if (width > 0 && height > 0) {
                    options = options.override(width, height);
                }
                Glide.with(context).load(imageUrl).apply(options).into(imageView);
            } else {
                RequestOptions options = new RequestOptions();
                if (width > 0 && height > 0) {
                    options = options.override(width, height);
                }
                Glide.with(context).load(imageUrl).apply(options).into(imageView);
            }
        }
    }

    public static void loadImageDefault(Context context, ImageView imageView, String imageUrl) {
        loadImageSized(context, imageView, imageUrl, 0, 0);
    }

    public static void loadAnimationWithFallback(LottieAnimationView animationView, String animationUrl, String fallbackUrl) {
        loadAnimationWithCallback(animationView, animationUrl, fallbackUrl, null);
    }

    /**
     * setFailureListener replaces any earlier failure listener on the view.
     * addLottieOnCompositionLoadedListener appends to a list, so repeated calls on one view
     * accumulate success listeners. A repeat count of -1 loops forever.
     */
    public static void loadLottieWithListeners(LottieAnimationView animationView, String url, LottieOnCompositionLoadedListener successListener, LottieListener<Throwable> errorListener) {
        if (!TextUtils.isEmpty(url) && animationView != null) {
            animationView.setAnimationFromUrl(url);
            if (errorListener != null) {
                animationView.setFailureListener(errorListener);
            }
            if (successListener != null) {
                animationView.addLottieOnCompositionLoadedListener(successListener);
            }
            animationView.setRepeatCount(-1);
            animationView.playAnimation();
        }
    }

}
