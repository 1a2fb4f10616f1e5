package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Result of a request for the configuration of an ad position.
 */
public interface AdListener2 {

    void onFail(int code, String message);

    void onSuccess(PositionConfigBean config);
}
