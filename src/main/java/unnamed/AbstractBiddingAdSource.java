/*
 * Runs a server-to-server bid for a TTAdSdk placement and builds the AdSlot that carries the
 * winning ad markup. startBidding checks availability and a bid request id, asks BiddingClient for
 * a bid, and handles the response on the main thread. A success code with non-empty adm goes
 * through notifyBidWin to setBidParams. Any other outcome goes through reportBidResult and
 * dispatchAdRequest to requestAdInternal, which resets state, adds a note and sends loss notices.
 * bidAdm is written by the response handler and read by buildAdSlot, so a slot carries the bid
 * only if it is built after a handled response; onWinNotify, onLoseNotify and preloadAds each
 * parse a JSON array of notice URLs and send one request per URL, with callbacks that only log.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于穿山甲 SDK（TTAdSdk）并支持服务端竞价的广告源基类。
 */
public abstract class AbstractBiddingAdSource extends CachedAdLoader {

    /**
     * Log tag prefixed to most logging calls in this class; initPluginConfig's error log passes
     * null instead.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read only by buildAdSlot, which calls supportRenderControl when it is true; as a plain
     * boolean field it starts false.
     */
    public boolean renderControlEnabled;
    /**
     * Ad markup from the latest bid response; handleResponse overwrites it on every response,
     * before the success check, and buildAdSlot attaches it with withBid only when it is
     * non-empty.
     */
    public String bidAdm;

    /**
     * Passes every argument straight to CachedAdLoader and sets nothing of its own, so
     * renderControlEnabled starts false and bidAdm starts null.
     */
    public AbstractBiddingAdSource(Context context, AdBase adAdapter,
                                   PositionConfigBean.PositionConfigItem positionConfig,
                                   AdEventListener2 adEventListener,
                                   ConfigState configState, String bidSource) {
        super(context, adAdapter, positionConfig, adEventListener, configState, bidSource);
    }


    /**
     * 失败通知请求出错时的回调，记录日志。
     *
     * @param error 错误信息
     */
    private void reportRequestError(VolleyError error) {
        long mCurrentTimeForDebug = System.currentTimeMillis();
        // Error listener for each loss-notice request sent by onLoseNotify; it logs a fixed
        // message and never reads the error, so a failed notice leaves bid state untouched.
        Logger.debugSplit(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The same elapsed-time block closes most methods here; it only prints when the difference
        // passes the fixed threshold and never changes a return value or field.
        long mFinalTimeForDebug = System.currentTimeMillis();
        if(mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L){
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析配置 JSON 数据，依次尝试三种路径取值，取到非空值即写入广告位信息
     *
     * @param data 包含广告配置的 JSON 数据
     */
    private void parseConfigJson(JSONObject data) {
        // Tries three lookups in order and stops at the first one that yields a non-empty value,
        // writing it with setName4; if all three come up empty, name4 keeps whatever value it
        // already had.
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // 第一种解析方式：字段内是一段 JSON 字符串
        if (data.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Set only after a non-empty value is written, so a key that is present but holds an
            // empty value still falls through to the next lookup.
            boolean parsed = false;
            try {
                // optString returns an empty string when the key has no value, and new JSONObject
                // on an empty or non-object string throws JSONException, which the catch below
                // turns into a fall-through.
                String variantExtData = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                JSONObject getExpInfo = new JSONObject(variantExtData);
                String getAdnType = getExpInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Example: if the inner object lacks the key, optString gives "", isEmpty is true,
                // parsed stays false and the second lookup runs.
                if (!TextUtils.isEmpty(getAdnType)) {
                    adPositionInfo.setName4(getAdnType);
                    parsed = true;
                }
            } catch (JSONException e) {
                // 解析失败时尝试下一种方式
            }

            // The early return keeps a later lookup from overwriting a name found here.
            if (parsed) {
                long mFinalTimeForDebug = System.currentTimeMillis();
                if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
                    System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // 第二种解析方式：嵌套对象中的 JSON 字符串
        if (data.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            boolean parsed = false;
            try {
                // optJSONObject yields null when the value is missing or is not an object, so a
                // plain string at this key skips the whole second lookup without throwing.
                JSONObject jsonObject = data.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (jsonObject != null) {
                    String variantExtData = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Two levels of nesting: the nested object's field is itself a JSON string,
                    // which is parsed and then searched for one more object before the value is
                    // read.
                    JSONObject ad = new JSONObject(variantExtData)
                            .optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A parsed string without the expected inner object leaves parsed false, so
                    // control reaches the root-level lookup.
                    if (ad != null) {
                        String getAdnType = ad.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(getAdnType)) {
                            adPositionInfo.setName4(getAdnType);
                            parsed = true;
                        }
                    }
                }
            } catch (JSONException e) {
                // 解析失败时尝试下一种方式
            }

            if (parsed) {
                long mFinalTimeForDebug = System.currentTimeMillis();
                if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
                    System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // 第三种解析方式：直接从数据的根节点取值
        try {
            // Last resort reads a value directly from the root; the emptiness check means a
            // missing key leaves name4 unchanged instead of clearing it.
            String variantExtData = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(variantExtData)) {
                adPositionInfo.setName4(variantExtData);
            }

        } catch (Exception e) {
        }

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * preloadAds 中通知请求出错时的回调，记录日志。
     *
     * @param error VolleyError 对象，包含请求失败的详细信息
     */
    private void logVolleyError(VolleyError error) {
        // Error listener for each loss-notice request that preloadAds sends; it logs a fixed
        // message and ignores the error object.
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // 记录错误信息到日志
        Logger.debugSplit(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * preloadAds 中通知请求成功时的回调，记录日志。
     *
     * @param errorMessage 响应内容
     */
    private void logResponse(String errorMessage) {
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // Success listener for preloadAds' loss-notice requests; the body passed in is not read,
        // only a fixed message is logged.
        Logger.debugSplit(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 胜出通知请求失败时，记录错误信息
     *
     * @param error 请求失败的错误对象
     */
    private void logFailure(VolleyError error) {
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // Error listener for win-notice requests from onWinNotify; the error is not read and
        // nothing is retried.
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 胜出通知请求成功时记录日志
    private void handleLoaded(String response) {
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // Success listener for win-notice requests from onWinNotify; the response body is not
        // read.
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报竞价结果
     *
     * @param bidCode    竞价代码
     * @param errorMessage 错误信息
     */
    public static void reportBidResult(AbstractBiddingAdSource source, String bidCode,
                                       String errorMessage) {
        // Static entry the bid callbacks use with the outer instance; the forwarded call only
        // posts work, so the failure handling runs through requestAdInternal on the main thread
        // after this returns.
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // Example: onFail passes code "510" and its message, which later become the note text
        // added in requestAdInternal.
        source.dispatchAdRequest(bidCode, errorMessage);

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理竞价失败
     *
     * <p>若已结束则直接返回；否则重置状态、记录备注并发送失败通知</p>
     *
     * @param bidCode    竞价代码
     * @param errorMessage 错误信息
     */
    private void requestAdInternal(String bidCode,
                                   String errorMessage) {
        // Handles a failed bid: drops the report when the source is already finished, otherwise
        // resets state, records the code and message, and sends loss notices.
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // 如果已经结束，直接返回
        if (finished) {
            // A report that arrives after the source has finished does nothing, so no note is
            // added and no loss notice is sent.
            long mFinalTimeForDebug = System.currentTimeMillis();
            if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
                System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // State is reset before the note and loss notices; the note joins the bid code, a fixed
        // separator and the message, e.g. code 504 with the missing-id text from startBidding.
        resetState();

        // 添加备注信息
        addNote(bidCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        // onLoseNotify itself sends nothing unless lossNoticeUrl is set and the source is still
        // available.
        onLoseNotify();

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 竞价胜出的时候调用此方法
     *
     * @param adm       广告内容
     * @param price     出价
     * @param winNotice 竞价成功的上报 URL
     * @param lossNotice 竞价失败的上报 URL
     */
    public static void notifyBidWin(AbstractBiddingAdSource source, String adm,
                                    Double price, String winNotice,
                                    String lossNotice) {
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // The win and loss arguments arrive as JSON array strings built by JSON.toJSONString, the
        // same array form that onWinNotify and onLoseNotify read back with JSON.parseArray.
        source.setBidParams(adm, price, winNotice, lossNotice);

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过 ThreadUtils2 调度执行 `requestAdInternal`
     *
     * @param bidCode    竞价代码
     * @param errorMessage 错误信息
     */
    private void dispatchAdRequest(String bidCode, String errorMessage) {
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // requestAdInternal runs on the main thread, the same thread that runs handleResponse, so
        // the finished check and the state changes happen there rather than on the calling thread.
        ThreadUtils2.runOnMainThread(() -> requestAdInternal(bidCode, errorMessage));

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 失败通知请求成功时的回调，记录日志。
     *
     * @param response 响应内容
     */
    private void onAdLoaded2(String response) {
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // Success listener for each loss-notice request from onLoseNotify; the response is not
        // read.
        Logger.debugSplit(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建广告请求所需的广告槽配置。
     *
     * @return 配置好的广告槽对象
     */
    public AdSlot buildAdSlot() {
        // Starts from screen-sized defaults, then layers preload parameters, render control, the
        // bid markup and, for splash sources, the container's measured size.
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // 获取屏幕的宽度和高度
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // Example: a 1080x2400 px app screen gives an image size of 1080x2400 and an express size
        // of px2dp of each side, e.g. 360x800 at density 3.
        int screenHeight = ScreenUtils.getAppScreenHeight();

        // Requests one ad per call and passes codeId, the user id and media extra from the
        // inherited accessors.
        AdSlot.Builder builder = new AdSlot.Builder()
                // 使用代码 ID 配置广告
                .setCodeId(codeId)
                // 支持深度链接
                .setSupportDeepLink(true)
                // 每次请求广告加载的数量
                .setAdCount(1)
                // 设置图像的可接受尺寸
                .setImageAcceptedSize(screenWidth, screenHeight)
                // 设置广告视图的可接受尺寸
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                // 设置用户 ID 和媒体特殊信息
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                // 设置屏幕方向
                .setOrientation(1);

        // Runs before the bid and splash settings, so those later calls are applied on top of
        // whatever the preload step set.
        applyPrimeParams(builder);

        // 如果启用了渲染控制，则支持渲染控制
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // 如果存在 adm 字段，设置竞价响应
        if (!TextUtils.isEmpty(bidAdm)) {
            // A slot built before any successful bid, or after a response with empty adm, carries
            // no bid markup.
            builder.withBid(bidAdm);
        }
        // 处理 闪屏 广告类型，动态计算广告尺寸
        if (getAdSourceType() == AdSourceType.SPLASH && configState != null) {
            ViewGroup container = configState.getContainer();
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // A container not yet laid out reports 0 width or height; that case falls back to
                // the screen size, which matches the defaults already set, e.g. a 1080x1920
                // container instead gives 1080x1920 px and its dp equivalent.
                if (containerWidth > 0 && containerHeight > 0) {
                    builder.setImageAcceptedSize(containerWidth, containerHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(containerWidth),
                            SizeUtils.px2dp(containerHeight));
                } else {
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth),
                            SizeUtils.px2dp(screenHeight));
                }
            }
        }

        final AdSlot slot = builder.build();

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return slot;
    }

    /**
     * 应用与预加载相关的参数配置到AdSlot Builder中。
     *
     * <p>根据预加载是否启用，选择性设置优先级预加载的相关参数。</p>
     *
     * @param builder AdSlot Builder，用于配置广告槽
     */
    public void applyPrimeParams(AdSlot.Builder builder) {
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // The prime rit and load sequence are set only when the global preload switch is on;
        // either branch logs codeId, and only the enabled branch also logs primeRit and adloadSeq.
        if (AdSettings2.getInstance().isPreloadEnabled()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + primeRit
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adloadSeq);
            // 如果预加载启用，设置优先级预加载的广告单元 ID 和广告加载序列号
            builder.setPrimeRit(primeRit)
                    .setAdloadSeq(adloadSeq);
        } else {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当广告胜出时通知服务器。
     *
     * <p>向每个胜出通知 URL 发起请求，并记录相关日志。</p>
     */
    @Override
    public void onWinNotify() {
        // Sends one request per win-notice URL, only when the URL list exists and the source is
        // still available.
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // 检查胜出通知URL是否不为空并且广告是否可用
        if (winNoticeUrl != null && isAvailable()) {
            // 解析JSON数组为字符串列表
            List<String> winUrls = JSON.parseArray(winNoticeUrl, String.class);
            // A null list sends nothing; each URL is sent as stored, without the placeholder
            // replacement the loss notices get.
            if (winUrls != null) {
                for (String url : winUrls) {
                    Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                    // Each request runs on its own and its callbacks only log, so the outcome of a
                    // win notice never feeds back into this source.
                    ApiRequest2.newBuilder(SdkBootstrap.getApplication())
                            .setUrl(url)
                            .setListener(response -> {
                                // 处理成功的响应
                                handleLoaded(response);
                            })
                            .setErrorListener(error -> {
                                // 处理错误的响应
                                logFailure(error);
                            })
                            .self()
                            .execute();  // 执行请求

                }
            }
        }

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析广告响应结果
     *
     * @param result 广告源的响应结果
     * @return 解析后的 JSON 对象
     * @throws Throwable 解析过程中可能抛出的异常
     */
    public JSONObject parseResult(Object result) throws Throwable {
        // Hands the raw result to ConfigDispatcher under a fixed key and returns the outcome as a
        // JSONObject, or null when the dispatch returned null.
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // This second pair of timestamps brackets only the dispatch call, so the logged duration
        // excludes the cast and logging; e.g. a 12 ms dispatch logs 12.
        long mCurrentTimeForDebug1 = System.currentTimeMillis();
        Object data = ConfigDispatcher.dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        long mFinalTimeForDebug1 = System.currentTimeMillis();

        JSONObject jsonObject = null;
        if (data != null) {
            // A non-null result that is not a JSONObject throws ClassCastException, which leaves
            // the method under its throws Throwable clause.
            jsonObject = (JSONObject) data;
        }

        // 记录解析结果与耗时
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + (data != null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (mFinalTimeForDebug1 - mCurrentTimeForDebug1)
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return jsonObject;
    }

    /**
     * 判断当前广告源是否支持竞价
     *
     * @return 始终返回 {@code true}
     */
    @Override
    public boolean isBiddingSupported() {
        // Returns true unconditionally, so every subclass reports bidding support unless it
        // overrides this method.
        long mCurrentTimeForDebug = System.currentTimeMillis();
        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 失败通知
     *
     * <p>替换失败通知 URL 中的占位符后逐个发送请求。</p>
     */
    @Override
    public void onLoseNotify() {
        // Sends loss notices only when lossNoticeUrl is set and the source is available, filling
        // placeholders with the losing price and a code for the winning source's type.
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // 检查是否有失败通知URL以及广告是否可用
        if (lossNoticeUrl != null && isAvailable()) {
            // Stays empty when there is no lossLoader or the winner's type matches none of the
            // cases, and an empty value removes its placeholder from the URL.
            String secondAdSource = "";
            if (lossLoader != null) {
                // 按胜出方的广告源类型选择上报值
                String sourceType = lossLoader.getAdSource().getSourceType();
                // Each case matches on the hash first and then confirms with equals, because
                // different strings can share a hash code; a hash match with different text leaves
                // secondAdSource empty.
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            secondAdSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            secondAdSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            secondAdSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            secondAdSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            secondAdSource = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        break;
                    default:
                        break;
                }
            }
            // 解析JSON数组为字符串列表
            List<String> lossUrls = JSON.parseArray(lossNoticeUrl, String.class);
            // A null list sends nothing; otherwise every URL gets its own request.
            if (lossUrls != null) {
                for (String lossUrl : lossUrls) {

                    // Three replacements per URL: a fixed value, loseBid as text and
                    // secondAdSource; String.replace swaps every occurrence, e.g. a loseBid of 150
                    // appears as 150 wherever that placeholder sits, and a URL without the
                    // placeholder is left as is.
                    String finalUrl = lossUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(loseBid))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), secondAdSource);

                    Logger.debugSplit(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(loseBid)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondAdSource
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);

                    // Sent without waiting for the result; the callbacks only log, so failures are
                    // not retried.
                    ApiRequest2.newBuilder(SdkBootstrap.getApplication())
                            .setUrl(finalUrl)
                            .setListener(response -> {
                                // 处理成功的响应
                                onAdLoaded2(response);
                            })
                            .setErrorListener(error -> {
                                // 处理错误的响应
                                reportRequestError(error);
                            })
                            .self()
                            .execute();  // 执行请求
                }
            }
        }

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录竞价状态
     *
     * <p>记录当前广告源的竞价状态信息。</p>
     */
    @Override
    public void logBidState() {
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // Logs the source name and bid state first, then lets the superclass add its own logging.
        Logger.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAdSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getBidState() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.logBidState();

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建 TTAdNative 实例
     *
     * <p>此方法用于创建和返回一个 TTAdNative 实例，用于广告请求。</p>
     *
     * @return TTAdNative 实例
     */
    public TTAdNative createTtAdNative() {
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // Each call asks the SDK's ad manager for a new TTAdNative bound to this source's context;
        // nothing is cached here.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ttAdNative;
    }

    /**
     * 是否可参与竞价
     *
     * @return 始终返回 true
     */
    @Override
    public boolean isValidForBidding() {
        long mCurrentTimeForDebug = System.currentTimeMillis();
        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True regardless of state, unlike startBidding, which still checks isAvailable before
        // bidding.
        return true;
    }

    /**
     * 调用父类实现后，替换失败通知 URL 中的占位符并逐个发送请求。
     */
    @Override
    public void preloadAds() {
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // The superclass runs first; the loss notices below are sent after it returns.
        super.preloadAds();
        // 解析JSON数组为字符串列表
        List<String> lossUrls = JSON.parseArray(lossNoticeUrl, String.class);
        // Unlike onLoseNotify, this path neither checks isAvailable nor fills the price or source
        // placeholders: it makes a single replacement per URL before sending.
        if (lossUrls != null) {
            for (String lossUrl : lossUrls) {
                // 替换URL中的占位符
                String finalUrl = lossUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.debugSplit(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);

                // Each request's callbacks only log through logResponse and logVolleyError.
                ApiRequest2.newBuilder(SdkBootstrap.getApplication())
                        .setUrl(finalUrl)
                        .setListener(response -> {
                            // 处理成功的响应
                            logResponse(response); // 记录成功请求日志
                        })
                        .setErrorListener(error -> {
                            // 处理错误的响应
                            logVolleyError(error);
                        })
                        .self()
                        .execute();  // 执行请求
            }
        }

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化插件配置
     *
     * <p>初始化广告位信息和插件配置。</p>
     */
    @Override
    public void initPluginConfig() {
        // Loads the config object and copies its fields into adPositionInfo, then records the SDK
        // plugin version; failures in either part are contained so the rest still runs.
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // Both start null so the finally block can tell how far parsing got before any failure.
        JSONObject configObject = null;
        JSONObject mapData = null;
        // A loadConfigObject result that is not a JSONObject throws ClassCastException, which the
        // Throwable catch below handles.
        try {
            // 加载配置对象
            configObject = (JSONObject) loadConfigObject();

            // mapData is built only when the config has this key; its value is parsed as a JSON
            // string, with a fixed default used when the key has no value.
            if (configObject != null && configObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 初始化 mapData 对象
                mapData = new JSONObject(configObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Two more config values are copied into mapData; with org.json, put with a null
                // value removes the key, so a missing source value leaves no entry.
                mapData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        configObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mapData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        configObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            // On any failure the error is logged, and the bid source's class name becomes the
            // cookie only when getBidSource returns non-null, which the base implementation never
            // does.
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getBidSource() != null) {
                adPositionInfo.setCookie(getBidSource().getClass().getName());
            }
        } finally {
            // Runs after success and failure alike; mapData is non-null whenever its parse
            // succeeded, even if a later put threw.
            if (mapData != null) {
                // 设置广告位的各种属性
                adPositionInfo.setLabel2(mapData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adPositionInfo.setName4(mapData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adPositionInfo.setCategory2(mapData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adPositionInfo.setNickname(mapData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adPositionInfo.setOwner2(mapData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }

            // With a config loaded but no name found, name4 falls back to version2.
            if (configObject != null && TextUtils.isEmpty(adPositionInfo.getName4())) {
                // 如果名称为空，则使用版本信息
                adPositionInfo.setName4(adPositionInfo.getVersion2());
            }
        }

        // Kept apart from the config parse so a plugin-version failure cannot undo the fields set
        // above; on failure the category name stays as it was.
        try {
            // 设置广告插件的版本信息
            adPositionInfo.setCategoryName(TTAdSdk.getAdManager().getPluginVersion());
        } catch (Throwable ignored) {
        }

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从竞价额外参数中读取两个值，是字符串时写入广告位信息
     *
     * @param bidExtras 包含竞价额外参数的 Map
     */
    public void applyBidExtras(Map<String, Object> bidExtras) {
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // A null map does nothing.
        if (bidExtras != null) {
            // Both values are logged even when absent; string concatenation prints a missing value
            // as null.
            Object enhancedEcpmParams = bidExtras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object operateMessage = bidExtras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 记录日志
            Logger.debugSplit(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + enhancedEcpmParams);
            Logger.debugSplit(TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + operateMessage);

            // instanceof is false for null and for non-string values, so those leave the category
            // and legacy id unchanged.
            if (enhancedEcpmParams instanceof String) {
                adPositionInfo.setCategory((String) enhancedEcpmParams);
            }

            if (operateMessage instanceof String) {
                adPositionInfo.setLegacyId((String) operateMessage);
            }
        }

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始竞价过程
     *
     * <p>如果广告可用，则向竞价服务器发送请求，处理竞价结果，
     * 并根据结果更新广告的竞价状态</p>
     */
    @Override
    public void startBidding() {
        long mCurrentTimeForDebug = System.currentTimeMillis();

        // An unavailable source skips the bid request entirely and goes straight to onBidReady.
        if (isAvailable()) {
            // 如果 bidRequestId 为空，上报失败
            if (TextUtils.isEmpty(getBidRequestId())) {
                // Without a bid request id, no request is sent and the failure goes out with code
                // 504 and a fixed message, handled on the main thread like the other failures.
                dispatchAdRequest(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long mFinalTimeForDebug = System.currentTimeMillis();
                if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
                    System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 发送竞价请求
            BiddingClient.getInstance().requestBid(getBidRequestId(), placementId, codeId, bidScene,
                    new ResultCallback3() {
                        /**
                         * 处理竞价响应，并根据结果上报竞价状态
                         *
                         * @param response 竞价结果
                         */
                        private void handleResponse(CSJS2SBiddingBean.Resp response) {
                            long mCurrentTimeForDebug = System.currentTimeMillis();

                            // The status code becomes its text form, and an empty string falls
                            // back to 512.
                            String biddingCode = String.valueOf(response.getStatusCode());
                            if (TextUtils.isEmpty(biddingCode)) {
                                biddingCode = String.valueOf(512);
                            }
                            // Written before the success check, so any response, including a
                            // failed one, replaces the previous markup.
                            bidAdm = response.getAdm();

                            // 判断竞价是否成功
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(biddingCode)
                                    && !TextUtils.isEmpty(bidAdm)) {
                                // Success needs the status text to equal the fixed success code
                                // and a non-empty adm; otherwise control goes straight to the
                                // failure report below.
                                try {
                                    // The price is parsed from its text form, e.g. 150 becomes
                                    // 150.0; a parse failure lands in the catch, switches the code
                                    // to 512 and falls through to the failure report.
                                    Double price = Double.parseDouble(String.valueOf(response.getPrice()));
                                    ProtocolStringList winUrlS2S = response.getWinNoticeUrlList();
                                    ProtocolStringList lossUrlS2S = response.getLossNoticeUrlList();
                                    // The protobuf URL lists become JSON array strings such as
                                    // ["a","b"], the form the notify methods parse back.
                                    String winS2SUrl = JSON.toJSONString(winUrlS2S);
                                    String lossS2SUrl = JSON.toJSONString(lossUrlS2S);
                                    notifyBidWin(AbstractBiddingAdSource.this, bidAdm, price, winS2SUrl, lossS2SUrl);

                                    long mFinalTimeForDebug = System.currentTimeMillis();
                                    if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
                                        System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    // Returning here keeps a winning response from also being
                                    // reported as a failure.
                                    return;
                                } catch (Exception e) {
                                    // 解析失败时按失败上报
                                    biddingCode = String.valueOf(512);
                                }
                            }

                            // The failure report uses the response description, or a fixed message
                            // when it is empty; reportBidResult then posts the loss handling to
                            // the main thread.
                            String respMsg = response.getDesc();
                            reportBidResult(AbstractBiddingAdSource.this, biddingCode,
                                    TextUtils.isEmpty(respMsg)
                                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) : respMsg);

                            long mFinalTimeForDebug = System.currentTimeMillis();
                            if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
                                System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Posts handleResponse to the main thread, so bidAdm is written and the
                        // win or loss path runs there, not on the callback's thread.
                        public void onResponse(CSJS2SBiddingBean.Resp response) {
                            long mCurrentTimeForDebug = System.currentTimeMillis();

                            ThreadUtils2.runOnMainThread(() -> handleResponse(response));

                            long mFinalTimeForDebug = System.currentTimeMillis();
                            if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
                                System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onFail(String errorMessage) {
                            long mCurrentTimeForDebug = System.currentTimeMillis();

                            // Transport failures are reported with code 510; an empty message is
                            // replaced by a fixed text.
                            String errorMsg = TextUtils.isEmpty(errorMessage)
                                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errorMessage;
                            reportBidResult(AbstractBiddingAdSource.this, String.valueOf(510), errorMsg);

                            long mFinalTimeForDebug = System.currentTimeMillis();
                            if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
                                System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSuccess(Object data) {
                            long mCurrentTimeForDebug = System.currentTimeMillis();

                            // The data is cast to Resp without a check, so any other type throws
                            // ClassCastException here.
                            onResponse((CSJS2SBiddingBean.Resp) data);

                            long mFinalTimeForDebug = System.currentTimeMillis();
                            if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
                                System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        } else {
            // 广告不可用时交给 onBidReady 处理
            onBidReady();
        }

        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取竞价请求 ID
     *
     * @return 竞价请求 ID
     */
    public abstract String getBidRequestId();

    /**
     * 获取竞价来源对象
     *
     * @return 此处始终返回 null
     */
    public Object getBidSource() {
        long mCurrentTimeForDebug = System.currentTimeMillis();
        long mFinalTimeForDebug = System.currentTimeMillis();
        if (mFinalTimeForDebug - mCurrentTimeForDebug > 1717410525329L) {
            System.out.println((mFinalTimeForDebug - mCurrentTimeForDebug)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null in this class, so initPluginConfig's catch block sets a cookie only in
        // subclasses that override this method.
        return null;
    }

}
