/* Part of the stand-in for the Kuaishou tube (short drama) SDK (not served): the play page of one tube. It wraps the
 * plain stand-in player, turns its events into the page and video listener calls, and for the episodes past the
 * free count (KSTubeParam) asks the app's interact listener whether they stay blocked and lets its ad unlock them. */
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeData;
import com.kwad.sdk.api.tube.KSTubeParam;

import java.lang.ref.WeakReference;

import standin.DramaCatalogue;
import standin.EpisodePlayerFragment;

final class KsContentPageStandIn implements KsContentPage, EpisodePlayerFragment.Listener {

    /** The play page that entered an episode last: the one KsAdSDK.pause/resumeCurrentPlayer act on. */
    private static WeakReference<KsContentPageStandIn> current = new WeakReference<>(null);

    private final DramaCatalogue.Drama drama;
    private final KSTubeParam param;
    private final EpisodePlayerFragment player = new EpisodePlayerFragment();
    private PageListener pageListener;
    private VideoListener videoListener;
    private InteractListener interactListener;

    KsContentPageStandIn(DramaCatalogue.Drama drama, KSTubeParam param) {
        this.drama = drama;
        this.param = param;
        int free = param.getFreeEpisodeCount() > 0 ? param.getFreeEpisodeCount() : Integer.MAX_VALUE;
        player.setup(drama, 1, free, 0L, this);
    }

    static void pauseCurrent() {
        KsContentPageStandIn page = current.get();
        if (page != null) {
            page.player.pausePlayback();
        }
    }

    static void resumeCurrent() {
        KsContentPageStandIn page = current.get();
        if (page != null && page.player.isResumed()) {
            page.player.resumePlayback();
        }
    }

    private ContentItem item(int episode) {
        ContentItem item = new ContentItem();
        item.id = drama.id + "_" + episode;
        item.position = episode - 1;
        item.videoDuration = DramaCatalogue.episodeMillis();
        item.tubeData = KSTubeData.of(drama, param, episode, player.isLocked(episode));
        return item;
    }

    @Override
    public Fragment getFragment() {
        return player;
    }

    @Override
    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    @Override
    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    @Override
    public void setInteractListener(InteractListener listener) {
        this.interactListener = listener;
    }

    // ---- player events -> page and video listeners

    @Override
    public void onEnter(int episode) {
        current = new WeakReference<>(this);
        if (pageListener != null) {
            pageListener.onPageEnter(item(episode));
        }
    }

    @Override
    public void onLeave(int episode) {
        if (pageListener != null) {
            pageListener.onPageLeave(item(episode));
        }
    }

    @Override
    public void onStart(int episode) {
        if (videoListener != null) {
            videoListener.onVideoPlayStart(item(episode));
        }
    }

    @Override
    public void onPause(int episode) {
        if (pageListener != null) {
            pageListener.onPagePause(item(episode));
        }
        if (videoListener != null) {
            videoListener.onVideoPlayPaused(item(episode));
        }
    }

    @Override
    public void onResume(int episode) {
        if (pageListener != null) {
            pageListener.onPageResume(item(episode));
        }
        if (videoListener != null) {
            videoListener.onVideoPlayResume(item(episode));
        }
    }

    @Override
    public void onProgress(int episode, long positionMillis, long durationMillis) {
    }

    @Override
    public void onComplete(int episode) {
        if (videoListener != null) {
            videoListener.onVideoPlayCompleted(item(episode));
        }
    }

    /** A locked episode: the app decides whether it stays blocked, and its reward unlocks the next episodes. */
    @Override
    public void onLocked(int episode) {
        if (interactListener == null) {
            return;
        }
        ContentItem item = item(episode);
        if (!interactListener.isNeedBlock(item)) {
            player.unlock(episode, 1);
            return;
        }
        interactListener.showAdIfNeeded(player.getActivity(), item, new InteractListener.RewardCallback() {
            @Override
            public void onRewardArrived() {
                player.unlock(episode, Math.max(1, param.getUnlockEpisodeCount()));
            }

            @Override
            public void onRewardFail(int code) {
                // The episode stays locked; a tap on it asks again.
            }
        });
    }
}
