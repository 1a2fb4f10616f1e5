/*
 * Obtains the TDRisk blackBox and hands it to callers once, either as soon as it exists or after a
 * configurable wait. init starts the SDK on a background thread and fetches the value two ways: an
 * async callback stores primaryResult, and a synchronous call stores fallbackResult. Each route
 * passes its value through postBlackBoxResult, which flushes queued callbacks on the main thread.
 * requestBlackBox answers at once from memory, from a stored token or with an empty value, or it
 * queues the callback and arms a timeout. Static state shared by these paths is the
 * pendingCallbacks queue, the resultDelivered flag and cachedBlackBox. Whichever of the SDK result
 * and the timeout sets the flag first does the delivery.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 用来获取同盾SDK的blackBox。
 * init 初始化同盾SDK并请求blackBox。
 * requestBlackBox 优先返回已拿到的结果或7天内缓存的结果；都没有且配置了等待时长时，
 * 先挂起回调，等SDK返回或等待时长到了再回调。
 * getCachedBlackBox 直接从内存获取结果。
 * saveTimestamp 保存上述等待时长。
 */
public class SimInfoProvider {

    /**
     * Callbacks waiting for a result; the copy-on-write list lets the main thread iterate a
     * snapshot while a background thread may still add.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    private static String cachedBlackBox;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int SOURCE_SDK = 1;
    /**
     * Tag for the async-callback result; SOURCE_SDK tags the synchronous one. Either tag is passed
     * on to PerfLogger.
     */
    public static final int SOURCE_CACHE = 0;
    public static final int RESULT_NONE = -1;
    /**
     * Reset to false by every requestBlackBox and set true by whichever path delivers first; the
     * others check it and skip delivery.
     */
    private static final AtomicBoolean resultDelivered = new AtomicBoolean(false);
    /**
     * Ensures the first-result report in postBlackBoxResult happens once per process.
     */
    private static final AtomicBoolean initDone = new AtomicBoolean(false);
    /**
     * Non-null once the async SDK callback has run, even with an empty string; getStoredResult
     * prefers it over fallbackResult.
     */
    public static Pair<String, Integer> primaryResult;
    public static Pair<String, Integer> fallbackResult;
    /**
     * Start point for every elapsed-time report; set at class load and reset by init.
     */
    public static long startElapsed = SystemClock.elapsedRealtime();

    /**
     * Delivery needs a non-empty value, at least one queued callback and no earlier delivery. An
     * empty SDK value therefore leaves callbacks waiting for the timeout.
     */
    private static void postBlackBoxResult(String value, int source, long startTime) {
        long ts = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread( () -> {
            long ts1 = System.currentTimeMillis();
            if (!TextUtils.isEmpty(value) && pendingCallbacks.size() > 0 && !resultDelivered.get()) {
                resultDelivered.set(true);
                cachedBlackBox = value;
                for (ResultCallback callback : pendingCallbacks) {
                    callback.onResult(value);
                }
                pendingCallbacks.clear();
                PerfLogger.reportCombined(!TextUtils.isEmpty(value), RESULT_NONE, SystemClock.elapsedRealtime() - startTime);
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            }

            // Runs whether or not delivery happened above, so the first result from either route
            // is reported with its source tag.
            if (!initDone.get()) {
                initDone.set(true);
                PerfLogger.reportLong(false, SystemClock.elapsedRealtime() - startTime, source);
                long cost1 = System.currentTimeMillis() - ts1;
                if (cost1 > 1717410525104L) {
                    System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long cost2 = System.currentTimeMillis() - ts1;
            if (cost2 > 1717410525104L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1717410525104L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void init(Context context) {
        long ts = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        startElapsed = SystemClock.elapsedRealtime();
        final TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        // SDK setup and both fetches run off the caller's thread, so init returns before any
        // result exists.
        ThreadUtils2.execute(()->{
            long ts1 = System.currentTimeMillis();
            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception ex) {
                // A failed setup is only logged, and the fetches below still run.
                if (SdkBootstrap.isDebugMode()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ex.printStackTrace();
            }

            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String blackBox) {
                    long ts2 = System.currentTimeMillis();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startElapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                    // Stored before publishing so a later getStoredResult sees this value even if
                    // no callback was queued.
                    primaryResult = new Pair<>(blackBox, SOURCE_CACHE);
                    publishResult(blackBox, SOURCE_CACHE, startElapsed);
                    // Only non-empty values reach KvStore, so an empty result never replaces a
                    // saved token.
                    if (!TextUtils.isEmpty(blackBox)) {
                        KvStore.saveToken(blackBox);
                    }

                    ContentRequest2 request2 = new ContentRequest2(context);
                    request2.postJson(blackBox, null, null);
                    long cost2 = System.currentTimeMillis() - ts2;
                    if (cost2 > 1717410525103L) {
                        System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            try {
                // If this throws, fallbackResult stays null and only the async callback can supply
                // a value.
                String blackBox = TDRisk.getBlackBox();
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startElapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                fallbackResult = new Pair<>(blackBox, SOURCE_SDK);
                postBlackBoxResult(blackBox, SOURCE_SDK, startElapsed);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            long cost1 = System.currentTimeMillis() - ts1;
            if (cost1 > 1717410525104L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1717410525104L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until some delivery path assigns it; may hold an empty string after a delivery without
     * a value.
     */
    public static String getCachedBlackBox() {
        long ts = System.currentTimeMillis();
        String blackbox = cachedBlackBox;
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1717410525104L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blackbox;
    }

    public static boolean isResultDelivered() {
        long ts = System.currentTimeMillis();
        boolean ok = resultDelivered.get();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1717410525104L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ok;
    }

    public static void requestBlackBox(ResultCallback callback) {
        long ts = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // Cleared first so this request can be satisfied by a later SDK result or by its own
        // timeout.
        resultDelivered.set(false);

        // A null callback marks the request as delivered, which makes any pending timeout skip its
        // delivery.
        if (callback == null) {
            resultDelivered.set(true);
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1717410525104L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Memory first; getStoredResult also reports a metric when it finds a value.
        String blackBox = getStoredResult();
        if (TextUtils.isEmpty(blackBox)) {
            long lastUpdated = KvStore.getTokenTime();
            long now = System.currentTimeMillis();
            // 7天内保存的token仍然使用
            if ((now - lastUpdated) < 604800000L) {
                blackBox = KvStore.getToken();
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
            } else {
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long expiry = KvStore.getExpiry();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + expiry);

        // An expiry of 0 means no waiting, so the callback runs immediately even with an empty
        // value. Immediate callbacks run on the caller's thread.
        if (!TextUtils.isEmpty(blackBox) || expiry == 0L) {
            resultDelivered.set(true);
            cachedBlackBox = blackBox;
            callback.onResult(blackBox);
            PerfLogger.reportCombined(!TextUtils.isEmpty(blackBox), RESULT_NONE, SystemClock.elapsedRealtime() - startElapsed);
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
        } else {
            // Queued before the timeout is armed, so an SDK result arriving in between can still
            // deliver to it.
            pendingCallbacks.add(callback);
            // Expiry is the wait in milliseconds; with 3000 stored, the check runs 3 s after this
            // request.
            ThreadUtils2.postDelayedBackground(()->{
                long ts1 = System.currentTimeMillis();
                if (!resultDelivered.get()) {
                    // An earlier SDK delivery clears the queue, so an empty queue here means there
                    // is nothing left to answer.
                    if (pendingCallbacks.size() >= 1) {
                        ThreadUtils2.runOnMainThread(()->{
                            long ts3 = System.currentTimeMillis();
                            resultDelivered.set(true);
                            // Only in-memory SDK results are consulted here, not the KvStore
                            // token, so an empty string may be delivered.
                            String blackBox2 = getStoredResult();
                            cachedBlackBox = blackBox2;
                            for (ResultCallback callback2 : pendingCallbacks) {
                                callback2.onResult(blackBox2);
                            }
                            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                            pendingCallbacks.clear();
                            PerfLogger.reportCombined(!TextUtils.isEmpty(blackBox2), RESULT_NONE, SystemClock.elapsedRealtime() - startElapsed);
                            long cost3 = System.currentTimeMillis() - ts3;
                            if (cost3 > 1717410525104L) {
                                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                        long cost1 = System.currentTimeMillis() - ts1;
                        if (cost1 > 1717410525104L) {
                            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }

                long cost2 = System.currentTimeMillis() - ts1;
                if (cost2 > 1717410525104L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, expiry);
        }

        long cost = System.currentTimeMillis() - ts;
        if (cost > 1717410525104L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The stored value is what requestBlackBox reads back as its wait in milliseconds; 0 disables
     * waiting.
     */
    public static void saveTimestamp(long timestamp) {
        long ts = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp);
        KvStore.saveExpiry(timestamp);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1717410525104L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The token may be empty; deferred deliveries call it on the main thread.
     */
    public interface ResultCallback {
        void onResult(String token);
    }

    /**
     * Returns primaryResult's value when it exists, else fallbackResult's, else an empty string. A
     * non-null primary wins even if its string is empty.
     */
    private static String getStoredResult() {
        long ts = System.currentTimeMillis();
        if (primaryResult != null) {
            PerfLogger.reportCombined(true, primaryResult.second, SystemClock.elapsedRealtime() - startElapsed);
            String first = primaryResult.first;
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1717410525104L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        if (fallbackResult != null) {
            PerfLogger.reportCombined(true, fallbackResult.second, SystemClock.elapsedRealtime() - startElapsed);
            String first = fallbackResult.first;
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1717410525104L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1717410525104L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Public entry used by the async SDK callback; it adds nothing beyond postBlackBoxResult.
     */
    public static void publishResult(String value, int source, long startTime) {
        long ts = System.currentTimeMillis();
        postBlackBoxResult(value, source, startTime);
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1717410525104L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
