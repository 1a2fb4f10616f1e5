/*
 * Holds a response read by fastjson, whose annotations map the sdkToken and adImpInfo keys onto
 * these fields, together with a bottom pool config item fixed at construction.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class AdResponse {
    @JSONField(name = "sdkToken")
    public String sdkToken;

    @JSONField(name = "adImpInfo")
    public List<AdImpInfo> adImpInfos;

    /**
     * One impression entry; fastjson fills posId from each element of the adImpInfo array.
     */
    public static class AdImpInfo {
        @JSONField(name = "posId")
        public String posId;

    }

    /**
     * Set once by the constructor; getPoolItem hands back this same reference, so it is null if
     * the response was built with null.
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem poolItem;

    public AdResponse(BottomAdPoolConfig.BottomAdPoolConfigItem poolItem) {
        this.poolItem = poolItem;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getPoolItem() {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem out = poolItem;
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1717410525000L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }
}
