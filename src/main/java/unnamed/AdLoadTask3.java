/*
 * Adapts one AdLoadManager's shared flags to the AdConfig2 callbacks, so every method here reads
 * or writes fields on that manager and keeps no state of its own. The timeout runnable and
 * retryLoad end in the same branch on isTaskStrategy: postLoadCheck in task mode, preloadAds
 * otherwise. Once the timeout task has set isPaused, later shouldLoad calls start a retry and
 * answer false instead of true. Each method also times itself and prints the elapsed milliseconds
 * when they pass a fixed threshold.
 */
package unnamed;

public class AdLoadTask3 implements AdConfig2 {
    /**
     * Shared with the caller that built this object; every write below lands directly on its
     * fields.
     */
    private final AdLoadManager state;

    public AdLoadTask3(AdLoadManager adLoadManager) {
        this.state = adLoadManager;
    }

    /**
     * Body of the timeout runnable. It marks the manager paused first, so any later shouldLoad
     * takes the retry path. It then records whether a loader is ready before starting the next
     * step.
     */
    private void runLoadTask() {
        long j = System.currentTimeMillis();
        this.state.isPaused = true;
        Logger.infoAndWrite(this.state.logTag, this.state.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.state.positionId, this.state.writeLog);
        boolean z = false;
        // In task mode, readiness means findBestLoader2 returned a candidate; otherwise it is
        // whatever hasLoader reports.
        if (this.state.isTaskStrategy) {
            AdLoadManager adLoadManager = this.state;
            if (adLoadManager.findBestLoader2() != null) {
                z = true;
            }
            adLoadManager.hasReadyLoader = z;
            this.state.postLoadCheck();
        } else {
            AdLoadManager adLoadManager2 = this.state;
            adLoadManager2.hasReadyLoader = adLoadManager2.hasLoader();
            this.state.preloadAds();
        }
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1717410524941L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An existing nextHolder is told to schedule its loads; with none, autoShow and canRetry are
     * set instead. The result is true unless the timeout has already paused the manager, in which
     * case a retry starts and false is returned.
     */
    @Override
    public boolean shouldLoad() {
        long j = System.currentTimeMillis();
        AdBaseHolder adBaseHolder = this.state.nextHolder;
        if (adBaseHolder != null) {
            adBaseHolder.scheduleLoads();
        } else {
            this.state.autoShow = true;
            this.state.canRetry = true;
        }
        if (this.state.isPaused) {
            retryLoad();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1717410524941L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1717410524941L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void release() {
        long j = System.currentTimeMillis();
        // Runs at most once per load, because isLoaded is set before postLoadCheck. A second
        // release, or one after the chain reports ready, does nothing.
        if (!this.state.isLoaded && !this.state.isChainReady()) {
            this.state.isLoaded = true;
            Logger.debugSplit(this.state.logTag, this.state.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.state.postLoadCheck();
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1717410524941L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getTimeoutTask() {
        long j = System.currentTimeMillis();
        // Each call returns a new lambda; nothing runs until the caller executes it.
        Runnable runnable = () -> runLoadTask();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1717410524941L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onFailed() {
        long j = System.currentTimeMillis();
        // The flag is set before retryLoad is called, so it is already true while the retry runs.
        this.state.isCancelled = true;
        retryLoad();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1717410524941L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears hasReadyLoader unconditionally and restarts loading along the same strategy branch
     * runLoadTask uses, without asking findBestLoader2 or hasLoader again.
     */
    public void retryLoad() {
        long j = System.currentTimeMillis();
        AdLoadManager adLoadManager = this.state;
        adLoadManager.hasReadyLoader = false;
        if (adLoadManager.isTaskStrategy) {
            this.state.postLoadCheck();
        } else {
            this.state.preloadAds();
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1717410524941L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds no cleanup; only the timing check runs.
     */
    @Override
    public void destroy() {
        long j = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1717410524941L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
