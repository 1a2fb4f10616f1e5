/*
 * Callback that receives a position's info together with its ad loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadCallback {
    void run(AdPositionInfo adPositionInfo, AdLoader adLoader);
}
