/*
 * Fetches a content configuration for a content id and hands it to a platform-specific module
 * chosen by the source set on this controller. The chained setters store a content id, an activity
 * and one source object, which is a ContentConfig2, a RequestConfig or a ViewConfig. fetchConfig
 * sends the request with this object as both success and error listener. onResponse passes the
 * result to dispatchConfig, which picks a module from ModuleRegistry by the source's type and the
 * config's platform string. Network failures and unsupported platforms both end in
 * onErrorResponse, which reports a message through the error callback held by the current source.
 * Set the content id before fetchConfig, because the request reads it right away, while adSource
 * and activity are read only when the response arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * One instance serves as both Volley listeners for the requests it starts, so every response it
 * receives is handled against whatever source and activity it holds at that moment.
 */
public class ContentAdController implements Response.Listener, Response.ErrorListener {
    /**
     * Only the last source set by setNativeSource, setVideoSource or setInfoSource is kept. Its
     * runtime type picks both the dispatch branch and the error callback. While it is null,
     * dispatchConfig launches nothing and onErrorResponse reports nothing.
     */
    private Object adSource; //内容源：ContentConfig2、RequestConfig 或 ViewConfig
    /**
     * Passed to the launchers of the ContentConfig2 and RequestConfig branches. It is not checked
     * for null here.
     */
    private Activity activity;
    /**
     * Holds the application context, taken once in the constructor and used only by the ViewConfig
     * branch of dispatchConfig.
     */
    private final Context appContext;
    private final ContentNetworkController networkController;
    private String contentId;

    /**
     * The network controller gets the caller's context as given, while appContext keeps that
     * context's application context.
     */
    public ContentAdController(Context context) {
        networkController = new ContentNetworkController(context);
        appContext = context.getApplicationContext();
    }

    /**
     * Replaces any earlier source with a RequestConfig and returns this for chaining. With this
     * source, dispatch accepts CSJ_VIDEO, KS_VIDEO and KS_SHOP.
     */
    public ContentAdController setVideoSource(RequestConfig requestConfig) {
        long sTime = System.currentTimeMillis();
        ContentAdController result;
        {
            this.adSource = requestConfig;
            result = this;
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525412L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only stores the id. fetchConfig reads it when it builds the request, so call this first.
     */
    public ContentAdController setContentId(String contentId) {
        long sTime = System.currentTimeMillis();
        ContentAdController result;
        {
            this.contentId = contentId;
            result = this;
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525412L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Results arrive later through onResponse or onErrorResponse. Those methods read adSource and
     * activity at that time, so a setter called before the response arrives changes where the
     * result goes.
     */
    public void fetchConfig() {
        long sTime = System.currentTimeMillis();
        {
            networkController
                    .getContentConfig(contentId)
                    .setSuccessListener(this)
                    .setErrorListener(this)
            .requestData();
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525412L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the activity that the launchers of the native and video branches receive. Returns
     * this for chaining.
     */
    public ContentAdController setActivity(Activity activity) {
        long sTime = System.currentTimeMillis();
        ContentAdController result;
        {
            this.activity = activity;
            result = this;
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525412L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces any earlier source with a ContentConfig2. With this source, dispatch accepts
     * XIAOMAN and CSJ_NOVEL.
     */
    public ContentAdController setNativeSource(ContentConfig2 shareCallback) {
        long sTime = System.currentTimeMillis();
        ContentAdController result;
        {
            this.adSource = shareCallback;
            result = this;
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525412L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Reached both from Volley on a failed request and directly from dispatchConfig when a
        // platform is not supported.
        long sTime = System.currentTimeMillis();
        {
            // A null error falls back to a fixed message rather than throwing.
            String message = error == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error.getMessage();
            LoadErrorListener loadErrorCallback = null;
            // Each source type exposes its error callback through a different accessor, so the
            // callback follows whichever source is set now.
            if (adSource instanceof ContentConfig2) {
                loadErrorCallback = ((ContentConfig2) adSource).getListener();
            } else if (adSource instanceof RequestConfig) {
                loadErrorCallback = ((RequestConfig) adSource).getLoader();
            } else if (adSource instanceof ViewConfig) {
                loadErrorCallback = ((ViewConfig) adSource).getRenderer();
            }

            // With no source, or a source without a callback, the error is dropped silently.
            if (loadErrorCallback != null) {
                loadErrorCallback.onLoadedError(message);
            }
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525412L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces any earlier source with a ViewConfig. With this source, dispatch accepts BAIDU and
     * CSJ_INFO.
     */
    public ContentAdController setInfoSource(ViewConfig viewConfig) {
        long sTime = System.currentTimeMillis();
        ContentAdController result;
        {
            this.adSource = viewConfig;
            result = this;
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525412L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onResponse(Object response) {
        long sTime = System.currentTimeMillis();
        {
            // The cast assumes the config request delivers a ContentConfig. Any other type throws
            // ClassCastException here.
            ContentConfig contentConfig = (ContentConfig) response;
            dispatchConfig(contentConfig);
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525412L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public, so a ContentConfig obtained elsewhere can be dispatched without a fetch.
     * contentConfig must be non-null, because its platform is read first.
     */
    public void dispatchConfig(ContentConfig contentConfig) {
        long sTime = System.currentTimeMillis();
        {
            String platform = contentConfig.platform;
            // Selection has two levels: the source type first, then the platform. Each platform
            // constant is the receiver of equals, so a null platform falls to the error branch
            // instead of throwing. A source matching none of the three types leaves this method
            // doing nothing and reports no error. Example: a RequestConfig source with platform
            // KS_SHOP skips this block and goes to ContentLoader3 below.
            if (adSource instanceof ContentConfig2) {
                ContentConfig2 shareCallback = (ContentConfig2) adSource;

                if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                    AppLog2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                    // Modules are looked up in the registry at dispatch time, and the result is
                    // used without a null check.
                    ContentLauncher2 launcher2 = ModuleRegistry.getModule(ContentLauncher2.class);
                    launcher2.open(activity, shareCallback, contentConfig);
                } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                    AppLog2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                    ContentPlugin contentPlugin = ModuleRegistry.getModule(ContentPlugin.class);
                    contentPlugin.open(activity, shareCallback, contentConfig);
                } else {
                    // An unsupported platform for this source type is logged and then routed
                    // through onErrorResponse, so callers see one failure path for network errors
                    // and config errors alike.
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog2.error(errorMsg);
                    onErrorResponse(new VolleyError(errorMsg));
                }
            } else if (adSource instanceof RequestConfig) {
                RequestConfig requestConfig = (RequestConfig) adSource;

                if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                    AppLog2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                    ContentLoader2 loader2 = ModuleRegistry.getModule(ContentLoader2.class);
                    loader2.launch(activity, requestConfig, contentConfig);
                } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                    AppLog2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                    ContentLoader3 loader3 = ModuleRegistry.getModule(ContentLoader3.class);
                    loader3.launch(activity, requestConfig, contentConfig);
                } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                    AppLog2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                    // KS_SHOP uses the same ContentLoader3 module and the same launch call as
                    // KS_VIDEO.
                    ContentLoader3 shopLoader = ModuleRegistry.getModule(ContentLoader3.class);
                    shopLoader.launch(activity, requestConfig, contentConfig);
                } else {
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog2.error(errorMsg);
                    onErrorResponse(new VolleyError(errorMsg));
                }
            } else if (adSource instanceof ViewConfig) {
                ViewConfig viewConfig = (ViewConfig) adSource;

                if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                    AppLog2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                    // Info loaders receive appContext rather than the activity, so this branch
                    // works without setActivity.
                    ContentLoaderFactory loaderFactory = ModuleRegistry.getModule(ContentLoaderFactory.class);
                    loaderFactory.loadInfo(appContext, viewConfig, contentConfig);
                } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                    AppLog2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                    ContentLoader2 loader2 = ModuleRegistry.getModule(ContentLoader2.class);
                    loader2.loadInfo(appContext, viewConfig, contentConfig);
                } else {
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLog2.error(errorMsg);
                    onErrorResponse(new VolleyError(errorMsg));
                }
            }
        }
        long eTime = System.currentTimeMillis();
        long time = eTime - sTime;
        if (time > 1717410525412L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
