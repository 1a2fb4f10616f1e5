/*
 * Sends requests to one endpoint through the BaseRequest builder. Both send methods resolve the
 * same decoded path with getHostCommerceNew and attach the caller's success and error listeners;
 * they differ only in the HTTP method code. getFunName supplies a decoded name to the base class.
 * The send methods return nothing, so results reach the caller only through the listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

public class ApiRequest3 extends BaseRequest {
    private final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequest3(Context context) {
        super(context);
    }

    /**
     * Overrides the base hook with a name decoded on every call; it is not cached.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void sendPost(Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Method code 1 is Volley's Request.Method.POST. The listeners are attached before
        // execute, so they are in place when the request is sent.
        requestBuilder().setUrl(url).setListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .self()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendGet(Response.Listener<JSONObject> successListener,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Method code 0 is Volley's Request.Method.GET; otherwise this chain matches sendPost,
        // with the same URL and listeners.
        requestBuilder().setUrl(url).setListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(0)
                .self()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
