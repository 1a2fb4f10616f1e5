/*
 * Describes one HTTP call that a Builder subclass configures and execute() sends through a Volley
 * RequestQueue. The Builder gathers context, queue, URL, method, parameters, listeners, and retry
 * and cache settings, and the constructor copies them into public fields. execute() first builds a
 * signed envelope string with encodeBody(false), then a parameter body with getRequestBody(), and
 * hands both to the subclass's createRequest before queueing the result. The envelope starts from
 * DeviceInfoHelper's device info and adds a CacheClock timestamp. It is then encoded by Convert
 * and signed by RequestSigner.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The self-referencing type T lets Builder.self() return the concrete subclass, and U is the
 * response type passed to the success listener.
 */
public abstract class ApiRequest<T extends ApiRequest<T, U>, U> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public Context context;
    public int method;
    @NonNull
    public String url;
    public JSONObject params;
    public JSONArray paramArray;
    public int retryCount;
    public RetryPolicy retryPolicy;
    public boolean shouldCache;
    public RequestQueue requestQueue;
    public Response.Listener<U> listener;
    public Response.ErrorListener errorListener;

    /**
     * Setters return Builder<T, U> rather than T, so a chain ends with self() to reach the
     * concrete request type; retryCount starts at 1 and shouldCache at true unless overridden.
     */
    public static abstract class Builder<T extends ApiRequest<T, U>, U> {
        public Context context;
        public RequestQueue queue;
        public String url;
        public JSONObject params;
        public JSONArray paramArray;
        public Response.Listener<U> listener;
        public Response.ErrorListener errorListener;
        public int retryCount = 1;
        public RetryPolicy retryPolicy;
        public boolean shouldCache = true;
        /**
         * Stays 0 unless setMethod is called.
         */
        public int method;

        public Builder(Context context, RequestQueue queue) {
            this.context = context;
            this.queue = queue;
        }

        public Builder<T, U> setRetryPolicy(RetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410525471L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long start = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410525471L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setParams(JSONObject params) {
            long start = System.currentTimeMillis();
            this.params = params;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410525471L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setListener(Response.Listener<U> listener) {
            long start = System.currentTimeMillis();
            this.listener = listener;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410525471L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setRetryCount(int retryCount) {
            long start = System.currentTimeMillis();
            this.retryCount = retryCount;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410525471L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setParamArray(JSONArray paramArray) {
            long start = System.currentTimeMillis();
            this.paramArray = paramArray;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410525471L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410525471L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setErrorListener(Response.ErrorListener errorListener) {
            long start = System.currentTimeMillis();
            this.errorListener = errorListener;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410525471L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setMethod(int method) {
            long start = System.currentTimeMillis();
            this.method = method;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717410525471L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public abstract T self();
    }

    /**
     * Copies every builder value by reference, with builder.queue stored as requestQueue, so later
     * mutations of the same JSONObject or JSONArray instances are visible to this request.
     */
    public ApiRequest(Builder<T, U> builder) {
        this.context = builder.context;
        this.method = builder.method;
        this.url = builder.url;
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.retryCount = builder.retryCount;
        this.retryPolicy = builder.retryPolicy;
        this.shouldCache = builder.shouldCache;
        this.requestQueue = builder.queue;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
    }

    /**
     * Subclasses turn the encoded envelope string and the wrapped parameter object into a Volley
     * Request; execute() calls this once per invocation and queues whatever it returns.
     */
    public abstract Request<?> createRequest(String encodedBody, JSONObject params);

    public final void execute() {
        long start = System.currentTimeMillis();
        try {
            // Arguments are evaluated left to right, so encodeBody runs first; if it throws
            // JSONException, getRequestBody and createRequest are skipped and nothing is queued.
            Request<?> request = createRequest(encodeBody(false), getRequestBody());
            requestQueue.add(request);
        } catch (JSONException e) {
            // The failure is only printed, so neither listener is called and the caller gets no
            // signal that the request was dropped.
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410525471L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Picks the array form only when it has content: a paramArray with 3 entries goes to
     * wrapJsonArray and params is ignored, while a null or empty array falls back to
     * wrapJsonObject(params).
     */
    public JSONObject getRequestBody() {
        long start = System.currentTimeMillis();
        JSONObject result = paramArray != null && paramArray.length() > 0
                ? DeviceInfoHelper.wrapJsonArray(paramArray)
                : DeviceInfoHelper.wrapJsonObject(params);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410525471L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * compact selects Convert.encodeCompact over encodeFull; execute() always passes false, so
     * queued requests use the full encoding.
     */
    public String encodeBody(boolean compact) throws JSONException {
        long start = System.currentTimeMillis();
        JSONObject root = DeviceInfoHelper.getDeviceInfo(context);
        // The timestamp is added before encoding, so the encoded string covers it.
        root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), CacheClock.now());
        String encoded = compact ? Convert.encodeCompact(root) : Convert.encodeFull(root);
        // The encoded string is stored back into the same root object that was just encoded.
        root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
        // Signing runs after both puts, so it sees the root with the timestamp and the encoded
        // value already present.
        RequestSigner.signRequest(root);
        // Serialization happens last, so anything signRequest adds to root appears in the returned
        // string.
        String result = root.toString();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410525471L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
