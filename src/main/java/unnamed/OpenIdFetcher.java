/*
 * Fetches a device open ID through the Main SDK, preferring the HMS result on matching devices and
 * falling back to the general one. start arms a 3000 ms main-looper timeout, initialises and
 * configures the SDK, then after a delay resets both result fields and requests each ID. Every
 * listener stores its value and calls dispatch. dispatchResult waits until each expected result
 * has arrived, picks one, cancels the timeout and reports success or error. onTimeout reports once
 * and clears the callback, so a later dispatch finds no callback to notify.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

/**
 * 获取用户的 OpenId
 */
public class OpenIdFetcher {
    /**
     * Delay, in ms, before the background lookup in start runs.
     */
    public static final int START_DELAY_MS = 200;
    /**
     * Despite its name, this is only used as the error code onTimeout passes; 500 is the code the
     * callback documents as a timeout.
     */
    public static final int RETRY_DELAY_MS = 500;
    /**
     * Error code dispatchResult reports when the chosen ID fails isInvalidId.
     */
    public static final int FAILURE_CODE = -1;

    /**
     * 超时时间
     */
    private static final long TIMEOUT_MS = 3000;

    /**
     * 表示结果尚未取回的占位值
     */
    private static final String PLACEHOLDER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Cleared by onTimeout; every later report checks it for null, so nothing is delivered after a
     * timeout.
     */
    private ResultCallback callback;


    /**
     * 通用 OpenId 结果
     */
    private String oaid = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 华为 OpenId 结果
     */
    private String hmsId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 判断是否为华为设备
     */
    private boolean hmsAvailable = false;
    /**
     * Both are set in start and nulled by dispatchResult once a result is chosen, so a second
     * dispatch skips the removal.
     */
    private Handler timeoutHandler;
    private Runnable timeoutRunnable;

    public OpenIdFetcher(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * 启动，获取任务
     */
    public void start(Context context, String appKey/* APP 密钥 */) {
        // 初始化并启动超时定时器
        timeoutHandler = new Handler(Looper.getMainLooper());
        // The runnable is kept so dispatchResult can remove exactly this pending timeout.
        timeoutHandler.postDelayed(timeoutRunnable = this::onTimeout, TIMEOUT_MS);

        Main.init(context, appKey);

        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));


        ThreadUtils2.postDelayedBackground(new Runnable() {
            @Override
            public void run() {
                // 1. 重置通用的 OpenId 结果
                OpenIdFetcher.setOaid(OpenIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 2. 重置 HMS 的 OpenId 结果
                OpenIdFetcher.setHmsId(OpenIdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The flag is set before either request is made, so dispatchResult knows whether
                // to wait for hmsId as well as oaid.
                if (DeviceInfoUtils.isManufacturerMatchAlt()) {
                    OpenIdFetcher.setHmsAvailable(OpenIdFetcher.this, true);

                    // 后台线程中获取
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String value) {
                            OpenIdFetcher.setHmsId(OpenIdFetcher.this, value);

                            // dispatchResult returns early until every expected result is stored,
                            // so only the last listener to arrive gets past its checks.
                            OpenIdFetcher.dispatch(OpenIdFetcher.this);
                        }
                    });
                } else {
                    OpenIdFetcher.setHmsAvailable(OpenIdFetcher.this, false);
                }


                // 后台线程中获取
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String value) {
                        OpenIdFetcher.setOaid(OpenIdFetcher.this, value);

                        OpenIdFetcher.dispatch(OpenIdFetcher.this);
                    }
                });

            }
        }, START_DELAY_MS);
    }


    /**
     * 超时回调
     */
    private void onTimeout() {
        if (callback == null) {
            return;
        }

        // Reports the timeout with code 500, then drops the callback so no success can follow.
        callback.onError(RETRY_DELAY_MS);
        // 打印日志
        Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        callback = null;
    }

    /**
     * 彻底完成，取出最符合要求的 OPEN ID
     */
    private void dispatchResult() {
        // 在没有结果之前不分发
        if (PLACEHOLDER_ID.equals(oaid)) {
            return;
        }
        // With hmsAvailable false, hmsId is never awaited.
        if (hmsAvailable && PLACEHOLDER_ID.equals(hmsId)) {
            return;
        }


        // 1. 取出最符合条件的 OPEN_ID
        String result = hmsId;
        // Example: on an HMS device where hmsId fails isInvalidId but oaid is valid, result
        // becomes oaid. oaid is taken even if it is also invalid, which then leads to FAILURE_CODE
        // below.
        if (PLACEHOLDER_ID.equals(result) || isInvalidId(hmsId)) {
            result = oaid;
        }

        // 2. 清除掉定时器和超时回调
        if (timeoutHandler != null) {
            // Cancelling before the callback runs stops onTimeout from also reporting after this
            // result.
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            timeoutHandler = null;
        }


        // 3. 结果回调
        // 这里兼容回调 OPENID 为空时的情况
        if (isInvalidId(result)) {// 认为是错误
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);

            // callback may already be null if the timeout fired first.
            if (callback != null) {
                callback.onError(FAILURE_CODE);
            }
        } else {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);

            if (callback != null) {
                callback.onSuccess(result);
            }
        }
    }

    /**
     * Static entry point the anonymous listeners in start call to reach the private
     * dispatchResult.
     */
    public static void dispatch(OpenIdFetcher fetcher) {
        fetcher.dispatchResult();
    }


    // 一些工具函数

    /**
     * 设置是否为华为设备标志
     *
     * @return 返回设置的值
     */
    public static boolean setHmsAvailable(OpenIdFetcher fetcher, boolean available) {
        // Called from the background runnable in start; the return value is not used there.
        fetcher.hmsAvailable = available;
        return available;
    }

    /**
     * 设置华为 OpenId 结果
     *
     * @return 返回设置的值
     */
    public static String setHmsId(OpenIdFetcher fetcher, String hmsId) {
        fetcher.hmsId = hmsId;
        return hmsId;
    }

    /**
     * 设置通用 OpenId 结果
     *
     * @return 返回设置的值
     */
    public static String setOaid(OpenIdFetcher fetcher, String oaid) {
        fetcher.oaid = oaid;
        return oaid;
    }

    /**
     * 判断 id 是否无效
     *
     * @return 返回 true，如果 id 是无效的
     */
    private boolean isInvalidId(String id) {
        // An ID counts as invalid when it is empty or equals any of three decoded constant
        // strings.
        return TextUtils.isEmpty(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id);
    }


    /**
     * onError receives 500 from onTimeout or -1 from dispatchResult; onSuccess only receives an ID
     * that passed isInvalidId.
     */
    public interface ResultCallback {
        /**
         * 获取 OpenId 结果
         *
         * @param openId 当前用户的 openId
         */
        void onSuccess(@NonNull String openId);


        /**
         * @param errorCode 错误码：
         *                  <br/>500：超时
         *                  <br/>-1：获取到的 id 无效
         */
        void onError(int errorCode);
    }
}
