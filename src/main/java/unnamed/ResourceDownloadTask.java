/*
 * Runs as a Runnable on a caller's executor: it fetches a URL with OkHttp and reads the body into
 * a scratch buffer, discarding the bytes and stopping after about 3 MiB. schedule and run set and
 * clear a queued flag, so an instance is submitted at most once until its run ends.
 * markFullDownload sets a flag that run checks before starting and the read loop checks after each
 * chunk, ending the work early. Any URL whose request throws an Exception goes into a static list,
 * and every instance then skips it.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResourceDownloadTask implements Runnable {
    private static final String logTag = (StringDecoder.decode(new byte[]{}, new byte[]{}) + ResourceDownloadTask.class.getSimpleName());
    /**
     * Shared by all instances and only ever added to, so one failure skips that URL for the life
     * of the process.
     */
    private static final List<String> failedUrls = new ArrayList<>();
    public int taskId;
    private boolean fullDownload;
    private OkHttpClient httpClient;
    private boolean queued;
    public ApiUrlProvider urlProvider;
    public String url;

    private void download() {
        if (failedUrls.contains(this.url)) {
            String skipMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url;
            return;
        }
        String startMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.taskId;
        // The request goes to the provider's resolved form of url, while the failure list records
        // the raw url.
        String cleanedUrl = this.urlProvider.resolveUrl(this.url);
        Call call = getHttpClient().newCall(new Request.Builder().url(cleanedUrl).build());
        try {
            // Executes synchronously on the executor thread that is running this task.
            Response response = call.execute();
            try {
                ResponseBody body = response.body();
                if (body != null) {
                    InputStream inputStream = body.byteStream();
                    byte[] bytes = new byte[8192];
                    // Starting at -1 offsets the count by one: 384 full 8192-byte reads bring it
                    // to 3145727, so the limit trips on the 385th chunk.
                    int totalBytes = -1;
                    while (true) {
                        int read = inputStream.read(bytes);
                        if (read == -1) {
                            break;
                        }
                        totalBytes += read;
                        // Stop reading once flagged or after 3 MiB
                        if (this.fullDownload || totalBytes >= 3145728) {
                            if (this.fullDownload) {
                                String stopMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytes + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                String limitMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytes + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            break;
                        }
                    }
                }
            } catch (Throwable th) {
                // Closes the response before rethrowing and attaches any close error as
                // suppressed, so the connection is released on the error path too.
                try {
                    response.close();
                } catch (Throwable addSuppressed) {
                    th.addSuppressed(addSuppressed);
                }
                throw th;
            }
            response.close();
            String finishMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.taskId;
            return;
        } catch (Exception e) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.taskId + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            String failedUrlMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url;
            // Any Exception, whether from execute, reading or closing, marks the raw url as failed
            // for every instance.
            failedUrls.add(this.url);
            String finishMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.taskId;
        } catch (Throwable th2) {
            String finishMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.taskId;
            // Throwables that are not Exceptions propagate without marking the url.
            throw th2;
        }
    }

    private OkHttpClient getHttpClient() {
        // Built lazily once per instance, with a 10-second connect timeout and retry on connection
        // failure.
        if (this.httpClient == null) {
            this.httpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).retryOnConnectionFailure(true).build();
        }
        return this.httpClient;
    }

    public void schedule(ExecutorService executor) {
        // queued stays true until run finishes, so repeated calls before then submit nothing.
        if (!this.queued) {
            this.queued = true;
            executor.submit(this);
        }
    }

    public void markFullDownload() {
        // Has an effect only while the task is queued or running, and run clears the flag again
        // when it ends.
        if (this.queued) {
            this.fullDownload = true;
        }
    }

    @Override
    public void run() {
        // A task flagged before it starts skips the request entirely.
        if (!this.fullDownload) {
            download();
        }
        // Clearing both flags lets the same instance be scheduled again.
        this.queued = false;
        this.fullDownload = false;
    }
}
