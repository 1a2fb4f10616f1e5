package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Static entry point taking an AuthListener and a WeChat BaseResp; its body only measures its own
 * elapsed time and reads neither argument.
 */
public final class WxResponseHandler {
    public static void handleResponse(AuthListener adData, BaseResp resp) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410525460L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
