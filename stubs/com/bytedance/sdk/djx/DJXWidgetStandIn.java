/* Part of the stand-in for the Pangle short-drama SDK (not served): the drama detail widget DJXSdk.factory() makes.
 * It wraps the plain stand-in player and turns its events into the IDJXDramaListener calls, and runs the unlock
 * flow (IDJXDramaUnlockListener) for the episodes past the free count. */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.AdStandIns;
import standin.DramaCatalogue;
import standin.EpisodePlayerFragment;

final class DJXWidgetStandIn implements IDJXWidget, EpisodePlayerFragment.Listener {

    private final DramaCatalogue.Drama drama;
    private final DJXDramaDetailConfig config;
    private final IDJXDramaListener listener;
    private final EpisodePlayerFragment player = new EpisodePlayerFragment();

    DJXWidgetStandIn(DJXWidgetDramaDetailParams params) {
        this.config = params.getDetailConfig();
        this.listener = config.getListener() != null ? config.getListener() : new IDJXDramaListener() {
        };
        this.drama = DramaCatalogue.byId(params.getId());
        player.setup(drama, params.getIndex(), config.getFreeSet(), params.getCurrentDuration(), drama == null ? null : this);
        if (config.getBackListener() != null) {
            player.setBackListener(v -> {
                config.getBackListener().onClick(v);
                listener.onDJXClose();
            });
        }
        Map<String, Object> request = new HashMap<>();
        request.put("drama_id", params.getId());
        listener.onDJXRequestStart(request);
        AdStandIns.post(() -> {
            if (drama == null) {
                listener.onDJXRequestFail(-1, "no drama " + params.getId(), request);
            } else {
                listener.onDJXRequestSuccess(Collections.singletonList(episodeMap(params.getIndex())));
            }
        });
    }

    private Map<String, Object> episodeMap(int episode) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("title", drama.title);
        map.put("total", drama.total);
        map.put("index", episode);
        return map;
    }

    // ---- player events -> IDJXDramaListener

    @Override
    public void onEnter(int episode) {
        Map<String, Object> map = episodeMap(episode);
        map.put("is_change", 1);
        listener.onDJXPageChange(episode, map);
    }

    @Override
    public void onLeave(int episode) {
    }

    @Override
    public void onStart(int episode) {
        listener.onDJXVideoPlay(episodeMap(episode));
    }

    @Override
    public void onPause(int episode) {
        listener.onDJXVideoPause(episodeMap(episode));
    }

    @Override
    public void onResume(int episode) {
        listener.onDJXVideoContinue(episodeMap(episode));
    }

    @Override
    public void onProgress(int episode, long positionMillis, long durationMillis) {
        listener.onDurationChange(positionMillis);
    }

    @Override
    public void onComplete(int episode) {
        listener.onDJXVideoOver(episodeMap(episode));
        listener.onDJXVideoCompletion(episodeMap(episode));
    }

    /** The unlock flow: the app confirms how to unlock, shows its ad, and a verified reward opens the episodes. */
    @Override
    public void onLocked(int episode) {
        IDJXDramaUnlockListener unlockListener = config.getUnlockListener();
        if (unlockListener == null) {
            return;
        }
        DJXDrama locked = DJXDrama.of(drama, episode);
        Map<String, Object> map = episodeMap(episode);
        unlockListener.unlockFlowStart(locked, info -> {
            if (info.getMethod() != DJXDramaUnlockMethod.METHOD_AD) {
                unlockListener.unlockFlowEnd(locked, IDJXDramaUnlockListener.UnlockErrorStatus.UNSUPPORTED_METHOD, map);
                return;
            }
            unlockListener.showCustomAd(locked, new IDJXDramaUnlockListener.CustomAdCallback() {
                @Override
                public void onShow(String adId) {
                    map.put("ad_id", adId);
                }

                @Override
                public void onRewardVerify(DJXRewardAdResult result) {
                    if (result != null && result.isVerify()) {
                        unlockListener.unlockFlowEnd(locked, null, map);
                        player.unlock(episode, info.getLockSet());
                    } else {
                        unlockListener.unlockFlowEnd(locked, IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED, map);
                    }
                }
            });
        }, map);
    }

    // ---- IDJXWidget

    @Override
    public Fragment getFragment() {
        return player;
    }

    @Override
    public void destroy() {
        player.release();
    }

    @Override
    public void refresh() {
        player.restart();
    }

    @Override
    public void backRefresh() {
        player.retry();
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void scrollToTop() {
        player.select(1);
    }

    @Override
    public void seekTo(long positionMillis) {
        player.seekTo(positionMillis);
        listener.onDJXSeekTo(player.getEpisode(), positionMillis);
    }

    @Override
    public int getCurrentDramaIndex() {
        return player.getEpisode();
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        player.select(index);
    }
}
