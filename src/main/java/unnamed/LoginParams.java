/*
 * Picks the access token, open id and union id out of a result map by comparing each key against
 * three decoded key names, and exposes them through getters.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

/**
 * 本类用于封装结果 Map 中的参数
 */
public class LoginParams {
    private String accessToken;
    private String openId;
    private String unionId;

    public LoginParams(Map<String, String> resultMap) {
        // A null map leaves all three fields null, as does a map with none of the matching keys.
        if (resultMap == null) {
            return;
        }

        Iterator<Map.Entry<String, String>> iterator = resultMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // TextUtils.equals tolerates null keys; since a map holds each key once, each field is
            // set by at most one entry and unknown keys are ignored.
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 解析 accessToken
                this.accessToken = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 解析 openId
                this.openId = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.unionId = entry.getValue();
            }
        }
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUnionId() {
        return unionId;
    }

    @Override
    public String toString() {
        // String concatenation prints an unset field as the text null between the decoded
        // separators.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + accessToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + unionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + openId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
