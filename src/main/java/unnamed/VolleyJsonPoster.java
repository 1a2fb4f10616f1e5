/*
 * Volley-based BaseRequest that posts JSON to a URL built by the inherited getUrl, with the host
 * taken from DeviceInfoHelper. Each post method wraps its input in a new JSONObject under fixed
 * field names, builds a POST through ApiRequestHelper on the application context from
 * SdkBootstrap, and sends it. The result reaches the supplied Volley listeners asynchronously.
 * Only a failure to build the body is reported synchronously.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class VolleyJsonPoster extends BaseRequest {

    public VolleyJsonPoster(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        // Decoded anew on every call rather than stored in a field.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long start = System.currentTimeMillis();
        // Read on every call, so the value reflects whatever DeviceInfoHelper returns at that
        // moment.
        String host = DeviceInfoHelper.getNetworkOperator();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * The body holds exactly two fields, key and value, under fixed names. The method returns as
     * soon as the request is queued.
     */
    public void postJsonPair(String key, String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // The timeout is 15 * 1000 = 15,000 ms per attempt, with Volley's default retry count
            // and backoff multiplier.
            ApiRequestHelper.newBuilder(SdkBootstrap.getApplication())
                    .setUrl(url)
                    .setBody(json)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                    .build()
                    .send();
        } catch (JSONException e) {
            // Reached only when building the body fails: nothing is sent, the error is delivered
            // on the caller's thread wrapped in a VolleyError, and it is dropped if errorListener
            // is null.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The argument is stored as one string field, not parsed, so the payload carries it as an
     * escaped string: passing {"a":1} sends an object whose single field holds the text
     * "{\"a\":1}".
     */
    public void postJson(String json, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            ApiRequestHelper.newBuilder(SdkBootstrap.getApplication())
                    .setUrl(url)
                    .setBody(jsonObject)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(15 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                    .build()
                    .send();
        } catch (JSONException e) {
            // Same handling as postJsonPair: no request is sent and the failure goes straight to
            // errorListener when one is given.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410525109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
