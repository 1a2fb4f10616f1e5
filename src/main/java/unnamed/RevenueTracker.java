/*
 * Tracks ad revenue per ad show, keeping a running count, a summed amount and a derived scaled
 * value, and saves them to MMKV as a JSON snapshot. loadAd passes the loader's source ID and eCPM
 * to evaluateRevenue. That method skips everything when the user service's last sync is more than
 * a day old; otherwise it hands the eCPM to RevenueTracker2 and records the amount passed back.
 * recordRevenue updates state under a write lock, reports the new scaled value through the error
 * callback when it changed, and saves the snapshot. The constructor restores saved state and
 * defaults missing values to zero.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RevenueTracker implements AdLoadHandler {

    /**
     * JSON shape of the saved state; fastjson writes the public fields under the keys named in
     * JSONField.
     */
    public static class RevenueSnapshot {
        @JSONField(name = "accumulativeARPU")
        public String accumulatedArpu;
        @JSONField(name = "accumulativeEcpm")
        public String accumulatedEcpm;
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        private RevenueSnapshot() {
        }

        /**
         * The running total goes into accumulatedEcpm and the scaled value into accumulatedArpu;
         * the constructor reads them back from the same fields, so a save and load round-trip.
         */
        public static String toJson(int currentAdShowCount, String accumulatedRevenue, String ecpm) {

            long currentTimeMillis = System.currentTimeMillis();
            RevenueSnapshot revenueSnapshot = new RevenueSnapshot();
            revenueSnapshot.currentAdShowCount = currentAdShowCount;
            revenueSnapshot.accumulatedEcpm = accumulatedRevenue;
            revenueSnapshot.accumulatedArpu = ecpm;
            String json = JSON.toJSONString(revenueSnapshot);

            long timeConsuming = System.currentTimeMillis() - currentTimeMillis;
            if (timeConsuming > 1717410525001L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private BigDecimal accumulatedRevenue;
    private BigDecimal ecpm;
    private final MMKV storage;
    /**
     * recordRevenue holds the write lock for all its reads and writes of showCount,
     * accumulatedRevenue and ecpm.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private int showCount = 0;

    public RevenueTracker() {
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.storage = mmkv;
        // An absent or empty stored string leaves both amounts null, so the zero defaults below
        // apply.
        String decodeString = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(decodeString)) {
            RevenueSnapshot revenueSnapshot = JSON.parseObject(decodeString, RevenueSnapshot.class);
            if (revenueSnapshot != null) {
                this.showCount = revenueSnapshot.currentAdShowCount;
                this.accumulatedRevenue = new BigDecimal(revenueSnapshot.accumulatedEcpm);
                this.ecpm = new BigDecimal(revenueSnapshot.accumulatedArpu);
            }
        }
        if (this.accumulatedRevenue == null) {
            this.accumulatedRevenue = new BigDecimal(0);
        }
        if (this.ecpm == null) {
            this.ecpm = new BigDecimal(0);
        }
    }

    /**
     * Adds one show's amount. The count, the total, the comparison and the save all happen inside
     * the write lock, so concurrent callbacks cannot interleave these steps.
     */
    private void recordRevenue(String str, UserService userService, ErrorCallback errorCallback, BigDecimal bigDecimal) {
        long currentTimeMillis = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal);
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(this.accumulatedRevenue.toString());
            Logger.debugSplit(logTag, sb.toString());
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.ecpm.toString());
            this.showCount = this.showCount + 1;
            this.accumulatedRevenue = this.accumulatedRevenue.add(bigDecimal);
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulatedRevenue.toString());
            // Computes total times 100 divided by 1000, kept to 3 decimals and rounded away from
            // zero; for example a total of 12.3456 gives 1234.56 / 1000 = 1.23456, stored as
            // 1.235.
            BigDecimal scale = this.accumulatedRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scale.toString());
            // With no user service the comparison and callback are skipped, but the new value is
            // still stored and saved.
            if (userService != null) {
                // report only within one day (86400000 ms) of the user's timestamp
                if (System.currentTimeMillis() - userService.getLastSyncTime() <= 86400000) {
                    // Fires only when the scaled value changed; compareTo ignores scale, so 1.0
                    // and 1.000 count as equal.
                    if (scale.compareTo(this.ecpm) != 0) {
                        Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (errorCallback != null) {
                            errorCallback.onError(scale.toString());
                        }
                    }
                } else {
                    Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set after the comparison, so the next call compares against this call's value.
            this.ecpm = scale;
            String json = RevenueSnapshot.toJson(this.showCount, this.accumulatedRevenue.toString(), this.ecpm.toString());
            // Saved while the lock is still held, so the snapshot matches the in-memory state.
            this.storage.encode(storageKey, json);
        } finally {
            this.lock.writeLock().unlock();

            long timeConsuming = System.currentTimeMillis() - currentTimeMillis;
            if (timeConsuming > 1717410525002L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * decode is the loader's source ID; recordRevenue uses it only for logging.
     */
    private void evaluateRevenue(String decode, double decimal, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        UserService userService = ModuleManager.getModule(UserService.class);

        if (userService != null) {
            // A sync time more than a day old returns before RevenueTracker2 is called, so this
            // show is neither counted nor saved.
            if (System.currentTimeMillis() - userService.getLastSyncTime() > 86400000) {
                Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                long timeConsuming = System.currentTimeMillis() - currentTimeMillis;
                if (timeConsuming > 1717410525002L) {
                    System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // recordRevenue runs only if RevenueTracker2 invokes this callback, and it records the
        // amount supplied there, not decimal directly.
        RevenueTracker2.getInstance().notifyDecimal(decimal, amount -> recordRevenue(decode, userService, errorCallback, amount));

        long timeConsuming = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming > 1717410525002L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts the callback but keeps nothing; callbacks reach recordRevenue only when passed into
     * loadAd.
     */
    @Override
    public void setErrorCallback(ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();

        long timeConsuming = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming > 1717410525002L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(AdLoader adLoader, ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        evaluateRevenue(adLoader.getSourceId(), adLoader.getEcpm(), errorCallback);

        long timeConsuming = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming > 1717410525002L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();

        long timeConsuming = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming > 1717410525002L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }
}
