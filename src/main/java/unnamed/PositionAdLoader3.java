/*
 * A PositionAdLoader2 subclass that wraps each overridden step in a wall-clock timing, and prints
 * the elapsed milliseconds when they pass a fixed threshold. buildAdList turns each configured ad
 * item into an AdRequestState. It finds the item's platform region in the controller's regionMap
 * through findRegion, then finds a range for the item's eCPM price. Items with no region, no
 * range, or a price below the region's minimum are logged and dropped. bindLoader later hands each
 * kept state's region and range to its loader, so it relies on the states buildAdList filled.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PositionAdLoader3 extends PositionAdLoader2 {

    /**
     * Kept here as well as passed to the superclass, so that findRegion can read regionMap.
     */
    public AbstractAdController manager;

    public PositionAdLoader3(AbstractAdController manager, PositionConfigBean config,
                             CacheOptions adRequest, boolean isPreload) {
        super(manager, config, adRequest, isPreload);
        this.manager = manager;
    }

    @Override
    public void logAdList(List<AdRequestState> adList) {
        long start = System.currentTimeMillis();

        super.logAdList(adList);

        // The list size is recorded only after the superclass has logged the list, and that time
        // counts toward the measured duration.
        StatsReporter2.getInstance().record(StatsReporter2.KEY_AD_LIST_SIZE, adList.size());
        long elapsedTime = System.currentTimeMillis() - start;
        // Output happens only when the duration is above this constant; otherwise the timing has
        // no visible effect. The same check ends every timed method below.
        if (elapsedTime > 1717410524939L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List assignRanks(List sortedList) {
        long start = System.currentTimeMillis();
        // The superclass result is assigned to a typed list through the raw List signature, so
        // element types are not checked here.
        List<AdRequestState> result = super.assignRanks(sortedList);
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1717410524939L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Platforms without their own entry are looked up under a fallback key.
    public RegionLookup.RegionResult findRegion(String platform) {
        long start = System.currentTimeMillis();
        String key = manager.regionMap.containsKey(platform) ? platform : StringDecoder.decode(new byte[]{}, new byte[]{});

        // Returns null when neither the platform nor the fallback key has an entry; buildAdList
        // treats a null region as a skipped item.
        RegionLookup.RegionResult result = manager.regionMap.get(key);
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1717410524939L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<AdRequestState> buildAdList() {
        long start = System.currentTimeMillis();
        List<AdRequestState> adReqList = new ArrayList<>();
        List<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        // A null or empty config list yields an empty, non-null result.
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : adConfig) {
                double ecpmPrice = configItem.getEcpmPrice();
                RegionLookup.RegionResult region = findRegion(configItem.getAdPlatform());
                Inventory.Dimensions range = null;
                if (region != null) {
                    // A range is looked up only when a region exists, so range stays null for both
                    // a missing region and a price the region has no range for.
                    range = RegionLookup.findRegionAt(ecpmPrice, region);
                }
                if (range != null) {
                    // The region's centerX serves as a minimum price, and it is enforced only when
                    // it is positive. For example, with a minimum of 2.0, a price of 1.5 is warned
                    // about and skipped, while a minimum of 0 lets every price through.
                    double min = region.centerX;
                    if (min > 0 && ecpmPrice < min) {
                        Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + region.radius
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + min
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }

                    // The region goes in request and the range in loadCallback; bindLoader reads
                    // these two fields back when passing them to the loader.
                    AdRequestState state = new AdRequestState();
                    state.request = region;
                    state.configItem = configItem;
                    state.loadCallback = range;
                    adReqList.add(state);
                    if (Logger.isEnabled()) {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + region.radius
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + range.getWidth()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + range.getCount()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Both branches drop the item. They only log different details: either the
                    // platform had no region at all, or it had one but no range for this price.
                    if (region == null) {
                        if (Logger.isEnabled()) {
                            Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        if (Logger.isEnabled()) {
                            Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + region.radius
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }

        // The duration covers the region and range lookups and the logging for every config item.
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1717410524939L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReqList;
    }

    @Override
    public void setPositionConfig(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        super.setPositionConfig(config);
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1717410524939L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdRequestState adRequest, AdLoader loader) {
        long start = System.currentTimeMillis();
        super.bindLoader(adRequest, loader);
        // Runs after the superclass binding, using the region and range that buildAdList stored on
        // the state. A state built elsewhere without these fields would pass nulls.
        loader.applyRegion(adRequest.request, adRequest.loadCallback);
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1717410524939L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogParams(String logTag, String logPrefix) {
        long start = System.currentTimeMillis();
        super.setLogParams(logTag, logPrefix);
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1717410524939L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAdsAsync(@MainThread ResultCallback7 resultCb) {
        long start = System.currentTimeMillis();
        // Only the synchronous part of the superclass call is timed; any work finished later
        // through resultCb is not included.
        super.loadAdsAsync(resultCb);
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1717410524939L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List loadAds(List adList) {
        long start = System.currentTimeMillis();
        // The superclass's raw list is returned unchanged after timing.
        List<AdRequestState> adReqList = super.loadAds(adList);
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1717410524939L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReqList;
    }

    @Override
    public List sortAds(List adList, Comparator comparator) {
        long start = System.currentTimeMillis();
        // The sorted list from the superclass is returned as is; the comparator is passed through
        // without changes.
        List<AdRequestState> result = super.sortAds(adList, comparator);
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1717410524939L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
