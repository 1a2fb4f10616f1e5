/*
 * Contract for deciding per ad id whether an ad may be shown, for handing back its position
 * holder, and for recording that it was shown.
 */
package unnamed;

import android.content.Context;

/**
 * 按本地预置策略决定各广告位能否出广告（实现见 AdPolicyManager）
 */
public interface AdController {

    void init(Context context);

    boolean isAdEnabled(String adId);

    AdPositionHolder requestAd(String adId, boolean useFrequencyControl);

    AdPositionHolder getAdIfEnabled(String adId, int positionType);

    void markShown(String adId, int positionType);
}
