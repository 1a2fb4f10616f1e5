/*
 * Chooses and constructs the ad source for one placement. The unit id from adBase is compared with
 * a fixed decoded name, and only on a match does the placement's ad type pick one of the concrete
 * loader classes. Every case builds its loader with the same six arguments. Any other unit id, or
 * an ad type with no case (for example 1, 16, 17 or -1), yields null, so callers must handle a
 * null loader. The call is timed, and a message is printed only when the elapsed milliseconds
 * exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {
    public static AdLoader createLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionItem, AdEventListener2 eventListener, ConfigState configState, String adResponseId) {
        long startTime = System.currentTimeMillis();
        // A null adBase becomes an empty string rather than null, so the equals call in the name
        // check below cannot throw in that case.
        String platformName = adBase != null ? adBase.getUnitId() : "";
        // A null positionItem maps to -1, which matches no case in the switch and therefore leads
        // to a null result.
        int thirdPartyId = positionItem != null ? positionItem.getAdType() : -1;

        // Stays null unless both the name check and one of the switch cases succeed.
        AdLoader adSource = null;

        // The whole selection depends on this match: with any other unit id no loader is built,
        // whatever the ad type.
        if (platformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Ad types 16 and 17 have no case, so like any other unlisted value they leave
                // adSource null.
                switch (thirdPartyId) {
                    case 2:
                        adSource = new SplashAdapter(context, adBase, positionItem, eventListener, configState, adResponseId);
                        break;
                    case 3:
                        adSource = new BaiduFeedAd2(context, adBase, positionItem, eventListener, configState, adResponseId);
                        break;
                    case 4:
                        adSource = new BaiduFeedAdLoader(context, adBase, positionItem, eventListener, configState, adResponseId);
                        break;
                    case 5:
                        adSource = new BaiduFeedAd4(context, adBase, positionItem, eventListener, configState, adResponseId);
                        break;
                    case 6: {
                        adSource = new RewardVideoAdapter2(context, adBase, positionItem, eventListener, configState, adResponseId);
                        break;
                    }
                    case 7: {
                        adSource = new BaiduAdLoader(context, adBase, positionItem, eventListener, configState, adResponseId);
                        break;
                    }
                    case 8: {
                        adSource = new BaiduNativeAdLoader(context, adBase, positionItem, eventListener, configState, adResponseId);
                        break;
                    }
                    case 9: {
                        adSource = new BaiduFeedAd3(context, adBase, positionItem, eventListener, configState, adResponseId);
                        break;
                    }
                    case 10: {
                        adSource = new BaiduExpressInterstitialSource(context, adBase, positionItem, eventListener, configState, adResponseId);
                        break;
                    }
                    case 11: {
                        adSource = new RewardVideoAdAdapter(context, adBase, positionItem, eventListener, configState, adResponseId);
                        break;
                    }
                    case 12: {
                        adSource = new BaiduFeedAd5(context, adBase, positionItem, eventListener, configState, adResponseId);
                        break;
                    }
                    case 13:
                        adSource = new BaiduFeedAd(context, adBase, positionItem, eventListener, configState, adResponseId);
                        break;
                    case 14: {
                        adSource = new BaiduFullScreenVideoAdapter(context, adBase, positionItem, eventListener, configState, adResponseId);
                        break;
                    }
                    case 15: {
                        adSource = new SplashAd2(context, adBase, positionItem, eventListener, configState, adResponseId);
                        break;
                    }
                    case 18: {
                        adSource = new FullVideoAdSource(context, adBase, positionItem, eventListener, configState, adResponseId);
                        break;
                    }
                }
        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        // Timing affects only logging; the returned loader is the same whatever the elapsed time.
        if (elapsedTime > 1717410525198L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return adSource;
    }
}
