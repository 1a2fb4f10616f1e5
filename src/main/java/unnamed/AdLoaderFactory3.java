/*
 * Declares a factory contract that builds an AdLoader for one ad position from a context, ad data,
 * position config, listener, loader config and scene id.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Factory interface for creating ad loaders.
 */
public interface AdLoaderFactory3 {
    AdLoader createAdLoader(
            Context context,
            AdBase adInfo,
            PositionConfigBean.PositionConfigItem positionInfo,
            AdEventListener2 listener,
            ConfigState loaderConfig,
            String sceneId);
}
