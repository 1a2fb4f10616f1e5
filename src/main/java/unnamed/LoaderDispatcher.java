package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * Builds, ranks and loads the ad requests of an ad position in the background and hands the loaded list back
 * (BaseAdPositionLoader uses it; PositionAdLoader2 implements it).
 */
public interface LoaderDispatcher {

    List<AdRequestState> buildAdList();

    List<AdRequestState> sortAds(List<AdRequestState> requestList, Comparator<AdRequestState> comparator);

    List<AdRequestState> assignRanks(List<AdRequestState> requestList);

    List<AdRequestState> loadAds(List<AdRequestState> requestList);

    void loadAdsAsync(ResultCallback7<List<AdRequestState>> callback);

    void setPositionConfig(PositionConfigBean config);

    void setLogParams(String logTag, String logPrefix);

    /** Sets the log tag and prefix of the position being loaded. */
    default void bindLogTags(String logTag, String logPrefix) {
        setLogParams(logTag, logPrefix);
    }

    /** Loads the requests in the background; the callback gets the loaded list on the main thread. */
    default void requestLoaders(ResultCallback7<List<AdRequestState>> callback) {
        loadAdsAsync(callback);
    }
}
