/*
 * Holds rule data mapped by fastjson: two long counts that bound a range and an ecpm kept as text.
 * toString lists all three fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 高价值判定规则：激励视频完成次数区间与 ecpm 门槛
 */
public class VideoStats {

    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;

    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;

    @JSONField(name = "ecpm")
    public String ecpm;

    @Override
    public String toString() {
        return "VideoStats{startVideoTimes=" + startVideoTimes + ", endVideoTimes=" + endVideoTimes
                + ", ecpm='" + ecpm + "'}";
    }
}
