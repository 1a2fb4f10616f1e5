/*
 * Holds one snapshot of ad statistics as public fields that fastjson reads and writes under JSON
 * keys equal to the field names, via @JSONField. Counts and the data time are longs. ARPU and eCPM
 * values are kept as strings, and the last-eCPM field holds several values in one string. toString
 * joins every field, each one after a label produced by StringDecoder.decode.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 广告统计数据
 */
public class AdStatsRecord {

    /**
     * 数据时间
     */
    @JSONField(name = "dataTime")
    public long dataTime;
    /**
     * 总arpu
     */
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;
    /**
     * 激励视频观看完毕次数
     */
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;
    /**
     * 激励视频观看完毕次数(只计算当日)
     */
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;
    /**
     * 开屏广告展示次数
     */
    @JSONField(name = "splashShowCount")
    public long splashShowCount;
    /**
     * 第一次收益
     */
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;
    /**
     * 最近几次收益
     */
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    @Override
    public String toString() {
        // Each label text comes from StringDecoder.decode. The three string fields are each
        // followed by a closing single quote, and the last one also closes the brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dataTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + realtimeAllArpu + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + todayRewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShowCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRewardVideoEcpm + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms + "'}";
    }
}
