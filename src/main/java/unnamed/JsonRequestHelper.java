/*
 * Sends requests through a BaseRequest builder and turns each JSON response into a Gson-parsed
 * BaseModel subclass, delivered to a Consumer as an ApiResult. requestModel sets the URL, the
 * params built by buildJsonResult, a success listener, an error listener and the retry count, then
 * executes. A YGServerError still produces a model carrying the server's error code, while other
 * failures deliver ApiResult.failure(). Each method times its own body and prints the elapsed time
 * only when it exceeds a fixed millisecond threshold.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import java.util.function.Consumer;

import org.json.JSONObject;

public class JsonRequestHelper {

    public static <T> void timedCall(Object param1, String param2, Class<T> param3,
                                     Consumer<JSONObject> param4, Consumer<ApiResult<T>> param5) {
        long start = System.currentTimeMillis();


        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410525476L) {
            System.out.println("" + duration + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * The url is resolved through request.getUrl before use, and a null jsonCallback leaves the
     * params as an empty JSON object; callback receives the outcome only through the two
     * listeners, never through a return value.
     */
    public static <T extends BaseModel> void requestModel(BaseRequest request, Object tag, int retryCount,
                                                          String url,
                                                          final Class<T> modelClass,
                                                          @Nullable Consumer<JSONObject> jsonCallback,
                                                          @NonNull final Consumer<ApiResult<T>> callback) {
        long start = System.currentTimeMillis();

        request
                .requestBuilder()
                .setUrl(request.getUrl(url))
                .setParams(buildJsonResult(jsonCallback))
                .setListener(new Response.Listener() {
                    // Converts the response back to text and parses it with a new Gson instance
                    // into modelClass, sets success to true and wraps it in ApiResult.success.
                    // Because callback.accept sits inside the try, an exception thrown by the
                    // callback itself is also caught and leads to a second call with
                    // ApiResult.failure().
                    public void handleResponse(JSONObject response) {
                        long start = System.currentTimeMillis();

                        try {
                            Gson gson = new GsonBuilder()
                                    .create();
                            BaseModel t = gson.fromJson(response.toString(), modelClass);
                            t.setSuccess(true);
                            callback.accept(ApiResult.success(modelClass.cast(t)));
                        } catch (Exception e) {
                            e.printStackTrace();

                            ApiResult<T> result = ApiResult.failure();

                            callback.accept(result);
                        }


                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1717410525476L) {
                            System.out.println("" + duration + StringDecoder.decode(
                                    new byte[]{}
                                    , new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(Object param1) {
                        long start = System.currentTimeMillis();

                        // The listener is raw, so this cast assumes the request delivers a
                        // JSONObject; any other type throws ClassCastException here, outside
                        // handleResponse's try block.
                        handleResponse((JSONObject) param1);


                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1717410525476L) {
                            System.out.println("" + duration + StringDecoder.decode(
                                    new byte[]{}
                                    , new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long start = System.currentTimeMillis();

                        // A YGServerError is reported as a model, not a failure: for error code 7,
                        // a fresh modelClass instance gets code 7 and success false and is passed
                        // through ApiResult.success, so callers must check the model's success
                        // flag.
                        if (error instanceof YGServerError) {
                            try {
                                YGServerError YGServerError = (YGServerError) error;
                                T t = modelClass.newInstance();
                                t.setCode(YGServerError.getErrorCode());
                                t.setSuccess(false);

                                callback.accept(ApiResult.success(modelClass.cast(t)));
                                // Returning skips the failure delivery below, so this error
                                // produces one callback call.
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached for any other VolleyError, or when modelClass cannot be
                        // instantiated reflectively, such as when it has no accessible no-argument
                        // constructor.
                        callback.accept(ApiResult.failure());

                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1717410525476L) {
                            System.out.println("" + duration + StringDecoder.decode(
                                    new byte[]{}
                                    , new byte[]{}));
                        }
                    }
                })
                .setRetryCount(retryCount)
                .self()
                .execute();


        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410525476L) {
            System.out.println("" + duration + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
    }

    /**
     * Lets the caller fill a new JSONObject; an exception from the callback is printed and
     * swallowed, so any keys set before it are still returned and used as params.
     */
    private static JSONObject buildJsonResult(@Nullable Consumer<JSONObject> callback) {
        long start = System.currentTimeMillis();

        JSONObject params = new JSONObject();
        if (callback != null) {
            try {
                callback.accept(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1717410525476L) {
            System.out.println("" + duration + StringDecoder.decode(
                    new byte[]{}
                    , new byte[]{}));
        }
        return params;
    }
}
