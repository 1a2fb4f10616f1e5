/*
 * Builds the loading pipeline for one ad slot from its position configuration. requestAds first
 * turns the bid configs into loaders held by a single bid manager: PriceBiddingLoader when
 * request.bidding is set, AdWaterfall otherwise. It then walks the ad config items and links
 * holder objects into a singly linked chain, starting a new holder whenever the priority changes
 * between consecutive items. Each item goes through loadItem, which runs the optional platform
 * filter, an eCPM check, createLoader, the AdItemFilter checks and a show-count cap. createLoader
 * looks up the platform adapter and calls createAdLoader, which tries two factories before falling
 * back to AdSplashView; createLoader treats that fallback as failure.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告请求分发器
 */
public class AdRequestDispatcher {

    /**
     * 单个组件的请求参数
     */
    public static final class AdRequest {
        /**
         * Copied onto every loader created for this request and passed to the AdSplashView
         * placeholders.
         */
        public Context context;
        /**
         * Supplies the position id, callback, slot config and the failed/eCPM state that loadItem
         * compares against item prices.
         */
        public AdRequestManager2 slotInfo;
        public PositionConfigBean config;
        /**
         * Becomes each loader's timeout and the timestamp of the shared TimedEntry built in
         * requestAds.
         */
        public long timeoutMillis;
        /**
         * Used as each loader's session id and request slot id, and as the options title.
         */
        public String positionId;
        /**
         * Selects PriceBiddingLoader and the matching holder classes, and makes loaders require
         * isLoadAllowed before they are accepted.
         */
        public boolean bidding;
        /**
         * Set on each loader and wrapped, together with timeoutMillis, in the TimedEntry shared by
         * every CacheOptions.
         */
        public Label listener;
        /**
         * Forwarded as the options path of every manager and holder.
         */
        public String scene;
    }

    /**
     * 广告加载请求结果
     */
    public static final class AdLoadResult {
        /**
         * Set to true only when the package-level unnamed.AdItemFilter skips the item; requestAds
         * ORs it into a flag that triggers a toast.
         */
        public boolean succeeded;
        /**
         * Holds the reason text whenever loader stays null.
         */
        public String message;
        /**
         * Non-null only when every check in loadItem has passed.
         */
        public AdLoader loader;
    }

    /**
     * 广告请求项过滤器
     */
    public static final class AdItemFilter {

        /**
         * Outside code cannot construct this class, but the enclosing dispatcher still can,
         * because Java lets an outer class reach the private members of its nested classes.
         */
        private AdItemFilter() {
        }

        /**
         * 过滤屏蔽逻辑
         *
         * @param item 请求项
         * @return 是否被屏蔽
         */
        public boolean isBlocked(PositionConfigBean.PositionConfigItem item) {
            // Both branches return false, so the platform comparison decides only which extra log
            // line is written.
            long startTime = System.currentTimeMillis();
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            if (item.getAdPlatform().equals(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                // Prints the elapsed milliseconds only when they exceed this fixed threshold; the
                // same timing pattern is repeated before every return in this file.
                if (endTime - startTime > 1717410524933L) {
                    System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524933L) {
                System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * 过滤过滤逻辑
         *
         * @param item 请求项
         * @return 是否被过滤
         */
        public boolean isFiltered(PositionConfigBean.PositionConfigItem item) {
            // Logs and returns false without reading the item.
            long startTime = System.currentTimeMillis();
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524933L) {
                System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * 过滤排斥逻辑
         *
         * @param item 请求项
         * @return 是否被排斥
         */
        public boolean isExcluded(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // The position type is read but its value is discarded; both branches below return
            // false, and the platform match only adds a log line.
            String platformId = item.getAdPlatform();
            item.getAdPositionType();
            boolean useFilterEnvInterstitial = platformId.equals(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            if (useFilterEnvInterstitial) {
                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717410524933L) {
                    System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524933L) {
                System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

    }

    /**
     * 创建{@link AdLoader}
     *
     * @param context  上下文
     * @param base     广告源信息
     * @param item     广告请求项
     * @param listener 广告返回监听器
     * @param session  广告内部会话
     * @param soltId   广告位ID
     * @return {@link AdLoader}
     */
    public static AdLoader createAdLoader(Context context, AdBase base, PositionConfigBean.PositionConfigItem item, AdEventListener2 listener,
                                          ConfigState session, String soltId) {
        // Tries AdLoaderFactory6 first and AdLoaderFactory second, and falls back to an
        // AdSplashView. Because of that fallback the result is never null, and createLoader
        // recognises the fallback by its type.
        long startTime = System.currentTimeMillis();
        AdLoader loader = AdLoaderFactory6.createLoader(context, base, item, listener, session, soltId);
        if (loader != null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524933L) {
                System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        loader = AdLoaderFactory.createLoader(context, base, item, listener, session, soltId);
        if (loader != null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524933L) {
                System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        // 工厂类均未处理时的兜底加载器
        loader = new AdSplashView(context, base, item, listener, session, soltId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524933L) {
            System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 单独请求一个广告位
     *
     * @param request 请求对象
     * @return 创建的广告持有者
     */
    public static AdBaseHolder requestAds(AdRequest request) {
        // Stays 0 and becomes the capacity of the bid manager's options.
        int strategyVersion = 0;
        long startTime = System.currentTimeMillis();
        String slotId = request.positionId;
        // Despite its name, this is the request's bidding flag; every drama/non-drama choice below
        // follows it.
        boolean isAdDrama = request.bidding;
        Context context = request.context;
        PositionConfigBean config = request.config;
        AdRequestManager2 manager = request.slotInfo;
        String key = manager.getPositionId();
        String path = request.scene;
        CallbackListener callback = manager.getAdRequest();
        long lifetime = request.timeoutMillis;
        ConfigState storage = manager.getSlotConfig();
        Label entry = request.listener;
        // The auto-strategy type, auto-strategy flag and bid-strategy flag are passed on as
        // options lifetime, persistent and enabled, under these names.
        int version = config.getAutoStrategyType();
        boolean isEnabled = config.isAutoStrategy();
        boolean isPersistent = config.isBidStrategy();
        boolean useBidding;
        // Bidding is used only when the bid strategy is on, the bid list is non-empty and the
        // config was not loaded from cache. For example, a strategy flag with two bid configs read
        // from cache gives false.
        if (isPersistent && config.getBidConfigs() != null && config.getBidConfigs().size() > 0 && !config.isConfigFromCache()) {
            useBidding = true;
        } else {
            useBidding = false;
        }
        // Warns only when logging is enabled and a bid strategy was requested but could not be
        // used; the message differs for the cached case and the empty-list case.
        if (Logger.isEnabled() && isPersistent && !useBidding) {
            if (config.isConfigFromCache()) {
                Logger.warn(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                Logger.warn(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + key + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        String name = config.getAutoStrategyId();
        // Collects the loaders created one by one in the holder loop, so that propagateToLoaders
        // can later hand them the bid manager.
        AdLoaderBinder binder = new AdLoaderBinder(key);
        int type = config.getAdPositionType();
        // The position type selects timing settings: expireTime goes to each loader's expire
        // minutes, and overTime goes to managers, holders and statistics.
        ConfigResponse.PositionAdType holder = AdSettings2.getInstance().getAdItem(type);
        int baseTimeout = holder.expireTime;
        int overTime = holder.overTime;
        // Set when the platform filter skips any item, in either loop; a toast is shown at the
        // end.
        boolean filter = false;
        AdWaterfall manager5 = null;
        PriceBiddingLoader manager3 = null;
        // A null bid list becomes an empty list, so the bid loop simply does nothing.
        ArrayList<PositionConfigBean.PositionConfigItem> strategyConfigs = config.getBidConfigs() != null ? config.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> updatedItems = config.getAdConfig();
        // With bidding, the ad config is replaced by one blank item, so the holder loop runs once
        // and builds a single holder with priority 1.
        if (useBidding) {
            updatedItems = new ArrayList<>();
            updatedItems.add(new PositionConfigBean.PositionConfigItem());
        }
        // The platform filter exists only in debug mode; when it is null, no item is skipped this
        // way.
        unnamed.AdItemFilter itemFilter = null;
        if (SdkBootstrap.isDebugMode()) {
            itemFilter = new AdPlatformFilter();
        }
        // One entry pairing the listener with the timeout is shared by every CacheOptions built
        // below.
        CacheOptions.TimedEntry entry1 = new CacheOptions.TimedEntry();
        entry1.setValue(entry);
        entry1.setTimestamp(lifetime);

        for (PositionConfigBean.PositionConfigItem configItem : strategyConfigs) {
            if (itemFilter != null && itemFilter.shouldSkip(configItem)) {
                filter = true;
                continue;
            }
            // Returns null when the platform adapter is missing or only the fallback loader could
            // be made; both cases are logged and skipped.
            AdLoader loader = createLoader(slotId, context, configItem, callback, storage, entry, lifetime, key, manager, baseTimeout);
            if (loader == null) {
                String platformId = configItem.getAdPlatform();
                Logger.error(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + platformId);
                Logger.error(null, platformId + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }
            loader.setPositionConfigBean(config);
            // 过滤屏蔽反馈
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), configItem.getAdId());
            // Report codes 1, 2 and 3 mark blocked, excluded and filtered items; the checks run in
            // that order and the first hit skips the item.
            AdItemFilter adFilter = new AdItemFilter();
            if (adFilter.isBlocked(configItem)) {
                EventReporter3.reportResult(loader.getStatisticsBean(), 1);
                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }
            // 过滤排斥反馈
            if (adFilter.isExcluded(configItem)) {
                EventReporter3.reportResult(loader.getStatisticsBean(), 2);
                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }
            // 过滤忽略反馈
            if (adFilter.isFiltered(configItem)) {
                EventReporter3.reportResult(loader.getStatisticsBean(), 3);
                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                continue;
            }
            // 可执行的请求
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            // Loaders that are not reusable are created and configured here, but no manager
            // receives them.
            if (loader.isReusable()) {
                CacheOptions options = new CacheOptions();
                options.setSource(manager);
                options.setCapacity(strategyVersion);
                options.setKey(key);
                options.setPath(path);
                options.setCallback(callback);
                options.setContext(context);
                options.setStorage(storage);
                options.setDescription(config.getStgId());
                options.setVersion(type);
                options.setTitle(slotId);
                options.setPriority(config.getFillAdTargetNum());
                options.setEntry(entry1);
                options.setPersistent(isEnabled);
                options.setLifetime(version);
                options.setName(name);
                options.setEnabled(isPersistent);
                // The bidding flag is the same for the whole loop, so at most one of the two
                // managers is ever created.
                if (isAdDrama) {
                    if (loader.isLoadAllowed()) {
                        // The manager is created lazily by the first accepted loader, with options
                        // built from request-wide values; options built in later iterations are
                        // left unused.
                        if (manager3 == null) {
                            manager3 = new PriceBiddingLoader(options);
                            manager3.setOverTime(overTime);
                            manager3.setStrategy(createStrategy(manager3, isEnabled, useBidding));
                        }
                        manager3.appendLoader(loader);
                        loader.getStatisticsBean().setOverTime(manager3.getOverTime());
                    } else {
                        // A loader that may not load is marked not ready and reported with event
                        // 508 instead of being added.
                        loader.setReadyFlag(false);
                        EventReporter3.reportEvent(loader.getStatisticsBean(), 508,
                                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        Logger.error(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + configItem.getAdPlatform());
                    }
                } else {
                    if (manager5 == null) {
                        // Waterfall path: every reusable loader is appended, with no isLoadAllowed
                        // check.
                        manager5 = new AdWaterfall(options);
                        manager5.setOverTime(overTime);
                        manager5.setStrategy(createStrategy(manager5, isEnabled, useBidding));
                    }
                    manager5.appendLoader(loader);
                    loader.getStatisticsBean().setOverTime(manager5.getOverTime());
                }
            }
        }

        // Starting previousPriority at -1 makes the first item open a new holder, unless that
        // item's priority is itself -1.
        AdBaseHolder prevH = null;
        AdBaseHolder headH = null;
        int previousPriority = -1;

        for (PositionConfigBean.PositionConfigItem item : updatedItems) {
            // Items are loaded one at a time only when neither auto strategy nor bidding is
            // active; otherwise holders carry no loaders of their own.
            boolean isAutoPos = !isEnabled && !useBidding;
            AdLoader loader = null;
            if (isAutoPos) {
                AdLoadResult result = loadItem(request, item, holder, itemFilter);
                // Only the platform-filter skip sets succeeded, so this records whether any item
                // was filtered for the toast.
                filter |= result.succeeded;
                loader = result.loader;
                if (loader == null) {
                    // A skipped item creates no holder and leaves the priority grouping untouched.
                    continue;
                }
                binder.bindLoader(loader);
            }
            int currentPriority = item.getPriorityS();
            if (!isAutoPos) {
                // Outside the one-at-a-time mode, every item shares priority 1 and so a single
                // holder.
                currentPriority = 1;
            }
            AdBaseHolder currentH = prevH;
            // Only consecutive equal priorities share a holder. For example, priorities 1, 1, 2,
            // 2, 1 produce three holders: 1, 2, then a new 1.
            if (previousPriority != currentPriority) {
                CacheOptions options = new CacheOptions();
                options.setSource(manager);
                // This holder's priority becomes its options capacity.
                options.setCapacity(currentPriority);
                options.setKey(key);
                options.setPath(path);
                options.setCallback(callback);
                options.setContext(context);
                options.setStorage(storage);
                options.setDescription(config.getStgId());
                options.setTitle(slotId);
                options.setEntry(entry1);
                options.setVersion(type);
                options.setPriority(config.getFillAdTargetNum());
                options.setEntry(entry1);
                options.setPersistent(isEnabled);
                options.setLifetime(version);
                options.setName(name);
                options.setEnabled(isPersistent);
                // Six holder classes are chosen by auto strategy first, then bidding, and within
                // each by the request's bidding flag.
                if (isEnabled) {
                    if (isAdDrama) {
                        currentH = new PositionAdLoader(options, config);
                    } else {
                        currentH = new TimedAdShower(options, config);
                    }
                } else if (useBidding) { // 竞价广告策略
                    if (isAdDrama) {
                        currentH = new AdStrategyTask(options, config);
                    } else {
                        currentH = new ShowableAdSlot(options, config);
                    }
                } else {
                    if (isAdDrama) {
                        currentH = new AdLoaderWrapper2(options);
                    } else {
                        currentH = new AdShowHelper(options);
                    }
                }
                // The holder observes whichever bid manager matches the request's bidding flag, if
                // that manager was created.
                AdLoadManager manager9 = manager5;
                if (isAdDrama) {
                    manager9 = manager3;
                }
                if (manager9 != null) {
                    currentH.addObserver(manager9);
                }
                currentH.setOverTime(overTime);
                if (headH == null) {
                    headH = currentH;
                } else {
                    // prevH is non-null here because headH is set on the first new holder, and
                    // prevH is assigned at the end of that same iteration.
                    prevH.setNextHolder(currentH);
                }
                previousPriority = currentPriority;
            }
            if (isAutoPos && loader != null) {
                // In the one-at-a-time mode, the item's loader joins the current holder, which may
                // have been created by an earlier item with the same priority.
                currentH.appendLoader(loader);
            }
            prevH = currentH;
        }

        if (filter) {
            // Shown once, however many items the platform filter skipped.
            ToastUtils.showShort(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        AdLoadManager manager7 = manager5;
        if (isAdDrama) {
            manager7 = manager3;
        }
        // The binder gets loaders only in the one-at-a-time mode, which requires auto strategy
        // off, so this call is skipped only when it has none to update.
        if (!isEnabled) {
            binder.propagateToLoaders(manager7, key);
        }
        // When a bid manager exists, the holder chain is attached after it and the manager is
        // returned. Otherwise the chain head is returned, which is null if no holder was made, for
        // example when an empty ad config is not replaced.
        if (manager7 != null) {
            if (headH != null) {
                manager7.setNext(headH);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524933L) {
                System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return manager7;
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524933L) {
                System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return headH;
        }
    }

    /**
     * Returns a loader ready to join the request, or null when the platform has no adapter or only
     * the fallback loader could be made.
     */
    private static AdLoader createLoader(String id, Context context, PositionConfigBean.PositionConfigItem configItem,
                                         CallbackListener callback, ConfigState storage, Label entry, long lifetime, String key,
                                         AdRequestManager2 manager, int timeout) {
        long startTime = System.currentTimeMillis();

        String platformId = configItem.getAdPlatform();
        AdPlatformManager manager2 = AdPlatformManager.requireInstance();
        AdBase base = manager2.getAdapter(platformId);
        // A placeholder AdSplashView built on a DefaultAdSource exists only so that event 501 can
        // be reported with statistics for this item.
        if (base == null) { // 广告平台不存在
            Logger.error(null, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + platformId);
            DefaultAdSource adSource = new DefaultAdSource(platformId);
            AdSplashView splashView = new AdSplashView(context, adSource, configItem, callback, storage, key);
            EventReporter3.reportEvent(splashView.getStatisticsBean(), 501,
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524933L) {
                System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        AdLoader loader = createAdLoader(context, base, configItem, callback, storage, key);
        // The loader is fully configured before the type check, so event 502 below carries the
        // slot id in its statistics.
        loader.setEntry(entry);
        loader.setTimeoutMillis(lifetime);
        loader.joinRequest(manager, id);
        loader.setSessionId(id);
        // Receives the position type's expireTime, passed in by both callers as timeout.
        loader.setExpireMinutes(timeout);
        loader.getStatisticsBean().setRequestSlotId(id);

        // AdSplashView is what createAdLoader returns when neither factory handled the item, so
        // reaching it counts as failure.
        if (loader instanceof AdSplashView) {
            EventReporter3.reportEvent(loader.getStatisticsBean(), 502,
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524933L) {
                System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524933L) {
            System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    /**
     * Auto strategy selects AdLoadTask2; otherwise bidding selects AdLoadTask, and plain mode
     * selects AdLoadTask3. The strategy is attached to a bid manager when that manager is created.
     */
    private static AdConfig2 createStrategy(AdLoadManager manager, boolean isEnabled, boolean useBidding) {
        long startTime = System.currentTimeMillis();

        AdConfig2 automator = null;
        if (isEnabled) {
            automator = new AdLoadTask2(manager);
        } else {
            if (useBidding) {
                automator = new AdLoadTask(manager);
            } else {
                automator = new AdLoadTask3(manager);
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524933L) {
            System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return automator;
    }

    /**
     * 为单个请求项创建加载器，被过滤时只返回原因
     *
     * @param request 广告加载请求对象
     * @param item    请求项
     * @param holder  广告时间控制信息
     * @param filter  请求项过滤器
     * @return 返回加载状态和加载器
     */
    public static AdLoadResult loadItem(AdRequest request, PositionConfigBean.PositionConfigItem item, ConfigResponse.PositionAdType holder, @Nullable unnamed.AdItemFilter filter) {
        // Checks run in a fixed order: platform filter, eCPM against a failed manager, loader
        // creation, load permission, block, exclude, filter, and show cap. The first failure
        // returns a result without a loader.
        long startTime = System.currentTimeMillis();

        AdLoadResult result = new AdLoadResult();

        String slotId = request.positionId;
        boolean isAdDrama = request.bidding;
        Context context = request.context;
        PositionConfigBean config = request.config;
        AdRequestManager2 manager = request.slotInfo;
        String key = manager.getPositionId();
        CallbackListener callback = manager.getAdRequest();
        ConfigState storage = manager.getSlotConfig();
        Label entry = request.listener;
        long lifetime = request.timeoutMillis;
        int baseTimeout = holder.expireTime;
        int overTime = holder.overTime;

        if (filter != null) {
            if (filter.shouldSkip(item)) {
                // This is the only path that sets succeeded; requestAds reads it to decide whether
                // to show the toast.
                result.succeeded = true;
                result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717410524933L) {
                    System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        }

        // The item's preset price; it may be null, and null disables both price checks below.
        Double threshold = item.getThirdEcpm();
        if (manager.isFailed()) {
            // After the manager has failed, items priced no higher than its eCPM are skipped. For
            // example, an eCPM of 12.0 against a threshold of 10.0 skips the item, while a
            // threshold of 15.0 lets it through.
            if (manager.getEcpm() != null && threshold != null && manager.getEcpm() >= threshold) {
                result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdId()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + threshold
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + manager.getEcpm()
                        + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1717410524933L) {
                    System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }

                return result;
            }
        }

        AdLoader loader = createLoader(slotId, context, item, callback, storage, entry, lifetime, key, manager, baseTimeout);
        if (loader == null) { // 广告加载器为空
            result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdPlatform();
            Logger.error(null, result.message);

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524933L) {
                System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return result;
        }
        loader.setPositionConfigBean(config);

        // Load permission is checked only for bidding requests, matching the bid loop in
        // requestAds.
        if (isAdDrama && !loader.isLoadAllowed()) {
            loader.setReadyFlag(false);
            EventReporter3.reportEvent(loader.getStatisticsBean(), 508,
                    IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + item.getAdPlatform();
            Logger.error(null, result.message);

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524933L) {
                System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        // 过滤屏蔽反馈
        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), item.getAdId());
        // A fresh filter per item, reporting the same codes 1, 2 and 3 as the bid loop.
        AdItemFilter adFilter = new AdItemFilter();
        if (adFilter.isBlocked(item)) {
            EventReporter3.reportResult(loader.getStatisticsBean(), 1);
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524933L) {
                System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return result;
        }
        // 过滤排斥反馈
        if (adFilter.isExcluded(item)) {
            EventReporter3.reportResult(loader.getStatisticsBean(), 2);
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524933L) {
                System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return result;
        }
        // 过滤忽略反馈
        if (adFilter.isFiltered(item)) {
            EventReporter3.reportResult(loader.getStatisticsBean(), 3);
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717410524933L) {
                System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return result;
        }
        // 可执行的请求
        loader.setShowLimited(false);
        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // The show cap applies only with a non-null count key, an eCPM limit other than
        // Integer.MAX_VALUE, a non-null preset price and that price at or above the limit.
        String showKey = item.getRecordShowCountKey();
        if (showKey == null) {
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + showKey);
            int ecpm = config.getEcpmLimit();
            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + ecpm);
            // Integer.MAX_VALUE disables the show cap entirely.
            if (ecpm == Integer.MAX_VALUE) {
                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + threshold);
                if (threshold != null) { // 在配置项中预设的价格
                    // The Double is unboxed and the int limit is widened to double for the
                    // comparison.
                    if (threshold >= ecpm) {
                        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        int limit = item.getMaxShowCount();
                        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + limit);
                        int count = AdCounter.getInstance().getLoadCount(showKey);
                        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + count);
                        // Marked before the count test, so an item that passes the cap is still
                        // returned as show-limited.
                        loader.setShowLimited(true);
                        // Example: a limit of 50, a price of 60 and at most 3 shows; a load count
                        // of 3 reports code 4 and returns no loader, while a count of 2 returns a
                        // show-limited loader.
                        if (count >= limit) { // 展示的数量达到设置的上限
                            EventReporter3.reportResult(loader.getStatisticsBean(), 4);
                            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            result.message = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1717410524933L) {
                                System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                            }

                            return result;
                        }
                    } else {
                        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                } else {
                    Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        }
        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        Logger.info(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        // Statistics get the position type's overTime here, while loaders from the bid loop take
        // it from their manager.
        loader.getStatisticsBean().setOverTime(overTime);
        // The only place a loader is put into the result; succeeded stays false on this path.
        result.loader = loader;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717410524933L) {
            System.out.println(endTime - startTime + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return result;
    }

}
