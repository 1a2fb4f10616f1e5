/*
 * Sends small JSON requests to fixed endpoint paths. Each method builds the URL from one path
 * constant through getUrl, fills a body from its arguments, and hands the body and both listeners
 * to a JsonObjectRequest that it runs at once. All seven request methods pass method code 1, which
 * is the value of Volley's Request.Method.POST. Results arrive only through the caller's
 * Response.Listener or Response.ErrorListener, since none of the methods returns anything. The
 * host and function name are supplied to the base class by the two overrides.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class EndpointPostClient extends BaseRequest {

    /**
     * Path constants, one per request method, each passed to getUrl when that method runs.
     */
    private static final String pathOptionalValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathExtendedPost = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathOptionalSingle = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathOptionalKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathIntValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathEmptyBody = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathSingleValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    public EndpointPostClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // Returns a constant name that is decoded again on each call rather than cached.
        String tempVar = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        // Prints the elapsed milliseconds only above the fixed threshold; each method here repeats
        // the same check.
        if (endTime - startTime > 1717410525275L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host value is whatever DeviceInfoHelper.getNetworkOperator returns at the moment of
        // the call.
        String tempVar = DeviceInfoHelper.getNetworkOperator();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525275L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tempVar;
    }

    /**
     * Sends type, clickNum and showNum every time, and pid and offerId only when non-empty. A null
     * or empty string for either of those omits its key rather than sending an empty value. For
     * example, pid "a" with offerId "" gives a body of four fields.
     */
    public void postExtended(String pid, String type, int clickNum, int showNum, String offerId, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getUrl(pathExtendedPost);
        JSONObject postData = new JSONObject();
        try {
            if (!TextUtils.isEmpty(pid)) {
                postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pid);
            }
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clickNum);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showNum);
            if(!TextUtils.isEmpty(offerId)) {
                postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), offerId);
            }
        } catch (JSONException ignored) {
        }
        // A JSONException from any put is swallowed, so the request still goes out with whatever
        // fields were added before it.
        final int reqType = 1;
        // The builder takes the URL, body, both listeners and method before self() returns the
        // request, and execute() follows at once, so each call sends exactly one request.
        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(postData)
                .setListener(callback)
                .setErrorListener(errorListener)
                .setMethod(reqType)
                .self();
        request.execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525275L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike postExtended, a null or empty pid passes null to setParams instead of an empty
     * object.
     */
    public void postOptionalValue(String pid, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getUrl(pathOptionalValue);
        JSONObject postData = null;
        if (!TextUtils.isEmpty(pid)) {
            postData = new JSONObject();
            try {
                postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pid);
            } catch (JSONException ignored) {
            }
        }
        final int reqType = 1;
        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(postData)
                .setListener(callback)
                .setErrorListener(errorListener)
                .setMethod(reqType)
                .self();
        request.execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525275L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an empty JSON object on every call, which differs from postOptionalValue, where an
     * empty pid leads to null being passed instead.
     */
    public void postEmpty(Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getUrl(pathEmptyBody);
        JSONObject postData = new JSONObject();
        final int reqType = 1;
        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(postData)
                .setListener(callback)
                .setErrorListener(errorListener)
                .setMethod(reqType)
                .self();
        request.execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525275L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends type and clickNum as given, plus a fourth field fixed at 1, and adds pid only when it
     * is non-empty. So a null pid with clickNum 3 yields three fields: the type, 3 and 1.
     */
    public void postWithIntValue(String pid, String type, int clickNum, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getUrl(pathIntValue);
        JSONObject postData = new JSONObject();
        try {
            if (!TextUtils.isEmpty(pid)) {
                postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pid);
            }
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clickNum);
            // This value is constant and is not taken from any argument.
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException ignored) {
        }
        final int reqType = 1;
        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(postData)
                .setListener(callback)
                .setErrorListener(errorListener)
                .setMethod(reqType)
                .self();
        request.execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525275L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The type is put without an emptiness check, unlike postOptionalSingle.
     */
    public void postSingleValue(String type, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getUrl(pathSingleValue);
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        } catch (JSONException ignored) {
        }
        final int reqType = 1;
        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(postData)
                .setListener(callback)
                .setErrorListener(errorListener)
                .setMethod(reqType)
                .self();
        request.execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525275L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same single-field body as postSingleValue but sent to its own path, and a null or empty type
     * passes a null body to setParams.
     */
    public void postOptionalSingle(String type, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getUrl(pathOptionalSingle);
        JSONObject postData = null;
        if (!TextUtils.isEmpty(type)) {
            postData = new JSONObject();
            try {
                postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            } catch (JSONException ignored) {
            }
        }
        final int reqType = 1;
        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(postData)
                .setListener(callback)
                .setErrorListener(errorListener)
                .setMethod(reqType)
                .self();
        request.execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525275L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty offerId still sends an empty object rather than null, the opposite choice
     * from postOptionalValue.
     */
    public void postOptionalKey(String offerId, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final String url = getUrl(pathOptionalKey);
        JSONObject postData = new JSONObject();
        try {
            if (!TextUtils.isEmpty(offerId)) {
                postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), offerId);
            }
        } catch (JSONException ignored) {
        }
        final int reqType = 1;
        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(postData)
                .setListener(callback)
                .setErrorListener(errorListener)
                .setMethod(reqType)
                .self();
        request.execute();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410525275L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
