/*
 * Builds a ContentRequest through a fluent chain. create wraps a fresh ApiRequestHelper.Builder
 * for the given context. Each with method forwards one setting to that builder and returns this
 * same instance. putHeader gathers headers in a separate map kept on this object. build hands the
 * builder itself, with its request and headers fields, to the ContentRequest constructor; the
 * setters may be called in any order before that.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadRequestBuilder {

    /**
     * Stays null until the first putHeader call, so anything reading it must handle a builder with
     * no headers.
     */
    public Map<String, String> headers;
    public final ApiRequestHelper.Builder request;

    /**
     * Private, so instances come only from create.
     */
    private LoadRequestBuilder(Context context) {
        this.request = ApiRequestHelper.newBuilder(context);
    }

    public static LoadRequestBuilder create(Context context) {
        long startTime = System.currentTimeMillis();
        LoadRequestBuilder result = new LoadRequestBuilder(context);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410530752L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Sets the retry policy on the wrapped builder.
     */
    public LoadRequestBuilder withFilter(RetryPolicy retryPolicy) {
        long startTime = System.currentTimeMillis();
        this.request.setRetryPolicy(retryPolicy);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410530752L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * Forwards the int to setMethod, which chooses the HTTP method, for example a Volley
     * Request.Method constant.
     */
    public LoadRequestBuilder withLimit(int method) {
        long startTime = System.currentTimeMillis();
        this.request.setMethod(method);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410530752L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * Because the map is a HashMap, repeating a key replaces its earlier value, and a null key or
     * value is accepted.
     */
    public LoadRequestBuilder putHeader(String key, String value) {
        long startTime = System.currentTimeMillis();
        if (this.headers == null) {
            this.headers = new HashMap();
        }
        this.headers.put(key, value);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410530752L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * Registers the callback for a JSON object response on the wrapped builder.
     */
    public LoadRequestBuilder withJsonCallback(Response.Listener<JSONObject> success) {
        long startTime = System.currentTimeMillis();
        this.request.setSuccessListener(success);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410530752L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * Sets a JSON array body; withJson sets an object body through a separate setter, and how the
     * two combine is up to the wrapped builder.
     */
    public LoadRequestBuilder withArray(JSONArray array) {
        long startTime = System.currentTimeMillis();
        this.request.setArrayBody(array);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410530752L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * T is fixed by the caller's assignment, and the raw ContentRequest construction means nothing
     * here ties T to the actual response type.
     */
    public <T> ContentRequest<T> build() {
        long startTime = System.currentTimeMillis();
        ContentRequest<T> result = new ContentRequest(this);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410530752L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public LoadRequestBuilder withJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        this.request.setBody(json);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410530752L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * The string becomes the request URL through setUrl.
     */
    public LoadRequestBuilder withText(String url) {
        long startTime = System.currentTimeMillis();
        this.request.setUrl(url);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410530752L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * Registers the listener for failed requests on the wrapped builder.
     */
    public LoadRequestBuilder withErrorCallback(Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        this.request.setErrorListener(errorListener);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410530752L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * The count goes to setRetryCount, so it is a number of retries, not a time.
     */
    public LoadRequestBuilder withTimeout(int count) {
        long startTime = System.currentTimeMillis();
        this.request.setRetryCount(count);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717410530752L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }
}
