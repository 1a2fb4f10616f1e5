/*
 * Contract for an ad source: its name and priority, a check for whether it can load, and callbacks
 * for load results and failures.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdChannel {
    String getChannelName();

    void onLoadResult(AdLoader adLoader, boolean success);

    void onFailure(int errorCode);

    int getPriority();

    boolean canLoad(AdLoader adLoader);
}
