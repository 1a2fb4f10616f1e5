package unnamed;

/** The update task used when none is set: it checks again later when a check found nothing or failed. */
public class DefaultAdCache extends UpdateTask {

    @Override
    public void onNoUpdate(UpdateInfo updateInfo) {
        scheduleRestart();
    }

    @Override
    public void onError(Throwable throwable) {
        scheduleRestart();
    }
}
