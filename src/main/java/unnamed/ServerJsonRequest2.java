/*
 * Sends a JSON request through Volley and interprets the server's reply envelope. Volley calls
 * parseNetworkResponse on a worker thread to turn the raw bytes into a JSONObject, then
 * deliverResponse, which passes the object to handleResponse. There a code field decides whether
 * the listener gets a data object or the error listener gets a YGServerError. The constructor also
 * prepares the header JSON that getHeaders later sends as a single header value.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonRequest2 extends com.android.volley.toolbox.JsonObjectRequest {
    public static final int CODE_OK = 0;
    public static final int CODE_FAIL = -1;
    public static final int CODE_AUTH_FAILED = -2;
    public static final int CODE_SERVER_ERROR = -3;
    public static final int CODE_NETWORK_ERROR = -4;

    /**
     * Result code that handleResponse counts as success; the shorter constructor sets it to
     * CODE_OK.
     */
    private int successCode = CODE_OK;
    /**
     * Holds the header JSON from the constructor, not the body; JsonObjectRequest keeps the body
     * built from jsonRequest separately.
     */
    private String requestBody;

    @Override
    public String getBodyContentType() {
        long ts = System.currentTimeMillis();
        // Replaces Volley's JSON content type with a value decoded on each call.
        String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long checkTime = System.currentTimeMillis() - ts;
        if (checkTime > 1717410525478L) {
            System.out.println(checkTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        long ts = System.currentTimeMillis();
        try {
            byte[] data = response.data;
            // The bytes go through TextUtil.gunzipToString before JSON parsing; a failure in
            // decoding, parsing or header parsing lands in the catch as a ParseError, which Volley
            // hands to the error listener.
            String json = TextUtil.gunzipToString(data);
            JSONObject jsonObject = new JSONObject(json);
            Response<JSONObject> success = Response.success(jsonObject,
                    HttpHeaderParser.parseCacheHeaders(response));
            long checkTime = System.currentTimeMillis() - ts;
            if (checkTime > 1717410525478L) {
                System.out.println(checkTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return success;
        } catch (Exception e) {
            Response<JSONObject> error = Response.error(new ParseError(e));
            long checkTime2 = System.currentTimeMillis() - ts;
            if (checkTime2 > 1717410525478L) {
                System.out.println(checkTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return error;
        }
    }

    /**
     * Checks the result code and delivers either the data object or an error.
     */
    public void handleResponse(JSONObject response) {
        long ts = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        }
        try {
            // optInt yields 0 when the key is missing, so with successCode 0 a reply without a
            // code counts as success, while a code of 5 becomes a YGServerError with errorCode 5.
            int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == successCode) {
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When the message equals the decoded marker or is empty, the listener gets an
                // empty object; the data field is delivered only for any other message.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(message) || "".equals(message)) {
                    // super.deliverResponse is called directly because this class's
                    // deliverResponse would re-enter handleResponse.
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject returns null when the key is absent or is not an object, so
                    // the listener may receive null.
                    JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    super.deliverResponse(data);
                }
            } else {
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(code);
                serverError.setMessage(message);
                // deliverError routes the server error to the error listener given to the
                // constructor.
                deliverError(serverError);
            }
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                e.printStackTrace();
            }
            ParseError parseError = new ParseError(e);
            // The original stack trace is copied so the ParseError points at the failing line
            // rather than at this catch.
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);
        }
        long checkTime = System.currentTimeMillis() - ts;
        if (checkTime > 1717410525478L) {
            System.out.println(checkTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long ts = System.currentTimeMillis();
        // Non-empty header JSON becomes the value of one header, and the headers from super are
        // then not merged in.
        if (!TextUtils.isEmpty(requestBody)) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestBody);
            long checkTime = System.currentTimeMillis() - ts;
            if (checkTime > 1717410525478L) {
                System.out.println(checkTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
        Map<String, String> superHeaders = super.getHeaders();
        long checkTime2 = System.currentTimeMillis() - ts;
        if (checkTime2 > 1717410525478L) {
            System.out.println(checkTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return superHeaders;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        long ts = System.currentTimeMillis();
        // Volley calls this on success with the parsed object; every delivery decision is left to
        // handleResponse.
        handleResponse(response);
        long checkTime = System.currentTimeMillis() - ts;
        if (checkTime > 1717410525478L) {
            System.out.println(checkTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ServerJsonRequest2(int method, String url, JSONObject jsonRequest, String headerJson, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, headerJson, listener, errorListener, CODE_OK);
    }

    @Override
    public byte[] getBody() {
        long ts = System.currentTimeMillis();
        byte[] body = super.getBody();
        long checkTime = System.currentTimeMillis() - ts;
        if (checkTime > 1717410525478L) {
            System.out.println(checkTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    public ServerJsonRequest2(int method, String url, JSONObject jsonRequest, String headerJson, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.requestBody = headerJson;
        try {
            // If the header JSON contains the decoded key, that key is removed and the JSON is
            // serialized again; JSON that does not parse is printed and kept as given, so
            // getHeaders sends it unchanged.
            JSONObject headerJsonObj = new JSONObject(this.requestBody);
            if (headerJsonObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                headerJsonObj.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.requestBody = headerJsonObj.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }
}
