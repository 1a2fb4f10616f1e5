package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * 接口请求的重试策略（Volley 的超时、重试次数与退避倍数）
 */
public class ApiRetryPolicy extends DefaultRetryPolicy {

    public ApiRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
