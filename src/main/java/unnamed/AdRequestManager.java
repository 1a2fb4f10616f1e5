/*
 * Lazily creates one shared reporter wrapper and forwards JSON payloads to three different
 * CommerceReporter methods. Each public method passes non-null callbacks to the reporter. Null
 * callbacks become no-op lambdas, and sendRequest always discards both the response and the error.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 广告请求上报统一入口
 */
public class AdRequestManager {


    /**
     * Volatile is what makes the double-checked locking in getInstance work: without it, another
     * thread could see a reference to an object that is not fully built.
     */
    private volatile static AdRequestManager instance;
    private CommerceReporter  requester;

    private AdRequestManager() {
        // The application is read only once, on the first getInstance call.
        requester = new CommerceReporter(SdkBootstrap.getApplication());
    }

    /**
     * 实例化类对象
     */
    public static AdRequestManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AdRequestManager.class) {
                if (instance == null) {
                    instance = new AdRequestManager();
                }
            }
        }
        return instance;
    }


    /**
     * 发送请求
     */
    public void sendRequest(String reportUrl, JSONObject content) {
        // Both callbacks are empty, so the caller gets no result and errors are silently dropped.
        requester.reportEvent(reportUrl, content, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

    }

    /**
     * 提交请求，未传回调时使用空回调
     */
    public void requestJson(JSONObject params, @Nullable Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener) {

        // Null callbacks are replaced with no-ops so the reporter always receives non-null
        // listeners.
        if (listener == null) {
            listener = response -> {
            };
        }
        if (errorListener == null) {
            errorListener = error -> {
            };
        }

        requester.submitData(params, listener, errorListener);
    }


    /**
     * Uses the same null defaults as requestJson, but routes the data to reportLog instead of
     * submitData.
     */
    public void requestJsonAsync(JSONObject params, @Nullable Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener) {
        if (listener == null) {
            listener = response -> {
            };
        }
        if (errorListener == null) {
            errorListener = error -> {
            };
        }

        requester.reportLog(params, listener, errorListener);
    }


}
