/*
 * Builds signed request URLs and sends two kinds of JSON report through a builder-made
 * JsonObjectRequest on top of BaseRequest. getUrl feeds resolveFunName, getFunName and a
 * caller-given function name into DeviceInfoHelper.generateSignature, and both report methods call
 * it before building their request. sendStatusReport and sendReport each assemble a two-field JSON
 * body, call execute and return without exposing the response or error to their callers. Besides
 * the inherited mContext passed to the builder, the only outside state read is the SdkConfig2
 * module consulted in resolveFunName.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlJsonRequester extends BaseRequest {
    public UrlJsonRequester(Context context) {
        super(context);
    }

    // Picks one of two values depending on the module's configured setting
    private String resolveFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The branch depends on whether SdkConfig2 reports a timeout of exactly 0. Any other
        // value, negative included, takes the second result, and the config is read again on every
        // call.
        if (ModuleManager.getModule(SdkConfig2.class).getTimeoutMillis() == 0) {
            String result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1717410525101L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
        String result2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1717410525101L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result2;
    }

    @Override
    public String getFunName() {
        // Returns a fixed decoded string, the same on every call, which getUrl passes as the
        // second argument to generateSignature.
        long currentTimeMillis = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717410525101L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }


    @Override
    public String getUrl(String functionName) {
        long currentTimeMillis = System.currentTimeMillis();
        // Argument order matters to generateSignature: the resolveFunName choice comes first, then
        // getFunName, then the caller's functionName. The signature result is what gets returned
        // as the URL.
        String generateSignature = DeviceInfoHelper.generateSignature(resolveFunName(), getFunName(), functionName);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717410525101L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return generateSignature;
    }

    public void sendStatusReport(String url, int status) {
        long currentTimeMillis = System.currentTimeMillis();
        // If put throws a JSONException, it is printed and the method carries on, sending the body
        // with whichever fields were added before the failure.
        JSONObject jSONObject = new JSONObject();
        try {
            // The first field carries the text that PerfLogger.statusText gives for status, and
            // the second holds the url argument unchanged.
            jSONObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), PerfLogger.statusText(status));
            jSONObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String funName = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The cast on self() requires the builder from JsonObjectRequest.newBuilder to yield a
        // JsonObjectRequest. Method code 1 is set together with the signed URL and the JSON body.
        JsonObjectRequest build = (JsonObjectRequest) JsonObjectRequest.newBuilder(mContext)
                .setUrl(funName)
                .setParams(jSONObject)
                .setMethod(1)
                .setListener(new Response.Listener() {
                    public void handleResponse(JSONObject jSONObject) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1717410525101L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(Object obj) {
                        long currentTimeMillis = System.currentTimeMillis();
                        handleResponse((JSONObject) obj);
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1717410525101L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override 
                    public void onErrorResponse(VolleyError volleyError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1717410525101L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .self();
        // Nothing is sent until execute is called on the built request.
        build.execute();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717410525101L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void sendReport(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            // The body has the same shape as in sendStatusReport, but the first field holds the
            // fixed integer 2 instead of a status text.
            jSONObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 2);
            jSONObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL is signed through getUrl in the same way as in sendStatusReport.
        String funName = getUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JsonObjectRequest build = (JsonObjectRequest) JsonObjectRequest.newBuilder(mContext)
                .setUrl(funName)
                .setParams(jSONObject)
                .setMethod(1)
                .setListener(new Response.Listener() {
                    public void handleResponse(JSONObject jSONObject) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1717410525101L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(Object obj) {
                        long currentTimeMillis = System.currentTimeMillis();
                        handleResponse((JSONObject) obj);
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1717410525101L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override 
                    public void onErrorResponse(VolleyError volleyError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1717410525101L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .self();
        // The request is only sent once execute runs on it.
        build.execute();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717410525101L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
