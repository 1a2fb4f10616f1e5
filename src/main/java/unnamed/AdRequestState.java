/*
 * Mutable record of one ad request: loader, config item, retry count and callbacks, plus a
 * consumed flag that starts false and can be set atomically across threads.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestState {
    public final AtomicBoolean consumed = new AtomicBoolean(false);
    public Inventory.Dimensions loadCallback;
    public RegionLookup.RegionResult request;
    public int retryCount;
    public AdLoader loader;
    public PositionConfigBean.PositionConfigItem configItem;
}
