/* Stand-in for the Kuaishou tube (short drama) SDK's KsContentPage (not served): the play page of one tube, its
 * page and video events, and the app's say on locked episodes. */
package com.kwad.sdk.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeData;

public interface KsContentPage {

    Fragment getFragment();

    void setPageListener(PageListener listener);

    void setVideoListener(VideoListener listener);

    void setInteractListener(InteractListener listener);

    class ContentItem {
        public String id;
        /** The episode's place in the tube (from 0). */
        public int position;
        public long videoDuration;
        public KSTubeData tubeData;
    }

    interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    /** Asked for a locked episode: does it stay blocked, and if so the app shows its ad to unlock it. */
    interface InteractListener {
        boolean isNeedBlock(ContentItem item);

        void showAdIfNeeded(Activity activity, ContentItem item, RewardCallback callback);

        interface RewardCallback {
            void onRewardArrived();

            void onRewardFail(int code);
        }
    }
}
