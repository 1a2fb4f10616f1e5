/*
 * Receives app-download callbacks from the ad SDK for one ad loader. Every callback except
 * onInstalled only times its own body. onInstalled also logs the two strings it receives through
 * Logger.error. The constructor keeps no reference to the loader, so the listener holds no state
 * and the SDK may call its methods in any order.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * @note 广告下载监听器
 */
public class AdDownloadListener implements TTAppDownloadListener {

    /**
     * The loader argument is accepted but not stored, so no callback can reach it.
     */
    public AdDownloadListener(AdLoader adLoader) {
    }

    @Override
    public void onDownloadActive(long j2, long j3, String str, String str2) {
        // This prints the milliseconds between two back-to-back clock reads only when they exceed
        // the fixed constant, so in normal runs the callback produces no output.
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525325L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Download failures are not reported or retried here; only the timing check runs.
     */
    @Override
    public void onDownloadFailed(long j2, long j3, String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525325L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDownloadFinished(long j2, String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525325L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDownloadPaused(long j2, long j3, String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525325L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * onIdle takes no arguments and, like the progress callbacks, only runs the timing check.
     */
    @Override
    public void onIdle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525325L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInstalled(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        // The two installed-app strings are logged at error level, joined by a separator from
        // StringDecoder, under a tag that also comes from StringDecoder.
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717410525325L) System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
