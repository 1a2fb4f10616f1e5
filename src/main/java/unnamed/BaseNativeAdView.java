/*
 * Binds a native ad object onto an inflated layout, then hands the views back to the ad for click
 * handling. A subclass supplies the layout id and the concrete views. setNativeDate drives
 * bindNativeDate, which fills text and images, may add a shake overlay, tags the banner container
 * and passes it to the ad with the clickable views. Extras from applyExtras and flags from the
 * setters are read only during binding, so they must be set before setNativeDate to take effect.
 * Clicking the optional click view detaches the ad and reports it closed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 原生广告视图基类：填充广告数据，并把各个视图注册为点击区域。
 */
public abstract class BaseNativeAdView implements AdViewHolder {
    public static final boolean ENABLED = true;
    public static final boolean DISABLED = false;

    /**
     * Inflated without attaching to the container; setVisible, findContainer and the click handler
     * all act on this view.
     */
    public ViewGroup rootView;

    /**
     * Holds the application context, so keeping it does not keep the calling activity alive.
     */
    private Context context;
    /**
     * Only the value 51 changes behaviour, and only when shake is enabled and no shake container
     * exists.
     */
    private int adStyle;


    public NativeAdCallback listener;
    public boolean expanded;
    public boolean closeable;
    public boolean interactive;

    /**
     * Fallback text from applyExtras; stays null until extras arrive.
     */
    private String title;
    private String description;
    private boolean shakeEnabled;

    /**
     * getLayoutId and initViews run inside this constructor, before subclass field initialisers,
     * so subclass overrides must not depend on their own fields.
     */
    public BaseNativeAdView(Context context, ViewGroup container) {
        this.context = context.getApplicationContext();
        rootView = (ViewGroup) LayoutInflater.from(context)
                .inflate(getLayoutId(), container, false);
        initViews();
    }

    private String resolveTitle(AbstractAdView<?> nativeAd) {

        String text = nativeAd.getTitle();
        // An empty ad title falls back to the extras: with no title but a title extra of "Sale",
        // the title view shows "Sale".
        if (TextUtils.isEmpty(text)) text = getDefaultText();
        return text;
    }

    private String resolveDescription(AbstractAdView<?> nativeAd) {
        // The headline text comes from getImageUrl, with the same extras fallback as the title.
        String text = nativeAd.getImageUrl();
        if (TextUtils.isEmpty(text)) text = getDefaultText();
        return text;
    }

    /**
     * Prefers the title extra, then the description extra, and returns null when neither was
     * supplied, so a view can receive null text.
     */
    private String getDefaultText() {
        String text;
        if (!TextUtils.isEmpty(title)) {
            text = title;
        } else {
            text = description;
        }
        return text;
    }

    private void showShakeLayer() {
        Logger.debugSplit(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        ViewGroup bannerContainer = getBannerContainer();
        // Waits for the first layout pass because measured size and x/y are zero before it; the
        // listener removes itself so the layer is added once.
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup realParent = (ViewGroup) bannerContainer.getParent();
                View layerView = LayoutInflater.from(bannerContainer.getContext())
                        .inflate(R.layout.yg_sdk_layout_shake_layer, realParent, false);
                // The layer is a sibling added to the container's parent, sized and placed to
                // cover the container exactly, so that parent must be a ViewGroup.
                realParent.addView(layerView, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                layerView.setX(bannerContainer.getX());
                layerView.setY(bannerContainer.getY());

            }
        });

    }


    public void applyExtras(Map<String, String> extras) {
        // A null or empty map leaves earlier title and description untouched; a map without the
        // keys sets them to null.
        if (extras != null && extras.size() > 0) {
            String extra = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            title = extras.get(extra);
            extra = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
            description = extras.get(extra);
            Logger.debugSplit(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                    , IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + title + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + description);

        }
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    /**
     * 设置监听
     */
    public void setListener(NativeAdCallback listener) {
        this.listener = listener;
    }

    public void setShakeEnabled(boolean enabled) {
        this.shakeEnabled = enabled;
    }

    public void initViews() {
        // A later setListener call replaces this binder.
        ImageView adLogoView = getAdLogoView();
        if (adLogoView != null) {
            setListener(new SingleImageBinder(adLogoView));
        }
    }

    public void addIfNotNull(List<View> registered, View target) {
        if (target != null) registered.add(target);
    }

    @Override
    public Context getContext() {
        return this.context;
    }


    @Override
    public void setLabelVisible(boolean visible) {
        this.closeable = visible;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    @Nullable
    public ViewGroup getShakeContainer() {
        return null;
    }

    public void setInteractive(boolean on) {
        this.interactive = on;
    }

    /**
     * Unchecked cast: the caller's type must match the inflated root, or a ClassCastException
     * occurs where the result is used.
     */
    @Override
    public <T extends ViewGroup> T findContainer() {
        return (T) rootView;
    }

    public List<View> collectClickViews() {

        // Null views are skipped, so subclasses override only the getters they have; including the
        // root makes the whole ad area react to taps.
        List<View> interactiveViews = new ArrayList<>();
        addIfNotNull(interactiveViews, getDescriptionView());
        /*将整个banner容器纳入点击范畴*/
        addIfNotNull(interactiveViews, getBannerContainer());
        addIfNotNull(interactiveViews, getIconView());
        addIfNotNull(interactiveViews, getHeadlineView());
        addIfNotNull(interactiveViews, getTitleView());
        addIfNotNull(interactiveViews, getRootView());
        return interactiveViews;
    }

    @Override
    public void setAdLabelVisible(boolean visible) {
        this.expanded = visible;
    }


    public TextView getSubtitleView() {
        return null;

    }

    public NativeAdCallback getListener() {
        return listener;
    }

    private void bindNativeDate(AbstractAdView<?> nativeAd) {
        Logger.info(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // Null data returns here after the log line and leaves every view unchanged.
        if (nativeAd == null) return;

        TextView headline = getHeadlineView();
        if (headline != null) {
            String text = resolveDescription(nativeAd);
            headline.setText(text);
        }


        TextView sub = getSubtitleView();
        if (sub != null) {
            String text = nativeAd.getAdPosition();
            // An empty position hides the subtitle instead of leaving blank space.
            if (TextUtils.isEmpty(text)) {
                sub.setVisibility(View.GONE);
            } else {
                sub.setVisibility(View.VISIBLE);
                sub.setText(text);
            }
        }
        // A local placeholder resource wins over the remote image from getAdDescription; with
        // neither, the tag view is hidden.
        if (nativeAd.getPlaceholderRes() != 0) {
            ImageView tag = getTagView();
            if (tag != null) {
                tag.setImageResource(nativeAd.getPlaceholderRes());
            }
            ViewUtils.showView(tag);
        } else if (!TextUtils.isEmpty(nativeAd.getAdDescription())) {
            ImageView tag = getTagView();
            if (tag != null) {
                ImageLoader2.getInstance().displayImage(nativeAd.getAdDescription(), tag, DisplayOptions2.defaultOptions());
            }
            ViewUtils.showView(tag);
        } else ViewUtils.hideView(getTagView());


        TextView description = getDescriptionView();
        if (description != null) {
            description.setText(nativeAd.getDescription());
        }

        TextView title = getTitleView();
        if (title != null) {
            String text = resolveTitle(nativeAd);
            title.setText(text);
        }


        // Fires before the shake layer and button image are bound, so the callback runs while
        // those are still unset.
        if (listener != null) listener.onDataSet(nativeAd);
        if (shakeEnabled) {
            ViewGroup container = getShakeContainer();
            if (container != null) {
                LayoutInflater.from(container.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, container, true);
            } else if (adStyle == 51) {
                // 样式 51 没有专用容器时，在banner容器上方叠加摇一摇图层
                showShakeLayer();
            }
        }

        ImageView btn = getIconView();
        if (btn != null) {
            // getButtonText is used as an image URL here, falling back to the first tracking URL
            // when it is empty.
            String url = nativeAd.getButtonText();
            if (TextUtils.isEmpty(url)) {

                List<String> trackUrls = nativeAd.getTrackingUrls();
                if (trackUrls != null && trackUrls.size() > 0) {
                    url = trackUrls.get(0);
                }
            }
            if (url != null) {
                btn.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().displayImage(url, btn, DisplayOptions2.defaultOptions());
            } else btn.setVisibility(View.INVISIBLE);
        }
        // The banner container must be non-null here; its tags let code holding only that view
        // recover the layout id and this renderer.
        ViewGroup rootAdView = getBannerContainer();
        rootAdView.setTag(R.id.tag_layout_id, getLayoutId());
        rootAdView.setTag(R.id.tag_native_render, this);
        List<View> interactions = collectClickViews();
        ViewGroup localContainer = findContainer();
        // The ad receives this renderer first, then the container pair, then the clickable views.
        nativeAd.setAdInfo(this);
        nativeAd.attachView(rootAdView, localContainer);
        nativeAd.attachViews(rootAdView, interactions);
    }

    /** The view that closes the ad when clicked; none by default. */
    public View getClickView() {
        return null;
    }

    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden ad takes no space.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOptionalViewVisible(boolean visible) {
        setVisible(visible);
    }


    @Override
    public void setNativeDate(AbstractAdView<?> data) {
        long l = System.currentTimeMillis();
        bindNativeDate(data);
        View clickView = getClickView();
        // Wired only when both data and a click view exist; otherwise the click view keeps its
        // layout visibility and has no handler from here.
        if (data != null && clickView != null) {
            clickView.setVisibility(View.VISIBLE);
            clickView.setOnClickListener(v -> onAdClicked(data, v));
        }
        // Elapsed binding time is printed only when it exceeds the fixed threshold.
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525079l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onAdClicked(AbstractAdView<?> data, View view) {
        long l = System.currentTimeMillis();
        BaseNativeAdView adView = this;
        ViewGroup parent = (ViewGroup) adView.rootView.getParent();
        // Removes the parent as well when its class name equals one of four names built by
        // StringDecoder; failures are swallowed so the close callback still runs.
        if (parent != null) {
            try {
                Class<? extends ViewGroup> viewClass = parent.getClass();
                String className = viewClass.getName();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)) {
                    ViewUtils.detachView(parent);
                }
            } catch (Exception e) {
            }
        }
        try {
            ViewUtils.detachView(adView.rootView);
        } catch (Exception e) {
        }
        // The ad's own listener hears of the close only after the views are removed, and the click
        // is then reported to the analytics helper.
        AdEventListener2 listener = data.getListener();
        if (listener != null) {
            listener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1717410525079l) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
