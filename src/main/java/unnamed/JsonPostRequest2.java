/*
 * A Volley request that sends a JSON body encoded with aEn3 and gives a JSONObject listener the
 * reply. parseNetworkResponse gunzips and decodes the raw bytes into a String. deliverResponse
 * then checks the inner object's status and error code, forwarding success and turning anything
 * else into a CommonServerError. deliverError wraps each failure into a CommonServerError whose
 * response is a small JSON record. Each request gets one attempt with a 10-second timeout.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostRequest2 extends BaseRequest2<String> {

    public static final int SUCCESS_CODE = 1;
    private static final String DECODED_STRING = StringDecoder.decode(new byte[]{},new byte[]{});

    private String url;
    private String requestBody;

    private boolean shouldCache = true;

    public JsonPostRequest2(String url, JSONObject jsonBody, Response.Listener<JSONObject> successListener,
                            Response.ErrorListener errorListener) {
        // -1 is Volley's DEPRECATED_GET_OR_POST method constant.
        this(-1, url, jsonBody, successListener, errorListener);
    }

    public JsonPostRequest2(int method, String url, final JSONObject jsonBody, final Response.Listener<JSONObject> successListener,
                            Response.ErrorListener errorListener) {

        // jsonBody must be non-null, since toString is called on it. The wrapping listener parses
        // the delivered String; a parse failure goes to errorListener, which must then be
        // non-null. With no successListener, the reply is dropped.
        super(method, url, GZEncodeUtils.aEn3(jsonBody.toString()), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (successListener != null) {
                    try {
                        successListener.onResponse(new JSONObject(response));
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
            }
        }, errorListener);
        this.url = url;
        // Keeps the plain, unencoded JSON, which is used only in log lines and error records.
        this.requestBody = jsonBody.toString();
        setRetryPolicy();
    }

    private void setRetryPolicy() {
        // A 10-second timeout with zero retries and a backoff multiplier of 0, so a timeout fails
        // the request after one attempt.
        RetryPolicy policy = new DefaultRetryPolicy(10 * 1000, 0, 0);
        applyRetryPolicy(policy);
    }

    /**
     * Same fields as ApiClient2's version, but this one also writes the URL, request body and data
     * to LogFileWriter2.
     */
    public static CommonServerError buildServerError(String url, String requestBody, JSONObject data, String response, int code) {
        int errorCode = data.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        String message = data.optString(StringDecoder.decode(new byte[]{},new byte[]{}));

        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{},new byte[]{}) + data);
        serverError.setStatus(code);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(message);
        serverError.setResponse(response);

        LogFileWriter2.getInstance().logJson(url, requestBody, data);

        return serverError;
    }

    // Volley's setShouldCache is final: the callers' setShouldCache reaches it, and getUrl reads it back
    public void setUrlCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    @Override
    public void deliverResponse(String response) {
        try {
            if (response != null) {
                JSONObject responseData = new JSONObject(response);

                if (DebugConfig.isDebug()) {
                    final String LOG_FORMAT = StringDecoder.decode(new byte[]{},new byte[]{});
                    String logInfo = "\n" + String.format(LOG_FORMAT, url, requestBody, responseData.toString());
                }
                // A missing inner object throws JSONException, which the catch turns into a
                // ParseError.
                JSONObject data = responseData.getJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
                int code = data.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
                int errorCode = data.optInt(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                if (code == SUCCESS_CODE && errorCode == 0) {
                    super.deliverResponse(response);
                } else {
                    // Calling super skips this class's deliverError override, so the built server
                    // error reaches the listener unchanged instead of being wrapped again.
                    super.deliverError(buildServerError(url, requestBody, data, response, code));
                }
                // Runs after delivery for both success and server-error replies.
                LogFileWriter2.getInstance().logIfLarge(url, requestBody, data);
            } else {
                // A null response goes through the overriding deliverError below, so it is wrapped
                // like any other failure.
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{},new byte[]{})));
            }
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        // Both branches prepend a decoded prefix to the origin URL; Volley's shouldCache() picks
        // which prefix.
        if (shouldCache()) {
            return StringDecoder.decode(new byte[]{},new byte[]{}) + getOriginUrl();
        } else {
            return StringDecoder.decode(new byte[]{},new byte[]{}) + getOriginUrl();
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The record always holds one key set to 1. When the failed response has a body that
        // parses as JSON, that body is added under a second key; a body that does not parse is
        // left out. Only the debug log below sees the original error.
        JSONObject errorJson = new JSONObject();
        try {
            errorJson.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
        } catch (Exception ignored) {
        }
        if (error.networkResponse != null) {
            if (error.networkResponse.data != null) {
                try {
                    errorJson.put(StringDecoder.decode(new byte[]{},new byte[]{}),
                            new JSONObject(new String(error.networkResponse.data)));
                } catch (Exception ignored) {
                }
            }
        }
        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(errorJson.toString());
        super.deliverError(serverError);



        if (DebugConfig.isDebug()) {
            final String ERROR_FORMAT = StringDecoder.decode(new byte[]{},new byte[]{});
            String errorInfo = String.format(ERROR_FORMAT, url, requestBody, error.toString());
            String logInfo = "\n" + errorInfo;

            LogFileWriter2.getInstance().logInfo(url, errorInfo);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The raw bytes are gunzipped first and then decoded with aDe3. Any failure becomes a
            // ParseError, which Volley routes to deliverError.
            String jsonString = TextUtil.gunzipToString(response.data);
            jsonString = GZEncodeUtils.aDe3(jsonString);
            return Response.success(jsonString,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
