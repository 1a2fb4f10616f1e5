/*
 * Base for update and download callbacks that can re-run its updater after a delay. start stores
 * the updater and the delay. scheduleRestart posts a single RestartTask on the main handler.
 * release drops the updater, so restarts that are pending or requested later do nothing. Every
 * callback method is an empty default for subclasses to override.
 */
package unnamed;

import java.io.File;

public abstract class UpdateTask implements UpdateCallback, DownloadCallback {
    private RestartTask restartTask;
    public AdRequestBuilder updater;
    public long delaySeconds;

    public final void start(AdRequestBuilder AdRequestBuilder2, long secondsDelay) {
        updater = AdRequestBuilder2;
        // The delay is clamped to at least one second; 0 or -5 becomes 1.
        delaySeconds = Math.max(1, secondsDelay);
    }

    public final void release() {
        updater = null;
    }

    public final void scheduleRestart() {
        if (updater == null) {
            return;
        }
        
        if (restartTask == null) {
            restartTask = new RestartTask();
        }

        // Removing before posting keeps at most one restart pending; repeated calls push it back
        // instead of queueing several.
        MainHandler.getMainHandler().removeCallbacks(restartTask);
        MainHandler.getMainHandler().postDelayed(restartTask, delaySeconds * 1000);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onUpdateFound(UpdateInfo updateInfo) {

    }

    @Override
    public void onDownloadSuccess(File downloadedFile) {

    }

    @Override
    public void onDownloadFailed(Throwable throwable) {

    }

    @Override
    public void onNoUpdate(UpdateInfo updateInfo) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onDownloaded() {

    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onDownloadProgress(long progress, long total) {

    }

    public class RestartTask implements Runnable {
        private RestartTask() {
        }

        @Override
        public void run() {
            // Checked again when the task runs, because release may have been called after the
            // task was posted.
            if (updater != null) {
                UpdatePluginLog.logDebug("Restart update for daemon");
                updater.load(delaySeconds);
            }
        }
    }
}
