package unnamed;

/**
 * The state of one ad source within a load: whether it is still loading, whether it failed, and its event info.
 */
public class CachedAd {
    private volatile boolean running;
    private volatile boolean failed;
    private AdPositionInfo handler;

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public AdPositionInfo getHandler() {
        return handler;
    }

    public void setHandler(AdPositionInfo handler) {
        this.handler = handler;
    }
}
