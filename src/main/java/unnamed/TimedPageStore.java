/*
 * Holds four server-sent values in static volatile fields. batchTimed overwrites all four, and the
 * getters read them back. Before the first call the ints are 0 and the list is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存服务端下发的广告请求频控策略
 */
public final class TimedPageStore {

    private static volatile int freqTime;
    private static volatile int freqAdIdCeil;
    private static volatile int fillSkipRate;
    private static volatile List<String> fillAudience = new ArrayList<>();

    private TimedPageStore() {
    }

    public static void batchTimed(int time, int adIdCeil, int skipRate, List<String> audience) {
        freqTime = time;
        freqAdIdCeil = adIdCeil;
        fillSkipRate = skipRate;
        // The audience list is copied, so later changes to the caller's list do not reach the
        // store; null becomes an empty list.
        fillAudience = audience != null ? new ArrayList<>(audience) : new ArrayList<>();
    }

    public static int getFreqTime() {
        return freqTime;
    }

    public static int getFreqAdIdCeil() {
        return freqAdIdCeil;
    }

    public static int getFillSkipRate() {
        return fillSkipRate;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public static List<String> getFillAudience() {
        return fillAudience;
    }
}
