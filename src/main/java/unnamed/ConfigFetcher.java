/*
 * Requests the SDK's global configuration from the server, in either protobuf or JSON form, as
 * POSTs built with Volley types. Each fetch first signs its endpoint by passing the app version,
 * the name from getFunName and a decoded path to DeviceInfoHelper.generateSignature. It then fills
 * the body with the supported group packages and the primary usage count, adding ad tag data only
 * when AdRequestManager2.FLAG_2 reports ready. Results and failures reach the caller only through
 * the listeners passed to each fetch.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFetcher extends BaseRequest {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigFetcher(Context context) {
        super(context);
    }

    /**
     * The returned name is one of the three inputs to the signature built in getNewUrl, so
     * changing it changes every URL this class requests.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Delegates entirely to DeviceInfoHelper.generateSignature with the app version, the function
     * name and the given url. Whatever string comes back is used unchanged as the request URL.
     */
    @Override
    public String getNewUrl(String url) {
        long startTime = System.currentTimeMillis();
        String signedUrl = DeviceInfoHelper.generateSignature(DeviceInfoHelper.getAppVersion(), getFunName(), url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signedUrl;
    }

    public void fetchGlobalConfigPb(final Response.Listener<ConfigResponse> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String newUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The usage count is narrowed from long to int because the protobuf field takes an int.
        final GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) UsageCounter.getInstance().getPrimaryCount())
                .setSupportGroupPackages(SdkBootstrap.getAppConfig().getSupportGroupPackages());
        // The custom tag map is merged into the request only while FLAG_2 is ready; otherwise the
        // field stays empty.
        if (AdRequestManager2.FLAG_2.isAdReady()) {
            builder.putAllCustomTagMap(AdRequestManager2.FLAG_2.getAdInfoMap());
        }
        // Method 1 matches Volley's Request.Method.POST. With DefaultRetryPolicy(10000, 1, 1.0f),
        // the first attempt gets 10 s and Volley grows the timeout by timeout times multiplier
        // before its single retry, so the retry gets 10000 + 10000 × 1.0 = 20 s.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.builder(SdkBootstrap.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setResponseMessage(builder.build())
                .setUrl(newUrl)
                .setMethod(1)
                .setListener(new Response.Listener<GlobalConfigBeanPb.Resp>() {
                    @Override
                    public void onResponse(GlobalConfigBeanPb.Resp resp) {
                        long callbackStart = System.currentTimeMillis();
                        // A null listener is allowed: the response is then discarded. Otherwise
                        // the raw Resp is converted by ConfigMapper.toAppConfig before delivery,
                        // while errors go straight to errorListener.
                        if (listener != null) {
                            listener.onResponse(ConfigMapper.toAppConfig(resp));
                        }
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1717410524783L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(errorListener)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))
                .self();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchGlobalConfigJson(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String newUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = null;
        try {
            body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getAppConfig().getSupportGroupPackages());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UsageCounter.getInstance().getPrimaryCount());
            // FLAG_2 receives the body only when it is ready, mirroring the tag-map step in the
            // protobuf fetch.
            if (AdRequestManager2.FLAG_2.isAdReady()) {
                AdRequestManager2.FLAG_2.reportJson(body);
            }
        } catch (JSONException e) {
        }
        // Unlike the protobuf path, the listener receives the raw JSONObject with no mapping step,
        // and it uses the same POST method and retry timing.
        JsonObjectRequest request = JsonObjectRequest.newBuilder(SdkBootstrap.getApplication())
                .setUrl(newUrl)
                .setParams(body)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))
                .self();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410524783L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
