/*
 * Sends JSON requests over one shared OkHttp client and reports each outcome through Volley-style
 * listeners. enqueueRequest attaches the body (encoded with GZEncodeUtils.aEn3 when compress is
 * set), enqueues the call and returns it at once. The callback parses the reply, reads a status
 * code and an error code from an inner object, and calls successListener only when the status
 * equals SUCCESS_CODE and the error code is 0. Every other outcome reaches errorListener as a
 * CommonServerError. reportFailure and recordSuccess feed logging that runs only when
 * AdConfig.isDebug() is true.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 {
    public static final String DECODED_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Status the inner reply object must carry, together with an error code of 0, for a reply to
     * count as success.
     */
    public static final int SUCCESS_CODE = 1;

    private static OkHttpClient client;

    /**
     * Creates the client on first use and then reuses it, so every request shares its connection
     * pool, its 10-second connect timeout and OkHttp's silent retry on connection failure.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    /**
     * With a null requestJson no body is attached, so Request.Builder keeps its default GET. The
     * returned Call lets callers cancel; the listeners fire later on OkHttp's dispatcher thread,
     * not the Android main thread.
     */
    public static Call enqueueRequest(boolean compress, String url, final JSONObject requestJson, final com.android.volley.Response.Listener<JSONObject> successListener,
                                            final com.android.volley.Response.ErrorListener errorListener) {

        Request.Builder builder = new Request.Builder()
                .url(url);
        if(requestJson != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{},new byte[]{}));
            // With compress, the JSON text goes through aEn3 before becoming the body; otherwise
            // the plain text is sent. The same flag also decides how the reply is read.
            RequestBody newBody = compress ? RequestBody.create(GZEncodeUtils.aEn3(requestJson.toString()), mediaType) : RequestBody.create(requestJson.toString(), mediaType);

            builder.post(newBody);
        }
        Request request = builder.build();

        OkHttpClient client = getClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network-level failures such as timeouts are logged first. The listener then gets
                // only the exception's toString, placed in setResponse.
                reportFailure(call, requestJson, e);
                if (errorListener != null) {
                    CommonServerError commonServerError = new CommonServerError();
                    commonServerError.setResponse(e.toString());
                    errorListener.onErrorResponse(commonServerError);
                }

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // Status and error code start at 0. A reply that never reaches the reads below
                    // keeps both at 0, but such a reply always sets error as well.
                    int code = 0;
                    int errorCode = 0;
                    JSONObject responseJson = null;
                    JSONObject data = null;
                    Exception error = null;

                    try {
                        // string() reads the whole body, and an OkHttp body can be read only once,
                        // so resultData is the only copy.
                        String resultData = responseBody.string();
                        if (compress) {
                            // A compressed-mode reply that starts and ends with the two marker
                            // strings is parsed as plain JSON. Anything else is first run through
                            // aDe3.
                            if (resultData.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))
                                    && resultData.endsWith(StringDecoder.decode(new byte[]{},new byte[]{}))
                            ) {
                                responseJson = new JSONObject(resultData);
                            } else {
                                try {
                                    // If the decoded text is not valid JSON, the raw text is tried
                                    // instead. If that also fails, the exception reaches the outer
                                    // catch and becomes an error.
                                    String decodedData = GZEncodeUtils.aDe3(resultData);
                                    responseJson = new JSONObject(decodedData);
                                } catch (JSONException e) {
                                    //如果解析出错则走不解密的解释流程
                                    responseJson = new JSONObject(resultData);
                                }
                            }
                        } else {
                            responseJson = new JSONObject(resultData);
                        }
                        // getJSONObject throws when the inner object is missing, so such a reply
                        // goes to the error path. optInt gives 0 for a missing status, and 0 never
                        // equals SUCCESS_CODE.
                        data = responseJson.getJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
                        code = data.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
                        errorCode = data.optInt(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                    } catch (Exception e) {
                        error = e;
                    }
                    Exception responseError = error;
                    CommonServerError commonServerError = null;
                    if(responseError !=null) {
                        commonServerError = new CommonServerError();
                        // When the outer JSON parsed but a later step failed (for example, the
                        // inner object is missing), the whole reply text becomes the message.
                        // Otherwise the exception's message is used.
                        if (responseJson != null) {
                            commonServerError.setMessage(responseJson.toString());
                        }else {
                            commonServerError.setMessage(responseError.getMessage());
                        }
                    }
                    if(commonServerError !=null) {
                        reportFailure(call, requestJson, commonServerError);
                        if (errorListener != null) {
                            errorListener.onErrorResponse(commonServerError);
                        }
                    }else{
                        // For example, status 1 with error code 0 succeeds, status 1 with error
                        // code 5 fails, and status 0 fails whatever the error code.
                        if (code == SUCCESS_CODE && errorCode == 0) {
                            recordSuccess(call, requestJson, responseJson);
                            if (successListener != null) {
                                successListener.onResponse(responseJson);
                            }
                        } else {
                            // A parsed reply with a non-success status is logged through
                            // recordSuccess, not reportFailure, before the built error goes to the
                            // listener. Here data is non-null because no exception occurred.
                            recordSuccess(call, requestJson, responseJson);
                            if (errorListener != null) {
                                CommonServerError serverError = createServerError(data, responseJson.toString(), code);
                                errorListener.onErrorResponse(serverError);
                            }
                        }
                    }
                }else{
                    // Reached when the response has no body: a CommonServerError with a fixed
                    // message is reported and delivered.
                    CommonServerError serverError = new CommonServerError();
                    serverError.setMessage(StringDecoder.decode(new byte[]{},new byte[]{}));
                    reportFailure(call, requestJson, serverError);
                    if (errorListener != null) {
                        errorListener.onErrorResponse(serverError);
                    }
                }

            }
        });

        return call;
    }

    public static CommonServerError createServerError(JSONObject data, String response, int code) {
        return buildServerError(data, response, code);
    }

    /**
     * Always uses compress = true, so both request and reply go through GZEncodeUtils.
     */
    public static Call postJson(String url, final JSONObject requestJson, final com.android.volley.Response.Listener<JSONObject> successListener,
                                      final com.android.volley.Response.ErrorListener errorListener) {
        return enqueueRequest(true, url, requestJson, successListener, errorListener);
    }

    /**
     * Runs only in debug mode. It builds labelled strings for the method, URL, request body and
     * exception message; a null request body contributes an empty string.
     */
    private static void logFailure(@NonNull Call call, JSONObject requestJson, Exception exception) {
        if (AdConfig.isDebug()) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            Request request = call.request();

            String requestMethod = StringDecoder.decode(new byte[]{},new byte[]{}) + request.method();
            String requestUrl = StringDecoder.decode(new byte[]{},new byte[]{}) + request.url();
            String requestData = StringDecoder.decode(new byte[]{},new byte[]{}) + (requestJson == null ? "" : requestJson.toString());
            String errorData = StringDecoder.decode(new byte[]{},new byte[]{}) + exception.getMessage();
            StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    /**
     * Same as logFailure, but prints the parsed reply in place of an exception message.
     */
    private static void logSuccess(@NonNull Call call, JSONObject requestJson, JSONObject response) {
        if (AdConfig.isDebug()) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            StringDecoder.decode(new byte[]{},new byte[]{});
            Request request = call.request();

            String requestMethod = StringDecoder.decode(new byte[]{},new byte[]{}) + request.method();
            String requestUrl = StringDecoder.decode(new byte[]{},new byte[]{}) + request.url();
            String requestData = StringDecoder.decode(new byte[]{},new byte[]{}) + (requestJson == null ? "" : requestJson.toString());
            String responseData = StringDecoder.decode(new byte[]{},new byte[]{}) + response;
            StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    public static void reportFailure(Call call, JSONObject requestJson, Exception exception) {
        logFailure(call, requestJson, exception);
    }

    public static void recordSuccess(Call call, JSONObject requestJson, JSONObject response) {
        logSuccess(call, requestJson, response);
    }

    /**
     * The error code and message come from keys in data; the status is the caller's code, and
     * response keeps the whole reply text. The constructor gets a fixed label followed by data's
     * JSON text.
     */
    private static CommonServerError buildServerError(JSONObject data, String response, int code) {
        int errorCode = data.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        String message = data.optString(StringDecoder.decode(new byte[]{},new byte[]{}));

        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{},new byte[]{}) + data);
        serverError.setStatus(code);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(message);
        serverError.setResponse(response);

        return serverError;
    }
}
