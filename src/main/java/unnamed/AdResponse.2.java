package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class AdResponse {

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
