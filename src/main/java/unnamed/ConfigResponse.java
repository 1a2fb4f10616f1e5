/*
 * Models the server's ad configuration for fastjson. Each @JSONField name maps a JSON key onto a
 * public field, and nested static classes hold pool, position, strategy, limit and waterfall
 * settings. Most members are plain data. PositionAdType.createDefault builds fallback timing
 * values. The deprecated PositionLimitConfig getters parse JSON-encoded strings into a map or a
 * LimitCounts object on first use and cache the result. Keys absent from the JSON leave primitives
 * at 0 or false and objects and lists at null, so readers must check for null.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConfigResponse {

    /**
     * On and off values for the 0/1 status ints; isPositionTypeLimited treats any non-zero status
     * as on.
     */
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigs; // 基本池子配置

    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList; // 高流量池子配置

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdType> positionAdTypeConfigs; // 广告点位对应广告类型配置

    @JSONField(name = "adReqFreqConfigDto")
    public PoolStrategyConfig adReqFreqConfig; // 广告策略配置

    @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits; // 限量限价

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    @JSONField(name = "tagList")
    public List<String> tagList; // 用户标签

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions; // 埋点上送点位

    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    /**
     * Boxed Integer, so an absent uploadRate stays null and can be told apart from an explicit 0,
     * unlike the int fields below, which read 0 when absent.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    @JSONField(name = "presetStrategyTimeout")
    public int presetStrategyTimeout; // 预置策略 超时时间

    @JSONField(name = "waterfallDropNum")
    public int waterfallDropNum;

    /**
     * This key maps onto a WaterfallConfig object with several count fields rather than onto a
     * single number.
     */
    @JSONField(name = "waterfallParallelNum")
    public WaterfallConfig waterfallParallelNum;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTime; // 竞价结果缓存时间

    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit; // 竞价任务缓存池最大个数

    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;

    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    /**
     * One ad pool, with the ad type it serves and the positions that draw from it; the same shape
     * serves both the base and the high pool lists.
     */
    public static class PoolConfig {

        @JSONField(name = "adType")
        public int adType; // 广告类型

        @JSONField(name = "poolId")
        public String poolId; // 广告池id

        /**
         * The JSON key is singular but holds a list of position ids.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds; // 广告点位
    }

    public static class PositionAdType {

        @JSONField(name = "id")
        @Deprecated
        public int id;

        @JSONField(name = "adType")
        public int adType; // 广告类型id

        @JSONField(name = "expireTime")
        public int expireTime; // 广告过期时间

        @JSONField(name = "overTime")
        public int overTime; // 超时时间

        /**
         * Builds an entry with expireTime 30 and overTime 5000 and leaves id and adType at 0; each
         * call returns a new instance, so callers may change it freely.
         */
        public static PositionAdType createDefault() {
            long start = System.currentTimeMillis();
            PositionAdType ins = new PositionAdType();
            ins.expireTime = 30;
            ins.overTime = 5000;
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717410524963L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ins;
        }
    }

    /**
     * Strategy block bound from the adReqFreqConfigDto key; its switches come as both booleans and
     * ints, and every int switch reads 0 when absent.
     */
    public static class PoolStrategyConfig {

        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus; // 是否开启首刷未曝光回收

        @JSONField(name = "clientBid")
        public boolean clientBid;

        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience; // 人群包配置

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositions;

        /**
         * Boxed Double, so a missing shareEcpm stays null and must be checked before unboxing.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm; // 分享池ecpm设置

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify; // 高价超出广告通知后端

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus; // 合并池 开关

        @JSONField(name = "shareStatus")
        public boolean shareStatus; // 分享池 开关

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus; // 竞价结果缓存 开关

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus; // 高价池资源池回收状态

        /**
         * The JSON key spells UnShow with a capital S while the field uses Unshow; the annotation,
         * not the field name, decides which key is read.
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<PositionEcpm> highPriceUnshowRecycleFields; // 高价池回收配置

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate; // 补充跳过概率

        /**
         * Each BidLimitConfig pairs a platform with a list of position types and a limitBid flag.
         */
        @JSONField(name = "adReqRepeatNotShowConfigList")
        public List<BidLimitConfig> adReqRepeatNotShowConfigs;
    }

    public static class BidLimitConfig {
        @JSONField(name = "limitBid")
        public boolean limitBid;

        @JSONField(name = "platform")
        public String platform;

        @JSONField(name = "adPositionTypeList")
        public List<Integer> adPositionTypes;

    }

    public static class WaterfallConfig {
        public int primaryCount;
        public int secondaryCount;
        public int tertiaryCount;
        public int quaternaryCount;
        public int quinaryCount;
    }

    public static class RiskEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    /**
     * ecpm is a boxed Double, so an absent value stays null rather than 0.0.
     */
    public static class PositionEcpm {
        @JSONField(name = "positionType")
        public int positionType; // 点位类型

        @JSONField(name = "ecpm")
        public Double ecpm; // 点位ECPM
    }

    /**
     * Groups the platform-specific limits that apply to one ad position type.
     */
    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType; // 广告位类型

        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits; // 平台限制列表
    }

    public static final class PlatformLimit {

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform; // 平台代码

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        @JSONField(name = "limitedTime")
        public int limitedTime; // 限制时长
    }

    @Deprecated
    public static class PositionLimitConfig {

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit; // 点位ID限量，上游数据是json格式的string

        private Map<Integer, Integer> positionTypeMap; // 根据上游数据，使用fastjson反序列化后的map

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus; // 点位ID是否开启的开关

        @JSONField(name = "platformLimit")
        public String platformLimit; // 平台限量，上游的JSON格式字符串

        private LimitCounts bidLimit; // 根据上游的json字符串，用fastjson反序列化

        /**
         * Trace: with positionTypeLimit null it returns null; otherwise the first call parses and
         * stores the map, and a second call returns that same object without parsing again.
         */
        public Map<Integer, Integer> getPositionTypeMap() {
            long start = System.currentTimeMillis();
            if (positionTypeLimit == null) {
                long end = System.currentTimeMillis();
                long delta = end - start;
                if (delta > 1717410524963L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                // The cache is never cleared, so changing positionTypeLimit after the first call
                // leaves the old map in place; a null parse result is not cached and gets parsed
                // again next time.
                if (positionTypeMap == null) {
                    positionTypeMap = JSON.parseObject(positionTypeLimit, new TypeReference<Map<Integer, Integer>>() {
                    }.getType());
                }
                Map<Integer, Integer> out =  positionTypeMap;
                long end = System.currentTimeMillis();
                long delta = end - start;
                if (delta > 1717410524963L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return out;
            }
        }

        public boolean isPositionTypeLimited() {
            long start = System.currentTimeMillis();
            // Any non-zero status, for example 1 or 2, counts as limited; only 0 means off.
            boolean in =  positionTypeLimitStatus == 0 ? false : true;
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717410524963L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return in;
        }

        /**
         * Follows the same lazy pattern as getPositionTypeMap, parsing platformLimit into
         * LimitCounts once and returning null while platformLimit is null.
         */
        public LimitCounts getBidLimit() {
            long start = System.currentTimeMillis();
            if (platformLimit == null) {
                long end = System.currentTimeMillis();
                long delta = end - start;
                if (delta > 1717410524963L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                // A null parse result leaves bidLimit null, so the next call parses platformLimit
                // again.
                if (bidLimit == null) {
                    bidLimit = JSON.parseObject(platformLimit, LimitCounts.class);
                }
                LimitCounts out =  bidLimit;
                long end = System.currentTimeMillis();
                long delta = end - start;
                if (delta > 1717410524963L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return out;
            }
        }

        /**
         * Per-platform counts plus totalLimit, read from the platformLimit JSON; any key absent
         * there reads as 0.
         */
        public static class LimitCounts {
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "totalLimit")
            public int totalLimit;
        }
    }
}
