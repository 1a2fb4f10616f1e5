/*
 * Sends one JSON POST over OkHttp and reports the outcome through Volley-style listeners. send2
 * builds the request on the calling thread, with the body from buildBody and one header from
 * buildPayload merged with config.headers. It enqueues the request on the client from
 * HttpClientProvider and keeps the Call in activeCall so that cancelRequest can stop it. Replies
 * go through TextUtil.gunzipToString and are parsed as JSON. A reply goes to successListener when
 * its code field equals retryCount, and to errorListener through deliverError otherwise.
 * cancelRequest clears both listeners, so results that arrive afterwards reach no one.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPostRequest extends ApiRequestHelper {

    /**
     * Holds the builder this request was made from; buildPayload reads its headers map each time a
     * payload is built.
     */
    private LoadRequestBuilder config;

    /**
     * The call most recently enqueued by send2; cancelRequest cancels it and sets it to null, and
     * it stays null until the next send2.
     */
    private Call activeCall;

    public JsonPostRequest(LoadRequestBuilder config) {
        super(config.request);
        this.config = config;
    }

    /**
     * Serialises buildBody() with toString() into the POST body, so the overridden buildBody below
     * is what goes on the wire.
     */
    private RequestBody buildRequestBody() {
        long startTime = System.currentTimeMillis();
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[] {}, new byte[] {})),
                buildBody().toString());
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410530751L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return requestBody;
    }

    /**
     * Produces at most one header, whose value is the payload string; a failing buildPayload is
     * logged and treated like an empty payload, giving an empty header set rather than aborting
     * the request.
     */
    private Headers buildHeaders() {
        long startTime = System.currentTimeMillis();
        String paramValue = null;
        try {
            paramValue = this.buildPayload(false);
        } catch (Exception e) {
            AppLog2.logException(StringDecoder.decode(new byte[] {}, new byte[] {}), e);
        }
        Headers headers;
        if (paramValue == null || paramValue.isEmpty()) {
            headers = Headers.of();
        } else {
            // addUnsafeNonAscii lets the payload carry non-ASCII characters that OkHttp's checked
            // add would reject with an exception.
            headers = new Headers.Builder().addUnsafeNonAscii(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    paramValue).build();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410530751L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return headers;
    }

    private Request buildRequest() {
        long startTime = System.currentTimeMillis();
        // The body is built before the headers, so buildBody runs before buildPayload;
        // headers(...) replaces the builder's whole header set with the one from buildHeaders.
        Request request = new Request.Builder().url(this.url).post(this.buildRequestBody()).headers(this.buildHeaders()).build();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410530751L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return request;
    }

    /**
     * Stored on the inherited field that parseResponse reads; set it before send2, since a reply
     * can arrive on another thread as soon as the call is enqueued.
     */
    public void setSuccessListener(com.android.volley.Response.Listener<JSONObject> successListener) {
        long startTime = System.currentTimeMillis();
        this.successListener = successListener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410530750L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * A null listener is allowed, and deliverError then drops every error without reporting it.
     */
    public void setErrorListener(com.android.volley.Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        this.errorListener = errorListener;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410530750L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Reads the whole body into memory; an IOException from body.bytes() propagates to the caller
     * instead of reaching errorListener.
     */
    private void parseResponse(Response response) throws IOException {
        long startTime = System.currentTimeMillis();
        ResponseBody body = response.body();
        // A missing body is reported to errorListener as a NullPointerException.
        if (body == null) {
            deliverError(new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {})));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410530751L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        byte[] bytes = body.bytes();
        String unzipStr = TextUtil.gunzipToString(bytes);
        try {
            JSONObject responseJsonObject = new JSONObject(unzipStr);
            int code = responseJsonObject.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // optInt yields 0 when the code field is absent or not numeric, so if retryCount is 0,
            // a reply without a code counts as success.
            if (code == retryCount) {
                // optJSONObject yields null when the field is missing or is not an object, so the
                // success listener can receive null.
                JSONObject data = responseJsonObject.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Reading the field once into a local means that a cancelRequest on another thread
                // clearing it between the check and the call cannot cause a NullPointerException.
                com.android.volley.Response.Listener<JSONObject> listener = this.successListener;
                if (listener != null) {
                    listener.onResponse(data);
                }
            } else {
                // Any other code becomes a YGServerError that carries that code and the reply's
                // message field.
                String message = responseJsonObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(message);
                deliverError(error);
            }
        } catch (JSONException e) {
            // Malformed JSON goes to the error listener rather than being thrown to the caller.
            deliverError(e);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410530751L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Static bridge used by the enqueue callback in send2; it only forwards to parseResponse.
     */
    public static void onResponseReceived(JsonPostRequest request, Response response) throws IOException {
        long startTime = System.currentTimeMillis();
        request.parseResponse(response);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410530751L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Converts the exception through ErrorUtils.convertException and delivers nothing when that
     * returns null; without an errorListener the exception is dropped before any conversion.
     */
    private void deliverError(final Exception exception) {
        long startTime = System.currentTimeMillis();
        if (errorListener == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410530751L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        VolleyError error = ErrorUtils.convertException(exception);
        if (error != null) {
            errorListener.onErrorResponse(error);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410530751L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Static bridge that carries transport failures from send2's callback to deliverError.
     */
    public static void onRequestFailed(JsonPostRequest request, Exception exception) {
        long startTime = System.currentTimeMillis();
        request.deliverError(exception);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410530751L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Each call builds a fresh Request and overwrites activeCall, so after repeated sends
     * cancelRequest reaches only the newest call.
     */
    public final void send2() {
        long startTime = System.currentTimeMillis();
        Request request = buildRequest();
        activeCall = HttpClientProvider.getClient().newCall(request);
        // enqueue returns at once, and the Callback below runs on OkHttp's dispatcher thread, so
        // both listeners are invoked off the calling thread.
        activeCall.enqueue(new Callback() {

            // Network failures arrive here as IOExceptions, including a call cancelled by
            // cancelRequest, and are handed to deliverError.
            @Override
            public void onFailure(Call call, IOException e) {
                long startTime = System.currentTimeMillis();
                JsonPostRequest.onRequestFailed(JsonPostRequest.this, e);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1717410530750L)
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long startTime = System.currentTimeMillis();
                // A reply for a call that was cancelled is dropped here, so neither listener fires
                // for it.
                if (call.isCanceled()) {
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717410530750L)
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
                JsonPostRequest.onResponseReceived(JsonPostRequest.this, response);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1717410530750L)
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410530751L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Calling this twice only clears already-null listeners again; clearing both listeners also
     * keeps a call that finishes anyway from reaching them.
     */
    public final void cancelRequest() {
        long startTime = System.currentTimeMillis();
        if (activeCall != null && !activeCall.isCanceled()) {
            activeCall.cancel();
            activeCall = null;
        }
        errorListener = null;
        successListener = null;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410530751L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the superclass body unchanged; buildRequestBody serialises whatever this returns.
     */
    @Override
    public JSONObject buildBody() {
        long startTime = System.currentTimeMillis();
        JSONObject body = super.buildBody();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410530750L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return body;
    }

    /**
     * Merges config.headers into the payload JSON without overwriting keys the payload already
     * has, so payload {"a":"1"} with headers {a=2, b=3} yields {"a":"1","b":"3"}; an empty payload
     * or a null headers map returns the payload unchanged.
     */
    @Override
    public String buildPayload(boolean allowSkipParamsCheck) throws JSONException {
        long startTime = System.currentTimeMillis();
        // allowSkipParamsCheck is passed straight through to the superclass; buildHeaders calls
        // this method with false.
        String payload = super.buildPayload(allowSkipParamsCheck);
        Map<String, String> headers = config.headers;
        if (TextUtils.isEmpty(payload) || headers == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717410530750L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return payload;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(payload);
            Set<String> set = headers.keySet();
            for (String key : set) {
                if (!jsonObject.has(key)) {
                    jsonObject.put(key, headers.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        payload = jsonObject.toString();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717410530750L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return payload;
    }
}
