/*
 * Sends a JSON POST by passing false as the first argument of ApiClient2.enqueueRequest, and hands
 * back the same Call so the caller can cancel it.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * 另一条 POST 通道：与 {@link ApiClient2#postJson} 相同，但请求体不压缩
 */
public final class AltPostClient {

    private AltPostClient() {
    }

    public static Call send(String url, JSONObject body, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        return ApiClient2.enqueueRequest(false, url, body, listener, errorListener);
    }
}
