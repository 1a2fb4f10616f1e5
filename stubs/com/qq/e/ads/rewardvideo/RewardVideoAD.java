/* Stand-in for the GDT ad SDK's RewardVideoAD (not served): loadAD reports load and cache on the main Looper; showAD
 * shows a plain full-screen ad for a short while and reports show, exposure, completion, the reward (with the
 * server-side verification data) and close. No network. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIns;

public class RewardVideoAD extends LiteAbstractAD {

    private final Context context;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions verificationOptions;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    /**
     * volumeOn and token are ignored here.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        super(posId);
        this.context = context;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void loadAD() {
        // Loading always succeeds here without any request, so onError comes only from showAD.
        AdStandIns.post(() -> {
            loaded = true;
            shown = false;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        showAD(context instanceof Activity ? (Activity) context : null);
    }

    public void showAD(Activity activity) {
        if (!loaded || shown) {
            AdStandIns.post(() -> listener.onError(new AdError(4015, "no unshown ad loaded")));
            return;
        }
        shown = true;
        // Nothing here calls onADClick, unlike the SDK, which reports a click on the ad.
        AdStandIns.showFullScreen(activity, "reward video", () -> {
            listener.onADShow();
            listener.onADExpose();
        }, () -> {
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", getExtraInfo().get("request_id"));
            if (verificationOptions != null) {
                reward.put("userId", verificationOptions.getUserId());
                reward.put("customData", verificationOptions.getCustomData());
            }
            listener.onReward(reward);
            listener.onADClose();
        });
    }
}
