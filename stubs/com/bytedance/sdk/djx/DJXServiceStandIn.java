/* Part of the stand-in for the Pangle short-drama SDK (not served): the IDJXService DJXSdk.service() hands out.
 * Signs and accepts the login locally and answers the drama requests from the stand-in catalogue, on the main
 * Looper. No network. */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import standin.AdStandIns;
import standin.DramaCatalogue;

final class DJXServiceStandIn implements IDJXService {

    /** A query string of the sorted params, nonce and timestamp, signed with HMAC-SHA256 under the secure key. */
    @Override
    public String getSignString(String secureKey, String nonce, long timestamp, Map<String, ?> params) {
        Map<String, Object> sorted = new TreeMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                sorted.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        sorted.put("nonce", nonce);
        sorted.put("timestamp", timestamp);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            byte[] key = (secureKey == null ? "" : secureKey).getBytes(StandardCharsets.UTF_8);
            mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA256"));
            StringBuilder sign = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                sign.append(String.format("%02x", b & 0xff));
            }
            return text + "&sign=" + sign;
        } catch (Exception e) {
            throw new IllegalStateException("cannot sign", e);
        }
    }

    /** Accepts a signed string from {@link #getSignString}; the user is named by its first param other than nonce,
     * timestamp and sign. */
    @Override
    public void login(String signString, IDJXCallback<DJXUser> callback) {
        AdStandIns.post(() -> {
            // No signature check happens here, and any string containing "&sign=" is accepted,
            // whereas the SDK sends the string to its server to log in.
            if (signString == null || !signString.contains("&sign=")) {
                callback.onError(-1, "invalid sign string");
                return;
            }
            // The user is the value of the first sorted param other than nonce, timestamp and
            // sign: params {uid=42} sign to "nonce=n&timestamp=5&uid=42&sign=…", giving user "42";
            // with no such param the user is "".
            String userId = "";
            for (String pair : signString.split("&")) {
                String key = pair.substring(0, Math.max(pair.indexOf('='), 0));
                if (!key.equals("nonce") && !key.equals("timestamp") && !key.equals("sign")) {
                    userId = pair.substring(pair.indexOf('=') + 1);
                    break;
                }
            }
            callback.onSuccess(new DJXUser(userId), new DJXOthers());
        });
    }

    @Override
    public void requestAllDrama(int page, int count, boolean isDesc, IDJXDramaCallback callback) {
        List<DramaCatalogue.Drama> all = new ArrayList<>(DramaCatalogue.all());
        if (isDesc) {
            Collections.reverse(all);
        }
        answer(DramaCatalogue.page(all, page, count), callback);
    }

    @Override
    public void requestAllDramaByRecommend(int page, int count, IDJXDramaCallback callback) {
        answer(DramaCatalogue.page(DramaCatalogue.byPopularity(), page, count), callback);
    }

    @Override
    public void requestDrama(List<Long> dramaIds, IDJXDramaCallback callback) {
        answer(DramaCatalogue.byIds(dramaIds == null ? null : new ArrayList<>(dramaIds)), callback);
    }

    @Override
    public void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXDramaCallback callback) {
        answer(DramaCatalogue.page(DramaCatalogue.search(query, isFuzzy), page, count), callback);
    }

    private static void answer(List<DramaCatalogue.Drama> dramas, IDJXDramaCallback callback) {
        List<DJXDrama> result = new ArrayList<>();
        for (DramaCatalogue.Drama drama : dramas) {
            result.add(DJXDrama.of(drama, 1));
        }
        Map<String, Object> info = new HashMap<>();
        info.put("count", result.size());
        AdStandIns.post(() -> callback.onSuccess(result, info));
    }
}
