/*
 * Builds and queues Volley JSON requests that carry a caller-supplied body together with a payload
 * built from device info. A Builder gathers the url, method, bodies, listeners, retry settings and
 * queue; build() checks the url and hands itself to the constructor, which copies each value
 * through the Builder's static getters. send and sendPlain both run buildPayload, then buildBody,
 * then createRequest, and add the result to the queue. The request's callbacks go to handleSuccess
 * or handleError, which log the exchange and then forward to the caller's listeners. Fields are
 * read when a send runs, so each send builds a fresh payload and request from the helper's current
 * field values.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestHelper {

    /**
     * Log tag passed to every Logger.verbose call in this class; it is decoded once, when the
     * class loads.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Object body; build() replaces a null body with an empty JSONObject, so a helper made through
     * build() never has null here.
     */
    public JSONObject params;
    /**
     * Optional array body; when it is non-null and non-empty, buildBody sends it instead of
     * params.
     */
    public JSONArray arrayParams;
    @NonNull
    public String url;
    /**
     * Either listener may be null; the handlers check for null and skip the call.
     */
    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;
    public Context context;
    /**
     * Passed unchanged to the ServerJsonRequest2 constructor, separate from the Volley RetryPolicy
     * below.
     */
    public int retryCount;
    /**
     * When null, createRequest uses a DefaultRetryPolicy of 10000 ms with one retry.
     */
    public RetryPolicy retryPolicy;
    /**
     * A Volley Request.Method constant; the Builder defaults it to POST.
     */
    public int method;
    /**
     * Queue that send and sendPlain add to; if it is null, add throws a NullPointerException that
     * the JSONException catch does not handle.
     */
    public RequestQueue requestQueue;

    public ApiRequestHelper(Builder builder) {
        // The fields are private to Builder, so each value is read through its static getter
        // rather than directly.
        this.params = Builder.getBody(builder);
        this.arrayParams = Builder.getArrayBody(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.retryCount = Builder.getRetryCount(builder);
    }

    public static Builder newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        // Builder.create is given the disk queue that RequestQueues returns for this context; call
        // Builder.create directly to use a different queue.
        Builder builder = Builder.create(context, RequestQueues.getDiskQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Receives the payload captured when the request was created, so the log lines match what was
     * sent with this request.
     */
    private void handleSuccess(String payload, JSONObject response) {
        long startTime = System.currentTimeMillis();
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Only params is logged here, even when the request body was built from arrayParams.
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (null != params ? params.toString() : ""));
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + payload);
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Logging runs before the listener is called, so the response is recorded even if the
        // listener throws.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors handleSuccess but logs the error message; a null error logs an empty string and is
     * still passed to the listener.
     */
    private void handleError(String payload, VolleyError error) {
        long startTime = System.currentTimeMillis();
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (null != params ? params.toString() : ""));
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + payload);
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorListener != null) {
            // The listener receives the same VolleyError object, including a null one.
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues the request with the payload built by buildPayload(true)
     */
    public final void send() {
        // Order is payload, then body, then request; a JSONException from buildPayload stops the
        // send before anything is queued, and neither listener is called.
        long startTime = System.currentTimeMillis();
        try {
            String payload = this.buildPayload(true);
            JSONObject body = this.buildBody();
            Request<?> request = this.createRequest(payload, body);
            requestQueue.add(request);
        } catch (JSONException e) {
            // The failure is only printed, so callers get no callback when the payload cannot be
            // built.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject buildBody() {
        long startTime = System.currentTimeMillis();
        // The array is chosen only when it has elements; with an empty JSONArray, for example,
        // length() is 0 and params is wrapped instead, which build() guarantees is non-null.
        JSONObject body = arrayParams != null && arrayParams.length() > 0 ? DeviceInfoHelper.wrapJsonArray(arrayParams) : DeviceInfoHelper.wrapJsonObject(this.params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Both callbacks capture payload, so the handlers log the payload of this request rather than
     * one rebuilt later.
     */
    public Request<?> createRequest(String payload, JSONObject body) {
        long startTime = System.currentTimeMillis();
        Request<JSONObject> request = new ServerJsonRequest2(method, url, body, payload, response -> {
            handleSuccess(payload, response);
        }, error -> {
            handleError(payload, error);
        }, this.retryCount);
        // A caller policy replaces the default entirely; the retryCount passed above is unaffected
        // by this choice.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy(10000, 1, 1.0F) means one retry with the timeout grown
            // by the multiplier: the first attempt waits 10000 ms, and the retry waits 10000 +
            // 10000 × 1.0 = 20000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Logs arrayParams whenever it is non-null, even when it is empty and buildBody therefore
        // sent params.
        if (arrayParams != null) {
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
        } else {
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (null != params ? params.toString() : ""));
        }
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + payload);
        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Each call reads device info anew and stamps the current time, so two sends from the same
     * helper produce different payloads.
     */
    public String buildPayload(boolean encrypt) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfo(context);
        // The timestamp is added before encoding, so the encoded string includes it.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // true selects Convert.encrypt and false selects Convert.encode; send passes true and
        // sendPlain passes false.
        String encoded = encrypt ? Convert.encrypt(deviceInfo) : Convert.encode(deviceInfo);
        // The encoded string is stored back into the same object beside the unencoded fields it
        // was built from.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
        // RequestSigner.signRequest runs last, after both the timestamp and the encoded value are
        // in the object, and the serialized payload below includes whatever it adds.
        RequestSigner.signRequest(deviceInfo);
        String payload = deviceInfo.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payload;
    }

    /**
     * Queues the request with the payload built by buildPayload(false)
     */
    public final void sendPlain() {
        // Same steps and failure handling as send; only the buildPayload flag differs.
        long startTime = System.currentTimeMillis();
        try {
            String payload = this.buildPayload(false);
            JSONObject body = this.buildBody();
            Request<?> request = this.createRequest(payload, body);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525474L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects request settings through chained setters; obtain one through create or
     * ApiRequestHelper.newBuilder, since the constructor is private.
     */
    public static class Builder {

        private JSONArray arrayBody;
        /**
         * Defaults to POST and a retry count of 0 unless the matching setters are called.
         */
        private int method = Request.Method.POST;
        private JSONObject body;
        private int retryCount = 0;
        private String url;
        private Response.Listener<JSONObject> successListener;
        private Response.ErrorListener errorListener;
        private Context context;
        private RetryPolicy retryPolicy;
        /**
         * Set only by create; the class has no setter for it.
         */
        private RequestQueue requestQueue;

        /**
         * Holds only the context; create assigns the queue right after construction.
         */
        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Sets the url of the request
         *
         * @param url the request url
         * @return returns the current instance of the builder
         */
        public Builder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            // Not checked here; build() rejects a url that is still null.
            this.url = url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Sets the success listener for the rquest
         *
         * @param successListener the success listener
         * @return returns the current instance of the builder
         */
        public Builder setSuccessListener(Response.Listener<JSONObject> successListener) {
            long startTime = System.currentTimeMillis();
            // Passing null clears the listener, and handleSuccess then skips the callback.
            this.successListener = successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the json body of the request
         *
         * @param body the request body
         * @return returns the current instance of the builder
         */
        public Builder setBody(JSONObject body) {
            long startTime = System.currentTimeMillis();
            // Passing null is allowed; build() turns it into an empty JSONObject.
            this.body = body;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the array body of the request
         *
         * @param body the request array body
         * @return returns the current instance of the builder
         */
        public Builder setArrayBody(JSONArray body) {
            long startTime = System.currentTimeMillis();
            // A null or empty array leaves the object body in use when buildBody runs.
            this.arrayBody = body;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the number of retires in the request
         *
         * @param retryCount the request retry count
         * @return returns the current instance of the builder
         */
        public Builder setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            // No range check; the value goes unchanged to ServerJsonRequest2.
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the request method
         *
         * @param method the request method
         * @return returns the current instance of the builder
         */
        public Builder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            // Takes any int; it is expected to be a Volley Request.Method constant, since it goes
            // straight into the request.
            this.method = method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the error listener
         *
         * @param errorListener the error listener
         * @return returns the current instance of the builder
         */
        public Builder setErrorListener(Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            // Passing null clears the listener, and handleError then skips the callback.
            this.errorListener = errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets the retry policy for this request
         *
         * @param retryPolicy tje retry policy
         * @return returns the current instance of the builder
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            // Passing null makes createRequest fall back to its 10000 ms, single-retry default.
            this.retryPolicy = retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Builds an ApiRequestHelper instance from this builder
         *
         * @return the built request
         */
        public ApiRequestHelper build() {
            long startTime = System.currentTimeMillis();
            // This defaulting changes the builder itself, so later builds from the same builder
            // also see the empty body.
            if (body == null) {
                body = new JSONObject();
            }

            // url is the only required setting; every other field may stay at its default or null.
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525473L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Thrown before any helper exists, so an invalid builder never produces a request.
                throw exception;
            }

            // The helper copies the builder's values, so changing the builder afterwards does not
            // affect this helper.
            ApiRequestHelper helper = new ApiRequestHelper(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return helper;
        }

        /**
         * The queue is stored unchecked, so a null queue surfaces only when a send tries to add
         * the request.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            long startTime = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * The static getters let ApiRequestHelper's constructor read the private fields; each
         * returns the stored value as is, without defaults.
         */
        public static JSONObject getBody(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONObject body = builder.body;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return body;
        }

        public static JSONArray getArrayBody(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONArray arrayBody = builder.arrayBody;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return arrayBody;
        }

        public static String getUrl(Builder builder) {
            long startTime = System.currentTimeMillis();
            String url = builder.url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }

        /**
         * Returns the raw Response.Listener type, so the constructor's assignment to
         * Response.Listener<JSONObject> is unchecked.
         */
        public static Response.Listener getSuccessListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> successListener = builder.successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successListener;
        }

        public static Response.ErrorListener getErrorListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.ErrorListener errorListener = builder.errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorListener;
        }

        public static Context getContext(Builder builder) {
            long startTime = System.currentTimeMillis();
            Context context = builder.context;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context;
        }

        public static RetryPolicy getRetryPolicy(Builder builder) {
            long startTime = System.currentTimeMillis();
            RetryPolicy retryPolicy = builder.retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryPolicy;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestQueue;
        }

        /**
         * Returns 0 unless setRetryCount was called.
         */
        public static int getRetryCount(Builder builder) {
            long startTime = System.currentTimeMillis();
            int retryCount = builder.retryCount;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryCount;
        }

        /**
         * Returns Request.Method.POST unless setMethod was called.
         */
        public static int getMethod(Builder builder) {
            long startTime = System.currentTimeMillis();
            int method = builder.method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525473L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return method;
        }
    }

}
