/*
 * Holds ECPM records parsed with fastjson. The JSONField names map the JSON keys seriesEcpmList
 * and adIdEcpmList onto two lists: one keyed by ad type, the other by platform plus code position.
 * Each nested record type orders records newest first by execTime, but only against records with
 * the same key. Records with different keys compare as 1.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmData {
    /**
     * Implements the raw Comparable, so compareTo accepts any Object and casts it; passing
     * anything other than a SeriesEcpm throws ClassCastException.
     */
    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType; // 广告类型
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime; // 执行时间

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int result = compareSeries((SeriesEcpm) o);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524792L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 同一广告类型下按执行时间倒序比较，类型不同时返回1
         */
        public int compareSeries(SeriesEcpm other) {
            long startTime = System.currentTimeMillis();
            if (this == other) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410524792L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // 不是同一个种类
            if (this.adType != other.adType) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410524792L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            // 执行时间较大的排在前面
            int result = Long.compare(other.execTime, this.execTime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524792L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    /**
     * Follows the same raw-Comparable contract as SeriesEcpm: compareTo casts its argument and
     * throws ClassCastException for any other type.
     */
    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform; // 广告渠道
        @JSONField(name = "codeId")
        public String codeId; // 代码位
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime; // 执行时间

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            int result = compareDetails((AdIdEcpm) o);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524791L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 同一广告渠道和代码位下按执行时间倒序比较，不同时返回1
         */
        public int compareDetails(AdIdEcpm other) {
            long startTime = System.currentTimeMillis();
            if (this == other) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410524791L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // 不是相同的渠道
            if (!this.adPlatform.equals(other.adPlatform)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410524791L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            // 不是相同的代码位
            if (!this.codeId.equals(other.codeId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717410524791L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            // 执行时间较大的排在前面
            int result = Long.compare(other.execTime, this.execTime);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717410524791L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Both lists stay null unless set, for example when the JSON lacks the key, so readers must
     * check before iterating.
     */
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpms; // 广告类型列表
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpms; // 广告渠道具体Id列表


}
