/*
 * Callback pair reporting either a loaded AdLoader or a failed load.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener {

    void onLoaded(AdLoader adLoader);

    void onFailed();

}
