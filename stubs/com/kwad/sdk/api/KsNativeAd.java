/* Stand-in for the Kuaishou ad SDK's KsNativeAd (not served): a self-rendered ad's material and its clicks. */
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface KsNativeAd {

    String getAdDescription();

    String getActionDescription();

    String getAppIconUrl();

    String getAppName();

    String getAdSource();

    List<KsImage> getImageList();

    /** 1 opens a landing page, 2 downloads an app. */
    int getInteractionType();

    View getVideoView(Context context, KsAdVideoPlayConfig config);

    Map<String, Object> getMediaExtraInfo();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
