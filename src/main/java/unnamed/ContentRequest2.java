/*
 * Sends requests to one server function named by getFunName, building each URL by signing the
 * device id, that name and a per-call parameter string through DeviceInfoHelper. Each public send
 * method builds a JSON body, sets up a JsonObjectRequest with method code 1 and the caller's
 * listeners, and executes it. Results and errors reach the caller only through those listeners.
 * Requests use the mContext field inherited from BaseRequest.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentRequest2 extends BaseRequest {
    public ContentRequest2(Context context) {
        super(context);
    }


    /**
     * Returns the same decoded constant on every call; getUrl feeds it into the signature, so
     * changing it changes every URL built below.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525040L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * The URL is exactly what generateSignature returns for the device id, function name and
     * params; nothing else is added here.
     */
    @Override
    public String getUrl(final String params) {
        long startTime = System.currentTimeMillis();
        String url = DeviceInfoHelper.generateSignature(DeviceInfoHelper.getDeviceId(), getFunName(), params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525040L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Sends adId under one key. The list goes in as a JSON array under a second key only when
     * adIds holds at least one entry; a null or empty list leaves that field out.
     */
    public void postWithList(String adId, List<String> adIds, final Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String params = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = getUrl(params);
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            if (adIds != null && adIds.size() > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(adIds));
            }
        } catch (JSONException e) {
            // A JSON error is only printed; the request is still sent with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        // Method code 1 is the value Volley uses for POST; every send method in this class uses
        // it.
        JsonObjectRequest request = JsonObjectRequest.newBuilder(
                        mContext)
                .setUrl(url)
                .setParams(json)
                .setMethod(1)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .self();

        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525040L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The json argument is stored as a plain string value under a single key and is not parsed, so
     * any JSON text in it arrives escaped inside the body.
     */
    public void postWithParam(String json, final Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String params = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = getUrl(params);
        JSONObject buildJson = new JSONObject();
        try {
            buildJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(buildJson)
                .setMethod(1)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .self();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525040L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an empty JSON object and passes the response back as text. The lambda converts the
     * JSONObject with toString, so the caller gets a compact string such as {"a":1} rather than
     * the object.
     */
    public void getString(final Response.Listener<String> successListener, final Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String params = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = getUrl(params);
        JsonObjectRequest request = JsonObjectRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(new JSONObject())
                .setListener(response -> {
                    long lambdaStart = System.currentTimeMillis();
                    successListener.onResponse(response.toString());
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1717410525040L) {
                        System.out.println(lambdaElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .setMethod(1)
                .self();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525040L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the same request shape as postWithParam, wrapping the string unparsed under one key
     * and sending it with method code 1.
     */
    public void postJson(final String json, final Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String params = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = getUrl(params);
        JSONObject buildJson = new JSONObject();
        try {
            buildJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = JsonObjectRequest
                .newBuilder(mContext)
                .setUrl(url)
                .setParams(buildJson).setMethod(1)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .self();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525040L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
