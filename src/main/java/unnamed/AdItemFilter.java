package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Decides whether an item of an ad position's configuration is left out of the load.
 */
public interface AdItemFilter {

    String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean shouldSkip(PositionConfigBean.PositionConfigItem item);
}
