/*
 * Adapts a Baidu NativeResponse to the AbstractAdView contract. Most getters return one field read
 * from the response held in the inherited data field, and that field is the one named in each
 * comment below, not always the one the getter's name suggests. Binding starts in onBindView,
 * which may forward to onAttachViews. onAttachViews registers the views with the response and
 * turns its exposure and click callbacks into postReady and postClicked. isReady drives the label
 * that getDescription picks, and getTrackingUrls caches its list in trackingKeys after the first
 * call.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ad backed by a Baidu {@link NativeResponse}.
 */
public class BaiduNativeAd extends AbstractAdView<NativeResponse> {

    /**
     * The response goes to AbstractAdView together with the listener, and the methods below read
     * it back through the inherited data field.
     */
    public BaiduNativeAd(NativeResponse adItem, AdEventListener2 listener) {
        super(adItem, listener);
    }

    /**
     * Returns the response's description text from getDesc, not its title.
     */
    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String desc = data.getDesc();
        if (System.currentTimeMillis() - startTime > 1717410525184L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * Starts no request, because the response is already supplied through the constructor.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1717410525184L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the string built by StringDecoder.decode and reads nothing from the response.
     */
    @Override
    public String getAdSource() {
        long startTime = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (System.currentTimeMillis() - startTime > 1717410525184L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public void onAttachViews(@NonNull ViewGroup container, @NonNull final List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        if (data != null
                && clickViews != null
                && clickViews.size() > 0) {
            // clickView is the view later passed to recordImpression, and it follows container
            // through each branch below.
            View clickView = container;
            if (container == null) {
                // Fallback order: a first click view that is itself a ViewGroup becomes the
                // container, otherwise its parent is cast to ViewGroup. With no parent, both stay
                // null and registration goes ahead with a null container. Example: a lone TextView
                // inside a LinearLayout makes the LinearLayout the container.
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                    clickView = container;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                    clickView = container;
                } else {
                    clickView = null;
                    container = null;
                }
            }
            // Copied into a final local so the anonymous listener below can capture it.
            final View exposedView = clickView;
            // The same clickViews list is passed for both view-list arguments, so both lists name
            // exactly the same views.
            data.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                // Logs a warning, then records the impression against exposedView, reaching the
                // response through getNativeResponse. Only after that does it report readiness
                // through postReady.
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getNativeResponse(BaiduNativeAd.this)).recordImpression(exposedView);
                    postReady();
                    if (System.currentTimeMillis() - startTime > 1717410525184L) {
                        System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // An exposure failure ends here, and no post call is made for it.
                @Override
                public void onADExposureFailed(int i) {
                    long startTime = System.currentTimeMillis();
                    if (System.currentTimeMillis() - startTime > 1717410525184L) {
                        System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Status changes, like exposure failures, reach no post call.
                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    if (System.currentTimeMillis() - startTime > 1717410525184L) {
                        System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Each SDK click logs a warning and is forwarded once through postClicked.
                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    postClicked();
                    if (System.currentTimeMillis() - startTime > 1717410525184L) {
                        System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Union clicks are not forwarded, so only onAdClick produces postClicked.
                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    if (System.currentTimeMillis() - startTime > 1717410525184L) {
                        System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        if (System.currentTimeMillis() - startTime > 1717410525184L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns null, since this ad renders into views the caller passes to onBindView or
     * onAttachViews.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1717410525184L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the response's title text from getTitle, not an image address.
     */
    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String title = data.getTitle();
        if (System.currentTimeMillis() - startTime > 1717410525184L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns the Baidu logo URL from the response.
     */
    @Override
    public String getAdDescription() {
        long startTime = System.currentTimeMillis();
        String baiduLogoUrl = data.getBaiduLogoUrl();
        if (System.currentTimeMillis() - startTime > 1717410525184L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    /**
     * True only when getAdActionType() returns 2, and false for any other action type.
     * getDescription relies on this to pick its label.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean b = data.getAdActionType() == 2;
        if (System.currentTimeMillis() - startTime > 1717410525184L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * A mipmap resource from this ad source's own R class.
     */
    @Override
    public int getPlaceholderRes() {
        long startTime = System.currentTimeMillis();
        int ygsdk_baidu_ad_logo = R.mipmap.ygsdk_baidu_ad_logo;
        if (System.currentTimeMillis() - startTime > 1717410525184L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ygsdk_baidu_ad_logo;
    }

    /**
     * Built once and cached in trackingKeys, so later calls return the same list object without
     * rereading the response.
     */
    @Override
    public List<String> getTrackingUrls() {
        long startTime = System.currentTimeMillis();
        if (trackingKeys == null) {
            trackingKeys = new ArrayList<>();
            // The single image URL wins, and the multi-picture list is used only when getImageUrl
            // is null or empty. Example: imageUrl "" with pictures [a, b] gives [a, b], while
            // imageUrl "x" gives [x] whatever the list holds. With neither present, an empty list
            // is cached and returned on every later call.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                trackingKeys.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                trackingKeys.addAll(data.getMultiPicUrls());
            }
        }
        List<String> strings = trackingKeys;
        if (System.currentTimeMillis() - startTime > 1717410525184L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strings;
    }

    /**
     * Returns the response's icon URL.
     */
    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        if (System.currentTimeMillis() - startTime > 1717410525184L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Returns the response's brand name.
     */
    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String brandName = data.getBrandName();
        if (System.currentTimeMillis() - startTime > 1717410525184L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    /**
     * Picks a string resource through isReady: action type 2 gives baidu_ad_btn_ad_download, and
     * any other type gives baidu_ad_btn_ad_detail. SdkBootstrap.getApplication() must already
     * return an application when this runs.
     */
    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String downloadApp = this.isReady()
                ? SdkBootstrap.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_download)
                : SdkBootstrap.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_detail);
        if (System.currentTimeMillis() - startTime > 1717410525184L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return downloadApp;
    }

    /**
     * Looks for a method declared directly on AbstractAdView that takes a ViewGroup and a List,
     * under a name produced by StringDecoder. getDeclaredMethod does not search superclasses. If
     * the method is found, nothing more happens here. If not, the stack trace is printed,
     * clickView alone is wrapped in a list, and that list is passed to onAttachViews.
     */
    @Override
    public void onBindView(@NonNull ViewGroup container, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        boolean newhas = false;
        try {
            AbstractAdView.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            newhas = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!newhas) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickView);
            this.onAttachViews(container, clickableViews);
        }

        if (System.currentTimeMillis() - startTime > 1717410525184L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that returns the response as Object. The exposure callback uses it to reach
     * data from inside the anonymous listener and casts the result back to NativeResponse.
     */
    public static Object getNativeResponse(BaiduNativeAd item) {
        long startTime = System.currentTimeMillis();
        Object data = item.data;
        if (System.currentTimeMillis() - startTime > 1717410525184L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }
}
