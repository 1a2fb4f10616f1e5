/*
 * Wraps a JsonPostRequest so one request can report to two sets of listeners. The success and
 * error listeners inherited from ApiRequestHelper receive the raw JSONObject. The optional
 * listeners set through the fluent setters receive the value the parser produces. The constructor
 * registers this object as the loader's listener, so loader results pass through onResponse or
 * onErrorResponse, which post the callbacks with TaskPoster.postAtFront. Callers set the parser
 * and listeners, start the request with requestData or fetchWithLogin, and can stop it with
 * cancel.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public final class ContentRequest<T> extends ApiRequestHelper implements Response.Listener,
        Response.ErrorListener {
    private final JsonPostRequest loader;
    private final Response.Listener<JSONObject> defaultSuccessListener;
    private final Response.ErrorListener defaultErrorListener;
    private Response.Listener<T> successListener2;
    private Response.ErrorListener errorListener2;
    private Converter<T, JSONObject> parser;
    private String responseText;

    public ContentRequest(LoadRequestBuilder builder) {
        super(builder.request);
        loader = new JsonPostRequest(builder);
        // The inherited listeners are captured once here, because the loader's own callbacks are
        // redirected to this object just below.
        defaultSuccessListener = successListener;
        defaultErrorListener = errorListener;
        loader.setSuccessListener(this);
        loader.setErrorListener(this);
    }

    public ContentRequest<T> setParser(Converter<T, JSONObject> parser) {
        this.parser = parser;
        return this;
    }


    /**
     * This typed listener is called only when a parser is also set; see deliverJsonResponse.
     */
    public ContentRequest<T> setSuccessListener(Response.Listener<T> successListener) {
        this.successListener2 = successListener;
        return this;
    }

    public ContentRequest<?> setErrorListener(Response.ErrorListener errorListener) {
        this.errorListener2 = errorListener;
        return this;
    }

    public final void requestData() {
        loader.send2();
    }

    @Override
    public JSONObject buildBody() {

        return loader.buildBody();
    }

    // Fetches the user info first when no user id is known yet, then sends the request
    public final void fetchWithLogin() {
        // If the user module cannot be obtained, a message is logged and no request is sent.
        UserService service;
        try {
            service = unnamed.ModuleManager.getModule(UserService.class);
        } catch (Exception e) {
            AppLog2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        UserInfo userInfo = service.getUserInfo();
        // A null UserInfo counts the same as an empty user id, so the user info is requested
        // before sending. If that lookup fails, the error goes through this request's error
        // handling and the request is never sent.
        if (TextUtils.isEmpty(userInfo == null ? null : userInfo.getUserId())) {
            service.requestUserInfo(new Response.Listener() {
                @Override
                public void onResponse(Object userInfo) {
                    onSuccess((UserInfo) userInfo);
                }

                public void onSuccess(UserInfo userInfo) {
                    requestData();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ContentRequest.this.onErrorResponse(error);
                }
            });
        } else {
            requestData();
        }
    }

    @Override
    public String buildPayload(boolean buildTrackLog) {
        try {
            // If building fails, the exception is printed and the previously stored text is
            // returned, which is null if nothing was built yet.
            responseText = loader.buildPayload(buildTrackLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseText;
    }

    public void deliverJsonResponse(JSONObject obj) {
        if (defaultSuccessListener != null) {
            TaskPoster.postAtFront(new Runnable() {
                @Override
                public void run() {
                    defaultSuccessListener.onResponse(obj);
                }
            });
        }

        if (parser != null) {
            // Conversion runs on the calling thread; only the delivery of its result is posted.
            final T cc = parser.convert(obj);
            if (successListener2 != null) {
                TaskPoster.postAtFront(new Runnable() {
                    @Override
                    public void run() {
                        successListener2.onResponse(cc);
                    }
                });
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is wrapped once, and the same wrapped instance goes inside one posted task to
        // the default listener first, then to the listener from setErrorListener.
        final VolleyError error1 = ErrorUtils.wrapError(error);
        TaskPoster.postAtFront(new Runnable() {
            @Override
            public void run() {
                if (defaultErrorListener != null) {
                    defaultErrorListener.onErrorResponse(error1);
                }

                if (errorListener2 != null) {
                    errorListener2.onErrorResponse(error1);
                }
            }
        });
    }

    @Override
    public void onResponse(Object res) {
        // The cast throws ClassCastException if the loader delivers anything other than a
        // JSONObject.
        deliverJsonResponse((JSONObject) res);
    }

    public final void cancel() {
        loader.cancelRequest();
    }
}
