/*
 * Turns a position's ad configuration into ranked load requests and starts one loader per
 * configured item. loadAdsAsync hands dispatchResult to ThreadUtils2.execute, which builds one
 * AdRequestState per config item, sorts them by eCPM from high to low, gives equal prices the same
 * rank, and then loads each item through AdRequestDispatcher. Each item that yields a loader gets
 * that loader bound with its rank and registered on the holder. The callback receives the
 * resulting read-only list through ThreadUtils2.runOnMainThread. Until setLogParams is called,
 * logTag and logPrefix are null, and setPositionConfig replaces the config that later builds and
 * requests read.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PositionAdLoader2 implements LoaderDispatcher {

    /**
     * Copied into each request's bidding flag by buildLoadConfig.
     */
    public boolean preload;
    public String logPrefix;
    public String logTag;
    public CacheOptions adStrategy;
    /**
     * Read by both buildAdList and buildLoadConfig, so replacing it mid-dispatch can leave the two
     * disagreeing.
     */
    public PositionConfigBean positionConfig;
    public AdBaseHolder adContext;

    public PositionAdLoader2(AdBaseHolder holder, PositionConfigBean config, CacheOptions strategy, boolean isPreload) {
        preload = isPreload;
        positionConfig = config;
        adContext = holder;
        adStrategy = strategy;
    }

    /**
     * The order is required: ranks only group equal prices correctly after sorting, and loaders
     * read their level from the rank set here.
     */
    private void dispatchResult(ResultCallback7<List<AdRequestState>> callback) {

        Logger.debugSplit(logTag, logPrefix + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // 构建广告位列表
        List<AdRequestState> requestList = buildAdList();

        // 按价格对广告位列表排序
        sortAds(requestList, new EcpmComparator());

        // 按广告位价格分组并设置等级
        requestList = assignRanks(requestList);

        Logger.debugSplit(logTag, logPrefix + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + requestList.size());
        // 请求广告
        List<AdRequestState> result = loadAds(requestList);

        // The callback is posted through runOnMainThread instead of being called directly from the
        // thread that ran the loads.
        ThreadUtils2.runOnMainThread(() -> {
            callback.onResult(result);
        });
    }

    /**
     * 打印加载完成日志
     */
    public void logAdList(List<AdRequestState> orderedList) {
        Logger.debugSplit(logTag, logPrefix + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
    }

    /**
     * 按价格为广告位分等级并设置{@link AdRequestState#retryCount}，
     * 同价格级别的广告其等级参数值相同
     */
    @Override
    public List<AdRequestState> assignRanks(List<AdRequestState> adRequestStates) {
        // The rank starts at 0 and lastPrice starts at -999, so the first item always becomes rank
        // 1, unless its price is exactly -999.
        int currentLevel = 0;
        double lastPrice = -999;

        for (AdRequestState request : adRequestStates) {
            PositionConfigBean.PositionConfigItem config = request.configItem;

            double currentPrice = config.getEcpmPrice();
            // This relies on the list being sorted. For prices 5.0, 5.0, 3.0 the ranks are 1, 1,
            // 2. Unsorted prices 5.0, 3.0, 5.0 would give 1, 2, 3 instead. Prices are compared
            // with exact double equality.
            if (lastPrice != currentPrice) currentLevel += 1;
            lastPrice = currentPrice;
            request.retryCount = currentLevel;

            if (Logger.isEnabled()) {
                Logger.debugSplit(logTag, logPrefix + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + config.getAdId()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentPrice
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + currentLevel);
            }
        }
        return adRequestStates;
    }

    /**
     * 根据广告位配置构建待请求列表
     *
     * @return 广告位等待加载列表
     */
    @Override
    public List<AdRequestState> buildAdList() {
        List<AdRequestState> adRequestStates = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        // A null or empty config yields an empty list, so loadAds creates no loaders and the
        // callback gets an empty list.
        if (adConfig == null || adConfig.size() <= 0) return adRequestStates;

        // One state per item, in config order, and duplicate items are kept. The rank and loader
        // stay unset until assignRanks and bindLoader fill them in.
        for (PositionConfigBean.PositionConfigItem configItem : adConfig) {
            AdRequestState requestState = new AdRequestState();
            requestState.configItem = configItem;
            adRequestStates.add(requestState);
        }

        return adRequestStates;
    }

    // 更新广告位配置
    @Override
    public void setPositionConfig(PositionConfigBean config) {
        positionConfig = config;
    }

    // 将加载器绑定到请求状态上，并同步等级
    public void bindLoader(AdRequestState requestState, AdLoader adLoader) {
        // The loader's level mirrors the price rank from assignRanks, so loaders with equal eCPM
        // share a level.
        adLoader.level = requestState.retryCount;
        requestState.loader = adLoader;
    }

    @Override
    public void setLogParams(String logTag, String logPrefix) {
        // Note the parameter order: the tag comes first, then the prefix.
        this.logPrefix = logPrefix;
        this.logTag = logTag;
    }

    public AdRequestDispatcher.AdLoadResult loadAd(PositionConfigBean.PositionConfigItem config, ConfigResponse.PositionAdType adConfig, AdRequestDispatcher.AdRequest adRequest, @Nullable AdItemFilter filter) {

        AdRequestDispatcher.AdLoadResult result = AdRequestDispatcher.loadItem(adRequest, config, adConfig, filter);
        AdLoader adLoader = result.loader;

        // On success the result is returned without logging. The dispatcher's message is logged
        // only when no loader was produced and the message is non-empty.
        if (adLoader != null) {
            return result;
        }
        if (!TextUtils.isEmpty(result.message)) {
            Logger.debugSplit(logTag, logPrefix + result.message);
        }
        return result;
    }

    /**
     * 异步执行广告加载并处理结果
     *
     * @param latestResult 最新结果回调接口，用于处理广告加载结果
     */
    @Override
    public void loadAdsAsync(@MainThread final ResultCallback7<List<AdRequestState>> latestResult) {

        ThreadUtils2.execute(() -> {
            dispatchResult(latestResult);
        });
    }

    /**
     * 构建广告加载请求对象。
     *
     * @return AdRequestDispatcher.AdRequest 返回构造好的广告请求对象。
     */
    public AdRequestDispatcher.AdRequest buildLoadConfig() {

        AdRequestDispatcher.AdRequest request = new AdRequestDispatcher.AdRequest();

        request.positionId = adContext.positionId;
        // The preload flag is what drives the request's bidding setting.
        request.bidding = preload;
        request.context = adContext.context;
        request.config = positionConfig;
        request.slotInfo = adContext.requestManager;
        request.listener = adContext.entry.getValue();
        // The timeout comes from the entry's timestamp value.
        request.timeoutMillis = adContext.entry.getTimestamp();

        return request;
    }

    /**
     * 根据广告位设置列表加载相应的广告信息，并进行错误处理。
     *
     * @param requestList 广告位设置列表
     * @return 已加载完成的广告请求列表，不可修改
     */
    @Override
    public List<AdRequestState> loadAds(List<AdRequestState> requestList) {
        Logger.debugSplit(logTag, logPrefix + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

        // 已创建加载器的广告请求列表
        List<AdRequestState> requestPendingList = new ArrayList<>();
        // 获取广告位配置
        ConfigResponse.PositionAdType adConfig = AdSettings2.getInstance().getAdItem(adContext.getConfigKey());
        // 初始化调试用的广告平台过滤器
        AdItemFilter filter = SdkBootstrap.isDebugMode() ? new AdPlatformFilter() : null;

        // 广告加载结果标识
        boolean hasSuccess = false;

        // One binder is shared by every loader created in this pass, all wired to the holder's
        // loader callback.
        AdLoaderBinder loaderBinder = new AdLoaderBinder(adContext.getLoaderCallback());

        // 遍历广告位设置列表，逐个加载广告
        AdRequestDispatcher.AdRequest adRequest = buildLoadConfig();
        for (int i = 0, size = requestList.size(); i < size; i++) {
            AdRequestState requestState = requestList.get(i);
            AdRequestDispatcher.AdLoadResult loadResult = loadAd(requestState.configItem, adConfig, adRequest, filter);
            // This is set if any item reports success, even one whose loader turns out to be null.
            hasSuccess = hasSuccess | loadResult.succeeded;
            AdLoader adLoader = loadResult.loader;
            // Items without a loader are left out of the returned list entirely, so the result can
            // be shorter than requestList.
            if (adLoader == null) continue;

            // 绑定 adLoader 到 requestState 上
            bindLoader(requestState, adLoader);

            requestPendingList.add(requestState);

            loaderBinder.bindLoader(adLoader);
            adContext.addLoader(adLoader);
        }

        // The toast is shown at most once per pass, no matter how many items succeeded.
        if (hasSuccess) {
            ToastUtils2.showToast(SdkBootstrap.getApplication(), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        // 打印广告位加载结果列表
        if (Logger.isEnabled() && requestPendingList.size() > 0) {
            for (AdRequestState requestState : requestPendingList) {
                Logger.info(logTag, logPrefix + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                        + requestState.configItem.getAdId() + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})
                        + requestState.loader.getAdSourceName()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + requestState.loader.level
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        // The returned view is unmodifiable, so callers cannot add or remove entries.
        List<AdRequestState> result = Collections.unmodifiableList(requestPendingList);
        logAdList(result);

        return result;
    }

    // 待加载广告集合排序，根据 ecpm 进行从高到底的排序
    @Override
    public List<AdRequestState> sortAds(List<AdRequestState> requestList, Comparator<AdRequestState> comparator) {
        // Sorts in place with a fresh EcpmComparator, regardless of the comparator argument, and
        // returns the same list instance.
        Collections.sort(requestList, new EcpmComparator());
        return requestList;
    }

    // 广告比较器
    public static final class EcpmComparator implements Comparator<AdRequestState> {

        @Override
        public int compare(AdRequestState request1, AdRequestState request2) {
            return compareByEcpm(request1, request2);
        }

        // eCPM 从大到小
        public int compareByEcpm(AdRequestState request1, AdRequestState request2) {

            PositionConfigBean.PositionConfigItem configItem1 = request1.configItem;
            PositionConfigBean.PositionConfigItem configItem2 = request2.configItem;

            double ecpm1 = configItem1.getEcpmPrice();
            double ecpm2 = configItem2.getEcpmPrice();

            // The prices are read before this identity check, so a null configItem fails even when
            // an item is compared with itself.
            if (request1 == request2) {
                return 0;
            }
            // The arguments are swapped to get descending order. For ecpm1 = 2.0 and ecpm2 = 5.0
            // the result is positive, so request2 sorts first.
            return Double.compare(ecpm2, ecpm1);
        }
    }

}
