/*
 * Builds and schedules work from an AdRequestBuilder: each submit method wires a fresh helper to
 * the builder, reflectively creates the job class the builder names, injects the builder and
 * helper into it, and runs the job on the builder's factory executor.
 */
package unnamed;

public final class TaskDispatcher {

    private TaskDispatcher() {
    }

    private static TaskDispatcher instance;

    public static TaskDispatcher getInstance() {
        if (instance == null) {
            instance = new TaskDispatcher();
        }
        return instance;
    }

    public void submitTask(AdRequestBuilder adRequestBuilder) {
        ForwardingHandler forwardingHandler = new ForwardingHandler();
        forwardingHandler.setAdContext(adRequestBuilder);
        forwardingHandler.init();
        Task task;
        try {
            // Needs an accessible no-argument constructor; the cast sits inside the try, so a
            // class that is not a Task is wrapped in the same RuntimeException as a failed
            // instantiation.
            task = (Task) adRequestBuilder.getAdViewClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s",
                    adRequestBuilder.getAdViewClass().getCanonicalName()), e);
        }
        // Both setters run before execute so the job already has its request and handler when the
        // executor starts it.
        task.setAdRequest(adRequestBuilder);
        task.setHandler(forwardingHandler);
        adRequestBuilder.getFactory().getExecutor().execute(task);
    }

    public void submitWithData(UpdateInfo param, AdRequestBuilder adRequestBuilder) {
        AdDelegateChain adDelegateChain = new AdDelegateChain();
        adDelegateChain.setAdContext(adRequestBuilder);
        adDelegateChain.setParams(param);
        DownloadTask downloadTask;
        try {
            // Same rules as submitTask: the cast failing or the constructor failing both surface
            // as a RuntimeException naming the class.
            downloadTask = (DownloadTask) adRequestBuilder.getActivityClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s",
                    adRequestBuilder.getActivityClass().getCanonicalName()), e);
        }
        downloadTask.setUpdateInfo(param);
        downloadTask.setDownloader(adRequestBuilder);
        downloadTask.setListener(adDelegateChain);
        adRequestBuilder.getFactory().getExecutor().execute(downloadTask);
    }

}
