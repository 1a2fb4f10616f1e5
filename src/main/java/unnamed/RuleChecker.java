/*
 * Decides whether an offered ecpm passes the stored reward-video rules, using the record loaded
 * from ConfigStorage. It first finds the video-count range holding the record's finish count and
 * passes if the ecpm reaches that range's ecpm. Failing that, it compares the ecpm with a scaled
 * average of the most recent stored ecpms. A missing record, or neither test passing, gives false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class RuleChecker {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean passesRule(List<VideoStats> videoStatsList, ScrollStats scrollStats, String ecpm) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (videoStatsList != null) {
                videoStatsList.toString();
            }
            if (scrollStats != null) {
                scrollStats.toString();
            }
        }
        AdStatsRecord adStatsRecord = ConfigStorage.loadConfig();
        if (adStatsRecord != null) {
            String recordInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStatsRecord.toString();
            if (videoStatsList != null) {
                long finishNum = adStatsRecord.rewardVideoFinishCount;
                for (VideoStats videoStats : videoStatsList) {
                    // Ranges include both ends, so a finish count of 5 matches a range of 3 to 5
                    // but not one of 6 to 9.
                    if (finishNum < videoStats.startVideoTimes || finishNum > videoStats.endVideoTimes) {
                    } else {
                        if (DebugConfig.isDebug()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            videoStats.toString();
                        }
                        // Only the first matching range is tried. If its comparison fails or a
                        // value cannot be parsed, the break moves on to the recent-ecpm test.
                        try {
                            BigDecimal ecpmDouble = new BigDecimal(ecpm);
                            BigDecimal stdEcpmDouble = new BigDecimal(videoStats.ecpm);
                            if (ecpmDouble.compareTo(stdEcpmDouble) >= 0) {
                                if (DebugConfig.isDebug()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception e) {

                        }
                        break;
                    }
                }
            }
            if (DebugConfig.isDebug()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // Runs only when scroll stats are given and the record has recent ecpms, which are
            // split on the decoded separator.
            if (scrollStats != null && adStatsRecord.lastRewardVideoEcpms != null) {
                List<String> lastVideoEcpmsList = Arrays.asList(adStatsRecord.lastRewardVideoEcpms.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                int stdTimes = scrollStats.recentTimes;
                if (DebugConfig.isDebug()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    lastVideoEcpmsList.size();
                }
                // Fewer stored ecpms than recentTimes skips this test. With more, only the last
                // recentTimes are kept, so for entries 10, 15 and 30 and recentTimes 2 the entries
                // 15 and 30 remain.
                if (lastVideoEcpmsList.size() >= stdTimes) {
                    if (DebugConfig.isDebug()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    if (lastVideoEcpmsList.size() > stdTimes) {
                        lastVideoEcpmsList = lastVideoEcpmsList.subList(lastVideoEcpmsList.size() - stdTimes, lastVideoEcpmsList.size());
                    }
                    // The sum takes the largest scale of its entries, and divide rounds HALF_UP to
                    // that scale, so 15 plus 30 gives 45 and 45 / 2 gives 23, not 22.5.
                    BigDecimal lastEcpmAvg = new BigDecimal(0);
                    for (String lastEcpm : lastVideoEcpmsList) {
                        lastEcpmAvg = lastEcpmAvg.add(new BigDecimal(lastEcpm));
                    }
                    // A recentTimes of 0 leaves an empty list, so the division by zero throws
                    // ArithmeticException. This catch turns that into a false result, as it does
                    // for an ecpm or factor that cannot be parsed.
                    try {
                        // average of the most recent ecpms, scaled by the configured factor
                        lastEcpmAvg = lastEcpmAvg.divide(new BigDecimal(lastVideoEcpmsList.size()), RoundingMode.HALF_UP).multiply(new BigDecimal(scrollStats.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                        if (DebugConfig.isDebug()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            lastEcpmAvg.toString();
                        }
                        BigDecimal ecpmDouble = new BigDecimal(ecpm);
                        // The threshold is the average times beyondPercent times the decoded
                        // factor, and an ecpm equal to it passes.
                        if (ecpmDouble.compareTo(lastEcpmAvg) >= 0) {
                            if (DebugConfig.isDebug()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            return true;
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }
}
