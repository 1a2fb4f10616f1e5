/*
 * Keeps two persisted usage counts and an uploading flag in one shared instance, which is built
 * when InstanceHolder is first initialized. The constructor loads the counts and the flag from an
 * MMKV store. incrementPrimary and incrementSecondary bump the atomic counts and write each new
 * value back, and getPendingCount prefers the primary count when it is positive. startUpload sets
 * the flag and sends a JSON event through AnalyticsTracker2; a successful response persists the
 * flag through setUploading, while an error clears it only in memory.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method measures its own elapsed time and prints it only when it exceeds a fixed threshold,
 * so normal calls print nothing.
 */
public final class UsageCounter {
    /**
     * Store key that incrementPrimary writes the primary count under; the constructor reads the
     * count with its own separately decoded key.
     */
    private static final String primaryKey = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * Store key that incrementSecondary writes the secondary count under.
     */
    private static final String secondaryKey = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * Store key that setUploading writes the flag under.
     */
    private static final String uploadingKey = StringCipher.decode(new byte[]{}, new byte[]{});
    private final AtomicLong primaryCount = new AtomicLong(0);
    private final AtomicLong secondaryCount = new AtomicLong(0);
    /**
     * Once set by incrementSecondary it is never cleared in this class, so only the first call on
     * the instance has an effect.
     */
    private final AtomicBoolean incrementing = new AtomicBoolean(false);
    /**
     * In-memory uploading flag; startUpload sends nothing while it is true.
     */
    private final AtomicBoolean uploading = new AtomicBoolean(false);

    private UsageCounter() {
        // MMKV decode calls return the given default when a key is absent, so a fresh install
        // starts with both counts at 0 and the flag false.
        MMKV settings = MmkvStore.openStore(StringCipher.decode(new byte[]{}, new byte[]{}));
        this.primaryCount.set(settings.decodeLong(StringCipher.decode(new byte[]{}, new byte[]{}), 0));
        this.uploading.set(settings.decodeBool(StringCipher.decode(new byte[]{}, new byte[]{}), false));
        this.secondaryCount.set(settings.decodeLong(StringCipher.decode(new byte[]{}, new byte[]{}), 0));
    }

    /**
     * Gets the singleton instance of UsageCounter.
     *
     * @return The singleton instance of UsageCounter.
     */
    public static UsageCounter getInstance() {
        // The timing check around the holder lookup only prints; it never changes the returned
        // instance.
        long startTime = System.currentTimeMillis();
        UsageCounter result = InstanceHolder.getInstance();
        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1717410524970L) {
            System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Handles errors that occur during the upload by clearing the uploading status.
     *
     * @param error The error that occurred during the upload.
     */
    private void onUploadError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Only the in-memory flag is cleared; nothing is written to the store, so a value
        // persisted earlier is loaded again on the next start.
        uploading.set(false);
        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1717410524970L) {
            System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the uploading status and persists it.
     *
     * @param uploading The uploading status to set.
     */
    public void setUploading(boolean uploading) {
        long startTime = System.currentTimeMillis();
        this.uploading.set(uploading);
        // Persisting here lets the constructor restore the flag after a restart, unlike
        // onUploadError, which changes memory only.
        MmkvStore.openStore(StringCipher.decode(new byte[]{}, new byte[]{})).encode(uploadingKey, uploading);
        Logger.debugSplit(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1717410524970L) {
            System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the counter as uploading and sends a request; on success the uploading status
     * is persisted, on error it is cleared.
     */
    public void startUpload() {
        long startTime = System.currentTimeMillis();

        // The constructor is private and only InstanceHolder creates an instance, so the singleton
        // checked here is this same object.
        if (!UsageCounter.getInstance().isUploading()) {
            // The flag is set before the request goes out, so a second call made while the request
            // is in flight returns without sending again.
            this.uploading.set(true);
            JSONObject json = new JSONObject();

            try {
                json.put(StringCipher.decode(new byte[]{}, new byte[]{}), true);
                // The success callback persists the flag as true through setUploading; the error
                // callback hands the VolleyError to onUploadError, which clears it.
                AnalyticsTracker2.getInstance().sendEventWithCallback(
                        json,
                        response -> {
                            long innerStartTime = System.currentTimeMillis();
                            UsageCounter.getInstance().setUploading(true);
                            long innerExecutionTime = System.currentTimeMillis() - innerStartTime;

                            if (innerExecutionTime > 1717410524970L) {
                                System.out.println(innerExecutionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                            }
                        },
                        error -> onUploadError(error)
                );
            } catch (JSONException e) {
                // The JSONException is rethrown unchecked after the timing check; the flag set
                // above stays true, so later calls send nothing until onUploadError or
                // setUploading changes it.
                RuntimeException runtimeException = new RuntimeException(e);
                long errorExecutionTime = System.currentTimeMillis() - startTime;

                if (errorExecutionTime > 1717410524970L) {
                    System.out.println(errorExecutionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }

                throw runtimeException;
            }
        }

        long totalExecutionTime = System.currentTimeMillis() - startTime;

        if (totalExecutionTime > 1717410524970L) {
            System.out.println(totalExecutionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gets the pending count: the primary count if it is positive, otherwise the secondary count.
     *
     * @return Number of usages.
     */
    public long getPendingCount() {
        long startTime = System.currentTimeMillis();
        long primaryUsageCount = primaryCount.get();

        // A positive primary count wins: with primary 3 and secondary 2 the result is 3, and with
        // primary 0 and secondary 2 it is 2.
        if (primaryUsageCount > 0) {
            Logger.debugSplit(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + primaryUsageCount);
            long executionTime = System.currentTimeMillis() - startTime;

            if (executionTime > 1717410524970L) {
                System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            return primaryUsageCount;
        }

        // Reached only when the primary count is zero or negative; the secondary value is returned
        // as is, even if it is also zero.
        final long secondaryUsageCount = this.secondaryCount.get();
        Logger.debugSplit(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + secondaryUsageCount);
        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1717410524970L) {
            System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return secondaryUsageCount;
    }

    /**
     * Increments and persists the secondary count, at most once per instance.
     */
    public void incrementSecondary() {
        long startTime = System.currentTimeMillis();

        // Later calls return here. For example, a secondary count loaded as 4 becomes 5 and is
        // stored on the first call, and stays 5 on every call after that.
        if (this.incrementing.get()) {
            long executionTime = System.currentTimeMillis() - startTime;

            if (executionTime > 1717410524970L) {
                System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Checking and setting are two separate steps, so the early return above relies on the
        // flag already being set by an earlier call.
        this.incrementing.set(true);
        // Despite its name, this holds the count after the increment, and that value is what gets
        // stored and logged.
        long originalCount = this.secondaryCount.incrementAndGet();
        MmkvStore.openStore(StringCipher.decode(new byte[]{}, new byte[]{})).encode(secondaryKey, originalCount);
        Logger.debugSplit(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + originalCount);
        long totalExecutionTime = System.currentTimeMillis() - startTime;

        if (totalExecutionTime > 1717410524970L) {
            System.out.println(totalExecutionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gets the uploading status.
     *
     * @return The uploading status.
     */
    public boolean isUploading() {
        long startTime = System.currentTimeMillis();
        boolean result = this.uploading.get();
        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1717410524970L) {
            System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Gets the primary usage count.
     *
     * @return The primary usage count.
     */
    public long getPrimaryCount() {
        long startTime = System.currentTimeMillis();
        // Concatenating the AtomicLong itself logs its current value through toString.
        Logger.debugSplit(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + this.primaryCount);
        // The value is read after logging, so another thread's increment in between can make the
        // returned value differ from the logged one.
        long currentCount = this.primaryCount.get();
        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1717410524970L) {
            System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }

        return currentCount;
    }

    /**
     * Increments and persists the primary count.
     */
    public void incrementPrimary() {
        long startTime = System.currentTimeMillis();
        // Unlike incrementSecondary there is no guard here, so every call raises the count by one,
        // for example from 0 to 1, and stores it.
        long incrementedCount = this.primaryCount.incrementAndGet();
        MmkvStore.openStore(StringCipher.decode(new byte[]{}, new byte[]{})).encode(primaryKey, incrementedCount);
        Logger.debugSplit(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + incrementedCount);
        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1717410524970L) {
            System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the single UsageCounter in a static field, so the private constructor runs once, when
     * this class is first initialized.
     */
    public static class InstanceHolder {
        private static final UsageCounter instance = new UsageCounter();

        private InstanceHolder() {
            // Private constructor to prevent instantiation
        }

        /**
         * Gets the singleton instance of UsageCounter.
         *
         * @return The singleton instance of UsageCounter.
         */
        public static UsageCounter getInstance() {
            long startTime = System.currentTimeMillis();
            // Returns the same stored instance on every call without creating a new one.
            UsageCounter result = instance;
            long executionTime = System.currentTimeMillis() - startTime;

            if (executionTime > 1717410524969L) {
                System.out.println(executionTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }
}
