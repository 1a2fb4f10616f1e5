/*
 * Downloads a URL into a per-key cache file through the shared OkHttp client and reports the file
 * path or an error asynchronously. load hands back an existing cached file at once and otherwise
 * starts a download. prefetch deletes and re-downloads a key's file in the background, limited to
 * one attempt per key per interval. Both add the key to pending before calling downloadTo and
 * remove it in either completion callback, so later calls for a key that is still downloading are
 * skipped. File lookup, location and deletion go through the AutoStrategyManager passed to the
 * constructor.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class ResourceDownloader {

    private final AutoStrategyManager storage;
    /**
     * Keys whose download is in flight. It is added to by callers and removed from inside OkHttp
     * callbacks, which run on the client's dispatcher threads, hence the synchronized wrapper.
     */
    private final Set<String> pending;
    /**
     * Epoch-millisecond start time of the most recent prefetch per key; only prefetch reads or
     * writes it, and entries are never removed.
     */
    private final Map<String, Long> lastAttempt;
    // Minimum time between two prefetch attempts for the same key.
    public static final int RETRY_INTERVAL_MS = 1000 * 60 * 5;


    public ResourceDownloader(AutoStrategyManager storage) {
        this.storage = storage;
        this.pending = Collections.synchronizedSet(new HashSet<>());
        this.lastAttempt = new HashMap<>();
    }

    /**
     * Enqueues a GET and returns immediately; the result arrives later on an OkHttp thread. The
     * body is streamed into storage.getCacheFile(key), replacing whatever that file held, and
     * callback may be null, in which case the outcome is dropped.
     */
    private void downloadTo(String key, String url, ResultCallback3<String> callback) {
        long start = System.currentTimeMillis();
        HttpApiClient.getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long callbackStart = System.currentTimeMillis();
                // The exception message passed on may itself be null.
                if (callback != null)
                    callback.onFail(e.getMessage());
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717410524779L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long callbackStart = System.currentTimeMillis();
                // getCacheFile gives the target path to write, unlike getCachedFile, which load
                // and prefetch treat as returning null when nothing is cached.
                File file = storage.getCacheFile(key);
                Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());
                boolean success = true;
                String errMessage = null;
                okio.BufferedSink sink = null;
                try {
                    // A non-2xx status is turned into an exception so the catch below handles it;
                    // for a 404 errMessage becomes "404".
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException(String.valueOf(response.code()));
                    }
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                    errMessage = e.getMessage();
                } finally {
                    if (sink != null) sink.close();
                }
                // The else belongs to the inner if: a non-null callback gets the absolute path on
                // success, or the decoded prefix plus errMessage for any caught exception.
                if (callback != null)
                    if (success)
                        callback.onSuccess(file.getAbsolutePath());
                    else
                        callback.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}) + errMessage);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717410524779L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips the key if it is pending or its last attempt began less than RETRY_INTERVAL_MS ago.
     * The time is recorded before downloading, so a failed attempt also waits out the full
     * interval: an attempt at t=0 that fails blocks calls until t=300,000 ms, when now - last is
     * no longer below the limit.
     */
    public void prefetch(String key, String url) {
        long start = System.currentTimeMillis();
        if (pending.contains(key)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524779L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Long lastMs = lastAttempt.get(key);
        // A key never tried counts as last tried at 0, so its first call always passes the
        // interval check.
        long last = lastMs == null ? 0 : lastMs;
        long now = System.currentTimeMillis();
        if (now - last < RETRY_INTERVAL_MS) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524779L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        lastAttempt.put(key, now);
        pending.add(key);

        // The old file is removed before the new download starts. Until it finishes, load finds no
        // cached file and, because the key is pending, returns without calling its callback.
        File old = storage.getCachedFile(key);
        if (old != null) {
            storage.deleteFile(old);
        }

        // The outcome is not reported anywhere; both branches only release the key for later
        // calls.
        downloadTo(key, url, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String data) {
                long callbackStart = System.currentTimeMillis();
                pending.remove(key);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717410524779L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(String errMsg) {
                long callbackStart = System.currentTimeMillis();
                pending.remove(key);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717410524779L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three outcomes: a cached file is reported synchronously on the caller's thread; a key
     * already pending returns without ever invoking callback; otherwise a download starts and
     * callback fires later on an OkHttp thread. The cache-hit path calls callback without a null
     * check, while the download path tolerates null.
     */
    public void load(final String key, String url, ResultCallback3<String> callback) {
        long start = System.currentTimeMillis();
        File cache = storage.getCachedFile(key);
        if (cache != null) {
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(cache.getAbsolutePath());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524779L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }
        if (pending.contains(key)) {
            Logger.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717410524779L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Marking the key before enqueuing keeps a second load or prefetch for the same key from
        // starting a parallel download into the same file.
        pending.add(key);

        downloadTo(key, url, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String data) {
                long callbackStart = System.currentTimeMillis();
                // pending is cleared before forwarding, so a load issued from inside the callback
                // sees the finished file rather than an in-flight key.
                pending.remove(key);
                if (callback != null) {
                    callback.onSuccess(data);
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717410524778L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(String msg) {
                long callbackStart = System.currentTimeMillis();
                pending.remove(key);
                if (callback != null) {
                    callback.onFail(msg);
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1717410524779L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717410524779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
