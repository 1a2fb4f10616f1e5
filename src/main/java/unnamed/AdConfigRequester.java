/*
 * Builds and sends POST requests to ad-configuration endpoints. Each URL comes from getNewUrl,
 * with a path chosen by whether the app config is in test mode. The JSON calls (postEvent,
 * requestPlainConfig, requestDefaultConfig, postOperationStats) share one retry setup.
 * requestAdConfig instead sends a protobuf request and maps the protobuf reply to a
 * PositionConfigBean before calling the listener. Results reach callers only through the Volley
 * listeners passed in, and requestAdConfig also records labels and versions in
 * SynchronizedValueSet, so repeat requests are flagged differently from first ones.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * getFunName and getNewUrl override BaseRequest, and every request method here builds its URL
 * through getNewUrl.
 */
public class AdConfigRequester extends BaseRequest {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigRequester(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524785L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getNewUrl(String endPath) {
        long start = System.currentTimeMillis();
        // The URL is generated from the app version, getFunName's value and endPath, and
        // getFunName is called on each build, so changing its value changes every URL this class
        // produces.
        String newUr = DeviceInfoHelper.generateSignature(DeviceInfoHelper.getAppVersion(), getFunName(), endPath);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524785L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newUr;
    }

    /**
     * Exceptions thrown while filling the JSON body or sending are caught and handed to
     * errorListener as a VolleyError, so errorListener must be non-null and callers see local
     * failures on the same path as network errors.
     */
    public void postEvent(String event, String extra, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = SdkBootstrap.getAppConfig().isTestMode() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkDescriber.describeNetwork(SdkBootstrap.getApplication()));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UsageCounter.getInstance().getPrimaryCount());
            // The preset strategy id is sent only when the helper has one for this event;
            // otherwise the body simply lacks that key and only a debug log line is written.
            if (PresetStrategyHelper.hasPresetStrategy(event)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PresetStrategyHelper.getPresetStrategyId(event));
            } else {
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + event, StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AdVersionRegistry.VersionInfo version = AdVersionRegistry.loadChannel(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing channel version or a code below 220 leaves the flag out, so code 219 sends
            // nothing and code 220 sends true.
            if (version != null && version.code >= 220) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            // Volley's DefaultRetryPolicy with multiplier 1 adds the current timeout to itself on
            // each retry, so the attempts wait 15, 30, 60 and 120 seconds across the initial try
            // and three retries.
            JsonPostRequest.newBuilder(SdkBootstrap.getApplication()).setUrl(url).setBody(json).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f)).build().send();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524785L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike postEvent there is no try/catch here, so an exception while building the request
     * reaches the caller instead of errorListener.
     */
    public void requestAdConfig(PageConfig pageConfig, Response.Listener<PositionConfigBean> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = SdkBootstrap.getAppConfig().isTestMode() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Label, description and network description are passed through TokenEncoder before being
        // set, and real-time bidding is always marked true.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder().setPosition(TokenEncoder.encode(pageConfig.getLabel())).setSessionId(TokenEncoder.encode(pageConfig.getDescription())).setRealtimeBid(true).setNetworkType(TokenEncoder.encode(NetworkDescriber.describeNetwork(SdkBootstrap.getApplication()))).setOperationCount((int) UsageCounter.getInstance().getPrimaryCount()).setRealTimeBidType(pageConfig.getMode());
        if (PresetStrategyHelper.hasPresetStrategy(pageConfig.getLabel())) {
            builder.setPreStgId(TokenEncoder.encode(PresetStrategyHelper.getPresetStrategyId(pageConfig.getLabel())));
        } else {
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}) + pageConfig.getLabel(), StringDecoder.decode(new byte[]{}, new byte[]{}) + pageConfig.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        AdVersionRegistry.VersionInfo version = AdVersionRegistry.loadChannel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (version != null && version.code >= 220) {
            builder.setBidSupport(true);
        }
        // Zero or negative index values leave the strategy type unset, so the protobuf default is
        // sent.
        if (pageConfig.getIndex() > 0) {
            builder.setStgType(pageConfig.getIndex());
        }

        // Null weight or pages leave the cache price and max-bid map unset rather than failing.
        if (pageConfig.getWeight() != null) {
            builder.setCachePrice(pageConfig.getWeight());
        }

        if (pageConfig.getPages() != null) {
            builder.putAllMaxBidEcpmMap(pageConfig.getPages());
        }

        // Custom tags are copied only while FLAG_2 reports ready, so an unready state sends an
        // empty tag map.
        if (AdRequestManager2.FLAG_2.isAdReady()) {
            builder.putAllCustomTagMap(AdRequestManager2.FLAG_2.getAdInfoMap());
        }

        if (pageConfig.getVersion() > 0) {
            // The membership check runs before the add, so the first request carrying version 3
            // sends 1 and every later one with version 3 sends 0.
            boolean firstLaunched = !SynchronizedValueSet.containsInt(pageConfig.getVersion());
            builder.setFirstAdPositionType(firstLaunched ? 1 : 0);
            SynchronizedValueSet.addInt(pageConfig.getVersion());
        }
        builder.setFirstSessionId(TokenEncoder.encode(PresetStrategyHelper.getFirstSessionId()));
        // Labels follow the same first-seen rule: check, then record, so only the first request
        // for a label gets firstAdPosId 1.
        boolean positionFirstSessionId = !SynchronizedValueSet.containsString(pageConfig.getLabel());
        if (positionFirstSessionId) {
            SynchronizedValueSet.addString(pageConfig.getLabel());
        }
        builder.setFirstAdPosId(positionFirstSessionId ? 1 : 0);

        // retryPolicy stays null unless ads are enabled for this label, and that null is what
        // reaches the request builder.
        ReportingRetryPolicy retryPolicy = null;
        if (AdPolicyManager.getInstance().isAdEnabled(pageConfig.getLabel())) {
            ConfigResponse adConfig = PresetStrategyHelper.getAdConfig();
            // The timeout defaults to 5000 ms and is replaced only by a positive preset timeout;
            // with zero retries, a preset of 3000 gives a single 3-second attempt.
            int timeout = 5000;
            if (adConfig != null && adConfig.presetStrategyTimeout > 0) {
                timeout = adConfig.presetStrategyTimeout;
            }
            retryPolicy = new ReportingRetryPolicy(timeout, 0, 1f);
        }

        // The AdConfigResp default instance is given as the reply type, and the built request is
        // passed through setResponseMessage; a null listener skips the mapping entirely.
        ProtobufRequest.builder(SdkBootstrap.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance()).setResponseMessage(builder.build()).setUrl(url).setMethod(Request.Method.POST).setRetryPolicy(retryPolicy).setListener((response) -> {
            long start1 = System.currentTimeMillis();
            if (listener != null) {
                listener.onResponse(ConfigMapper.toPositionConfigBean((AdConfigProto.AdConfigResp) response));
            }
            long cost1 = System.currentTimeMillis() - start1;
            if (cost1 > 1717410524786L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(errorListener).self().execute();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524786L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an empty JSON body with the same retry setup as postEvent, without catching
     * exceptions.
     */
    public void requestPlainConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = SdkBootstrap.getAppConfig().isTestMode() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = new JSONObject();
        JsonPostRequest.newBuilder(SdkBootstrap.getApplication()).setUrl(url).setBody(json).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f)).build().send();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524785L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identical to requestPlainConfig except for the endpoint path that the decoded strings
     * select.
     */
    public void requestDefaultConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = SdkBootstrap.getAppConfig().isTestMode() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = new JSONObject();
        JsonPostRequest.newBuilder(SdkBootstrap.getApplication()).setUrl(url).setBody(json).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f)).build().send();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524785L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postOperationStats(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = SdkBootstrap.getAppConfig().isTestMode() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject json = new JSONObject();
        // When FLAG_2 is ready it writes its own fields into the body first, and the count is
        // added afterwards, so a key written by both ends up with the count.
        if (AdRequestManager2.FLAG_2.isAdReady()) {
            AdRequestManager2.FLAG_2.reportJson(json);
        }

        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UsageCounter.getInstance().getPrimaryCount());
            // setMethod(1) is Volley's Request.Method.POST value, so this matches the other JSON
            // calls.
            JsonPostRequest.newBuilder(SdkBootstrap.getApplication()).setUrl(url).setBody(json).setSuccessListener(listener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1f)).build().send();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717410524786L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
