package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadCallback {
    void onAdLoaded(AdPositionInfo adPositionInfo, AdLoader adLoader);
}
