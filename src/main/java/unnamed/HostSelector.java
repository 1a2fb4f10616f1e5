package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 主机选择器服务类，负责从服务器获取可用主机列表并选择优先级最高的主机。
 * 使用单例模式设计，确保在应用运行期间只会有一个实例。
 */
public class HostSelector {

    /**
     * 日志标签
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 保证同一时间只有一个请求在执行
     */
    private final AtomicBoolean requestInFlight = new AtomicBoolean(false);

    /**
     * 是否已经对外输出过结果（无论是有主机还是无主机）
     */
    private final AtomicBoolean resultDelivered = new AtomicBoolean(false);

    /**
     * 等待结果回调的集合
     */
    private final List<HostCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    /**
     * 当前被选用的目标主机
     */
    private String selectedHost = null;

    /**
     * 可供其他模块查询的有效主机集合（包名形式）
     */
    private final Set<String> validHosts = new CopyOnWriteArraySet<>();

    /**
     * 私有构造函数以防止外部实例化。
     */
    private HostSelector() {
    }

    /**
     * 解析服务器返回的配置信息。
     *
     * @param response 服务器返回的配置信息字符串
     * @return 解析后的配置对象
     */
    private ListConfig parseResponse(String response) {
        long startTime = System.currentTimeMillis();
        final ListConfig config = ConfigParser.parseBundle(response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    private void handleResponse(Context context, ContentRequest2 request, String response) {
        long startTime = System.currentTimeMillis();
        final ListConfig config = parseResponse(response);
        if (config == null || (config.allowedHosts == null && config.whiteList == null && config.blackList == null)) {
            /* 配置为空，直接返回无主机 */
            resultDelivered.set(true);
            notifyCallbacks(null);
            KvStore.saveDeviceId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            /* 成功拿到配置，走后续校验 */
            applyConfig(context, config, request);
            /* 保存原始配置字符串 */
            KvStore.saveDeviceId(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onFallbackSuccess(Context context, ListConfig config, ContentRequest2 request, JSONObject newConfig) {
        long startTime = System.currentTimeMillis();
        /* 不使用返回内容，直接选用当前 host */
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedHost);
        selectHost(selectedHost, context, config, request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 过滤出当前设备上已安装的 APP 主机地址。
     *
     * @param config 包含白名单的配置信息
     * @return 已安装的主机包名列表
     */
    private List<String> filterAvailableHosts(ListConfig config) {
        long startTime = System.currentTimeMillis();
        List<String> installed = null;
        /* 先过白名单 */
        if (config.whiteList != null && config.whiteList.size() > 0) {
            installed = new ArrayList<>();
            for (String host : config.whiteList) {
                if (AppUtils2.isPackageInstalled(SdkBootstrap.getApplication(), host)) {
                    installed.add(host);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installed;
    }

    /**
     * 获取白名单列表并提交。
     *
     * @param config 包含白名单的配置信息
     */
    private void fetchAvailableHosts(ListConfig config, Context context, ContentRequest2 request) {
        long startTime = System.currentTimeMillis();
        List<String> hosts = filterAvailableHosts(config);
        if (SdkBootstrap.isDebugMode()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(hosts));
        }
        if (hosts != null && hosts.size() > 0) {
            fetchFromServers(context, hosts, request, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 回调 host，并异步处理白名单。
     */
    private void selectHost(String host, Context context, ListConfig config, ContentRequest2 request) {
        long startTime = System.currentTimeMillis();
        resultDelivered.set(true);
        notifyCallbacks(host);
        /* 异步处理白名单 */
        postRequest(context, config, request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postRequest(Context context, ListConfig config, ContentRequest2 request) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.execute(() -> fetchAvailableHosts(config, context, request));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onFallbackError(Context context, ListConfig config, ContentRequest2 request, VolleyError errorNew) {
        long startTime = System.currentTimeMillis();
        /* 同样策略：仍回调当前 host */
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedHost);
        selectHost(selectedHost, context, config, request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyConfig(Context context, ListConfig config, ContentRequest2 request) {
        long startTime = System.currentTimeMillis();
        Logger.info(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        selectedHost = null;
        if (config.allowedHosts != null && config.allowedHosts.size() > 0) {
            for (String host : config.allowedHosts) {
                if (AppUtils2.isPackageInstalled(SdkBootstrap.getApplication(), host)) {
                    selectedHost = host;
                    break;
                }
            }
        }
        Logger.info(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + selectedHost);
        /* 更新有效主机集合 */
        updateValidHosts(config);
        // 就绪时直接回调结果，不再请求
        if (SdkBootstrap.isSplashReady()) {
            notifyCallbacks(selectedHost);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525031L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(selectedHost)) {
            selectHost(null, context, config, request);
        } else {
            fetchFromServers(context, null, request, StringDecoder.decode(new byte[]{},
                    new byte[]{}), newData -> onFallbackSuccess(context, config, request, newData), error -> onFallbackError(context, config, request, error));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fetchFromServers(Context context, List<String> hosts, ContentRequest2 request, String tag, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        final ContentRequest2 requestToUse = request != null ? request : new ContentRequest2(context);
        requestToUse.postWithList(selectedHost, hosts, listener, errorListener);
        if (SdkBootstrap.isDebugMode()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + selectedHost + StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(hosts));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 提供线程安全的单例实例。
     *
     * @return 返回 HostSelector 的唯一实例。
     */
    public static HostSelector getInstance() {
        long startTime = System.currentTimeMillis();
        final HostSelector instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static final class InstanceHolder {
        private static final HostSelector INSTANCE = new HostSelector();

        private InstanceHolder() {
        }

        /**
         * 获取HostSelector实例
         *
         * @return HostSelector实例
         */
        public static HostSelector get() {
            long startTime = System.currentTimeMillis();
            final HostSelector instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525030L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * 外部传入的“结果回调”。
     */
    public interface HostCallback {
        void onResult(String host);
    }

    /**
     * 对外提供：外部模块可调用此方法获取有效主机集合
     */
    public Set<String> getValidHosts() {
        long startTime = System.currentTimeMillis();
        final Set<String> hosts = validHosts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hosts;
    }

    /**
     * 可选：获取当前已确定的目标 host
     */
    public String getSelectedHost() {
        long startTime = System.currentTimeMillis();
        final String host = selectedHost;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * 刷新 validHosts 为配置中已安装的应用集合
     */
    private void updateValidHosts(ListConfig config) {
        long startTime = System.currentTimeMillis();
        validHosts.clear();
        if (config.blackList != null && config.blackList.size() > 0) {
            for (String host : config.blackList) {
                if (AppUtils2.isPackageInstalled(SdkBootstrap.getApplication(), host)) {
                    validHosts.add(host);
                }
            }
        }
        if (SdkBootstrap.isDebugMode()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(validHosts));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 终止点：把结果一次性推送给所有等待方
     */
    private void notifyCallbacks(String host) {
        long startTime = System.currentTimeMillis();
        for (HostCallback cb : pendingCallbacks) {
            cb.onResult(host);
        }
        pendingCallbacks.clear();
        Logger.info(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + host);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onConfigError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        /* 配置拉取失败也视为“拿不到目标 host”，回调 null 并结束 */
        resultDelivered.set(true);
        notifyCallbacks(null);
        KvStore.saveDeviceId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 入口：调用方传入上下文和自己的回调即可。
     */
    public void requestHost(Context context, HostCallback callback) {
        long startTime = System.currentTimeMillis();
        Logger.info(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (resultDelivered.get()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + selectedHost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            callback.onResult(selectedHost);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525031L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        /* 暂存回调——线程安全，随调随丢 */
        pendingCallbacks.add(callback);
        if (requestInFlight.get()) {
            /* 已经有人发起了拉取请求，直接退出即可 */
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410525031L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        /* 发起首个请求 */
        if (!SdkBootstrap.isSplashReady()) {
            requestInFlight.set(true);
        }
        final ListConfig config = parseResponse(KvStore.getDeviceId());
        if (config != null) {
            if (SdkBootstrap.isDebugMode()) {
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + KvStore.getDeviceId());
            }
            if (config.allowedHosts != null || config.whiteList != null || config.blackList != null) {
                applyConfig(context, config, null);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410525031L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            resultDelivered.set(true);
            notifyCallbacks(null);
        } else {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            /* 拉取最新配置 */
            final ContentRequest2 request = new ContentRequest2(context);
            request.getString(response -> handleResponse(context, request, response), error -> onConfigError(error));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717410525031L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
