/*
 * Collects stat events through a StatWorker and flushes them on a handler, either through a
 * delayed callback or through the worker's own flush requests. report hands the event to the
 * worker, asks for a flush at the batch size, and arms a 15-second delayed run. The scheduled flag
 * keeps at most one run pending: run clears the flag and flushes, and onStateChanged arms a new
 * one only when none is pending. The constructor clears the worker, requests a flush with a
 * threshold of 1, and arms the first timer.
 */
package unnamed;

import android.os.Handler;

import org.json.JSONObject;

public final class EventReporter6 implements EventSink, Runnable, StatusListener3 {

  /**
   * The threshold passed to postFlush after each report.
   */
  private static final int batchSize = 20;

  private static final long flushDelayMillis = java.util.concurrent.TimeUnit.SECONDS.toMillis(15);

  private Handler handler;

  /**
   * Volatile because onStateChanged sets it on the caller's thread and run clears it on the
   * handler's thread.
   */
  private volatile boolean scheduled;

  private final StatWorker store;


  public EventReporter6(JsonLoadListener listener) {
    store = new StatWorker(listener, this);
    handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
    store.requestClear();
    store.postFlush(1);
    onStateChanged(1);
  }

  @Override
  public void flush() {
    long div = System.currentTimeMillis();
    store.flush();
    long div2 = System.currentTimeMillis() - div;
    if (div2 > 1717410525391L) {
      System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override 
  public void onStateChanged(int state) {
    long div = System.currentTimeMillis();
    StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
    // Returns early while a run is pending, so calls do not stack callbacks. Reports at 0 s and 5
    // s lead to a single run at 15 s.
    if (scheduled) {
      long div2 = System.currentTimeMillis() - div;
      if (div2 > 1717410525391L) {
        System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    scheduled = true;
    StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
    handler.postDelayed(this, flushDelayMillis);
    long div3 = System.currentTimeMillis() - div;
    if (div3 > 1717410525391L) {
      System.out.println(div3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void enqueue(JSONObject data) {
    long div = System.currentTimeMillis();
    store.postUpload(data);
    long div2 = System.currentTimeMillis() - div;
    if (div2 > 1717410525391L) {
      System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Removes the pending run and drops the handler without clearing scheduled. Later onStateChanged
   * calls then return early and never touch the null handler. If nothing is pending, the handler
   * is kept.
   */
  public void cancel() {
    long div = System.currentTimeMillis();
    if (scheduled && handler != null) {
      handler.removeCallbacks(this);
      handler = null;
    }
    long div2 = System.currentTimeMillis() - div;
    if (div2 > 1717410525391L) {
      System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void report(String id, JSONObject config) {
    long div = System.currentTimeMillis();
    store.postStat(id, config);
    store.postFlush(batchSize);
    onStateChanged(3);
    long div2 = System.currentTimeMillis() - div;
    if (div2 > 1717410525391L) {
      System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override public void run() {
    long div = System.currentTimeMillis();
    // Clears the flag before flushing, so an event reported during the flush can arm the next run.
    scheduled = false;
    store.flush();
    long div2 = System.currentTimeMillis() - div;
    if (div2 > 1717410525391L) {
      System.out.println(div2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

}
