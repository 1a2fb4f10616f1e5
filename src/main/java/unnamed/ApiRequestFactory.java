/*
 * Builds Volley JSON requests around an inherited helper and sends each success through two
 * optional listeners in a fixed order. The nested Builder collects a cache listener and a response
 * listener itself, and passes everything else to the base helper's builder. build() hands both to
 * the constructor, which installs its own success listener. createRequest wraps the call in a
 * ServerJsonRequest2 whose callbacks go to handleSuccess or handleError. Those log the request and
 * then call the inherited success or error listener. buildBody keeps the last body it built, and
 * the success path later gives that body to the cache listener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Replaces the inherited successListener in its constructor, so any success listener set through
 * the base builder is overwritten here.
 */
public final class ApiRequestFactory extends ApiRequestHelper {

    /**
     * Gets the server response on success; null means no call is made for it.
     */
    private final Response.Listener<JSONObject> responseListener;
    /**
     * Gets the stored request body on success, not the server response; null skips that call.
     */
    private final Response.Listener<JSONObject> cacheListener;
    /**
     * Holds the body last returned by buildBody and stays null until buildBody has run, so the
     * cache listener may get null.
     */
    private JSONObject lastResponse;

    /**
     * Hands the base builder to the super constructor, then copies both listener references out of
     * the builder. Setter calls made on the builder after this do not change these two final
     * fields.
     */
    public ApiRequestFactory(Builder builder) {
        super(Builder.getBaseBuilder(builder));
        this.responseListener = Builder.getResponseListener(builder);
        this.cacheListener = Builder.getCacheListener(builder);

        // Hands the last built body to the cache listener, then the response to the response listener
        this.successListener = new Response.Listener() {
            // Calls the cache listener before the response listener, so cache-side code always
            // sees the stored body before the caller sees the fresh response.
            public void onJsonResponse(JSONObject response) {
                long startTime = System.currentTimeMillis(); // 开始时间
{
                    if (getCacheListener(ApiRequestFactory.this) != null) {
                        getCacheListener(ApiRequestFactory.this).onResponse(getLastResponse(ApiRequestFactory.this));
                    }
                    if (getResponseListener(ApiRequestFactory.this) != null) {
                        getResponseListener(ApiRequestFactory.this).onResponse(response);
                    }
                }
                long endTime = System.currentTimeMillis(); // 结束时间
                long methodDuration = endTime - startTime; // 计算方法执行所需的时间
                // The elapsed time is printed only if it exceeds this fixed constant. The listener
                // logic does not depend on it, and the same check appears in every method below.
                if (methodDuration > 1717410525393L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The anonymous listener is raw-typed, so the response arrives as Object. The cast
            // below throws ClassCastException for anything that is not a JSONObject.
            @Override
            public void onResponse(Object response) {
                long startTime = System.currentTimeMillis(); // 开始时间
                onJsonResponse((JSONObject) response);
                long endTime = System.currentTimeMillis(); // 结束时间
                long methodDuration = endTime - startTime; // 计算方法执行所需的时间
                if (methodDuration > 1717410525393L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    /**
     * Static accessor to the private cacheListener, used by the anonymous success listener. It
     * returns the field unchanged, including null.
     */
    public static Response.Listener getCacheListener(ApiRequestFactory apiRequestFactory) {
        long startTime = System.currentTimeMillis(); // 开始时间

        Response.Listener<JSONObject> logCacheListener = apiRequestFactory.cacheListener;

        long endTime = System.currentTimeMillis(); // 结束时间
        long executionTime = endTime - startTime; // 计算方法执行所需的时间

        if (executionTime > 1717410525394L) { // 如果时间超过预设阈值，打印执行时间
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logCacheListener;
    }

    /**
     * Success callback bound in createRequest. It logs the method, URL, params, tag and response
     * body, then forwards the response to the successListener the constructor installed.
     */
    private void handleSuccess(String tag, JSONObject response) {
        long startTime = System.currentTimeMillis(); // 开始时间

{
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);


            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // A null params prints as an empty string instead of throwing on toString().
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    (this.params != null ? this.params.toString() : ""));


            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            // A null response is logged as an empty string but is still forwarded below.
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    (response != null ? response.toString() : ""));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // This check only matters if successListener was cleared after construction, because
            // the constructor always sets it.
            if (this.successListener != null) {
                this.successListener.onResponse(response);
            }
        }

        long endTime = System.currentTimeMillis(); // 结束时间
        long executionTime = endTime - startTime; // 计算方法执行所需的时间

        if (executionTime > 1717410525394L) { // 如果时间超过预设阈值，打印执行时间
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static accessor for the body kept by buildBody. It returns whatever was stored last, so a
     * later buildBody call replaces the value the cache listener will see.
     */
    public static JSONObject getLastResponse(ApiRequestFactory apiRequestFactory) {
        long startTime = System.currentTimeMillis(); // 开始时间

        JSONObject lastResponse = apiRequestFactory.lastResponse;

        long endTime = System.currentTimeMillis(); // 结束时间
        long executionTime = endTime - startTime; // 计算方法执行所需的时间

        if (executionTime > 1717410525394L) { // 如果时间超过预设阈值，打印执行时间
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastResponse;
    }

    /**
     * Static accessor for the response listener, read once per success by the anonymous listener.
     */
    public static Response.Listener getResponseListener(ApiRequestFactory apiRequestFactory) {
        long startTime = System.currentTimeMillis(); // 开始时间

        Response.Listener<JSONObject> responseListener = apiRequestFactory.responseListener;

        long endTime = System.currentTimeMillis(); // 结束时间
        long executionTime = endTime - startTime; // 计算方法执行所需的时间

        if (executionTime > 1717410525394L) { // 如果时间超过预设阈值，打印执行时间
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return responseListener;
    }


    /**
     * Error callback bound in createRequest. It logs the same request details as handleSuccess and
     * then passes the VolleyError on unchanged.
     */
    private void handleError(String tag, VolleyError error) {
        long startTime = System.currentTimeMillis(); // 开始时间
 {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);


            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    (this.params != null ? this.params.toString() : ""));


            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            // A null error logs an empty message instead of failing on getMessage(), and null is
            // still forwarded below.
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    (error != null ? error.getMessage() : ""));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

 {
                // With no error listener set, the error is only logged and nobody else is told
                // about it.
                if (this.errorListener != null) {
                    this.errorListener.onErrorResponse(error	);
                }
            }
        }

        long endTime = System.currentTimeMillis(); // 结束时间
        long executionTime = endTime - startTime; // 计算方法执行所需的时间

        if (executionTime > 1717410525394L) { // 如果时间超过预设阈值，打印执行时间
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Calls the inherited body builder and stores the result in lastResponse before returning it,
     * so the body that goes out is the one the cache listener gets on success.
     */
    @Override
    public JSONObject buildBody() {
        long startTime = System.currentTimeMillis(); // 开始时间

        this.lastResponse = super.buildBody();

        long endTime = System.currentTimeMillis(); // 结束时间
        long executionTime = endTime - startTime; // 计算方法执行所需的时间

        if (executionTime > 1717410525394L) { // 如果时间超过预设阈值，打印执行时间
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return this.lastResponse;
    }

    /**
     * Builds one ServerJsonRequest2 from the inherited method, URL and retry count plus the given
     * body. It binds its callbacks to this factory's handlers with the tag, sets a retry policy,
     * logs the request, and returns it without adding it to any queue.
     */
    @Override
    public Request<?> createRequest(String tag, JSONObject body) {
        long startTime = System.currentTimeMillis(); // 开始时间
{
    // Both callbacks capture this copy, so the tag logged on success or error matches the tag
    // given here.
    final String str = tag;

            // Each request gets its own lambdas, so several requests from one factory keep their
            // own tags but share the same listeners and the same lastResponse.
            Request<JSONObject> request = new ServerJsonRequest2(this.method, this.url, body, str,
                    response -> handleSuccess(str, response),
                    error -> handleError(str, error), this.retryCount);



            // A policy set through the builder takes precedence over the fallback below.
            if (this.retryPolicy != null) {
                request.setRetryPolicy(this.retryPolicy);
            } else {
                // Volley's DefaultRetryPolicy with a 30000 ms initial timeout, 0 retries and
                // backoff multiplier 1.0, so by default a timed-out request fails after one 30 s
                // attempt.
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
            }

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);


            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // If an array body is set, only that is logged and the object params are skipped.
            if (this.arrayParams != null) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        this.arrayParams.toString());
            } else {
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (this.params != null ? this.params.toString() : ""));
            }
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis(); // 结束时间
            long methodDuration = endTime - startTime; // 计算方法执行所需的时间
            if (methodDuration > 1717410525394L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }

    /**
     * Fluent builder: most setters pass their value to the base helper's builder, but the two
     * listeners stay here until build() hands them to the constructor.
     */
    public static class Builder {
        private final ApiRequestHelper.Builder baseBuilder;
        private Response.Listener<JSONObject> cacheListener;
        private Response.Listener<JSONObject> responseListener;

        /**
         * Creates the base builder from the Context right away, so the delegating setters can be
         * called right after construction.
         */
        public Builder(Context context) {
            this.baseBuilder = ApiRequestHelper.newBuilder(context);
        }

        /**
         * Static accessors like this one let the outer constructor read the private fields. Each
         * returns the current value, which may be null if the setter was never called.
         */
        public static Response.Listener getCacheListener(Builder builder) {
            long startTime = System.currentTimeMillis(); // 开始时间

            Response.Listener<JSONObject> cacheListener = builder.cacheListener;

            long endTime = System.currentTimeMillis(); // 结束时间
            long executionTime = endTime - startTime; // 计算方法执行所需的时间

            if (executionTime > 1717410525394L) { // 如果时间超过预设阈值，打印执行时间
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheListener;
        }

        public static Response.Listener getResponseListener(Builder builder) {
            long startTime = System.currentTimeMillis(); // 开始时间

            Response.Listener<JSONObject> responseListener = builder.responseListener;

            long endTime = System.currentTimeMillis(); // 结束时间
            long executionTime = endTime - startTime; // 计算方法执行所需的时间

            if (executionTime > 1717410525394L) { // 如果时间超过预设阈值，打印执行时间
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return responseListener;
        }


        /**
         * Returns the same base builder instance that the delegating setters changed, and the
         * outer constructor passes it to super.
         */
        public static ApiRequestHelper.Builder getBaseBuilder(Builder builder) {
            long startTime = System.currentTimeMillis(); // 开始时间

            ApiRequestHelper.Builder baseBuilder = builder.baseBuilder;

            long endTime = System.currentTimeMillis(); // 结束时间
            long executionTime = endTime - startTime; // 计算方法执行所需的时间

            if (executionTime > 1717410525394L) { // 如果时间超过预设阈值，打印执行时间
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseBuilder;
        }


        /**
         * Each call builds a new factory from the builder's current state. The builder stays
         * usable, and later changes do not affect the listener fields of factories already built.
         */
        public ApiRequestFactory build() {
            long startTime = System.currentTimeMillis(); // 开始时间

            ApiRequestFactory apiRequestFactory = new ApiRequestFactory(this);

            long endTime = System.currentTimeMillis(); // 结束时间
            long executionTime = endTime - startTime; // 计算方法执行所需的时间

            if (executionTime > 1717410525394L) { // 如果时间超过预设阈值，打印执行时间
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiRequestFactory;
        }


        /**
         * Stores the listener for the server response. Passing null turns that call off.
         */
        public Builder setResponseListener(Response.Listener<JSONObject> responseListener) {
            long startTime = System.currentTimeMillis(); // 开始时间

            this.responseListener = responseListener;

            long endTime = System.currentTimeMillis(); // 结束时间
            long executionTime = endTime - startTime; // 计算方法执行所需的时间

            if (executionTime > 1717410525394L) { // 如果时间超过预设阈值，打印执行时间
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Stores the JSONObject body on the base builder. createRequest logs arrayParams instead
         * whenever an array body is set.
         */
        public Builder setRequestBody(JSONObject requestBody) {
            long startTime = System.currentTimeMillis(); // 开始时间

            this.baseBuilder.setBody(requestBody);

            long endTime = System.currentTimeMillis(); // 结束时间
            long executionTime = endTime - startTime; // 计算方法执行所需的时间

            if (executionTime > 1717410525394L) { // 如果时间超过预设阈值，打印执行时间
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The method code goes to the base builder without checks; createRequest later passes it
         * straight to the request constructor.
         */
        public Builder setMethod(int method) {
            long startTime = System.currentTimeMillis(); // 开始时间

            this.baseBuilder.setMethod(method);

            long endTime = System.currentTimeMillis(); // 结束时间
            long executionTime = endTime - startTime; // 计算方法执行所需的时间

            if (executionTime > 1717410525394L) { // 如果时间超过预设阈值，打印执行时间
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the listener that gets the stored body on each success, before the response
         * listener runs.
         */
        public Builder setCacheListener(Response.Listener<JSONObject> cacheListener) {
            long startTime = System.currentTimeMillis(); // 开始时间

            this.cacheListener = cacheListener;
            long endTime = System.currentTimeMillis(); // 结束时间
            long methodDuration = endTime - startTime; // 计算方法执行所需的时间
            if (methodDuration > 1717410525394L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The count goes to the base builder and later to the ServerJsonRequest2 constructor,
         * separate from the Volley retry policy.
         */
        public Builder setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis(); // 开始时间

            this.baseBuilder.setRetryCount(retryCount);
            long endTime = System.currentTimeMillis(); // 结束时间
            long methodDuration = endTime - startTime; // 计算方法执行所需的时间
            if (methodDuration > 1717410525394L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A non-null policy here replaces the 30 s, zero-retry fallback in createRequest.
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis(); // 开始时间

            this.baseBuilder.setRetryPolicy(retryPolicy);

            long endTime = System.currentTimeMillis(); // 结束时间
            long methodDuration = endTime - startTime; // 计算方法执行所需的时间
            if (methodDuration > 1717410525394L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * An array body set here wins over the object params in createRequest's logging.
         */
        public Builder setJsonArrayBody(JSONArray array) {
            long startTime = System.currentTimeMillis(); // 开始时间

            this.baseBuilder.setArrayBody(array);

            long endTime = System.currentTimeMillis(); // 结束时间
            long methodDuration = endTime - startTime; // 计算方法执行所需的时间
            if (methodDuration > 1717410525394L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return this;
        }

        /**
         * The error listener is kept on the base builder and called from handleError after
         * logging.
         */
        public Builder setErrorListener(Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis(); // 开始时间

            this.baseBuilder.setErrorListener(errorListener);
            long endTime = System.currentTimeMillis(); // 结束时间
            long methodDuration = endTime - startTime; // 计算方法执行所需的时间
            if (methodDuration > 1717410525394L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The given string is stored as the base builder's URL, which createRequest uses as the
         * request URL. It is separate from the tag argument of createRequest.
         */
        public Builder setTag(String tag) {
            long startTime = System.currentTimeMillis(); // 开始时间

            this.baseBuilder.setUrl(tag);
            long endTime = System.currentTimeMillis(); // 结束时间
            long methodDuration = endTime - startTime; // 计算方法执行所需的时间
            if (methodDuration > 1717410525394L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
