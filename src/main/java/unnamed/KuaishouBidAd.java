/*
 * Runs a server-side bid for one ad slot and reports its outcome. requestBid gets a bid token from
 * the KsAdSDK load manager, using a scene built by buildScene, and sends it through
 * KuaiShouBidSource. A winning first bid is rebuilt with its eCPM, serialized to JSON in
 * bidResponse and handed to setBidParams together with its price and notice URLs. Later buildScene
 * calls attach that JSON to the scene. Failures go through reportAsync to the main thread, where
 * doReport logs once and fires onLoseNotify. onWinNotify and onLoseNotify fill placeholders in the
 * notice URLs and send them with ApiRequest2, whose listeners only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AdLoader for Kuaishou bidding platform.
 */
public abstract class KuaishouBidAd extends CachedAdLoader {

    // Serialized bid response handed to the scene builder.
    public String bidResponse;

    /**
     * Adds no state of its own; every argument is passed straight to CachedAdLoader.
     */
    public KuaishouBidAd(Context context,
                         AdBase adBase,
                         PositionConfigBean.PositionConfigItem adItemConfig,
                         AdEventListener2 adEventListener,
                         ConfigState configState,
                         String logTag) {
        super(context, adBase, adItemConfig, adEventListener, configState, logTag);
    }

    /**
     * Copies app, advertiser and description fields from the SDK's AdInfo into adInfoSink. A null
     * AdInfo or a null adBaseInfo leaves the sink untouched.
     */
    @Override
    public void applyAdInfo() {
        long a = System.currentTimeMillis();
        try {
            AdInfo adInfo;
            try {
                // The cast sits in its own try, so a ClassCastException, or any throwable from
                // getAdInfoObject, is logged and ends the method before anything is copied.
                adInfo = (AdInfo) getAdInfoObject();
            } catch (Throwable e) {
                e.printStackTrace();
                Logger.error(null,
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
            if (adInfo != null) {
                AdInfo.AdBaseInfo baseInfo = adInfo.adBaseInfo;
                if (baseInfo != null) {
                    // Corporation and package name are copied only when appName is present. With
                    // an empty appName, for example "" with a productName of "Foo", the app name
                    // becomes "Foo" and the other two are not set.
                    if (!TextUtils.isEmpty(baseInfo.appName)) {
                        adInfoSink.setAppName(adInfo.adBaseInfo.appName);
                        adInfoSink.setCorporation(adInfo.adBaseInfo.corporationName);
                        adInfoSink.setPackageName(adInfo.adBaseInfo.appPackageName);
                    } else {
                        adInfoSink.setAppName(adInfo.adBaseInfo.productName);
                    }
                    // The description is copied on both branches whenever adBaseInfo is non-null.
                    adInfoSink.setDescription(adInfo.adBaseInfo.adDescription);
                }
            }
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Readiness is only whatever isAdReady reports. This method adds no checks of its own.
     */
    @Override
    public boolean isReady() {
        long a = System.currentTimeMillis();
        try {
            return isAdReady();
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A bid is sent only when isAdReady is true. Otherwise onBidReady is called at once and no
     * network request is made.
     */
    @Override
    public void requestBid() {
        long a = System.currentTimeMillis();
        try {
            if (isAdReady()) {
                // buildBidToken returns null when the SDK load manager is missing. In that case,
                // or with an empty token, the code reports 504 and returns before any bid is sent.
                String bidToken = buildBidToken();
                if (TextUtils.isEmpty(bidToken)) {
                    reportAsync(String.valueOf(504),
                            StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }

                // The callback reports exactly one outcome per response. onFail maps to code 510,
                // and onSuccess either records a win or reports a failure from handleResponse.
                KuaiShouBidSource.getInstance().requestBid(bidToken, placementId, slotId,
                        new ResultCallback3<KuaiShouS2SBiddingBean.Resp>() {
                    @Override
                    public void onSuccess(KuaiShouS2SBiddingBean.Resp resp) {
                        long a = System.currentTimeMillis();
                        try {
                            handleResponse(resp);
                        } finally {
                            long b = System.currentTimeMillis();
                            if (b - a > 1717410525418L) {
                                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        long a = System.currentTimeMillis();
                        try {
                            // The bid source's own failure text is passed on unchanged as the
                            // message.
                            notifyBidFailure(KuaishouBidAd.this, String.valueOf(510),
                                    s);
                        } finally {
                            long b = System.currentTimeMillis();
                            if (b - a > 1717410525418L) {
                                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                        long a = System.currentTimeMillis();
                        try {
                            // code and msg start as the raw result and error text. They are
                            // reported as they are unless the win path returns early or replaces
                            // them.
                            KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                            String code = String.valueOf(ksOriginResponse.getResult());
                            String msg = ksOriginResponse.getErrorMsg();
                            // 判定竞价申请结果
                            List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                            // A win needs a result of 1 and at least one entry in adBids. Only the
                            // first entry is used, and any later entries are ignored.
                            if (ksOriginResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                                KuaiShouS2SBiddingBean.AdBids item = adBidsList.get(0);
                                if (!TextUtils.isEmpty(String.valueOf(item.getBidEcpm()))) {
                                    String winUrl = item.getWinNoticeUrl();
                                    // The price comes from getEcpm, not getBidEcpm. That value is
                                    // written back as bidEcpm and also substituted into the win
                                    // URL's placeholder.
                                    long newECPM = item.getEcpm();
                                    if (!TextUtils.isEmpty(winUrl)) {
                                        winUrl = winUrl.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(newECPM));
                                    }
                                    try {
                                        // Protobuf messages are immutable, so the response is
                                        // rebuilt with adBids[0] replaced. The serialized JSON
                                        // then carries the updated price and win URL.
                                        ksOriginResponse =
                                                ksOriginResponse.toBuilder()
                                                        .setAdBids(
                                                                0,
                                                                ksOriginResponse.getAdBids(0).toBuilder()
                                                                        .setBidEcpm(newECPM)
                                                                        .setWinNoticeUrl(winUrl)
                                                                        .build()
                                                        ).build();

                                        // Stored on the instance so that buildScene can attach it
                                        // to the scene later. It stays set until another win
                                        // overwrites it.
                                        bidResponse = new JsonFormat().printToString(ksOriginResponse);
                                        // Divides the integer eCPM by 100. For example, an eCPM of
                                        // 1234 becomes a bid price of 12.34.
                                        Double bidPrice = item.getEcpm() / 100d;
                                        notifyBidWin(KuaishouBidAd.this,
                                                bidResponse,
                                                bidPrice,
                                                winUrl,
                                                item.getLossNoticeUrl());

                                        // The early return skips the failure report below, so a
                                        // win never also reports a loss.
                                        return;
                                    } catch (Exception e) {
                                        code = String.valueOf(512);
                                        msg = StringCipher.decrypt(new byte[]{}, new byte[]{});
                                    }
                                }
                            }
                            if (TextUtils.isEmpty(code)) {
                                code = String.valueOf(512);
                            }
                            // An empty error message is replaced with fixed text, so every failure
                            // report carries some message.
                            if (TextUtils.isEmpty(msg)) {
                                msg = StringCipher.decrypt(new byte[]{}, new byte[]{});
                            }
                            // Reached when the result is not 1, when adBids is empty, or when
                            // rebuilding failed.
                            notifyBidFailure(KuaishouBidAd.this, code, msg);
                        } finally {
                            long b = System.currentTimeMillis();
                            if (b - a > 1717410525418L) {
                                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            } else {
                onBidReady();
            }
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends the win notice only when a winNoticeUrl was set. The first placeholder becomes
     * getBidPrice() and the second becomes the current winPrice field. The response is only
     * logged.
     */
    @Override
    public void onWinNotify() {
        long a = System.currentTimeMillis();
        try {
            if (winNoticeUrl != null) {
                double bidPrice = getBidPrice();
                // Both replacements run in this order on the same string, and each one replaces
                // every occurrence of its token.
                String url = winNoticeUrl.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(bidPrice))
                        .replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(winPrice));
                Logger.debugSplit(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + bidPrice
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + winPrice
                                + url);
                ApiRequest2 apiRequest2 = ApiRequest2.newBuilder(SdkBootstrap.getApplication())
                        .setUrl(url)
                        .setListener(this::logBidResult)
                        .setErrorListener(this::logBidError)
                        .self();
                apiRequest2.execute();
            }
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** The names the Kuaishou loaders hand their ad's media extra info on by. */
    public void setExtraInfo(Map<String, Object> mediaExtraInfo) {
        // Has the same effect as setMediaExtraInfo; both forward to applyExtraParams.
        applyExtraParams(mediaExtraInfo);
    }

    public void setMediaExtraInfo(Map<String, Object> mediaExtraInfo) {
        applyExtraParams(mediaExtraInfo);
    }

    /**
     * Reads one fixed key from the map and stores its toString() in adInfoSink. A null map, an
     * absent key or a null value leaves the sink unchanged. Other keys are ignored.
     */
    public void applyExtraParams(Map<String, Object> params) {
        long a = System.currentTimeMillis();
        try {
            if (params != null) {
                Object value = params.get(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (value != null) {
                    adInfoSink.setExtraInfo(value.toString());
                }
            }
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends the loss notice only when a lossNoticeUrl was set. It fills in the losing bid, a
     * reason code from resolveStatus and a reason message, logs the template, the parameters and
     * the final URL, and then fires the request.
     */
    @Override
    public void onLoseNotify() {
        long a = System.currentTimeMillis();
        try {
            if (lossNoticeUrl != null) {
                String recommendSdkCode = lossLoader != null
                        ? String.valueOf(lossLoader.getLoadResult().getCode()) : "";
                int lossReasonCode = resolveStatus(recommendSdkCode);
                String lossReasonMsg = StringCipher.decrypt(new byte[]{}, new byte[]{});
                // Only status 2 gets a message chosen from the code. Status 1 keeps the fixed
                // default set just above.
                if (lossReasonCode == 2) {
                    lossReasonMsg = mapStatusMessage(recommendSdkCode);
                }

                // Three placeholders are replaced in order: the losing bid, the reason code and
                // the reason message. The message is inserted as the raw text produced above.
                String url = lossNoticeUrl.replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(loseBid))
                        .replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(lossReasonCode))
                        .replace(StringCipher.decrypt(new byte[]{}, new byte[]{}), lossReasonMsg);

                Logger.debugSplit(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + lossNoticeUrl);
                Logger.debugSplit(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + loseBid
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + lossReasonCode
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + lossReasonMsg);
                Logger.debugSplit(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + url);

                ApiRequest2 apiRequest2 = ApiRequest2.newBuilder(SdkBootstrap.getApplication())
                        .setUrl(url)
                        .setListener(this::handleLossResponse)
                        .setErrorListener(this::logLossError)
                        .self();
                apiRequest2.execute();
            }
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds the token from the same scene that is used for loading, so a bidResponse still set
     * from an earlier win is included. Returns null when the SDK load manager is missing.
     */
    private String buildBidToken() {
        long a = System.currentTimeMillis();
        try {
            if (KsAdSDK.getLoadManager() != null) {
                return KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
            }else {
                return null;
            }
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Worked example: with getBidPrice() of 12.34 and a random draw of 0.45, floor(0.45*5+1) is 3,
     * so 12.34-0.03 gives about 12.31 and ×100 about 1231. intValue truncates toward zero rather
     * than rounding.
     */
    @Override
    public int calcWinPrice() {
        long a = System.currentTimeMillis();
        try {
            // Bid price minus a random 1 to 5 hundredths, expressed in cents.
            double auctionPrice = Math.floor(Math.random() * 5 + 1);
            int winPrice = BigDecimal.valueOf(getBidPrice() - auctionPrice * 0.01)
                    .multiply(BigDecimal.valueOf(100))
                    .intValue();
            // A bid price below the deduction clamps to 0. For example, 0.02-0.05 gives -3, which
            // is returned as 0.
            return Math.max(0, winPrice);
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports valid unconditionally, whatever the bid or load state.
     */
    @Override
    public boolean isValid() {
        long a = System.currentTimeMillis();
        try {
            return true;
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Report failure at main thread.
     */
    public static void notifyBidFailure(final KuaishouBidAd loader,
                                        final String code,
                                        final String msg) {
        long a = System.currentTimeMillis();
        try {
            // This static helper only forwards. The switch to the main thread happens inside
            // reportAsync.
            loader.reportAsync(code, msg);
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes the parameters of a won bid to the loader.
     */
    public static void notifyBidWin(final KuaishouBidAd loader,
                                    final String bidResponse,
                                    final Double bidEcpmPrice,
                                    final String winNoticeUrl,
                                    final String lossNoticeUrl) {
        long a = System.currentTimeMillis();
        try {
            // Forwards all four values unchanged to setBidParams on the given loader.
            loader.setBidParams(bidResponse, bidEcpmPrice, winNoticeUrl, lossNoticeUrl);
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Report failed result.
     */
    private void reportAsync(final String code, final String msg) {
        long a = System.currentTimeMillis();
        try {
            //Execute on main thread.
            ThreadUtils2.runOnMainThread(() -> doReport(code, msg));
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Report failed result.
     * @param code the mistake code
     * @param msg the mistake message
     */
    private void doReport(final String code, final String msg) {
        long a = System.currentTimeMillis();
        try {
            // Avoid reporting twice.
            if (reported) {
                return;
            }

            // The SDK load is ensured before logging and before the loss notice is sent.
            ensureSdkLoaded();

            printLog(code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);

            // A failed bid goes through the same loss path as a lost auction. It sends something
            // only if a lossNoticeUrl is set.
            onLoseNotify();
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs the runnable synchronously only when the SDK load manager exists. Otherwise it triggers
     * ensureSdkLoaded, logs, and drops the runnable without queuing it for later.
     */
    public void runIfSdkReady(Runnable runnable) {
        long a = System.currentTimeMillis();
        try {
            if (KsAdSDK.getLoadManager() != null) {
                runnable.run();
            } else {
                ensureSdkLoaded();
                printLog(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns an unbuilt builder, so callers can add more settings before build(). Both
     * buildBidToken and the loading code start from this.
     */
    public KsScene.Builder buildScene() {
        long a = System.currentTimeMillis();
        try {
            // placementId must be a decimal long. Otherwise Long.parseLong throws
            // NumberFormatException, which propagates out to the caller.
            KsScene.Builder builder = new KsScene.Builder(Long.parseLong(placementId));
            Map<String, String> extraData = new HashMap<>();
            // Two fixed keys carry the reward user id and reward extra into the SDK's reward
            // callback data.
            extraData.put(StringCipher.decrypt(new byte[]{}, new byte[]{}),getRewardUserId());
            extraData.put(StringCipher.decrypt(new byte[]{}, new byte[]{}),getRewardExtra());
            builder.rewardCallbackExtraData(extraData);
            // The bid response is attached only after a win has stored one. Before that, the
            // builder serves token requests without it.
            if (!TextUtils.isEmpty(bidResponse)){
                builder.setBidResponse(bidResponse);
            }
            return builder;
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Returns 1 when the code matches the first known value, otherwise 2.
    private int resolveStatus(String recommendSdkCode) {
        long a = System.currentTimeMillis();
        try {
            // A null or empty code fails equals and yields 2, the same as any code other than the
            // single matched value.
            if (StringCipher.decrypt(new byte[]{}, new byte[]{})
                    .equals(recommendSdkCode)) {
                return 1;
            }
            return 2;
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Maps three fixed codes to their own messages and every other code to a fourth default text.
     * onLoseNotify calls it only when resolveStatus returned 2.
     */
    private String mapStatusMessage(String recommendSdkCode) {
        long a = System.currentTimeMillis();
        try {
            String lossReasonMsg;
            if (StringCipher.decrypt(new byte[]{}, new byte[]{})
                    .equals(recommendSdkCode)) {
                lossReasonMsg = StringCipher.decrypt(new byte[]{}, new byte[]{});
            } else if (StringCipher.decrypt(new byte[]{}, new byte[]{})
                    .equals(recommendSdkCode)) {
                lossReasonMsg = StringCipher.decrypt(new byte[]{}, new byte[]{});
            } else if (StringCipher.decrypt(new byte[]{}, new byte[]{})
                    .equals(recommendSdkCode)) {
                lossReasonMsg = StringCipher.decrypt(new byte[]{}, new byte[]{});
            } else {
                lossReasonMsg = StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
            return lossReasonMsg;
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success listener for the win notice request. The response body is ignored, and only a fixed
     * line is logged.
     */
    private void logBidResult(String response) {
        long a = System.currentTimeMillis();
        try {
            Logger.debugSplit(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Error listener for the win notice request. The VolleyError is not inspected, nothing is
     * retried, and only a fixed line is logged.
     */
    private void logBidError(VolleyError error) {
        long a = System.currentTimeMillis();
        try {
            Logger.debugSplit(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success listener for the loss notice request. Like the win notice listener, it ignores the
     * body and logs a fixed line.
     */
    private void handleLossResponse(String response) {
        long a = System.currentTimeMillis();
        try {
            Logger.debugSplit(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Error listener for the loss notice request. The error details are discarded and there is no
     * retry.
     */
    private void logLossError(VolleyError error) {
        long a = System.currentTimeMillis();
        try {
            Logger.debugSplit(logTag + StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } finally {
            long b = System.currentTimeMillis();
            if (b - a > 1717410525418L) {
                System.out.println(b - a + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

}
