/* Stand-in for the Pangle short-drama SDK's IDJXService (not served): sign-in and the drama list, detail and search
 * requests, answered by the stand-in from its drama catalogue. */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

import java.util.List;
import java.util.Map;

public interface IDJXService {

    String getSignString(String secureKey, String nonce, long timestamp, Map<String, ?> params);

    void login(String signString, IDJXCallback<DJXUser> callback);

    void requestAllDrama(int page, int count, boolean isDesc, IDJXDramaCallback callback);

    void requestAllDramaByRecommend(int page, int count, IDJXDramaCallback callback);

    void requestDrama(List<Long> dramaIds, IDJXDramaCallback callback);

    void searchDrama(String query, boolean isFuzzy, int page, int count, IDJXDramaCallback callback);

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(int code, String message);
    }

    interface IDJXDramaCallback {
        void onSuccess(List<? extends DJXDrama> dramas, Map<String, Object> info);

        void onError(int code, String message);
    }
}
