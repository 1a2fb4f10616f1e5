/*
 * Stores and reports statistic events through one Handler: postStat, postUpload, postFlush, flush
 * and requestClear each post a message, and handleMessage passes it to dispatchMessage, which
 * calls the DAO from StatDatabaseHolder. A flush counts pending rows and, once the count reaches
 * the threshold and a module check allows it, runs call() inside a Room transaction so
 * collectStats reads and marks the pending stats before they go to a StatReporter2. A locked
 * database sends a copy of the message to retryLocked, which wraps the payload in an Envelope and
 * reposts it with a delay. Before each message, installInvalidationHook tries once to wrap Room's
 * invalidation task so its exceptions are logged.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatWorker implements Handler.Callback, Callable {

    /**
     * Message codes for the handler; dispatchMessage switches on them and does nothing for any
     * other value.
     */
    private final static int MSG_CLEAR = 0x65;
    private final static int MSG_UPLOAD = 0x66;
    private final static int MSG_FLUSH = 0x67;
    private final static int MSG_SAVE = 0x68;

    /**
     * Becomes true only after the wrapper is installed and is never reset; volatile makes a true
     * value written by one thread visible to others.
     */
    private volatile boolean hookInstalled = false;
    private final StatReporter2 repository;
    private final Handler handler;
    /**
     * May be null; the flush path checks it before notifying.
     */
    private final StatusListener3 callback;


    public StatWorker(JsonLoadListener listener, StatusListener3 callback) {
        this.repository = new StatReporter2(listener);
        this.callback = callback;
        // This object is passed as the handler's callback, so handleMessage is the entry point for
        // the messages posted below.
        this.handler = StatUtils.createHandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * Each case accepts msg.obj either as the raw payload or inside an Envelope left by
     * retryLocked, so a retried message is handled the same way as its first attempt.
     */
    private void dispatchMessage(Message msg) {
        long l_time_ = System.currentTimeMillis();
        Object msgData = msg.obj;
        switch (msg.what) {
            case MSG_CLEAR:
                StatDatabaseHolder.getStatDao().deleteUploaded();
                StatDatabaseHolder.getStatDao().resetUploadFlags();
                StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_UPLOAD:
                // parseStringList turns the wrapped upload JSON into strings for markUploaded; a
                // null or empty list skips the DAO call and the log.
                JSONObject json = (msgData instanceof Envelope) ? (JSONObject) ((Envelope) msgData).payload : (JSONObject) msgData;
                List<String> stats = StatUtils.parseStringList(json);
                if (stats != null && !stats.isEmpty()) {
                    StatDatabaseHolder.getStatDao().markUploaded(stats);
                    StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                }
                break;
            case MSG_FLUSH:
                StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The threshold sent by postFlush; flush() sends 0.
                int flushCount = (msgData instanceof Envelope) ? (Integer) ((Envelope) msgData).payload : (Integer) msgData;
                int count = 0;
                try {
                    // A failing count query is logged and leaves count at 0, which skips both the
                    // listener and the report.
                    count = StatDatabaseHolder.getStatDao().countPending();
                } catch (Exception e) {
                    Logger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // The listener gets state 2 whenever any row is pending, even when the threshold
                // below is not met.
                if (callback != null && count != 0) {
                    callback.onStateChanged(2);
                }
                // Example: with 5 pending rows, postFlush(3) reports and postFlush(10) does
                // nothing, while flush() reports because 5 >= 0; with 0 rows nothing happens for
                // any threshold.
                if (count != 0 && count >= flushCount) {
                    if (!ModuleManager.getModule(SdkConfig2.class).isPrivacyAccepted()) {
                        try {
                            // runInTransaction calls this object's call(), so reading and marking
                            // the pending stats happen in one transaction, and the returned list
                            // is then handed to the repository.
                            List<Stat> statList = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                            repository.report(statList);
                            StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + statList);
                        } catch (SQLiteFullException e) {
                            e.printStackTrace();
                        }
                    } else {
                        StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                break;
            case MSG_SAVE:
                Stat stat = (msgData instanceof Envelope) ? (Stat) ((Envelope) msgData).payload : (Stat) msgData;
                try {
                    // A full database drops this stat after printing, and it is not posted again;
                    // the debug log still runs.
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
        }
        long elapsed = System.currentTimeMillis() - l_time_;
        if (elapsed > 1717410525392L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Re-posts a message that failed on a locked database: the first failure is
     * wrapped and retried after 3 seconds, a wrapped one with retry count 1 ends
     * the transaction and is retried after 5 seconds, anything else rethrows.
     */
    private void retryLocked(Message msg, SQLiteDatabaseLockedException e) {
        long l_time_ = System.currentTimeMillis();
        Object payload = msg.obj;
        if (payload instanceof Envelope) {
            // msg here is the copy made in handleMessage, so its obj can be replaced and the
            // message resent.
            if (((Envelope) payload).retryCount != 1) {
                long elapsed = System.currentTimeMillis() - l_time_;
                if (elapsed > 1717410525392L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw e;
            }
            // On a second lock failure the current database transaction is ended before
            // rescheduling; the Envelope is resent as it is, so its retryCount stays 1.
            StatDatabaseHolder.getDatabase().endTransaction();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 5000L);
        } else {
            // First failure: the raw payload moves into a new Envelope with retryCount 1, so
            // dispatchMessage still finds it and the next failure takes the branch above.
            Envelope wrapper = new Envelope();
            wrapper.retryCount = 1;
            wrapper.payload = payload;
            msg.obj = wrapper;
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000L);
        }
        long elapsed = System.currentTimeMillis() - l_time_;
        if (elapsed > 1717410525392L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wraps the invalidation tracker's runnable so that its exceptions are
     * logged instead of crashing the thread.
     */
    private void installInvalidationHook() {
        long l_time_ = System.currentTimeMillis();
        // Skips the reflection once the wrapper is installed; a failed attempt or a null task
        // leaves the flag false, so the next message tries again.
        if (hookInstalled) {
            long elapsed = System.currentTimeMillis() - l_time_;
            if (elapsed > 1717410525392L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            // Reads a private field of Room's InvalidationTracker whose name is decoded at
            // runtime; a missing field or denied access is caught below and only logged.
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            Runnable originalTask = (Runnable) field.get(tracker);
            // No task is present yet, so nothing is wrapped and the flag stays false.
            if (originalTask == null) {
                long elapsed = System.currentTimeMillis() - l_time_;
                if (elapsed > 1717410525392L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // The wrapper runs the original task and logs any Exception it throws; Errors are not
            // caught.
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long l_time = System.currentTimeMillis();
                    try {
                        originalTask.run();
                    } catch (Exception e) {
                        Logger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long elapsed = System.currentTimeMillis() - l_time;
                    if (elapsed > 1717410525392L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            hookInstalled = true;
        } catch (Exception e) {
            Logger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long elapsed = System.currentTimeMillis() - l_time_;
        if (elapsed > 1717410525392L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Used by runInTransaction in the flush path; the transaction result is the list from
     * collectStats, which any exception there aborts.
     */
    @Override
    public Object call() throws Exception {
        long l_time_ = System.currentTimeMillis();
        List<Stat> list = collectStats();
        long elapsed = System.currentTimeMillis() - l_time_;
        if (elapsed > 1717410525392L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    /**
     * Entry point for the Handler thread.  Installs the invalidation hook if it
     * is not installed yet, then delegates to {@link #dispatchMessage} with retry
     * logic on SQLite locking errors.
     *
     * @param msg the incoming message (may be null)
     * @return {@code false} always
     */
    @Override
    public boolean handleMessage(Message msg) {
        long l_time_ = System.currentTimeMillis();
        if (msg == null) {
            long elapsed = System.currentTimeMillis() - l_time_;
            if (elapsed > 1717410525392L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Runs before every non-null message, so the hook is retried until it succeeds.
        installInvalidationHook();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException ex) {
            // Message.obtain(msg) makes a copy, because the Looper recycles msg after this
            // callback returns; the copy is what retryLocked changes and reposts.
            retryLocked(Message.obtain(msg), ex);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - l_time_;
        if (elapsed > 1717410525392L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Schedule a clear message on the worker Handler.
     */
    public void requestClear() {
        long l_time_ = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_CLEAR);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - l_time_;
        if (elapsed > 1717410525392L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Schedule an upload message with the wrapped JSON.
     *
     * @param obj stats JSON object
     */
    public void postUpload(JSONObject obj) {
        long l_time_ = System.currentTimeMillis();
        // The object is passed through DeviceInfoHelper.wrapJsonObject first, so MSG_UPLOAD parses
        // the wrapped object.
        JSONObject json = DeviceInfoHelper.wrapJsonObject(obj);
        Message msg = handler.obtainMessage(MSG_UPLOAD, json);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - l_time_;
        if (elapsed > 1717410525392L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Schedule a stat-save message.  The incoming data is converted to a
     * {@link Stat} entity before being posted.
     *
     * @param caller event name
     * @param obj    event data JSON
     */
    public void postStat(String caller, JSONObject obj) {
        long l_time_ = System.currentTimeMillis();
        // The Stat is built on the caller's thread; only the insert runs on the handler.
        Stat stat = StatUtils.createStat(caller, obj);
        Message msg = handler.obtainMessage(MSG_SAVE, stat);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - l_time_;
        if (elapsed > 1717410525392L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Schedule a flush-check message.  The worker queries the DB count and only
     * launches an upload when the threshold is met.
     *
     * @param threshold minimum event count that justifies an upload
     */
    public void postFlush(int threshold) {
        long l_time_ = System.currentTimeMillis();
        // Boxed so it can travel in msg.obj; dispatchMessage unboxes it, and flush() passes 0 so
        // any pending row is enough.
        Message msg = handler.obtainMessage(MSG_FLUSH, Integer.valueOf(threshold));
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - l_time_;
        if (elapsed > 1717410525392L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Convenience wrapper: posts a flush-check with a threshold of 0, so the
     * worker attempts a flush whenever there are stored events.
     */
    public void flush() {
        long l_time_ = System.currentTimeMillis();
        postFlush(0);
        long elapsed = System.currentTimeMillis() - l_time_;
        if (elapsed > 1717410525392L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Trims expired rows, reads the stored stats and deletes them by session id.
     *
     * @return list of stat events to be reported
     * @throws Exception propagated from the Room calls
     */
    public List<Stat> collectStats() throws Exception {
        // Runs inside the flush transaction through call(): upload flags are reset, pending stats
        // read, and those rows marked by sessionId.
        long l_time_ = System.currentTimeMillis();
        StatDatabaseHolder.getStatDao().resetUploadFlags();
        List<Stat> snapshot;
        try {
            snapshot = StatDatabaseHolder.getStatDao().getPendingStats();
        } catch (Exception e) {
            snapshot = new ArrayList<>();
            Logger.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> idList = new ArrayList<>();
        if (snapshot.isEmpty()) {
            long elapsed = System.currentTimeMillis() - l_time_;
            if (elapsed > 1717410525392L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return snapshot;
        }
        // Every sessionId is collected, duplicates included, and sent in a single
        // markPendingUpload call.
        for (Stat stat : snapshot) {
            idList.add(stat.sessionId);
        }
        StatDatabaseHolder.getStatDao().markPendingUpload(idList);
        long elapsed = System.currentTimeMillis() - l_time_;
        if (elapsed > 1717410525392L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return snapshot;
    }

    // -------------------------------------------------------------------------
    //  Envelope for Message retry with attempt counting
    // -------------------------------------------------------------------------

    public static class Envelope {
        /**
         * The original msg.obj; dispatchMessage unwraps it for each message type.
         */
        public Object payload;
        /**
         * Set to 1 by retryLocked on the first lock failure; retryLocked rethrows for any other
         * value on a wrapped message.
         */
        public int retryCount;

        /**
         * Private, so outside code cannot create one; within this document, envelopes are created
         * only in retryLocked.
         */
        private Envelope() {}
    }
}
