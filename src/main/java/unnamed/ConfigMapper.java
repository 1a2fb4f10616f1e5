/*
 * Converts protobuf configuration responses into the SDK's plain data objects: toAppConfig builds
 * a ConfigResponse from a global config response, and toPositionConfigBean builds a
 * PositionConfigBean from an ad-position response. Each public entry point copies scalar fields
 * itself and hands nested messages to private converters, which may call further converters, for
 * example convertFreqConfig uses convertHighPriceFields and convertRepeatNotShowConfigs, and
 * convertImpressionLimits uses convertPlatformLimits. The class has no fields, so calls share no
 * state and may run in any order. Every converter returns null for a null input, and the result
 * objects are freshly built on each call.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description:PB和数据对象的互相转换代码全部平行并列的放在此类
 */
public class ConfigMapper {

    /**
     * Maps each pool entry to a ConfigResponse.PoolConfig in input order. A null list gives null,
     * but an empty list gives an empty list, unlike convertRepeatNotShowConfigs. toAppConfig uses
     * this for both the base and the high pool lists.
     */
    private static List<ConfigResponse.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> list) {
        long start = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<ConfigResponse.PoolConfig> configs = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig config : list) {
            ConfigResponse.PoolConfig poolConfig = new ConfigResponse.PoolConfig();
            poolConfig.adType = config.getAdType();
            poolConfig.poolId = config.getPoolId();
            // The getter's list is assigned as returned, not wrapped in a new ArrayList as
            // convertRepeatNotShowConfigs and convertFreqConfig do, so a maintainer should not
            // assume positionIds is a separate mutable list.
            poolConfig.positionIds = config.getPositionIdList();
            configs.add(poolConfig);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Returns null for an empty list as well as for null, so adReqRepeatNotShowConfigs on the
     * strategy config is null, not empty, whenever the response carries no entries. Protobuf
     * repeated-field getters return an empty list rather than null, so the size check is what
     * produces null for such responses.
     */
    private static List<ConfigResponse.BidLimitConfig> convertRepeatNotShowConfigs(List<GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto> list) {
        long start = System.currentTimeMillis();
        if (list == null || list.size() == 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<ConfigResponse.BidLimitConfig> configs = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto dto : list) {
            ConfigResponse.BidLimitConfig bidLimitConfig = new ConfigResponse.BidLimitConfig();
            bidLimitConfig.limitBid = dto.getLimitBid();
            bidLimitConfig.platform = dto.getPlatform();
            // Position types are copied into a new ArrayList owned by the bid-limit object rather
            // than kept as the message's list.
            bidLimitConfig.adPositionTypes = new ArrayList<>(dto.getAdPositionTypeListList());
            configs.add(bidLimitConfig);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Copies the request-frequency, share, merge and recycle settings one to one onto a
     * PoolStrategyConfig. Its two list-valued children are built by other converters:
     * convertHighPriceFields, which yields an empty list for no entries, and
     * convertRepeatNotShowConfigs, which yields null for no entries.
     */
    private static ConfigResponse.PoolStrategyConfig convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto dto) {
        long start = System.currentTimeMillis();
        if (dto == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConfigResponse.PoolStrategyConfig config = new ConfigResponse.PoolStrategyConfig();
        config.fillSkipRate = dto.getFillSkipRate();
        // fillAudience is always a new ArrayList, empty when the message has no audiences.
        config.fillAudience = new ArrayList<>(dto.getFillAudienceList());
        config.freqTime = dto.getFreqTime();
        config.freqAdIdCeil = dto.getFreqAdIdCeil();
        config.shareEcpm = dto.getShareEcpm();
        config.shareStatus = dto.getShareStatus();
        config.mergeStatus = dto.getMergeStatus();
        config.firstUnshowRecycleStatus = dto.getFirstUnshowRecycleStatus();
        config.highPriceUnshowRecycleFields = convertHighPriceFields(dto.getHighPriceUnShowRecycleFieldsList());
        config.highPriceCacheTime = dto.getHighPriceCacheTime();
        config.highPriceBackendNotify = dto.getHighPriceBackendNotify();
        config.highPriceUnshowRecycleStatus = dto.getHighPriceUnshowRecycleStatus();
        config.bidCacheStatus = dto.getBidCacheStatus();
        // With zero entries unusedSharePoolPositions is left at whatever PoolStrategyConfig
        // initializes it to, instead of being set to an empty list.
        if (dto.getUnusedSharePoolPositionListCount() > 0) {
            config.unusedSharePoolPositions = new ArrayList<>(dto.getUnusedSharePoolPositionListList());
        }
        config.clientBid = dto.getClientBid();
        config.adReqRepeatNotShowConfigs = convertRepeatNotShowConfigs(dto.getAdReqRepeatNotShowConfigListList());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Builds the bean for one ad position. Non-empty strings are copied and empty ones skipped, so
     * an empty string in the message leaves the bean's default in place. adStyle and moduleId are
     * skipped when zero. Rule lists and the ecpm map are set only when they have entries. Most
     * other numeric and boolean fields are copied unconditionally.
     */
    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp adConfigResp) {
        long start = System.currentTimeMillis();
        if (adConfigResp == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean config = new PositionConfigBean();
        //configs
        if (adConfigResp.getConfigsList() != null && adConfigResp.getConfigsList().size() > 0) {
            // Each AdRuleConfig becomes a PositionConfigItem through convertAdRule, keeping the
            // server's order; adConfig stays unset when the response has no rules.
            ArrayList<PositionConfigBean.PositionConfigItem> array = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : adConfigResp.getConfigsList()) {
                array.add(convertAdRule(adRuleConfig));
            }
            config.setAdConfig(array);
        }

        // Bean names often differ from message names, so trace a field by its getter. For example,
        // crowdId feeds both audienceId below and crowdId further down, and vrAdPosId feeds
        // vAdPosId.
        config.setAdPositionType(adConfigResp.getAdPositionType());
        if (!TextUtils.isEmpty(adConfigResp.getAdPositionTypeName())) {
            config.setAdPositionTypeName(adConfigResp.getAdPositionTypeName());
        }

        if (!TextUtils.isEmpty(adConfigResp.getAdPosName())) {
            config.setAdPosName(adConfigResp.getAdPosName());
        }
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            config.setAudienceId(adConfigResp.getCrowdId());
        }
        //bidConfigs
        if (adConfigResp.getBidConfigsList() != null && adConfigResp.getBidConfigsList().size() > 0) {
            // Bidding rules reuse convertAdRule, so config items and bid items share one mapping
            // and any field added there appears in both lists.
            ArrayList<PositionConfigBean.PositionConfigItem> array = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig : adConfigResp.getBidConfigsList()) {
                array.add(convertAdRule(adRuleConfig));
            }
            config.setBidConfigs(array);
        }
        // cacheAfterShow maps to cacheEmptyAutoPush and priceRatioStatus maps to
        // cacheNotEmptyAutoBidding; the names do not match, so keep this pairing when editing.
        config.setCacheEmptyAutoPush(adConfigResp.getCacheAfterShow());
        config.setCacheNotEmptyAutoBidding(adConfigResp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(adConfigResp.getCpAdPosId())) {
            config.setCpAdPosId(adConfigResp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            config.setCrowdId(adConfigResp.getCrowdId());
        }
        config.setEnableCache(adConfigResp.getSupportCacheStatus());
        config.setEnableCacheHighEcpmAdPool(adConfigResp.getHighStatus());
        // The interval is narrowed to int by the cast; if the getter returns a long, values beyond
        // the int range wrap rather than clamp.
        config.setIntervalTime((int) adConfigResp.getIntervalTime());

        if (adConfigResp.getLimitAdIdList() != null && adConfigResp.getLimitAdIdList().size() > 0) {
            // Limit lists are copied into new ArrayLists only when non-empty, so an absent list
            // leaves the bean's default rather than an empty list.
            config.setLimitAdId(new ArrayList<>(adConfigResp.getLimitAdIdList()));
        }
        if (adConfigResp.getLimitPlatformList() != null && adConfigResp.getLimitPlatformList().size() > 0) {
            config.setLimitPlatform(new ArrayList<>(adConfigResp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getLimitStg())) {
            config.setLimitStg(adConfigResp.getLimitStg());
        }
        // A module id of 0 is treated as absent; any other value is stored as its decimal text, so
        // 42 becomes "42".
        if (adConfigResp.getModuleId() != 0) {
            config.setModuleId(String.valueOf(adConfigResp.getModuleId()));
        }
        if (!TextUtils.isEmpty(adConfigResp.getModuleName())) {
            config.setModuleName(adConfigResp.getModuleName());
        }
        config.setMuted(adConfigResp.getMuted());

        if (!TextUtils.isEmpty(adConfigResp.getStgId())) {
            config.setStgId(adConfigResp.getStgId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getStgName())) {
            config.setStgName(adConfigResp.getStgName());
        }
        config.setUsePreStg(adConfigResp.getUsePreStg());
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosId())) {
            config.setVAdPosId(adConfigResp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosName())) {
            config.setVadPosName(adConfigResp.getVrAdPosName());
        }
        config.setAlgStrategy(adConfigResp.getAlgStrategy());
        if (adConfigResp.getPredictEcpmMapMap() != null && adConfigResp.getPredictEcpmMapCount() > 0) {
            // The predicted-ecpm map is copied into a new HashMap only when it has at least one
            // entry.
            config.setPredictEcpmMap(new HashMap<>(adConfigResp.getPredictEcpmMapMap()));
        }
        config.setPredictId(adConfigResp.getPredictId());
        // The fill target is floored at 1: a server value of 0 or -2 becomes 1, while 3 stays 3.
        config.setFillAdTargetNum(Math.max(1, adConfigResp.getFillAdTargetNum()));
        config.setBidEcpmLimit(adConfigResp.getBidShowTargetEcpm());
        config.setAutoStrategyType(adConfigResp.getStrategyAudienceType());
        config.setAutoStrategyId(adConfigResp.getAutoStrategyId());
        config.setIp(adConfigResp.getIp());
        config.setBidStrategyType(adConfigResp.getRealTimeBidType());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * @param list 广告类型列表
     */
    private static List<ConfigResponse.PositionAdType> convertAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> list) {
        // Turns each ad-type entry into a ConfigResponse.PositionAdType. The string adType must
        // parse as a decimal integer ("3" gives 3). A value such as "" or "a" throws a
        // RuntimeException wrapping the NumberFormatException. That aborts this list and, through
        // toAppConfig, the whole conversion, with no partial result.
        long start = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<ConfigResponse.PositionAdType> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig obj: list) {
            ConfigResponse.PositionAdType positionAdType = null;
            // Each entry starts from the object createDefault returns, so the defaults it sets
            // apply wherever the message gives no positive override.
            positionAdType = positionAdType.createDefault();
            try {
                positionAdType.adType = Integer.parseInt(obj.getAdType());
            } catch (NumberFormatException e) {
                // The checked-free NumberFormatException is wrapped so callers see a plain
                // RuntimeException whose cause holds the parse failure.
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717410524782L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw wrapped;
            }
            // Only positive times replace the defaults: expireTime 0 or -1 keeps the createDefault
            // value, and 600 sets 600. overTime follows the same rule.
            if (obj.getExpireTime() > 0) {
                positionAdType.expireTime = obj.getExpireTime();
            }
            if (obj.getOverTime() > 0) {
                positionAdType.overTime = obj.getOverTime();
            }
            result.add(positionAdType);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies per-platform parallel request counts onto ordinal-named fields. The pairing is fixed
     * and not in field order: csj goes to quinaryCount, gdt to secondaryCount, baidu to
     * quaternaryCount, ks to tertiaryCount, and every other platform to primaryCount.
     */
    private static ConfigResponse.WaterfallConfig convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel parallel) {
        long start = System.currentTimeMillis();
        if (parallel == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConfigResponse.WaterfallConfig config = new ConfigResponse.WaterfallConfig();
        config.quinaryCount = parallel.getCsjParallelNum();
        config.secondaryCount = parallel.getGdtParallelNum();
        config.quaternaryCount = parallel.getBaiduParallelNum();
        config.tertiaryCount = parallel.getKsParallelNum();
        config.primaryCount = parallel.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Only the risk ecpm value is carried over; the result is null when the response has no risk
     * message.
     */
    private static ConfigResponse.RiskEcpmConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo vo) {
        long start = System.currentTimeMillis();
        if (vo == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConfigResponse.RiskEcpmConfig config = new ConfigResponse.RiskEcpmConfig();
        config.riskEcpm = vo.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Builds one PositionEcpm, holding ecpm and position type, per high-price recycle field in
     * input order. Null gives null and an empty list gives an empty list.
     */
    private static List<ConfigResponse.PositionEcpm> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> fields) {
        long start = System.currentTimeMillis();
        if (fields == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<ConfigResponse.PositionEcpm> list = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : fields) {
            ConfigResponse.PositionEcpm pos = new ConfigResponse.PositionEcpm();
            pos.ecpm = field.getEcpm();
            pos.positionType = field.getPositionType();
            list.add(pos);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Maps one ad rule to a PositionConfigItem. Non-empty strings and a non-zero adStyle are
     * copied, and the remaining fields are copied as they are. A null rule gives null, which
     * toPositionConfigBean would add to its list as a null element.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRule(AdConfigProto.AdConfigResp.AdRuleConfig obj) {
        long start = System.currentTimeMillis();
        if (obj == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(obj.getAdId())) {
            item.setAdId(obj.getAdId());
        }
        if (!TextUtils.isEmpty(obj.getAdName())) {
            item.setAdName(obj.getAdName());
        }
        if (!TextUtils.isEmpty(obj.getAdPlatform())) {
            item.setAdPlatform(obj.getAdPlatform());
        }
        if (obj.getAdStyle() != 0) {
            item.setAdStyle(obj.getAdStyle());
        }
        item.setAdType(obj.getAdType());
        if (!TextUtils.isEmpty(obj.getAdTypeName())) {
            item.setAdTypeName(obj.getAdTypeName());
        }
        item.setOpenShare(obj.getOpenShare());
        // Sort and ecpm fields change names: outSort goes to priorityS, inSort to weightL, and
        // ecpm to thirdEcpm, while revealEcpm keeps its name.
        item.setPriorityS(obj.getOutSort());
        item.setProperty(obj.getProperty());
        item.setRevealEcpm(obj.getRevealEcpm());
        item.setShakeStatus(obj.getShakeStatus());
        item.setThirdEcpm(obj.getEcpm());
        item.setUseIcon(obj.getUseIcon());
        item.setWeightL(obj.getInSort());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * One PlatformLimit per entry with bidding flag, platform and time copied; null gives null and
     * an empty list gives an empty list.
     */
    private static List<ConfigResponse.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> list) {
        long start = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<ConfigResponse.PlatformLimit> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO obj: list) {
            ConfigResponse.PlatformLimit limit = new ConfigResponse.PlatformLimit();
            limit.limitedBidding = obj.getLimitedBidding();
            limit.limitedPlatform = obj.getLimitedPlatform();
            limit.limitedTime = obj.getLimitedTime();
            result.add(limit);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the app-wide ConfigResponse. Scalars are copied directly and each nested message goes
     * to its converter. A malformed ad type in positionAdTypeConfigs makes convertAdTypeConfigs
     * throw, which propagates out of this method. Lists from the proto are sometimes assigned as
     * returned, for example uploadMissPositions and closePositionList, and sometimes rebuilt by
     * converters.
     */
    public static ConfigResponse toAppConfig(GlobalConfigBeanPb.Resp resp) {
        long start = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConfigResponse config = new ConfigResponse();
        config.appSourceConfig = resp.getAppSourceConfig();
        config.isUserMustang = resp.getUserMustang();
        config.projectId = resp.getProjectId();
        // Both prices are stored as their String.valueOf text, so a numeric 0 becomes "0" rather
        // than being omitted.
        config.wiPrice = String.valueOf(resp.getWiPrice());
        config.faPrice = String.valueOf(resp.getFaPrice());
        config.uploadRate = resp.getUploadRate();
        config.uploadMissPositions = resp.getUploadMissPositionList();
        config.closePositionList = resp.getClosePositionListList();
        config.filterEventList = resp.getFilterEventListList();
        config.bidCacheTime = resp.getBidCacheTime();
        config.positionAdTypeConfigs = convertAdTypeConfigs(resp.getPositionAdTypeConfigsList());
        config.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        config.adReqFreqConfig = convertFreqConfig(resp.getAdReqFreqConfigDto());
        config.basePoolConfigs = convertPoolConfigs(resp.getBasePoolConfigListList());
        // The high pool list uses the same converter as the base pools, so both lists share the
        // null-versus-empty behaviour of convertPoolConfigs.
        config.highPoolConfigList = convertPoolConfigs(resp.getHighPoolConfigListList());
        config.ip = resp.getIp();
        config.ksMediaId = resp.getKsMediaId();
        config.riskShowEcpm = convertRiskShow(resp.getRiskShowEcpm());
        config.bidCacheLimit = resp.getBidCacheLimit();
        config.presetStrategyTimeout = resp.getPresetStrategyTimeout();
        config.waterfallDropNum = resp.getWaterfallDropNum();
        config.waterfallParallelNum = convertWaterfallParallel(resp.getWaterfallParallelNum());
        // In debug mode the finished config is serialized with fastjson inside a task posted to
        // TaskExecutor rather than inline. The lambda holds the same config reference that is
        // returned, so the log shows the object as it is when the task runs, including any changes
        // the caller makes before then.
        if (SdkBootstrap.isDebugMode()) {
            TaskExecutor.post(() -> {
                long taskStart = System.currentTimeMillis();
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + JSON.toJSONString(config));
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1717410524782L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Builds one ImpressionLimit per position type, each carrying its own platform limits from
     * convertPlatformLimits. Null gives null and an empty list gives an empty list.
     */
    private static List<ConfigResponse.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> list) {
        long start = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<ConfigResponse.ImpressionLimit> result = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO obj: list) {
            ConfigResponse.ImpressionLimit impressionLimit = new ConfigResponse.ImpressionLimit();
            impressionLimit.adPositionType = obj.getAdPositionType();
            impressionLimit.platformLimits = convertPlatformLimits(obj.getPlatformLimitsList());
            result.add(impressionLimit);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
