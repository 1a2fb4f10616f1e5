/*
 * Parses a JSON string into a BottomAdPoolConfig with fastjson, passes it to an optional callback
 * and times the work.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigLoader {

    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void loadConfig(ResultCallback3<BottomAdPoolConfig> callback) {
        long start = System.currentTimeMillis();
        BottomAdPoolConfig result = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // A null callback skips delivery, but the parse still runs.
        if (callback != null) {
            callback.onSuccess(result);
        }
        long cost = System.currentTimeMillis() - start;
        // Prints only when the elapsed milliseconds exceed this fixed threshold.
        if (cost > 1717410524945L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
