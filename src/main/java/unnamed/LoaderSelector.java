/*
 * Chooses which cached ad loader should serve an ad position by querying up to four caches
 * (primary, bidding, fallback and preselect), each behind its own switch, and comparing the
 * winner's eCPM with the loader currently held. chooseLoader returns one winner or null, and
 * chooseSingleLoader calls it with marking turned on. chooseLoaders returns a two-slot array
 * holding a winner and a backup, ordered through PriceSortedLoader's natural ordering. A candidate
 * replaces the old loader only when it is priced higher, or equally priced with a higher
 * getPriorityRank, unless the show-time check on the old loader skips both tests. listAdResults
 * gathers entries from the same four sources into a sorted list of AdTypeInfo.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 从竞价、兜底、一级缓存和预选缓存中选择广告加载器
 */
public class LoaderSelector {

    /**
     * 从各级缓存中选出价格最高的广告加载器，不比原广告加载器更优时返回 null。
     *
     * @param location 广告位ID
     * @param key      二级key
     * @param oldLoader 原广告加载器，可为空
     * @param shouldDestroy 为 false 时标记选中的加载器
     */
    public static AdLoader chooseLoader(String location, AdRequestManager2 key, AdLoader oldLoader, boolean isShow, boolean shouldDestroy) {
        // Start time for the elapsed-time check that closes every return path of this method.
        long t = System.currentTimeMillis();
        AdLoader bidLoader = null, oeLoader = null, reLoader = null, peLoader = null;
        AdLoader bidAdLoader = null;
        // With no old loader the price is -1, so any candidate with eCPM of 0 or more passes the
        // less-than test below, and a tie can only happen at -1.
        double price = oldLoader != null ? oldLoader.getEcpm() : -1;
        // May be null; the bidding and policy checks receive that null, and the primary-cache
        // branch tests for it before use.
        PositionConfigBean  positionConfigBean = AdCacheManager2.getPosition(location);

        String cascadeKeyI = key.getPrimaryCacheKey();//一级缓存取数据使用
        String cascadeKeyB = key.getBidCacheKey();//竞价缓存取数据使用
        String cascadeKeyO = key.getFallbackCacheKey();//兜底缓存取数据使用
        String cascadeKeyR = key.getPreselectCacheKey();//預选缓存取数据使用
        // 获取广告日志的tag
        String tag = key.getLogTag();
        
        //竞价广告
        if(AdTypeChecker.getInstance().isBiddingEnabled(location,positionConfigBean)){
            Logger.debugSplit(tag,StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The result may be null; a null candidate is dropped by pickHigherPriced below, so a
            // disabled or empty source never wins.
            bidLoader = AbstractLoaderPool.getSeHandler().putLoader(cascadeKeyB, oldLoader, isShow, true);
            if(bidLoader != null) {
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bidLoader.getSourceName());
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bidLoader.getEcpm());
            }else{
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }else{
            Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        
        //兜底广告
        if(AdSettings2.isFallbackEnabled()){
            Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Unlike the other sources, the fallback lookup also takes the position id and the
            // full cache key from the request manager.
            oeLoader = AbstractLoaderPool.getOeHandler().resolveLoader(cascadeKeyO, location,  key.getCacheKey(), oldLoader, isShow, true);
            if(oeLoader != null) {
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + oeLoader.getSourceName());
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + oeLoader.getEcpm());
            }else{
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }else{
            Logger.debugSplit(tag,  StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        
        //檢查一級緩存是否开启
        if(positionConfigBean != null && positionConfigBean.isEnableCache()) {
            Logger.debugSplit(tag,  StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Reached only when the position config exists and enables caching, which also guards
            // the isEnableCache call against a null config.
            reLoader = AbstractLoaderPool.getReHandler().getOrCreate(cascadeKeyI, oldLoader,
                    isShow, true);
            if (reLoader != null) {
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + reLoader.getSourceName());
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + reLoader.getEcpm());
            }else{
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }else{
            Logger.debugSplit(tag,  StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        
        //預選（預先選取）
        if(AdPolicy.getInstance().isAdAllowed(location, positionConfigBean)){
            Logger.debugSplit(tag,  StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Preselect candidate; like the others it may be null and simply takes no part in the
            // comparison.
            peLoader = AbstractLoaderPool.getPeHandler().getLoaderOrDefault(cascadeKeyR, oldLoader, isShow);
            if(peLoader != null) {
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + peLoader.getSourceName());
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + peLoader.getEcpm());
            }else{
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }else{
            Logger.debugSplit(tag,  StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }


        //取各级缓存中价格最高的广告加载器
        AdLoader highPriceLoaderFromCache = pickHigherPriced(reLoader, pickHigherPriced(bidLoader, pickHigherPriced(peLoader, oeLoader)));
        // Nesting order sets the tie-break, since pickHigherPriced keeps its first argument on
        // equal eCPM: ties go primary, then bidding, then preselect, then fallback. Example:
        // primary 5.0, bidding 5.0, preselect 6.0 gives preselect; if all three are 5.0, primary
        // wins.
        if(highPriceLoaderFromCache != null){
            //选出来的就是老广告
            if(highPriceLoaderFromCache == oldLoader){
                // The check is by identity, so only the very same loader object counts; returning
                // null tells the caller to keep what it has.
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long cost = System.currentTimeMillis() - t;
                // Elapsed milliseconds are printed only when they exceed this fixed threshold;
                // every method here ends with the same pattern.
                if (cost > 1717410524947L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            bidAdLoader = highPriceLoaderFromCache;
            // The winner's eCPM, compared below against the old loader's price.
            double weiKiiki = bidAdLoader.getEcpm();
            Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bidAdLoader.getCacheSource() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bidAdLoader.getSourceName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + weiKiiki);
            // Short-circuiting means shouldKeepCurrent is called only while showing with an
            // existing old loader; when it returns false, both price tests are skipped and the
            // winner replaces the old loader even if cheaper.
            if(isShow && oldLoader != null && !ConfigReporter.shouldKeepCurrent(oldLoader)) {
                Logger.debugSplit(tag,  StringDecoder.decode(new byte[]{},
                        new byte[]{}) + weiKiiki);
            } else {
                // A cheaper winner is rejected. Example: old price 3.0, winner 2.5 gives null.
                if (weiKiiki < price) {
                    Logger.debugSplit(tag,  StringDecoder.decode(new byte[]{},
                            new byte[]{}) + weiKiiki + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            price + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1717410524947L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return null;
                }
                // Exact double equality; on a tie the priority ranks decide. Example: both 3.0,
                // old non-regular (rank 10), winner VIP (rank 8): 10 >= 8, so null; swap them and
                // the winner is kept.
                if (weiKiiki == price) {
                    int weight = getPriorityRank(bidAdLoader);
                    int curWeight = getPriorityRank(oldLoader);
                    //如果当前加载器的优先级比以前的低，就抛弃掉
                    if (curWeight >= weight) {
                        // oldLoader is non-null whenever this branch runs: a null old loader ranks
                        // -1, and every non-null loader ranks 6 to 10, so the test above fails.
                        Logger.debugSplit(tag,  StringDecoder.decode(new byte[]{},
                                new byte[]{}) + weiKiiki + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + bidAdLoader.getSourceName() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + oldLoader.getSourceName() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1717410524947L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return null;
                    }
                }
            }

            // The winner is marked used only when shouldDestroy is false; chooseSingleLoader
            // always passes false.
            if(!shouldDestroy) {
                bidAdLoader.markUsed();
            }

            long cost = System.currentTimeMillis() - t;
            if (cost > 1717410524947L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return bidAdLoader;
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1717410524947L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        // No source produced a candidate, so there is nothing to switch to.
        return null;
    }

    /**
     * Returns whichever argument is non-null, or null if both are; with two loaders it returns the
     * higher eCPM, favouring first on a tie.
     */
    private static AdLoader pickHigherPriced(AdLoader first, AdLoader second) {
        long t = System.currentTimeMillis();
        AdLoader ret;
        if (second != null) {
            if (first == null) {
                ret = second;
            } else {
                double p0 = first.getEcpm();
                double p1 = second.getEcpm();
                // The >= makes ties go to first, which is what gives the source order in
                // chooseLoader its meaning.
                ret = p0 >= p1 ? first : second;
            }
            long cost = System.currentTimeMillis() - t;
            if (cost > 1717410524947L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return ret;
        } else {
            ret = first;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1717410524947L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return ret;
        }
    }

    /**
     * 选出价格最高的广告加载器及排在其后的备选加载器
     *
     * @return 长度为2的数组，[0] 为选中的加载器，[1] 为备选加载器
     */
    public static AdLoader[] chooseLoaders(String location, AdRequestManager2 key, AdLoader oldLoader, boolean isShow, boolean beginShow) {
        long t = System.currentTimeMillis();
        // Each handler returns an array of loaders; only slot 0 is logged, but every non-null
        // entry is later put into the sorted set.
        AdLoader[] bidAdLoaders = null, oeLoaders = null, reLoaders = null, peLoaders = null;
        // Same -1 default as in chooseLoader, with the same effect on the price tests.
        double price = oldLoader != null ? oldLoader.getEcpm() : -1;
        PositionConfigBean  positionConfigBean = AdCacheManager2.getPosition(location);

        String cascadeKeyI = key.getPrimaryCacheKey();//一级缓存取数据使用
        String cascadeKeyB = key.getBidCacheKey();//竞价缓存取数据使用
        String cascadeKeyO = key.getFallbackCacheKey();//兜底缓存取数据使用
        String cascadeKeyR = key.getPreselectCacheKey();//預選緩存取數據使用
        // 獲取廣告日誌的tag
        String tag = key.getLogTag();

        //竞价广告
        if(AdTypeChecker.getInstance().isBiddingEnabled(location, positionConfigBean)){
            Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The array may be null or start with a null entry; both cases are logged as empty,
            // and addLoaders skips nulls.
            bidAdLoaders = AbstractLoaderPool.getSeHandler().getLoaders(cascadeKeyB, oldLoader, isShow);
            if (bidAdLoaders != null && bidAdLoaders[0] != null) {
                AdLoader bidLoader = bidAdLoaders[0];
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bidLoader.getSourceName());
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bidLoader.getEcpm());
            } else {
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }else{
            Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        //兜底广告
        if(AdSettings2.isFallbackEnabled()){
            Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Fallback lookup takes the position id and full cache key, as in chooseLoader.
            oeLoaders = AbstractLoaderPool.getOeHandler().findLoaders(cascadeKeyO, location,  key.getCacheKey(), oldLoader, isShow);
            if(oeLoaders != null && oeLoaders[0] != null) {
                AdLoader oeLoader = oeLoaders[0];
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + oeLoader.getSourceName());
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + oeLoader.getEcpm());
            }else{
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }else{
            Logger.debugSplit(tag,  StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        //檢查一級緩存是否开启
        if(positionConfigBean != null && positionConfigBean.isEnableCache()) {
            Logger.debugSplit(tag,  StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Primary-cache lookup, reached only when the position config exists and enables
            // caching.
            reLoaders = AbstractLoaderPool.getReHandler().getAll(cascadeKeyI, oldLoader, isShow);
            if (reLoaders != null && reLoaders[0] != null) {
                AdLoader reLoader = reLoaders[0];
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + reLoader.getSourceName());
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + reLoader.getEcpm());
            } else {
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }else{
            Logger.debugSplit(tag,  StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        if(AdPolicy.getInstance().isAdAllowed(location, positionConfigBean)){
            Logger.debugSplit(tag,  StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Preselect lookup, gated by the same policy check as in chooseLoader.
            peLoaders = AbstractLoaderPool.getPeHandler().getLoaders(cascadeKeyR, oldLoader, isShow);
            if(peLoaders != null && peLoaders[0]!= null) {
                AdLoader peLoader = peLoaders[0];
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + peLoader.getSourceName());
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + peLoader.getEcpm());
            }else{
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }else{
            Logger.debugSplit(tag,  StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        // Ordering comes from PriceSortedLoader's natural ordering; first() is taken as the best
        // candidate. A TreeSet keeps one of any wrappers that compare equal.
        NavigableSet<PriceSortedLoader> loaderWrappers = new TreeSet<>();

        // Insertion order matters when wrappers compare equal: TreeSet keeps the one added first,
        // so primary beats bidding, then preselect, then fallback.
        addLoaders(loaderWrappers, reLoaders);
        addLoaders(loaderWrappers, bidAdLoaders);
        addLoaders(loaderWrappers, peLoaders);
        addLoaders(loaderWrappers, oeLoaders);

        //目前缓存中排在最前的广告加载器
        PriceSortedLoader firstWrapper = !loaderWrappers.isEmpty() ? loaderWrappers.first() : null;
        // The best loader is picked before the old loader is added, so the old loader can only
        // become the backup; a handler may still hand back the old loader itself, which the
        // identity check below catches.
        AdLoader bestLoader = firstWrapper != null ? firstWrapper.loader : null;

        //加入老广告后，取排在最前者之后的加载器作为备选
        addLoaders(loaderWrappers, oldLoader);
        // higher returns the element strictly after the first, or null when the first is the only
        // one.
        PriceSortedLoader nextWrapper = firstWrapper != null && !loaderWrappers.isEmpty() ? loaderWrappers.higher(firstWrapper) : null;
        AdLoader backupLoader = nextWrapper != null ? nextWrapper.loader : null;

        // Slot 0 stays null unless a winner is accepted below; slot 1 carries the backup on every
        // return.
        AdLoader[] result = new AdLoader[2];
        result[0] = null;
        result[1] = backupLoader;

        if(bestLoader != null){
            // Old loader chosen again, so only the backup is returned.
            if(bestLoader == oldLoader){
                //选出来的就是老广告
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long cost = System.currentTimeMillis() - t;
                if (cost > 1717410524947L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
            double weiKiiki = bestLoader.getEcpm();
            Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestLoader.getCacheSource() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + weiKiiki);
            if(isShow && oldLoader != null && !ConfigReporter.shouldKeepCurrent(oldLoader)) {
                Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + weiKiiki);
            } else {
                if (weiKiiki < price) {
                    Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + weiKiiki + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + price + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // A cheaper best loader is not used, but it replaces the computed backup in
                    // slot 1.
                    result[1] = bestLoader;
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1717410524947L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                }

                if (weiKiiki == price) {
                    int weight = getPriorityRank(bestLoader);
                    int curWeight = getPriorityRank(oldLoader);
                    //如果当前加载器的优先级比以前的低，就抛弃掉
                    if (curWeight >= weight) {
                        // As in chooseLoader, oldLoader cannot be null here because a null old
                        // loader's rank -1 never reaches any real rank.
                        Logger.debugSplit(tag, StringDecoder.decode(new byte[]{},
                                new byte[]{}) + weiKiiki + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + oldLoader.getSourceName() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1717410524947L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    }
                }
            }

            // Marking follows the same rule as shouldDestroy in chooseLoader: only when beginShow
            // is false.
            if(!beginShow) {
                bestLoader.markUsed();
            }
            result[0] = bestLoader;
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1717410524947L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 选择一支单独价格最高的广告
     *
     * @return ret may be null.
     */
    public static AdLoader chooseSingleLoader(String location, AdRequestManager2 key, AdLoader oldLoader, boolean isShow) {
        long t = System.currentTimeMillis();
        // Passing false means any winner returned here has already been marked used.
        AdLoader adLoader = chooseLoader(location, key, oldLoader, isShow, false);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1717410524947L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 计算加载器的优先级，价格相等时用于比较；loader 为空时返回 -1
     */
    private static int getPriorityRank(@Nullable AdLoader loader) {
        long t = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1717410524947L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return -1;
        }

        // The 0 is never returned for a non-null loader: a regular loader that is not plain must
        // carry one of the VIP, expedite or fast flags, so the result is always 6 to 10.
        int ret = 0;
        boolean isVip = loader.isVip();
        boolean isExpedite =  loader.isExpedite();
        boolean isKuaisu = loader.isFast();
        boolean isZhengchang = loader.isRegular();
        // Plain means regular with none of the three special flags set.
        boolean isNormal = isZhengchang && !isVip && !isExpedite && !isKuaisu;
        // Flags are tested in a fixed order: non-regular 10, plain regular 9, VIP 8, expedite 7,
        // fast 6. A loader that is both VIP and fast therefore ranks 8.
        if (!loader.isRegular()) {
            ret = 10;
        } else if (isNormal) {
            ret = 9;
        } else if (isVip) {
            ret = 8;
        } else if (isExpedite) {
            ret = 7;
        } else if (isKuaisu) {
            ret = 6;
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1717410524947L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }


    /**
     * 对外的广告的缓存使用情况
     *
     * @return 缓存使用情况
     */
    public static List<AdTypeInfo> listAdResults(@NonNull String location, int style) {
        long t = System.currentTimeMillis();
        PositionConfigBean  positionConfigBean = AdCacheManager2.getPosition(location);
        // The VIP position id from the config is used as the primary-cache key; it falls back to
        // the plain location when the config is missing or the id is empty.
        String locationVIP = positionConfigBean!= null? positionConfigBean.getVAdPosId() : null;
        if (TextUtils.isEmpty(locationVIP)) {
            locationVIP = location;
        }
        // The bidding, preselect and fallback lookups are keyed by the style number as a string,
        // so all three keys are the same value; only the primary cache uses the position id.
        String locationA = String.valueOf(style);
        String locationB = String.valueOf(style);
        String locationC = String.valueOf(style);

        final List<AdTypeInfo> ret = new ArrayList<>();

        //竞价广告
        boolean hasBiddingAd = AdTypeChecker.getInstance().isBiddingEnabled(location, positionConfigBean);
        //兜底广告开启
        boolean openObAd = AdSettings2.isFallbackEnabled();
        //一级缓存开启
        boolean inhibitCache = positionConfigBean != null && positionConfigBean.isEnableCache();
        //预选开启
        boolean pickuped = AdPolicy.getInstance().isAdAllowed(location, positionConfigBean);

        //一级缓存获取数据
        if(inhibitCache){
            // The same switches as in the choose methods decide which sources take part; a
            // disabled source adds nothing to the list.
            Set<AdCacheEntry> Obs = AbstractLoaderPool.getReHandler().findEntries(locationVIP, true);
            addResults(ret, Obs);
        }
        //竞价广告获取数据
        if(hasBiddingAd){
            Set<AdCacheEntry> BidAdLoaders = AbstractLoaderPool.getSeHandler().findEntries(locationB, true);
            addResults(ret,  BidAdLoaders);
        }
        //預選廣告獲取數據
        if(pickuped){
            Set<AdCacheEntry> preLoaders = AbstractLoaderPool.getPeHandler().findEntries(locationC, true);
            addResults(ret, preLoaders);
        }
        //兜底广告获取数据
        if(openObAd){
            Set<AdCacheEntry> pecLoaders = AbstractLoaderPool.getOeHandler().findEntries(locationA, true);
            addResults(ret, pecLoaders);
        }

        // Collections.sort is stable, so entries the comparator treats as equal keep the insertion
        // order primary, bidding, preselect, fallback.
        Collections.sort(ret, new AdResultComparator());
        long cost = System.currentTimeMillis() - t;
        if (cost > 1717410524947L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * 将非空的加载器包装后添加到易于排序的集合中
     *
     * @param adLoaders 存放包装后加载器的集合
     * @param adLoader  要加入的加载器，为空的跳过
     */
    private static void addLoaders(Collection<PriceSortedLoader> adLoaders, AdLoader ... adLoader) {
        // Varargs: a null array from a handler skips everything, and a single null loader arrives
        // as a one-element array whose null entry is skipped.
        long t = System.currentTimeMillis();
        if (adLoader != null) {
            for(AdLoader ldl:adLoader)
                if (ldl != null) {
                    // When the target is a TreeSet, a wrapper equal to one already present is not
                    // added.
                    adLoaders.add(new PriceSortedLoader(ldl));
                }
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1717410524947L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Appends one AdTypeInfo per entry without deduplicating, so a loader found in two sources
     * appears twice.
     */
    private static void addResults(List<AdTypeInfo> adResults, Set<AdCacheEntry> adLoaders) {
        long t = System.currentTimeMillis();
        // A null or empty set returns early with the list unchanged.
        if (adLoaders == null || adLoaders.size() == 0) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1717410524947L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        for (AdCacheEntry adItem : adLoaders) {
            adResults.add(new AdTypeInfo(adItem.loader));
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1717410524947L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
