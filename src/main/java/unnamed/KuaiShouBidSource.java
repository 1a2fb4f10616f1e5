/*
 * Fetches a bid for one ad position and hands the outcome to a ResultCallback3 of Resp. requestBid
 * picks one of two transports from AdSettings2. The first is a JSON POST through Volley's disk
 * queue, whose reply sendBidRequest copies field by field into protobuf messages. The second is a
 * protobuf request built by requestBidRemote, whose reply reaches the callback unchanged. Both
 * transports report results later through listeners, mostly as onSuccess or onFail with a message.
 * Callers reach the shared object through getInstance, which defers to the nested SingletonHolder.
 */
package unnamed;

import com.android.volley.Response;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean.AdBids;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean.AdImpInfo;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean.KsOriginResponse;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean.Req;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean.Resp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The mContext used in requestBidRemote comes from BaseRequest, and getFunName and getHost
 * override methods of that supertype.
 */
public class KuaiShouBidSource extends BaseRequest {

    /**
     * Returns the object held by SingletonHolder, so every call through here gets the same
     * instance; the public constructor still lets other code create separate instances directly.
     */
    public static KuaiShouBidSource getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBidSource instance = KuaiShouBidSource.SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return instance;
    }

    /**
     * Passes SdkBootstrap.getApplication() to BaseRequest at construction, so the shared instance
     * captures whatever that call returns when SingletonHolder is first initialized.
     */
    public KuaiShouBidSource() {
        super(SdkBootstrap.getApplication());
    }

    /**
     * Routes by the bidding flag: when AdSettings2 reports bidding enabled, the JSON path runs
     * with the current config version, otherwise the protobuf path runs and extra is ignored. The
     * method returns before any result exists; the outcome arrives later through callback.
     */
    public final void requestBid(final String token, String posId, String extra, final ResultCallback3<Resp> callback) {
        long startTime = System.currentTimeMillis();
        if (AdSettings2.getInstance().isBiddingEnabled()) {
            sendBidRequest(token, posId, AdSettings2.getInstance().getConfigVersion(), extra, callback);
        } else {
            requestBidRemote(token, posId, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 发起竞价
     * @param configVersion 配置版本
     * @param extra 额外扩展
     */
    private final void sendBidRequest(final String token, final String posId, final String configVersion, final String extra, final ResultCallback3<Resp> callback) {
        long startTime = System.currentTimeMillis();
        // This value is passed below as the URL argument of the Volley request and is also
        // appended to the request and response logs.
        final String requestId = StringDecoder.decode(new byte[0], new byte[0]);
        try {
            // With org.json, put with a null value removes the key, so a null configVersion, extra
            // or token is left out of the body rather than sent as null.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), configVersion);
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), extra);
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), token);
            // The impression list always holds exactly one entry, at index 0: the position id
            // paired with the constant 1.
            JSONArray adImpat = new JSONArray();
            JSONObject impat = new JSONObject();
            impat.put(StringDecoder.decode(new byte[0], new byte[0]), posId);
            impat.put(StringDecoder.decode(new byte[0], new byte[0]), 1);
            adImpat.put(0, impat);
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), adImpat);
            Logger.verbose(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + requestId);
            Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + jsonObject.toString());
            Logger.verbose(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            // In Volley's JsonObjectRequest, method 1 is POST and the JSON object becomes the
            // request body; the two listeners run later when the queue finishes, not inside this
            // call.
            RequestQueues.getDiskQueue(SdkBootstrap.getApplication())
                .add(new com.android.volley.toolbox.JsonObjectRequest(1, requestId, jsonObject, response -> {
                    long callbackStartTime = System.currentTimeMillis();
                    // 回包
                    Logger.verbose(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                    Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + requestId);
                    Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + response.toString());
                    Logger.verbose(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                    try {
                        // Missing numeric fields fall back to -1 and missing strings to empty, so
                        // a reply without llsid still builds a Resp whose request id is "-1".
                        long result = response.optLong(StringDecoder.decode(new byte[0], new byte[0]), -1);
                        String errorMsg = response.optString(StringDecoder.decode(new byte[0], new byte[0]), "");
                        long llsid = response.optLong(StringDecoder.decode(new byte[0], new byte[0]), -1);

                        KsOriginResponse.Builder ksOriginBuilder = KsOriginResponse.newBuilder()
                            .setResult(result)
                            .setErrorMsg(errorMsg)
                            .setLlsid(llsid)
                            .setEgid(response.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                            .setCookie(response.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                            .setImpAdInfo(response.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                            .setExtra(response.optString(StringDecoder.decode(new byte[0], new byte[0]), ""));

                        // A missing or empty bids array leaves KsOriginResponse with no AdBids;
                        // entries that are not JSON objects are skipped, so fewer bids can be
                        // added than the array length.
                        JSONArray adBidsArr = response.optJSONArray(StringDecoder.decode(new byte[0], new byte[0]));
                        if (adBidsArr != null && adBidsArr.length() > 0) {
                            for (int i = 0; i < adBidsArr.length(); i++) {
                                JSONObject adBidsObj = adBidsArr.optJSONObject(i);
                                if (adBidsObj != null) {
                                    // For each bid, creativeId defaults to -1 while both ecpm
                                    // values default to 0, so an absent price reads as zero rather
                                    // than as a marker value.
                                    AdBids adBids = AdBids.newBuilder()
                                        .setCreativeId(adBidsObj.optLong(StringDecoder.decode(new byte[0], new byte[0]), -1))
                                        .setEcpm(adBidsObj.optLong(StringDecoder.decode(new byte[0], new byte[0]), 0))
                                        .setBidEcpm(adBidsObj.optLong(StringDecoder.decode(new byte[0], new byte[0]), 0))
                                        .setWinNoticeUrl(adBidsObj.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                                        .setLossNoticeUrl(adBidsObj.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))
                                        .build();
                                    ksOriginBuilder.addAdBids(adBids);
                                }
                            }
                        }
                        // The llsid number doubles as the Resp request id, turned into text by
                        // string concatenation.
                        callback.onSuccess(Resp.newBuilder()
                            .setRequestId(llsid + "")
                            .setKsOriginResponse(ksOriginBuilder.build())
                            .build());
                    } catch (Exception e) {
                        // Any exception in the block above, including one thrown from
                        // callback.onSuccess itself, is reported through onFail with its message,
                        // which may be null.
                        callback.onFail(e.getMessage());
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1717410525427L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }, error -> {
                    long callbackStartTime = System.currentTimeMillis();
                    // The error text starts as a fixed decoded string and is replaced by the
                    // Volley error's message only when an error object is given; that message may
                    // itself be null.
                    String errorMessage = StringDecoder.decode(new byte[0], new byte[0]);
                    if (error != null) {
                        errorMessage = error.getMessage();
                    }
                    // 错误
                    Logger.verbose(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                    Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + requestId);
                    Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + errorMessage);
                    Logger.verbose(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                    callback.onFail(errorMessage);
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1717410525427L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }));
        } catch (Exception e) {
            // Failures while building the body or queuing the request reach onFail synchronously,
            // on the caller's thread, before sendBidRequest returns.
            callback.onFail(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[0], new byte[0]);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String host = DeviceInfoHelper.getAppVersion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return host;
    }

    /**
     * The JVM initializes this holder, and so builds INSTANCE, only when the holder is first used,
     * which happens through getInstance; the private constructor keeps the holder itself from
     * being instantiated.
     */
    public static class SingletonHolder {
        private static final KuaiShouBidSource INSTANCE = new KuaiShouBidSource();

        public static KuaiShouBidSource getInstance() {
            long startTime = System.currentTimeMillis();
            KuaiShouBidSource instance = SingletonHolder.INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return instance;
        }

        private SingletonHolder() {
        }
    }

    /**
     * Sends a protobuf Req carrying the token passed through TokenEncoder and one impression for
     * posId, to a URL from DeviceInfoHelper.generateSignature, with a retry count of 1. posId must
     * parse as a long: Long.parseLong throws for null or for text such as "abc" before anything is
     * sent, and that exception goes to the caller, not to the callback.
     */
    private void requestBidRemote(final String sdkToken, final String posId, final ResultCallback3<Resp> callback) {
        long startTime = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.<Resp>builder(mContext, Resp.getDefaultInstance())
            .setResponseMessage(Req.newBuilder()
                .setSdkToken(TokenEncoder.encode(sdkToken))
                .addAdImpInfo(AdImpInfo.newBuilder().setPosId(Long.parseLong(posId)).build())
                .build())
            .setUrl(DeviceInfoHelper.generateSignature(DeviceInfoHelper.getAppVersion(), StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0])))
            .setRetryCount(1)
            .setListener((Response.Listener<Resp>) response -> {
                long callbackStartTime = System.currentTimeMillis();
                // The reply is rendered as JSON only when logging is on, so the formatting cost is
                // skipped otherwise; the Resp is then handed to the callback unchanged.
                if (Logger.isEnabled()) {
                    Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + new JsonFormat().printToString(response));
                }
                callback.onSuccess(response);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1717410525427L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            })
            .setErrorListener(e -> {
                long callbackStartTime = System.currentTimeMillis();
                // Only the error's message reaches the callback, and it may be null; the error
                // object itself is not passed on.
                callback.onFail(e.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1717410525427L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            })
            .self()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

}
