/*
 * Sends a Volley JSON request whose response body is gunzipped and parsed, then checked against
 * status fields in a nested result object before success is delivered. A response that fails this
 * check becomes a CommonServerError, built by buildServerError, which can show a toast and log
 * details. Each instance keeps its own copy of the url and the serialized request body for
 * logging, makes a single 10-second attempt with no retries, and builds its cache key from one of
 * two prefixes chosen by useAltPrefix.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest extends com.android.volley.toolbox.JsonObjectRequest {

    /**
     * The only nested status value that counts as success in deliverResponse, and then only when
     * the extra status is 0.
     */
    public static final int STATUS_OK = 1;

    private String url;
    /**
     * Serialized request parameters, kept for logging and error reports; "{}" when the caller
     * passed null.
     */
    private String requestBody;
    /**
     * Changes only the prefix that getCacheKey puts before the URL.
     */
    private boolean useAltPrefix = false;

    public ServerJsonRequest(String url, JSONObject requestParams, Response.Listener<JSONObject> successListener,
                             Response.ErrorListener errorListener) {
        // super gets the caller's original requestParams, so for a null value Volley's
        // JsonObjectRequest uses GET with no body, while requestBody below still records "{}".
        super(url, requestParams, successListener, errorListener);
        this.url = url;
        if (requestParams == null) {
            requestParams = new JSONObject();
        }
        this.requestBody = requestParams.toString();
        LogUtils2.info(requestParams.toString());
        applyRetryPolicy();
    }

    public static ServerJsonRequest createAltPrefix(String url, JSONObject requestParams,
            Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        ServerJsonRequest request = new ServerJsonRequest(url, requestParams, successListener, errorListener);
        // The flag is set after construction, which is enough because getCacheKey reads it only
        // when a key is requested.
        request.setUseAltPrefix(true);
        return request;
    }

    private void applyRetryPolicy() {
        // 10000 ms timeout, 0 retries and a 0 backoff multiplier: one attempt that fails after 10
        // seconds.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0F));
    }

    public ServerJsonRequest(int method, String url, JSONObject requestParams,
                             Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        super(method, url, requestParams, successListener, errorListener);
        this.url = url;
        if (requestParams == null) {
            requestParams = new JSONObject();
        }
        this.requestBody = requestParams.toString();
        applyRetryPolicy();
    }

    public static CommonServerError buildServerError(String url, String requestBody, JSONObject requestParams,
                                    JSONObject response, int status) {
        // optInt gives 0 and optString gives "" when a key is missing, so a bare response still
        // produces an error with code 0 and an empty message.
        int serverErrorCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String serverErrorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (serverErrorCode == 4) {
            // error code 4: show the server message as a toast
            ToastHelper.show(AppUtils3.getApplication(), serverErrorMsg);
        }

        // The error text is a decoded prefix followed by the full JSON of the response argument.
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
        error.setStatus(status);
        error.setErrorCode(serverErrorCode);
        error.setMessage(serverErrorMsg);

        // Debug下打印
        if (DebugConfig.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + serverErrorCode + "   " + serverErrorMsg + "   " + url);
        }
        LogFileWriter2.getInstance().logJson(url, requestBody, requestParams);

        return error;
    }

    public void setUseAltPrefix(boolean useAltPrefix) {
        this.useAltPrefix = useAltPrefix;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body must be gzip data holding JSON. Any failure, whether in decompression or
            // parsing, becomes a ParseError and not a crash on Volley's thread.
            String result = TextUtil.gunzipToString(response.data);
            return Response.success(new JSONObject(result),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The listener is told first; the debug logging below does not hold up delivery.
        super.deliverError(error);

        if (DebugConfig.isDebug()) {
            String requestStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logContext = "\n" + requestStr;
            LogFileWriter2.getInstance().logInfo(url, requestStr);
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {

            LogUtils2.info(response.toString());
            // Debug下打印
            if (DebugConfig.isDebug()) {
                String requestStr = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logContext = "\n" + requestStr;
            }
            // getJSONObject throws when the nested object is missing; the catch below turns that
            // into a ParseError.
            JSONObject resultObj = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int status = resultObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The default of 0 lets responses without this field pass.
            int extraStatus = resultObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

            // Example: status 1 with extra 0 succeeds; status 1 with extra 2, or a missing status
            // (read as 0), goes to the error path.
            if (status == STATUS_OK && extraStatus == 0) {
                super.deliverResponse(response);
            } else {
                // The full response goes in as requestParams and resultObj as response, so the
                // error code and message are read from the nested object.
                super.deliverError(buildServerError(url, requestBody, response, resultObj, status));
            }
            // Debug下打印
            if (DebugConfig.isDebug()) {
                // A missing field reads as 0, so the check below logs nothing for it.
                int duration = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(duration > 500){
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + duration+"   "+getTag());
                }

            }
            // Runs on both the success and the error path, but not after a JSONException.
            LogFileWriter2.getInstance().logIfLarge(url, requestBody,response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getCacheKey() {
        // getUrl gives the request URL, so each prefix keeps different URLs under different keys.
        String suffix = getUrl();
        if (useAltPrefix) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix;
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix;
    }
}
