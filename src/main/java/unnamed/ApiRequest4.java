/*
 * Sends a POST request with an empty JSON object as body through ApiRequestHelper, handing the
 * caller's Volley success and error listeners straight to it. The two overrides give BaseRequest
 * its string values: getHost returns the device's network operator from DeviceInfoHelper, and
 * getFunName returns a fixed decoded string. sendRequest resolves its URL with the inherited
 * getUrl before it builds the request.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiRequest4 extends BaseRequest {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequest4(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525274L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String host = DeviceInfoHelper.getNetworkOperator();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525274L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    public void sendRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // getUrl runs before the try block, so an exception thrown here reaches the caller instead
        // of the error listener.
        String requestUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();

            // The retry policy has a 30000 ms initial timeout, one retry and a backoff multiplier
            // of 1.0; Volley adds timeout times multiplier to the timeout on each retry, so the
            // single retry waits 60000 ms.
            ApiRequestHelper request = ApiRequestHelper.newBuilder(SdkBootstrap.getApplication())
                    .setUrl(requestUrl)
                    .setBody(jsonObject)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F))
                    .build();
            request.send();
        } catch (Exception e) {
            // A failure while building or sending is wrapped in a VolleyError and given to the
            // error listener, so the caller learns of it the same way as a network error; with a
            // null listener it is only logged.
            Logger.logException(TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717410525274L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
