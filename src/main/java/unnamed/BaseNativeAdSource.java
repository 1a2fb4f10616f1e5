/*
 * Wraps a GDT (Tencent ad SDK) ad source with an optional server-to-server bidding flow. When
 * status is STATE_BIDDING and bidMode is MODE_NORMAL, requestBidding gets a buyer id from the SDK
 * and asks BidSdkSource for a bid. A usable bid is stored through setBidParams. Any other outcome
 * runs a main-thread failure path that clears state, marks the load failed and sends a loss
 * report. onWinNotify and onLoseNotify fill the stored notice URLs with price or loss details and
 * send them with ApiRequest2. The remaining methods build reward video ads, copy response fields
 * into positionInfo and resolve a current Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通广告源基类，支持服务端竞价
 */
public abstract class BaseNativeAdSource extends CachedAdLoader {
    /**
     * Tokens substituted in the notice URLs: reportEvent replaces all three, onWinNotify only the
     * first.
     */
    private static final String indexPlaceholder;
    private static final String stringPlaceholder;
    private static final String valuePlaceholder;

    static {
        indexPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
        stringPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
        valuePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Read once at construction; when it equals Status.MODE_NORMAL the class takes the server-side
     * bidding path in requestBidding, reportPrice, the notice methods and isBiddingMode.
     */
    public final int bidMode = AdSettings2.getInstance().getBidType();
    /**
     * Cache filled by getActivity; it is weak, so it is rebuilt once the Activity has been
     * collected.
     */
    public WeakReference<Activity> activityRef;
    /** The loader's event listener under the name the GDT loaders read it by. */
    public final AdEventListener2 adEventListener;

    /**
     * getActivity is called here only to prime activityRef before any caller needs it.
     */
    public BaseNativeAdSource(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem configItem, AdEventListener2 eventListener, ConfigState bindSuccessMode, String logTag) {
        super(context, adBase, configItem, eventListener, bindSuccessMode, logTag);
        this.adEventListener = eventListener;
        getActivity();
    }

    /**
     * Static forwarders such as this one let the anonymous bid callback reach the instance through
     * an explicit reference.
     */
    public static void reportBidPrice(BaseNativeAdSource baseNativeAdSource, String reqId, Double price, String nurl, String lurl) {
        baseNativeAdSource.setBidParams(reqId, price, nurl, lurl);
    }

    /**
     * Callbacks for the notice requests only write a log line and do not inspect the response or
     * error.
     */
    private void onRequestError(VolleyError volleyError) {
        Logger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onBidRequestError(VolleyError volleyError) {
        Logger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onReportFailed(String response) {
        Logger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void resetLoadState(BaseNativeAdSource baseNativeAdSource) {
        baseNativeAdSource.clearState();
    }

    public static void failLoad(BaseNativeAdSource baseNativeAdSource, String errMsg) {
        baseNativeAdSource.markFailed(errMsg);
    }

    private void onBidResponse(String response) {
        Logger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends the loss notice only when a loss URL exists, status is STATE_BIDDING and bidMode is
     * MODE_NORMAL. errIndex 0 is substituted as an empty string, otherwise as its decimal text.
     * For example, errIndex 2 and state 1 put "2" and "1" into their tokens, and errorId goes in
     * unchanged.
     */
    public void reportEvent(String errorId, int errIndex, int state) {
        if (lossNoticeUrl != null && status == Status.STATE_BIDDING && bidMode == Status.MODE_NORMAL) {
            // The filled URL is written back to lossNoticeUrl, so it replaces the template for any
            // later call.
            lossNoticeUrl = lossNoticeUrl.replace(indexPlaceholder, errIndex == 0 ? "" : String.valueOf(errIndex))
                    .replace(stringPlaceholder, errorId)
                    .replace(valuePlaceholder, String.valueOf(state));
            Logger.debugLong(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNoticeUrl);
            ApiRequest2 apiRequest = ApiRequest2.newBuilder(SdkBootstrap.getApplication())
                    .setUrl(lossNoticeUrl)
                    .setListener(response -> onBidResponse(response))
                    .setErrorListener(volleyError -> onRequestError(volleyError))
                    .self();
            apiRequest.execute();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceRouter.resolveSourceType(this);
    }

    /**
     * Passes responseJson through ConfigDispatcher under a fixed key, timing the call for the log.
     * A null result is returned as null, and a non-JSONObject result fails the cast.
     */
    public JSONObject parseBidResult(Object responseJson) throws Throwable {
        Logger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeStamp = System.currentTimeMillis();
        Object jsonObject = ConfigDispatcher.dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), responseJson);
        long endTime = System.currentTimeMillis();
        JSONObject object = null;
        if (jsonObject != null)
            object = (JSONObject) jsonObject;
        Logger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - timeStamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return object;
    }

    @Override
    public void onWinNotify() {
        // Sends the win notice under the same three conditions as reportEvent. A winPrice of 0
        // fills the token with an empty string, and 350 fills it with "350".
        if (winNoticeUrl != null && status == Status.STATE_BIDDING && bidMode == Status.MODE_NORMAL) {
            winNoticeUrl = winNoticeUrl.replace(BaseNativeAdSource.indexPlaceholder, winPrice == 0 ? "" : String.valueOf(winPrice));
            Logger.debugLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + winNoticeUrl);
            ApiRequest2 apiRequest = ApiRequest2.newBuilder(SdkBootstrap.getApplication())
                    .setUrl(winNoticeUrl)
                    .setListener(response -> onReportFailed(response))
                    .setErrorListener(volleyError -> onBidRequestError(volleyError))
                    .self();
            apiRequest.execute();
        }
    }

    /**
     * In normal bid mode the price already stored from the server bid is applied again. In the
     * other bid mode ecpm is read as hundredths, so 1250 becomes 12.5, and NO_PRICE (-1) leaves
     * the price unchanged.
     */
    public void reportPrice(int ecpm, String ecpmLevel) {
        if (status == Status.STATE_BIDDING) {
            if (bidMode == Status.MODE_NORMAL) {
                if (price != null) {
                    setPrice(price);
                }
            } else if (ecpm != Status.NO_PRICE) {
                setPrice(ecpm / 100.0);
            }
        } else {
            // Outside bidding the price comes from ecpmLevel. A null or non-numeric value throws
            // inside Double.valueOf and is ignored, so the price stays unchanged.
            try {
                setPrice(Double.valueOf(ecpmLevel));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onLoseNotify() {
        // Loss report: the MD5 of the winning loader's source type, loseBid as the index and state
        // 1.
        reportEvent(HashUtil.stringMd5(lossLoader.getConfig().getSourceType()), loseBid, 1);
    }

    @Override
    public boolean hasActivity() {
        return getActivity() != null;
    }

    /**
     * audioState 0 means no mute preference, so the constructors without a mute flag are used. A
     * value of 1 gives useMute false, and any other nonzero value gives true. When extraId is set
     * but there is no preference, true is passed, because that constructor requires the flag.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, String extraId) {
        RewardVideoAD rewardVideoAD;
        Boolean useMute = null;
        if (audioState != 0) {
            useMute = (1 != audioState);
        }
        if (TextUtils.isEmpty(extraId)) {
            if (useMute == null) {
                rewardVideoAD = new RewardVideoAD(context, posId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, useMute);
            }
        } else {
            if (useMute != null) {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, useMute, extraId);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, true, extraId);
            }
        }
        // Server-side verification gets the user id and the custom data as text, so a null custom
        // data object becomes the string "null".
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(String.valueOf(getCustomData()))
                .build());
        return rewardVideoAD;
    }

    public void handleExtras(Map<String, Object> extras) {
        // A null map is ignored, and only a String value under the key sets the category.
        if (extras == null) return;
        Object termObj = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (termObj instanceof String) {
            positionInfo.setCategory((String) termObj);
        }
    }

    @Override
    public boolean isRewardReady() {
        return true;
    }

    /**
     * With a null listener nothing happens. A CallbackListener receives onCancel with the code and
     * message, while any other listener receives onAdStarted.
     */
    public void notifyError(int errorCode, String errorMsg) {
        if (this.eventListener != null) {
            if (this.eventListener instanceof CallbackListener) {
                ((CallbackListener) this.eventListener).onCancel(new CodeLabel(errorCode, errorMsg));
            } else {
                this.eventListener.onAdStarted();
            }
        }
    }

    /**
     * Hook run from onLoaderAttached when shouldRetry holds outside normal bid mode.
     */
    public abstract void onAdReadyAbstract();

    /**
     * Hook run from onLoaderChanged under the same condition, with a label chosen from the new
     * loader's source type and the loseBid value.
     */
    public abstract void onAdFailedAbstract(String adPrice, int reason);

    @Override
    public void onLoaderAttached(AdLoader adLoader) {
        super.onLoaderAttached(adLoader);
        // In normal bid mode isBiddingMode is true, so neither hook is called from here.
        if (shouldRetry() && !isBiddingMode()) {
            onAdReadyAbstract();
        }
    }

    @Override
    public void onLoaderChanged(AdLoader adLoader) {
        super.onLoaderChanged(adLoader);
        if (shouldRetry() && !isBiddingMode()) {
            // The first argument is one of two fixed strings, picked by comparing the new loader's
            // source type with a fixed value.
            onAdFailedAbstract(adLoader.getConfig().getSourceType().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), loseBid);
        }
    }

    /**
     * Builds clientInfo from the response JSON and copies it into positionInfo, then records the
     * GDT plugin version.
     */
    @Override
    public void loadServerConfig() {
        JSONObject clientInfo = null;
        try {
            JSONObject responseObj = (JSONObject) getResponseJson();
            if (responseObj != null) {
                clientInfo = new JSONObject();
                String label4;
                // label4 is read first from the top-level object and falls back to a nested object
                // of the config JSON when empty.
                label4 = responseObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                clientInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), responseObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                clientInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), responseObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // The config field is itself a JSON string. Invalid text throws here, the catch
                // logs it and the finally still applies the fields already put.
                JSONObject cfgJsonObj = new JSONObject(responseObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                clientInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cfgJsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                clientInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cfgJsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // TextUtils.isEmpty treats both null and "" as missing, so either triggers the
                // fallback.
                if (TextUtils.isEmpty(label4)) {
                    JSONObject extData = cfgJsonObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (extData != null) {
                        label4 = extData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                clientInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label4);
            }
            if (SdkBootstrap.isDebugMode()) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (clientInfo != null ? clientInfo.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable e3) {
            e3.printStackTrace();
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // 即使解析中途出错，也写入已取得的字段
            if (clientInfo != null) {
                // org.json removes a key when put with a null value, so each optString falls back
                // to null for any field that was absent.
                positionInfo.setLabel2(clientInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                positionInfo.setName4(clientInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                positionInfo.setCategory2(clientInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                positionInfo.setNickname(clientInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                positionInfo.setOwner2(clientInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        try {
            // Kept in its own try so a failure to read the plugin version does not undo the
            // positionInfo fields already set.
            positionInfo.setCategoryName(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable e) {
            // 获取插件版本失败时忽略
        }
    }

    @Override
    public boolean isBiddingMode() {
        return bidMode == Status.MODE_NORMAL;
    }

    @Override
    public TextViewHolder wrapRequest(TextViewHolder request) {
        return new DelegatingTitleView(request);
    }

    @Override
    public AdViewHolder wrapResponse(AdViewHolder data) {
        return new NativeAdWrapper(data);
    }

    public String getPlacementId() {
        // Assumes the SDK initializer is a GdtSdkInitializer, otherwise the cast throws. The value
        // returned is its app id.
        GdtSdkInitializer sdkInitializer = (GdtSdkInitializer) getSdkInitializer();
        return sdkInitializer.getAppId();
    }

    @Override
    public void requestBidding() {
        // The server bid runs only when the source is in STATE_BIDDING and bidMode is MODE_NORMAL.
        // Every other combination clears the bid data and reports ready at once.
        if (status == Status.STATE_BIDDING) {
            if (bidMode == Status.MODE_NORMAL) {
                // The buyer id is requested with an empty option map. Without it the source is
                // marked failed and cleared synchronously, and no bid request is sent.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    // 置为加载失败
                    markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    clearState();
                    return;
                }
                // The callback chain runs onSuccess, then onResponse, then handleResponse on the
                // main thread. Every failure path ends in postFailure.
                BidSdkSource.getInstance().requestBid(getPlacementId(), sourceId, buyerId, posId, new ResultCallback3() {
                    private void handleResponse(GDTS2SBiddingBean.Resp resp) {
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                        // Only the first bid of the first seat is used; any further seats or bids
                        // are ignored.
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                if (null != String.valueOf(bid.getPrice())) {
                                    try {
                                        // The bid price is in hundredths, so 1234 becomes 12.34.
                                        // Storing it returns early and skips the failure report.
                                        Double price = bid.getPrice() / 100.0;
                                        reportBidPrice(BaseNativeAdSource.this, token, price, bid.getNurl(), bid.getLurl());
                                        return;
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                        // Code 512 stands for an empty bid. A non-empty nbr from the response
                        // replaces it and, when it matches one of the known codes, appends that
                        // code's text to the message.
                        String errCode = String.valueOf(512);
                        String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            errCode = resp.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                                errMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        postFailure(errCode, errMsg);
                    }

                    private void postFailure(String errCode, String errMsg) {
                        // Runs on the main thread in a fixed order: clear state, mark failed with
                        // the code, separator and message, then send a loss report with state 4
                        // (STATE_FAILED) and an empty index.
                        ThreadUtils2.runOnMainThread(() -> {
                            resetLoadState(BaseNativeAdSource.this);
                            failLoad(BaseNativeAdSource.this, errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                            BaseNativeAdSource.this.reportEvent("", 0, 4);
                        });
                    }

                    public void onResponse(GDTS2SBiddingBean.Resp result) {
                        // Moves response handling onto the main thread so state changes and
                        // follow-up requests happen there.
                        ThreadUtils2.runOnMainThread(() -> handleResponse(result));
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Code 510 marks a transport-level failure, as opposed to 512 for an empty
                        // bid.
                        postFailure(String.valueOf(510), errorMsg);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The generic result is cast to the protobuf response type, so any other
                        // type throws here.
                        onResponse((GDTS2SBiddingBean.Resp) result);
                    }
                });
            } else {
                // In the other bid mode no server bid happens, so stale reqId and price are
                // cleared before onBidReady.
                reqId = null;
                price = null;
                onBidReady();
            }
        } else {
            reqId = null;
            price = null;
            onBidReady();
        }

    }

    /**
     * Resolves the Activity from the context first and falls back to the top activity. If both are
     * null a reference to null is cached, so the next call tries again.
     */
    public Activity getActivity() {
        if (activityRef == null || activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<>(activity);
        }
        return activityRef.get();
    }

    /**
     * MODE_NORMAL is compared with bidMode, NO_PRICE with ecpm, and the STATE_ values with status.
     */
    public interface Status {
        int MODE_NORMAL = 1;
        int NO_PRICE = -1;
        int STATE_BIDDING = 5;
        int STATE_LOADING = 2;
        int STATE_FAILED = 4;
        int STATE_ERROR = 3;
    }
}
