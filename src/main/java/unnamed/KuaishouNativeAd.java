/*
 * Wraps a Kuaishou SDK native ad so the app's generic ad layer can read its text, media and video
 * and register views for interaction. Getters read straight from the held ad in data.
 * onAttachViews registers views with the SDK and turns its show and click callbacks into postReady
 * and postClicked. onBindView falls back to onAttachViews when a reflective lookup on
 * AbstractAdView finds no matching method. getTrackingUrls caches its list in trackingKeys on
 * first use.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAd extends AbstractAdView<KsNativeAd> {

    public KuaishouNativeAd(KsNativeAd ad, AdEventListener2 adEventListener) {
        super(ad, adEventListener);
    }

    @Override
    public String getTitle() {
        return data.getAdDescription();
    }

    @Override
    public String getAdSource() {
        return StringCipher.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void loadAd() {

    }

    @Override
    public int getPlaceholderRes() {
        return R.drawable.ygsdk_kuaishou_ad_tag;
    }

    public KsNativeAd getAd() {
        return data;
    }

    @Override
    public void onAttachViews(@NonNull ViewGroup parent, @NonNull List<View> layouts) {
        // Registration happens only when the ad exists and at least one view is given; otherwise
        // the call does nothing.
        if (data != null && layouts != null && layouts.size() > 0) {
            // With no parent, the first view serves as the container if it is a ViewGroup, else
            // its current parent; a detached non-group view leaves parent null.
            if (null == parent) {
                View view = layouts.get(0);
                if (view instanceof ViewGroup) {
                    parent = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    parent = (ViewGroup) view.getParent();
                } else {
                    parent = null;
                }
            }
            // The SDK's show callback maps to postReady and its click callback to postClicked,
            // while download-dialog events are left unhandled.
            data.registerViewForInteraction(parent, layouts, new KsNativeAd.AdInteractionListener() {
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener downloadConfirmListener) {
                    return false;
                }

                @Override
                public void onAdClicked(View view, KsNativeAd ad) {
                    postClicked();
                }

                @Override
                public void onAdShow(KsNativeAd ad) {
                    postReady();
                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public void onDownloadTipsDialogShow() {

                }
            });
        }
    }

    @Override
    public List<String> getTrackingUrls() {
        // The list is built once and reused, so later changes to the SDK image list are not seen;
        // a null image list yields an empty list.
        if (trackingKeys == null) {
            trackingKeys = new ArrayList<>();
            List<KsImage> images = data.getImageList();
            if (null != images) {
                for (KsImage ksImage : images) {
                    trackingKeys.add(ksImage.getImageUrl());
                }
            }
        }
        return trackingKeys;
    }

    @Override
    public String getButtonText() {
        return data.getAppIconUrl();
    }

    @Override
    public String getDescription() {
        String desc = data.getActionDescription();
        // A null or empty action description falls back to a decoded constant.
        if (TextUtils.isEmpty(desc)) {
            desc = StringCipher.decode(new byte[]{}, new byte[]{});
        }
        return desc;
    }

    @Override
    public String getIconUrl() {
        return data.getAdSource();
    }

    @Override
    public String getImageUrl() {
        return data.getAppName();
    }

    @Override
    public View getAdView() {
        // Builds the video view against the application context from SdkBootstrap, with sound
        // muted.
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
        return data.getVideoView(SdkBootstrap.getApplication(), config);
    }

    @Override
    public boolean isReady() {
        // Reports ready only when the SDK interaction type equals 1.
        return data.getInteractionType() == 1;
    }

    @Override
    public void onBindView(@NonNull ViewGroup parent, @NonNull View targetView) {
        // The method counts as present unless getDeclaredMethod throws; only when it is absent is
        // targetView wrapped in a one-item list and passed to onAttachViews.
        boolean hasMethod = true;
        try {
            AbstractAdView.class.getDeclaredMethod(StringCipher.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            hasMethod = false;
            e.printStackTrace();
        }

        if (!hasMethod) {
            Logger.warn(null, StringCipher.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(targetView);
            onAttachViews(parent, views);
        }
    }
}
