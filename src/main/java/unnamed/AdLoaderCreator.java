/*
 * Maps the numeric ad type of a position item to one loader class and passes the same six
 * arguments to its constructor. A null item counts as type -1 and falls through to the default
 * branch.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Creates the Pangle (CSJ) ad loader for the ad type of a position item; null for a type it has no loader for.
 */
public final class AdLoaderCreator {

    private AdLoaderCreator() {
    }

    public static AdLoader create(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem item,
                                  AdEventListener2 listener, ConfigState configState, String name) {
        // Example: a null item gives -1, which no case matches, so the method returns null.
        int adType = item != null ? item.getAdType() : -1;
        // Only types 1, 3, 4, 5, 6, 7, 9, 10 and 11 have loaders. Types such as 2 or 8 return null
        // like any unknown value.
        switch (adType) {
            case 1:
                return new CsjSplashAdLoader(context, adBase, item, listener, configState, name);
            case 3:
                return new TtFeedAdLoader(context, adBase, item, listener, configState, name);
            case 4:
                return new BannerExpressAd(context, adBase, item, listener, configState, name);
            case 5:
                return new DrawFeedAdLoader(context, adBase, item, listener, configState, name);
            case 6:
                return new NativeExpressAdWrapper(context, adBase, item, listener, configState, name);
            case 7:
                return new NativeExpressAd2(context, adBase, item, listener, configState, name);
            case 9:
                return new TtNativeAdLoader(context, adBase, item, listener, configState, name);
            case 10:
                return new FullScreenVideoAdWrapper(context, adBase, item, listener, configState, name);
            case 11:
                return new FullScreenVideoAdapter(context, adBase, item, listener, configState, name);
            // Callers must handle null here, because no exception signals an unsupported type.
            default:
                return null;
        }
    }
}
