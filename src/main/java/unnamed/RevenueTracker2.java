/*
 * Singleton that adds up per-day ad revenue and stores the running totals in MMKV. loadAd takes a
 * loader's ad type and eCPM, reportRevenue wraps the double in a BigDecimal through notifyDecimal,
 * and recordRevenue then works under the write lock: it resets the counters when the last recorded
 * date is not today, adds the amount, derives a scaled value, may pass that value to the error
 * callback, and writes a fastjson record back to storage. The private constructor reloads the
 * counters once, when InstanceHolder first creates the instance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RevenueTracker2 implements AdLoadHandler {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_ARPU = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key for the date string that isFirstOpenToday saves the first time it finds none stored.
     */
    private static final String KEY_DAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which recordRevenue stores the serialized CacheRecord after every report.
     */
    private static final String KEY_STATE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the write lock is taken, and it serializes every run of recordRevenue along with the
     * date checks it makes.
     */
    private final ReadWriteLock  lock       = new ReentrantReadWriteLock();
    /**
     * SimpleDateFormat is not thread-safe, so it is used only from methods that recordRevenue
     * calls while holding the write lock. Days are compared as formatted strings, so two times
     * count as the same day only when the pattern formats them to equal text.
     */
    private final SimpleDateFormat          dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    /**
     * Field initialisers run before the constructor body, so storage is ready when the constructor
     * reads the cached state.
     */
    private final MMKV      storage    = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Number of reports recorded since the last daily reset.
     */
    private int adShowCount       = 0;
    /**
     * Sum of the amounts recorded since the last daily reset; the constructor defaults it to zero
     * when nothing is cached.
     */
    private BigDecimal accumulatedRevenue;
    /**
     * Holds the scaled value derived by the most recent recordRevenue call, not the raw amount.
     */
    private BigDecimal lastRevenue;
    /**
     * Formatted date of the last record; while it is null, isSameDay returns false, so the first
     * report after a fresh start resets the counters.
     */
    private String     lastDate;

    private void reportRevenue(String adType, double arpu, ErrorCallback errorCallback) {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // notifyDecimal calls the lambda synchronously, so recordRevenue has finished, and the
            // state is stored, before reportRevenue returns.
            notifyDecimal(arpu, (decimalArpu) -> {
                recordRevenue(adType, errorCallback, decimalArpu);
            });

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410525000L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean isSameDay(String dateStr) {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // A null or empty date counts as a different day, which forces a reset in
            // recordRevenue.
            if (TextUtils.isEmpty(dateStr)) {
                return false;
            }
            return dateStr.equals(dateFormat.format(System.currentTimeMillis()));

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410525000L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private boolean isFirstOpenToday() {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // KEY_DAY is written only on the empty branch below, so once set, its value stays as
            // the first date seen. A stored date of yesterday therefore makes this return false
            // today.
            String date = storage.getString(KEY_DAY, null);
            if (TextUtils.isEmpty(date)) {
                storage.putString(KEY_DAY, dateFormat.format(System.currentTimeMillis()));
                return true;
            }
            return date.equals(dateFormat.format(System.currentTimeMillis()));

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410525000L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static RevenueTracker2 getInstance() {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // The holder idiom relies on JVM class initialisation, so the instance is built once,
            // on the first call.
            return InstanceHolder.getInstance();

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410525000L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public BigDecimal getLastRevenue() {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // Returns the scaled value from the last record, or the cached or zero value if none
            // has been recorded since startup.
            return lastRevenue;

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410525000L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setErrorCallback(ErrorCallback errorCallback) {
        long _stamp = System.currentTimeMillis();    // performance stamp
        // The argument is discarded; errors go only to the callback passed to loadAd.
        try {

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410525000L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void loadAd(AdLoader loader, ErrorCallback errorCallback) {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // A null loader is ignored and the error callback is not invoked.
            if (loader == null) {
                return;
            }
            // The ad type is turned into text with String.valueOf and used only in log lines; the
            // eCPM is the amount that gets added to the total.
            reportRevenue(String.valueOf(loader.getAdType()), loader.getEcpm(), errorCallback);

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410525000L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getPriority() {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // Fixed priority of 10 for this handler.
            return 10;

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410525000L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * JSON names are fixed by JSONField, so renaming the Java fields keeps the stored format.
     * recordRevenue fills accumulativeEcpm with the running sum, accumulativeArpu with the scaled
     * value and cacheDayArpu with the date, and the constructor reads them back in the same
     * mapping.
     */
    public static class CacheRecord {

        @JSONField(name = "currentAdShowCount")
        public int    currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private CacheRecord() {
        }

        /**
         * Builds a record from the four values and returns its JSON text.
         */
        public static String serialize(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            long _stamp = System.currentTimeMillis();    // performance stamp
            try {
                CacheRecord record = new CacheRecord();
                record.currentAdShowCount = currentAdShowCount;
                record.accumulativeEcpm = accumulativeEcpm;
                record.accumulativeArpu = accumulativeArpu;
                record.cacheDayArpu = cacheDayArpu;
                return JSON.toJSONString(record);

            } finally {
                {    // performance stamp
                    long _delta = System.currentTimeMillis() - _stamp;
                    if (_delta > 1717410524999L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    public void notifyDecimal(double arpu, RevenueCallback notifyCall) {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather
            // than the full binary expansion of the double. The callback runs on the calling
            // thread.
            notifyCall.onRevenue(BigDecimal.valueOf(arpu));

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410525000L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void recordRevenue(String adType, ErrorCallback errorCallback,
                               BigDecimal decimalArpu) {
        long _stamp = System.currentTimeMillis();    // performance stamp
        try {
            // Locked before the inner try, so the finally unlocks only a lock that was actually
            // acquired.
            lock.writeLock().lock();
            try {
                Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
                Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimalArpu);
                // On a new day, or when lastDate is null, the count and both totals start again
                // from zero before this report is added.
                if (!isSameDay(lastDate)) {
                    adShowCount = 0;
                    this.accumulatedRevenue = new BigDecimal(0);
                    this.lastRevenue = new BigDecimal(0);
                }
                Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
                Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulatedRevenue.toString());
                Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastRevenue.toString());
                adShowCount++;
                this.accumulatedRevenue = this.accumulatedRevenue.add(decimalArpu);
                Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
                Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.accumulatedRevenue.toString());
                // Multiplies by 100, then divides by 1000 to three decimals, rounding away from
                // zero. For example, a total of 1.2345 gives 123.45 / 1000 = 0.12345, which rounds
                // up to 0.124.
                BigDecimal ecpm = this.accumulatedRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
                Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.toString());
                // For the example value, after a daily reset lastRevenue is 0, so 0.124 differs
                // and onError receives "0.124". compareTo ignores scale, so 0.10 and 0.1 count as
                // equal.
                if (isFirstOpenToday()) {
                    Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 如果每日ecpm不相等
                    if (ecpm.compareTo(lastRevenue) != 0) {
                        Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (errorCallback != null) {
                            errorCallback.onError(ecpm.toString());
                        }
                    }
                } else {
                    Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Logger.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Updated only after the comparison above, so that comparison always sees the
                // value from the previous report.
                this.lastRevenue = ecpm;
                this.lastDate = this.dateFormat.format(System.currentTimeMillis());
                String cacheString = CacheRecord.serialize(adShowCount, accumulatedRevenue.toString(),   // 广告广告类型累计ARPU
                        lastRevenue.toString(),        // 上一次统计ARPU
                        lastDate);                     // 缓存日期
                // State is stored on every call, so a restart later the same day resumes from
                // these totals.
                this.storage.putString(KEY_STATE, cacheString);
            } finally {
                // Released in finally so that an exception from logging, the callback or storage
                // cannot leave the lock held.
                lock.writeLock().unlock();
            }

        } finally {
            {    // performance stamp
                long _delta = System.currentTimeMillis() - _stamp;
                if (_delta > 1717410525000L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static class InstanceHolder {

        /**
         * Created when InstanceHolder is initialised, which first happens inside getInstance.
         */
        private static final RevenueTracker2 INSTANCE = new RevenueTracker2();

        private InstanceHolder() {
        }

        public static RevenueTracker2 getInstance() {
            long _stamp = System.currentTimeMillis();    // performance stamp
            try {
                return INSTANCE;

            } finally {
                {    // performance stamp
                    long _delta = System.currentTimeMillis() - _stamp;
                    if (_delta > 1717410524999L) System.out.println(_delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    private RevenueTracker2() {
        // The cached JSON is parsed once, here; when no text is stored, the fields keep their
        // defaults.
        String cacheStateString = this.storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(cacheStateString)) {
            CacheRecord cacheRecord = JSON.parseObject(cacheStateString, CacheRecord.class);
            if (cacheRecord != null) {
                this.adShowCount = cacheRecord.currentAdShowCount;
                // A record lacking either number makes the BigDecimal constructor throw, and the
                // exception leaves the constructor.
                this.accumulatedRevenue = new BigDecimal(cacheRecord.accumulativeEcpm);
                this.lastRevenue = new BigDecimal(cacheRecord.accumulativeArpu);
                this.lastDate = cacheRecord.cacheDayArpu;
            }
        }
        // With nothing cached, both totals start at zero, so recordRevenue can add and compare
        // without null checks.
        if (this.accumulatedRevenue == null) {
            this.accumulatedRevenue = new BigDecimal(0);
        }
        if (this.lastRevenue == null) {
            this.lastRevenue = new BigDecimal(0);
        }
    }

    /**
     * Receives the amount already converted by notifyDecimal.
     */
    public interface RevenueCallback {
        void onRevenue(BigDecimal arpu);
    }

}
