/*
 * Picks a concrete AdLoader for one ad slot from the position item's ad type, but only when the ad
 * source's unit id equals a decoded constant. Otherwise, or for any type the switch does not list,
 * the method returns null. Every chosen loader receives the same six arguments unchanged, so the
 * caller's listener, config state and flow code go straight into it. The call's elapsed time is
 * measured and printed only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {

    public static AdLoader createAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionItem, AdEventListener2 listener, ConfigState configState, String flowCode) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null adBase yields an empty unit id, so the equals call below cannot throw on a
        // missing source; the match alone decides whether any loader is built.
        String unitId = adBase != null ? adBase.getUnitId() : "";
        // A null position item maps to -1, which reaches the default branch and leaves the result
        // null.
        int adType = positionItem != null ? positionItem.getAdType() : -1;
        if (unitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 1:
                    adLoader = new SplashAdPresenter(context, adBase, positionItem, listener, configState, flowCode);
                    break;
                case 2:
                    adLoader = new RewardVideoAdapter(context, adBase, positionItem, listener, configState, flowCode);
                    break;
                case 3:
                    adLoader = new FeedAdLoader(context, adBase, positionItem, listener, configState, flowCode);
                    break;
                case 4:
                    adLoader = new BannerAdLoader(context, adBase, positionItem, listener, configState, flowCode);
                    break;
                case 5:
                    adLoader = new DrawAdLoader(context, adBase, positionItem, listener, configState, flowCode);
                    break;
                case 7:
                    adLoader = new InteractionAd(context, adBase, positionItem, listener, configState, flowCode);
                    break;
                case 9:
                    adLoader = new KsNativeAdLoader(context, adBase, positionItem, listener, configState, flowCode);
                    break;
                case 10:
                    adLoader = new KsInterstitialAdWrapper(context, adBase, positionItem, listener, configState, flowCode);
                    break;
                case 11:
                    adLoader = new KsFullScreenVideoAdapter(context, adBase, positionItem, listener, configState, flowCode);
                    break;
                // Types 6 and 8, and any other unlisted value, fall through here, so callers must
                // handle a null loader.
                default:
                    break;
            }
        }
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1717410525426L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
