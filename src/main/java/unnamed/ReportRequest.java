/*
 * Sends JSON requests through BaseRequest's builder to three endpoints. Each URL comes from
 * DeviceInfoHelper.generateSignature, using the current network operator, a decoded string and one
 * path constant. postData sends two values and ignores the outcome. fetchData sends no params, and
 * postJsonWithCallback sends two values; both hand the result to the caller's listeners. Every
 * request sets a retry count of 1 before execute.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequest extends BaseRequest {

    private static final String KEY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Path used only by fetchData.
     */
    private static final String FETCH_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Path used only by postJsonWithCallback.
     */
    private static final String ENDPOINT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Path used only by postData.
     */
    private static final String ENDPOINT_PATH_ALT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ReportRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public void postData(String firstValue, String secondValue) {
        long startTime = System.currentTimeMillis();
        // The URL is rebuilt on every call, so a change in network operator shows up in the next
        // request.
        String url = DeviceInfoHelper.generateSignature(DeviceInfoHelper.getNetworkOperator(), StringDecoder.decode(new byte[]{}, new byte[]{}), ENDPOINT_PATH_ALT);

        JSONObject params = new JSONObject();
        // On Android's JSONObject a null value removes the key, so a null argument leaves that
        // field out of the body rather than failing.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
        } catch (JSONException ignored) {
        }

        // The builder chain sets URL, body, listeners and retries, then starts the request with
        // execute.
        requestBuilder()
            .setUrl(url)
            .setParams(params)
            .setListener(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717410525271L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            })
            .setErrorListener(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717410525271L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            })
            .setRetryCount(1)
            .self()
            .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchData(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = DeviceInfoHelper.generateSignature(DeviceInfoHelper.getNetworkOperator(), StringDecoder.decode(new byte[]{}, new byte[]{}), FETCH_PATH);

        requestBuilder()
            .setUrl(url)
            .setParams(null)
            .setListener(successListener)
            .setErrorListener(errorListener)
            .setRetryCount(1)
            .self()
            .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postJsonWithCallback(String firstValue, String secondValue, final Response.Listener<JSONObject> successListener, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // Unlike postData, any Exception is caught here and its stack trace printed, and the
        // request still goes out with whichever keys were added.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Built after the body, which is harmless because the URL does not depend on the params.
        String url = DeviceInfoHelper.generateSignature(DeviceInfoHelper.getNetworkOperator(), StringDecoder.decode(new byte[]{}, new byte[]{}), ENDPOINT_PATH);

        // The caller's listeners receive the response or VolleyError directly; nothing is handled
        // here.
        requestBuilder()
            .setUrl(url)
            .setParams(jsonObject)
            .setListener(successListener)
            .setErrorListener(errorListener)
            .setRetryCount(1)
            .self()
            .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525272L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
