/*
 * Turns a batch of Stat records into one JSON upload payload and hands it to a listener. The
 * constructor records the elapsed-realtime clock once, and every report call passes that same
 * start value to StatUtils.buildUploadJson together with the batch. The listener is called
 * synchronously on the caller's thread, only when the batch is non-empty and a payload was built.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 上报统计数据的类
 */

public final class StatReporter2 {

    private final JsonLoadListener callback;

    private final long startTime;

    public StatReporter2(JsonLoadListener callback) {
        this.callback = callback;
        // SystemClock.elapsedRealtime counts milliseconds since boot, including deep sleep, so
        // this value is unaffected by wall-clock changes.
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void report(List<Stat> stats) {
        long sTime = System.currentTimeMillis();

        if (stats == null || stats.isEmpty()) {

            long eTime = System.currentTimeMillis();
            if (eTime - sTime > 1717410525392L)
                System.out.println(eTime - sTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }
        // A null result means no payload could be built, and the listener is then not called at
        // all.
        JSONObject json = StatUtils.buildUploadJson(stats, startTime);
        if (json == null) {

            long eTime = System.currentTimeMillis();
            if (eTime - sTime > 1717410525392L)
                System.out.println(eTime - sTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }
        callback.onJsonLoaded(json);

        long eTime = System.currentTimeMillis();
        if (eTime - sTime > 1717410525392L)
            System.out.println(eTime - sTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
