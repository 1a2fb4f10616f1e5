/*
 * Wraps the SmAntiFraud SDK to obtain a device identifier and caches it in the singleton's
 * deviceId field. init configures the SDK options and registers the server-id callback through
 * requestDeviceId(null) before calling create. If create succeeds, init also starts a background
 * local read. getDeviceIdAsync returns the cached id when it is non-empty and the time read from
 * KvStore is under seven days old; otherwise it joins or starts a server request and also arms a
 * delayed main-thread notification, so the caller gets whichever result arrives first. The static
 * requesting flag and pendingCallbacks queue are shared by every caller and are reset and drained
 * by dispatchResults.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备信息获取管理器
 * 适用于 SDK：com.ishumei.smantifraud
 */
public class LocationProvider {

    /** 日志标签 */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 组织标识 */
    private static final String organization = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 应用 ID */
    private static final String appId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 公钥 */
    private static final String publicKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 等待回调的队列 */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    /** 标记是否正在请求中 */
    private static final AtomicBoolean requesting = new AtomicBoolean(false);

    /** 缓存的设备唯一标识 */
    private String deviceId;

    /** 单例持有者 */
    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM performs once under its
         * class-initialization lock.
         */
        private static final LocationProvider instance = new LocationProvider();

        private InstanceHolder() {}

        public static LocationProvider getInstance() {
            long startMillis = System.currentTimeMillis();
            LocationProvider result = instance;
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1717410525102L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /** 延迟超时后通知回调 */
    private void notifyDeferred(ResultCallback callback, AtomicBoolean delivered) {
        // Fires from the timer posted in getDeviceIdAsync and passes whatever deviceId is cached
        // at that moment, which may still be null or empty; isDeferred true selects the deferred
        // log label.
        long startMillis = System.currentTimeMillis();
        deliverOnce(callback, delivered, deviceId, true);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717410525103L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 同步读取本地设备标识并缓存 */
    private void fetchDeviceId() {
        long startMillis = System.currentTimeMillis();
        // A cached non-empty id makes this a no-op, so repeated calls from ensureDeviceId do not
        // hit the SDK again.
        if (!TextUtils.isEmpty(deviceId)) {
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1717410525103L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long start = SystemClock.elapsedRealtime();
        // Synchronous SDK read; it runs on a ThreadUtils2 worker when started by ensureDeviceId,
        // and its duration in elapsedRealtime milliseconds is logged next to the id.
        String id = SmAntiFraud.getDeviceId();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - start) + StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        // Stored even when empty, so a later call will read again.
        deviceId = id;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717410525103L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 获取单例实例 */
    public static LocationProvider getInstance() {
        long startMillis = System.currentTimeMillis();
        LocationProvider provider = InstanceHolder.getInstance();
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717410525103L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }

    /** 通知结果 */
    public static void finishFetch(LocationProvider provider, long start, boolean fromServer) {
        long startMillis = System.currentTimeMillis();
        provider.dispatchResults(start, fromServer);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717410525103L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 注册服务端设备标识回调，请求进行中时排队等待 */
    private void requestDeviceId(ResultCallback callback) {
        long startMillis = System.currentTimeMillis();
        // Cached id: the callback is answered at once on the calling thread and no request is
        // started, even if getDeviceIdAsync judged that id stale.
        if (!TextUtils.isEmpty(deviceId)) {
            if (callback != null) callback.onResult(deviceId);
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1717410525103L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (requesting.get()) {
            // Only non-null callbacks are queued, because dispatchResults invokes each entry
            // without a null check.
            if (callback != null) pendingCallbacks.add(callback);
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1717410525103L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stays true until dispatchResults clears it, so later callers queue instead of
        // registering a second SDK callback.
        requesting.set(true);

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Base time captured by both callback branches; dispatchResults subtracts it to report the
        // request duration.
        long start = SystemClock.elapsedRealtime();
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            /** 服务端失败时改用本地设备标识 */
            private void fallbackToLocalId(long startTime) {
                long callStart = System.currentTimeMillis();
                // Stores the SDK's local id, then finishes the request with fromServer false so
                // waiting callbacks still receive an id.
                setDeviceId(LocationProvider.this, SmAntiFraud.getDeviceId());
                finishFetch(LocationProvider.this, startTime, false);
                long callCost = System.currentTimeMillis() - callStart;
                if (callCost > 1717410525102L) {
                    System.out.println(callCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(String serverId) {
                long callStart = System.currentTimeMillis();
                // The previously saved id is read before deviceId is overwritten, so the
                // comparison below sees the old value.
                String userId = KvStore.getUserId();
                setDeviceId(LocationProvider.this, serverId);
                // Waiting callbacks are notified before the comparison, so they get the server id
                // whether or not it changed.
                finishFetch(LocationProvider.this, start, true);
                // Unchanged id: only logged; nothing is saved or posted.
                if (serverId.equals(userId)) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + userId);
                    long callCost = System.currentTimeMillis() - callStart;
                    if (callCost > 1717410525102L) {
                        System.out.println(callCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // A new server id is persisted and then posted through ContentRequest2 with the
                // application context.
                KvStore.saveUserId(serverId);
                new ContentRequest2(SdkBootstrap.getApplication()).postWithParam(
                        serverId, null, null);
                long callCost = System.currentTimeMillis() - callStart;
                if (callCost > 1717410525102L) {
                    System.out.println(callCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int errCode) {
                long callStart = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode);
                // The fallback runs on a ThreadUtils2 worker because it performs a synchronous SDK
                // read.
                ThreadUtils2.execute(() -> fallbackToLocalId(start));
                long callCost = System.currentTimeMillis() - callStart;
                if (callCost > 1717410525102L) {
                    System.out.println(callCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717410525103L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 通知回调，只执行一次 */
    private void deliverOnce(ResultCallback callback, AtomicBoolean delivered, String id, boolean isDeferred) {
        long startMillis = System.currentTimeMillis();
        // First caller wins; the flag is shared between the request path and the deferred timer,
        // so the later of the two returns here.
        if (delivered.get()) {
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1717410525103L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        delivered.set(true);
        // The callback receives the id argument, while the flag report and log below use the
        // deviceId field; on every shown path the two hold the same value.
        if (callback != null) callback.onResult(id);
        // Records whether a non-empty id was available at delivery time.
        PerfLogger.reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), !TextUtils.isEmpty(deviceId));
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (isDeferred
                ? StringDecoder.decode(new byte[]{-39, -122, -77, -44, -81, -113, -36, -82, -81, -48, -127, -77, 11}, new byte[]{})
                : StringDecoder.decode(new byte[]{-44, -116, -76, -44, -107, -100, -36, -82, -81, -48, -127, -77, 11}, new byte[]{})) + deviceId);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717410525103L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 以获取到的标识通知回调，只执行一次 */
    private void deliverWithId(ResultCallback callback, AtomicBoolean delivered, String id) {
        // Non-deferred entry point used by the lambda that getDeviceIdAsync passes to
        // requestDeviceId.
        long startMillis = System.currentTimeMillis();
        deliverOnce(callback, delivered, id, false);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717410525103L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 请求结束，通知所有等待的回调并上报耗时 */
    private void dispatchResults(long startTime, boolean fromServer) {
        long startMillis = System.currentTimeMillis();
        // Example: a start of 10000 and a current elapsedRealtime of 10350 give 350 ms, which is
        // logged and reported.
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (fromServer ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
        // Iterates a snapshot of the copy-on-write list, so callbacks added during this loop are
        // not seen; entries are not removed here.
        for (ResultCallback callback : pendingCallbacks) { callback.onResult(deviceId); }
        PerfLogger.reportValue(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsed);
        // Reset only after notifying, so a request arriving during the loop still queues rather
        // than starting a new one.
        requesting.set(false);
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717410525103L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 写入设备唯一标识 */
    public static String setDeviceId(LocationProvider provider, String id) {
        long startMillis = System.currentTimeMillis();
        // Plain field write with no synchronization; readers on other threads may see it late.
        provider.deviceId = id;
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717410525103L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Reached only through InstanceHolder.
     */
    private LocationProvider() {}

    /**
     * 初始化 SDK，设置配置项并执行初始化
     */
    public void init(Context context) {
        long startMillis = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        SmAntiFraud.SmOption smOption = new SmAntiFraud.SmOption();

        // 不采集的项
        Set<String> notCollect = new HashSet<>();
        // A single item is excluded from SDK collection.
        notCollect.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        smOption.setNotCollect(notCollect);

        smOption.setOrganization(organization);
        smOption.setAppId(appId);
        smOption.setPublicKey(publicKey);

        // Called before create, so the server callback is registered and requesting is set before
        // the SDK starts; a null callback is neither invoked nor queued.
        requestDeviceId(null);

        // Only a successful create triggers the local read below.
        boolean initResult = SmAntiFraud.create(context, smOption);
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + initResult);
        if (initResult) {
            ensureDeviceId();
        }
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717410525103L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 确保设备唯一标识已获取 */
    private void ensureDeviceId() {
        // Skips work when an id is cached; otherwise the SDK read is moved off the calling thread.
        long startMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(deviceId)) {
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1717410525103L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ThreadUtils2.execute(() -> fetchDeviceId());
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717410525103L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取设备标识，核心逻辑：
     * 1. 已获取 + 7天内有效 → 直接返回
     * 2. 否则 → 重新获取
     */
    public void getDeviceIdAsync(ResultCallback callback) {
        long startMillis = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Validity needs both a cached id and freshness; an empty id forces the request path
        // however recent the saved time is.
        boolean hasId = !TextUtils.isEmpty(deviceId);
        long savedTime = KvStore.getUserIdTime();
        boolean fresh;
        // 86400000 ms is one day, so the limit is 604800000 ms; an id saved eight days ago differs
        // by 691200000 and is stale.
        if (System.currentTimeMillis() - savedTime < 86400000L * 7) {
            fresh = true;
        } else {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            fresh = false;
        }
        boolean isValid = hasId && fresh;

        if (!isValid) {
            // A new flag for each call pairs this call's request result with its own timer.
            AtomicBoolean delivered = new AtomicBoolean(false);

            if (requesting.get()) {
                Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // With a request in flight, the wrapper is both queued and used for the timer, so
                // its compare-and-set guards delivery across the two paths; a null callback is
                // wrapped but not queued and stays null.
                ResultCallback wrapped = new OnceCallback(callback);
                if (callback != null) {
                    pendingCallbacks.add(wrapped);
                    callback = wrapped;
                }
            } else {
                Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                ResultCallback finalCallback = callback;
                // If the id is cached but stale, requestDeviceId answers immediately with that
                // cached id through deliverWithId.
                requestDeviceId(id -> deliverWithId(finalCallback, delivered, id));
            }

            long timeout = KvStore.getExpiry();
            ResultCallback finalCallback = callback;
            // Armed in both branches; when it fires, notifyDeferred delivers the current deviceId
            // unless the request path has already set the flag.
            ThreadUtils2.postDelayedMain(() -> notifyDeferred(finalCallback, delivered), timeout);

        } else {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            PerfLogger.reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            // Valid path: answered synchronously on the calling thread after reporting a hit.
            if (callback != null) callback.onResult(deviceId);
        }
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717410525103L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the id, which can be null or empty when the deferred or fallback path delivers
     * first.
     */
    public interface ResultCallback { void onResult(String deviceId); }

    /** 防止回调被多次调用 */
    public static class OnceCallback implements ResultCallback {
        /**
         * Per-wrapper guard; compareAndSet lets exactly one onResult call reach the delegate even
         * when threads race.
         */
        private final AtomicBoolean delivered = new AtomicBoolean(false);
        private final ResultCallback delegate;

        public OnceCallback(ResultCallback delegate) { this.delegate = delegate; }

        @Override
        public void onResult(String deviceId) {
            long startMillis = System.currentTimeMillis();
            if (delivered.compareAndSet(false, true)) {
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
                delegate.onResult(deviceId);
            }
            long costMillis = System.currentTimeMillis() - startMillis;
            if (costMillis > 1717410525102L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
