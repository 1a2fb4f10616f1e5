/*
 * Base adapter for the Baidu mobile ads SDK news-feed callbacks; it is abstract, so it is used
 * through subclasses that override the callbacks they need. The error and loaded callbacks do
 * nothing but time themselves. The dislike callback and the two video-download callbacks also pass
 * decoded strings to AppLog2.logVerbose. Each method reads System.currentTimeMillis before and
 * after its work and prints the difference with a decoded suffix only when it exceeds a fixed
 * constant.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

/**
 * 资讯流广告监听器
 */
public abstract class CpuAdListener implements NativeCPUManager.CPUAdListener {

    /**
     * The error message and code are ignored here, so a subclass that must react to failures has
     * to override this.
     */
    @Override
    public void onAdError(String arg0, int arg1) {
        long aptReportMapStartTime = System.currentTimeMillis();

        long aptReportMapDelayTime = System.currentTimeMillis() - aptReportMapStartTime;
        if(aptReportMapDelayTime > 1717410530774L){
            System.out.println(aptReportMapDelayTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * The delivered ad list is not read here; overriding is the only way to receive the ads.
     */
    @Override
    public void onAdLoaded(List<IBasicCPUData> adList) {
        long aptReportMapStartTime = System.currentTimeMillis();

        long aptReportMapDelayTime = System.currentTimeMillis() - aptReportMapStartTime;
        if(aptReportMapDelayTime > 1717410530774L){
            System.out.println(aptReportMapDelayTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * The dislike tag is appended to the second decoded string to form the log message, and
     * position is not used.
     */
    @Override
    public void onDisLikeAdClick(int position, String dislikeTag) {
        long aptReportMapStartTime = System.currentTimeMillis();
        AppLog2.logVerbose(StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ), StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ) + dislikeTag);

        long aptReportMapDelayTime = System.currentTimeMillis() - aptReportMapStartTime;
        if(aptReportMapDelayTime > 1717410530774L){
            System.out.println(aptReportMapDelayTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Logs two decoded strings and nothing else; the failure is not passed on.
     */
    @Override
    public void onVideoDownloadFailed() {
        long aptReportMapStartTime = System.currentTimeMillis();
        AppLog2.logVerbose(StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ), StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));

        long aptReportMapDelayTime = System.currentTimeMillis() - aptReportMapStartTime;
        if(aptReportMapDelayTime > 1717410530774L){
            System.out.println(aptReportMapDelayTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        long aptReportMapStartTime = System.currentTimeMillis();
        AppLog2.logVerbose(StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ), StringDecoder.decode(
                new byte[]{}, new byte[]{}
        ));

        long aptReportMapDelayTime = System.currentTimeMillis() - aptReportMapStartTime;
        if(aptReportMapDelayTime > 1717410530774L){
            System.out.println(aptReportMapDelayTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }
}
