/*
 * Sends JSON requests through one lazily built OkHttp client and hands results back to
 * Volley-style listeners on the main thread. postJson builds a header object from device info,
 * adds a timestamp and a signature computed by Convert.sign, and sends it as a single header; a
 * body, if given, is wrapped under one key and encrypted with Convert.encrypt. The reply is
 * decrypted, parsed as JSON and split on a numeric code: zero passes a nested object to the
 * success listener, any other value becomes a YGServerError, and a missing body or any parse
 * failure becomes a ParseError. Each outcome is logged through logResponse or logError just before
 * its listener runs, and that logging writes nothing unless Logger is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpApiClient {
    /**
     * Built on the first getClient call and reused for every later request.
     */
    private static OkHttpClient client;
    /**
     * Tag used for every verbose line written by the two logging helpers.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Entry point for logging a call that returned a decrypted JSON reply, whether its code meant
     * success or a server error; the work is done by logRequestDetails.
     */
    public static void logResponse(Call call, String headerJson, JSONObject body, JSONObject response) {
        long l = System.currentTimeMillis();
        logRequestDetails(call, headerJson, body, response);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717410525481L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for logging a call that ended in a network failure, a missing body or a parse
     * failure; the work is done by logRequestFailure.
     */
    public static void logError(Call call, String headerJson, JSONObject body, Exception error) {
        long l = System.currentTimeMillis();
        logRequestFailure(call, headerJson, body, error);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717410525481L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes a framed block of verbose lines: method, URL, request body, the header JSON sent and
     * the exception message, all skipped when Logger is disabled.
     */
    private static void logRequestFailure(@NonNull Call call, String headerJson, JSONObject body, Exception error) {
        long l = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            // A null body is logged as an empty value instead of throwing.
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (body == null ? "" : body.toString()));
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            // A null exception message is appended as the text null by string concatenation.
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717410525481L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same framed block as the failure variant, but ends with the whole decrypted reply rather
     * than an exception message; a null reply prints as null.
     */
    private static void logRequestDetails(@NonNull Call call, String headerJson, JSONObject body, JSONObject result) {
        long l = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (body == null ? "" : body.toString()));
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            Logger.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717410525481L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // network framework
    public static void postJson(Context context, String url, JSONObject body, com.android.volley.Response.Listener<JSONObject> successCallback, com.android.volley.Response.ErrorListener errorCallback) {
        long l = System.currentTimeMillis();
        // Header object starts from device info and the timestamp and signature are added to this
        // same object; a null result would throw a NullPointerException, which the JSONException
        // catch below does not cover.
        JSONObject jSONObject = DeviceInfoHelper.getDeviceInfo(context);
        try {
            // timestamp first, then the signature computed over the header object
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            String sign = Convert.sign(jSONObject);
            // A JSONException from either put is swallowed, so the request is still sent, possibly
            // without the timestamp or signature.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        } catch (JSONException ignored) {
        }
        // Serialized once so the exact header text sent is also what every later log call prints.
        final String headerJson = jSONObject.toString();

        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii stops OkHttp from rejecting the header if the JSON text holds
        // non-ASCII characters.
        builder.addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), headerJson);
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .headers(builder.build());
        // With a null body no post() is set, so OkHttp sends the request as a GET.
        if (body != null) {
            JSONObject jSONObjectPayload = new JSONObject();
            try {
                // The caller's body is nested under one key; if this put fails the error is
                // printed and the wrapper goes out without it.
                jSONObjectPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The encrypted text of the wrapper, not the plain JSON, becomes the whole request
            // body.
            requestBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encrypt(jSONObjectPayload.toString())));
        }

        Request request = requestBuilder.build();
        // enqueue is asynchronous: postJson returns before any callback runs, and the callbacks
        // run on an OkHttp worker thread, which is why each listener call is posted to the main
        // thread.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                long l = System.currentTimeMillis();
                final com.android.volley.Response.ErrorListener errorListener = errorCallback;
                // With no error listener a network failure is neither logged nor reported.
                if (errorListener != null) {
                    ThreadUtils2.runOnMainThread(() -> {
                                long lambdaStart = System.currentTimeMillis();
                                logError(call, headerJson, body, e);
                                // The IOException is reduced to its message in a plain
                                // VolleyError, so listeners lose its type and stack trace.
                                errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                                if (lambdaElapsed > 1717410525481L) {
                                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                    );
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1717410525481L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long l = System.currentTimeMillis();
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // string() reads and closes the body; it can be consumed only once, so
                        // this value is the single copy used below.
                        String responseString = responseBody.string();
                        // Decryption failure or text that is not a JSON object throws into the
                        // catch below and becomes a ParseError.
                        final JSONObject jSONObjectResponse = new JSONObject(Convert.decrypt(responseString));
                        // optInt returns 0 when the key is missing or not numeric, so a reply with
                        // no code field takes the success path.
                        final int code = jSONObjectResponse.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Only this code chooses the path; the HTTP status of the response is not
                        // consulted.
                        if (code == 0) {
                            final com.android.volley.Response.Listener<JSONObject> successListener = successCallback;
                            if (successListener != null) {
                                ThreadUtils2.runOnMainThread(() -> {
                                            long lambdaStart = System.currentTimeMillis();
                                            // The log gets the whole decrypted reply, while the
                                            // listener gets only its nested object.
                                            logResponse(call, headerJson, body, jSONObjectResponse);
                                            // optJSONObject yields null when that key is missing
                                            // or not an object, so a success listener can receive
                                            // null.
                                            successListener.onResponse(jSONObjectResponse.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                                            if (lambdaElapsed > 1717410525481L) {
                                                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                        }
                                );
                            }
                        } else {
                            // optString falls back to its empty default when the key is missing,
                            // so a reply with code 1002 and no message yields an error with code
                            // 1002 and an empty message.
                            String msg = jSONObjectResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Built on the worker thread and captured by the lambda, so the
                            // listener receives this exact object.
                            YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(code);
                            serverError.setMessage(msg);
                            final com.android.volley.Response.ErrorListener errorListener = errorCallback;
                            if (errorListener != null) {
                                ThreadUtils2.runOnMainThread(() -> {
                                            long lambdaStart = System.currentTimeMillis();
                                            logResponse(call, headerJson, body, jSONObjectResponse);
                                            errorListener.onErrorResponse(serverError);
                                            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                                            if (lambdaElapsed > 1717410525481L) {
                                                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                        }
                                );
                            }
                        }
                    } else {
                        // A missing body is reported, not thrown: the NullPointerException only
                        // serves as the cause of the ParseError and as the logged error.
                        NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final VolleyError error2 = new ParseError(e);
                        // Gives the ParseError the same stack trace as its cause.
                        error2.setStackTrace(e.getStackTrace());
                        final com.android.volley.Response.ErrorListener errorListener = errorCallback;
                        if (errorListener != null) {
                            ThreadUtils2.runOnMainThread(() -> {
                                        long lambdaStart = System.currentTimeMillis();
                                        logError(call, headerJson, body, e);
                                        errorListener.onErrorResponse(error2);
                                        long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                                        if (lambdaElapsed > 1717410525481L) {
                                            System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                            );
                        }
                    }
                } catch (Exception e) {
                    // The stack trace is printed only with logging on; the error listener is
                    // notified either way.
                    if (Logger.isEnabled()) {
                        e.printStackTrace();
                    }
                    // Covers every exception raised while reading, decrypting or parsing;
                    // exceptions thrown by listeners are not caught here because those run later
                    // on the main thread.
                    final VolleyError error3 = new ParseError(e);
                    error3.setStackTrace(e.getStackTrace());
                    final com.android.volley.Response.ErrorListener errorListener = errorCallback;
                    if (errorListener != null) {
                        ThreadUtils2.runOnMainThread(() -> {
                                    long lambdaStart = System.currentTimeMillis();
                                    logError(call, headerJson, body, e);
                                    errorListener.onErrorResponse(error3);
                                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                                    if (lambdaElapsed > 1717410525481L) {
                                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                        );
                    }
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1717410525481L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717410525481L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the client on first call with a 30-second connect timeout, an event listener factory
     * from EventListenerProvider and retry on connection failure; read and write timeouts keep
     * OkHttp defaults.
     */
    public static OkHttpClient getClient() {
        long l = System.currentTimeMillis();
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .eventListenerFactory(EventListenerProvider.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        OkHttpClient current = client;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717410525481L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }
}
