package unnamed;

/**
 * Start-up work of each app launch that may run off the main thread (started once from AppBootstrap): counts the
 * launch, which the ad frequency rules read back as the launch count.
 */
public class InitTask extends Thread {

    public InitTask() {
        super("InitTask");
    }

    @Override
    public void run() {
        AppSettings.incrementLaunchCount();
    }
}
